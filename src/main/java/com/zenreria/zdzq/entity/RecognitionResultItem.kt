/*
 * Stores one recognition hit as a LitePal-saveable record: keyword, image, root and an optional
 * baikeInfo.
 */
package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

data class RecognitionResultItem(
    var keyword: String? = "",
    var img: String? = "",
    var root: String? = "",
    var baikeInfo: String? = null
) : LitePalSupport()
