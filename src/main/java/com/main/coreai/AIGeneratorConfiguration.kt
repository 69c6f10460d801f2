/*
 * Holds one shared, in-memory set of settings for the AI generator screens: ad unit IDs and
 * layouts, tracking, texts, colors, icons and the current prompt, image and style data. Callers
 * write values through setters or public properties and screens read them back through getters.
 * Each isShow method reports whether an ad is enabled by checking only that its ID is non-null.
 * Getters that have a default return it whenever the stored value is null, and text defaults are
 * read as string resources through a Context held by a weak reference. Call setContext before
 * setting locale or reading texts, or the language change and resource lookups are skipped.
 */
package com.main.coreai

import android.content.Context
import android.graphics.drawable.Drawable
import com.main.coreai.model.StyleModel
import com.main.coreai.tracking.TrackingEvent
import com.main.coreai.utils.LanguageUtils
import java.lang.ref.WeakReference

/**
 * Fields and accessors do no locking, so they are meant to be written during setup and read from
 * the UI afterwards.
 */
class AIGeneratorConfiguration
{

    // Static instance để truy cập trực tiếp thông qua AIGeneratorConfiguration.shared
    companion object {
        /**
         * One instance is created when the companion object is first loaded, and callers share its
         * state through it. The constructor stays public, so a separate instance made with
         * AIGeneratorConfiguration() keeps its own values, not these.
         */
        val shared = AIGeneratorConfiguration()
    }
    // The setter always stores the value but calls LanguageUtils.changeLang only while a Context
    // is set and not yet collected. Setting "vi" before setContext keeps "vi" here without
    // applying it, and setContext does not apply it later.
    var locale: String = "en"
        set(value) {
            field = value
            context?.get()?.let { LanguageUtils.changeLang(value, it) }
        }

    var appName: String = ""
    // A non-null ID turns the main reward ad on, even an empty string. Assigning null turns it off
    // again.
    var adsGeneratorMainReward: String? = null
    val isShowAdsGeneratorMainReward: Boolean
        get() = adsGeneratorMainReward != null

    // Defaults to false and is only stored and returned here; nothing in this class hides the bar.
    private var isHideSystemNavigationBar: Boolean = false
    fun setStateHideSystemNavigationBar(isHidden: Boolean) {
        isHideSystemNavigationBar = isHidden
    }
    fun getStateHideSystemNavigationBar(): Boolean {
        return isHideSystemNavigationBar
    }
    // Starts as true, so a release build must call setMode(false) to leave debug mode. The private
    // setter makes setMode the only way to change it.
    var isDebug: Boolean = true
        private set

    private var styleListModel: ArrayList<StyleModel> = arrayListOf()

    // Mode
    fun setMode(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    var navTitle: String = "AI GENERATOR"

    // MARK: - Tracking delegate
    private var trackingDelegate: TrackingEvent? = null
    // A later call replaces the earlier delegate. getTrackingDelegate returns null until the first
    // call, so callers must handle null.
    fun setTrackingDelegate(delegate: TrackingEvent) {
        this.trackingDelegate = delegate
    }
    fun getTrackingDelegate(): TrackingEvent? {
        return trackingDelegate
    }

    // isShowNativeFirstStyle looks only at the ID; the layout may stay null even when the ad is
    // shown.
    var nativeFirstStyleId: String? = null
    var nativeFirstStyleLayout: Int? = null
    var bannerCollapseFirstStyleId: String? = null

    var allStyleNativeSmallId: String? = null
    private var allStyleNativeLayout: Int? = null
    // Stored under the name allStyleNativeLayout; there is no default layout, so the getter
    // returns null until it is set.
    fun setAllStyleNativeSmallLayout(layoutId: Int?) {
        allStyleNativeLayout = layoutId
    }
    fun getAllStyleNativeSmallLayout(): Int? {
        return allStyleNativeLayout
    }
    private var collapBannerAllStyleId: String? = null
    // This ID drives isShowCollapBannerAllStyle. Passing null turns that banner off.
    fun setResultCollapBannerAllStyleId(id: String?) {
        collapBannerAllStyleId = id
    }
    fun getResultCollapBannerAllStyleId(): String? {
        return collapBannerAllStyleId
    }

    private var collapBannerFirstStyleStyle: String? = null
    private var collapBannerAllStyleStyle: String? = null

    var nativePhoto2Floor: String? = null
    var nativePhoto2FloorId: String? = null
    var nativeStyle2Floor: String? = null
    var nativeStyle2FloorId: String? = null

    var previewStyleNativeId: String? = null
    var previewStyleNativeLayout: Int? = null
    var previewStyleNativeType: String? = null

    // Inter
    var interGenId: String? = null
    // Writes interMoreStyleId, which is declared further down. A non-null value makes
    // isShowInterMoreStyle return true.
    fun setInterMoreStyleId(id: String?) {
        interMoreStyleId = id
    }
    fun getInterMoreStyleId(): String? {
        return interMoreStyleId
    }
    // Has no public property, so it is set only through setInterResultId. Its null state is what
    // isShowInterResult checks.
    private var interResultId: String? = null
    fun setInterResultId(id: String?) {
        interResultId = id
    }
    fun getInterResultId(): String? {
        return interResultId
    }
    private var interMoreStyleId: String? = null
    var interPreviewStyleId: String? = null
    var interPhotoId: String? = null
    var interGenerateMoreId: String? = null
    var interMoreOneId: String? = null
    // Home
    var homeNativeSmallId: String? = null
    // Home layout and size values are stored apart from homeNativeSmallId and read through
    // getHomeNativeLayout and getHomeNativeSize. They are null by default and have no fallback.
    private var homeNativeSmallLayout: Int? = null
    private var homeNativeBottomSize: String? = null
    var homeNativeBottomSmallId: String? = null
    var homeNativeBottomSmallLayout: Int? = null
    // Read and written only through the LoadDoneNativeSmallBottomLayout accessors, so it is set
    // separately from loadDoneNativeSmallBottomId.
    private var loadDoneSmallBottomLayout: Int? = null
    // ResultHome
    var resultBannerHomeId: String? = null
    var resultNativeSmallBottomId: String? = null
    private var resultNativeSmallBottomLayout: Int? = null
    var loadDoneNativeSmallBottomId: String? = null
    var resultCollapBannerHomeId: String? = null
    private var resultCollapBannerHomeStyle: String? = null
    // The three reward IDs are set through setRewardWatermarkId, setRewardStyleId and
    // setRewardRegenerateId. A non-null ID enables the matching isShowAdsReward check.
    private var resultRewardWatermarkId: String? = null
    private var resultRewardStyleId: String? = null
    private var resultRewardRegenerateId: String? = null
    // The current prompt, image and style payloads. Their getters turn null into "", so callers
    // cannot tell an unset value from an empty one.
    private var promptContent: String? = null
    private var imageData: String? = null
    private var styleData: String? = null
    // MARK: - Result Setting
    private var resultShowCreateMoreActionIcon = false
    private var resultCreateMoreActionIcon: Int? = null
    private var resultRegenerateActionIcon: Int? = null
    private var resultRegenerateBorderColor: Int? = null
    private var resultRegenerateContentColor: Int? = null
    private var resultSaveButtonColor: Int? = null
    private var resultCreateMoreTitleColor: Int? = null
    private var resultRegenerateActionWatchAd: Boolean = false
    // MARK: - selection setting
    private var selectionIconPhotoUnselect: Int? = null
    private var selectionIconPhotoSelected: Int? = null
    var selectionNativeId: String? = null
    var selectionNativeLayout: Int? = null

    // MARK: - observer
    private var context: WeakReference<Context>? = null

    // MARK: - Prompt Setting
    private var promptTitle: String? = null
    private var promptHint: String? = null
    private var promptColor: Int? = null
    // MARK: - Picker Setting
    private var uploadImageTitle: String? = null
    // Unlike the picker texts and colors, this icon has no fallback and stays null until assigned.
    var uploadImageIcon: Drawable? = null
    private var uploadImageHint: String? = null
    private var deleteUploadImageColor: Int? = null
    private var editUploadImageColor: Int? = null

    // MARK: - Style Setting
    private var styleTitle: String? = null
    private var styleBorderColor: Int? = null

    // MARK: - Create action setting
    private var generateActionColor: Int? = null
    private var generateActionIcon: Int? = null
    private var generateActionTitle: String? = null
    private var generateActionTitleColor: Int? = null
    private var pickImageActionColor: Int? = null
    private var createMoreActionColor: Int? = null
    private var generateActionWatchAdShow: Boolean = false

    // Replaces any earlier Context. It does not reapply the stored locale, so set locale again
    // afterwards if the language must change now.
    fun setContext(context: Context) {
        this.context = WeakReference(context)
    }

    // Only null counts as off. An empty string such as setInterResultId("") still makes this
    // return true.
    fun isShowInterResult(): Boolean {
        return interResultId != null
    }

    fun isShowInterMoreStyle(): Boolean {
        return interMoreStyleId != null
    }

    fun isShowInterGenerateMore(): Boolean {
        return interGenerateMoreId != null
    }

    fun isShowInterOneStyle(): Boolean {
        return interMoreOneId != null
    }

    fun setPromptTitle(value: String?) {
        promptTitle = value
    }

    // Resolves in order: custom title, then R.string.prompt from the live Context, then "". With
    // no title and no Context it returns "".
    fun getPromptTitle(): String {
        return promptTitle ?: context?.get()?.getString(R.string.prompt) ?: ""
    }

    fun setPromptHint(value: String?) {
        promptHint = value
    }

    // Same order as getPromptTitle, using R.string.generator_prompt_hint as the resource fallback.
    fun getPromptHint(): String {
        return promptHint ?: context?.get()?.getString(R.string.generator_prompt_hint) ?: ""
    }

    fun setPromptColor(promptColor: Int?) {
        this.promptColor = promptColor
    }

    // Unlike the other color getters, this one has no default, so callers must handle null.
    fun getPromptColor(): Int? {
        return this.promptColor
    }

    fun setUploadImageTitle(value: String?) {
        uploadImageTitle = value
    }

    // Falls back to R.string.generator_image, and to "" when no Context is available.
    fun getUploadImageTitle(): String {
        return uploadImageTitle ?: context?.get()?.getString(R.string.generator_image) ?: ""
    }

    fun setUploadImageHint(value: String?) {
        uploadImageHint = value
    }

    fun getUploadImageHint(): String {
        return uploadImageHint ?: context?.get()?.getString(R.string.generator_image_hint) ?: ""
    }

    fun setDeleteUploadImageColor(deleteUploadImageColor: Int?) {
        this.deleteUploadImageColor = deleteUploadImageColor
    }

    // The default is a color resource ID, not an ARGB value. A value stored here is returned
    // as-is, so callers should pass the same kind of value as the default.
    fun getDeleteUploadImageColor(): Int {
        return this.deleteUploadImageColor ?: R.color.color_FE2C55
    }

    fun setEditUploadImageColor(editUploadImageColor: Int?) {
        this.editUploadImageColor = editUploadImageColor
    }

    fun getEditUploadImageColor(): Int {
        return this.editUploadImageColor ?: R.color.color_FFFFFF
    }

    fun setStyleTitle(value: String?) {
        styleTitle = value
    }

    // Falls back to R.string.styles, then to "".
    fun getStyleTitle(): String {
        return this.styleTitle ?: context?.get()?.getString(R.string.styles) ?: ""
    }

    fun setStyleBorderColor(styleBorderColor: Int?) {
        this.styleBorderColor = styleBorderColor
    }

    // The style border and the generate, pick-image, create-more, regenerate and save colors all
    // default to R.color.color_FF007A until set.
    fun getStyleBorderColor(): Int {
        return this.styleBorderColor ?: R.color.color_FF007A
    }

    fun setGenerateActionColor(generateActionColor: Int?) {
        this.generateActionColor = generateActionColor
    }

    fun getGenerateActionColor(): Int {
        return generateActionColor ?: R.color.color_FF007A
    }

    fun setGenerateActionIcon(icon: Int?) {
        this.generateActionIcon = icon
    }

    // R.drawable.ic_generate is also the default for the result create-more and regenerate icons.
    fun getGenerateActionIcon(): Int {
        return generateActionIcon ?: R.drawable.ic_generate
    }

    fun setGenerateActionTitleColor(generateActionTitleColor: Int?) {
        this.generateActionTitleColor = generateActionTitleColor
    }

    fun getGenerateActionTitleColor(): Int {
        return generateActionTitleColor ?: R.color.color_FFFFFF
    }

    fun setPickImageActionColor(pickImageActionColor: Int?) {
        this.pickImageActionColor = pickImageActionColor
    }

    fun getPickImageActionColor(): Int {
        return pickImageActionColor ?: R.color.color_FF007A
    }

    fun setCreateMoreActionColor(createMoreActionColor: Int?) {
        this.createMoreActionColor = createMoreActionColor
    }

    fun getCreateMoreActionColor(): Int {
        return createMoreActionColor ?: R.color.color_FF007A
    }

    // Only a stored flag, false by default; this class never links it to the reward ad IDs.
    fun setShowGenerateActionWatchAds(isShow: Boolean) {
        this.generateActionWatchAdShow = isShow
    }

    fun isShowGenerateActionWatchAds(): Boolean {
        return this.generateActionWatchAdShow
    }

    fun isShowBannerHomeId(): Boolean {
        return resultBannerHomeId != null
    }

    fun isShowCollapBannerHome(): Boolean {
        return resultCollapBannerHomeId != null
    }

    // Stored apart from resultCollapBannerHomeId and returned as given, null when unset.
    fun setStyleCollapBannerHome(style: String?) {
        resultCollapBannerHomeStyle = style
    }

    fun getStyleCollapBannerHome(): String? {
        return resultCollapBannerHomeStyle
    }

    fun setSelectionIconPhotoUnselect(icon: Int?) {
        this.selectionIconPhotoUnselect = icon
    }

    // Each selection icon falls back to its own drawable, so the selected and unselected states
    // keep different defaults.
    fun getSelectionIconPhotoUnselect(): Int {
        return selectionIconPhotoUnselect ?: R.drawable.ic_photo_unselect
    }

    fun setSelectionIconPhotoSelected(icon: Int?) {
        this.selectionIconPhotoSelected = icon
    }

    fun getSelectionIconPhotoSelected(): Int {
        return selectionIconPhotoSelected ?: R.drawable.ic_photo_selected
    }

    fun setResultShowCreateMoreActionIcon(isShow: Boolean) {
        this.resultShowCreateMoreActionIcon = isShow
    }

    // Returns only the flag. getResultCreateMoreActionIcon still returns an icon, its default if
    // needed, even while this is false.
    fun getResultShowCreateMoreActionIcon(): Boolean {
        return resultShowCreateMoreActionIcon
    }

    fun setResultCreateMoreActionIcon(icon: Int?) {
        this.resultCreateMoreActionIcon = icon
    }

    fun getResultCreateMoreActionIcon(): Int {
        return resultCreateMoreActionIcon ?: R.drawable.ic_generate
    }

    fun setResultRegenerateActionIcon(icon: Int?) {
        this.resultRegenerateActionIcon = icon
    }

    fun getResultRegenerateActionIcon(): Int {
        return resultRegenerateActionIcon ?: R.drawable.ic_generate
    }

    fun setResultRegenerateActionWatchAd(isShow: Boolean) {
        this.resultRegenerateActionWatchAd = isShow
    }

    // Defaults to false and is separate from isShowAdsRewardRegenerate, which checks the
    // regenerate reward ID.
    fun isShowResultRegenerateActionWatchAd(): Boolean {
        return resultRegenerateActionWatchAd
    }

    fun setResultRegenerateBorderColor(resultRegenerateBorderColor: Int?) {
        this.resultRegenerateBorderColor = resultRegenerateBorderColor
    }

    fun getResultRegenerateBorderColor(): Int {
        return this.resultRegenerateBorderColor ?: R.color.color_FF007A
    }

    fun setResultRegenerateContentColor(resultRegenerateContentColor: Int?) {
        this.resultRegenerateContentColor = resultRegenerateContentColor
    }

    // Setting null restores the R.color.color_FF007A default, as with the other color setters.
    fun getResultRegenerateContentColor(): Int {
        return this.resultRegenerateContentColor ?: R.color.color_FF007A
    }

    fun setResultSaveButtonColor(resultSaveButtonColor: Int?) {
        this.resultSaveButtonColor = resultSaveButtonColor
    }

    fun getResultSaveButtonColor(): Int {
        return this.resultSaveButtonColor ?: R.color.color_FF007A
    }

    fun setResultCreateMoreTitleColor(resultCreateMoreTitleColor: Int?) {
        this.resultCreateMoreTitleColor = resultCreateMoreTitleColor
    }

    // Falls back to white (R.color.color_FFFFFF), like the generate title and edit image colors.
    fun getResultCreateMoreTitleColor(): Int {
        return this.resultCreateMoreTitleColor ?: R.color.color_FFFFFF
    }

    // Checks only resultNativeSmallBottomId. The matching layout can still be null.
    fun isShowResultNativeSmallBottom(): Boolean {
        return resultNativeSmallBottomId != null
    }

    fun setResultNativeSmallBottomLayout(layoutId: Int?) {
        resultNativeSmallBottomLayout = layoutId
    }

    fun getResultNativeSmallBottomLayout(): Int? {
        return resultNativeSmallBottomLayout
    }

    fun isShowLoadDoneNativeSmallBottom(): Boolean {
        return loadDoneNativeSmallBottomId != null
    }

    // The load-done layout is independent of loadDoneNativeSmallBottomId and stays null unless
    // set.
    fun getLoadDoneNativeSmallBottomLayout(): Int? {
        return loadDoneSmallBottomLayout
    }

    fun setLoadDoneNativeSmallBottomLayout(layoutId: Int?) {
        loadDoneSmallBottomLayout = layoutId
    }

    fun isShowHomeNativeSmall(): Boolean {
        return homeNativeSmallId != null
    }

    fun setHomeNativeLayout(layoutId: Int?) {
        homeNativeSmallLayout = layoutId
    }

    fun getHomeNativeLayout(): Int? {
        return homeNativeSmallLayout
    }

    // Stores any string with no check; reading and using it is left to the caller.
    fun setHomeNativeSize(size: String?) {
        homeNativeBottomSize = size
    }

    fun getHomeNativeSize(): String? {
        return homeNativeBottomSize
    }

    fun isShowHomeNativeBottomSmall(): Boolean {
        return homeNativeBottomSmallId != null
    }

    fun isShowSelectionNative(): Boolean {
        return selectionNativeId != null
    }

    fun isShowPreviewStyleNative(): Boolean {
        return previewStyleNativeId != null
    }

    fun isShowInterPhoto(): Boolean {
        return interPhotoId != null
    }

    fun isShowInterPreviewStyle(): Boolean {
        return interPreviewStyleId != null
    }

    fun isShowInterGen(): Boolean {
        return interGenId != null
    }

    // The setter and getter for this ID use different names from the check, but all three use
    // resultRewardWatermarkId.
    fun isShowAdsRewardWatermark(): Boolean {
        return resultRewardWatermarkId != null
    }

    fun setRewardWatermarkId(id: String?) {
        resultRewardWatermarkId = id
    }

    fun getResultRewardRemoveWaterMarkId(): String? {
        return resultRewardWatermarkId
    }

    fun isShowAdsRewardStyle(): Boolean {
        return resultRewardStyleId != null
    }

    fun setRewardStyleId(id: String?) {
        resultRewardStyleId = id
    }

    fun getRewardStyleId(): String? {
        return resultRewardStyleId
    }

    fun isShowAdsRewardRegenerate(): Boolean {
        return resultRewardRegenerateId != null
    }

    fun setRewardRegenerateId(id: String?) {
        resultRewardRegenerateId = id
    }

    fun getRewardRegenerateId(): String? {
        return resultRewardRegenerateId
    }

    fun setPromptContent(value: String?) {
        promptContent = value
    }

    // Returns "" when no prompt was set or after setPromptContent(null).
    fun getPromptContent(): String {
        return promptContent ?: ""
    }

    fun setImageData(value: String?) {
        imageData = value
    }

    fun getImageData(): String {
        return imageData ?: ""
    }

    fun setStyleData(value: String?) {
        styleData = value
    }

    fun getStyleData(): String {
        return styleData ?: ""
    }

    fun isShowBannerCollapseFirstStyle(): Boolean {
        return bannerCollapseFirstStyleId != null
    }

    fun isShowNativeFirstStyle(): Boolean {
        return nativeFirstStyleId != null
    }

    fun isShowAllStyleNativeSmall(): Boolean {
        return allStyleNativeSmallId != null
    }

    // Reads the ID written by setResultCollapBannerAllStyleId. It is the only ad flag here whose
    // ID is private with no public property.
    fun isShowCollapBannerAllStyle(): Boolean {
        return collapBannerAllStyleId != null
    }
}
