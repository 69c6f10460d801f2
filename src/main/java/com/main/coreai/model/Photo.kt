/*
 * Holds one gallery photo's name, path and selection flag; the size can only be written, through
 * its setter.
 */
package com.main.coreai.model

class Photo {
    var pictureName: String? = null
    var picturePath: String? = null
    var selected: Boolean = false
    private var pictureSize: String? = null

    fun setPictureSize(size: String?) {
        pictureSize = size
    }
}
