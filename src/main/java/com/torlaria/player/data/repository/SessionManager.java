package com.torlaria.player.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * The app's stored session, kept in SharedPreferences so it lasts across starts. A saved login
 * mode ("device" or "xtream") means the user is logged in. The device identity and the backend
 * URL outlive a logout.
 */
public class SessionManager {
  /** The stand-in server's default address on this machine; Settings changes it. */
  public static final String DEFAULT_BACKEND_URL = "http://localhost:8080/";

  private static final String PREFS = "torlaria_session";
  private static final String KEY_MODE = "active_mode";
  private static final String KEY_BACKEND_URL = "backend_url";
  private static final String KEY_DEVICE_MAC = "device_mac";
  private static final String KEY_DEVICE_KEY = "device_key";
  private static final String KEY_DISPLAY_NAME = "user_display_name";
  private static final String KEY_XTREAM_HOST = "xtream_host";
  private static final String KEY_XTREAM_USER = "xtream_user";
  private static final String KEY_XTREAM_PASS = "xtream_pass";

  private final SharedPreferences prefs;

  public SessionManager(@NonNull Context context) {
    prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  public boolean isLoggedIn() {
    return !getActiveMode().isEmpty();
  }

  @NonNull
  public String getActiveMode() {
    return get(KEY_MODE, "");
  }

  public void setActiveMode(@NonNull String mode) {
    set(KEY_MODE, mode);
  }

  @NonNull
  public String getBackendUrl() {
    return get(KEY_BACKEND_URL, DEFAULT_BACKEND_URL);
  }

  public void setBackendUrl(@NonNull String url) {
    set(KEY_BACKEND_URL, url);
  }

  @NonNull
  public String getDeviceMac() {
    return get(KEY_DEVICE_MAC, "");
  }

  public void setDeviceMac(@NonNull String mac) {
    set(KEY_DEVICE_MAC, mac);
  }

  @NonNull
  public String getDeviceKey() {
    return get(KEY_DEVICE_KEY, "");
  }

  public void setDeviceKey(@NonNull String key) {
    set(KEY_DEVICE_KEY, key);
  }

  @NonNull
  public String getUserDisplayName() {
    return get(KEY_DISPLAY_NAME, "");
  }

  public void setUserDisplayName(@NonNull String name) {
    set(KEY_DISPLAY_NAME, name);
  }

  @NonNull
  public String getXtreamHost() {
    return get(KEY_XTREAM_HOST, "");
  }

  public void setXtreamHost(@NonNull String host) {
    set(KEY_XTREAM_HOST, host);
  }

  @NonNull
  public String getXtreamUser() {
    return get(KEY_XTREAM_USER, "");
  }

  public void setXtreamUser(@NonNull String user) {
    set(KEY_XTREAM_USER, user);
  }

  @NonNull
  public String getXtreamPass() {
    return get(KEY_XTREAM_PASS, "");
  }

  public void setXtreamPass(@NonNull String pass) {
    set(KEY_XTREAM_PASS, pass);
  }

  /** Ends the login: mode, Xtream credentials and display name go; identity and URL stay. */
  public void logout() {
    prefs.edit()
        .remove(KEY_MODE)
        .remove(KEY_XTREAM_HOST)
        .remove(KEY_XTREAM_USER)
        .remove(KEY_XTREAM_PASS)
        .remove(KEY_DISPLAY_NAME)
        .apply();
  }

  private String get(String key, String fallback) {
    return prefs.getString(key, fallback);
  }

  private void set(String key, String value) {
    prefs.edit().putString(key, value).apply();
  }
}
