package com.briletia.board.ui.activity;

import android.preference.PreferenceManager;

import com.briletia.board.install.InstallUrls;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LinkCallback implements Callback<String> {
    final StartActivity host;

    LinkCallback(StartActivity host) {
        this.host = host;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        String storedLink = StartActivity.getLink(host);
        String body = response.body();
        String link = InstallUrls.appendInstallId(storedLink, body);
        PreferenceManager.getDefaultSharedPreferences(host.getApplicationContext())
                .edit()
                .putString("A", link)
                .apply();
        StartActivity.showWebView(this.host, link);
    }

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        // Failures are ignored.
    }
}
