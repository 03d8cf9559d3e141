package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

/** One stored option of a word list (猜词语, 真心话); ztSysId is the time of the save that wrote it. */
class ZhutiContent : LitePalSupport() {
    var title: String = ""
    var content: String = ""
    var ztSysId: Long = 0
}
