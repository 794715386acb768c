package com.briletia.board;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.briletia.board.ui.activity.StartActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, with Robolectric as the host: Robolectric creates App from the
 * manifest, this launches StartActivity and every activity that it starts, runs the main looper
 * until the app settles, prints what shows and saves target/screenshot.png. Not part of the test
 * run: mvn test -Dtest=Launcher [-Dbriletia.deferredLink=...] [-Dbriletia.tracker=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

  @Test
  public void launch() throws Exception {
    Activity front = Robolectric.setupActivity(StartActivity.class);
    long end = SystemClock.uptimeMillis() + 15000;
    while (SystemClock.uptimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(front).getNextStartedActivity();
      if (next != null) {
        front = Robolectric.buildActivity(
            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
      } else if (front.findViewById(R.id.loginFailed) != null
          || System.getProperty("briletia.deferredLink") == null) {
        break;
      }
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();

    System.out.println("In front: " + front.getClass().getSimpleName());
    print(front.getWindow().getDecorView());
    View root = front.getWindow().getDecorView();
    Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(screen));
    try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
      screen.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: target/screenshot.png");
  }

  private static void print(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof WebView) {
      System.out.println("Web page: " + shadowOf((WebView) view).getLastLoadedUrl());
    } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("Text: " + ((TextView) view).getText());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
