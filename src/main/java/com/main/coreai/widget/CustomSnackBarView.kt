/*
 * Serves as a snackbar's custom content layout: setMessage writes into its tvMessage child, which
 * must already be inflated, and the empty animation callbacks give the content no animation of its
 * own.
 */
package com.main.coreai.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.main.coreai.R

class CustomSnackBarView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), ContentViewCallback {
    fun setMessage(message: String) {
        findViewById<TextView>(R.id.tvMessage).text = message
    }

    override fun animateContentIn(delay: Int, duration: Int) {}

    override fun animateContentOut(delay: Int, duration: Int) {}
}
