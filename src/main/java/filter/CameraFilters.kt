package filter


object CameraFilters {
    /** Every filter the camera offers; filters[0] is NONE, which the list leaves to its own button. */
    @JvmField
    val filters: Array<CameraFilter> = CameraFilter.values()
}
