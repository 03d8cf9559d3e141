// Stand-in for the doris media picker's result (com.doris.media.picker): whether something was
// picked, and the picked file's path.
package com.doris.media.picker.model

class MediaPickerResult(val isPicker: Boolean, val firstPath: String)
