package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for the Facebook SDK's deferred app links, which come from Facebook's servers. The
 * deferred link is the Java system property briletia.deferredLink (set by a run or by a test's own
 * call); with none set the answer is null, as for an install that came from no ad.
 */
public final class AppLinkData {

  public interface CompletionHandler {
    void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
  }

  private final Uri targetUri;

  private AppLinkData(Uri targetUri) {
    this.targetUri = targetUri;
  }

  /** The deferred link. */
  public Uri getTargetUri() {
    return targetUri;
  }

  public static void fetchDeferredAppLinkData(Context context, CompletionHandler handler) {
    String link = System.getProperty("briletia.deferredLink");
    handler.onDeferredAppLinkDataFetched(link == null ? null : new AppLinkData(Uri.parse(link)));
  }
}
