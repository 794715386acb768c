package com.briletia.board.vendor.tracking;

import android.app.Application;
import android.content.Context;

/**
 * Holds what the ad attribution SDK's start takes: the application context.
 */
public final class Tracker {

  public final Context facebookConfig;

  public Tracker(Application application) {
    facebookConfig = application.getApplicationContext();
  }
}
