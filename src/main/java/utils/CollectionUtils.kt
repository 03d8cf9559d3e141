/*
 * Copies any Iterable into a new ArrayList; the elements themselves are shared, not copied.
 */
package utils

object CollectionUtils {
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = ArrayList<T>().apply { addAll(items) }
}
