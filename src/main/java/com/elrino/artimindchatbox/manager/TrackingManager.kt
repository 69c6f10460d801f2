/*
 * Holds one FirebaseAnalytics instance for the app. Events sent before init are dropped, because
 * tracking only logs once the instance is set.
 */
package com.elrino.artimindchatbox.manager

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object TrackingManager {
    private var analytics: FirebaseAnalytics? = null

    fun init(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context)
    }

    fun tracking(name: String, params: Bundle) {
        analytics?.logEvent(name, params)
    }
}
