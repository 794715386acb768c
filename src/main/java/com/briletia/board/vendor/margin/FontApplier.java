package com.briletia.board.vendor.margin;

import android.graphics.Typeface;
import android.widget.TextView;

public final class FontApplier {

  /**
   * Sets the font at the given asset path on the text view.
   */
  public static void apply(TextView textView, String path) {
    textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), path));
  }
}
