/*
 * Splash page that only inflates its layout and has no logic of its own.
 */
package com.elrino.artimindchatbox.classes.main.splash

import androidx.fragment.app.Fragment
import com.elrino.artimindchatbox.R

class SplashNavFragment : Fragment(R.layout.fragment_splash_nav)
