/*
 * Builds and shows a dialog listing the player's current tracks of one type, and applies the
 * user's choice to the player's track selection parameters. show() reads player.currentTracks once
 * into a list of TrackInfo rows, with an Off row first for subtitles, and an inline RecyclerView
 * adapter renders that list with a check mark on selected rows. Tapping a row either disables the
 * track type, or re-enables it with an override for that one track, and then closes the dialog.
 * The list is not rebuilt while the dialog is open.
 */
package com.torlaria.player.ui.player

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torlaria.player.R
import com.torlaria.player.databinding.DialogTrackSelectionBinding

class TrackSelectionDialog(
    private val context: Context,
    private val player: ExoPlayer,
    private val trackType: Int, // C.TRACK_TYPE_AUDIO or C.TRACK_TYPE_TEXT
    private val title: String
) {

    /**
     * A groupIndex and trackIndex of -1 with a placeholder TrackGroup (a group needs at least one
     * format) mark the subtitle "Off" row.
     * Other rows point into player.currentTracks.groups.
     */
    data class TrackInfo(
        val groupIndex: Int,
        val trackIndex: Int,
        val trackGroup: TrackGroup,
        val label: String,
        val isSelected: Boolean
    )

    fun show() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        /**
         * A transparent window background leaves only the inflated layout's own background
         * visible.
         */
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding = DialogTrackSelectionBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        binding.tvDialogTitle.text = title

        /**
         * This is a one-time read, so track changes made while the dialog is open do not appear in
         * it.
         */
        val currentTracks = player.currentTracks
        val tracks = mutableListOf<TrackInfo>()

        // Default Off option for subtitles
        if (trackType == C.TRACK_TYPE_TEXT) {
            // Off is marked selected only when no group of this type has a selected track.
            val isTextSelected = currentTracks.groups.any { it.type == trackType && it.isSelected }
            tracks.add(TrackInfo(-1, -1, TrackGroup(Format.Builder().build()), "🚫 Off (Disable Subtitles)", !isTextSelected))
        }

        for (groupIndex in 0 until currentTracks.groups.size) {
            val group = currentTracks.groups[groupIndex]
            if (group.type == trackType) {
                val trackGroup = group.mediaTrackGroup
                for (trackIndex in 0 until trackGroup.length) {
                    val format = trackGroup.getFormat(trackIndex)
                    // The label comes from the format's label, then its language, then a numbered
                    // default. For example, a text track at index 0 with neither label, language
                    // nor sample MIME type shows as "Subtitle 1 (standard)".
                    val label = format.label ?: format.language ?: (if (trackType == C.TRACK_TYPE_AUDIO) "Audio Track ${trackIndex + 1}" else "Subtitle ${trackIndex + 1}")
                    val codec = format.sampleMimeType ?: "standard"
                    val displayLabel = "$label ($codec)"

                    // Selection is read per track, so a group can contribute several rows with
                    // their own check state.
                    val isSelected = group.isTrackSelected(trackIndex)
                    tracks.add(TrackInfo(groupIndex, trackIndex, trackGroup, displayLabel, isSelected))
                }
            }
        }

        binding.rvTracks.layoutManager = LinearLayoutManager(context)
        binding.rvTracks.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // The row layout is reused from elsewhere and must contain tv_category_title,
                // which onBindViewHolder looks up.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false)
                return object : RecyclerView.ViewHolder(view) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // item is captured at bind time, so the click listener acts on the row as it was
                // when the list was built.
                val item = tracks[position]
                val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_category_title)
                tvTitle.text = if (item.isSelected) "✓  ${item.label}" else "    ${item.label}"
                tvTitle.setTextColor(Color.parseColor(if (item.isSelected) "#00F2FE" else "#F8FAFC"))

                holder.itemView.setOnClickListener {
                    // Disabling the whole track type hides subtitles without removing any override
                    // already set.
                    if (item.groupIndex == -1) {
                        // Turn off track type
                        player.trackSelectionParameters = player.trackSelectionParameters
                            .buildUpon()
                            .setTrackTypeDisabled(trackType, true)
                            .build()
                    } else {
                        // Select specific track override
                        player.trackSelectionParameters = player.trackSelectionParameters
                            .buildUpon()
                            .setTrackTypeDisabled(trackType, false)
                            .setOverrideForType(
                                TrackSelectionOverride(item.trackGroup, listOf(item.trackIndex))
                            )
                            .build()
                    }
                    // Each choice closes the dialog, so the check marks never have to reflect the
                    // new selection.
                    dialog.dismiss()
                }
            }

            override fun getItemCount(): Int = tracks.size
        }

        binding.btnDialogClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
