/*
 * Shows a row of styles, each with a name, a selected marker and a thumbnail that is either loaded
 * from the style's key or a fixed drawable. Selection is kept on each StyleItemResponse, so
 * callers change isSelected on the items and call reloadData to redraw. An optional Bundle can
 * name a starting position, and the first bind of that row sets its item's flag. Taps reach the
 * caller as the bound position through setOnClickListener.
 */
package com.main.coreai.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.R
import com.main.coreai.base.BaseHolder
import com.main.coreai.databinding.ItemStyleBinding
import com.main.coreai.network.action.response.StyleItemResponse

class StyleAdapter(
    private val context: Context,
    private val deviceWidth: Int? = null,
    private val bundle: Bundle? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val listStyle = arrayListOf<StyleItemResponse>()
    private var onTapItemListener: ((position: Int) -> Unit)? = null
    /**
     * Held for the adapter's lifetime.
     */
    private val aiGeneratorConfiguration = AIGeneratorConfiguration.shared
    // The bundled row is marked selected once; later selections and reloads are left alone.
    private var bundlePosition = bundle?.getInt("position")

    /**
     * bundlePosition is not reset here, so if the bundled row was never bound, the mark lands on
     * the new list's item at that index. For example, with bundle position 3 and only rows 0 to 2
     * bound so far, a new list gets its item 3 marked when that row is first bound.
     */
    fun setData(list: ArrayList<StyleItemResponse>) {
        listStyle.clear()
        listStyle.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Redraws all rows from the items already held; the bundled mark is not applied again.
     */
    fun reloadData() {
        notifyDataSetChanged()
    }

    fun setOnClickListener(onTapItemListener: ((position: Int) -> Unit)? = null) {
        this.onTapItemListener = onTapItemListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemStyleBinding.inflate(LayoutInflater.from(context), parent, false)
        return StyleViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val styleItem: StyleItemResponse = listStyle[position]
        when (holder) {
            is StyleViewHolder -> {
                // Set again on each bind with that bind's position; with no callback set, a tap
                // does nothing.
                holder.binding.root.setOnClickListener { onTapItemListener?.invoke(position) }

                // Bundle.getInt returns 0 when the key is missing. So a non-null bundle without
                // "position" marks row 0. This only sets the flag on the shared item, which keeps it.
                if (bundlePosition == position) {
                    styleItem.isSelected = true
                    bundlePosition = null
                }

                holder.binding.tvStyleName.text = styleItem.name
                // The check icon and the highlight view both follow isSelected and are set on
                // every bind, so recycled holders match their current item.
                holder.binding.icSelected.visibility =
                    if (styleItem.isSelected) View.VISIBLE else View.GONE
                holder.binding.viewSelected.visibility =
                    if (styleItem.isSelected) View.VISIBLE else View.GONE
                // view selected
                holder.binding.viewSelected.backgroundTintList = ContextCompat.getColorStateList(context, R.color.color_FF55BB)

                // Items flagged isNone show the fixed none drawable instead of loading key
                // through Glide.
                if (styleItem.isNone) {
                    holder.binding.imgStyle.setImageDrawable(
                        holder.itemView.resources.getDrawable(R.drawable.ic_style_none, null)
                    )
                } else {
                    Glide
                        .with(context)
                        .load(styleItem.key)
                        .centerCrop()
                        .into(holder.binding.imgStyle)
                }
            }
        }
    }

    override fun getItemCount() = listStyle.size

    inner class StyleViewHolder(var binding: ItemStyleBinding) : BaseHolder<ItemStyleBinding>(binding)
}
