/*
 * Inflates or wraps the activity_auth layout and holds typed, final references to its root and
 * twelve child views. Both inflate overloads end in bind, which finds each child by resource id
 * and only then calls the private constructor. As a result, a binding exists only when every view
 * was found. If a child is missing, bind throws a NullPointerException naming the first missing
 * id, and no partial binding is ever returned.
 */
package com.torlaria.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlaria.player.R;

public final class ActivityAuthBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. It is typed LinearLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeviceConnect;

  @NonNull
  public final Button btnModeDevice;

  @NonNull
  public final Button btnModeXtream;

  @NonNull
  public final Button btnXtreamLogin;

  @NonNull
  public final EditText etXtreamHost;

  @NonNull
  public final EditText etXtreamPass;

  @NonNull
  public final EditText etXtreamUser;

  @NonNull
  public final LinearLayout layoutDeviceMode;

  @NonNull
  public final LinearLayout layoutXtreamMode;

  @NonNull
  public final ProgressBar progressAuth;

  @NonNull
  public final TextView tvDeviceKey;

  @NonNull
  public final TextView tvDeviceMac;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeviceConnect,
      @NonNull Button btnModeDevice, @NonNull Button btnModeXtream, @NonNull Button btnXtreamLogin,
      @NonNull EditText etXtreamHost, @NonNull EditText etXtreamPass,
      @NonNull EditText etXtreamUser, @NonNull LinearLayout layoutDeviceMode,
      @NonNull LinearLayout layoutXtreamMode, @NonNull ProgressBar progressAuth,
      @NonNull TextView tvDeviceKey, @NonNull TextView tvDeviceMac) {
    this.rootView = rootView;
    this.btnDeviceConnect = btnDeviceConnect;
    this.btnModeDevice = btnModeDevice;
    this.btnModeXtream = btnModeXtream;
    this.btnXtreamLogin = btnXtreamLogin;
    this.etXtreamHost = etXtreamHost;
    this.etXtreamPass = etXtreamPass;
    this.etXtreamUser = etXtreamUser;
    this.layoutDeviceMode = layoutDeviceMode;
    this.layoutXtreamMode = layoutXtreamMode;
    this.progressAuth = progressAuth;
    this.tvDeviceKey = tvDeviceKey;
    this.tvDeviceMac = tvDeviceMac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, which leaves placing getRoot in a hierarchy to
   * the caller.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than parent, which is what bind needs. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so when several views are missing, only the first one in that
   * order is reported.
   */
  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the failing id. Full success
    // returns from inside and never reaches the throw.
    missingId: {
      id = R.id.btn_device_connect;
      Button btnDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceConnect == null) {
        break missingId;
      }

      id = R.id.btn_mode_device;
      Button btnModeDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnModeDevice == null) {
        break missingId;
      }

      id = R.id.btn_mode_xtream;
      Button btnModeXtream = ViewBindings.findChildViewById(rootView, id);
      if (btnModeXtream == null) {
        break missingId;
      }

      id = R.id.btn_xtream_login;
      Button btnXtreamLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnXtreamLogin == null) {
        break missingId;
      }

      id = R.id.et_xtream_host;
      EditText etXtreamHost = ViewBindings.findChildViewById(rootView, id);
      if (etXtreamHost == null) {
        break missingId;
      }

      id = R.id.et_xtream_pass;
      EditText etXtreamPass = ViewBindings.findChildViewById(rootView, id);
      if (etXtreamPass == null) {
        break missingId;
      }

      id = R.id.et_xtream_user;
      EditText etXtreamUser = ViewBindings.findChildViewById(rootView, id);
      if (etXtreamUser == null) {
        break missingId;
      }

      id = R.id.layout_device_mode;
      LinearLayout layoutDeviceMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceMode == null) {
        break missingId;
      }

      id = R.id.layout_xtream_mode;
      LinearLayout layoutXtreamMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutXtreamMode == null) {
        break missingId;
      }

      id = R.id.progress_auth;
      ProgressBar progressAuth = ViewBindings.findChildViewById(rootView, id);
      if (progressAuth == null) {
        break missingId;
      }

      id = R.id.tv_device_key;
      TextView tvDeviceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceKey == null) {
        break missingId;
      }

      id = R.id.tv_device_mac;
      TextView tvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if every
      // child was found.
      return new ActivityAuthBinding((LinearLayout) rootView, btnDeviceConnect, btnModeDevice,
          btnModeXtream, btnXtreamLogin, etXtreamHost, etXtreamPass, etXtreamUser,
          layoutDeviceMode, layoutXtreamMode, progressAuth, tvDeviceKey, tvDeviceMac);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
