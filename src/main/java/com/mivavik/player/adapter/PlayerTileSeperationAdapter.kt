package com.mivavik.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.common.holder.PlayerPromoHolder
import com.mivavik.interfaces.onPromoPlayerClicked
import com.mivavik.model.Data

/**
 * The promo list under the player: one promo card per item (tileType 3). A tap goes to
 * promoPlayerClicked when one is given; showhide 4.0 hides each card's share button.
 */
class PlayerTileSeperationAdapter(
    private val context: Context?,
    private val tileType: Int,
    private val promoList: ArrayList<Data>,
    private val promoPlayerClicked: onPromoPlayerClicked?,
    private val showhide: Any?
) : RecyclerView.Adapter<PlayerPromoHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerPromoHolder {
        return PlayerPromoHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.holder_player_promo, parent, false)
        )
    }

    override fun getItemViewType(position: Int): Int = tileType

    override fun getItemCount(): Int = promoList.size

    override fun onBindViewHolder(holder: PlayerPromoHolder, position: Int) {
        holder.bind(context, promoList[position], showhide)
        holder.itemView.setOnClickListener {
            promoPlayerClicked?.onClickPromoPlayer(promoList[position], showhide as? Double)
        }
    }
}
