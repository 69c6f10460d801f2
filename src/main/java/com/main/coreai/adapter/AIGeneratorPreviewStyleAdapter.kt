/*
 * Feeds a pager of style previews, loading each style's key as a cropped image and marking one
 * page as chosen. The chosen page is read from AIGeneratorPreviewStyleActivity.selectedStyleIndex
 * at bind time, so a change to that index shows only on pages that are bound again, for example
 * after updateData. indexOf and at map between items and page positions for the caller.
 */
package com.main.coreai.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.main.coreai.AIGeneratorPreviewStyleActivity
import com.main.coreai.R
import com.main.coreai.databinding.LayoutItemViewpagerPreviewStyleBinding
import com.main.coreai.network.action.response.StyleItemResponse

class AIGeneratorPreviewStyleAdapter : RecyclerView.Adapter<AIGeneratorPreviewStyleAdapter.ViewHolder>() {

    class ViewHolder(private val binding: LayoutItemViewpagerPreviewStyleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StyleItemResponse, position: Int) {
            // The chosen page gets the rounded background, hides the cover and shows the check;
            // every other page reverses all three, because a reused holder would otherwise keep
            // the look of the page it last showed.
            if (position == AIGeneratorPreviewStyleActivity.selectedStyleIndex) {
                binding.container.setBackgroundResource(R.drawable.bg_container_radius_12)
                binding.cover.visibility = View.GONE
                binding.checkIcon.visibility = View.VISIBLE
            } else {
                binding.container.background = null
                binding.cover.visibility = View.VISIBLE
                binding.checkIcon.visibility = View.GONE
            }
            // Clipping to the outline lets the image follow the rounded shape of its view.
            binding.image.clipToOutline = true
            Glide.with(binding.root).load(item.key).centerCrop().into(binding.image)
        }
    }

    private val items: ArrayList<StyleItemResponse> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemViewpagerPreviewStyleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateData(newData: List<StyleItemResponse>) {
        items.clear()
        items.addAll(newData)

        notifyDataSetChanged()
    }

    /**
     * Matches by id, not by identity: with ids A, B, C, an item with id B gives 1. When nothing
     * matches, the result is 0, the same as the first page.
     */
    fun indexOf(item: StyleItemResponse?): Int {
        for (i in items) {
            if (i.id == item?.id) return items.indexOf(i)
        }
        return 0
    }

    /**
     * Any index out of range, negative or past the end, gives null instead of throwing.
     */
    fun at(index: Int): StyleItemResponse? {
        return try {
            items[index]
        } catch (_: Exception) {
            null
        }
    }
}
