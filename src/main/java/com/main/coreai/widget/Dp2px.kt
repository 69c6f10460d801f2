/*
 * Converts dp to pixels using the system density, rounding: 10f at density 2.625 gives 26.25 +
 * 0.5, which truncates to 26.
 */
package com.main.coreai.widget

import android.content.res.Resources

fun Float.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
