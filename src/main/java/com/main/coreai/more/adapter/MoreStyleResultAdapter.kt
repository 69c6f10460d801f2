/*
 * Shows a list of styles as RecyclerView items, each with a name and an image, and passes the
 * tapped `StyleItemResponse` to an optional callback. `setData` replaces the adapter's own list
 * and redraws every row. `reloadData` only redraws. Because the list holds the same item objects
 * the caller passed in, changes to those objects show up after `reloadData`. `onBindViewHolder`
 * reads `listStyle` by position, so `getItemCount` and that list must stay in step.
 */
package com.main.coreai.more.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.R
import com.main.coreai.base.BaseHolder
import com.main.coreai.databinding.AiItemMoreStyleResultBinding
import com.main.coreai.network.action.response.StyleItemResponse

class MoreStyleResultAdapter(
    private val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onTapItemListener: ((StyleItemResponse) -> Unit)? = null
    /**
     * This is the adapter's own copy. Adding or removing items in the caller's list has no effect
     * until `setData` is called again.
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
     * Passing null, or never calling this, makes taps do nothing because the invoke below is
     * null-safe.
     */
    fun setOnClickListener(onTapItemListener: ((StyleItemResponse) -> Unit)? = null) {
        this.onTapItemListener = onTapItemListener
    }
    inner class StyleViewHolder (var binding : AiItemMoreStyleResultBinding): BaseHolder<AiItemMoreStyleResultBinding>(binding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AiItemMoreStyleResultBinding.inflate(LayoutInflater.from(context), parent, false)
        return StyleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val element = listStyle[position]

        if (holder is StyleViewHolder) {
            // A new click listener is set on every bind and replaces the one left by the row's
            // previous position. It captures this `element`, so a recycled view reports the item
            // it currently shows.
            holder.binding.root.setOnClickListener {
                this@MoreStyleResultAdapter.onTapItemListener?.invoke(element)
            }

            holder.binding.tvStyleName.text = element.name
            holder.binding.tvStyleName.setTextColor(Color.parseColor("#FFFFFF"))

            // Items marked `isNone` show a bundled drawable instead of loading `element.key`
            // through Glide.
            if (element.isNone) {
                holder.binding.imgStyle.setImageDrawable(
                    holder.itemView.resources.getDrawable(R.drawable.ic_style_none, null)
                )
            } else {
                // Glide's `into` replaces any earlier request on this ImageView, so a slow load
                // started for the view's previous item cannot land on this one.
                Glide.with(context).load(element.key).centerCrop()
                    .into(holder.binding.imgStyle)
            }
        }
    }

    override fun getItemCount(): Int {
        return listStyle.size
    }
}
