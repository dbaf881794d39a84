/*
 * Gives typed, final references to the views of the activity_player layout, whose root must be a
 * FrameLayout. The inflate overloads inflate the layout unattached, add it to the given parent
 * only when asked, and pass the root to bind. bind finds each required view by id in
 * constructor-parameter order and throws a NullPointerException naming the first one missing.
 * Otherwise it builds the binding, and the root itself doubles as playerRoot.
 */
package com.torlaria.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlaria.player.R;

import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Built only through bind, so each public field is non-null in any instance. The back button is an
 * ImageButton here, so code that treats it as a Button would not compile.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * Same object as playerRoot, because bind casts one rootView argument for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAspectRatio;

  @NonNull
  public final Button btnAudioTrack;

  @NonNull
  public final Button btnPlayPause;

  /**
   * Declared as ImageButton, so the btn_player_back view in this layout must be an ImageButton or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnPlayerBack;

  @NonNull
  public final Button btnSeekBackward;

  @NonNull
  public final Button btnSeekForward;

  @NonNull
  public final Button btnSubtitles;

  @NonNull
  public final LinearLayout playerBottomBar;

  @NonNull
  public final FrameLayout playerOverlayContainer;

  @NonNull
  public final FrameLayout playerRoot;

  @NonNull
  public final SeekBar playerSeekBar;

  @NonNull
  public final LinearLayout playerTopBar;

  @NonNull
  public final ProgressBar progressPlayer;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvPlayerBadge;

  @NonNull
  public final TextView tvPlayerError;

  @NonNull
  public final TextView tvPlayerTitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final VLCVideoLayout vlcVideoLayout;

  /**
   * Takes the views positionally in field order; swapping two arguments of the same type would
   * compile and silently mismatch the fields.
   */
  private ActivityPlayerBinding(@NonNull FrameLayout rootView, @NonNull Button btnAspectRatio,
      @NonNull Button btnAudioTrack, @NonNull Button btnPlayPause,
      @NonNull ImageButton btnPlayerBack, @NonNull Button btnSeekBackward,
      @NonNull Button btnSeekForward, @NonNull Button btnSubtitles,
      @NonNull LinearLayout playerBottomBar, @NonNull FrameLayout playerOverlayContainer,
      @NonNull FrameLayout playerRoot, @NonNull SeekBar playerSeekBar,
      @NonNull LinearLayout playerTopBar, @NonNull ProgressBar progressPlayer,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvPlayerBadge,
      @NonNull TextView tvPlayerError, @NonNull TextView tvPlayerTitle,
      @NonNull TextView tvTotalTime, @NonNull VLCVideoLayout vlcVideoLayout) {
    this.rootView = rootView;
    this.btnAspectRatio = btnAspectRatio;
    this.btnAudioTrack = btnAudioTrack;
    this.btnPlayPause = btnPlayPause;
    this.btnPlayerBack = btnPlayerBack;
    this.btnSeekBackward = btnSeekBackward;
    this.btnSeekForward = btnSeekForward;
    this.btnSubtitles = btnSubtitles;
    this.playerBottomBar = playerBottomBar;
    this.playerOverlayContainer = playerOverlayContainer;
    this.playerRoot = playerRoot;
    this.playerSeekBar = playerSeekBar;
    this.playerTopBar = playerTopBar;
    this.progressPlayer = progressPlayer;
    this.tvCurrentTime = tvCurrentTime;
    this.tvPlayerBadge = tvPlayerBadge;
    this.tvPlayerError = tvPlayerError;
    this.tvPlayerTitle = tvPlayerTitle;
    this.tvTotalTime = tvTotalTime;
    this.vlcVideoLayout = vlcVideoLayout;
  }

  /**
   * Returns the root as a FrameLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the caller to place the root in a hierarchy.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind needs; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    // Adding the root is done here; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated activity_player root; each view is searched for under rootView by its id.
   */
  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so on a break it names the failing view. If the first seven
    // buttons are found but player_bottom_bar is not, id ends as R.id.player_bottom_bar and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.btn_aspect_ratio;
      Button btnAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (btnAspectRatio == null) {
        break missingId;
      }

      id = R.id.btn_audio_track;
      Button btnAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioTrack == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      Button btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_player_back;
      // The generic lookup casts the found view to ImageButton, so a view of another class with
      // this id throws ClassCastException instead of the missing-view error.
      ImageButton btnPlayerBack = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerBack == null) {
        break missingId;
      }

      id = R.id.btn_seek_backward;
      Button btnSeekBackward = ViewBindings.findChildViewById(rootView, id);
      if (btnSeekBackward == null) {
        break missingId;
      }

      id = R.id.btn_seek_forward;
      Button btnSeekForward = ViewBindings.findChildViewById(rootView, id);
      if (btnSeekForward == null) {
        break missingId;
      }

      id = R.id.btn_subtitles;
      Button btnSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitles == null) {
        break missingId;
      }

      id = R.id.player_bottom_bar;
      LinearLayout playerBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomBar == null) {
        break missingId;
      }

      id = R.id.player_overlay_container;
      FrameLayout playerOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlayContainer == null) {
        break missingId;
      }

      // Taken by casting the root, not by a lookup and with no null check, so bind requires a
      // FrameLayout root.
      FrameLayout playerRoot = (FrameLayout) rootView;

      id = R.id.player_seek_bar;
      SeekBar playerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekBar == null) {
        break missingId;
      }

      id = R.id.player_top_bar;
      LinearLayout playerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (playerTopBar == null) {
        break missingId;
      }

      id = R.id.progress_player;
      ProgressBar progressPlayer = ViewBindings.findChildViewById(rootView, id);
      if (progressPlayer == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_player_badge;
      TextView tvPlayerBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerBadge == null) {
        break missingId;
      }

      id = R.id.tv_player_error;
      TextView tvPlayerError = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerError == null) {
        break missingId;
      }

      id = R.id.tv_player_title;
      TextView tvPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.vlc_video_layout;
      VLCVideoLayout vlcVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vlcVideoLayout == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; rootView is cast again, so the rootView field and
      // playerRoot refer to the same object.
      return new ActivityPlayerBinding((FrameLayout) rootView, btnAspectRatio, btnAudioTrack,
          btnPlayPause, btnPlayerBack, btnSeekBackward, btnSeekForward, btnSubtitles,
          playerBottomBar, playerOverlayContainer, playerRoot, playerSeekBar, playerTopBar,
          progressPlayer, tvCurrentTime, tvPlayerBadge, tvPlayerError, tvPlayerTitle, tvTotalTime,
          vlcVideoLayout);
    }
    // Converts the failing int id back into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is built, so callers never receive one with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
