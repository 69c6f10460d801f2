/*
 * Covers how the main screen's style gets chosen. The first style screen lists the server's styles
 * in order, passes the pick on, and reports server and network errors. All styles and the
 * preview's pager also hand their pick to main, and the preview holds a network callback only
 * while offline and alive.
 */
package com.main.coreai

import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.main.coreai.manager.PhotoManager
import com.main.coreai.more.allstyle.AllStyleActivity
import com.main.coreai.network.AIClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The first style screen, all styles and the preview choose the main screen's style. */
class StyleScreensTest : GeneratorTest() {
    private fun selected(list: RecyclerView) = rows(list).filter { it.findViewById<View>(R.id.viewSelected).isVisible }.flatMap { texts(it) }

    @Test
    fun firstStyleListsServerStylesAndOpensMainWithPick() {
        val first = launch(opened).get()
        val list = first.view<RecyclerView>(R.id.rcvStyle)
        tap(row(list, styles[1]))
        // Each laid-out row shows exactly one text, in the server's order from its first style.
        assertEquals(styles.take(list.childCount), rows(list).flatMap { texts(it) })
        assertFalse(first.view<View>(R.id.lnLoading).isVisible)
        assertEquals(listOf(styles[1]), selected(list))
        first.tap(R.id.ic_settings)
        val settings = shadowOf(first).nextStartedActivity
        // Resolved through the package manager, so the settings intent passes if MainActivity is
        // the one that answers it.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(settings, 0)!!.activityInfo.name)
        first.tap(R.id.btn_continue)
        val main = follow(first, AIGeneratorMainActivity::class.java).view<RecyclerView>(R.id.rcvStyle)
        row(main, styles[1])
        assertEquals(listOf(styles[1]), selected(main))
        // The first style shows the local ic_style_none drawable instead of a server thumbnail.
        assertEquals(R.drawable.ic_style_none, shadowOf(row(main, styles[0]).findViewById<ImageView>(R.id.imgStyle).drawable).createdFromResId)
    }

    @Test
    fun firstStyleReportsServerErrorAndNoNetwork() {
        // Requests now go to /missing/..., which the server answers with 404 and the body "Not
        // found: " plus the path.
        AIClient.baseUrl = base + "missing/"
        val first = launch(opened).get()
        await { toast() != null }
        assertTrue(toast()!!.endsWith("Not found: /missing/styles"))
        assertFalse(first.view<View>(R.id.lnLoading).isVisible)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = launch(opened).get()
        // Asserted without await, since with no active network the error toast is already shown
        // after launch's idle.
        assertEquals(app.getString(R.string.generate_error_network), toast())
        assertFalse(offline.view<View>(R.id.lnLoading).isVisible)
    }

    @Test
    fun allStylesPickShowsOnMain() {
        val main = launch(AIGeneratorMainActivity::class.java)
        main.get().tap(R.id.icAllStyle)
        val all = follow(main.get(), AllStyleActivity::class.java)
        tap(row(all.view(R.id.rcvStyle), styles.last()))
        assertTrue(all.isFinishing)
        // The pick is checked only after main pauses and resumes.
        main.pause().resume()
        val list = main.get().view<RecyclerView>(R.id.rcvStyle)
        row(list, styles.last())
        assertEquals(listOf(styles.last()), selected(list))
    }

    @Test
    fun previewOfflineListensForNetworkOnlyWhileShown() {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(null)
        val preview = launch(AIGeneratorPreviewStyleActivity::class.java).pause().resume().pause().resume()
        // Two pause-resume cycles while offline still leave one callback, and destroy removes it.
        assertEquals(1, connectivity.networkCallbacks.size)
        preview.pause().stop().destroy()
        assertTrue(connectivity.networkCallbacks.isEmpty())
    }

    @Test
    fun previewConfirmsPagedStyleAndOpensMain() {
        val preview = launch(AIGeneratorPreviewStyleActivity::class.java).get()
        val pager = preview.view<ViewPager2>(R.id.viewPager)
        await { pager.adapter!!.itemCount > 0 }
        // Jumps to page 2 without smooth scrolling. The confirmed name equals styles[2], so the
        // pages follow the server's order.
        pager.setCurrentItem(2, false)
        idle()
        preview.tap(R.id.confirm_btn)
        assertEquals(styles[2], PhotoManager.shared.styleSelected?.name)
        next(preview, AIGeneratorMainActivity::class.java)
    }
}
