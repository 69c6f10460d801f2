/*
 * Follows the app's launch chain and reports where it ends. Each started activity is built through
 * its lifecycle, idled ten seconds, and replaced by the next activity it started, until none is
 * started. The final screen's class, visible fragment tree and visible texts are printed, and its
 * decor view is drawn to a PNG. Native graphics mode makes that drawing produce real pixels, and a
 * local AiServer answers AIClient's calls.
 */
package com.elrino.artimindchatbox

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import aiserver.AiServer
import com.main.coreai.network.AIClient
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Start example: Robolectric, the app's host here, launches the launcher activity as Android does and shows where the app goes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        AIClient.baseUrl = "http://127.0.0.1:${AiServer.start(0)}/"
        val context = RuntimeEnvironment.getApplication()
        // With no launcher intent the loop never runs and activity stays null.
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
            // The started intent is consumed here; null ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
        val screen = activity!!
        println("Activity: ${screen.javaClass.name}")
        if (screen is FragmentActivity) printFragments(screen.supportFragmentManager.fragments)
        println("Texts: " + texts(screen.window.decorView).joinToString(" | "))
        val root = screen.window.decorView
        // Sizes are raised to at least 1 because a bitmap needs positive dimensions, which an
        // unmeasured view would not give.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        val file = File("target/start-screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
        AiServer.stop()
    }

    /**
     * Prints visible fragments depth first, each parent before its children.
     */
    private fun printFragments(fragments: List<Fragment>) {
        for (fragment in fragments.filter { it.isVisible }) {
            println("Fragment: ${fragment.javaClass.name}")
            printFragments(fragment.childFragmentManager.fragments)
        }
    }

    /**
     * Collects non-blank texts depth first in child order, skipping any subtree that is not shown.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
