/*
 * Runs the main generation screen and holds small activity helpers that the other screens share.
 * The user enters a prompt, may pick and crop a photo, and picks a style. PhotoManager holds the
 * photo and style across screens, so onResume redraws both. Generate checks the input and network,
 * may show a reward ad first, then sends the prompt, style id, photo bytes and crop ratio to
 * AIClient. On success the PNG is saved in PhotoManager and, after an interstitial, the result
 * screen opens.
 */
package com.main.coreai

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.InputFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.main.coreai.adapter.StyleAdapter
import com.main.coreai.base.BaseActivity
import com.main.coreai.databinding.ActivityAiGeneratorBinding
import com.main.coreai.dialog.RewardDialog
import com.main.coreai.manager.OpenUICropFrom
import com.main.coreai.manager.OpenUISelectionFrom
import com.main.coreai.manager.PhotoManager
import com.main.coreai.model.Photo
import com.main.coreai.more.adapter.load.LoadDoneActivity
import com.main.coreai.more.allstyle.AllStyleActivity
import com.main.coreai.network.AIClient
import com.main.coreai.network.action.response.StyleItemResponse
import com.main.coreai.observers.AIObserver
import com.main.coreai.tracking.TrackingEvent
import com.main.coreai.utils.NetworkUtil
import java.io.File

class AIGeneratorMainActivity : BaseActivity() {
    private lateinit var binding: ActivityAiGeneratorBinding
    private lateinit var styleAdapter: StyleAdapter
    private val viewModel: AIGeneratorMainViewModel by viewModels()
    private val aiGeneratorConfiguration = AIGeneratorConfiguration.shared
    /**
     * Read once, when the activity is created; a delegate set later is not seen here.
     */
    private var trackingEvent: TrackingEvent? = aiGeneratorConfiguration.getTrackingDelegate()
    /**
     * The last loaded styles, in adapter order; click positions index this list.
     */
    private var listStyle: List<StyleItemResponse> = listOf()

    companion object {
        // Seconds the last generation took; the result screen tracks it.
        var timeLoading: Long = 0
        // Caps the prompt input and is the denominator of the counter.
        private const val MAX_PROMPT = 500
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ai_generator)
        trackingEvent?.eventAiGenerateView()
        // setupUI creates styleAdapter, so it must run before setupListener attaches to it and
        // before the style observer uses it.
        setupUI()
        setupListener()
        // The host's prompt, image and style are used once, by the first main screen.
        binding.edtPrompt.setText(aiGeneratorConfiguration.getPromptContent())
        aiGeneratorConfiguration.setPromptContent(null)
        // An empty image path means none was given, and the picked photo stays as it is.
        aiGeneratorConfiguration.getImageData().takeIf { it.isNotEmpty() }?.let {
            PhotoManager.shared.savePhotoPicked(Photo().apply { picturePath = it })
            aiGeneratorConfiguration.setImageData(null)
        }
        viewModel.loadListStyleCompletion.observe(this) { list ->
            listStyle = list
            // A style given by the host is matched by id or name once the list arrives. If nothing
            // matches, no style is selected, but the data is still cleared.
            aiGeneratorConfiguration.getStyleData().takeIf { it.isNotEmpty() }?.let { data ->
                list.firstOrNull { it.id == data || it.name == data }?.let { PhotoManager.shared.saveStyleSelected(it) }
                aiGeneratorConfiguration.setStyleData(null)
            }
            styleAdapter.setData(ArrayList(list))
            // updateStyle marks the selection on the new style objects and reloads the adapter.
            updateStyle()
        }
        // No error callback is passed, so a failed load only shows loadStyles' toast and leaves
        // the style row as it was.
        viewModel.startFetchDataStyle(this)
        // On each event from AIObserver's createMoreSubject, the prompt and picked photo are
        // cleared; the subscription is added to bag.
        bag.add(AIObserver.shared.createMoreSubject().subscribe {
            binding.edtPrompt.setText("")
            deletePhoto()
        })
    }

    override fun onResume() {
        super.onResume()
        // Other screens change the picked photo and style, so both are redrawn on every return
        // here.
        updatePhoto()
        updateStyle()
    }

    private fun setupUI() {
        binding.tvNavTitle.text = aiGeneratorConfiguration.navTitle
        binding.tvPromptTitle.text = aiGeneratorConfiguration.getPromptTitle()
        binding.edtPrompt.hint = aiGeneratorConfiguration.getPromptHint()
        binding.tvStyleTitle.text = aiGeneratorConfiguration.getStyleTitle()
        binding.ctlGenerateAction.backgroundTintList = ContextCompat.getColorStateList(this, aiGeneratorConfiguration.getGenerateActionColor())
        binding.chooseImage.setColorFilter(ContextCompat.getColor(this, aiGeneratorConfiguration.getPickImageActionColor()))
        binding.imgGenerate.setImageResource(aiGeneratorConfiguration.getGenerateActionIcon())
        binding.tvGenerate.setTextColor(ContextCompat.getColor(this, aiGeneratorConfiguration.getGenerateActionTitleColor()))
        binding.imgDeleteImagePicked.setColorFilter(ContextCompat.getColor(this, aiGeneratorConfiguration.getDeleteUploadImageColor()))
        binding.imgEditImagePicked.setColorFilter(ContextCompat.getColor(this, aiGeneratorConfiguration.getEditUploadImageColor()))
        // The same flag also decides, in onGenerateClick, whether the reward step can run.
        binding.tvGenerateWatchAds.isVisible = aiGeneratorConfiguration.isShowGenerateActionWatchAds()
        // LengthFilter stops typing or pasting past MAX_PROMPT characters.
        binding.edtPrompt.filters = arrayOf(InputFilter.LengthFilter(MAX_PROMPT))
        styleAdapter = StyleAdapter(this)
        binding.rcvStyle.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rcvStyle.adapter = styleAdapter
        // The size string picks the shimmer: S is small, M is medium, and anything else is large.
        val nativeSize = aiGeneratorConfiguration.getHomeNativeSize()
        binding.nativeSize = nativeSize
        loadNativeAd(
            aiGeneratorConfiguration.homeNativeSmallId, aiGeneratorConfiguration.getHomeNativeLayout(), binding.frNativeAdsActivity,
            when (nativeSize) { "S" -> binding.shimmerContainerNativeSmall; "M" -> binding.shimmerContainerNativeMedium; else -> binding.shimmerContainerNativeLarge },
            binding.flAdplaceholderActivity
        )
        loadNativeAd(
            aiGeneratorConfiguration.homeNativeBottomSmallId, aiGeneratorConfiguration.homeNativeBottomSmallLayout,
            binding.frNativeBottomAdsActivity, binding.shimmerContainerNative2, binding.flAdplaceholderActivity2
        )
    }

    private fun setupListener() {
        binding.imgClose.setOnClickListener { finish() }
        binding.icSettings.setOnClickListener { openSettings() }
        // A null text counts as 0; for example, 12 characters shows 12/500.
        binding.edtPrompt.doAfterTextChanged { binding.tvPromptCount.text = "${it?.length ?: 0}/$MAX_PROMPT" }
        binding.ctlPickImage.setOnClickListener {
            // Marks the origin, so the selection screen returns here after a pick instead of
            // opening a crop.
            PhotoManager.shared.startSelectionFromScreen = OpenUISelectionFrom.AI_GENERATOR
            startActivity(Intent(this, AIGeneratorSelectionActivity::class.java))
        }
        binding.imgEditImagePicked.setOnClickListener {
            PhotoManager.shared.startCropFromScreen = OpenUICropFrom.AI_GENERATOR
            startActivity(Intent(this, AIGeneratorCropActivity::class.java))
        }
        binding.imgDeleteImagePicked.setOnClickListener { deletePhoto() }
        styleAdapter.setOnClickListener {
            // Only saves the style and marks the rows again; the list itself is not fetched again.
            PhotoManager.shared.saveStyleSelected(listStyle[it])
            updateStyle()
        }
        binding.icAllStyle.setOnClickListener { startActivity(Intent(this, AllStyleActivity::class.java)) }
        binding.ctlGenerateAction.setOnClickListener { onGenerateClick() }
    }

    private fun updatePhoto() {
        val photo = PhotoManager.shared.photoPicked
        binding.lnImagePicked.isVisible = photo != null
        binding.chooseImage.isVisible = photo == null
        // Glide takes the path string as it is, whether a file path or a URI string.
        if (photo != null) Glide.with(this).load(photo.picturePath).into(binding.imgImagePicked)
    }

    private fun deletePhoto() {
        // Empties the photo slot that updatePhoto reads, so the image picker shows again.
        PhotoManager.shared.savePhotoPicked(null)
        PhotoManager.shared.reset()
        updatePhoto()
    }

    private fun updateStyle() {
        // Compares by id, so a selection survives reloads that create new style objects; with no
        // selection, every row is cleared.
        listStyle.forEach { it.isSelected = it.id == PhotoManager.shared.styleSelected?.id }
        styleAdapter.reloadData()
    }

    private fun onGenerateClick() {
        // Trimmed, so a prompt of only spaces counts as empty.
        val prompt = binding.edtPrompt.text.toString().trim()
        val photo = PhotoManager.shared.photoPicked
        // Needs a prompt or a photo; either one alone is enough.
        if (prompt.isEmpty() && photo == null) return toast(R.string.try_to_make_prompt_by_uploading_your_own_image)
        if (!NetworkUtil.isNetworkAvailable(this)) return toast(R.string.generate_error_network)
        trackingEvent?.eventAiGenerateClick(bundle = bundleOf(
            "style" to (PhotoManager.shared.styleSelected?.name ?: "none"),
            "image_input" to (if (photo != null) "yes" else "no")
        ))
        // The reward step runs only when both flags are on; otherwise generation starts at once.
        if (!aiGeneratorConfiguration.isShowGenerateActionWatchAds() || !aiGeneratorConfiguration.isShowAdsGeneratorMainReward) {
            return generate(prompt, photo)
        }
        // lateinit lets the dialog's own callback refer to the dialog being built.
        lateinit var dialog: RewardDialog
        dialog = RewardDialog {
            dialog.dismiss()
            // The reward ad is fetched at tap time and shown at once. generate runs from
            // onNextAction, or after the failure is logged when the ad cannot show.
            val reward = AperoAd.getInstance().getRewardAd(this, aiGeneratorConfiguration.adsGeneratorMainReward)
            AperoAd.getInstance().forceShowRewardAd(this, reward, object : AperoAdCallback() {
                override fun onNextAction() = generate(prompt, photo)

                override fun onAdFailedToShow(adError: ApAdError?) {
                    trackingEvent?.eventAiGenerateAdLoadFailed(reason = adError?.message)
                    generate(prompt, photo)
                }
            })
        }
        dialog.show(supportFragmentManager, "")
    }

    private fun generate(prompt: String, photo: Photo?) {
        // Shared by a failed photo read and a failed request: hides the loader and shows the error
        // toast.
        val onError = {
            binding.lnLoading.visibility = View.GONE
            toast(R.string.error_generate)
        }
        // Reads the whole photo into memory; with no photo, bytes is null and only the prompt is
        // sent.
        val bytes = try {
            photo?.picturePath?.let { path -> contentResolver.openInputStream(photoUri(path))?.use { it.readBytes() } }
        } catch (e: Exception) {
            // A read failure stops here, before the loader shows or any request is sent.
            return onError()
        }
        binding.lnLoading.visibility = View.VISIBLE
        trackingEvent?.eventGenerateLoading()
        // elapsedRealtime is not affected by wall-clock changes. For example, 7400 ms elapsed
        // becomes 7 after integer division.
        val start = SystemClock.elapsedRealtime()
        // Without a photo, the ratio is always Free, whatever the last crop set.
        val ratio = if (photo != null) AIGeneratorCropActivity.ratioTitle else "Free"
        AIClient.generate(prompt, PhotoManager.shared.styleSelected?.id, bytes, ratio, { png ->
            timeLoading = (SystemClock.elapsedRealtime() - start) / 1000
            PhotoManager.shared.saveResultGenerated(png)
            binding.lnLoading.visibility = View.GONE
            // The result screen opens after the interstitial, or at once when there is none; this
            // screen stays open beneath it.
            showInterAd(aiGeneratorConfiguration.interGenId) { startActivity(Intent(this, LoadDoneActivity::class.java)) }
        }, { onError() })
    }
}

/**
 * Shows a short toast from a string resource id.
 */
internal fun Activity.toast(text: Int) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

// A picked photo is a file path or a URI string.
internal fun photoUri(path: String): Uri = if (path.contains("://")) Uri.parse(path) else Uri.fromFile(File(path))

/**
 * Starts an implicit intent whose action is the package name followed by .SETTINGS, limited to
 * this package.
 */
internal fun Activity.openSettings() = startActivity(Intent("$packageName.SETTINGS").setPackage(packageName))

// Runs next once: after the interstitial, or at once when there is none.
internal fun Activity.showInterAd(id: String?, next: () -> Unit) {
    // With no id or no network, the ad is skipped and next runs at once.
    if (id == null || !NetworkUtil.isNetworkAvailable(this)) return next()
    AperoAd.getInstance().getInterstitialAds(this, id, object : AperoAdCallback() {
        override fun onInterstitialLoad(interstitialAd: ApInterstitialAd?) {
            // The loaded ad is shown straight away; next runs from onNextAction.
            AperoAd.getInstance().forceShowInterstitial(this@showInterAd, interstitialAd, object : AperoAdCallback() {
                override fun onNextAction() = next()
            })
        }

        // A load failure still runs next, so the flow never waits on the ad.
        override fun onAdFailedToLoad(adError: ApAdError?) = next()
    })
}

/**
 * Fills placeholder with a native ad using layout, with shimmer shown while it loads. container is
 * hidden when there is no id, no layout or no network, or when the load fails.
 */
internal fun Activity.loadNativeAd(id: String?, layout: Int?, container: View, shimmer: ShimmerFrameLayout, placeholder: FrameLayout) {
    if (id == null || layout == null || !NetworkUtil.isNetworkAvailable(this)) {
        container.visibility = View.GONE
        return
    }
    AperoAd.getInstance().loadNativeAdResultCallback(this, id, layout, object : AperoAdCallback() {
        override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
            // The shimmer stops and hides, and the placeholder shows before the ad is put into it.
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
            placeholder.visibility = View.VISIBLE
            AperoAd.getInstance().populateNativeAdView(this@loadNativeAd, nativeAd, placeholder, shimmer)
        }

        override fun onAdFailedToLoad(adError: ApAdError?) {
            // Hides the whole container, so no empty ad space remains.
            container.visibility = View.GONE
        }
    })
}
