/*
 * Drives the result screen after a real round trip to the local server. result() stores a
 * generated PNG through PhotoManager and launches AIGeneratorResultActivity. Saving is checked
 * through Gallery's insert and update records, and sharing through the chooser's stream URI. The
 * NoteDialog tests time the dialog on the looper clock and check that it shows once per result
 * flow and only while the screen is in front.
 */
package com.main.coreai

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore.Images.Media
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.elrino.artimindchatbox.utils.BasePrefers
import com.main.coreai.dialog.NoteDialog
import com.main.coreai.manager.PhotoManager
import com.main.coreai.more.allstyle.AllStyleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import javax.imageio.ImageIO

/** The result screen shows, saves and shares the generated image and leads on. */
class ResultTest : GeneratorTest() {
    private fun result(): FragmentActivity {
        // No photo is sent, so the server paints a gradient from the prompt rather than a cropped
        // photo.
        PhotoManager.shared.saveResultGenerated(generated("a cat", null, null, "Free"))
        return launch(AIGeneratorResultActivity::class.java).get() as FragmentActivity
    }

    private fun notes(result: FragmentActivity) = result.supportFragmentManager.fragments.filterIsInstance<NoteDialog>()

    @Test
    fun resultShowsSavesAndShares() {
        BasePrefers.prefsInstance.isShowWaterMark = true
        openGenerator()
        val result = result()
        await { result.view<ImageView>(R.id.imgResult).drawable != null }
        result.tap(R.id.tvSave)
        assertEquals(app.getString(R.string.save_image_generated_success), toast())
        // The toast is asserted at once, but the provider's update is awaited because it can land
        // after the toast. One save makes exactly one update.
        await { Gallery.updates == 1 }
        val (values, file) = Gallery.files.single()
        assertEquals("image/png", values.getAsString(Media.MIME_TYPE))
        assertNotNull(ImageIO.read(file))
        result.tap(R.id.imgShareMore)
        await { shadowOf(result).peekNextStartedActivity() != null }
        val chooser = shadowOf(result).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val stream = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        // The stream URI comes from Gallery.insert, so its last segment is the file's index in
        // Gallery.files.
        assertNotNull(ImageIO.read(Gallery.files[stream!!.lastPathSegment!!.toInt()].second))
        result.tap(R.id.imgShareInstagram)
        // No installed app handles the Instagram share under Robolectric here, so the expected
        // answer is the app_not_install toast.
        await { toast() == app.getString(R.string.app_not_install) }
        result.tap(R.id.icAdsReward)
        assertEquals(app.getString(R.string.advertisement_is), toast())
        assertTrue(result.view<View>(R.id.icAdsReward).isVisible)
        result.tap(R.id.ctlGenerateAction)
        assertTrue(result.isFinishing)
    }

    @Test
    fun resultLeadsToMoreStylesAllStylesAndBackWithStyle() {
        val result = result()
        result.tap(R.id.imgMoreStyle)
        next(result, AIGeneratorPreviewStyleActivity::class.java)
        result.tap(R.id.ctlCreateMoreAction)
        val all = follow(result, AllStyleActivity::class.java)
        tap(row(all.view(R.id.rcvStyle), styles[3]))
        next(all, AIGeneratorMainActivity::class.java)
        assertEquals(styles[3], PhotoManager.shared.styleSelected?.name)
        // A pick in the result screen's own list sets the style and also finishes the result
        // screen.
        tap(row(result.view(R.id.rcvStyle), styles[2]))
        assertEquals(styles[2], PhotoManager.shared.styleSelected?.name)
        assertTrue(result.isFinishing)
        BasePrefers.prefsInstance.isShowInterMoreStyle = false
        openGenerator()
        val noAd = result()
        noAd.tap(R.id.imgMoreStyle)
        next(noAd, AIGeneratorPreviewStyleActivity::class.java)
    }

    @Test
    fun noteDialogShowsOnce4sAfterFirstResult() {
        PhotoManager.shared.saveResultGenerated(generated("a cat", null, null, "Free"))
        val start = SystemClock.uptimeMillis()
        // Built without launch, so no idle runs after setup and the clock is still at start. await
        // advances in 50 ms steps, well inside the 500 ms margin.
        val first = Robolectric.buildActivity(AIGeneratorResultActivity::class.java).setup().get()
        await { notes(first).isNotEmpty() }
        assertEquals(4000.0, (SystemClock.uptimeMillis() - start).toDouble(), 500.0)
        val second = result()
        // Five seconds passes the 4 s delay, so an empty list means a second result shows no
        // dialog.
        idle(5)
        assertTrue(notes(second).isEmpty())
    }

    @Test
    fun noteDialogWaitsForReturnAndSurvivesRecreate() {
        PhotoManager.shared.saveResultGenerated(generated("a cat", null, null, "Free"))
        val result = Robolectric.buildActivity(AIGeneratorResultActivity::class.java).setup().pause().stop()
        // Stopped before the 4 s delay runs out, so no dialog may show until the screen resumes.
        idle(5)
        assertTrue(notes(result.get()).isEmpty())
        result.start().resume()
        idle()
        assertEquals(1, notes(result.get()).size)
        result.recreate()
        assertEquals(1, notes(result.get()).size)
    }
}
