/*
 * Fetches styles for the generator screens. startFetchDataStyle posts the list to LiveData that
 * the activities observe. loadStyles, which the result view model also uses, does the fetch, marks
 * the selected style and stores the list in StyleManager.
 */
package com.main.coreai

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.main.coreai.manager.PhotoManager
import com.main.coreai.manager.StyleManager
import com.main.coreai.network.AIClient
import com.main.coreai.network.action.response.StyleItemResponse

class AIGeneratorMainViewModel : ViewModel() {
    private val _loadListStyleCompletion = MutableLiveData<List<StyleItemResponse>>()
    val loadListStyleCompletion: LiveData<List<StyleItemResponse>> = _loadListStyleCompletion

    fun startFetchDataStyle(context: Context, onError: () -> Unit = {}) {
        // setValue throws off the main thread, so this relies on the success callback arriving on
        // the main thread.
        loadStyles(context, onError) { _loadListStyleCompletion.value = it }
    }
}

/** Loads the styles into StyleManager, marks PhotoManager's selected style; an error shows as a toast, then onError runs. */
fun loadStyles(context: Context, onError: () -> Unit = {}, onLoaded: (ArrayList<StyleItemResponse>) -> Unit) {
    // The toast uses the application context, so the callback does not hold the caller's activity.
    val appContext = context.applicationContext
    AIClient.fetchStyles({ list ->
        list.forEach { it.isSelected = it.id == PhotoManager.shared.styleSelected?.id }
        StyleManager.shared.saveListStyle(list)
        onLoaded(list)
    }, { Toast.makeText(appContext, it.message, Toast.LENGTH_SHORT).show(); onError() })
}
