/*
 * Binds the activity_dashboard layout: inflate creates the tree and hands the root to bind, which
 * resolves nine child views by resource id in a fixed order and then builds the binding through
 * the private constructor. Every field is final and set once, so a constructed binding never holds
 * a null view. A lookup that fails stops bind at that point and raises a NullPointerException
 * naming the missing id; later ids are not checked.
 */
package com.torlaria.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlaria.player.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDashLogout;

  /**
   * The four FrameLayout fields are bound by id only. Which of them exist is fixed by the layout
   * resource, not by this class.
   */
  @NonNull
  public final FrameLayout cardLive;

  @NonNull
  public final FrameLayout cardMovies;

  @NonNull
  public final FrameLayout cardSeries;

  @NonNull
  public final FrameLayout cardSettings;

  @NonNull
  public final TextView tvDashUser;

  @NonNull
  public final TextView tvLiveCount;

  @NonNull
  public final TextView tvMoviesCount;

  @NonNull
  public final TextView tvSeriesCount;

  /**
   * Only bind calls this, after checking every argument, so the non-null annotations hold for each
   * field.
   */
  private ActivityDashboardBinding(@NonNull LinearLayout rootView, @NonNull Button btnDashLogout,
      @NonNull FrameLayout cardLive, @NonNull FrameLayout cardMovies,
      @NonNull FrameLayout cardSeries, @NonNull FrameLayout cardSettings,
      @NonNull TextView tvDashUser, @NonNull TextView tvLiveCount, @NonNull TextView tvMoviesCount,
      @NonNull TextView tvSeriesCount) {
    this.rootView = rootView;
    this.btnDashLogout = btnDashLogout;
    this.cardLive = cardLive;
    this.cardMovies = cardMovies;
    this.cardSeries = cardSeries;
    this.cardSettings = cardSettings;
    this.tvDashUser = tvDashUser;
    this.tvLiveCount = tvLiveCount;
    this.tvMoviesCount = tvMoviesCount;
    this.tvSeriesCount = tvSeriesCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding explicitly means root is always the layout's own root
    // view. If attachToRoot were true, inflate would return parent and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      // Requires a non-null parent here; a null parent with attachToParent true fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // id is assigned before each lookup, so on any break it names the view that was not found. For
    // example, if card_series is absent, the three earlier lookups succeed and the message names
    // card_series.
    missingId: {
      id = R.id.btn_dash_logout;
      Button btnDashLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnDashLogout == null) {
        break missingId;
      }

      id = R.id.card_live;
      FrameLayout cardLive = ViewBindings.findChildViewById(rootView, id);
      if (cardLive == null) {
        break missingId;
      }

      id = R.id.card_movies;
      FrameLayout cardMovies = ViewBindings.findChildViewById(rootView, id);
      if (cardMovies == null) {
        break missingId;
      }

      id = R.id.card_series;
      FrameLayout cardSeries = ViewBindings.findChildViewById(rootView, id);
      if (cardSeries == null) {
        break missingId;
      }

      id = R.id.card_settings;
      FrameLayout cardSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardSettings == null) {
        break missingId;
      }

      id = R.id.tv_dash_user;
      TextView tvDashUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDashUser == null) {
        break missingId;
      }

      id = R.id.tv_live_count;
      TextView tvLiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCount == null) {
        break missingId;
      }

      id = R.id.tv_movies_count;
      TextView tvMoviesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoviesCount == null) {
        break missingId;
      }

      id = R.id.tv_series_count;
      TextView tvSeriesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesCount == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityDashboardBinding((LinearLayout) rootView, btnDashLogout, cardLive,
          cardMovies, cardSeries, cardSettings, tvDashUser, tvLiveCount, tvMoviesCount,
          tvSeriesCount);
    }
    // Builds the message from the resource name rather than the raw integer, which is easier to
    // match against the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a layout lacking a required view fails at bind time
    // instead of later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
