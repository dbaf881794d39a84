/*
 * Shows categories as a single-selection list, highlighting the row at selectedIndex and reporting
 * clicks through onCategoryClick. selectedIndex is the state shared by binding and the click
 * listener. A click moves it and rebinds only the old and new rows. updateCategories swaps the
 * list, resets the selection to the first row and redraws everything.
 */
package com.torlaria.player.ui.catalog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlaria.player.R
import com.torlaria.player.data.model.Category
import com.torlaria.player.databinding.ItemCategoryBinding

class CategoryAdapter(
    private var categories: List<Category>,
    private val onCategoryClick: (Category) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Position of the highlighted row, so with a non-empty list row 0 is drawn active before any
     * click.
     */
    private var selectedIndex = 0

    inner class CategoryViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.binding.tvCategoryTitle.text = category.categoryName

        // Estilização condicional de HUD
        if (position == selectedIndex) {
            // Categoria ativa: fundo destacado e texto escuro
            holder.binding.tvCategoryTitle.setBackgroundResource(R.drawable.bg_button_cyber)
            holder.binding.tvCategoryTitle.setTextColor(Color.parseColor("#050811"))
        } else {
            // Categoria inativa: fundo de card e texto claro
            holder.binding.tvCategoryTitle.setBackgroundResource(R.drawable.bg_hud_card)
            holder.binding.tvCategoryTitle.setTextColor(Color.parseColor("#F8FAFC"))
        }

        holder.itemView.setOnClickListener {
            val previousIndex = selectedIndex
            // Read from the holder when the click happens rather than taken from the bind-time
            // position, since rows can move after binding.
            selectedIndex = holder.adapterPosition
            // Rebinding both rows keeps exactly one highlighted, e.g. clicking row 3 while row 0
            // is selected redraws rows 0 and 3.
            notifyItemChanged(previousIndex)
            notifyItemChanged(selectedIndex)
            onCategoryClick(category)
        }
    }

    override fun getItemCount(): Int = categories.size

    fun updateCategories(newCategories: List<Category>) {
        categories = newCategories
        // Reset to the first row because the old index may not exist in the new list or may point
        // to a different category.
        selectedIndex = 0
        notifyDataSetChanged()
    }
}
