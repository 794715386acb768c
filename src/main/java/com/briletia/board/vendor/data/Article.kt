/*
 * Plain article data that Parceler can pack into a Parcel. Each field defaults to 0 or an empty
 * string.
 */
package com.briletia.board.vendor.data

import org.parceler.Parcel

@Parcel
data class Article(val drawableRes: Int = 0,
                   val title: String = "",
                   val shortDescription: String = "",
                   val description: String = "")
