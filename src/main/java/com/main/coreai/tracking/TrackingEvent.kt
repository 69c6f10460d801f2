/*
 * Declares the analytics events the generator reports, each with a default event name so that
 * callers pass only extra data. Implementations receive the name as a parameter and decide where
 * it goes.
 */
package com.main.coreai.tracking

import android.os.Bundle

interface TrackingEvent {
    fun eventOnboardView(eventName: String = "onboard_view")
    fun eventOnboardNext(eventName: String = "onboard_next")
    fun eventAiGenerateView(eventName: String = "ai_generate_view")
    fun eventImageSelectView(eventName: String = "image_select_view")
    fun eventImageEditCropView(eventName: String = "image_edit_crop_view")
    fun eventImageEditDoneClick(eventName: String = "image_edit_done_click")
    /**
     * Because eventName has a default but bundle does not, callers must pass bundle by name, as in
     * bundle = ....
     */
    fun eventAiGenerateClick(eventName: String = "ai_generate_click", bundle: Bundle)
    fun eventAiGenerateAdLoadFailed(eventName: String = "ai_generate_ad_load_failed", reason: String?)
    /**
     * Launching the first-style screen is expected to put this name among the recorded analytics
     * events.
     */
    fun eventFirstStyleView(eventName: String = "1ststyle_view")
    fun eventPreviewStyleView(eventName: String = "1ststyle_view")
    fun eventAllStyleClick(eventName: String = "all_style_click", bundle: Bundle)
    fun eventTryOnClickResult(eventName: String = "try_on_click_result")
    fun eventSuggestViewResult(eventName: String = "suggest_view_result")
    fun eventRemoveWaterMark(eventName: String = "remove_water_mark")
    fun eventViewModelStyle(eventName: String = "view_model_style")
    fun eventClickStyle(eventName: String = "click_style")
    fun eventCreateModelStyle(eventName: String = "create_model_style")
    fun eventSaveResult(eventName: String = "save_result")
    fun eventGenerateLoading(eventName: String = "generate_loading")
    fun eventGenerateResult(eventName: String = "generate_result", bundle: Bundle)
}
