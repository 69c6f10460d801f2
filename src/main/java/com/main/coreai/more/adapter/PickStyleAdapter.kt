/*
 * Shows styles in a pick list in which each row has a name, an image and a selection overlay, and
 * reports the tapped row's position to an optional callback. The caller owns the selection state:
 * it sets `isSelected` on the shared item objects, then calls `reloadData` or `setData` so the
 * overlays are redrawn. Both of those methods notify a full data change, so every visible row is
 * bound again. The overlay tint comes from the shared `AIGeneratorConfiguration` instance.
 */
package com.main.coreai.more.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.R
import com.main.coreai.base.BaseHolder
import com.main.coreai.databinding.AiItemPickStyleBinding
import com.main.coreai.network.action.response.StyleItemResponse

class PickStyleAdapter(
    private val context: Context,
    private val isViewAllStyle: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onTapItemListener: ((Int) -> Unit)? = null
    /**
     * `setData` copies the references into this list. The items stay shared with the caller, but
     * adding or removing items in the caller's list does not affect this one.
     */
    private val listStyle = ArrayList<StyleItemResponse>()
    private val aiGeneratorConfiguration = AIGeneratorConfiguration.shared
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: ArrayList<StyleItemResponse>) {
        listStyle.clear()
        listStyle.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun reloadData() {
        notifyDataSetChanged()
    }

    /**
     * The callback receives an index, not the item. It points into the list last passed to
     * `setData`.
     */
    fun setOnClickListener(onTapItemListener: ((Int) -> Unit)? = null) {
        this.onTapItemListener = onTapItemListener
    }
    inner class StyleViewHolder (var binding : AiItemPickStyleBinding): BaseHolder<AiItemPickStyleBinding>(binding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AiItemPickStyleBinding.inflate(LayoutInflater.from(context), parent, false)
        return StyleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val element = listStyle[position]

        if (holder is StyleViewHolder) {
            // The position is captured when the row is bound. This adapter only issues full
            // data-change notifications, and each one rebinds the rows, so the captured index
            // matches the row after each refresh.
            holder.binding.root.setOnClickListener {
                this@PickStyleAdapter.onTapItemListener?.invoke(position)
            }

            holder.binding.tvStyleName.text = element.name
            holder.binding.tvStyleName.setTextColor(Color.parseColor("#FFFFFF"))

            // The overlay visibility is read from the item on every bind. Changing `isSelected`
            // has no visible effect until the row is bound again.
            holder.binding.viewSelected.isVisible = element.isSelected
            // `getStyleBorderColor()` is used here as a color resource id, which
            // `ContextCompat.getColorStateList` resolves for the current context.
            holder.binding.viewSelected.backgroundTintList = ContextCompat.getColorStateList(context, aiGeneratorConfiguration.getStyleBorderColor())

            // Items marked `isNone` show a local placeholder. Every other item loads `element.key`
            // with Glide, center-cropped.
            if (element.isNone) {
                holder.binding.imgStyle.setImageDrawable(
                    holder.itemView.resources.getDrawable(R.drawable.ic_style_none, null)
                )
            } else {
                Glide.with(context).load(element.key).centerCrop()
                    .into(holder.binding.imgStyle)
            }
        }
    }

    override fun getItemCount(): Int {
        return listStyle.size
    }
}
