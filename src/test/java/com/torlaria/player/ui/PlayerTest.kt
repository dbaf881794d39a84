/*
 * Plays streams in PlayerActivity under Robolectric in both login modes and checks the player's
 * controls, errors and track dialogs. play builds a screen for one stream id and type, keeps its
 * controller in screens for teardown, and rebinds activity and ui to that screen. The player
 * getter reads the screen's ExoPlayer by reflection, so tests can check its real state after each
 * click. pickTrack opens a track dialog, reads its rows and picks one.
 */
package com.torlaria.player.ui

import android.content.Intent
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.torlaria.player.R
import com.torlaria.player.await
import com.torlaria.player.databinding.ActivityPlayerBinding
import com.torlaria.player.loginDevice
import com.torlaria.player.loginXtream
import com.torlaria.player.root
import com.torlaria.player.texts
import com.torlaria.player.ui.player.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    /**
     * closeScreens pauses, stops and destroys every screen opened after each test, including the
     * first of two screens in one test.
     */
    private val screens = mutableListOf<ActivityController<PlayerActivity>>()
    private lateinit var activity: PlayerActivity
    private lateinit var ui: ActivityPlayerBinding
    private val player: ExoPlayer
        get() = activity.javaClass.getDeclaredField("player").apply { isAccessible = true }.get(activity) as ExoPlayer

    private fun play(id: Int, type: String = "movie", title: String = "Rooftop Chase") {
        val intent = Intent().putExtra("extra_stream_id", id).putExtra("extra_title", title)
            .putExtra("extra_type", type).putExtra("extra_extension", "mkv")
        activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().also { screens.add(it) }.get()
        ui = ActivityPlayerBinding.bind(root(activity))
    }

    @After
    fun closeScreens() = screens.forEach { it.pause().stop().destroy() }

    /** Robolectric's audio track takes a whole file at once, so a short stream may have ended already. */
    private fun awaitPlaying() = await("playing", 20) {
        (player.isPlaying || player.playbackState == Player.STATE_ENDED) && player.currentPosition > 1000
    }

    @Test
    fun xtreamMoviePlaysWithControls() {
        loginXtream()
        play(201)
        assertEquals("Rooftop Chase", ui.tvPlayerTitle.text)
        assertEquals("MOVIE", ui.tvPlayerBadge.text)
        awaitPlaying()
        assertEquals(View.GONE, ui.progressPlayer.visibility)
        assertEquals("Pause", ui.btnPlayPause.text)
        ui.btnPlayPause.performClick()
        assertFalse(player.playWhenReady)
        assertEquals("Play", ui.btnPlayPause.text)
        await("time labels") { ui.tvCurrentTime.text != "00:00" && ui.playerSeekBar.progress > 0 }
        // The total label and the seek-bar maximum both come from a 24-second duration: 24_000 ms
        // reads as 00:24.
        assertEquals("00:24", ui.tvTotalTime.text)
        assertEquals(24_000, ui.playerSeekBar.max)

        // The listener is called directly with fromUser true, as a drag would call it, and the
        // seek to 2 000 ms takes effect at once.
        shadowOf(ui.playerSeekBar).onSeekBarChangeListener.onProgressChanged(ui.playerSeekBar, 2_000, true)
        assertEquals(2_000L, player.currentPosition)
        // Forward moves 10 seconds, from 2 000 to 12 000 ms, and updates the time label; backward
        // then returns to 2 000.
        ui.btnSeekForward.performClick()
        assertEquals(12_000L, player.currentPosition)
        assertEquals("00:12", ui.tvCurrentTime.text)
        ui.btnSeekBackward.performClick()
        assertEquals(2_000L, player.currentPosition)
        ui.btnPlayPause.performClick()
        assertTrue(player.playWhenReady)

        // The first click switches to cropping and labels the button Crop; the second click
        // returns to fitting.
        ui.btnAspectRatio.performClick()
        assertEquals(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING, player.videoScalingMode)
        assertEquals("Crop", ui.btnAspectRatio.text)
        ui.btnAspectRatio.performClick()
        assertEquals(C.VIDEO_SCALING_MODE_SCALE_TO_FIT, player.videoScalingMode)

        ui.btnPlayerBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deviceModeAsksBackendForUrlAndUnknownItemShowsError() {
        loginDevice()
        play(103, "live", "Football Live")
        assertEquals("LIVE", ui.tvPlayerBadge.text)
        awaitPlaying()
        assertEquals(View.GONE, ui.tvPlayerError.visibility)

        // This second screen asks for an id the backend does not know, and the backend's 404 shows
        // as a stream error on the new screen.
        play(999)
        await("error") { ui.tvPlayerError.visibility == View.VISIBLE }
        assertEquals("Stream error: HTTP 404", ui.tvPlayerError.text)
    }

    @Test
    fun xtreamStreamOfUnknownItemShowsPlayerError() {
        loginXtream()
        play(999, "series")
        await("error") { ui.tvPlayerError.visibility == View.VISIBLE }
        // Only the prefix is fixed, because the rest is the player's own error text; the first
        // argument is what JUnit prints if the check fails.
        assertTrue(ui.tvPlayerError.text.toString(), ui.tvPlayerError.text.startsWith("Playback error: "))
        assertEquals(Player.STATE_IDLE, player.playbackState)
    }

    private fun pickTrack(button: View, expected: List<String>, pick: Int) {
        button.performClick()
        // Idling the main looper lets the click's dialog show before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rv_tracks)!!
        val root = list.parent as View
        // The dialog's root must be 400 dp wide, as pixels divided by density, on the screen size
        // that the test's qualifiers set.
        assertEquals(400f, root.width / root.resources.displayMetrics.density)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Each row must hold exactly one text. The selected track is marked with a check and two
        // spaces, and every other track with four spaces.
        assertEquals(expected, (0 until list.childCount).map { texts(list.getChildAt(it)).single() })
        list.getChildAt(pick).performClick()
        assertFalse(dialog.isShowing)
        // The click closes the dialog, and idling again lets the chosen track be applied.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land")
    fun trackDialogsListAndApplyTracks() {
        loginXtream()
        play(202)
        awaitPlaying()
        ui.btnPlayPause.performClick()
        // Gives whether each audio group is selected, in track order: English first, then Spanish.
        val audio = { player.currentTracks.groups.filter { it.type == C.TRACK_TYPE_AUDIO }.map { it.isSelected } }
        assertEquals(listOf(true, false), audio())
        pickTrack(ui.btnAudioTrack, listOf("✓  en (audio/raw)", "    es (audio/raw)"), 1)
        await("spanish audio") { audio() == listOf(false, true) }

        val text = { player.currentTracks.groups.any { it.type == C.TRACK_TYPE_TEXT && it.isSelected } }
        assertFalse(text())
        pickTrack(ui.btnSubtitles, listOf("✓  🚫 Off (Disable Subtitles)", "    en (application/x-media3-cues)"), 1)
        await("subtitles on") { text() }
        // Choosing Off does more than deselect the track: it disables the text track type in the
        // track selection parameters.
        pickTrack(ui.btnSubtitles, listOf("    🚫 Off (Disable Subtitles)", "✓  en (application/x-media3-cues)"), 0)
        await("subtitles off") { !text() }
        assertTrue(player.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT))
    }
}
