/*
 * Holds the skeleton row shown while the next promo page loads.
 */
package com.mivavik.me.view.mygudpromos.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LoadingHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)
