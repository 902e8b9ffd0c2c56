/*
 * Shows a paged list of notifications and keeps it in step with the server and the device. On view
 * creation it builds the view model through its factory and attaches a vertical RecyclerView
 * adapter. It then either requests page 1 or shows an offline empty state. Responses arrive
 * through the view model's LiveData. Each non-empty page is added to the adapter and advances
 * pageNumber toward lastPageNumber, which onPaginate checks before asking for more. A local
 * broadcast, login success, regained connection or a notification update each reset pageNumber to
 * 1 and clear the adapter and view-model data before fetching again.
 */
package com.mivavik.home.view

import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.FragmentNotificationBinding
import com.skydoves.powermenu.CustomPowerMenu
import com.mivavik.app.BaseFragment
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.Notification
import com.mivavik.extentions.setImageResource
import com.mivavik.home.adapter.NotificationAdapter
import com.mivavik.home.viewmodel.NotificationViewModel
import com.mivavik.home.viewmodelfactory.NotificationViewModelFactory
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.Data
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.customview.SimpleCustomSnackbar

/**
 * The fragment is its own pagination, item-action and click listener, so the adapter receives this
 * for both of its callback roles.
 */
class NotificationFragment : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem,
    View.OnClickListener {
    private lateinit var fragmentNotificationBinding: FragmentNotificationBinding
    private lateinit var notificationViewModel: NotificationViewModel
    private lateinit var notificationViewModelFactory: NotificationViewModelFactory
    private lateinit var notificationAdapter: NotificationAdapter
    /**
     * Next page to request: starts at 1, goes back to 1 on every refresh path, and is only
     * increased in setSuccessCodeResponse.
     */
    private var pageNumber = 1
    /**
     * Holds totalPages from the last non-empty response. It stays 0 until then, so onPaginate
     * requests nothing before the first page arrives, because 1 <= 0 is false.
     */
    private var lastPageNumber = 0
    /**
     * Scratch list that is filled and then cleared within each setSuccessCodeResponse call, so it
     * is empty between pages.
     */
    private var updatedData: ArrayList<Data> = arrayListOf()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        fragmentNotificationBinding =
            FragmentNotificationBinding.inflate(inflater, container, false)
        return fragmentNotificationBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notificationViewModelFactory = NotificationViewModelFactory()
        // The provider is scoped to this fragment, so the view model outlives a recreated view of
        // the same fragment instance.
        notificationViewModel = ViewModelProvider(
            this, notificationViewModelFactory
        )[NotificationViewModel::class.java]
        fragmentNotificationBinding.tvNotificationDeleteAll.setOnClickListener(this)
        fragmentNotificationBinding.ivBackPress.setOnClickListener(this)
        // Keeps up to 50 off-screen item views bound instead of rebinding them while scrolling.
        fragmentNotificationBinding.rvNotification.setItemViewCacheSize(50)
        fragmentNotificationBinding.rvNotification.layoutManager =
            LinearLayoutManager(
                view.context,
                RecyclerView.VERTICAL,
                false
            )
        // The adapter starts empty, and rows arrive through updateValue.
        notificationAdapter = NotificationAdapter(
            context,
            arrayListOf(),
            this, this
        )
        fragmentNotificationBinding.rvNotification.adapter = notificationAdapter
        // The second argument is true on the first load, broadcast, login and regained-connection
        // paths, and false on pagination and onNotificationUpdated.
        if (Utils.checkNetConnection(requireContext())) {
            notificationViewModel.hitNotificationApiResponse(1, true)
        } else {
            setNotificationNoInternetView()
        }

        // Observers are attached after the first request. LiveData hands an active observer its
        // latest value, so a response that comes back early is still delivered.
        initNotificationObserverData()
        // Registered once per view and removed in onDestroyView, so a KEY_NOTIFICATION_REFRESH
        // broadcast only reaches a fragment whose binding exists.
        LocalBroadcastManager.getInstance(mActivity!!).registerReceiver(
            onNotificationStatusReceived,
            IntentFilter(Constants.KEY_NOTIFICATION_REFRESH)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(mActivity!!)
            .unregisterReceiver(onNotificationStatusReceived)
    }
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Swaps whatever sits in frame_layout for a new NotificationFragment, so the list inflates
        // again with the current theme. commitAllowingStateLoss lets this run even after state has
        // been saved.
        val fragmentById = parentFragmentManager.findFragmentById(R.id.frame_layout)
        if (fragmentById != null) {
            parentFragmentManager.beginTransaction().remove(fragmentById)
                .setCustomAnimations(
                    0,
                    0
                )
                .commitAllowingStateLoss()
        }
        // The new instance is added with a back-stack entry named after the class's simple name
        // and with zero animations.
        parentFragmentManager.beginTransaction().add(R.id.frame_layout, NotificationFragment())
            .addToBackStack(NotificationFragment::class.java.simpleName)
            .setCustomAnimations(
                0,
                0
            )
            .commitAllowingStateLoss()
        // The menu lives in the companion, so it is dismissed here and does not stay open over the
        // replaced fragment.
        customPowerMenu?.dismiss()
    }
    private val onNotificationStatusReceived: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // The adapter and view-model data are cleared before the request, and pageNumber is 1,
            // so the reply takes the first-page path that clears the list again.
            pageNumber = 1
            notificationAdapter.clearAll()
            notificationViewModel.clearAllData()
            notificationViewModel.hitNotificationApiResponse(pageNumber, true)
        }
    }

    private fun deleteAllNotification() {
        notificationViewModel.hitNotificationDeleteAllApiResponse()
    }

    private fun initNotificationObserverData() {
        // true shows the shimmer and hides the list. false or null does the reverse.
        notificationViewModel.loadingStatus.observe(viewLifecycleOwner) {
            if (it == true)
                startNotificationShimmer()
            else
                stopNotificationShimmer()
        }
        notificationViewModel.notificationApiResponse.observe(viewLifecycleOwner) {
            // A null value empties the list and skips the status checks.
            if (it == null) {
                notificationAdapter.clearAll()
                return@observe
            }
            when {
                // HTTP 200 is checked first, so a 200 reply never reaches the ERROR or FAILURE
                // branches. Within it, a false error flag plus a present notification block means
                // a page to show. Otherwise the body's message is shown in a snackbar.
                it.errorResponse?.code() == 200 -> {
                    if (!(it.errorResponse?.body()!!.error) && it.errorResponse?.body()!!.response?.notification != null) {
                        setSuccessCodeResponse(it)
                    } else {
                        SimpleCustomSnackbar.make(
                            fragmentNotificationBinding.root, it.errorResponse?.body()!!.message!!,
                            Snackbar.LENGTH_SHORT, icon = R.drawable.ic_order_success,
                            tintColor = ContextCompat.getColor(requireContext(), R.color.black_1)
                        )?.show()
                    }
                }

                // An ERROR reply shows the empty view with isAPIIssue true, which skips
                // sendNotificationUpdation.
                it.status == Resource.ErrorStatus.ERROR -> {
                    NotificationAdapter.isNotificationLoadingRequired = true
                    setNotificationEmptyView(true)
                }

                it.status == Resource.ErrorStatus.FAILURE -> {
                    NotificationAdapter.isNotificationLoadingRequired = true
                    // Handling of a FAILURE reply is left to Utils, together with the activity's
                    // fragment-replace callback.
                    Utils().handlingInternetConnection(
                        requireActivity(),
                        it,
                        onClickActionReplaceFragment!!
                    )
                }
            }
        }
    }

    private fun setSuccessCodeResponse(it: Resource<DetailsResponse>) {
        //clear adapter if page no is 1
        if (pageNumber == 1)
            // Only the first page clears the list. Later pages are appended through updateValue.
            notificationAdapter.clearAll()

        // The page items come from errorResponse's body, while totalPages and total are read from
        // it.data.
        val result = it.errorResponse?.body()?.response!!.notification.categoryData

        if (result.isEmpty()) {
            // An empty page shows the empty view with isAPIIssue false and turns off the adapter's
            // loading flag.
            setNotificationEmptyView(false)
            NotificationAdapter.isNotificationLoadingRequired = false
        } else {
            fragmentNotificationBinding.emptyView.root.visibility = View.GONE
            fragmentNotificationBinding.tvNotificationDeleteAll.visibility = View.VISIBLE
            // pageNumber advances past each loaded page. For example, with totalPages 3,
            // loading page 1 sets it to 2, and after page 3 it becomes 4.
            lastPageNumber = it.data!!.response.notification.totalPages
            // The guard stops pageNumber at lastPageNumber + 1, which is the value onPaginate uses
            // to stop requesting.
            if (pageNumber <= lastPageNumber)
                pageNumber++

            updatedData.addAll(result)
            // Passes the page items with the overall total, then clears the scratch list so the
            // next page starts from empty.
            notificationAdapter.updateValue(updatedData, it.data!!.response.notification.total)
            updatedData.clear()
        }
    }

    private fun startNotificationShimmer() {
        // Starts the shimmer animation and shows it in place of the list while loading.
        fragmentNotificationBinding.notificationShimmer.startShimmer()
        fragmentNotificationBinding.notificationShimmer.visibility = View.VISIBLE
        fragmentNotificationBinding.rvNotification.visibility = View.GONE
    }

    private fun stopNotificationShimmer() {
        // Stops the animation and brings the list back.
        fragmentNotificationBinding.notificationShimmer.stopShimmer()
        fragmentNotificationBinding.notificationShimmer.visibility = View.GONE
        fragmentNotificationBinding.rvNotification.visibility = View.VISIBLE
    }

    /**
     * Shows the empty state and resets notification bookkeeping. isAPIIssue false also calls
     * sendNotificationUpdation. Any exception is logged rather than thrown.
     */
    private fun setNotificationEmptyView(isAPIIssue: Boolean) {
        try {
            fragmentNotificationBinding.emptyView.root.visibility = View.VISIBLE
            fragmentNotificationBinding.emptyView.ivEmpty.setImageResource(R.drawable.ic_notification_empty)
            fragmentNotificationBinding.emptyView.tvEmptyText.text =
                getString(R.string.empty_notifications)
            fragmentNotificationBinding.rvNotification.visibility = View.GONE
            val notificationStatus = DatabaseHelper().getNotificationStatus()
            // When the stored status has a first row with a non-null notificationCount, it is
            // overwritten with Notification(1, 0).
            if (notificationStatus?.getOrNull(0)?.notificationCount != null) {
                val updatedNotification = Notification(1, 0)
                DatabaseHelper().insertNotificationStatus(updatedNotification)
            }
            val notificationManager =
                mActivity?.getSystemService(Activity.NOTIFICATION_SERVICE) as NotificationManager
            // NotificationManager.cancelAll removes every notification this app has posted.
            notificationManager.cancelAll()
            if (!isAPIIssue) {
                Utils().sendNotificationUpdation(mActivity!!)
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }

    }

    /**
     * Same steps as the empty view but with the offline image and text. It has no try block and
     * always calls sendNotificationUpdation.
     */
    private fun setNotificationNoInternetView() {
        fragmentNotificationBinding.emptyView.root.visibility = View.VISIBLE
        fragmentNotificationBinding.emptyView.ivEmpty.setImageResource(R.drawable.ic_no_internet_notification)
        fragmentNotificationBinding.emptyView.tvEmptyText.text =
            getString(R.string.no_internet_connection)
        fragmentNotificationBinding.rvNotification.visibility = View.GONE
        val notificationStatus = DatabaseHelper().getNotificationStatus()
        if (notificationStatus?.getOrNull(0)?.notificationCount != null) {
            val updatedNotification = Notification(1, 0)
            DatabaseHelper().insertNotificationStatus(updatedNotification)
        }
        val notificationManager =
            mActivity?.getSystemService(Activity.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        Utils().sendNotificationUpdation(mActivity!!)
    }

    override fun onPaginate() {
        // With lastPageNumber 3, pageNumber is 4 once page 3 has loaded, so 4 <= 3 fails and no
        // further request is sent.
        if (pageNumber <= lastPageNumber) {
            NotificationAdapter.isNotificationLoadingRequired = true
            notificationViewModel.hitNotificationApiResponse(pageNumber, false)
        }
    }

    override fun onItemClicked(fragment: Fragment) {
        // Forwards the fragment to the host's replace callback. This does nothing when that
        // callback is null.
        this.onClickActionReplaceFragment?.onItemClicked(fragment)
    }
    override fun onUserLoginSucceed(booleanExtra: Boolean) {
        // Login success reloads from page 1, following the same order as the broadcast receiver.
        pageNumber = 1
        notificationAdapter.clearAll()
        notificationViewModel.clearAllData()
        notificationViewModel.hitNotificationApiResponse(pageNumber, true)
    }
    /**
     * The list and view-model data are cleared, pageNumber is reset and page 1 is requested.
     */
    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        pageNumber = 1
        notificationAdapter.clearAll()
        notificationViewModel.clearAllData()
        notificationViewModel.hitNotificationApiResponse(1, true)
        return true
    }
    override fun onNotificationUpdated() {
        super.onNotificationUpdated()
        // Same reset as the other refresh paths, but the request is sent with false instead of
        // true.
        pageNumber = 1
        notificationAdapter.clearAll()
        notificationViewModel.clearAllData()
        notificationViewModel.hitNotificationApiResponse(pageNumber, false)
    }
    override fun onClick(v: View?) {
        val id = v?.id

        when (id) {
            // Deleting everything needs a connection and a confirmation. On yes, the local list,
            // count row and posted notifications are reset first, and the server delete request is
            // sent last through deleteAllNotification.
            R.id.tv_notification_delete_all -> {
                //Clear all notification
                if (Utils.checkNetConnection(requireContext())) {
                    MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
                        .setTitle(getString(R.string.clear_notify_confirmation))
                        .setNegativeButton(getString(R.string.text_no)) { _: DialogInterface?, _: Int -> }
                        .setPositiveButton(getString(R.string.text_yes)) { _: DialogInterface?, _: Int ->
                            notificationViewModel.clearAllData()
                            SimpleCustomSnackbar.make(
                                fragmentNotificationBinding.root,
                                getString(R.string.notification_clear_success_msg),
                                Snackbar.LENGTH_SHORT, icon = R.drawable.ic_order_success,
                                tintColor = ContextCompat.getColor(requireContext(), R.color.black_1)
                            )?.show()
                            // The button is hidden here because setNotificationEmptyView leaves
                            // its visibility unchanged.
                            fragmentNotificationBinding.tvNotificationDeleteAll.visibility =
                                View.GONE
                            setNotificationEmptyView(false)
                            //clearing all notification
                            val notificationStatus =
                                DatabaseHelper().getNotificationStatus()
                            if (notificationStatus?.getOrNull(0)?.notificationCount != null) {
                                val updatedNotification = Notification(1, 0)
                                DatabaseHelper().insertNotificationStatus(
                                    updatedNotification
                                )
                            }
                            val notificationManager =
                                mActivity?.getSystemService(Activity.NOTIFICATION_SERVICE) as NotificationManager
                            notificationManager.cancelAll()
                            Utils().sendNotificationUpdation(mActivity!!)
                            deleteAllNotification()
                        }
                        .show()
                } else {
                    // When offline, only a snackbar is shown and no dialog opens.
                    SimpleCustomSnackbar.make(
                        fragmentNotificationBinding.root,
                        requireContext().resources.getString(R.string.msg_no_internet),
                        Snackbar.LENGTH_SHORT, icon = R.drawable.ic_order_failed,
                        tintColor = ContextCompat.getColor(requireContext(), R.color.black_1)
                    )?.show()
                }
            }

            R.id.iv_back_press -> {
                // Passes the back press to the hosting activity, if there is one.
                mActivity?.onBackPressed()
            }
        }
    }

    companion object {
        /**
         * Shared by every instance through the companion, which lets onThemeUpdated dismiss a menu
         * opened by any of them.
         */
        var customPowerMenu: CustomPowerMenu<*, *>? = null
    }
}
