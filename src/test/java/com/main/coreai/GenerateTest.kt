/*
 * Drives the generator screens end to end: prompt and photo on the main screen, folder browsing in
 * selection and ratio crop. It then generates through the watch-ad dialog and goes on to the
 * load-done and result screens. The result bytes must equal what generated returns for the same
 * prompt, style, cropped photo and ratio. PhotoManager.shared carries the picked photo between
 * screens; pick writes it directly so a test can skip the selection screen.
 */
package com.main.coreai

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.main.coreai.dialog.RewardDialog
import com.main.coreai.manager.PhotoManager
import com.main.coreai.model.Photo
import com.main.coreai.more.adapter.load.LoadDoneActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import javax.imageio.ImageIO

/** The main screen with its photo selection and crop, generating, and the errors a user sees. */
class GenerateTest : GeneratorTest() {
    /** Generate, through the watch-ad dialog the app's configuration turns on. */
    private fun generate(main: FragmentActivity) {
        main.tap(R.id.ctlGenerateAction)
        tap(main.supportFragmentManager.fragments.filterIsInstance<RewardDialog>().single().requireView().findViewById(R.id.btnWatchAd))
    }

    private fun pick(photo: File) = PhotoManager.shared.savePhotoPicked(Photo().apply { picturePath = photo.path })

    @Test
    fun mainGeneratesFromPromptCroppedPhotoAndStyle() {
        addPhotos()
        val main = launch(AIGeneratorMainActivity::class.java)
        val screen = main.get() as FragmentActivity
        // With no prompt and no photo, generate shows a hint toast and opens no dialog.
        screen.tap(R.id.ctlGenerateAction)
        assertEquals(app.getString(R.string.try_to_make_prompt_by_uploading_your_own_image), toast())
        assertTrue(screen.supportFragmentManager.fragments.isEmpty())
        screen.view<EditText>(R.id.edtPrompt).setText("a red fox")
        // The counter shows typed length over 500: a red fox is nine characters.
        assertEquals("9/500", screen.view<TextView>(R.id.tvPromptCount).text.toString())
        screen.tap(R.id.ctlPickImage)
        val selection = follow(screen, AIGeneratorSelectionActivity::class.java)
        tap(rows(selection.view(R.id.rcvListPhoto))[0])
        selection.tap(R.id.lnConfirmPickPhoto)
        assertTrue(selection.isFinishing)
        // The main screen shows the pick only after this pause and resume.
        main.pause().resume()
        assertTrue(screen.view<View>(R.id.lnImagePicked).isVisible)
        screen.tap(R.id.imgEditImagePicked)
        val crop = follow(screen, AIGeneratorCropActivity::class.java)
        tap(row(crop.view(R.id.rcvRatio), "1:1"))
        crop.tap(R.id.ln_content)
        main.pause().resume()
        tap(row(screen.view(R.id.rcvStyle), styles[2]))
        generate(screen)
        // Generation answers asynchronously, so the test waits until the next activity has been
        // started.
        await { shadowOf(screen).peekNextStartedActivity() != null }
        val done = follow(screen, LoadDoneActivity::class.java)
        done.tap(R.id.icDone)
        val result = follow(done, AIGeneratorResultActivity::class.java)
        await { result.view<ImageView>(R.id.imgResult).drawable != null }
        val png = PhotoManager.shared.getResultByteGenerated()!!
        // The path is read after cropping, since the crop replaces the picked path with its output
        // file, which cropGivesPhotoOfChosenRatio also relies on.
        val photo = File(PhotoManager.shared.photoPicked!!.picturePath!!)
        assertArrayEquals(generated("a red fox", "cyberpunk", photo, "1:1"), png)
        // A 1:1 crop yields a square result, here 512 by 512.
        ImageIO.read(png.inputStream()).run { assertEquals(512 to 512, width to height) }
    }

    @Test
    fun generateReportsServerErrorAndNoNetwork() {
        // A file holding text instead of image data makes generation fail, which must show the
        // generate error and hide loading.
        pick(File(app.filesDir, "bad.png").apply { writeText("not an image") })
        val main = launch(AIGeneratorMainActivity::class.java).get() as FragmentActivity
        generate(main)
        await { toast() == app.getString(R.string.error_generate) }
        assertFalse(main.view<View>(R.id.lnLoading).isVisible)
        // With no active network, the generate tap stops at a toast and starts no screen.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        main.tap(R.id.ctlGenerateAction)
        assertEquals(app.getString(R.string.generate_error_network), toast())
        assertNull(shadowOf(main).nextStartedActivity)
        // Deleting the pick clears it from PhotoManager and hides the preview.
        main.tap(R.id.imgDeleteImagePicked)
        assertNull(PhotoManager.shared.photoPicked)
        assertFalse(main.view<View>(R.id.lnImagePicked).isVisible)
    }

    @Test
    fun watchAdDialogSurvivesRecreate() {
        val main = launch(AIGeneratorMainActivity::class.java)
        main.get().view<EditText>(R.id.edtPrompt).setText("a cat")
        main.get().tap(R.id.ctlGenerateAction)
        // After recreation the fragment manager restores the dialog, and exactly one copy must
        // exist.
        main.recreate()
        assertEquals(1, (main.get() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<RewardDialog>().size)
    }

    @Test
    fun selectionListsFoldersAndPhotosAndPickGoesToCrop() {
        val photos = addPhotos()
        pick(photos[0])
        val crop = launch(AIGeneratorCropActivity::class.java).get()
        crop.tap(R.id.lnActionReplace)
        val selection = follow(crop, AIGeneratorSelectionActivity::class.java)
        val folders = selection.view<RecyclerView>(R.id.rcvListFolder)
        val list = selection.view<RecyclerView>(R.id.rcvListPhoto)
        // The initial folder lists two photos; the folder list shows each name with its count,
        // Camera with 2 and Download with 1.
        assertEquals(2, list.childCount)
        selection.tap(R.id.lnChangeFolder)
        assertEquals(listOf(listOf("Camera", " (2)"), listOf("Download", " (1)")), rows(folders).map { texts(it) })
        tap(rows(folders)[1])
        assertEquals("Download", selection.view<TextView>(R.id.btn_folders).text.toString())
        // Download holds one photo, photos[2], which confirm stores as the pick before opening
        // crop.
        tap(rows(list).single())
        selection.tap(R.id.lnConfirmPickPhoto)
        assertEquals(photos[2].path, PhotoManager.shared.photoPicked?.picturePath)
        follow(selection, AIGeneratorCropActivity::class.java)
    }

    @Test
    fun cropGivesPhotoOfChosenRatio() {
        val photo = png(File(app.filesDir, "p.png"))
        // Width over height must match within 0.02, which absorbs pixel rounding; 9:16, for
        // example, is 0.5625.
        for ((title, ratio) in listOf("1:1" to 1.0, "9:16" to 9 / 16.0, "16:9" to 16 / 9.0, "4:5" to 0.8)) {
            pick(photo)
            val crop: Activity = launch(AIGeneratorCropActivity::class.java).get()
            tap(row(crop.view(R.id.rcvRatio), title))
            crop.tap(R.id.ln_content)
            val out = ImageIO.read(File(PhotoManager.shared.photoPicked!!.picturePath!!))
            assertEquals(title, ratio, out.width.toDouble() / out.height, 0.02)
            // The static title holds the last chosen ratio, in the form AIClient sends as ratio.
            assertEquals(title, AIGeneratorCropActivity.ratioTitle)
            assertTrue(crop.isFinishing)
        }
    }
}
