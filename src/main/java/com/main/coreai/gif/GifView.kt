package com.main.coreai.gif

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Shows the GIF given as android:src (its first frame). */
class GifView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
