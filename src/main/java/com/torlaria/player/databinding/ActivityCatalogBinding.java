/*
 * Binds the activity_catalog layout: inflate builds the tree and passes its root to bind, which
 * finds six child views by id before calling the private constructor. Fields are final and
 * non-null once built. A missing child makes bind throw a NullPointerException naming the first
 * absent id.
 */
package com.torlaria.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlaria.player.R;

public final class ActivityCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ProgressBar progressCatalog;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvMediaGrid;

  @NonNull
  public final TextView tvCatalogSectionTitle;

  @NonNull
  public final TextView tvEmptyState;

  /**
   * Reachable only through bind, so every stored view has already been verified present.
   */
  private ActivityCatalogBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ProgressBar progressCatalog, @NonNull RecyclerView rvCategories,
      @NonNull RecyclerView rvMediaGrid, @NonNull TextView tvCatalogSectionTitle,
      @NonNull TextView tvEmptyState) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.progressCatalog = progressCatalog;
    this.rvCategories = rvCategories;
    this.rvMediaGrid = rvMediaGrid;
    this.tvCatalogSectionTitle = tvCatalogSectionTitle;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, not parent, while parent still
    // provides layout params. With attachToParent true and a null parent, the addView call below
    // throws.
    View root = inflater.inflate(R.layout.activity_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Breaking out of this block leaves id at the lookup that failed. Reaching the return means
    // all six lookups succeeded.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.progress_catalog;
      ProgressBar progressCatalog = ViewBindings.findChildViewById(rootView, id);
      if (progressCatalog == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rv_media_grid;
      RecyclerView rvMediaGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaGrid == null) {
        break missingId;
      }

      id = R.id.tv_catalog_section_title;
      TextView tvCatalogSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityCatalogBinding((LinearLayout) rootView, etSearch, progressCatalog,
          rvCategories, rvMediaGrid, tvCatalogSectionTitle, tvEmptyState);
    }
    // Resolves the failed id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
