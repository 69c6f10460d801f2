/*
 * Enumerates two origins, AI_GENERATOR and AI_CROP, with no data or behavior attached.
 */
package com.main.coreai.manager

enum class OpenUISelectionFrom {
    AI_GENERATOR, AI_CROP
}
