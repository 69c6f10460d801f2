/*
 * Tests the settings screen in MainActivity. Its language label follows the saved locale, and the
 * policy rows open browser links. The language screen saves a choice and opens the generator on
 * every confirm, and intent extras reach AIGeneratorConfiguration for one confirm only. A last
 * test checks that a generator screen's event reaches Firebase Analytics, with AIClient pointed at
 * a local AiServer.
 */
package com.elrino.artimindchatbox

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import aiserver.AiServer
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.AIGeneratorFirstStyleActivity
import com.main.coreai.network.AIClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Settings (MainActivity), the input it hands to the generator, and the generator's tracking. */
class SettingsFlowTest : AppTest() {
    @Test
    fun settingsLinksLanguageAndClose() {
        idle()
        AnimeCorePreferences.prefsInstance.locale = "es"
        val main = launch(MainActivity::class.java)
        val settings = screen(main, R.id.nav_host_main_fragment).requireView()
        assertEquals(main.getString(R.string.setting_es), settings.findViewById<TextView>(R.id.text_language).text)
        // Each row must fire a view intent for its own link; started consumes one intent per tap.
        for ((id, link) in mapOf(R.id.container_privacy to "https://sites.example/privacy-policy", R.id.container_terms to "https://sites.example/terms-of-service")) {
            tap(settings, id)
            val browser = started(main)!!
            assertEquals(Intent.ACTION_VIEW to Uri.parse(link), browser.action to browser.data)
        }
        tap(settings, R.id.container_language)
        val language = screen(main, R.id.nav_host_main_fragment)
        assertTrue(language.requireView().findViewById<View>(R.id.action_back_btn).isVisible)
        // Confirming without a new pick keeps es and still opens the generator.
        tap(language.requireView(), R.id.chose_btn)
        assertEquals("es", AnimeCorePreferences.prefsInstance.locale)
        assertGeneratorOpened(main)
        tapLanguage(language, R.string.setting_fr)
        tap(language.requireView(), R.id.chose_btn)
        assertEquals("fr", AnimeCorePreferences.prefsInstance.locale)
        assertGeneratorOpened(main)
        tap(language.requireView(), R.id.action_back_btn)
        // Back returns to settings, whose close button finishes the activity.
        tap(screen(main, R.id.nav_host_main_fragment).requireView(), R.id.close_btn)
        assertTrue(main.isFinishing)
    }

    @Test
    fun mainExtrasReachGeneratorOnce() {
        idle()
        val input = listOf("PROMPT_CONTENT" to "a cat", "IMAGE_DATA" to "content://media/1", "STYLE_DATA" to "{\"id\":\"7\"}")
        val main = launch(MainActivity::class.java, Intent(app, MainActivity::class.java).apply { input.forEach { putExtra(it.first, it.second) } })
        tap(screen(main, R.id.nav_host_main_fragment).requireView(), R.id.container_language)
        val choose = screen(main, R.id.nav_host_main_fragment).requireView().findViewById<View>(R.id.chose_btn)
        val config = AIGeneratorConfiguration.shared
        // Trace: the first confirm hands the three extras to the configuration; the second finds
        // them consumed and sees three empty strings.
        for (expected in listOf(input.map { it.second }, listOf("", "", ""))) {
            tap(choose)
            assertEquals(expected, listOf(config.getPromptContent(), config.getImageData(), config.getStyleData()))
        }
    }

    @Test
    fun generatorEventsReachTracking() {
        // Port 0 lets the server pick a free port; the returned port goes into the base URL so
        // that AIClient reaches this server.
        AIClient.baseUrl = "http://127.0.0.1:${AiServer.start(0)}/"
        idle()
        firstRun(language = false, onboarding = false)
        val generator = started(launchApp())!!
        val events = FirebaseAnalytics.getInstance(app).events
        // Counting from the current size limits the check to the events logged by this launch.
        val before = events.size
        launch(AIGeneratorFirstStyleActivity::class.java, generator)
        assertTrue(events.drop(before).any { it.first == "1ststyle_view" })
        AiServer.stop()
    }
}
