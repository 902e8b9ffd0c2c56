package com.mivavik.reeliesdrama.episodecards.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.solvofen.R
import com.mivavik.model.Data

/**
 * Resource id 0 is passed because createView inflates season_spinner_item itself; the closed
 * spinner and its dropdown rows share that layout.
 */
class SeasonSpinnerCustomAdapter(context : Context, itemList : ArrayList<Data>) :
    ArrayAdapter<Data>(context, 0, itemList) {

    /**
     * Return the view
     *
     * @param position The item position
     * @param convertView The view
     * @param parent The parent group view
     * @return View The view object
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    /**
     * Return the dropdown view
     *
     * @param position The item position
     * @param convertView The view
     * @param parent The parent group view
     * @return View The view object
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    /**
     * Create the view
     *
     * @param position The item position
     * @param recycledView The view
     * @param parent The parent group view
     * @return View The view object
     */
    private fun createView(position: Int, recycledView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        // A recycled view is reused as it is, so it must come from season_spinner_item for the
        // itemName lookup below to find a TextView.
        val view = recycledView
            ?: LayoutInflater.from(context).inflate(R.layout.season_spinner_item, parent, false)
        val itemName: TextView = view.findViewById(R.id.itemName)
        // A null item leaves any text a recycled view already shows.
        if (item != null) {
            itemName.text = item.title
        }
        return view
    }
}
