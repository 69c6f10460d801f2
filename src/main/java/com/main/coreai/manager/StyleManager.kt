/*
 * Singleton cache of the style list. saveListStyle stores the given list reference, and it is the
 * only way to replace listStyle.
 */
package com.main.coreai.manager

import com.main.coreai.network.action.response.StyleItemResponse

import java.util.ArrayList

class StyleManager {
    companion object {
        val shared = StyleManager()
    }

    var listStyle: ArrayList<StyleItemResponse> = ArrayList()
        private set

    fun saveListStyle(list: ArrayList<StyleItemResponse>) {
        this.listStyle = list
    }
}
