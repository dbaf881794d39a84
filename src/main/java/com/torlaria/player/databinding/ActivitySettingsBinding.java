/*
 * Gives typed, final references to the five views of the activity_settings layout, whose root must
 * be a LinearLayout. The inflate overloads inflate the layout unattached, add it to the parent
 * only when asked, and pass the root to bind. bind looks up each view by id and throws a
 * NullPointerException naming the first one missing; otherwise it builds the binding.
 */
package com.torlaria.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlaria.player.R;

/**
 * Built only through bind, so its fields are never null.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveBackend;

  @NonNull
  public final ImageButton btnSettingsBack;

  @NonNull
  public final EditText etSettingsBackend;

  @NonNull
  public final TextView tvSettingsKey;

  @NonNull
  public final TextView tvSettingsMac;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveBackend,
      @NonNull ImageButton btnSettingsBack, @NonNull EditText etSettingsBackend,
      @NonNull TextView tvSettingsKey, @NonNull TextView tvSettingsMac) {
    this.rootView = rootView;
    this.btnSaveBackend = btnSaveBackend;
    this.btnSettingsBack = btnSettingsBack;
    this.etSettingsBackend = etSettingsBackend;
    this.tvSettingsKey = tvSettingsKey;
    this.tvSettingsMac = tvSettingsMac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before each lookup. If btn_save_backend is found but btn_settings_back is not,
    // the break leaves id as R.id.btn_settings_back, and the three later views are never searched.
    missingId: {
      id = R.id.btn_save_backend;
      Button btnSaveBackend = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveBackend == null) {
        break missingId;
      }

      id = R.id.btn_settings_back;
      // The generic lookup casts the found view to ImageButton, so a view of another class with
      // this id throws ClassCastException.
      ImageButton btnSettingsBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsBack == null) {
        break missingId;
      }

      id = R.id.et_settings_backend;
      EditText etSettingsBackend = ViewBindings.findChildViewById(rootView, id);
      if (etSettingsBackend == null) {
        break missingId;
      }

      id = R.id.tv_settings_key;
      TextView tvSettingsKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsKey == null) {
        break missingId;
      }

      id = R.id.tv_settings_mac;
      TextView tvSettingsMac = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsMac == null) {
        break missingId;
      }

      // Unlike the lookups, the root is cast with no check, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnSaveBackend, btnSettingsBack,
          etSettingsBackend, tvSettingsKey, tvSettingsMac);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
