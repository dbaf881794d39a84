/*
 * Shows a catalog of live channels, movies or series, picked by the intent extra, as a category
 * list beside a four-column grid. onCreate sets the header, wires both lists and the search box,
 * then loads categories. A successful category load prepends an "all" entry and loads its items.
 * Picking a category reloads the grid and cancels any earlier load. Search filters the last loaded
 * list in memory, and tapping an item opens PlayerActivity with extras chosen by the item's type.
 */
package com.torlaria.player.ui.catalog

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlaria.player.data.model.Category
import com.torlaria.player.data.model.Channel
import com.torlaria.player.data.model.SeriesItem
import com.torlaria.player.data.model.VodItem
import com.torlaria.player.data.repository.IptvRepository
import com.torlaria.player.data.repository.SessionManager
import com.torlaria.player.databinding.ActivityCatalogBinding
import com.torlaria.player.ui.player.PlayerActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CatalogActivity : AppCompatActivity() {

    companion object {
        /**
         * Callers put one of the TYPE_ values under this key. An unknown value shows the "CATALOG"
         * title but loads the same data as live.
         */
        const val EXTRA_TYPE = "catalog_type"
        const val TYPE_LIVE = "live"
        const val TYPE_MOVIES = "movies"
        const val TYPE_SERIES = "series"
    }

    private lateinit var binding: ActivityCatalogBinding
    private lateinit var session: SessionManager
    private lateinit var repository: IptvRepository
    
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var mediaItemAdapter: MediaItemAdapter

    private var catalogType: String = TYPE_LIVE
    /**
     * Holds the unfiltered result of the latest successful item load, mixing Channel, VodItem or
     * SeriesItem. Searching reads only from this list and never refetches.
     */
    private var allMediaItems: List<Any> = emptyList()
    /**
     * Keeps the running item load so that the next category pick can cancel it.
     */
    private var mediaItemsJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCatalogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        repository = IptvRepository(session)

        // A missing extra falls back to live channels.
        catalogType = intent.getStringExtra(EXTRA_TYPE) ?: TYPE_LIVE

        // The adapters must exist before loadCategories runs, because its coroutine and the
        // category callback use both lateinit adapters.
        setupHeader()
        setupRecyclerViews()
        setupSearch()
        loadCategories()
    }

    private fun setupHeader() {
        binding.tvCatalogSectionTitle.text = when (catalogType) {
            TYPE_LIVE -> "LIVE CHANNELS 4K"
            TYPE_MOVIES -> "CINEMA VOD MOVIES"
            TYPE_SERIES -> "SERIES & TV SHOWS"
            else -> "CATALOG"
        }
    }

    private fun setupRecyclerViews() {
        // Category Adapter
        categoryAdapter = CategoryAdapter(emptyList()) { category ->
            loadMediaItems(category.categoryId)
        }
        binding.rvCategories.layoutManager = LinearLayoutManager(this)
        binding.rvCategories.adapter = categoryAdapter

        // Grid Adapter (4 columns)
        mediaItemAdapter = MediaItemAdapter(emptyList()) { item ->
            openPlayer(item)
        }
        binding.rvMediaGrid.layoutManager = GridLayoutManager(this, 4)
        binding.rvMediaGrid.adapter = mediaItemAdapter
    }

    private fun setupSearch() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The query is trimmed and lowercased here. loadMediaItems normalizes the field
                // text the same way when it re-applies the filter.
                val query = s?.toString()?.trim()?.lowercase() ?: ""
                filterItems(query)
            }
        })
    }

    private fun filterItems(query: String) {
        // An empty or whitespace-only query restores the full list.
        if (query.isBlank()) {
            mediaItemAdapter.updateItems(allMediaItems)
            return
        }
        // Matching is a case-insensitive substring test: "news" matches "BBC News HD". An element
        // of any other type gets a null name and is always dropped.
        val filtered = allMediaItems.filter { item ->
            val name = when (item) {
                is Channel -> item.name
                is VodItem -> item.name
                is SeriesItem -> item.name
                else -> null
            }
            name?.lowercase()?.contains(query) == true
        }
        mediaItemAdapter.updateItems(filtered)
    }

    private fun loadCategories() {
        binding.progressCatalog.visibility = View.VISIBLE
        lifecycleScope.launch {
            val result = when (catalogType) {
                TYPE_LIVE -> repository.getLiveCategories()
                TYPE_MOVIES -> repository.getVodCategories()
                TYPE_SERIES -> repository.getSeriesCategories()
                else -> repository.getLiveCategories()
            }
            
            // The spinner is hidden before the result is checked, so it disappears on failure as
            // well.
            binding.progressCatalog.visibility = View.GONE
            
            result.onSuccess { categories ->
                val allCat = mutableListOf<Category>()
                // "all" is a sentinel id that loadMediaItems turns into a null category for the
                // repository.
                allCat.add(Category("all", "⭐ All Categories"))
                allCat.addAll(categories)
                
                categoryAdapter.updateCategories(allCat)
                // Automatically load "All" items
                loadMediaItems("all")
            }.onFailure { e ->
                Toast.makeText(this@CatalogActivity, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun loadMediaItems(categoryId: String) {
        // For example, "all" becomes null, while "12" is passed through unchanged.
        val catId = if (categoryId == "all") null else categoryId
        
        binding.progressCatalog.visibility = View.VISIBLE
        binding.tvEmptyState.visibility = View.GONE
        
        // Only the latest category's load may show its items: an earlier one still running is cancelled.
        mediaItemsJob?.cancel()
        mediaItemsJob = lifecycleScope.launch {
            val result = when (catalogType) {
                TYPE_LIVE -> repository.getLiveStreams(catId)
                TYPE_MOVIES -> repository.getVodStreams(catId)
                TYPE_SERIES -> repository.getSeries(catId)
                else -> repository.getLiveStreams(catId)
            }
            
            // A cancelled load never reaches this line, so only the latest job hides the spinner
            // that its own call showed.
            binding.progressCatalog.visibility = View.GONE
            
            // On failure, allMediaItems and the grid keep the previous category's items.
            result.onSuccess { items ->
                allMediaItems = items
                // Re-applies whatever is in the search box, so an active query stays in effect
                // after switching categories.
                filterItems(binding.etSearch.text.toString().trim().lowercase())
                // The empty state depends on the unfiltered result. A query that matches nothing
                // leaves the grid blank without this message.
                if (items.isEmpty()) {
                    binding.tvEmptyState.visibility = View.VISIBLE
                }
            }.onFailure { e ->
                Toast.makeText(this@CatalogActivity, "Failed to load: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Series pass seriesId under the stream-id key with a fixed "mp4" extension and no direct
     * source. Movies fall back to "mp4" when containerExtension is null, and live channels send no
     * extension.
     */
    private fun openPlayer(item: Any) {
        val intent = Intent(this, PlayerActivity::class.java)
        when (item) {
            is Channel -> {
                intent.putExtra("extra_stream_id", item.streamId)
                intent.putExtra("extra_title", item.name)
                intent.putExtra("extra_type", "live")
                intent.putExtra("extra_direct_source", item.directSource)
            }
            is VodItem -> {
                intent.putExtra("extra_stream_id", item.streamId)
                intent.putExtra("extra_title", item.name)
                intent.putExtra("extra_type", "movie")
                intent.putExtra("extra_extension", item.containerExtension ?: "mp4")
                intent.putExtra("extra_direct_source", item.directSource)
            }
            is SeriesItem -> {
                intent.putExtra("extra_stream_id", item.seriesId)
                intent.putExtra("extra_title", item.name)
                intent.putExtra("extra_type", "series")
                intent.putExtra("extra_extension", "mp4")
            }
        }
        startActivity(intent)
    }
}
