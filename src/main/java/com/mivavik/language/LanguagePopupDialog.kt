/*
 * Shows a dialog that lists the app's languages, marks the one stored in preferences, and switches
 * the app to the language the user picks. The saved language is read in onCreateView, before the
 * adapter is built with it. onViewCreated then sets up the view model, the list and the LiveData
 * observer, and only after that requests the list. The observer sends each response to the
 * success, error, failure or empty-state path. The adapter's click callback leads to
 * onLanguageSelected, which either dismisses the dialog or stores the new language and relaunches
 * the app.
 */
package com.mivavik.language

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.DialogLanguagePopupBinding
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.helper.LanguageHelper
import com.mivavik.helper.RTLHelper
import com.mivavik.me.view.categories.CategoriesViewModel
import com.mivavik.me.view.categories.CategoriesViewModelFactory
import com.mivavik.model.Data
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.customview.SimpleCustomSnackbar
import java.util.ArrayList

class LanguagePopupDialog : DialogFragment() {

    private var _binding: DialogLanguagePopupBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any use outside that window throws
     * through the non-null assertion.
     */
    private val binding get() = _binding!!

    private val TAG = "LanguagePopupDialog"

    private lateinit var viewModel: CategoriesViewModel
    private var adapter: LanguagePopupAdapter? = null
    /**
     * Code stored under the "language" preference, or "en" when none is set; it is handed to the
     * adapter once, when the adapter is created.
     */
    private var languageSaved: String? = null

    companion object {
        fun newInstance(): LanguagePopupDialog {
            return LanguagePopupDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style = R.style.LanguagePopupDialogStyle
        setStyle(STYLE_NO_TITLE, style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView called")
        // Must run before setupRecyclerView, because the adapter takes languageSaved at
        // construction.
        loadLocale()
        _binding = DialogLanguagePopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated called")

        // Setup RTL
        activity?.let { act ->
            RTLHelper.setupViewForDirection(binding.root, act)
        }

        // View model, adapter and observer must all exist before the request below, since a
        // success response goes straight to adapter.updateData.
        setupViewModel()
        setupRecyclerView()
        initLanguageObserver()

        // Fetch languages
        Log.d(TAG, "Fetching languages...")
        viewModel.hitLanguageListApi()
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart called")
        dialog?.window?.apply {
            // Set width to 90% of screen width
            val displayMetrics = resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            // For example, a 1080 px wide screen gives a dialog 972 px wide.
            val width = (screenWidth * 0.90).toInt()

            // Set height to WRAP_CONTENT
            val height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT

            setLayout(width, height)
            setGravity(android.view.Gravity.CENTER)

            // Transparent background
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference; the observer is bound to viewLifecycleOwner, so it stops
        // delivering once the view is gone.
        _binding = null
    }

    private fun loadLocale() {
        languageSaved = AppController.getStringPreference("language", "en")
        Log.d(TAG, "Current language: $languageSaved")
    }

    private fun setupViewModel() {
        val categoriesViewModelFactory = CategoriesViewModelFactory()
        viewModel = ViewModelProvider(
            this,
            categoriesViewModelFactory
        )[CategoriesViewModel::class.java]
    }

    private fun setupRecyclerView() {
        binding.rvLanguageList.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }

        adapter = LanguagePopupAdapter(
            activity,
            ArrayList(),
            languageSaved
        ) { selectedLanguage ->
            onLanguageSelected(selectedLanguage)
        }

        binding.rvLanguageList.adapter = adapter
    }

    private fun initLanguageObserver() {
        viewModel.languageListResponse.observe(viewLifecycleOwner) { managerResponse ->
            Log.d(TAG, "Language response received: $managerResponse")
            // The progress bar is hidden for every response, including ones that match no branch
            // below.
            binding.progressBar.visibility = View.GONE

            if (managerResponse != null) {
                // Success is decided by the wrapped response's code alone. An ERROR status with
                // code 401 matches none of the branches, so the list is left as it was.
                if (managerResponse.errorResponse?.code() == 200) {
                    Log.d(TAG, "Success response")
                    setSuccessResponse(managerResponse)
                } else if (managerResponse.status == Resource.ErrorStatus.ERROR &&
                    managerResponse.errorResponse?.code() != 401
                ) {
                    Log.d(TAG, "Error response: ${managerResponse.errorResponse?.code()}")
                    managerResponse.errorResponse?.let { errorResponse ->
                        Utils.onSuccessError(
                            binding.root,
                            requireActivity(),
                            errorResponse
                        )
                    }
                    // The empty state is shown even when there is no wrapped response to report.
                    showNoLanguages()
                } else if (managerResponse.status == Resource.ErrorStatus.FAILURE) {
                    Log.d(TAG, "Failure response")
                    showNoLanguages()
                    SimpleCustomSnackbar.make(
                        binding.root,
                        getString(R.string.check_internet),
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )?.show()
                }
            } else {
                Log.d(TAG, "Response is null")
                showNoLanguages()
            }
        }
    }

    private fun setSuccessResponse(managerResponse: Resource<DetailsResponse>) {
        // Treated as success only when a body exists and its error flag is false; any other case
        // goes to the else branch.
        if (managerResponse.errorResponse?.body() != null &&
            !managerResponse.errorResponse?.body()!!.error
        ) {
            val languageList = managerResponse.errorResponse?.body()?.response?.resData
            Log.d(TAG, "Languages count: ${languageList?.size}")

            // A null or empty list gets the same empty state as an error.
            if (languageList != null && languageList.isNotEmpty()) {
                binding.rvLanguageList.visibility = View.VISIBLE
                binding.tvNoLanguages.visibility = View.GONE
                adapter?.updateData(languageList)
            } else {
                showNoLanguages()
            }
        } else {
            if (managerResponse.errorResponse?.body() != null) {
                // A snackbar appears only when the body carries a non-null message; the empty
                // state follows either way.
                managerResponse.errorResponse?.body()!!.message?.let { message ->
                    SimpleCustomSnackbar.make(
                        binding.root,
                        message,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )?.show()
                }
            }
            showNoLanguages()
        }
    }

    private fun showNoLanguages() {
        binding.rvLanguageList.visibility = View.GONE
        binding.tvNoLanguages.visibility = View.VISIBLE
    }

    private fun onLanguageSelected(selectedLanguage: Data) {
        // A language with no code is ignored and the dialog stays open.
        val langCode = selectedLanguage.languageCode ?: return
        // Re-reads the preference rather than using languageSaved, so the comparison uses the
        // value stored right now.
        val currentLang = AppController.getStringPreference("language", "en")

        Log.d(TAG, "Language selected: $langCode, current: $currentLang")

        // Set that language popup has been shown
        AppController.storeBooleanPreference("IS_LANGUAGE_POPUP_SHOWN", true)

        if (currentLang != langCode) {
            // The code is trimmed before it is stored and applied.
            val newLang = langCode.trim()
            AppController.storeStringPreference("language", newLang)

            activity?.let { activity ->
                // Apply the new locale
                LanguageHelper.setLanguage(activity, newLang)

                // Update RTL status
                if (newLang == "ar") {
                    // Only "ar" changes the RTL status here; picking any other language leaves the
                    // earlier value in place.
                    AppController.setRtlSupportStatus(true)
                }

                // Restart the app to apply changes
                Thread.sleep(100)

                // CLEAR_TASK with NEW_TASK starts the launcher activity in a fresh task. If no
                // launch intent exists, nothing is started, but the process is still killed.
                activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let { intent ->
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    activity.startActivity(intent)
                }
                // Ends the current process so that nothing built with the old locale survives. The
                // relaunched activity starts in a new process that reads the new preference.
                Process.killProcess(Process.myPid())
            }
        } else {
            // Same language selected — just dismiss
            dismiss()
        }
    }
}
