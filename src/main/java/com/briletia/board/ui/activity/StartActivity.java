package com.briletia.board.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

import com.facebook.applinks.AppLinkData;
import com.briletia.board.R;
import com.briletia.board.install.InstallReporter;
import com.briletia.board.ui.web.WebFragment;

public final class StartActivity extends AppCompatActivity {
    public static final StartActivity.Companion Companion = new StartActivity.Companion((byte) 0);
    private String link;

    @Override
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }

    private final void showWebView(String url) {
        WebFragment fragment = new WebFragment();
        WebFragment.setUrl(url);
        this.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_start);
        String link = PreferenceManager.getDefaultSharedPreferences(this).getString("A", null);
        if (link == null) {
            AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
                @Override
                public final void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                    if (appLinkData == null) {
                        StartActivity.this.openArticles();
                    } else {
                        StartActivity.this.link = String.valueOf(appLinkData.getTargetUri());
                        StartActivity.this.fetchLink();
                    }
                }
            });
        } else {
            this.showWebView(link);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        this.overridePendingTransition(0, 0);
    }

    private final void openArticles() {
        this.startActivity(new Intent(this, ArticlesActivity.class));
        this.finish();
    }

    private final void fetchLink() {
        InstallReporter.report(this.getApplicationContext(), this.link, new LinkCallback(this));
    }

    public static final void openArticles(StartActivity activity) {
        activity.openArticles();
    }

    public static final void setLink(StartActivity activity, String link) {
        activity.link = link;
    }

    public static final String getLink(StartActivity activity) {
        return activity.link;
    }

    public static final void showWebView(StartActivity activity, String url) {
        activity.showWebView(url);
    }

    public static final void fetchLink(StartActivity activity) {
        activity.fetchLink();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
