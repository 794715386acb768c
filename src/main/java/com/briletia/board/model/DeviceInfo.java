/*
 * Mutable holder for app and device details, filled field by field before install reporting.
 */
package com.briletia.board.model;

import android.content.Context;

public final class DeviceInfo {
    public Context context;

    public String versionName;
    public String versionCode;

    public Long totalStorage;
    public Long availableStorage;

    public String locale;

}
