package com.briletia.board.vendor.font;

/**
 * Fonts shipped in the assets, each with its asset path.
 */
public enum FontFace {
  ABHAYA_BOLD("fonts/AbhayaLibre-Bold.ttf");

  public final String path;

  FontFace(String path) {
    this.path = path;
  }
}
