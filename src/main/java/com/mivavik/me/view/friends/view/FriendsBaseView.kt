/*
 * Shows the friends the user follows, loaded page by page through FriendsViewModel, along with an
 * e-mail invite and a friend search over the device's contacts. onViewCreated sets up the adapter
 * and three LiveData observers, then asks for page 1. Each successful page raises pageNumber, so
 * onPaginate, which the adapter calls as the list scrolls, asks for the next page. A contact sync
 * sends every phone number on the device and, on success, rebuilds the list from page 1. The open
 * invite sheet is kept in inviteSheet so the invite observer can close it once the server accepts.
 */
package com.mivavik.me.view.friends.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvofen.R
import com.solvofen.databinding.FragmentFriendsBaseViewBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.isValidationEmail
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.followingfriends.adapter.FollowingFriendsAdapter
import com.mivavik.me.view.friends.ContactNumbers
import com.mivavik.me.view.friends.FriendsRepository
import com.mivavik.me.view.friends.FriendsViewModel

/**
 * The friends screen (drawer row, friend notifications): the friends the user follows, a page at a
 * time, inviting a friend by e-mail and finding friends among the device's contacts.
 */
class FriendsBaseView : BaseFragment(), OnScrollPagination {

    private lateinit var friendsBaseViewBinding: FragmentFriendsBaseViewBinding
    private lateinit var friendsViewModel: FriendsViewModel
    private lateinit var followingFriendsAdapter: FollowingFriendsAdapter
    /**
     * Page to request next: it starts at 1, rises by one after each successful page and goes back
     * to 1 after a contact sync.
     */
    private var pageNumber = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        friendsBaseViewBinding = FragmentFriendsBaseViewBinding.inflate(inflater, container, false)
        return friendsBaseViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        friendsViewModel = ViewModelProvider(this, viewModelFactory {
            initializer { FriendsViewModel(FriendsRepository()) }
        })[FriendsViewModel::class.java]
        friendsBaseViewBinding.ivBackPress.setOnClickListener { mActivity?.onBackPressed() }
        friendsBaseViewBinding.rvMyfriends.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        followingFriendsAdapter = FollowingFriendsAdapter(
            requireContext(), arrayListOf(), friendsViewModel, this,
            requireActivity().supportFragmentManager
        )
        friendsBaseViewBinding.rvMyfriends.adapter = followingFriendsAdapter

        friendsViewModel.getFriendsLoadingStatus().observe(viewLifecycleOwner) {
            friendsBaseViewBinding.shimmerMyfriends.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        friendsViewModel.getMyFriendsResponse().observe(viewLifecycleOwner) {
            // A response counts as success only when the HTTP code is 200; any other code falls
            // through to the error branch.
            if (it.errorResponse?.code() == 200) {
                val friends = it.data?.response?.resData.orEmpty()
                val total = it.data?.response?.total ?: 0
                friendsBaseViewBinding.tvMyFriendsCount.text = total.toString()
                // The empty view shows only when the first page has no friends; an empty later
                // page leaves it hidden.
                friendsBaseViewBinding.emptyFollowingFriends.visibility =
                    if (pageNumber == 1 && friends.isEmpty()) View.VISIBLE else View.GONE
                followingFriendsAdapter.updateApiData(friends, total)
                // Raised only on success, so after a failed page the next onPaginate asks for the
                // same page number again.
                pageNumber++
            } else if (it.status == Resource.ErrorStatus.ERROR && it.errorResponse?.code() != 401) {
                Utils.onSuccessError(friendsBaseViewBinding.root, requireActivity(), it.errorResponse!!)
            }
        }
        friendsViewModel.hitMyFriends(pageNumber, "", true)

        friendsBaseViewBinding.ivInvite.setOnClickListener { showInviteByEmail() }
        friendsViewModel.getInviteByEmailRes().observe(viewLifecycleOwner) {
            // Loading emissions are ignored, so they neither close the sheet nor show a message.
            if (it.status == Resource.ErrorStatus.LOADING) return@observe
            if (it.errorResponse?.code() == 200) {
                inviteSheet?.dismiss()
                snackBarBuilder(context, "success", it.errorResponse?.body()?.message)
            } else if (it.errorResponse != null) {
                Utils.onSuccessError(friendsBaseViewBinding.root, requireActivity(), it.errorResponse!!)
            } else {
                snackBarBuilder(context, "failure", it.message)
            }
        }

        // Contact sync: the phone numbers of the device's contacts find the friends who use the app.
        friendsBaseViewBinding.ivContactSync.setOnClickListener {
            // If the permission is already granted, the sync runs at once. Otherwise the launcher
            // runs it after the user grants the permission, and a denial does nothing.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                syncContacts()
            } else {
                contactsPermission.launch(Manifest.permission.READ_CONTACTS)
            }
        }
        friendsViewModel.getContactSyncResponse().observe(viewLifecycleOwner) {
            if (it.errorResponse?.code() == 200) {
                friendsBaseViewBinding.ivSyncContactSuccess.visibility = View.VISIBLE
                snackBarBuilder(context, "success", it.errorResponse?.body()?.message)
                // After a successful sync the list is rebuilt from scratch: the page counter
                // returns to 1 and the adapter is cleared before page 1 is requested again.
                pageNumber = 1
                followingFriendsAdapter.clearData()
                friendsViewModel.hitMyFriends(pageNumber, "", true)
            } else if (it.errorResponse != null) {
                Utils.onSuccessError(friendsBaseViewBinding.root, requireActivity(), it.errorResponse!!)
            }
        }
    }

    private var inviteSheet: BottomSheetDialog? = null

    /**
     * Registered as a property initializer, which runs when the fragment is constructed and so
     * before the fragment is created.
     */
    private val contactsPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) syncContacts()
    }

    /**
     * Reads the NUMBER column of every phone row in the contacts provider and sends all the
     * numbers in one request. A contact with several numbers adds each of them, rows with a null
     * number are skipped, and a null cursor sends an empty list.
     */
    private fun syncContacts() {
        val numbers = ArrayList<String>()
        requireContext().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) cursor.getString(0)?.let { numbers.add(it) }
        }
        friendsViewModel.hitFriendsApiRequest(ContactNumbers(numbers), true)
    }

    /** Invite by e-mail: the address is asked for in a sheet and sent as an invitation. */
    private fun showInviteByEmail() {
        val sheet = BottomSheetDialog(requireContext())
        val content = layoutInflater.inflate(R.layout.layout_invite_friends_email, null)
        val email = content.findViewById<EditText>(R.id.et_invite_by_email)
        content.findViewById<View>(R.id.btn_invite_by_email).setOnClickListener {
            val address = email.text.toString().trim()
            // An invalid address marks the field with an error and sends nothing. A valid address
            // is sent trimmed, and the sheet stays open until the observer sees a 200.
            if (!isValidationEmail(address)) {
                email.error = getString(R.string.invalid_email)
            } else {
                friendsViewModel.hitInviteByEmailApi(address, "true")
            }
        }
        sheet.setContentView(content)
        sheet.show()
        // Each tap on the invite icon builds a new sheet; only the latest one is kept for the
        // observer to dismiss.
        inviteSheet = sheet
    }

    override fun onPaginate() {
        // Requests the page after the last one loaded, because pageNumber was raised on each
        // successful page.
        friendsViewModel.hitMyFriends(pageNumber, "", false)
    }
}
