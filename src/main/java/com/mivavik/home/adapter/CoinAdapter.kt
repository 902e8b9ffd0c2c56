/*
 * Shows coin entries from a list of Data in a RecyclerView, binding each CoinHolder with its item,
 * the one selected position and the click listener. updateOnSelectedData replaces that position
 * and then rebinds every row.
 */
package com.mivavik.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.home.holder.CoinHolder
import com.mivavik.interfaces.OnClickCoinPlains
import com.mivavik.model.Data

class CoinAdapter(private var selectedPosition: Int, private val coinList: ArrayList<Data>, private val onClickCoinPlains: OnClickCoinPlains): RecyclerView.Adapter<CoinHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinHolder {
        return CoinHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_coins, parent,  false))
    }

    override fun getItemCount(): Int {
        return coinList.size
    }

    override fun onBindViewHolder(holder: CoinHolder, position: Int) {
        holder.bind(coinList[position], selectedPosition, onClickCoinPlains)
    }

    fun updateOnSelectedData(position: Int) {
        selectedPosition = position
        // Every row is rebound, not just the old and new selection, because each holder receives
        // the same selectedPosition value.
        notifyDataSetChanged()
    }
}
