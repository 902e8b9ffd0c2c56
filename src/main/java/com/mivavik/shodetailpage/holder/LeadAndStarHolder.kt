/*
 * Binds a cast row: the lead name with every word capitalised through Utils, and the cast name
 * shown exactly as given.
 */
package com.mivavik.shodetailpage.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.shodetailpage.model.StarsLead

class LeadAndStarHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mLeadName = itemView.findViewById<TextView>(R.id.lead_name)
    private val mCasteName = itemView.findViewById<TextView>(R.id.caste_name)


    fun bind(starLead: StarsLead){
        mLeadName?.text = Utils().capitalizeEveryWord(starLead.leadName)
        mCasteName?.text = starLead.castName
    }
}
