package utils

object ExtraFactory {
    /** One intent extra for ActivityLauncher. */
    @JvmStatic
    fun pair(key: String, value: Any?): Pair<String, Any?> = key to value
}
