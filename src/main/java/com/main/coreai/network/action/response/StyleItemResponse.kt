/*
 * Holds one style's server fields plus a mutable isSelected flag for the UI.
 */
package com.main.coreai.network.action.response

class StyleItemResponse(
    val id: String,
    val name: String,
    val key: String,
    val isNone: Boolean = false,
    var isSelected: Boolean = false
)
