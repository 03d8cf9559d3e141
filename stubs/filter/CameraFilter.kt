// Stand-in for the filter enum of the MagicShow camera library, which no registry here serves.
// The camera stand-in (com.zero.magicshow.core.widget.MagicCameraView2) applies these to its frames.
package filter

enum class CameraFilter {
    NONE,
    WARM,
    COOL,
    ANTIQUE,
    BLACKWHITE
}
