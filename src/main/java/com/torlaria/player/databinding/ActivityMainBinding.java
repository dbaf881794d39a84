/*
 * Gives typed, final references to the views of the activity_main layout, whose root must be a
 * FrameLayout. Both inflate overloads inflate that layout without letting the inflater attach it,
 * add it to the parent themselves when asked, and hand the root to bind. bind looks up each
 * required view by id, in the same order as the constructor parameters. It stops at the first view
 * not found and throws a NullPointerException naming it; otherwise it builds the binding through
 * the private constructor. Nothing changes after construction, so a binding keeps the views found
 * at bind time.
 */
package com.torlaria.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * Instances come only from bind, so every public field is non-null once an instance exists, and
 * callers read views through these fields rather than looking them up again.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as mainRoot, because bind casts its single rootView argument for both, so
   * getRoot() and mainRoot are interchangeable.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAspectRatio;

  @NonNull
  public final Button btnAudioTrack;

  @NonNull
  public final Button btnFullscreenMute;

  @NonNull
  public final Button btnNextChannel;

  @NonNull
  public final Button btnPlayPause;

  @NonNull
  public final Button btnPlayerBack;

  @NonNull
  public final Button btnRetryStream;

  @NonNull
  public final Button btnSeekBackward;

  @NonNull
  public final Button btnSeekForward;

  @NonNull
  public final Button btnSubtitles;

  @NonNull
  public final LinearLayout layoutFullscreenVolume;

  @NonNull
  public final LinearLayout layoutPlayerError;

  /**
   * Filled in bind by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout mainRoot;

  @NonNull
  public final LinearLayout playerBottomBar;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final SeekBar playerFullscreenVolumeBar;

  @NonNull
  public final FrameLayout playerOverlayContainer;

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
  public final TextView tvPlayerErrorSub;

  @NonNull
  public final TextView tvPlayerErrorTitle;

  @NonNull
  public final TextView tvPlayerTitle;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View videoBlackoutView;

  /**
   * Comes from libVLC rather than the Android framework, yet bind finds it by id like the other
   * views.
   */
  @NonNull
  public final VLCVideoLayout vlcVideoLayout;

  @NonNull
  public final WebView webView;

  /**
   * Takes the views positionally in the same order as the fields. Many share a type, so swapping
   * two Buttons or two TextViews at the call in bind would still compile and silently mix up the
   * fields.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull Button btnAspectRatio,
      @NonNull Button btnAudioTrack, @NonNull Button btnFullscreenMute,
      @NonNull Button btnNextChannel, @NonNull Button btnPlayPause, @NonNull Button btnPlayerBack,
      @NonNull Button btnRetryStream, @NonNull Button btnSeekBackward,
      @NonNull Button btnSeekForward, @NonNull Button btnSubtitles,
      @NonNull LinearLayout layoutFullscreenVolume, @NonNull LinearLayout layoutPlayerError,
      @NonNull FrameLayout mainRoot, @NonNull LinearLayout playerBottomBar,
      @NonNull FrameLayout playerContainer, @NonNull SeekBar playerFullscreenVolumeBar,
      @NonNull FrameLayout playerOverlayContainer, @NonNull SeekBar playerSeekBar,
      @NonNull LinearLayout playerTopBar, @NonNull ProgressBar progressPlayer,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvPlayerBadge,
      @NonNull TextView tvPlayerErrorSub, @NonNull TextView tvPlayerErrorTitle,
      @NonNull TextView tvPlayerTitle, @NonNull TextView tvTotalTime,
      @NonNull View videoBlackoutView, @NonNull VLCVideoLayout vlcVideoLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnAspectRatio = btnAspectRatio;
    this.btnAudioTrack = btnAudioTrack;
    this.btnFullscreenMute = btnFullscreenMute;
    this.btnNextChannel = btnNextChannel;
    this.btnPlayPause = btnPlayPause;
    this.btnPlayerBack = btnPlayerBack;
    this.btnRetryStream = btnRetryStream;
    this.btnSeekBackward = btnSeekBackward;
    this.btnSeekForward = btnSeekForward;
    this.btnSubtitles = btnSubtitles;
    this.layoutFullscreenVolume = layoutFullscreenVolume;
    this.layoutPlayerError = layoutPlayerError;
    this.mainRoot = mainRoot;
    this.playerBottomBar = playerBottomBar;
    this.playerContainer = playerContainer;
    this.playerFullscreenVolumeBar = playerFullscreenVolumeBar;
    this.playerOverlayContainer = playerOverlayContainer;
    this.playerSeekBar = playerSeekBar;
    this.playerTopBar = playerTopBar;
    this.progressPlayer = progressPlayer;
    this.tvCurrentTime = tvCurrentTime;
    this.tvPlayerBadge = tvPlayerBadge;
    this.tvPlayerErrorSub = tvPlayerErrorSub;
    this.tvPlayerErrorTitle = tvPlayerErrorTitle;
    this.tvPlayerTitle = tvPlayerTitle;
    this.tvTotalTime = tvTotalTime;
    this.videoBlackoutView = videoBlackoutView;
    this.vlcVideoLayout = vlcVideoLayout;
    this.webView = webView;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root then gets no layout params
   * from a parent, and the caller must place it in a view hierarchy itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root, not the parent, which is
    // what bind needs; passing the parent still lets it build matching layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done here instead; a true flag with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated activity_main root, not only one from inflate; each lookup
   * searches the views under rootView by id.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that failed. For
    // example, if btn_aspect_ratio is found but btn_audio_track is not, the block exits at the
    // second check with id equal to R.id.btn_audio_track. Later views are never looked up, so only
    // the first missing one is reported.
    missingId: {
      id = R.id.btn_aspect_ratio;
      // The generic lookup casts the found view to the variable's type, so a view with this id but
      // another class throws a ClassCastException instead of the missing-view error.
      Button btnAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (btnAspectRatio == null) {
        break missingId;
      }

      id = R.id.btn_audio_track;
      Button btnAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioTrack == null) {
        break missingId;
      }

      id = R.id.btn_fullscreen_mute;
      Button btnFullscreenMute = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreenMute == null) {
        break missingId;
      }

      id = R.id.btn_next_channel;
      Button btnNextChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnNextChannel == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      Button btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_player_back;
      Button btnPlayerBack = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerBack == null) {
        break missingId;
      }

      id = R.id.btn_retry_stream;
      Button btnRetryStream = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryStream == null) {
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

      id = R.id.layout_fullscreen_volume;
      LinearLayout layoutFullscreenVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullscreenVolume == null) {
        break missingId;
      }

      id = R.id.layout_player_error;
      LinearLayout layoutPlayerError = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerError == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, with no null check, so bind expects a
      // FrameLayout root; any other root class throws ClassCastException here.
      FrameLayout mainRoot = (FrameLayout) rootView;

      id = R.id.player_bottom_bar;
      LinearLayout playerBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomBar == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.player_fullscreen_volume_bar;
      SeekBar playerFullscreenVolumeBar = ViewBindings.findChildViewById(rootView, id);
      if (playerFullscreenVolumeBar == null) {
        break missingId;
      }

      id = R.id.player_overlay_container;
      FrameLayout playerOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlayContainer == null) {
        break missingId;
      }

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

      id = R.id.tv_player_error_sub;
      TextView tvPlayerErrorSub = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerErrorSub == null) {
        break missingId;
      }

      id = R.id.tv_player_error_title;
      TextView tvPlayerErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerErrorTitle == null) {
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

      id = R.id.video_blackout_view;
      View videoBlackoutView = ViewBindings.findChildViewById(rootView, id);
      if (videoBlackoutView == null) {
        break missingId;
      }

      id = R.id.vlc_video_layout;
      VLCVideoLayout vlcVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vlcVideoLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast a second time, so the rootView
      // field and mainRoot hold the same object.
      return new ActivityMainBinding((FrameLayout) rootView, btnAspectRatio, btnAudioTrack,
          btnFullscreenMute, btnNextChannel, btnPlayPause, btnPlayerBack, btnRetryStream,
          btnSeekBackward, btnSeekForward, btnSubtitles, layoutFullscreenVolume, layoutPlayerError,
          mainRoot, playerBottomBar, playerContainer, playerFullscreenVolumeBar,
          playerOverlayContainer, playerSeekBar, playerTopBar, progressPlayer, tvCurrentTime,
          tvPlayerBadge, tvPlayerErrorSub, tvPlayerErrorTitle, tvPlayerTitle, tvTotalTime,
          videoBlackoutView, vlcVideoLayout, webView);
    }
    // Turns the int id back into its resource name, in package:type/entry form, so the message
    // names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any field is set, so no partly filled binding ever exists; this exception
    // signals a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
