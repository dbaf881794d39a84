/*
 * Checks the dashboard and settings screens under Robolectric. dashboard logs in a device session
 * with a display name and builds the dashboard, whose cards must start the catalog or settings
 * screens. Its logout must clear the login but keep the device identity and the backend URL. The
 * last test saves a backend URL in settings, then logs in through the auth screen to show that the
 * next login uses the saved URL.
 */
package com.torlaria.player.ui

import com.torlaria.player.KNOWN_KEY
import com.torlaria.player.KNOWN_MAC
import com.torlaria.player.await
import com.torlaria.player.databinding.ActivityAuthBinding
import com.torlaria.player.databinding.ActivityDashboardBinding
import com.torlaria.player.databinding.ActivitySettingsBinding
import com.torlaria.player.loginDevice
import com.torlaria.player.next
import com.torlaria.player.root
import com.torlaria.player.serverUrl
import com.torlaria.player.session
import com.torlaria.player.ui.auth.AuthActivity
import com.torlaria.player.ui.catalog.CatalogActivity
import com.torlaria.player.ui.dashboard.DashboardActivity
import com.torlaria.player.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardSettingsTest {

    private fun dashboard(): Pair<DashboardActivity, ActivityDashboardBinding> {
        // The display name is set before the activity is built so that its header can show it.
        loginDevice().userDisplayName = "Family Playlist"
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        return activity to ActivityDashboardBinding.bind(root(activity))
    }

    @Test
    fun cardsOpenCatalogsAndSettings() {
        val (activity, dash) = dashboard()
        assertEquals("Family Playlist", dash.tvDashUser.text)
        for ((card, type) in listOf(dash.cardLive to "live", dash.cardMovies to "movies", dash.cardSeries to "series")) {
            // nextStartedActivity takes the recorded intents in order, so each pass sees the
            // intent from its own card.
            card.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(CatalogActivity::class.java.name, intent.component!!.className)
            assertEquals(type, intent.getStringExtra("catalog_type"))
        }
        dash.cardSettings.performClick()
        next(activity, SettingsActivity::class.java)
        // Opening settings leaves the dashboard running, unlike logout.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun focusedCardGlowsAndUnfocusedShrinksBack() {
        val (_, dash) = dashboard()
        dash.cardMovies.requestFocus()
        // Focus scales the movies card to 1.05 on both axes, while the unfocused live card stays
        // at 1.
        await("glow") { dash.cardMovies.scaleX == 1.05f && dash.cardLive.scaleX == 1f }
        assertEquals(1.05f, dash.cardMovies.scaleY)
    }

    @Test
    fun logoutEndsSessionButKeepsIdentity() {
        val (activity, dash) = dashboard()
        dash.btnDashLogout.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(session().isLoggedIn)
        // Logout clears the Xtream user name to an empty string, while the MAC, key and backend
        // URL checked below survive.
        assertEquals("", session().xtreamUser)
        val auth = ActivityAuthBinding.bind(root(next(activity, AuthActivity::class.java)))
        assertEquals(KNOWN_MAC, auth.tvDeviceMac.text.toString())
        assertEquals(KNOWN_KEY, auth.tvDeviceKey.text.toString())
        assertEquals(serverUrl, session().backendUrl)
    }

    @Test
    fun settingsShowsIdentityAndSavesUrlThatTheNextLoginUses() {
        session().apply { deviceMac = KNOWN_MAC; deviceKey = KNOWN_KEY }
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val settings = ActivitySettingsBinding.bind(root(activity))
        // At this point the field shows the session's backend URL, the same one that the blank
        // save below leaves in place.
        assertEquals("http://localhost:8080/", settings.etSettingsBackend.text.toString())
        assertEquals("MAC: $KNOWN_MAC", settings.tvSettingsMac.text.toString())
        assertEquals("KEY: $KNOWN_KEY", settings.tvSettingsKey.text.toString())

        // A blank entry is not saved, and a real URL has its surrounding spaces trimmed before it
        // is saved.
        settings.etSettingsBackend.setText("   ")
        settings.btnSaveBackend.performClick()
        assertEquals("http://localhost:8080/", session().backendUrl)

        settings.etSettingsBackend.setText(" $serverUrl ")
        settings.btnSaveBackend.performClick()
        assertEquals(serverUrl, session().backendUrl)
        settings.btnSettingsBack.performClick()
        assertTrue(activity.isFinishing)

        val login = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // This login is expected to go to the saved serverUrl, finish the auth screen and open the
        // dashboard.
        ActivityAuthBinding.bind(root(login)).btnDeviceConnect.performClick()
        await("login at the saved URL") { login.isFinishing }
        next(login, DashboardActivity::class.java)
    }
}
