package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK, which cannot be reached here: it takes the settings that
 * the app's start hands it and sends no notification.
 */
public final class OneSignal {

  /** Display options for a notification that arrives while the app is in front. */
  public static final class m {
    public static final int c = 2;
  }

  public static final class Builder {
    public boolean i;
    public int j;
    public boolean g;
  }

  public static Builder b(Context context) {
    return new Builder();
  }

  public static void a(Builder builder) {
  }
}
