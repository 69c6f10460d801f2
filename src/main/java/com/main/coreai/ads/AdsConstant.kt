/*
 * Shared string values for ad settings: three mode names, two native ad sizes and three home
 * banner styles.
 */
package com.main.coreai.ads

object AdsConstant {
  const val ALTERNATE = "alternate"
  const val SAMETIME = "sametime"
  const val OLD = "old"

  const val NATIVE_SIZE_M = "M"
  const val NATIVE_SIZE_L = "L"

  const val BANNER_COLLAP_HOME_NONE = "none"
  const val BANNER_COLLAP_HOME_NORMAL = "normal"
  const val BANNER_COLLAP_HOME_COLLAPSIBLE = "collapsible"
}
