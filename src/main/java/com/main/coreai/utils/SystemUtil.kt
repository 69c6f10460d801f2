/*
 * Hides a window's navigation bar; with the swipe behavior set, a swipe from the edge shows it
 * briefly and then it hides again.
 */
package com.main.coreai.utils

import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object SystemUtil {
    fun hideSystemNavigationBar(window: Window) {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.navigationBars())
    }
}
