/*
 * Renders a mixed list of channels, movies and series as cards, choosing title, badge and image
 * source by each item's runtime type. The list is typed as Any, so the when block in
 * onBindViewHolder decides how each card looks. Clicks hand the raw object back to onItemClick,
 * which leaves telling the types apart to the caller. updateItems replaces the whole list and
 * redraws every card.
 */
package com.torlaria.player.ui.catalog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.torlaria.player.R
import com.torlaria.player.data.model.Channel
import com.torlaria.player.data.model.SeriesItem
import com.torlaria.player.data.model.VodItem
import com.torlaria.player.databinding.ItemMediaCardBinding

class MediaItemAdapter(
    private var items: List<Any>,
    private val onItemClick: (Any) -> Unit
) : RecyclerView.Adapter<MediaItemAdapter.MediaViewHolder>() {

    inner class MediaViewHolder(val binding: ItemMediaCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val binding = ItemMediaCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MediaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        // An item that is none of the three types matches no branch and leaves the recycled card's
        // views as they were.
        val item = items[position]

        when (item) {
            is Channel -> {
                holder.binding.tvMediaTitle.text = item.name
                holder.binding.tvBadge.text = "LIVE"
                // Coil loads the icon asynchronously, showing the card background drawable while
                // loading and again if the load fails.
                holder.binding.ivMediaThumb.load(item.streamIcon) {
                    crossfade(true)
                    placeholder(R.drawable.bg_hud_card)
                    error(R.drawable.bg_hud_card)
                }
            }
            is VodItem -> {
                holder.binding.tvMediaTitle.text = item.name
                // The container extension is shown in upper case, e.g. "mkv" becomes "MKV". Only a
                // null extension falls back to "4K".
                holder.binding.tvBadge.text = item.containerExtension?.uppercase() ?: "4K"
                holder.binding.ivMediaThumb.load(item.streamIcon) {
                    crossfade(true)
                    placeholder(R.drawable.bg_hud_card)
                    error(R.drawable.bg_hud_card)
                }
            }
            is SeriesItem -> {
                holder.binding.tvMediaTitle.text = item.name
                holder.binding.tvBadge.text = "SERIES"
                // Series cards take their image from cover rather than streamIcon.
                holder.binding.ivMediaThumb.load(item.cover) {
                    crossfade(true)
                    placeholder(R.drawable.bg_hud_card)
                    error(R.drawable.bg_hud_card)
                }
            }
        }

        // Clique do card
        holder.itemView.setOnClickListener {
            // The object captured at bind time is passed back unchanged, whatever its type.
            onItemClick(item)
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<Any>) {
        items = newItems
        notifyDataSetChanged()
    }
}
