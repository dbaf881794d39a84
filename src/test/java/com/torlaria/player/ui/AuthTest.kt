/*
 * Robolectric tests of the login screen against the test server. They read the device identity it
 * shows and check that a saved login skips the screen. They also press the device and Xtream login
 * buttons, then check the toast, the saved session and the dashboard started next. Each test
 * builds AuthActivity afresh with launch and reads its views through ActivityAuthBinding.bind on
 * the content root.
 */
package com.torlaria.player.ui

import android.view.View
import com.torlaria.player.KNOWN_KEY
import com.torlaria.player.KNOWN_MAC
import com.torlaria.player.await
import com.torlaria.player.loginDevice
import com.torlaria.player.next
import com.torlaria.player.root
import com.torlaria.player.serverUrl
import com.torlaria.player.session
import com.torlaria.player.texts
import com.torlaria.player.ui.auth.AuthActivity
import com.torlaria.player.ui.dashboard.DashboardActivity
import com.torlaria.player.databinding.ActivityAuthBinding
import com.torlaria.player.databinding.ActivityDashboardBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthTest {

    private fun launch(): Pair<AuthActivity, ActivityAuthBinding> {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        return activity to ActivityAuthBinding.bind(root(activity))
    }

    /**
     * Login answers come from the network, so this waits for any toast. The xtream helper and the
     * second connect attempt reset ShadowToast first, so an older toast cannot end the wait.
     */
    private fun toast(what: String): String {
        await(what) { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun launcherShowsDeviceIdentityThatStaysOverRestarts() {
        val (_, auth) = launch()
        println("AuthActivity shows: " + texts(auth.root))
        val mac = auth.tvDeviceMac.text.toString()
        val key = auth.tvDeviceKey.text.toString()
        // Six upper-case hex pairs joined by colons.
        assertTrue(mac, Regex("[0-9A-F]{2}(:[0-9A-F]{2}){5}").matches(mac))
        // Locally administered unicast: bit 1 of the first octet set, bit 0 clear.
        assertEquals(2, mac.substring(0, 2).toInt(16) and 3)
        assertTrue(key, Regex("[2-9A-HJ-NP-Z]{6}").matches(key))

        // A second launch reads the same preferences, so the identity shown must not change.
        val (_, again) = launch()
        assertEquals(mac, again.tvDeviceMac.text.toString())
        assertEquals(key, again.tvDeviceKey.text.toString())
    }

    @Test
    fun savedLoginGoesStraightToDashboard() {
        // A saved mode counts as logged in, so AuthActivity finishes at once and the dashboard
        // shows the saved display name.
        loginDevice()
        session().userDisplayName = "Family Playlist"
        val (activity, _) = launch()
        assertTrue(activity.isFinishing)
        val dashboard = next(activity, DashboardActivity::class.java)
        assertEquals("Family Playlist", ActivityDashboardBinding.bind(root(dashboard)).tvDashUser.text)
    }

    @Test
    fun deviceConnectWithKnownPairOpensDashboardUnderPlaylistName() {
        // Identity and URL are saved but no mode, so the screen stays and the connect button logs
        // in with the known pair.
        session().apply { backendUrl = serverUrl; deviceMac = KNOWN_MAC; deviceKey = KNOWN_KEY }
        val (activity, auth) = launch()
        auth.btnDeviceConnect.performClick()
        // Login completes asynchronously, and the activity finishing is the sign it succeeded.
        await("login") { activity.isFinishing }
        assertEquals("Connected successfully!", ShadowToast.getTextOfLatestToast())
        val dashboard = next(activity, DashboardActivity::class.java)
        assertEquals("Family Playlist", ActivityDashboardBinding.bind(root(dashboard)).tvDashUser.text)
        assertTrue(session().isLoggedIn)
        assertEquals("device", session().activeMode)
    }

    @Test
    fun deviceConnectErrorsShowServersMessageOrTheError() {
        // Only the URL is set, so the identity the screen shows is unknown to the server, which
        // refuses it with its own message.
        session().backendUrl = serverUrl
        val (activity, auth) = launch()
        auth.btnDeviceConnect.performClick()
        assertEquals("Device not registered. Add this MAC and key in the web portal.", toast("refusal"))
        // After a refusal the screen stays, nothing is saved, the button is enabled again and the
        // spinner hidden, so the user can retry.
        assertFalse(activity.isFinishing)
        assertFalse(session().isLoggedIn)
        assertTrue(auth.btnDeviceConnect.isEnabled)
        assertEquals(View.GONE, auth.progressAuth.visibility)

        ShadowToast.reset()
        // Nothing is expected to listen on port 1, so the attempt fails and the toast carries the
        // error after its prefix.
        session().backendUrl = "http://localhost:1/"
        auth.btnDeviceConnect.performClick()
        assertTrue(toast("connection error").startsWith("Connection error: "))
    }

    /**
     * Switches to Xtream mode, checks that only its form shows, fills and submits it, then returns
     * the activity and the answering toast.
     */
    private fun xtream(host: String, user: String, pass: String): Pair<AuthActivity, String> {
        ShadowToast.reset()
        val (activity, auth) = launch()
        auth.btnModeXtream.performClick()
        assertEquals(View.VISIBLE, auth.layoutXtreamMode.visibility)
        assertEquals(View.GONE, auth.layoutDeviceMode.visibility)
        auth.etXtreamHost.setText(host)
        auth.etXtreamUser.setText(user)
        auth.etXtreamPass.setText(pass)
        auth.btnXtreamLogin.performClick()
        return activity to toast("xtream answer")
    }

    @Test
    fun xtreamLoginWithActiveAccountOpensDashboard() {
        val (activity, message) = xtream(serverUrl, "alice", "secret1")
        assertEquals("Welcome alice!", message)
        val dashboard = next(activity, DashboardActivity::class.java)
        assertEquals("alice", ActivityDashboardBinding.bind(root(dashboard)).tvDashUser.text)
        assertEquals("xtream", session().activeMode)
        // The host is saved exactly as it was typed.
        assertEquals(serverUrl, session().xtreamHost)
    }

    @Test
    fun xtreamLoginRefusals() {
        // A password of only spaces is refused as a missing field.
        assertEquals("Please enter all Xtream fields", xtream(serverUrl, "alice", "   ").second)
        // Another account of the test data and a wrong password both get the same generic refusal.
        assertEquals("Account expired or invalid", xtream(serverUrl, "bob", "secret2").second)
        assertEquals("Account expired or invalid", xtream(serverUrl, "alice", "wrong").second)
        // An extra path segment puts player_api.php at a path that answers 404, and the toast
        // shows that code.
        assertEquals("Error 404", xtream(serverUrl + "nowhere/", "alice", "secret1").second)
        assertTrue(xtream("http://localhost:1/", "alice", "secret1").second.startsWith("Xtream error: "))
        // None of the refused attempts leaves a login saved.
        assertFalse(session().isLoggedIn)
    }
}
