/*
 * Reads the app's own version code and name from the package manager and caches each as a string.
 * Both getters share the packageInfo field, so whichever runs first does the lookup. If the
 * package is not found, the error is logged, nothing is cached and null is returned, so the next
 * call tries again.
 */
package com.briletia.board.install;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import org.jetbrains.annotations.Nullable;

public final class AppVersionInfo {

  private Context context;

  @SuppressWarnings("FieldCanBeLocal")
  @Nullable private String versionCodeCache;

  @SuppressWarnings("FieldCanBeLocal")
  @Nullable private String versionNameCache;

  private PackageInfo packageInfo;

  public AppVersionInfo(Context context) {
    this.context = context;
  }

  @Nullable
  public String getVersionCode() {
    if (versionCodeCache == null) {
      if (packageInfo == null) {
        try {
          packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
          Log.e("MyLog", e.getMessage());
        }
      }
      if (packageInfo != null) {
        // Example: a versionCode of 42 is cached as "42".
        versionCodeCache = String.valueOf(packageInfo.versionCode);
      }
    }
    return versionCodeCache;
  }

  @Nullable
  public String getVersionName() {
    if (versionNameCache == null) {
      if (packageInfo == null) {
        try {
          packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
          Log.e("MyLog", e.getMessage());
        }
      }
      if (packageInfo != null) {
        // String.valueOf turns a null versionName into the text "null", so the cache becomes
        // non-null and the lookup is not repeated.
        versionNameCache = String.valueOf(packageInfo.versionName);
      }
    }
    return versionNameCache;
  }

}
