package wheel

/** Told when a WheelView spin starts and on which slot it stops. */
interface SpinCallback {
    fun onStart()

    fun onResult(index: Int, name: String)
}
