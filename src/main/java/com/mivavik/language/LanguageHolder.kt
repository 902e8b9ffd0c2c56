/*
 * Renders one language row. It applies the layout direction, marks the row matching the current
 * language code with a visible tick and an accent colour, and opens a change-language bottom sheet
 * when another language's name is tapped.
 */
package com.mivavik.language

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.mivavik.common.view.CommonDialogBottomSheet
import com.mivavik.helper.RTLHelper
import com.mivavik.model.Data

class LanguageHolder(itemView: View): RecyclerView.ViewHolder(itemView){

    private var bottomSheet = BottomSheetDialogFragment()
    private var mLanguageName: TextView? = null
    private var mSelectLanguage: ImageView? = null

    init {
        mLanguageName = itemView.findViewById(R.id.tv_language_name)
        mSelectLanguage = itemView.findViewById(R.id.iv_select_lang)
    }

    /**
     * context must be non-null here, since both colour branches force-unwrap it.
     */
    fun bind(data: Data?, language: String?, context: Context?, fragmentManager: FragmentManager){
        context?.let {
            RTLHelper.setupViewForDirection(itemView,
                it)
        }

        //Set visibility ---> Visible.
        if(language.equals(data?.languageCode)) {
            // String?.equals treats two nulls as equal, so a null language also marks a row whose
            // code is null.
            mSelectLanguage?.visibility = View.VISIBLE
            mLanguageName?.setTextColor(ContextCompat.getColor(context
                    !!, R.color.language_settings)
            )
        }
            //Set visibility ---> InVisible.
        else {
            // INVISIBLE keeps the tick's space, so names stay aligned across rows.
            mSelectLanguage?.visibility = View.INVISIBLE
            mLanguageName?.setTextColor(ContextCompat.getColor(context
                   !!,
                R.color.white
            )
            )
        }

        mLanguageName?.setOnClickListener {
            // Tapping the current language does nothing. Otherwise the row's code must be
            // non-null, because it is force-unwrapped before the sheet is built.
            if (language != data?.languageCode) {

                val sheet = CommonDialogBottomSheet
                    .newInstance("changelanguage", data?.languageCode !!)!!
                bottomSheet = sheet
                sheet.show( fragmentManager,
                    "changeLanguage"
                )
            }
        }
        mLanguageName?.text = data?.name
    }
}
