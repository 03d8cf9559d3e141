// Stand-in for the doris media picker's request (com.doris.media.picker), which no registry here
// serves: what kind of media to pick.
package com.doris.media.picker.model

class MediaPickerParameter {
    var type = "*/*"
        private set

    fun image() = apply { type = "image/*" }
}
