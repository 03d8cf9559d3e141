package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

/** A doodle template picture of a type. */
class Images(var url: String = "", var type: String = "") : LitePalSupport()
