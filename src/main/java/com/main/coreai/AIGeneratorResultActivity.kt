/*
 * Shows the generated image and handles saving it, sharing it, regenerating it and moving to other
 * style screens, with ads placed in front of several of these actions. onCreate applies colors and
 * icons from the shared AIGeneratorConfiguration. setupUI then starts the ad loads, shows the
 * result bytes held by PhotoManager and builds the horizontal style list, and the view model fills
 * that list through callbacks. The result bytes are read once into imageByteArray, and both save
 * and share decode that copy on a worker thread. Interstitials preloaded in setupAdsInter are
 * reused when a button is tapped; if none is cached, one is loaded and shown on the spot, and
 * AppOpenManager resume handling stays disabled until the follow-up action runs.
 */
package com.main.coreai

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.LinearLayoutManager

import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.ads.wrapper.ApRewardAd
import com.ads.control.ads.wrapper.ApRewardItem
import com.bumptech.glide.Glide
import com.main.coreai.base.BaseActivity
import com.main.coreai.databinding.ActivityAiResultBinding
import com.main.coreai.dialog.NoteDialog
import com.main.coreai.manager.PhotoManager
import com.main.coreai.more.adapter.MoreStyleResultAdapter
import com.main.coreai.more.allstyle.AllStyleActivity
import com.main.coreai.network.action.response.StyleItemResponse
import com.main.coreai.observers.AIObserver
import com.main.coreai.tracking.TrackingEvent
import com.main.coreai.utils.FileUtil
import com.main.coreai.utils.NetworkUtil
import com.main.coreai.utils.SharePreferenceUtils
import com.main.coreai.widget.CustomSnackBar

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.io.File
import java.io.IOException
import java.io.OutputStream

class AIGeneratorResultActivity : BaseActivity() {
    private lateinit var aiGeneratorResultBinding: ActivityAiResultBinding
    private lateinit var styleAdapter: MoreStyleResultAdapter
    private val aiGeneratorConfiguration = AIGeneratorConfiguration.shared
    /**
     * Null when no tracking delegate is configured; every tracking call uses ?., so events are
     * then skipped.
     */
    private var trackingEvent: TrackingEvent? = AIGeneratorConfiguration.shared.getTrackingDelegate()

    /**
     * Encoded result read from PhotoManager in setupUI; while null, savePhoto and sharePhoto
     * return at once.
     */
    private var imageByteArray: ByteArray? = null
    /**
     * Only gates the success toast so it appears on the first save; later saves still write a new
     * image, without a toast.
     */
    private var isSavedImageResult = false
    /**
     * Set to true in setupUI after loadNative has been called, and to false in onDestroy;
     * onAdLoaded and onNativeAdFailed read it to decide whether views may be touched.
     */
    private var isViewCreated = false

    /**
     * Holds a native ad delivered while isViewCreated was false, for setupUI to bind.
     */
    private var nativeAd: ApNativeAd? = null
    private var mRewardedAd: ApRewardAd? = null
    private var mRewardRemoveWaterMark: ApRewardAd? = null
    /**
     * Filled by setupAdsInter from interPhotoId and used by the more-style button. None of these
     * three interstitial fields is reset after showing, so later taps pass the same object to
     * showInterAds.
     */
    private var mInterMoreStyle: ApInterstitialAd? = null
    /**
     * Filled from interPreviewStyleId and used when a style item is tapped.
     */
    private var mInterStyle: ApInterstitialAd? = null
    /**
     * Filled from interGenId and used by the create-more button.
     */
    private var mInterGenerateMore: ApInterstitialAd? = null

    private val viewModel: AIGeneratorResultViewModel by viewModels()
    /**
     * Reused on every makeUIAllStyle call; only the "screen" key is written, always with "result".
     */
    private val bundle = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns AppOpenManager resume handling on when this screen is created; the interstitial
        // flows below switch it off and back on around each ad.
        AppOpenManager.getInstance().enableAppResume()
        aiGeneratorResultBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_ai_result)
        // The order matters: setupUI runs setupStyle, which creates styleAdapter, and
        // setupViewModel registers completions that use styleAdapter, so the adapter must exist
        // before the fetch starts.
        setupConfiguration()
        setupUI()
        setupViewModel()
        setupListener()
    }

    private fun setupConfiguration() {
        // Every color and icon here is a resource id supplied by the configuration. getColor(id,
        // null) resolves it without a theme.
        aiGeneratorResultBinding.tvSave.setTextColor(resources.getColor(aiGeneratorConfiguration.getResultSaveButtonColor(), null))
        aiGeneratorResultBinding.ctlCreateMoreAction.backgroundTintList = ContextCompat.getColorStateList(this, aiGeneratorConfiguration.getCreateMoreActionColor())
        aiGeneratorResultBinding.ctlGenerateAction.backgroundTintList = ContextCompat.getColorStateList(this, aiGeneratorConfiguration.getResultRegenerateBorderColor())
        aiGeneratorResultBinding.tvRegenerate.setTextColor(resources.getColor(aiGeneratorConfiguration.getResultRegenerateContentColor(), null))
        aiGeneratorResultBinding.imgRegenerate.setImageDrawable(resources.getDrawable(aiGeneratorConfiguration.getResultRegenerateActionIcon(), null))
        // SRC_IN tints the regenerate icon with the same color used for the regenerate text.
        aiGeneratorResultBinding.imgRegenerate.setColorFilter(ContextCompat.getColor(this, aiGeneratorConfiguration.getResultRegenerateContentColor()), PorterDuff.Mode.SRC_IN)
        aiGeneratorResultBinding.tvReGenerateWatchAds.setTextColor(resources.getColor(aiGeneratorConfiguration.getResultRegenerateContentColor(), null))
        aiGeneratorResultBinding.tvReGenerateWatchAds.visibility = if (aiGeneratorConfiguration.isShowResultRegenerateActionWatchAd()) View.VISIBLE else View.GONE
    }

    private fun setupUI() {
        setupAdsReward()
        setupAdsRewardRemoveWaterMark()
        setupAdsInter()
        // Tracking bundle: the selected style name or "none", the loading time kept by
        // AIGeneratorMainActivity, and "yes"/"no" for whether a photo was picked.
        trackingEvent?.eventGenerateResult(bundle = bundleOf(
            "style" to (if (PhotoManager.shared.styleSelected != null) PhotoManager.shared.styleSelected!!.name else "none"),
            "loading_time" to AIGeneratorMainActivity.timeLoading,
            "image_input" to (if (PhotoManager.shared.isHavePhotoPicked()) "yes" else "no")
        ))
        // A native ad is requested only when all three hold: the configuration enables it, the
        // network is up, and a layout is configured. Otherwise the ad container is hidden for
        // good.
        if (aiGeneratorConfiguration.isShowResultNativeSmallBottom() && NetworkUtil.isNetworkAvailable(this) && aiGeneratorConfiguration.getResultNativeSmallBottomLayout() != null) {
            loadNative()
        } else {
            aiGeneratorResultBinding.frNativeAdsActivity.visibility = View.GONE
        }
        isViewCreated = true
        nativeAd?.let { addNativeAds(it) }
        imageByteArray = PhotoManager.shared.getResultByteGenerated()
        // Glide decodes the byte array asynchronously into imgResult, so the image may appear
        // after setupUI has returned.
        Glide.with(this)
            .load(imageByteArray)
            .into(aiGeneratorResultBinding.imgResult)
        setupStyle()
        showSnackBar()
        // Runs only while the stored count is 0. The count is set to 1 right away rather than when
        // the dialog closes, so the note appears at most once. After the 4000 ms delay it waits
        // until the screen is resumed, and it is dropped if the screen is destroyed first.
        if (SharePreferenceUtils(this).getCount(this) == 0) {
            lifecycleScope.launch {
                delay(4000)
                withResumed {
                    // Closing the note opens AllStyleActivity through makeUIAllStyle.
                    val dialog = NoteDialog {
                        makeUIAllStyle()
                    }
                    dialog.show(supportFragmentManager, "")
                }
            }
            SharePreferenceUtils(this).setCount(this, 1)
        }
    }

    private fun setupListener() {
        aiGeneratorResultBinding.imgClose.setOnClickListener {
            // Starts a new AIGeneratorMainActivity and finishes this screen.
            makeUIMain()
        }
        aiGeneratorResultBinding.ctlCreateMoreAction.setOnClickListener {
            trackingEvent?.eventCreateModelStyle()
            // A cached mInterGenerateMore from setupAdsInter is shown if present; otherwise an ad
            // is loaded by interGenerateMoreId. If that id is null, the tap only sends the
            // tracking event.
            if (aiGeneratorConfiguration.isShowInterGenerateMore() && NetworkUtil.isNetworkAvailable(this)) {
                val interGenId = aiGeneratorConfiguration.interGenerateMoreId
                if (interGenId != null) {
                    // Resume handling stays disabled until the follow-up lambda runs and
                    // re-enables it before navigating.
                    AppOpenManager.getInstance().disableAppResume()
                    val currentAd = mInterGenerateMore
                    if (currentAd == null) {
                        loadAndShowInterAds(interGenId) {
                            AppOpenManager.getInstance().enableAppResume()
                            makeUIAllStyle()
                        }
                    } else {
                        showInterAds(currentAd) {
                            AppOpenManager.getInstance().enableAppResume()
                            makeUIAllStyle()
                        }
                    }
                }
            } else {
                makeUIAllStyle()
            }
        }
        aiGeneratorResultBinding.ctlGenerateAction.setOnClickListener {
            // Every branch of showAdsReward ends this screen, either at once or after the reward
            // ad.
            showAdsReward()
        }
        aiGeneratorResultBinding.tvSave.setOnClickListener {
            // savePhoto returns as soon as its worker thread has started, so this event is sent
            // before the image is written.
            savePhoto()
            trackingEvent?.eventSaveResult()
        }
        aiGeneratorResultBinding.imgShareInstagram.setOnClickListener {
            // A package name sends the image straight to that app; if the app is missing, a toast
            // is shown instead.
            sharePhoto(application = "com.instagram.android")
        }
        aiGeneratorResultBinding.imgShareFacebook.setOnClickListener {
            sharePhoto(application = "com.facebook.katana")
        }
        aiGeneratorResultBinding.imgShareMore.setOnClickListener {
            // The empty string selects the system chooser in sharingToSocialMedia.
            sharePhoto("")
        }
        aiGeneratorResultBinding.icAdsReward.setOnClickListener {
            trackingEvent?.eventRemoveWaterMark()
            showAdsRewardHideIcon()
        }
        aiGeneratorResultBinding.txtReward.setOnClickListener {
            // Forwards to icAdsReward so that both views run the same reward flow and tracking
            // event.
            aiGeneratorResultBinding.icAdsReward.performClick()
        }
        aiGeneratorResultBinding.imgMoreStyle.setOnClickListener {
            trackingEvent?.eventViewModelStyle()
            // Same pattern as create-more, using mInterMoreStyle or getInterMoreStyleId and then
            // opening the preview-style screen.
            if (aiGeneratorConfiguration.isShowInterMoreStyle() && NetworkUtil.isNetworkAvailable(this)) {
                val interId = aiGeneratorConfiguration.getInterMoreStyleId()
                if (interId != null) {
                    AppOpenManager.getInstance().disableAppResume()
                    val currentAd = mInterMoreStyle
                    if (currentAd == null) {
                        loadAndShowInterAds(interId) {
                            AppOpenManager.getInstance().enableAppResume()
                            makeUIPreviewStyle()
                        }
                    } else {
                        showInterAds(currentAd) {
                            AppOpenManager.getInstance().enableAppResume()
                            makeUIPreviewStyle()
                        }
                    }
                }
            } else {
                makeUIPreviewStyle()
            }
        }
    }

    private fun setupStyle() {
        styleAdapter = MoreStyleResultAdapter(this)
        // A tapped style is tracked and then passed to showAdsInterPickStyle, which may show an
        // interstitial before applying it.
        styleAdapter.setOnClickListener {
            trackingEvent?.eventClickStyle()
            showAdsInterPickStyle(it)
        }
        aiGeneratorResultBinding.rcvStyle.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        aiGeneratorResultBinding.rcvStyle.adapter = styleAdapter
    }

    private fun setupViewModel() {
        // The load completion replaces the adapter's data; the select completion only redraws the
        // current data.
        viewModel.setLoadListStyleCompletion {
            styleAdapter.setData(it)
        }
        viewModel.setSelectStyleCompletion {
            styleAdapter.reloadData()
        }
        // Started after both completions are registered, so results delivered right away are not
        // missed.
        viewModel.startFetchDataStyle(this)
    }

    private fun showSnackBar() {
        // Anchored on the activity's content root and shown for 3000 ms.
        CustomSnackBar.make(
            findViewById(android.R.id.content),
            getString(R.string.generate_success)
        ).setDuration(3000).show()
    }

    //Save photo
    private fun savePhoto() {
        if (imageByteArray == null) return
        // Below API 29 the file goes to shared storage, which needs the permission first. The user
        // taps save again after granting it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            return
        }

        // Hides the reward icon before capture so it is not drawn into the bitmap taken from
        // imgResultContainer. Its visibility is restored on the main thread once the bitmap exists.
        val iconVisibility = aiGeneratorResultBinding.icAdsReward.visibility
        aiGeneratorResultBinding.icAdsReward.visibility = View.GONE

        Thread {
            // While txtReward is visible, the whole container is rendered, so what it shows on top
            // of the image, txtReward included, ends up in the saved bitmap. Once the reward has
            // hidden txtReward, the raw result is decoded instead. Glide's submit().get() blocks,
            // which is one reason this runs off the main thread.
            val bitmap = if (aiGeneratorResultBinding.txtReward.visibility != View.VISIBLE) {
                Glide.with(this)
                    .asBitmap()
                    .load(imageByteArray)
                    .submit()
                    .get()
            } else {
                getBitmapFromView(aiGeneratorResultBinding.imgResultContainer)
            }

            // View properties are changed on the main thread, so the icon restore is posted there.
            // It runs after capture and possibly before the file is written.
            android.os.Handler(android.os.Looper.getMainLooper()).post {
                aiGeneratorResultBinding.icAdsReward.visibility = iconVisibility
            }

            // The gallery write also runs on this worker thread.
            saveImageToGallery(bitmap, this, "AI")
        }.start()
        // The toast is shown right after the thread starts, not when the write finishes.
        if (!isSavedImageResult) {
            Toast.makeText(this, R.string.save_image_generated_success, Toast.LENGTH_LONG).show()
            isSavedImageResult = true
        }
    }

    /**
     * Draws the view's background, or fills white when it has none, and then the view itself at
     * its current laid-out size. A view with zero width or height makes createBitmap throw.
     * ARGB_8888 uses 4 bytes per pixel, so a 1080×1080 view takes about 4.7 MB.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = view.background
        if (background != null) {
            background.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }

    /**
     * On API 29+ the image becomes a MediaStore row under Pictures/<folderName>, for example
     * "Pictures/AI". Below that, it is written as a file in <external storage>/<folderName> named
     * with the current epoch milliseconds plus ".png", and a row pointing to that path through
     * DATA is inserted so galleries list it.
     */
    private fun saveImageToGallery(bitmap: Bitmap, context: Context, folderName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = contentValues()
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/$folderName")
            // On API 29+ the row stays pending while bytes are written, so other apps do not see a
            // half-written image. The update below clears the flag once the bytes are written; a
            // failed write removes the row.
            values.put(MediaStore.Images.Media.IS_PENDING, true)
            val uri: Uri? = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                if (saveImageToStream(bitmap, context.contentResolver.openOutputStream(uri))) {
                    values.put(MediaStore.Images.Media.IS_PENDING, false)
                    // The whole value set is sent again, now with IS_PENDING false, which
                    // publishes the finished image.
                    context.contentResolver.update(uri, values, null, null)
                } else {
                    context.contentResolver.delete(uri, null, null)
                }
            }
        } else {
            val directory = File(Environment.getExternalStorageDirectory().toString() + File.separator + folderName)
            if (!directory.exists()) {
                // mkdirs also creates any missing parent directories; its result is not checked.
                directory.mkdirs()
            }
            val fileName = System.currentTimeMillis().toString() + ".png"
            val file = File(directory, fileName)
            saveImageToStream(bitmap, file.outputStream())
            val values = contentValues()
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
    }

    /**
     * DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, matching these MediaStore
     * columns. For example, 12,345 ms gives DATE_ADDED 12 and DATE_TAKEN 12345.
     */
    private fun contentValues(): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        values.put(
            MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000
        )
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        return values
    }

    // Returns whether the image was written.
    private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?): Boolean {
        // A null stream, which openOutputStream may return, counts as a failed write.
        if (outputStream != null) {
            try {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    //Share photo
    private fun sharePhoto(application: String) {
        if (imageByteArray == null) return
        Thread {
            val bitmap = Glide.with(this)
                .asBitmap()
                .load(imageByteArray)
                .submit()
                .get()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) shareImageAPI29(bitmap, application) else shareImageAPI28(bitmap, application)
        }.start()
    }

    private fun checkAppInstall(application: String): Boolean {
        return try {
            // Presence is tested by asking for the package's info; NameNotFoundException means it
            // is not available to this app.
            packageManager.getPackageInfo(application, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun sharingToSocialMedia(application: String, uri: Uri) {
        if (application.isEmpty()) {
            shareImage(uri)
            return
        }
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.type = "image/*"
        share.putExtra(Intent.EXTRA_STREAM, uri)
        if (checkAppInstall(application)) {
            // setPackage limits the intent to that one app, so no chooser is shown.
            share.setPackage(application)
            startActivity(share)
        } else {
            // This method runs on sharePhoto's worker thread, so the toast is posted to the UI
            // thread.
            runOnUiThread {
                Toast.makeText(
                    applicationContext, R.string.app_not_install, Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun shareImage(uri: Uri) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "image/*"
        // Wraps the send intent in a chooser titled "Share".
        startActivity(Intent.createChooser(shareIntent, "Share"))
    }

    private fun shareImageAPI28(bitmap: Bitmap, application: String) {
        val uri = createUriAPI28(bitmap)
        if (uri != null) sharingToSocialMedia(application, uri)
    }

    private fun createUriAPI28(bitmap: Bitmap): Uri? {
        // Without the storage permission, the request is made and null is returned, so nothing is
        // shared; the user has to tap share again after granting it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            return null
        }
        val file = FileUtil.createFileImageShare(bitmap)
        if (!file.exists()) return null
        val authority = "$packageName.provider"
        // The authority is "<package>.provider"; getUriForFile needs a FileProvider declared with
        // that exact authority, and the returned content URI lets the receiving app read the file.
        return FileProvider.getUriForFile(this, authority, file)
    }

    private fun shareImageAPI29(bitmap: Bitmap, application: String) {
        // Each share inserts a new row named "AIImageShare" under DCIM; these rows are not deleted
        // after sharing.
        val uri = createUriAPI29(this, bitmap, Bitmap.CompressFormat.PNG, "image/png", "AIImageShare")
        if (uri != null) sharingToSocialMedia(application, uri)
    }

    private fun createUriAPI29(
        context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat, mimeType: String, displayName: String
    ): Uri? {
        var uri: Uri? = null
        return try {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            }
            val resolver = context.contentResolver
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri == null) return null
            // use closes the stream even if compress throws.
            resolver.openOutputStream(uri)?.use { outputStream -> bitmap.compress(format, 95, outputStream) }
            uri
        } catch (e: IOException) {
            // If writing fails, the inserted MediaStore row is removed so no empty image entry is
            // left behind, and nothing is shared.
            if (uri != null) context.contentResolver.delete(uri, null, null)
            null
        }
    }

    //Ads Reward
    private fun setupAdsReward() {
        if (aiGeneratorConfiguration.isShowAdsRewardRegenerate() && NetworkUtil.isNetworkAvailable(this)) {
            // Stores the reward ad object from the ad library for the regenerate button; nothing
            // is stored when regeneration ads are off or the device is offline.
            mRewardedAd = AperoAd.getInstance().getRewardAd(this, aiGeneratorConfiguration.getRewardRegenerateId())
        }
    }

    private fun showAdsReward() {
        // When regeneration ads are off, the device is offline, or no reward object exists, the
        // screen just closes.
        if (!aiGeneratorConfiguration.isShowAdsRewardRegenerate() || !NetworkUtil.isNetworkAvailable(this) || mRewardedAd == null) {
            finish()
            return
        }
        AperoAd.getInstance().forceShowRewardAd(this, mRewardedAd, object : AperoAdCallback() {
                override fun onUserEarnedReward(rewardItem: ApRewardItem) {
                    super.onUserEarnedReward(rewardItem)
                    // Earning the reward only prepares a fresh reward ad; closing the screen is
                    // left to onNextAction.
                    setupAdsReward()
                }

                override fun onNextAction() {
                    super.onNextAction()
                    finish()
                }

                override fun onAdFailedToShow(adError: ApAdError?) {
                    super.onAdFailedToShow(adError)
                    finish()
                }
            })
    }

    private fun setupAdsRewardRemoveWaterMark() {
        // Icon visibility follows the configuration alone, while the ad is fetched only when
        // online, so an offline device can show the icon with no ad behind it.
        if (aiGeneratorConfiguration.isShowAdsRewardWatermark()) {
            aiGeneratorResultBinding.icAdsReward.visibility = View.VISIBLE
        } else {
            aiGeneratorResultBinding.icAdsReward.visibility = View.GONE
        }
        if (aiGeneratorConfiguration.isShowAdsRewardWatermark() && NetworkUtil.isNetworkAvailable(this)) {
            mRewardRemoveWaterMark = AperoAd.getInstance().getRewardAd(this, aiGeneratorConfiguration.getResultRewardRemoveWaterMarkId())
        }
    }

    /**
     * Case by case: with an ad object that is not ready yet, a toast is shown and a new one is
     * requested. A ready ad is shown. When offline, or without an ad object, the toast and reload
     * happen only if the object is null or not ready. Otherwise the tap does nothing.
     */
    private fun showAdsRewardHideIcon() {
        if (aiGeneratorConfiguration.isShowAdsRewardWatermark() && NetworkUtil.isNetworkAvailable(this) && mRewardRemoveWaterMark != null) {
            if (!mRewardRemoveWaterMark!!.isReady) {
                Toast.makeText(this, getString(R.string.advertisement_is), Toast.LENGTH_SHORT).show()
                setupAdsRewardRemoveWaterMark()
                return
            }
            AperoAd.getInstance().forceShowRewardAd(this, mRewardRemoveWaterMark, object : AperoAdCallback() {
                // Kept per callback object, so every show starts with no reward earned.
                private var isRewardEarned = false

                override fun onUserEarnedReward(rewardItem: ApRewardItem) {
                    super.onUserEarnedReward(rewardItem)
                    isRewardEarned = true
                    setupAdsRewardRemoveWaterMark()
                    // Hides the watermark as soon as the reward is earned and prepares another ad
                    // for later use.
                    hideIconWaterMark()
                }

                // Closing the ad before the reward is earned keeps the watermark.
                override fun onAdClosed() {
                    super.onAdClosed()
                    if (isRewardEarned) hideIconWaterMark()
                }
            })
            return
        }
        if (aiGeneratorConfiguration.isShowAdsRewardWatermark() && (mRewardRemoveWaterMark == null || !mRewardRemoveWaterMark!!.isReady)) {
            Toast.makeText(this, getString(R.string.advertisement_is), Toast.LENGTH_SHORT).show()
            setupAdsRewardRemoveWaterMark()
        }
    }

    /**
     * Hiding txtReward also switches savePhoto to saving the raw result instead of capturing the
     * container.
     */
    private fun hideIconWaterMark() {
        aiGeneratorResultBinding.icAdsReward.visibility = View.GONE
        aiGeneratorResultBinding.txtReward.visibility = View.GONE
    }

    //Ads Native
    private fun loadNative() {
        // The medium native layout is the fallback used if the configured layout is null.
        AperoAd.getInstance().loadNativeAdResultCallback(this, aiGeneratorConfiguration.resultNativeSmallBottomId, (aiGeneratorConfiguration.getResultNativeSmallBottomLayout()
            ?: R.layout.layout_custom_native_medium), object : AperoAdCallback() {
                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    onAdLoaded(nativeAd)
                }

                override fun onAdFailedToLoad(adError: ApAdError?) {
                    onNativeAdFailed()
                }
            })
    }

    fun onAdLoaded(nativeAd: ApNativeAd) {
        // setupUI sets isViewCreated only after calling loadNative. An ad that arrives before that
        // is kept in nativeAd and bound to views once setupUI sets it.
        if (isViewCreated) {
            addNativeAds(nativeAd)
        } else {
            this.nativeAd = nativeAd
        }
    }

    fun onNativeAdFailed() {
        // Views are changed only while isViewCreated is true; otherwise a failure has no effect
        // here.
        if (isViewCreated) {
            removeNativeAds()
        }
    }

    private fun addNativeAds(ad: ApNativeAd) {
        // Ends the loading shimmer and reveals the placeholder that the ad library fills with the
        // native ad views.
        aiGeneratorResultBinding.shimmerContainerNative1.stopShimmer()
        aiGeneratorResultBinding.shimmerContainerNative1.visibility = View.GONE
        aiGeneratorResultBinding.flAdplaceholderActivity.visibility = View.VISIBLE
        AperoAd.getInstance().populateNativeAdView(
            this,
            ad,
            aiGeneratorResultBinding.flAdplaceholderActivity,
            aiGeneratorResultBinding.shimmerContainerNative1
        )
    }

    private fun removeNativeAds() {
        // Hides both the shimmer and the placeholder, leaving no ad area.
        aiGeneratorResultBinding.shimmerContainerNative1.stopShimmer()
        aiGeneratorResultBinding.shimmerContainerNative1.visibility = View.GONE
        aiGeneratorResultBinding.flAdplaceholderActivity.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, late native callbacks no longer touch views: a loaded ad is only stored, and
        // a failure is ignored.
        isViewCreated = false
    }

    private fun showAdsInterPickStyle(item: StyleItemResponse) {
        // Same interstitial pattern for a style tap: the cached mInterStyle, or else a fresh load
        // by interMoreOneId. When the id is null, the tap does nothing further.
        if (aiGeneratorConfiguration.isShowInterOneStyle() && NetworkUtil.isNetworkAvailable(this)) {
            val interOneId = aiGeneratorConfiguration.interMoreOneId
            if (interOneId != null) {
                AppOpenManager.getInstance().disableAppResume()
                val currentAd = mInterStyle
                if (currentAd == null) {
                    loadAndShowInterAds(interOneId) {
                        AppOpenManager.getInstance().enableAppResume()
                        makeUICreateMore(item)
                    }
                } else {
                    showInterAds(currentAd) {
                        AppOpenManager.getInstance().enableAppResume()
                        makeUICreateMore(item)
                    }
                }
            }
        } else {
            makeUICreateMore(item)
        }
    }

    /**
     * Clears PhotoManager's cache, records the tapped style and closes this screen without
     * starting another one.
     */
    private fun makeUICreateMore(style: StyleItemResponse) {
        PhotoManager.shared.clearCache()
        PhotoManager.shared.saveStyleSelected(style)
        finish()
    }

    /**
     * Clears the picked photo, emits on the create-more subject, then opens the main screen and
     * closes this one.
     */
    private fun makeUICreateMore() {
        PhotoManager.shared.savePhotoPicked(null)
        AIObserver.shared.createMoreSubject().onNext(Unit)
        startActivity(Intent(this, AIGeneratorMainActivity::class.java))
        finish()
    }

    private fun makeUIMain() {
        startActivity(Intent(this, AIGeneratorMainActivity::class.java))
        finish()
    }

    /**
     * Opens AllStyleActivity with screen="result" and leaves this screen on the back stack.
     */
    internal fun makeUIAllStyle() {
        PhotoManager.shared.clearCache()
        val intent = Intent(this, AllStyleActivity::class.java)
        bundle.putString("screen", "result")
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Also clears the cache first and keeps this screen open beneath the preview screen.
     */
    internal fun makeUIPreviewStyle() {
        PhotoManager.shared.clearCache()
        startActivity(Intent(this, AIGeneratorPreviewStyleActivity::class.java))
    }

    /**
     * nextAction runs in every outcome: right away when offline, when loading fails, or after the
     * shown ad calls onNextAction. The loaded ad is not stored in any field, so each call loads
     * again.
     */
    private fun loadAndShowInterAds(adId: String, nextAction: () -> Unit) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            AperoAd.getInstance().getInterstitialAds(this, adId, object : AperoAdCallback() {
                override fun onInterstitialLoad(interstitialAd: ApInterstitialAd) {
                    super.onInterstitialLoad(interstitialAd)
                    AperoAd.getInstance().forceShowInterstitial(this@AIGeneratorResultActivity, interstitialAd, object : AperoAdCallback() {
                        override fun onNextAction() {
                            super.onNextAction()
                            nextAction()
                        }
                    }, true)
                }

                override fun onAdFailedToLoad(adError: ApAdError?) {
                    nextAction()
                }
            })
        } else {
            nextAction()
        }
    }

    /**
     * Starts up to three independent preloads, each only when online, enabled and given a non-null
     * id. The fields are filled later, from the load callbacks.
     */
    private fun setupAdsInter() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (aiGeneratorConfiguration.isShowInterPhoto()) {
                aiGeneratorConfiguration.interPhotoId?.let { id ->
                    loadInterAds(id) { ad ->
                        mInterMoreStyle = ad
                    }
                }
            }
            if (aiGeneratorConfiguration.isShowInterPreviewStyle()) {
                aiGeneratorConfiguration.interPreviewStyleId?.let { id ->
                    loadInterAds(id) { ad ->
                        mInterStyle = ad
                    }
                }
            }
            if (aiGeneratorConfiguration.isShowInterGen()) {
                aiGeneratorConfiguration.interGenId?.let { id ->
                    loadInterAds(id) { ad ->
                        mInterGenerateMore = ad
                    }
                }
            }
        }
    }

    /**
     * There is no failure handler, so on a failed load the field stays null and the matching
     * button loads an ad on demand.
     */
    private fun loadInterAds(adId: String, onAdLoaded: (ApInterstitialAd) -> Unit) {
        AperoAd.getInstance().getInterstitialAds(this, adId, object : AperoAdCallback() {
            override fun onInterstitialLoad(interstitialAd: ApInterstitialAd) {
                super.onInterstitialLoad(interstitialAd)
                onAdLoaded(interstitialAd)
            }
        })
    }

    /**
     * nextAction is optional; with null, the ad is shown and nothing follows.
     */
    private fun showInterAds(interAd: ApInterstitialAd, nextAction: (() -> Unit)? = null) {
        AperoAd.getInstance().forceShowInterstitial(this, interAd, object : AperoAdCallback() {
            override fun onNextAction() {
                super.onNextAction()
                nextAction?.invoke()
            }
        }, true)
    }

    companion object {
        private var dem = 0
    }
}
