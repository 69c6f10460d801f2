/*
 * Loads styles through loadStyles and passes them to two callbacks set beforehand: first the list
 * callback, then the selection one. A callback that was not set is skipped, and errors only show
 * loadStyles' toast.
 */
package com.main.coreai

import android.content.Context
import androidx.lifecycle.ViewModel
import com.main.coreai.network.action.response.StyleItemResponse

class AIGeneratorResultViewModel : ViewModel() {
    private var loadListStyleCompletion: ((ArrayList<StyleItemResponse>) -> Unit)? = null
    private var selectStyleCompletion: (() -> Unit)? = null

    fun setLoadListStyleCompletion(completion: (ArrayList<StyleItemResponse>) -> Unit) {
        loadListStyleCompletion = completion
    }

    fun setSelectStyleCompletion(completion: () -> Unit) {
        selectStyleCompletion = completion
    }

    fun startFetchDataStyle(context: Context) {
        loadStyles(context) {
            loadListStyleCompletion?.invoke(it)
            selectStyleCompletion?.invoke()
        }
    }
}
