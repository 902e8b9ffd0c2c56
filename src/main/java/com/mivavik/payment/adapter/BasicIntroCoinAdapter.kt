/*
 * Shows the coin packages in AppController.coinPackageList and stores the tapped package as the
 * video payment detail before notifying the click interface. The stored record keeps the package's
 * pid, total coins, price and currency, and fills its other fields with fixed values.
 */
package com.mivavik.payment.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.VideoPaymentDetail
import com.mivavik.model.Data
import com.mivavik.payment.holder.BasicIntroCoinHolder
import com.mivavik.payment.interfaces.CoinPackageInterface

class BasicIntroCoinAdapter(
    private val activity: Activity,
    private val onClickInterface: CoinPackageInterface
) :
    RecyclerView.Adapter<BasicIntroCoinHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicIntroCoinHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.basic_coin_view, parent, false)
        return BasicIntroCoinHolder(view)
    }

    override fun onBindViewHolder(
        holder: BasicIntroCoinHolder,
        position: Int
    ) {

        // Rows are bound from the global list, which getItemCount also reads, so positions stay in
        // range only while that list is unchanged.
        holder.bindView(activity,AppController.coinPackageList[position])
        holder.itemView.setOnClickListener {
            // Read at click time, using the position captured when the row was bound.
            val data: Data = AppController.coinPackageList[position]
            // Earlier payment details are cleared from the database before the new record below is
            // written.
            DatabaseHelper().deleteVideoPaymentDetailsFromDB()
            val videoPaymentDetail = VideoPaymentDetail(
                1,
                data.pid,
                data.totalCoins,
                data.price,
                data.coinId.currency,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                1,
                "",
                2,
                "",
                false,
                "",
                false
            )
            DatabaseHelper().storeVideoPaymentDetails(videoPaymentDetail)
            // Called only after the record is stored, so the listener can read the new details.
            onClickInterface.onClickCoinPackage()
        }
    }

    override fun getItemCount(): Int {
        return AppController.coinPackageList.size
    }
}
