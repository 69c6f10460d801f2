/*
 * Main screen, using activity_main by default; on creation it copies three optional string extras
 * from the launching intent into BasePrefers.
 */
package com.elrino.artimindchatbox.classes.main

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.base.BaseActivity
import com.elrino.artimindchatbox.databinding.ActivityMainBinding
import com.elrino.artimindchatbox.utils.BasePrefers

/**
 * The system creates activities with no arguments, so the default layout is the one normally used.
 */
class MainActivity(@LayoutRes private val layoutId: Int = R.layout.activity_main) : BaseActivity<ActivityMainBinding>() {


    override fun getLayoutId(): Int = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the setupData and setupUI hooks execute before these
        // values are stored.
        val bundle = intent.extras
        if (bundle != null) {
            val promptContent = bundle.getString("PROMPT_CONTENT")
            val imageData = bundle.getString("IMAGE_DATA")
            val styleData = bundle.getString("STYLE_DATA")
            // An absent key yields null, which is passed to the setter as is.
            BasePrefers.prefsInstance.promptContent = promptContent
            BasePrefers.prefsInstance.imageData = imageData
            BasePrefers.prefsInstance.styleData = styleData
        }
    }


}
