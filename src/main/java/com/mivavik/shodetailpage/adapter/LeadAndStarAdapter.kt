/*
 * Displays a fixed list of StarsLead entries, one LeadAndStarHolder per entry. The adapter has no
 * update method, so the list it shows is the one given at construction.
 */
package com.mivavik.shodetailpage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.shodetailpage.holder.LeadAndStarHolder
import com.mivavik.shodetailpage.model.StarsLead

class LeadAndStarAdapter(private val starsLeads: List<StarsLead>) :
    RecyclerView.Adapter<LeadAndStarHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadAndStarHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_lead_star, parent, false)
        return LeadAndStarHolder(view)
    }

    override fun getItemCount(): Int = starsLeads.size

    override fun onBindViewHolder(holder: LeadAndStarHolder, position: Int) {
        // All display logic for a StarsLead lives in LeadAndStarHolder.bind.
        holder.bind(starsLeads[position])
    }
}
