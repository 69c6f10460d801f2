/*
 * Holds the app's shared string constants: keys for passing prompt, style and image data, legal
 * page addresses, ad placement names and mode values. Utils.kt passes several of the ad placement
 * names straight to Firebase Remote Config as boolean keys. The remaining placement names and the
 * mode values are plain strings whose readers are elsewhere. Every value here is a compile-time
 * constant, so callers inline it.
 */
package com.elrino.artimindchatbox.utils

object Constants {
    //adjust
    const val ADJUST_TOKEN ="YOUR_ADJUST_TOKEN"

    const val KEY_PROMPT_CONTENT="PROMPT_CONTENT" //lưu content prompt
    /**
     * Style and image keys follow the same pattern as the prompt key: each name's value repeats
     * the name itself.
     */
    const val KEY_STYLE_DATA="STYLE_DATA"
    const val KEY_IMAGE_DATA="IMAGE_DATA"

    const val PRIVACY_POLICY_LINK = "https://app.example/privacy-policy"
    const val TERMS_OF_USE_LINK = "https://app.example/terms-of-use"

    /**
     * Each placement value equals its own identifier. inter_splash, ad_open, native_language,
     * reward_create, reward_result, native_result, banner_home, native_ob1 and inter_onb are read
     * as Remote Config flags in Utils.kt, so changing one of these strings changes which remote
     * flag is read.
     */
    const val inter_splash = "inter_splash"
    const val native_languague_2floor = "native_languague_2floor"
    const val native_style_2floor = "native_style_2floor"
    const val native_photo_2floor = "native_photo_2floor"
    const val inter_gen = "inter_gen"
    const val inter_2floor_splash = "inter_2floor_splash"
    const val inter_photo = "inter_photo"
    const val inter_one_style = "inter_one_style"
    const val inter_preview_style = "inter_preview_style"
    const val inter_more_style = "inter_more_style"
    const val inter_more = "inter_more"
    const val ad_open = "ad_open"
    const val reward_create = "reward_create"
    const val reward_result = "reward_result"
    const val reward_style = "reward_style"
    const val reward_watermark = "reward_watermark"

    const val native_loading_done = "native_loading_done"
    const val native_home = "native_home"
    const val native_ob1 = "native_ob1"
    const val banner_home = "banner_home"
    const val inter_onb = "inter_onb"

    const val native_home1 = "native_home1"
    const val native_photo = "native_photo"
    const val native_allstyle = "native_allstyle"
    const val native_preview_style = "native_preview_style"
    const val native_result = "native_result"
    const val native_language = "native_language"
    const val native_1ststyle = "native_1ststyle"
    const val banner_collap_allstyle = "banner_collap_allstyle"
    const val banner_collap_home = "banner_collap_home"
    const val banner_collap_1ststyle = "banner_collap_1ststyle"

    const val native_home1_size = "native_home1_size"
    const val native_preview_style_size = "native_preview_style_size"

    /**
     * SAME_TIME and SAMETIME hold the identical string, so a comparison against either one matches
     * the same input.
     */
    const val SAME_TIME ="sametime"
    const val SAMETIME ="sametime"
    const val OLD ="old"
    const val ALTERNATE ="alternate"
}
