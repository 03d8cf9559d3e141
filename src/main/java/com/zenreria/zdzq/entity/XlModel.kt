package com.zenreria.zdzq.entity

import com.uizkxq.ubbwsrtuc.suehcrkqku.R

/** An incense burner: type picks its layout (0..3), img is its picture. */
class XlModel(val type: Int, val img: Int) {
    companion object {
        @JvmStatic
        fun getlist(): MutableList<XlModel> = mutableListOf(
            XlModel(0, R.mipmap.xl1),
            XlModel(1, R.mipmap.xl2),
            XlModel(2, R.mipmap.xl3),
            XlModel(3, R.mipmap.xl4)
        )
    }
}
