/*
 * Adds the same pixel gap above and below every item, so two neighbours are separated by twice the
 * value; for example, 8 px gives 16 px.
 */
package com.main.coreai.ext

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class CustomVerticalMarginItemDecoration(private val verticalMarginInPx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = verticalMarginInPx
        outRect.bottom = verticalMarginInPx
    }
}
