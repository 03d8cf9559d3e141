// Part of the LitePal stand-in (see org/litepal/LitePal.kt): the base of every stored entity.
package org.litepal.crud

import org.litepal.LitePal

open class LitePalSupport {
    /** The row id; 0 until the first save. */
    internal var baseObjId: Long = 0

    fun save(): Boolean {
        val db = LitePal.db(javaClass)
        val values = LitePal.values(this)
        if (baseObjId > 0) {
            db.update(javaClass.simpleName, values, "id = ?", arrayOf(baseObjId.toString()))
        } else {
            baseObjId = db.insert(javaClass.simpleName, null, values)
        }
        // An entity's own "id" field mirrors the row id.
        LitePal.columnFields(javaClass).firstOrNull { it.name == "id" }?.let {
            it.set(this, if (it.type == Int::class.java || it.type == Integer::class.java) baseObjId.toInt() else baseObjId)
        }
        return baseObjId > 0
    }

    fun delete(): Int {
        if (baseObjId <= 0) return 0
        val count = LitePal.db(javaClass).delete(javaClass.simpleName, "id = ?", arrayOf(baseObjId.toString()))
        baseObjId = 0
        return count
    }
}
