/*
 * Full-screen dialog fragment with a transparent, untitled window and two buttons. The tracking
 * delegate is read once at construction. onCreateView styles the window and records the view
 * event, onResume stretches the window to fill the screen, and onViewCreated wires the buttons.
 */
package com.main.coreai.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.R
import com.main.coreai.databinding.NoteDialogBinding
import com.main.coreai.tracking.TrackingEvent

/**
 * Records a suggestion-view event when created; "try now" runs navigate, then records the click
 * and closes. The no-argument form is for the system's recreation of the dialog; its "try now"
 * only records and closes.
 */
class NoteDialog(private val navigate: () -> Unit = {}) : DialogFragment() {
  private lateinit var binding: NoteDialogBinding
  // Stays null if no delegate was set at construction, in which case every tracking call is
  // skipped.
  private var trackingEvent: TrackingEvent?=null
  init {
    trackingEvent = AIGeneratorConfiguration.shared.getTrackingDelegate()
  }
  override fun onCreateView(
  inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.note_dialog, container, false)
    // The dialog is absent when the fragment is shown inline. requestFeature must run before the
    // dialog's content is set, which is why it happens here.
    if (dialog != null){
      dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
    }
    // Fires each time the view is created, including after recreation.
    trackingEvent?.eventSuggestViewResult()
    return binding.root
  }
  override fun onResume() {
    super.onResume()
    val window: Window? = dialog!!.window
    // Returns without resizing if the window or its attributes are missing.
    val attr: WindowManager.LayoutParams = window?.attributes ?: return
    attr.width = WindowManager.LayoutParams.MATCH_PARENT
    attr.height = WindowManager.LayoutParams.MATCH_PARENT
    // CENTER already includes horizontal centring, so the result equals CENTER.
    attr.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
    dialog?.window?.attributes = attr
  }
  @SuppressLint("CheckResult")
  override fun onViewCreated(
    view: View, savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
   binding.btnTryNow.setOnClickListener {
     navigate()
     trackingEvent?.eventTryOnClickResult()
     dismiss()
   }
    // Closes without running navigate or recording a click.
    binding.icClose.setOnClickListener {
     dismiss()
    }
  }
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
  }
}
