/*
 * Lists languages in a RecyclerView and reports taps on a row to the listener. The row whose code
 * equals LanguageFragment.onChooseLanguage shows a check image. updateAllData replaces the whole
 * list. Each bind reads the chosen code again, so changing that value and rebinding moves the
 * mark.
 */
package com.elrino.artimindchatbox.classes.main.language

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.language.enumm.Language
import com.elrino.artimindchatbox.databinding.ItemLanguageBinding

class SettingLanguageAdapter(
    private val context: Context,
    private val listener: OnClickItemListener,
    activity: FragmentActivity?
) : RecyclerView.Adapter<SettingLanguageAdapter.LanguageViewHolder>() {
    /**
     * The adapter's own copy of the rows: updateAllData copies the given list in, so later edits
     * to the caller's list don't show until the next update.
     */
    private val languages = mutableListOf<Language>()

    interface OnClickItemListener {
        fun onClickItem(item: Language)
    }

    fun updateAllData(list: MutableList<Language>) {
        languages.clear()
        languages.addAll(list)
        // Redraws every row, since the whole list may differ.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_language, parent, false))

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = languages[position]
        val chosen = item.codeLanguage == LanguageFragment.onChooseLanguage
        holder.binding.tvLanguage.text = item.nameLanguage
        // INVISIBLE rather than GONE keeps the row the same width whether or not it is chosen.
        holder.binding.imgSelected.visibility = if (chosen) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setOnClickListener { listener.onClickItem(item) }
    }

    override fun getItemCount() = languages.size

    class LanguageViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)
}
