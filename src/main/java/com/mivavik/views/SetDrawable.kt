/*
 * Builds a CustomDrawable that shows initials for a profile name. The constructors store the
 * context, and optionally profile details, through BaseDrawable setters; setDrawableForProfile
 * reads the context back.
 */
package com.mivavik.views

import android.content.Context
import android.graphics.drawable.Drawable
import com.solvofen.R
import java.util.Locale

class SetDrawable : BaseDrawable{

    constructor(context: Context) : super(){
        setContext(context)
    }

    constructor(context: Context, profileDetails : String?) : super() {
        setContext(context)
        setProfileDetails(profileDetails)
    }

    fun setDrawableForProfile(name: String?): Drawable {
        val drawable = CustomDrawable(getContext()!!)
        // Null or blank names fall through to empty text coloured with setDrawableColour.
        if(name!=null && name.isNotBlank()){
            val text =name.trim{it <= ' '}

            val words=text.split("\\s+".toRegex()).toTypedArray()
            // For one word, a single character is shown uppercased; longer words show their first
            // two characters through getProfileNameIcon, e.g. "anna" gives "AN".
            if(words.size==1){
                val fName=words[0].trim{it <= ' '}
                if (fName.isEmpty()){
                    drawable.setDrawableColour(R.color.colorSecondary)
                    drawable.setText("")
                    return drawable
                }
                if(fName.length==1){
                    drawable.setText(fName.uppercase(Locale.getDefault()))
                    drawable.setDrawableProfileColour(R.color.colorSecondary)
                    return drawable
                }
                drawable.setText(getProfileNameIcon(fName))
                drawable.setDrawableProfileColour(R.color.colorSecondary)
                return drawable
            }else{

                // For two or more words, the first code points of the first two words are
                // uppercased and joined, e.g. "mary jones" gives "MJ"; using code points keeps
                // surrogate pairs whole. Later words are ignored.
                val surName=if(words[0].trim{it <= ' '}.isEmpty()) "" else String(Character.toChars(words[0].trim{it <= ' '}.codePointAt(0)))
                val fName=if(words[1].trim{it <= ' '}.isEmpty()) "" else String(Character.toChars(words[1].trim{it <= ' '}.codePointAt(0)))

                drawable.setText(surName.uppercase(Locale.getDefault()) +fName.uppercase(Locale.getDefault()))
                drawable.setDrawableProfileColour(R.color.colorSecondary)
                return drawable
            }
        }else drawable.setDrawableColour(R.color.colorSecondary)
        drawable.setText("")
        return drawable
    }

    private fun getProfileNameIcon(username: String) : String {
        // Needs at least two characters; callers reach this only with longer single words.
        val profileName=username.substring(0,2)
        return profileName.uppercase(Locale.getDefault())
    }
}
