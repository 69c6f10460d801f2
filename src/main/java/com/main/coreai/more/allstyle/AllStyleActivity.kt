/*
 * Shows all styles in a three-column grid and records the user's pick. Once the view model's style
 * list loads, it feeds both the adapter and listStyle, so a clicked row index maps to the same
 * style in both. A row tap and the continue button both go through pickStyle, which tracks the
 * choice, stores it in PhotoManager.shared and closes the screen.
 */
package com.main.coreai.more.allstyle

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.AIGeneratorMainActivity
import com.main.coreai.AIGeneratorMainViewModel
import com.main.coreai.R
import com.main.coreai.base.BaseActivity
import com.main.coreai.databinding.ActivityMoreAllStyleBinding
import com.main.coreai.manager.PhotoManager
import com.main.coreai.more.adapter.PickStyleAdapter
import com.main.coreai.network.action.response.StyleItemResponse
import com.main.coreai.observers.AIObserver

class AllStyleActivity : BaseActivity() {
    private lateinit var binding: ActivityMoreAllStyleBinding
    private lateinit var adapter: PickStyleAdapter
    private val viewModel: AIGeneratorMainViewModel by viewModels()
    private var listStyle: List<StyleItemResponse> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_all_style)
        adapter = PickStyleAdapter(this, true)
        // The listener receives a row position, which is valid only because listStyle is replaced
        // together with the adapter's data below.
        adapter.setOnClickListener { pickStyle(listStyle[it]) }
        binding.rcvStyle.layoutManager = GridLayoutManager(this, 3)
        binding.rcvStyle.adapter = adapter
        binding.imgBack.setOnClickListener { finish() }
        // Continue re-submits whatever style PhotoManager already holds; that may be null, and is
        // then tracked as none.
        binding.btnContinue.setOnClickListener { pickStyle(PhotoManager.shared.styleSelected) }
        viewModel.loadListStyleCompletion.observe(this) { list ->
            listStyle = list
            adapter.setData(ArrayList(list))
        }
        // The fetch starts after the observer is in place; the list arrives later through
        // loadListStyleCompletion.
        viewModel.startFetchDataStyle(this)
    }

    // Opened from the result screen, the main screen starts over with the style; otherwise it is below.
    private fun pickStyle(style: StyleItemResponse?) {
        AIGeneratorConfiguration.shared.getTrackingDelegate()?.eventAllStyleClick(bundle = bundleOf("style" to (style?.name ?: "none")))
        PhotoManager.shared.saveStyleSelected(style)
        if (intent.getStringExtra("screen") == "result") {
            // Signals subscribers of the shared create-more subject before the main screen is
            // brought forward.
            AIObserver.shared.createMoreSubject().onNext(Unit)
            startActivity(
                Intent(this, AIGeneratorMainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
        finish()
    }
}
