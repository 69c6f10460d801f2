/*
 * Enumerates two origins, AI_SELECTION and AI_GENERATOR, with no data attached.
 */
package com.main.coreai.manager

enum class OpenUICropFrom {
    AI_SELECTION, AI_GENERATOR
}
