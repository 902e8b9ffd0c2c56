/*
 * Backs a language-picker popup in which each row shows a name and a checkbox. The checkbox is
 * checked when the row's code equals the language passed in, and tapping the row or its name hands
 * that Data to onLanguageSelected. updateData swaps the whole list in place, and language is set
 * only at construction in this class.
 */
package com.mivavik.language

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.helper.RTLHelper
import com.mivavik.model.Data

/**
 * data is the caller's own list, so the clear in updateData also empties it for the caller.
 */
class LanguagePopupAdapter(
    private var context: Context?,
    private var data: ArrayList<Data>,
    private var language: String?,
    private var onLanguageSelected: (Data) -> Unit
) : RecyclerView.Adapter<LanguagePopupAdapter.LanguageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_language_popup_item, parent, false)
        return LanguageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * Replaces the contents rather than appending, so any earlier items are dropped before newData
     * is added.
     */
    fun updateData(newData: List<Data>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * It is an inner class so that bind can read the adapter's context, language and callback.
     */
    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tvLanguageName: TextView?
        private val cbSelectLang: CheckBox?

        init {
            tvLanguageName = itemView.findViewById(R.id.tv_language_name)
            cbSelectLang = itemView.findViewById(R.id.cb_select_lang)
        }

        /**
         * context must be non-null when bind runs, because the tint lookup force-unwraps it.
         */
        fun bind(item: Data) {
            context?.let {
                RTLHelper.setupViewForDirection(itemView, it)
            }

            tvLanguageName?.text = item.name

            // Check if this language is selected
            if (language == item.languageCode) {
                // Kotlin == on String? is null-safe, so a null language matches a row whose code
                // is null.
                cbSelectLang?.isChecked = true
                cbSelectLang?.let {
                    CompoundButtonCompat.setButtonTintList(
                        it,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context!!,
                                R.color.colorPrimary
                            )
                        )
                    )
                }
            } else {
                // The tint is the same as in the checked branch, so only the checked state differs
                // between rows.
                cbSelectLang?.isChecked = false
                cbSelectLang?.let {
                    CompoundButtonCompat.setButtonTintList(
                        it,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context!!,
                                R.color.colorPrimary
                            )
                        )
                    )
                }
            }

            itemView.setOnClickListener {
                onLanguageSelected(item)
            }

            // Both listeners report the same item, so a tap on the row or on the name selects it.
            tvLanguageName?.setOnClickListener {
                onLanguageSelected(item)
            }
        }
    }
}
