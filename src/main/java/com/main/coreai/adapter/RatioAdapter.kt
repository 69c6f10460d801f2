/*
 * Lists aspect-ratio choices as rows of icon and title, highlighting the selected one with a
 * stroked background, the color_FF55BB text color and the selected icon variant. Each RatioModel
 * carries its own isSelected flag and supplies its own title and icon. Selection is therefore
 * changed on the models and shown by calling reloadData. setData replaces the list, and taps reach
 * the caller as the bound position.
 */
package com.main.coreai.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.main.coreai.R
import com.main.coreai.base.BaseHolder
import com.main.coreai.databinding.ItemRatioBinding
import com.main.coreai.model.RatioModel

class RatioAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val listRatio = arrayListOf<RatioModel>()
    private var onTapItemListener: ((position: Int) -> Unit)? = null

    fun setData(list: ArrayList<RatioModel>) {
        listRatio.clear()
        listRatio.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row from the current models; a caller needs it after flipping isSelected on
     * items the adapter already holds.
     */
    fun reloadData() {
        notifyDataSetChanged()
    }

    fun setOnClickListener(onTapItemListener: ((position: Int) -> Unit)? = null) {
        this.onTapItemListener = onTapItemListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRatioBinding.inflate(LayoutInflater.from(context), parent, false)
        return RatioViewHolder(binding = binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ratioModel = listRatio[position]
        when (holder) {
            is RatioViewHolder -> {
                // Only the position is passed; the caller reads or changes the model itself.
                holder.binding.root.setOnClickListener { onTapItemListener?.invoke(position) }
                // Background, text color and icon are all set in both states, so a reused holder
                // never keeps another row's selected look.
                holder.binding.ctnBackground.background = holder.itemView.context.resources.getDrawable(
                    if (ratioModel.isSelected) R.drawable.bg_container_stroke_1_radius_8 else R.drawable.bg_container_none,
                    null
                )

                // Selected rows use color_FF55BB and all others color_333333.
                if (ratioModel.isSelected) {
                    holder.binding.tvRatioStyle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_FF55BB
                        )
                    )
                } else {
                    holder.binding.tvRatioStyle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_333333
                        )
                    )
                }

                holder.binding.tvRatioStyle.text = ratioModel.getRatioTitle()
                // getRatioIcon is given the selection flag, so the model chooses which icon
                // matches each state.
                holder.binding.imgRatioStyle.setImageDrawable(holder.itemView.context.resources.getDrawable(ratioModel.getRatioIcon(ratioModel.isSelected), null))
            }
        }
    }

    override fun getItemCount() = listRatio.size

    inner class RatioViewHolder(var binding: ItemRatioBinding) : BaseHolder<ItemRatioBinding>(binding)
}
