/*
 * A fragment screen that lists languages and switches the app's language. When the view is created
 * it reads the stored language code. onFragmentCreated then asks CategoriesViewModel for the
 * language list and observes the reply, passing successful data to LanguageAdapter.
 * commonBottomSheetConfirmation handles a chosen code: if it differs from the stored one, the code
 * is saved and applied through LanguageHelper, the launch activity is restarted and the process
 * ends. onThemeUpdated rebuilds whatever fragment sits in frame_layout.
 */
package com.mivavik.language

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.solvofen.R
import com.solvofen.databinding.FragmentLanguageBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.helper.LanguageHelper
import com.mivavik.helper.RTLHelper
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.categories.CategoriesViewModel
import com.mivavik.me.view.categories.CategoriesViewModelFactory
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.customview.SimpleCustomSnackbar

class LanguageSettingsBaseView : BaseFragment(),OnScrollPagination {

    /**
     * Inflated in onCreateView, so onFragmentCreated and the observer may only touch it after that
     * call.
     */
    private lateinit var languageBinding:FragmentLanguageBinding
    /**
     * Filled by loadLocale before the log in onCreateView and before the adapter is built, both of
     * which read it.
     */
    private var languageSaved: String? = null
    private lateinit var viewModel: CategoriesViewModel
    private var check=0
    /**
     * Created empty in onFragmentCreated; only setSuccessResponse puts rows into it.
     */
    private lateinit var adapter:LanguageAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Must run before the next line, which unwraps languageSaved with !!.
        loadLocale()

        Log.e("languageSaved", languageSaved!!)
        languageBinding=FragmentLanguageBinding.inflate(inflater,container,false)
        return languageBinding.root
    }
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onFragmentCreated() {
        super.onFragmentCreated()

        activity?.let { RTLHelper.setupViewForDirection(languageBinding.root, it) }

        viewModel =
            ViewModelProvider(this, CategoriesViewModelFactory())[CategoriesViewModel::class.java]
        // The request starts before the observer is registered, but LiveData hands the latest
        // value to an observer when it attaches, so an early reply is still delivered.
        viewModel.hitLanguageListApi()
        languageBinding.rvLanguageList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Starts with an empty list and the saved code; rows arrive later through updateValue.
        adapter= LanguageAdapter(activity, ArrayList(), languageSaved, this, activity?.supportFragmentManager!!)
        languageBinding.rvLanguageList.adapter=adapter
        languageBinding.ivBackPress.setOnClickListener {
            activity?.onBackPressed()
        }
        initLanguageObserver()
    }

    private fun initLanguageObserver() {

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        // Checks run in order: HTTP 200 goes to setSuccessResponse; an ERROR with any other code
        // except 401 shows the error; FAILURE goes to the connection handler; a 401 error matches
        // none of these and is ignored.
        viewModel.languageListResponse.observe(viewLifecycleOwner) { languageResponse ->
            languageResponse ?: return@observe

            // Success
            if (languageResponse.errorResponse?.code() == 200) {
                setSuccessResponse(languageResponse)
                return@observe
            }

            // Error
            if (languageResponse.status == Resource.ErrorStatus.ERROR &&
                languageResponse.errorResponse?.code() != 401
            ) {
                languageResponse.errorResponse?.let { error ->
                    Utils.onSuccessError(languageBinding.root, requireActivity(), error)
                }
                return@observe
            }

            // Failure
            if (languageResponse.status == Resource.ErrorStatus.FAILURE) {
                Utils().handlingInternetConnection(
                    requireActivity(),
                    languageResponse,
                    onClickActionReplaceFragment!!
                )
            }
        }
    }

    /**
     * Inside a 200 reply, the body's error flag decides the outcome. If the flag is false, resData
     * and total go to the adapter, and a null resData leaves the list unchanged. Otherwise the
     * body's message, if there is one, is shown in a short snackbar.
     */
    private fun setSuccessResponse(languageResponse: Resource<DetailsResponse>) {

        /* ---------------- SUCCESS ---------------- */
        if (languageResponse.errorResponse?.body() != null &&
            !languageResponse.errorResponse!!.body()!!.error
        ) {

            languageResponse.errorResponse?.body()?.response?.resData?.let { resData ->
                adapter.updateValue(
                    resData,
                    languageResponse.errorResponse?.body()?.response?.total!!
                )
            }
            return
        }

        /* ---------------- ERROR MESSAGE ---------------- */
        languageResponse.errorResponse
            ?.body()
            ?.message
            ?.let { errorMsg ->

                SimpleCustomSnackbar.make(
                    languageBinding.root,
                    errorMsg,
                    BaseTransientBottomBar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_success,
                    null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )?.show()
            }
    }
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Refresh this fragment
        val currentFragment: Fragment? = parentFragmentManager.findFragmentById(R.id.frame_layout)
        // The current fragment is detached and attached again, so the screen rebuilds with the
        // new theme and the back stack stays as it was. Nothing happens when frame_layout is empty.
        if (currentFragment != null) {
            parentFragmentManager.beginTransaction().detach(currentFragment)
                .setCustomAnimations(0, 0).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(currentFragment)
                .setCustomAnimations(0, 0).commitAllowingStateLoss()
        }
    }
    /**
     * Writes under the key "language", which loadLocale and commonBottomSheetConfirmation also
     * read.
     */
    private fun saveLocale(langCode: String?) {
        AppController.storeStringPreference("language", langCode)
    }
    /**
     * Falls back to "en" when no language has been stored yet.
     */
    private fun loadLocale() {
        val language: String? = AppController.getStringPreference("language", "en")
        languageSaved=language
    }
    override fun onPaginate() {

    }

    companion object{
        /**
         * Shared by every instance through the companion object, and set true on each
         * confirmation, even when the same language is picked again.
         */
        var languageUpdate=false
    }
    /**
     * position carries the selected language code, which is compared with the stored one.
     */
    override fun commonBottomSheetConfirmation(position: String) {
        languageUpdate=true;

        // Get current language before changing
        val currentLanguage = AppController.getStringPreference("language", "en")
        Log.e("LanguageChange", "Current: $currentLanguage, Selected: $position")
        Log.e("LanguageChange", "Position details - length: ${position.length}, chars: ${position.toCharArray().contentToString()}")

        // Only update if language changed
        if (currentLanguage != position) {
            // Ensure position is clean
            val cleanPosition = position.trim()
            Log.e("LanguageChange", "Cleaned position: '$cleanPosition'")
            
            // Save the language code
            saveLocale(cleanPosition)
            Log.e("LanguageChange", "Language saved: $cleanPosition")
            
            // Get context
            val context = activity
            if (context != null) {
                // Set the locale using LanguageHelper
                LanguageHelper.setLanguage(context, cleanPosition)
                Log.e("LanguageChange", "LanguageHelper.setLanguage called with: $cleanPosition")
                
                // Set RTL support if needed
                if (cleanPosition == "ar") {
                    AppController.setRtlSupportStatus(true)
                    Log.e("LanguageChange", "RTL support enabled for Arabic")
                }
                
                // Restart the app and kill the process to apply language change
                Thread.sleep(100)
                Log.e("LanguageChange", "Killing process and restarting with new language: $cleanPosition")
                
                // The launch intent gets flags that clear the existing task, so the app restarts
                // from its entry activity. Killing the process afterwards makes the new process
                // read the saved code from scratch.
                val packageManager = context.packageManager
                val intent = packageManager.getLaunchIntentForPackage(context.packageName)
                intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
                Process.killProcess(Process.myPid())
            }
        } else {
            Log.e("LanguageChange", "Same language selected, no change needed")
        }
        
        // Reached only when the language is unchanged or activity is null, because otherwise the
        // process has already been killed.
        super.commonBottomSheetConfirmation(position)
        activity?.onBackPressed()
    }



}
