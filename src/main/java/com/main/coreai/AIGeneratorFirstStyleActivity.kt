/*
 * Lets the user pick a style before the main generator screen. Styles arrive through the view
 * model's LiveData after fetchStyles. The grid selects the tapped style and saves it in
 * PhotoManager. Continue needs a saved style, then runs an interstitial before opening the main
 * screen. A full-screen loader shows until the first load ends, and pull to refresh fetches again.
 */
package com.main.coreai

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.main.coreai.base.BaseActivity
import com.main.coreai.databinding.ActivityAiPickStyleBinding
import com.main.coreai.manager.PhotoManager
import com.main.coreai.more.adapter.PickStyleAdapter
import com.main.coreai.network.action.response.StyleItemResponse
import com.main.coreai.utils.NetworkUtil

class AIGeneratorFirstStyleActivity : BaseActivity() {
    private lateinit var binding: ActivityAiPickStyleBinding
    private lateinit var adapter: PickStyleAdapter
    private val viewModel: AIGeneratorMainViewModel by viewModels()
    private val aiGeneratorConfiguration = AIGeneratorConfiguration.shared
    private var listStyle: List<StyleItemResponse> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ai_pick_style)
        aiGeneratorConfiguration.getTrackingDelegate()?.eventFirstStyleView()
        binding.tvNavTitle.text = aiGeneratorConfiguration.navTitle
        adapter = PickStyleAdapter(this, false)
        // Saves the style first, then selects only that row, so the grid shows one selection.
        adapter.setOnClickListener { position ->
            PhotoManager.shared.saveStyleSelected(listStyle[position])
            listStyle.forEachIndexed { index, style -> style.isSelected = index == position }
            adapter.reloadData()
        }
        binding.rcvStyle.layoutManager = GridLayoutManager(this, 3)
        binding.rcvStyle.adapter = adapter
        viewModel.loadListStyleCompletion.observe(this) { list ->
            listStyle = list
            adapter.setData(ArrayList(list))
            showLoading(false)
        }
        binding.swipeRefresh.setOnRefreshListener { fetchStyles() }
        binding.imgClose.setOnClickListener { finish() }
        binding.imgCloseLoading.setOnClickListener { finish() }
        binding.icSettings.setOnClickListener { openSettings() }
        binding.btnContinue.setOnClickListener {
            // Returns the toast's Unit from the listener, so nothing else runs until a style is
            // saved.
            if (PhotoManager.shared.styleSelected == null) return@setOnClickListener toast(R.string.pick_style_first)
            // showInterAd runs the block once: after the ad, or at once when there is no ad id or
            // no network.
            showInterAd(aiGeneratorConfiguration.interPreviewStyleId) {
                startActivity(Intent(this, AIGeneratorMainActivity::class.java))
            }
        }
        loadNativeAd(
            aiGeneratorConfiguration.nativeFirstStyleId, aiGeneratorConfiguration.nativeFirstStyleLayout,
            binding.frNativeAdsActivity, binding.shimmerContainerNative1, binding.flAdplaceholderActivity
        )
        showLoading(true)
        fetchStyles()
    }

    private fun fetchStyles() {
        // With network, the loader closes through the observer on success and through the callback
        // on error. Without network, a toast shows and the loader closes at once.
        if (NetworkUtil.isNetworkAvailable(this)) return viewModel.startFetchDataStyle(this) { showLoading(false) }
        toast(R.string.generate_error_network)
        showLoading(false)
    }

    private fun showLoading(show: Boolean) {
        binding.lnLoading.isVisible = show
        // Always stops a pull-to-refresh spinner, whether the loader is being shown or hidden.
        binding.swipeRefresh.isRefreshing = false
    }
}
