/*
 * Declares an empty class with no state or behavior.
 */
package com.main.coreai.model

class StyleModel
