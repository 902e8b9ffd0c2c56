package com.mivavik.me.view.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solvofen.R
import com.solvofen.databinding.FragmentDeleteAccountBinding
import com.mivavik.app.BaseFragment
import com.mivavik.profile.RemoveDialogBottomSheet

class DeleteAccount : BaseFragment() {
    private var isRoles : Boolean = false
    private var isStudio : Boolean = false
    private val ARG_STUDIO_USER = "studiouser"
    private val ARG_ROLES_USER = "rolesuser"

    private lateinit var binding: FragmentDeleteAccountBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)

        // getBoolean gives false for a missing key, but the !! throws when the fragment has no
        // arguments, so create it through newInstance.
        isStudio = arguments?.getBoolean(ARG_STUDIO_USER)!!
        isRoles = arguments?.getBoolean(ARG_ROLES_USER)!!

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.llBuy.setOnClickListener {
            // Either flag opens the "rolestudioaccount" dialog, which receives both flags;
            // otherwise the plain delete dialog is shown.
            if (isStudio || isRoles) {
                val fragment = RemoveDialogBottomSheet.newInstance("rolestudioaccount", "Delete Account" , isStudio, isRoles)
                activity?.supportFragmentManager?.let { fragment?.show(it, "deleteaccount") }
            }
            else {
                val fragment = RemoveDialogBottomSheet.newInstance("deleteaccount", "Delete Account")
                activity?.supportFragmentManager?.let { fragment?.show(it, "deleteaccount") }
            }
        }

        binding.ivBackPress.setOnClickListener { activity?.onBackPressed() }

        binding.btnOk.setOnClickListener { activity?.onBackPressed() }
    }


    override fun onThemeUpdated() {
        super.onThemeUpdated()

        // On a theme change, whatever fragment sits in frame_layout is detached and attached
        // again, so the view is inflated again under the new theme and the back stack stays as it
        // was.
        val currentFragemnt = parentFragmentManager.findFragmentById(R.id.frame_layout)
        if (currentFragemnt != null) {
            // commitAllowingStateLoss lets this run even after the activity saved its state; such
            // a change is then not restored.
            parentFragmentManager.beginTransaction().setCustomAnimations(0, 0).detach(currentFragemnt).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().setCustomAnimations(0, 0).attach(currentFragemnt).commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param isStudioUser Whether the user is a studio user.
         * @param isRolesUser Whether the user is a roles user.
         * @return A new instance of fragment DeleteAccount.
         */
        @JvmStatic
        fun newInstance(isStudioUser: Boolean, isRolesUser: Boolean) = DeleteAccount().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_STUDIO_USER, isStudioUser)
                putBoolean(ARG_ROLES_USER, isRolesUser)
            }
        }
    }
}
