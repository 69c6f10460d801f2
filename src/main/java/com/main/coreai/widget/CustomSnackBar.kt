/*
 * Builds a custom transient bar from an inflated CustomSnackBarView and pins it to the top of the
 * given parent. make() inflates the view, sets its message and changes the layout gravity, while
 * init clears the bar's own background and replaces its padding.
 */
package com.main.coreai.widget

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.main.coreai.R

class CustomSnackBar(parent: ViewGroup, content: CustomSnackBarView) :
    BaseTransientBottomBar<CustomSnackBar>(parent, content, content) {
    companion object {
        fun make(viewGroup: ViewGroup, message: String): CustomSnackBar {
            // The layout's root must be a CustomSnackBarView, or the cast throws
            // ClassCastException.
            val viewContent = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.layout_custom_snackbar,
                viewGroup,
                false
            ) as CustomSnackBarView
            viewContent.setMessage(message)
            // Create snack bar
            val snackBar = CustomSnackBar(viewGroup, viewContent)

            // Positioned on top instead of bottom
            val params = snackBar.view.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP
            // Reassigning the params applies the changed gravity.
            snackBar.view.layoutParams = params
            return snackBar
        }
    }

    init {
        view.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                android.R.color.transparent
            )
        )
        // The top padding of 180 leaves space above the content.
        view.setPadding(8f.dp2px(), 180f.dp2px(), 8f.dp2px(), 0f.dp2px()) // override default padding
    }
}
