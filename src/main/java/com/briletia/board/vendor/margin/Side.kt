package com.briletia.board.vendor.margin

/**
 * The margin of a view that setScaledMargin changes.
 */
enum class Side { TOP, BOTTOM, START, END }
