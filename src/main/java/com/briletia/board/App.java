package com.briletia.board;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.CookieSyncManager;

import c.o;
import c.s;
import c.s$1;
import c.u;

import com.facebook.j;
import com.briletia.board.network.InstallApi;
import com.briletia.board.install.ApiClient;
import com.briletia.board.vendor.tracking.Tracker;
import com.onesignal.OneSignal;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class App extends Application {
    public static final Uri attributionUri = Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");
    public InstallApi api;

    public static App getApp(Context c) {
        // Throws ClassCastException if the application context is not an App.
        return (App)c.getApplicationContext();
    }

    public static String getAttributionId(ContentResolver contentResolver) {
        String[] columns = { "aid" };

        Cursor cursor = contentResolver.query(attributionUri, columns, null, null, null);
        // Returns null when the provider is missing (the query gives null) or when it has no rows.
        if (cursor != null && cursor.moveToFirst()) {
            String attributionId = cursor.getString(cursor.getColumnIndex("aid"));
            cursor.close();
            return attributionId;
        } else {
            return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        j.a(new Tracker(this).facebookConfig);

        // createInstance must run before getInstance, which otherwise throws
        // IllegalStateException.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();

        s retrofit = new ApiClient().retrofit;
        // Builds the InstallApi proxy, optionally preparing each declared method up front
        u.a(InstallApi.class);
        // When f is set, each declared method the platform does not claim is handled before the
        // proxy exists.
        if (retrofit.f) {
            o platform = o.a();
            for (Method method : InstallApi.class.getDeclaredMethods()) {
                if (!platform.a(method)) {
                    retrofit.a(method);
                }
            }
        }
        // Every InstallApi call on this proxy goes to the s$1 handler built from this retrofit.
        api = (InstallApi) Proxy.newProxyInstance(InstallApi.class.getClassLoader(),
                new Class[]{InstallApi.class}, new s$1(retrofit, InstallApi.class));

        OneSignal.Builder osbuilder = OneSignal.b(this);
        int displayOption = OneSignal.m.c;
        // All builder fields are set before the builder is handed to OneSignal.a, which reads
        // them.
        osbuilder.i = false;
        osbuilder.j = displayOption;
        osbuilder.g = true;
        OneSignal.a(osbuilder);
    }
}
