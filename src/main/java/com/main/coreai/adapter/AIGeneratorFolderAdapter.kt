/*
 * Shows a list of image folders, each row holding a cropped thumbnail of the folder's first
 * picture, the folder name and its picture count. The caller fills it through setData, which
 * replaces the whole list and redraws every row. Taps reach the caller only as a row position,
 * through the callback set with setOnClickListener.
 */
package com.main.coreai.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.main.coreai.base.BaseHolder
import com.main.coreai.databinding.ItemFolderBinding
import com.main.coreai.model.ImageFolder

class AIGeneratorFolderAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter: setData copies the caller's entries in, so later changes to the
     * caller's list show only after another setData.
     */
    private val listFolder = arrayListOf<ImageFolder>()
    private var onTapItemListener: ((position: Int) -> Unit)? = null

    fun setData(list: ArrayList<ImageFolder>) {
        listFolder.clear()
        listFolder.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnClickListener(onTapItemListener: ((position: Int) -> Unit)? = null) {
        this.onTapItemListener = onTapItemListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFolderBinding.inflate(LayoutInflater.from(context), parent, false)
        return FolderViewHolder(binding = binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val folder = listFolder[position]
        when (holder) {
            is FolderViewHolder -> {
                // The listener is set again on every bind and passes the position the row was
                // bound with; taps before any callback is set do nothing.
                holder.binding.root.setOnClickListener { onTapItemListener?.invoke(position) }

                Glide.with(context).load(folder.firstPic).apply(RequestOptions().centerCrop())
                    .into(holder.binding.imgPhoto)

                holder.binding.tvFolderName.text = folder.folderName
                // The count is wrapped with a leading space, so 12 pictures shows as " (12)".
                holder.binding.tvPhotoCount.text = " (${folder.numberOfPics})"
            }
        }
    }

    override fun getItemCount() = listFolder.size

    inner class FolderViewHolder(var binding: ItemFolderBinding) : BaseHolder<ItemFolderBinding>(binding)
}
