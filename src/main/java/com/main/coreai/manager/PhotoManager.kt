/*
 * Process-wide state for the image flow, plus MediaStore queries for the gallery. The picked
 * photo, chosen style, generated image bytes and the screens that opened selection and crop are
 * mutable fields that callers set and read across screens, and clearCache resets most of them.
 * getPicturePaths groups images into one ImageFolder per directory. getAllImagesByFolder lists the
 * images whose path contains a given folder path, in reverse cursor order.
 */
package com.main.coreai.manager

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

import com.main.coreai.model.ImageFolder
import com.main.coreai.model.Photo
import com.main.coreai.network.action.response.StyleItemResponse

import java.util.ArrayList

class PhotoManager {
    companion object {
        val shared = PhotoManager()
    }

    private var imageByteGenerated: ByteArray? = null
    var startSelectionFromScreen: OpenUISelectionFrom = OpenUISelectionFrom.AI_GENERATOR
    var startCropFromScreen: OpenUICropFrom = OpenUICropFrom.AI_SELECTION
    /**
     * Starts at -1, and neither reset nor clearCache changes it.
     */
    var stylePosition: Int = -1

    /**
     * Kept apart from photoPicked. reset clears only this flag, so isHavePhotoPicked can be false
     * while isIncludeImageUpload is still true.
     */
    private var isPhotoPicked: Boolean = false

    var photoPicked: Photo? = null
        private set

    var styleSelected: StyleItemResponse? = null
        private set


    /**
     * Passing null clears photoPicked but leaves isPhotoPicked as it was.
     */
    fun savePhotoPicked(photo: Photo ?){
        photoPicked = photo
        photo?.let {
            isPhotoPicked = true
        }
    }

    fun isHavePhotoPicked(): Boolean = isPhotoPicked

    fun saveResultGenerated(byteArray: ByteArray){
        imageByteGenerated = byteArray
    }

    fun getResultByteGenerated(): ByteArray? = imageByteGenerated

    fun saveStyleSelected(style : StyleItemResponse?){
        styleSelected = style
    }

    fun isIncludeImageUpload(): Boolean = photoPicked != null

    fun reset(){
        isPhotoPicked = false
    }

    /**
     * Leaves startCropFromScreen and stylePosition at their current values.
     */
    fun clearCache(){
        isPhotoPicked = false
        photoPicked = null
        styleSelected = null
        imageByteGenerated = null
        startSelectionFromScreen = OpenUISelectionFrom.AI_GENERATOR
    }

    fun getPicturePaths(context: Context): ArrayList<ImageFolder> {
        var picFolders: ArrayList<ImageFolder> = arrayListOf()
        var picPaths = ArrayList<String>()
        val allImagesUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection =
            arrayOf(
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.BUCKET_ID
            )
        // With no selection or sort order, every row of the external images table is read in the
        // provider's default order.
        val cursor = context.contentResolver.query(allImagesUri, projection, null, null, null)
        var folder: ImageFolder?
        if (cursor != null) {
            try {
                // If the query has no rows, the first getString throws and the catch leaves
                // picFolders empty.
                cursor.moveToFirst()
                do {
                    folder = ImageFolder()
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                    var folderName =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                    var datapath =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))


                    // The folder path is DATA cut at the last "<bucket>/" plus that bucket, e.g.
                    // "/sdcard/DCIM/Camera/a.jpg" with bucket "Camera" gives
                    // "/sdcard/DCIM/Camera/". An image whose bucket name is absent from its path
                    // is skipped.
                    val folderIndex = datapath.lastIndexOf("$folderName" + "/")
                    // Inside a do-while, continue still evaluates moveToNext, so only this row is
                    // skipped and the loop goes on.
                    if (folderIndex < 0) continue
                    var folderpaths =
                        datapath.substring(0, folderIndex)
                    folderpaths = "$folderpaths$folderName" + "/"

                    // picPaths mirrors the paths in picFolders, so a folder is created on its
                    // first image and only updated after that.
                    if (!picPaths.contains(folderpaths)) {
                        picPaths.add(folderpaths)

                        folder.path = folderpaths
                        folder.setFolderName(folderName)
                        folder.setFirstPic(datapath)
                        folder.addpics()
                        picFolders.add(folder)
                    } else {
                        // Paths are unique, so exactly one folder matches. setFirstPic is called
                        // again with each later image, and addpics is called once per image.
                        for (i in 0 until picFolders.size) {
                            if (picFolders[i].path.equals(folderpaths)) {
                                picFolders[i].setFirstPic(datapath)
                                picFolders[i].addpics()
                            }
                        }
                    }


                } while (cursor.moveToNext())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor.close()
            }
        }

        for (i in picFolders.indices) {
            Log.d(
                "picture folders",
                picFolders[i].folderName + " and path = " + picFolders[i].path + " " + picFolders[i].numberOfPics
            )
        }
        return picFolders
    }

    fun getAllImagesByFolder(context: Context, path: String): ArrayList<Photo> {
        var list: ArrayList<Photo> = ArrayList()
        val allImagesUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        var projection: Array<out String> =
            arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.ImageColumns.SIZE)
        // The LIKE pattern matches path anywhere in DATA, so "/sdcard/DCIM/" also returns images
        // from "/sdcard/DCIM/Camera/". Any % or _ in path acts as a wildcard.
        val cursor: Cursor? = context.contentResolver.query(
            allImagesUri,
            projection,
            MediaStore.Images.Media.DATA + " like ? ",
            arrayOf("%$path%"),
            null
        )
        if (cursor == null) {
            return list
        }
        try {
            cursor.moveToFirst()
            // The loop ends only through the return below or an exception. An empty cursor throws
            // on the first read, so an empty list is returned. A failure part-way returns the rows
            // read so far, in cursor order.
            while (true) {
                var photo = Photo()
                photo.pictureName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                photo.setPictureSize(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE)))
                photo.picturePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                list.add(photo)
                if (!cursor.moveToNext()) {
                    // newest entries first
                    var returnList: ArrayList<Photo> = ArrayList()
                    // Rows A, B, C come back as C, B, A.
                    for (i in list.size - 1 downTo 0)
                        returnList.add(list[i])
                    return returnList
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor.close() // always call close() when you are done reading
        }
        return list
    }

}
