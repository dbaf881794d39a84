/*
 * Binds the category row layout, whose root is itself the title TextView. bind does no child
 * lookup, and getRoot and tvCategoryTitle return the same view. inflate can add the row to a
 * parent after building it.
 */
package com.torlaria.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlaria.player.R;

/**
 * Holds the views of R.layout.item_category.
 */
public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCategoryTitle;

  private ItemCategoryBinding(@NonNull TextView rootView, @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the row the parent's layout params, while the
    // returned view stays the row itself, as bind expects.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // The root is used directly as the title. The cast throws ClassCastException if the layout's
    // root is not a TextView, and no id is checked.
    TextView tvCategoryTitle = (TextView) rootView;

    return new ItemCategoryBinding((TextView) rootView, tvCategoryTitle);
  }
}
