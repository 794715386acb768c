package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK, which cannot be reached here: it takes the settings that
 * the app's start hands it and sends no notification.
 */
public final class OneSignal {

  /** How a notification that arrives while the app is in front is shown. */
  public enum OSInFocusDisplayOption { Notification }

  public static final class Builder {

    public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
      return this;
    }

    public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
      return this;
    }

    public void init() {
    }
  }

  public static Builder startInit(Context context) {
    return new Builder();
  }
}
