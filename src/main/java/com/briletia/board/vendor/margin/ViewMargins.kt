package com.briletia.board.vendor.margin

import android.view.View
import android.view.ViewGroup

// Sets the given margin to size * scale when that value differs from the current one and is not negative.
fun View.setScaledMargin(margin: Side, size: Int, scale: Float) {

    // Throws ClassCastException if the parent's params are not MarginLayoutParams.
    val params = layoutParams as ViewGroup.MarginLayoutParams

    // Truncates toward zero: size 10 at scale 1.5 gives 15, at scale 0.25 gives 2.
    val resizedMarginDiff = (size * scale).toInt()
    val resizedMargin: Int = when (margin) {
        Side.TOP -> params.topMargin
        Side.BOTTOM -> params.bottomMargin
        Side.START -> params.marginStart
        Side.END -> params.marginEnd
    }

    if (resizedMarginDiff != resizedMargin && resizedMarginDiff >= 0) {
        when (margin) {
            Side.TOP -> params.topMargin = resizedMarginDiff
            Side.BOTTOM -> params.bottomMargin = resizedMarginDiff
            Side.START -> params.marginStart = resizedMarginDiff
            Side.END -> params.marginEnd = resizedMarginDiff
        }
        // Reassigning requests a relayout, which is skipped when nothing changed.
        layoutParams = params
    }
}
