/*
 * Sets up app-wide services when the process starts: the Facebook SDK, cookie syncing for web
 * views, a Retrofit-built InstallApi kept in the public api field, and OneSignal push
 * notifications. Other code reaches the instance through getApp and reads api, which stays null
 * until onCreate has run. getAttributionId queries a content provider for one "aid" column and
 * returns the first row's value, or null.
 */
package com.briletia.board;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.CookieSyncManager;

import com.facebook.FacebookSdk;
import com.briletia.board.network.InstallApi;
import com.briletia.board.install.ApiClient;
import com.briletia.board.vendor.tracking.Tracker;
import com.onesignal.OneSignal;

import retrofit2.Retrofit;

public class App extends Application {
    public static final Uri attributionUri = Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");
    public InstallApi api;

    public static App getApp(Context c) {
        // The cast only succeeds when the manifest names App as the application class; otherwise
        // it throws ClassCastException.
        return (App)c.getApplicationContext();
    }

    public static String getAttributionId(ContentResolver contentResolver) {
        String[] columns = { "aid" };

        Cursor cursor = contentResolver.query(attributionUri, columns, null, null, null);
        // A null cursor or no rows both lead to null; the cursor is closed on every path before
        // returning.
        if (cursor != null && cursor.moveToFirst()) {
            String attributionId = cursor.getString(cursor.getColumnIndex("aid"));
            cursor.close();
            return attributionId;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        FacebookSdk.sdkInitialize(new Tracker(this).facebookConfig);

        // createInstance must run before getInstance, which throws IllegalStateException
        // otherwise.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();

        Retrofit retrofit = new ApiClient().retrofit;
        // Retrofit builds an implementation of the InstallApi interface from its annotations.
        api = retrofit.create(InstallApi.class);

        OneSignal.Builder osbuilder = OneSignal.startInit(this);
        // All builder settings are made before init hands the builder to OneSignal, which reads
        // them.
        osbuilder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        osbuilder.unsubscribeWhenNotificationsAreDisabled(true);
        osbuilder.init();
    }
}
