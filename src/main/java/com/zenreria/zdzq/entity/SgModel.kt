/*
 * Holds a LitePal-saveable entry with title, description, image, content and type, all required
 * and non-null.
 */
package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

class SgModel : LitePalSupport {
    var title: String
    var des: String
    var img: String
    var content: String
    var type: String

    constructor(title: String, des: String, img: String, content: String, type: String) {
        this.title = title
        this.des = des
        this.img = img
        this.content = content
        this.type = type
    }
}
