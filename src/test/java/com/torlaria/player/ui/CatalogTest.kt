/*
 * Drives the catalog screen under Robolectric against the backend at the session's URL, in both
 * device and Xtream login modes. Each test logs in, then open builds the screen for one catalog
 * type and waits for its categories. shown lays a list out by hand and reads its rows as text,
 * while clickCategory picks a category and awaitItems waits for the grid. Two tests aim the
 * backend URL at a bare local socket to hold a request open, then aim it back at serverUrl.
 */
package com.torlaria.player.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torlaria.player.await
import com.torlaria.player.databinding.ActivityCatalogBinding
import com.torlaria.player.loginDevice
import com.torlaria.player.loginXtream
import com.torlaria.player.next
import com.torlaria.player.root
import com.torlaria.player.serverUrl
import com.torlaria.player.session
import com.torlaria.player.texts
import com.torlaria.player.ui.catalog.CatalogActivity
import com.torlaria.player.ui.player.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CatalogTest {

    private lateinit var activity: CatalogActivity
    /**
     * Each open call replaces both fields, so after a second open every helper works on the new
     * screen.
     */
    private lateinit var catalog: ActivityCatalogBinding

    private fun open(type: String) {
        val intent = android.content.Intent().putExtra("catalog_type", type)
        activity = Robolectric.buildActivity(CatalogActivity::class.java, intent).setup().get()
        catalog = ActivityCatalogBinding.bind(root(activity))
        // Waiting for the progress bar as well keeps later checks from seeing a half-loaded
        // screen.
        await("categories") { catalog.rvCategories.adapter!!.itemCount > 0 && catalog.progressCatalog.visibility == View.GONE }
    }

    private fun shown(list: RecyclerView): List<String> {
        // Laying the list out at 1000 by 5000 pixels makes it create views for its rows, and
        // childCount counts those views. Each row's texts are joined into one string, such as
        // "World News 24 LIVE".
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
    }

    private fun awaitItems(count: Int) = await("$count items") {
        // The count alone could match the previous category's list, so loading must also be over.
        catalog.rvMediaGrid.adapter!!.itemCount == count && catalog.progressCatalog.visibility == View.GONE
    }

    /** Runs the main looper for a while, with real time for network threads, before checking that nothing changed. */
    private fun settle() = repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); Thread.sleep(5) }

    private fun clickCategory(index: Int) {
        // A row that has not been laid out has no view holder, so without this step the !! below
        // would throw.
        shown(catalog.rvCategories)
        catalog.rvCategories.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    @Test
    fun deviceModeListsCategoriesAndNarrowsByCategory() {
        loginDevice()
        open("live")
        assertEquals("LIVE CHANNELS 4K", catalog.tvCatalogSectionTitle.text)
        assertEquals(listOf("⭐ All Categories", "News", "Sports", "Weather"), shown(catalog.rvCategories))
        awaitItems(4)
        assertEquals("World News 24 LIVE", shown(catalog.rvMediaGrid)[0])

        // News is tapped first but answers only after Sports has loaded: Sports stays shown.
        java.net.ServerSocket(0).use { slow ->
            session().backendUrl = "http://localhost:${slow.localPort}/"
            clickCategory(1)
            slow.accept().use { news ->
                session().backendUrl = serverUrl
                clickCategory(2)
                awaitItems(2)
                // The late News reply is an empty list. runCatching ignores a write to an already
                // closed connection, and settle lets the reply land before the check that Sports
                // is still shown.
                runCatching { news.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\n[]".toByteArray()) }
                settle()
            }
        }
        assertEquals(listOf("Football Live LIVE", "Tennis Court LIVE"), shown(catalog.rvMediaGrid))
        assertEquals(View.GONE, catalog.tvEmptyState.visibility)

        clickCategory(3)
        awaitItems(0)
        assertEquals(View.VISIBLE, catalog.tvEmptyState.visibility)
    }

    @Test
    fun xtreamModeListsMoviesAndSeries() {
        loginXtream()
        open("movies")
        assertEquals(listOf("⭐ All Categories", "Action", "Drama"), shown(catalog.rvCategories))
        awaitItems(3)
        assertEquals("Rooftop Chase MKV", shown(catalog.rvMediaGrid)[0])
        clickCategory(2)
        awaitItems(1)
        assertEquals(listOf("Quiet Harbour MKV"), shown(catalog.rvMediaGrid))

        open("series")
        assertEquals(listOf("⭐ All Categories", "Comedy", "Mystery"), shown(catalog.rvCategories))
        awaitItems(3)
        assertEquals("Office Hours SERIES", shown(catalog.rvMediaGrid)[0])
    }

    @Test
    fun searchNarrowsByNameInAnyCase() {
        loginXtream()
        open("live")
        awaitItems(4)
        // Case and outer spaces are ignored, and the filter applies with no wait: "  NEWS " keeps
        // one channel, "R" keeps 3 of 4, and an empty query restores all 4.
        catalog.etSearch.setText("  NEWS ")
        assertEquals(listOf("World News 24 LIVE"), shown(catalog.rvMediaGrid))
        catalog.etSearch.setText("R")
        assertEquals(3, catalog.rvMediaGrid.adapter!!.itemCount)
        catalog.etSearch.setText("")
        assertEquals(4, catalog.rvMediaGrid.adapter!!.itemCount)
    }

    @Test
    fun cardClickStartsPlayerWithItsExtras() {
        loginDevice()
        open("movies")
        awaitItems(3)
        shown(catalog.rvMediaGrid)
        catalog.rvMediaGrid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // nextStartedActivity returns the intent recorded from the click on Desert Convoy at
        // position 1.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        assertEquals(202, intent.getIntExtra("extra_stream_id", 0))
        assertEquals("Desert Convoy", intent.getStringExtra("extra_title"))
        assertEquals("movie", intent.getStringExtra("extra_type"))
        assertEquals("mkv", intent.getStringExtra("extra_extension"))
    }

    @Test
    fun failedLoadShowsErrorToast() {
        // The backend rejects this key, so a load that reaches it fails with HTTP 401.
        loginDevice(key = "WRONG1")
        val intent = android.content.Intent().putExtra("catalog_type", "series")
        java.net.ServerSocket(0).use { silent ->
            session().backendUrl = "http://localhost:${silent.localPort}/"
            // The request hangs on the silent socket while the screen is destroyed, and a load
            // that outlives its screen must show no toast.
            Robolectric.buildActivity(CatalogActivity::class.java, intent).setup().destroy()
            settle()
        }
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        session().backendUrl = serverUrl
        Robolectric.buildActivity(CatalogActivity::class.java, intent).setup()
        await("error toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Error: HTTP 401", ShadowToast.getTextOfLatestToast())

        // Clearing the toast makes the next await wait for a new one.
        ShadowToast.reset()
        session().backendUrl = "http://localhost:1/"
        Robolectric.buildActivity(CatalogActivity::class.java, intent).setup()
        await("error toast") { ShadowToast.getTextOfLatestToast() != null }
        // For the request to port 1, only the Error: prefix is checked, unlike the exact 401
        // message above.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "))
    }
}
