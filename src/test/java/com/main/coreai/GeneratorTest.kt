/*
 * Gives the generator's Robolectric tests one setup and shared helpers. Before each test it starts
 * the local AI server on a free port and points AIClient at it. It then lets the app's start run,
 * empties the shared caches, registers Gallery as MediaStore's provider and records the screen the
 * generator opens. The helpers launch and follow screens, tap and then idle the main looper, find
 * list rows by their text and fetch the server's PNG for an input.
 */
package com.main.coreai

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore.Images.Media
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import aiserver.AiServer
import com.elrino.artimindchatbox.manager.DirectionManager
import com.main.coreai.manager.PhotoManager
import com.main.coreai.network.AIClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** Shared setup of the generator's tests: the app's start and DirectionManager's setup, the AI server stand-in, MediaStore photos, screens and taps. */
@RunWith(RobolectricTestRunner::class)
abstract class GeneratorTest {
    val app get() = RuntimeEnvironment.getApplication()
    /** The style names the server serves, in its order. */
    val styles = File("stubs/aiserver/styles.txt").readLines().filterNot { it.startsWith("#") }.map { it.split(";")[1] }
    lateinit var base: String
    /** The first style screen, as the app opens the generator. */
    lateinit var opened: Intent

    @Before
    fun setUp() {
        // Port 0 asks for any free port, and start returns the port it actually bound, which
        // becomes part of base.
        base = "http://127.0.0.1:${AiServer.start(0)}/"
        AIClient.baseUrl = base
        // Advances the looper clock by six seconds, so delayed work posted by the app's start has
        // run before the caches below are emptied.
        idle(6) // the app's start
        // PhotoManager's shared state and Gallery's companion lists outlive a single test, so each
        // test starts with them empty.
        PhotoManager.shared.clearCache()
        Gallery.rows.clear()
        Gallery.files.clear()
        Gallery.updates = 0
        Robolectric.setupContentProvider(Gallery::class.java, android.provider.MediaStore.AUTHORITY)
        opened = openGenerator()
    }

    /** Fills the generator's configuration from the app's prefs as the app does; gives the screen it opens. */
    fun openGenerator(): Intent = Robolectric.buildActivity(Activity::class.java).setup().get().let {
        DirectionManager.shared.openAIGeneratorMain(it)
        shadowOf(it).nextStartedActivity
    }

    @After
    fun stopServer() = AiServer.stop()

    fun idle(seconds: Long = 1) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    /** Runs the main looper in short steps while network and image threads finish, until [done]. */
    fun await(done: () -> Boolean) {
        // Gives up after 500 rounds of 50 ms of looper time and 20 ms of real sleep: about 10 s of
        // wall time and 25 s of looper time.
        repeat(500) {
            if (done()) return
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            // The sleep gives the network and image threads real time to run, which idling the
            // looper alone does not.
            Thread.sleep(20)
        }
        fail("timed out")
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): ActivityController<Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().also { idle() }

    fun launch(type: Class<out Activity>) = launch(Intent(app, type))

    /** The screen [from] opened, checked to be [type]. */
    fun next(from: Activity, type: Class<out Activity>): Intent =
        shadowOf(from).nextStartedActivity!!.also { assertEquals(type.name, it.component?.className) }

    fun follow(from: Activity, type: Class<out Activity>) = launch(next(from, type)).get()

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    fun tap(view: View) {
        view.performClick()
        idle()
    }

    fun Activity.tap(id: Int) = tap(view(id))

    /**
     * Collects text depth-first in child order, so a row holding an ImageView and a TextView
     * "Anime" gives ["Anime"].
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun rows(list: RecyclerView) = (0 until list.childCount).map(list::getChildAt)

    /** The row of [list] that shows [text], scrolled into view. */
    fun row(list: RecyclerView, text: String): View {
        await { list.adapter!!.itemCount > 0 }
        rows(list).firstOrNull { text in texts(it) }?.let { return it }
        // A row not among those first laid out is looked for again after a jump to the list's end.
        // A text in neither screenful makes first throw NoSuchElementException.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        return rows(list).first { text in texts(it) }
    }

    /** The PNG the server computes for this input, through the app's client. */
    fun generated(prompt: String, style: String?, photo: File?, ratio: String): ByteArray {
        var png: ByteArray? = null
        // The failure callback rethrows the error, and png stays null until the success callback
        // stores the bytes that await watches for.
        AIClient.generate(prompt, style, photo?.readBytes(), ratio, { png = it }, { throw it })
        await { png != null }
        return png!!
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** A 400 x 300 PNG. */
    fun png(file: File) = file.apply {
        parentFile.mkdirs()
        ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", this)
    }

    /** Photos in MediaStore: two in Camera, one in Download; the app may read them. */
    fun addPhotos(): List<File> {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        return listOf("Camera/a.png", "Camera/b.png", "Download/c.png").map { name ->
            png(File(app.filesDir, "DCIM/$name")).also {
                // Values follow the order of columns: DCIM/Camera/a.png gives its path, "a.png",
                // "Camera" twice and its byte length, read after png has written the file.
                Gallery.rows += arrayOf(it.path, it.name, it.parentFile.name, it.parentFile.name, "${it.length()}")
            }
        }
    }

    /** MediaStore: the images the test makes; each insert gets a file. */
    class Gallery : ContentProvider() {
        companion object {
            val columns = listOf(Media.DATA, Media.DISPLAY_NAME, Media.BUCKET_DISPLAY_NAME, Media.BUCKET_ID, Media.SIZE)
            val rows = mutableListOf<Array<String>>()
            val files = mutableListOf<Pair<ContentValues, File>>()
            var updates = 0
        }

        override fun onCreate() = true

        /**
         * Ignores uri, selection and sort, so rows come in insertion order. Only args[0], with %
         * trimmed from both ends, filters them as a substring of the path: "%Camera%" keeps a.png
         * and b.png. Every projected column must be one of columns.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                rows.filter { args == null || it[0].contains(args[0].trim('%')) }
                    .forEach { row -> addRow(projection!!.map { row[columns.indexOf(it)] }) }
            }

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The file name and the URI's last segment both use the count before this insert. The
            // first insert therefore gives media0.png at segment 0, and that segment is the
            // entry's index in files.
            val file = File(context!!.cacheDir, "media${files.size}.png")
            return Uri.withAppendedPath(uri, "${files.size}").also {
                files += values!! to file
                shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { file.outputStream() }
            }
        }

        override fun getType(uri: Uri) = "image/png"
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = ++updates
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }
}
