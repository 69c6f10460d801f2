/*
 * Writes a bitmap as PNG to one fixed file in the public pictures directory, creating the
 * directory first; each call overwrites the previous image.
 */
package com.main.coreai.utils

import android.graphics.Bitmap
import android.os.Environment
import java.io.File

object FileUtil {
    fun createFileImageShare(bitmap: Bitmap): File {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        val file = File(dir, "AIImageShare.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
