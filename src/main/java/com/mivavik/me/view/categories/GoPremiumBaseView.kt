/*
 * Shows the premium screen from FragmentPremiumBinding, and its back arrow returns to the previous
 * screen through the host activity. On a theme change, the fragment detaches and reattaches itself
 * so its view is rebuilt with the new theme.
 */
package com.mivavik.me.view.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.solvofen.R
import com.solvofen.databinding.FragmentPremiumBinding
import com.mivavik.app.BaseFragment
import com.mivavik.interfaces.OnClickActionAdapterItem

class GoPremiumBaseView : BaseFragment(),View.OnClickListener,OnClickActionAdapterItem {

    private lateinit var premiumBinding: FragmentPremiumBinding



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        premiumBinding = FragmentPremiumBinding.inflate(inflater,container,false)
        return premiumBinding.root
    }


    override fun onFragmentCreated() {
        super.onFragmentCreated()
        premiumBinding.ivBackPress.setOnClickListener(this)
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Detach destroys the fragment's view and attach recreates it through onCreateView;
        // commitAllowingStateLoss lets this run even after state has been saved.
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }



    /**
     * Only a click on iv_back_press acts; if mActivity is null, nothing happens.
     */
    override fun onClick(v: View?) {
        if(v!=null){
            val id: Int=v.id
            if (id ==R.id.iv_back_press){
                mActivity?.onBackPressed()
            }
        }
    }

    override fun onItemClicked(fragment: Fragment) {

    }
}
