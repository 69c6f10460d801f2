/*
 * Onboarding page that only inflates its layout and has no logic of its own.
 */
package com.elrino.artimindchatbox.classes.main.onboarding.screen

import androidx.fragment.app.Fragment
import com.elrino.artimindchatbox.R

class OnboardFirst : Fragment(R.layout.fragment_onboard_first)
