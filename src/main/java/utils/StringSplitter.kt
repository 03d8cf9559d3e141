package utils

object StringSplitter {
    /** Splits s at every sep, leaving out empty pieces. */
    @JvmStatic
    fun getsplit(s: String, sep: String): ArrayList<String> =
        s.split(sep).filterTo(ArrayList()) { it.isNotEmpty() }
}
