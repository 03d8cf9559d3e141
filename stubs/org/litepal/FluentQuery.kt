// Part of the LitePal stand-in (see LitePal.kt): a query built by LitePal.where.
package org.litepal

class FluentQuery internal constructor(private val conditions: List<String>) {
    private var limit: Int? = null

    fun limit(value: Int): FluentQuery {
        limit = value
        return this
    }

    fun <T> find(modelClass: Class<T>): MutableList<T> {
        val result = ArrayList<T>()
        // Sorts by id, unlike LitePal, which adds no order without order().
        LitePal.db(modelClass).query(
            modelClass.simpleName, null, conditions.firstOrNull(), conditions.drop(1).toTypedArray(),
            null, null, "id", limit?.toString()
        ).use { cursor ->
            while (cursor.moveToNext()) result.add(LitePal.read(modelClass, cursor))
        }
        return result
    }
}
