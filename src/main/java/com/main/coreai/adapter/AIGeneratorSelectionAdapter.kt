/*
 * Shows a grid of photos loaded from each photo's picturePath, each with an icon for its selection
 * state. The selected flag lives on each Photo, so the caller changes it on the item and then
 * calls reloadData to redraw. setData instead replaces the whole list. Icons for both states come
 * from the shared AIGeneratorConfiguration, and taps reach the caller as the bound position.
 */
package com.main.coreai.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.base.BaseHolder
import com.main.coreai.databinding.ItemPhotoBinding
import com.main.coreai.model.Photo

class AIGeneratorSelectionAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val listPhoto = arrayListOf<Photo>()
    private var onTapItemListener: ((position: Int) -> Unit)? = null
    /**
     * Held for the adapter's lifetime; both icon resources are looked up from it on every bind.
     */
    private val aiGeneratorConfiguration = AIGeneratorConfiguration.shared

    fun setData(list: ArrayList<Photo>) {
        listPhoto.clear()
        listPhoto.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Redraws every row from the list already held without changing it, which is what makes a
     * changed selected flag visible.
     */
    fun reloadData() {
        notifyDataSetChanged()
    }

    fun setOnClickListener(onTapItemListener: ((position: Int) -> Unit)? = null) {
        this.onTapItemListener = onTapItemListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPhotoBinding.inflate(LayoutInflater.from(context), parent, false)
        return PhotoViewHolder(binding = binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photo = listPhoto[position]
        when (holder) {
            is PhotoViewHolder -> {
                // Reinstalled on each bind with that bind's position; with no callback set, a tap
                // does nothing.
                holder.binding.root.setOnClickListener { onTapItemListener?.invoke(position) }

                Glide
                    .with(context)
                    .load(photo.picturePath)
                    .apply(RequestOptions().centerCrop())
                    .into(holder.binding.imgPhoto)
                // The icon is set for both states on every bind, so a recycled row never keeps the
                // previous photo's mark.
                holder.binding.imgSelect.setImageDrawable(
                    context.resources.getDrawable(
                        if (photo.selected) aiGeneratorConfiguration.getSelectionIconPhotoSelected() else aiGeneratorConfiguration.getSelectionIconPhotoUnselect(),
                        null
                    )
                )
            }
        }
    }

    override fun getItemCount() = listPhoto.size

    inner class PhotoViewHolder(var binding: ItemPhotoBinding) : BaseHolder<ItemPhotoBinding>(binding)
}
