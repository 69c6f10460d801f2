package com.main.coreai.dialog

import android.annotation.SuppressLint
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
import com.bumptech.glide.Glide
import com.main.coreai.R
import com.main.coreai.databinding.RewardDialogBinding

/**
 * The watch-ad button only calls onClickListener and does not close the dialog; the caller must
 * dismiss it. The no-argument form is for the system's recreation of the dialog.
 */
class RewardDialog(private val onClickListener: (() -> Unit)? = null) : DialogFragment() {
  private lateinit var binding: RewardDialogBinding
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.reward_dialog, container, false)
    if (dialog != null){
      dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
    }
    return binding.root
  }
  override fun onResume() {
    super.onResume()
    val window: Window? = dialog!!.window
    val attr: WindowManager.LayoutParams = window?.attributes ?: return
    attr.width = WindowManager.LayoutParams.MATCH_PARENT
    // Full width, with height fitted to the content.
    attr.height = WindowManager.LayoutParams.WRAP_CONTENT
    attr.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
    dialog?.window?.attributes = attr
  }
  @SuppressLint("CheckResult")
  override fun onViewCreated(
    view: View, savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Glide.with(view) ties the GIF load to the view's lifecycle, so it stops when the dialog goes
    // away.
    Glide.with(view).asGif()
            .load(R.drawable.watermark_gif)
            .into(binding.image)

    binding.btnWatchAd.setOnClickListener {
     // A dialog the system restored has no listener, so the button only closes it.
     onClickListener?.invoke() ?: dismiss()
    }
    binding.btnCancel.setOnClickListener {
      dismiss()
    }
  }
}
