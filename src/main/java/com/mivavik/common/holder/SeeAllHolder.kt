/*
 * Fills one see-all tile with a title, a poster image and a type badge. The text and image come
 * from tileType, while the badge label and color come from shoType.
 */
package com.mivavik.common.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.model.Data

class SeeAllHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mTitle: TextView? = null
    private var mType: TextView? = null
    private var mPosterImage: ImageView? = null
    private var mSectionType :CardView ? = null


    init {
        mTitle = itemView.findViewById(R.id.tv_title)
        mType = itemView.findViewById(R.id.iv_type)
        mPosterImage = itemView.findViewById(R.id.iv_poster_image)
        mSectionType= itemView.findViewById(R.id.cv_type)
    }

    /** bind data to respective  view holder*/
    fun bind(context: Context?, data: Data, tileType: Int) {
         mTitle?.text = data.title
        // tileType 4 replaces the title with name and loads profilePicture instead of
        // thumbnailImage.
        if (tileType == 4) {
            mTitle?.text = data.name
            Utils().updateImageUsingGlide( "https://media.example/" + data.profilePicture, mPosterImage)
        } else {
            Utils().updateImageUsingGlide( "https://media.example/" + data.thumbnailImage, mPosterImage)
        }
        // The badge is visible only for tileType 1, yet its color and text below are set for every
        // tile.
        if (tileType == 1) {
            mSectionType?.visibility= View.VISIBLE
        } else {
            mSectionType?.visibility= View.GONE

        }


        when {
                    // shoType 1 is labeled video on light blue, and any other value is labeled
                    // series on light yellow. context must be non-null here, or the !! throws.
                    data.shoType==1-> {
                        mSectionType?.setCardBackgroundColor( ContextCompat.getColor(context!!, R.color.light_blue))
                        mType?.text = context?.getString(R.string.video)
                    }
                  else->{
                      mSectionType?.setCardBackgroundColor( ContextCompat.getColor(context!!, R.color.light_yellow))
                      mType?.text = context?.getString(R.string.series)
                  }

        }
    }

}
