/*
 * Extensions that lay out a ViewPager2 as a vertical preview: a page transformer shifts and
 * shrinks the off-centre pages, and item decorations add the vertical margin.
 */
package com.main.coreai.ext

import android.view.View

import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

fun ViewPager2.updateVerticalMargin(currentItemVerticalMargin: Int) {
    val decoration = CustomVerticalMarginItemDecoration(currentItemVerticalMargin)
    // Swaps out the decoration at index 0, so one must already be attached.
    removeItemDecorationAt(0)
    addItemDecoration(decoration)
}

fun ViewPager2.setPreviewVertical(nextItemVisibleSize: Int, currentItemVerticalMargin: Int) {
    offscreenPageLimit = 1
    // Both arguments are read as dimension resource ids, and their pixel values are summed.
    val currentItemHorizontalMarginPx =
        resources.getDimension(nextItemVisibleSize) + resources.getDimension(currentItemVerticalMargin)
    // With a 100px sum, a page at position 1 moves up 152px and is scaled to 0.6, while the
    // centred page at position 0 is unchanged.
    val pageTransformer = ViewPager2.PageTransformer { page: View, position: Float ->
        page.translationY = -currentItemHorizontalMarginPx * position * 1.52f
        page.scaleX = 1 - 0.4f * abs(position)
        page.scaleY = 1 - 0.4f * abs(position)
    }
    setPageTransformer(pageTransformer)

    // The ItemDecoration gives the current (centered) item a vertical margin
    // so that neighbouring items don't overlap it
    val itemDecoration = VerticalMarginItemDecoration(
        context,
        currentItemVerticalMargin
    )
    addItemDecoration(itemDecoration)
}
