package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's start (ad attribution), which cannot be reached here. The real
 * SDK starts its services with the application context; this one has nothing to start.
 */
public final class FacebookSdk {

  public static void sdkInitialize(Context applicationContext) {
  }
}
