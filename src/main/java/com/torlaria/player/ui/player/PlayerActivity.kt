/*
 * Plays one stream with ExoPlayer, chosen by intent extras, drawing video on a SurfaceView added
 * to the layout's video area. onCreate reads the extras, builds the player and wires the controls.
 * It then starts a main-thread progress loop and, in a coroutine, resolves the stream URL and
 * starts playback. Failures of that step and player errors both end in the error text. The loop
 * and the player listener keep the clock labels and seek bar in step with the player until
 * onDestroy stops the loop and releases the player.
 */
package com.torlaria.player.ui.player

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.torlaria.player.data.api.ApiClient
import com.torlaria.player.data.repository.SessionManager
import com.torlaria.player.databinding.ActivityPlayerBinding
import kotlinx.coroutines.launch
import java.util.Locale

class PlayerActivity : AppCompatActivity() {

    companion object {
        /**
         * Seek buttons move ten seconds. Backward clamps at 0, e.g. from 4000 ms it seeks to 0.
         */
        const val SEEK_STEP_MS = 10_000L
        /**
         * The clock and seek bar refresh twice a second while the activity lives.
         */
        private const val PROGRESS_INTERVAL_MS = 500L
    }

    private lateinit var binding: ActivityPlayerBinding
    private lateinit var session: SessionManager
    private lateinit var player: ExoPlayer

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself after every run, so the single post in onCreate keeps it going until
     * onDestroy removes it.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            updateProgress()
            handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)

        // Missing extras fall back to stream id 0, type live and extension mp4. The type is both a
        // URL path segment and the upper-cased badge, e.g. live shows LIVE.
        val streamId = intent.getIntExtra("extra_stream_id", 0)
        val type = intent.getStringExtra("extra_type") ?: "live"
        val extension = intent.getStringExtra("extra_extension") ?: "mp4"
        val directSource = intent.getStringExtra("extra_direct_source")
        binding.tvPlayerTitle.text = intent.getStringExtra("extra_title") ?: ""
        binding.tvPlayerBadge.text = type.uppercase()

        // setupPlayer must come first, because the controls and the progress loop read the
        // lateinit player.
        setupPlayer()
        setupControls()
        // Starts before any URL is known. Until playback begins the position reads 0, shown as
        // 00:00.
        handler.post(progressUpdater)

        // Resolving may call the backend, so it runs in a coroutine bound to the activity's
        // lifecycle. An exception from resolving or preparing shows as Stream error text instead
        // of crashing.
        lifecycleScope.launch {
            try {
                player.setMediaItem(MediaItem.fromUri(resolveStreamUrl(streamId, type, extension, directSource)))
                player.prepare()
                player.play()
            } catch (e: Exception) {
                showError("Stream error: ${e.localizedMessage}")
            }
        }
    }

    /**
     * A direct source wins; otherwise the Xtream account builds the URL, and a device asks the
     * backend for it.
     */
    private suspend fun resolveStreamUrl(id: Int, type: String, extension: String, directSource: String?): String {
        // A blank direct source counts as absent, e.g. " " falls through to the account cases.
        if (!directSource.isNullOrBlank()) return directSource
        if (session.activeMode == "xtream") {
            // Live streams are MPEG-TS; movies and episodes keep their container's extension.
            val ext = if (type == "live") "ts" else extension
            return "${session.xtreamHost.trimEnd('/')}/$type/${session.xtreamUser}/${session.xtreamPass}/$id.$ext"
        }
        // Device mode asks the backend with the device MAC and key. A non-2xx answer or a missing
        // or blank url throws, and onCreate shows it.
        val response = ApiClient.createBobService(session.backendUrl)
            .getPlaybackUrl(type, id, session.deviceMac, session.deviceKey)
        val url = response.body()?.url
        if (!response.isSuccessful || url.isNullOrBlank()) throw IllegalStateException("HTTP ${response.code()}")
        return url
    }

    private fun setupPlayer() {
        // The video is drawn on a surface inside the layout's video area.
        val surface = SurfaceView(this)
        binding.vlcVideoLayout.addView(
            surface,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        player = ExoPlayer.Builder(this).build()
        player.setVideoSurfaceView(surface)
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // The spinner shows only while buffering. Any other state, including idle and
                // ended, hides it.
                binding.progressPlayer.visibility =
                    if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
                updateProgress()
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                // The label follows playWhenReady, not actual playback, so while buffering with
                // play requested it already reads Pause.
                binding.btnPlayPause.text = if (playWhenReady) "Pause" else "Play"
            }

            override fun onPlayerError(error: PlaybackException) {
                showError("Playback error: ${error.localizedMessage}")
            }
        })
    }

    private fun setupControls() {
        binding.btnPlayerBack.setOnClickListener { finish() }

        binding.btnPlayPause.setOnClickListener {
            // Toggles on playWhenReady, the same flag the listener uses for the label.
            if (player.playWhenReady) player.pause() else player.play()
        }
        binding.btnSeekBackward.setOnClickListener {
            player.seekTo((player.currentPosition - SEEK_STEP_MS).coerceAtLeast(0))
            updateProgress()
        }
        binding.btnSeekForward.setOnClickListener {
            player.seekTo(player.currentPosition + SEEK_STEP_MS)
            updateProgress()
        }

        binding.btnAspectRatio.setOnClickListener {
            // Switches between fit and crop scaling. The label names the mode just set.
            if (player.videoScalingMode == C.VIDEO_SCALING_MODE_SCALE_TO_FIT) {
                player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                binding.btnAspectRatio.text = "Crop"
            } else {
                player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                binding.btnAspectRatio.text = "Fit"
            }
        }

        binding.playerSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek. Progress set by updateProgress arrives with
                // fromUser false, so the loop never seeks the player.
                if (fromUser) player.seekTo(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.btnAudioTrack.setOnClickListener {
            // Each press builds a new dialog over the same player for the given track type.
            TrackSelectionDialog(this, player, C.TRACK_TYPE_AUDIO, "Audio").show()
        }
        binding.btnSubtitles.setOnClickListener {
            TrackSelectionDialog(this, player, C.TRACK_TYPE_TEXT, "Subtitles").show()
        }
    }

    private fun updateProgress() {
        val duration = player.duration
        val position = player.currentPosition
        binding.tvCurrentTime.text = formatTime(position)
        // While the duration is unknown (C.TIME_UNSET), the total time and the seek bar maximum
        // keep their previous values and only the position moves.
        if (duration != C.TIME_UNSET) {
            binding.tvTotalTime.text = formatTime(duration)
            // Seek bar units are milliseconds: max is the duration and progress is the position.
            binding.playerSeekBar.max = duration.toInt()
        }
        binding.playerSeekBar.progress = position.toInt()
    }

    private fun showError(message: String) {
        binding.progressPlayer.visibility = View.GONE
        binding.tvPlayerError.text = message
        binding.tvPlayerError.visibility = View.VISIBLE
    }

    private fun formatTime(ms: Long): String {
        // E.g. 3725000 ms is 3725 s, or 1 h 2 min 5 s, shown as 1:02:05. 65000 ms has no hours and
        // shows as 01:05.
        val totalSeconds = ms / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    override fun onDestroy() {
        // The loop is removed before release so no pending run reads the released player.
        handler.removeCallbacks(progressUpdater)
        player.release()
        super.onDestroy()
    }
}
