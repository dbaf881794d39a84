/*
 * Binds the media card layout: a LinearLayout root holding a thumbnail image, a badge text and a
 * title text. inflate builds the card, optionally adds it to a parent, and passes the card's own
 * root to bind. bind finds the three children by id, in that order, and throws naming the first id
 * it cannot find.
 */
package com.torlaria.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlaria.player.R;

/**
 * Holds the views of R.layout.item_media_card.
 */
public final class ItemMediaCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMediaThumb;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvMediaTitle;

  private ItemMediaCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMediaThumb, @NonNull TextView tvBadge, @NonNull TextView tvMediaTitle) {
    this.rootView = rootView;
    this.ivMediaThumb = ivMediaThumb;
    this.tvBadge = tvBadge;
    this.tvMediaTitle = tvMediaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card's layout attributes are not resolved until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately so the inflated card,
    // not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_media_card, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaCardBinding bind(@NonNull View rootView) {
    int id;
    // The thumbnail, badge and title are looked up in turn. A null result breaks out with id still
    // set to the id just tried.
    missingId: {
      id = R.id.iv_media_thumb;
      ImageView ivMediaThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaThumb == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_media_title;
      TextView tvMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTitle == null) {
        break missingId;
      }

      // All three views were found, so the cast root and children make a complete binding.
      return new ItemMediaCardBinding((LinearLayout) rootView, ivMediaThumb, tvBadge, tvMediaTitle);
    }
    // The message uses the resource name of the id that failed, not its number, to show which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
