/*
 * Turns a dimension resource into pixels and truncates it to an int before passing it on; for
 * example, 8.5 px becomes 8.
 */
package com.main.coreai.ext

import android.content.Context
import androidx.annotation.DimenRes

class VerticalMarginItemDecoration(context: Context, @DimenRes verticalMarginInDp: Int) :
    CustomVerticalMarginItemDecoration(context.resources.getDimension(verticalMarginInDp).toInt())
