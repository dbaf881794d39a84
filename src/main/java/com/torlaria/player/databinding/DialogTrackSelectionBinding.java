/*
 * Binds the track selection dialog's layout. inflate builds the view tree and hands its root to
 * bind. bind looks up the close button, track list and title by id and fails with the missing id's
 * resource name if one is absent. The root is cast to LinearLayout, so the layout's top view must
 * be one.
 */
package com.torlaria.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlaria.player.R;

/**
 * Holds the views of R.layout.dialog_track_selection.
 */
public final class DialogTrackSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogClose;

  @NonNull
  public final RecyclerView rvTracks;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogTrackSelectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnDialogClose, @NonNull RecyclerView rvTracks, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogClose = btnDialogClose;
    this.rvTracks = rvTracks;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrackSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrackSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout params. It
    // also returns the root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_track_selection, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrackSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that failed, so
    // the error below names exactly that view.
    missingId: {
      id = R.id.btn_dialog_close;
      Button btnDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.rv_tracks;
      RecyclerView rvTracks = ViewBindings.findChildViewById(rootView, id);
      if (rvTracks == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogTrackSelectionBinding((LinearLayout) rootView, btnDialogClose, rvTracks, tvDialogTitle);
    }
    // Reached only through a break, so id is the id of a view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
