package com.briletia.board.vendor.margin

import android.view.View
import android.view.ViewGroup

// Sets the given margin to size * scale when that value differs from the current one and is not negative.
fun View.setScaledMargin(margin: Side, size: Int, scale: Float) {

    // Throws ClassCastException if the parent's params are not MarginLayoutParams.
    val params = layoutParams as ViewGroup.MarginLayoutParams

    // Truncates toward zero: size 10 at scale 1.5 gives 15, at scale 0.25 gives 2.
    val scaledMargin = (size * scale).toInt()
    val currentMargin: Int = when (margin) {
        Side.TOP -> params.topMargin
        Side.BOTTOM -> params.bottomMargin
        Side.START -> params.marginStart
        Side.END -> params.marginEnd
    }

    if (scaledMargin != currentMargin && scaledMargin >= 0) {
        when (margin) {
            Side.TOP -> params.topMargin = scaledMargin
            Side.BOTTOM -> params.bottomMargin = scaledMargin
            Side.START -> params.marginStart = scaledMargin
            Side.END -> params.marginEnd = scaledMargin
        }
        // Reassigning requests a relayout, which is skipped when nothing changed.
        layoutParams = params
    }
}
