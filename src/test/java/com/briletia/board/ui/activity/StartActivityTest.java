package com.briletia.board.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.briletia.board.App;
import com.briletia.board.R;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
  private static final String PAGE = "https://board.example/page";
  private static MockWebServer tracker;

  // Set before Robolectric creates App, whose ApiClient reads the tracker's address.
  @BeforeClass
  public static void startTracker() throws Exception {
    tracker = new MockWebServer();
    tracker.start();
    System.setProperty("briletia.tracker", tracker.url("/").toString());
  }

  @AfterClass
  public static void stopTracker() throws Exception {
    System.clearProperty("briletia.tracker");
    tracker.shutdown();
  }

  @After
  public void clearDeferredLink() {
    System.clearProperty("briletia.deferredLink");
  }

  /** Runs the main looper until the web page shows, as the install report answers off it. */
  private static WebView awaitWebView(Activity activity) throws InterruptedException {
    long end = SystemClock.uptimeMillis() + 10000;
    WebView webView = null;
    while (webView == null && SystemClock.uptimeMillis() < end) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
      webView = activity.findViewById(R.id.loginFailed);
    }
    assertNotNull("the web page did not show", webView);
    return webView;
  }

  private static StartActivity startWithStoredLink() {
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit().putString("A", PAGE).commit();
    StartActivity activity = Robolectric.setupActivity(StartActivity.class);
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void appStartBuildsInstallApiAndCookieSync() {
    assertNotNull(((App) RuntimeEnvironment.getApplication()).api);
    assertNotNull(CookieSyncManager.getInstance());
  }

  @Test
  public void firstLaunchWithoutDeferredLinkOpensArticles() {
    StartActivity activity = Robolectric.setupActivity(StartActivity.class);

    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(ArticlesActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void deferredLinkReportsInstallAndShowsPageWithInstallId() throws Exception {
    tracker.enqueue(new MockResponse().setBody("\"id-42\""));
    System.setProperty("briletia.deferredLink", "http://board.example/promo?src=ad");

    StartActivity activity = Robolectric.setupActivity(StartActivity.class);

    HttpUrl query = tracker.takeRequest(10, TimeUnit.SECONDS).getRequestUrl();
    assertEquals("/application/install", query.encodedPath());
    assertEquals("http://board.example/promo?src=ad", query.queryParameter("deeplink"));
    assertEquals("com.briletia.board", query.queryParameter("bundle_id"));
    String[] extinfo = query.queryParameter("extinfo").split(",", -1);
    assertEquals(16, extinfo.length);
    assertEquals("a2", extinfo[0]);
    assertEquals("com.briletia.board", extinfo[1]);
    assertEquals(query.queryParameter("fb_bundle_short_version"), extinfo[2]);
    assertEquals(query.queryParameter("fb_bundle_version"), extinfo[3]);

    String page = "https://board.example/promo?src=ad&install_id=id-42";
    assertEquals(page, shadowOf(awaitWebView(activity)).getLastLoadedUrl());
    assertEquals(page, PreferenceManager.getDefaultSharedPreferences(activity).getString("A", null));
  }

  @Test
  public void laterLaunchShowsStoredPageAtOnce() {
    int requests = tracker.getRequestCount();
    StartActivity activity = startWithStoredLink();

    WebView webView = activity.findViewById(R.id.loginFailed);
    assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
    assertTrue(webView.getSettings().getJavaScriptEnabled());
    assertFalse(webView.getSettings().getAllowFileAccess());
    assertFalse(webView.getSettings().getAllowFileAccessFromFileURLs());
    assertEquals(requests, tracker.getRequestCount());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void backKeyGoesBackInPageHistoryElseLeaves() {
    StartActivity activity = startWithStoredLink();
    WebView webView = activity.findViewById(R.id.loginFailed);
    shadowOf(webView).pushEntryToHistory(PAGE);
    shadowOf(webView).pushEntryToHistory(PAGE + "/next");
    KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    // The page engine hands keys back to the view's key listener; Robolectric's WebView has none.
    View.OnKeyListener keys = ReflectionHelpers.getField(
        ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");

    assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
    assertEquals(1, shadowOf(webView).getGoBackInvocations());
    assertFalse(activity.isFinishing());

    keys.onKey(webView, KeyEvent.KEYCODE_BACK, back);
    assertEquals(1, shadowOf(webView).getGoBackInvocations());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void fileChooserHandsPickedImageToPageAndCancelHandsNull() {
    StartActivity activity = startWithStoredLink();
    WebView webView = activity.findViewById(R.id.loginFailed);
    Uri[][] received = new Uri[1][];
    ValueCallback<Uri[]> page = value -> received[0] = value;
    Uri image = Uri.parse("content://media/external/images/1");

    shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, page, null);
    ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
    Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    assertEquals("image/*", pick.getType());
    shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(image));
    assertArrayEquals(new Uri[] {image}, received[0]);

    shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, page, null);
    chooser = shadowOf(activity).getNextStartedActivityForResult();
    shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
    assertNull(received[0]);
  }
}
