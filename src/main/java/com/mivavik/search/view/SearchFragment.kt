/*
 * Runs a search screen where a query, typed or spoken, is sent through SearchViewModel and the
 * results come back into a list, with trending titles shown while the query is empty. Each edit in
 * the search field goes through onTextChanged to hitApiRequest(searchKey, searchType), and the
 * apiResponseSearchResult observer hands a successful reply to setSearchSuccess. The trending list
 * is requested once each time the view is created, and setTrendingTitleResponse sets trendingData,
 * which later decides whether an empty query shows the trending list or the empty view. Voice
 * search runs onMicClick, then the SpeechRecognizer callbacks, then onResults, which writes the
 * text into the field and so starts the same typed-search path.
 */
package com.mivavik.search.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.textview.MaterialTextView
import com.solvofen.R
import com.solvofen.databinding.FragmentSearchBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.hideFragmentKeyBoard
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnClickActionReplaceFragment
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.Data
import com.mivavik.playerhelper.players.AudioPlayerManager
import com.mivavik.search.pojo.SearchResult

/**
 * One instance handles clicks, text edits, speech callbacks, radio changes, adapter item clicks
 * and audio clicks, so the shared fields below are read and written from all of these callbacks.
 */
class SearchFragment : BaseFragment(), View.OnClickListener, OnScrollPagination,
    TextWatcher, OnClickActionAdapterItem, RecognitionListener, RadioGroup.OnCheckedChangeListener, OnAudioPlayerClicked {

    /**
     * Category code sent with each request, set by onCheckedChanged: 0 all, 1 video, 2 series, 3
     * channel, 4 live, 5 audio, 6 micro series.
     */
    private var searchType = 0
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var searchAdapter: SearchAdapter
    private lateinit var searchTrendingAdapter: SearchTrendingAdapter
    /**
     * Every new query, type change or reconnect resets this to 1; setSearchSuccess replaces the
     * list on page 1 and appends on any other page.
     */
    private var pageNumber = 1
    /**
     * Holds the field's latest text as captured by onTextChanged; requests from onCheckedChanged
     * and onInternetAvailable reuse it.
     */
    private var searchKey = ""
    private lateinit var fragmentSearchBinding: FragmentSearchBinding
    private var speechRecognizer: SpeechRecognizer? = null
    /**
     * Set when the user closes the voice overlay, so that the onError which stopListening may
     * cause is swallowed once instead of showing the error panel.
     */
    private var onVoiceSearchStop = false
    /**
     * Turned off after a request failure so typing starts no further requests until
     * onInternetAvailable, or the snackbar-only failure case, turns it back on.
     */
    private var isSearchEnable = true
    private var emptyMessage = ""
    /**
     * True only after a non-empty trending list has loaded; empty-query and empty-result states
     * show the trending list when it is true and the empty view otherwise.
     */
    private var trendingData = false
    private lateinit var trendingStudios : SearchTrendingStudiosAdapter


    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentSearchBinding = FragmentSearchBinding.inflate(inflater, container, false)
        // With ADJUST_PAN the keyboard pans the window rather than resizing it, so the layout
        // keeps its size while typing.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        hideFragmentKeyBoard(requireActivity())
        return fragmentSearchBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentSearchBinding.ivClearText.setOnClickListener(this)
        fragmentSearchBinding.ivVoiceText.setOnClickListener(this)
        fragmentSearchBinding.icVoiceClose.setOnClickListener(this)
        fragmentSearchBinding.imageSpeckAgain.setOnClickListener(this)
        fragmentSearchBinding.radioGroup.setOnCheckedChangeListener(this)
        fragmentSearchBinding.etSearch.addTextChangedListener(this)
        fragmentSearchBinding.rvSearch.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )
        // Each view gets its own recognizer; onDestroyView destroys it and nulls the field, and
        // the next onViewCreated creates a new one.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        // Starts empty; only setSearchSuccess fills or clears it.
        searchAdapter = SearchAdapter(
            ArrayList<Data>(), mActivity!!, this,
            this, this
        )
        fragmentSearchBinding.rvSearch.adapter = searchAdapter
        initTrendingGridView()
        searchViewModel = ViewModelProvider(this, SearchViewModelFactory()).get(
            SearchViewModel::class.java
        )
        // The trending request goes out before the observers are registered; LiveData passes its
        // latest value to an observer when it attaches, so the reply is not lost.
        searchViewModel.hitTrendingApiRequest()
        initObserver()
        initOTrendingTitlebserver()
        // content type 2 shows the web series empty text
        emptyMessage = if (AppController.videoContentType == 2) {
            getString(R.string.empty_search_text_web_series)
        }else {
            getString(R.string.empty_search_text)
        }
        fragmentSearchBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_search).text = emptyMessage
    }
    private fun initTrendingGridView() {
        fragmentSearchBinding.rvTrendingTitles.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Both trending adapters start empty; the trending observer clears them before each
        // refill.
        searchTrendingAdapter = SearchTrendingAdapter(mActivity, ArrayList(),this)
        trendingStudios = SearchTrendingStudiosAdapter(mActivity, ArrayList(),this)
        fragmentSearchBinding.rvTrendingTitles.adapter = searchTrendingAdapter

    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        pageNumber = 1
        searchViewModel.removeMutableDataForSearch()
        // Detaching and reattaching destroys and recreates the view, so onCreateView and
        // onViewCreated run again with the new theme and a fresh trending request.
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initObserver() {
        // Tied to viewLifecycleOwner, so the observer is dropped with the view and registered
        // again on each recreation.
        searchViewModel.apiResponseSearchResult.observe(viewLifecycleOwner) {
            val searchKeyTwo = fragmentSearchBinding.etSearch.text
            Log.e("Search_key2", "$searchKeyTwo ")
            when {
                it == null -> {

                }
                // Success is detected by HTTP code 200 on errorResponse, and this check runs
                // before the status checks, so a 200 reply always reaches setSearchSuccess.
                it.errorResponse?.code() == 200 -> {
                    setSearchSuccess(it)
                }
                // An ERROR status must carry errorResponse, because the !! below throws without
                // it.
                it.status == Resource.ErrorStatus.ERROR -> {
                    fragmentSearchBinding.rvSearch.visibility = View.GONE
                    fragmentSearchBinding.emptyView.visibility = View.VISIBLE
                    Utils.onSuccessError(
                        fragmentSearchBinding.root, requireActivity(),
                        it.errorResponse!!
                    )
                }
                // Of the three failure cases, only the last turns search back on at once, since it
                // only shows a snackbar; the other two wait for onInternetAvailable.
                it.status == Resource.ErrorStatus.FAILURE -> {
                    isSearchEnable = false
                    if (!Utils.checkNetConnection(requireContext())) {
                        Log.e("onconnect", "oninternet")
                        onClickActionReplaceFragment?.onInternetFailure("No internet connection")
                    } else if (it.call != null) {
                        Log.e("onconnect", "onapifailure")
                        onClickActionReplaceFragment?.onApiFailure(it.call!!)
                    } else {
                        Log.e("onconnect", "onapifailure")
                        isSearchEnable = true
                        snackBarBuilder(context, "failure", it.message)
                    }
                }
            }
        }
    }

    private  fun initOTrendingTitlebserver() {
        searchViewModel.apiResponseTrending.observe(viewLifecycleOwner) {
            when {
                it == null -> {

                }
                it.errorResponse?.code() == 200 -> {
                    // Clearing both adapters before the refill keeps a repeated reply, such as one
                    // after onThemeUpdated, from doubling the rows.
                    trendingStudios.clearTrendingStudiosAdapter()
                    searchTrendingAdapter.clearTrendingTitleAdapter()
                    setTrendingTitleResponse(it)
                }
                it.status == Resource.ErrorStatus.ERROR -> {
                    // trendingData stays false, so an empty query falls back to the empty view
                    // with emptyMessage.
                    trendingData = false
                    Log.e("SearchTrendingError","SearchTrendingError")
                }
                it.status == Resource.ErrorStatus.FAILURE -> {
                    trendingData = false
                    Log.e("SearchTrendingError",it.toString())
                }
            }
        }
    }

    /**
     * A null trending block changes nothing. An empty title list shows the empty view and keeps
     * trendingData false. A non-empty list fills the adapter and sets trendingData true.
     */
    private fun setTrendingTitleResponse(it: Resource<SearchResult>) {
        if (it.data!!.response.trendingShoSeries != null) {
            fragmentSearchBinding.rvSearch.visibility = View.GONE
            fragmentSearchBinding.trendingListParent.visibility = View.VISIBLE
            if (it.data.response.trendingShoSeries.shoseries.isEmpty()) {
                fragmentSearchBinding.trendingListParent.visibility = View.GONE
                trendingData = false
                fragmentSearchBinding.emptyView.visibility = View.VISIBLE
                fragmentSearchBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_search).text = emptyMessage
            }else {
                fragmentSearchBinding.emptyView.visibility = View.GONE
                if (it.data.response.trendingShoSeries.shoseries.isNotEmpty()) {
                    searchTrendingAdapter.updateApiData(it.data.response.trendingShoSeries.shoseries)
                    trendingData = true
                }else {
                    fragmentSearchBinding.searchTitleParent.visibility = View.GONE
                }
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun setSearchSuccess(it: Resource<SearchResult>) {
       // The field is checked again because it may have been cleared while the request was in
       // flight: type "ab", clear it, and the late reply for "ab" is still hidden.
       if (it.data!!.response.searchData.isEmpty() || fragmentSearchBinding.etSearch.text?.length==0) {
           fragmentSearchBinding.rvSearch.visibility = View.GONE
           if (trendingData){
               fragmentSearchBinding.emptyView.visibility = View.GONE
               fragmentSearchBinding.trendingListParent.visibility = View.VISIBLE
           }
           else{
               fragmentSearchBinding.emptyView.visibility = View.VISIBLE
               fragmentSearchBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_search).text =
                   getString(R.string.no_results_found)
               fragmentSearchBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_search).visibility = View.VISIBLE
           }
       } else {
           fragmentSearchBinding.rvSearch.visibility = View.VISIBLE
           fragmentSearchBinding.emptyView.visibility = View.GONE
           fragmentSearchBinding.trendingListParent.visibility = View.GONE
        // A page-1 reply of 10 items clears the adapter and then holds those 10; a later page's
        // items are added after the existing rows.
        if (pageNumber == 1) {
            searchAdapter.clearData()
            searchAdapter.updateApiDataSearchAdapter(it.data.response.searchData, it.data.response.totalPages)
        } else {
            searchAdapter.updateApiDataSearchAdapter(it.data.response.searchData, it.data.response.totalPages)
         }
       }
    }

    /**
     * Dispatches on the view id; a null view matches no branch and does nothing.
     */
    override fun onClick(view: View?) {
        when {
            view?.id == R.id.iv_clear_text -> {
                searchKey = ""
                pageNumber = 1
                // Clearing the text fires onTextChanged with an empty string, which switches to
                // the empty-query views.
                fragmentSearchBinding.etSearch.text?.clear()
            }
            view?.id == R.id.iv_voice_text -> {
                onMicClick()
            }
            view?.id == R.id.ic_voice_close -> {
                fragmentSearchBinding.searchView.visibility = View.GONE
                // The flag is set before stopListening so that the error callback which stopping
                // can cause is recognised as user-initiated.
                onVoiceSearchStop = true
                speechRecognizer?.stopListening()
            }
            view?.id == R.id.image_speck_again -> {
                // Hides the error overlay; onReadyForSpeech shows the listening overlay again once
                // the recognizer is ready.
                fragmentSearchBinding.searchView.visibility = View.GONE
                onMicClick()
            }
        }
    }

    // when user click mic icon
    private fun onMicClick() {
        // requireActivity and requireContext throw if the fragment is detached; that exception,
        // like any other here, is only logged.
        try {
            hideFragmentKeyBoard(requireActivity())
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The listener is set again before every start, so callbacks always reach this
                // fragment.
                speechRecognizer?.setRecognitionListener(this)
                val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                recognizerIntent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, activity?.packageName)
                speechRecognizer?.startListening(recognizerIntent)
            } else {
                // When the user grants the permission, the launcher's callback calls onMicClick
                // again, so listening starts without a second tap.
                requestPermission.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
            }
        } catch (e: Exception) {
            Log.d("SpeechToTextTAG", "onUser1MicClick: ${e.message}")
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * while the fragment is being created.
     */
    private val requestPermission: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                onMicClick()
            } else {
                // If no rationale should be shown after a refusal, the system will not ask again,
                // so a toast asks the user to allow the permission; other refusals show nothing.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    Toast.makeText(
                        context,
                        context?.getString(R.string.txt_allow_permission),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

    @SuppressLint("NotifyDataSetChanged")
    override fun afterTextChanged(s: Editable?) {
        // Only logs; requests are started from onTextChanged.
        Log.e("Search_key", searchKey)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // While disabled, edits do not even update searchKey, so onInternetAvailable searches with
        // the last key captured before the failure.
        if (isSearchEnable) {
            searchKey = s.toString()
            pageNumber = 1
            if (fragmentSearchBinding.etSearch.text.toString().isNotEmpty()) {
                fragmentSearchBinding.trendingListParent.visibility = View.GONE
                fragmentSearchBinding.ivClearText.visibility = View.VISIBLE
                // No debounce: typing "abc" sends three requests, for "a", "ab" and "abc".
                searchViewModel.hitApiRequest(searchKey, searchType)
            } else {
                showEmptyQueryViews()
            }
        }
    }

    /**
     * Shared by onTextChanged and onInternetAvailable for an empty field; the clear icon becomes
     * INVISIBLE rather than GONE, so it keeps its space.
     */
    private fun showEmptyQueryViews() {
        fragmentSearchBinding.ivClearText.visibility = View.INVISIBLE
        fragmentSearchBinding.rvSearch.visibility = View.GONE
        if (trendingData) {
            fragmentSearchBinding.trendingListParent.visibility = View.VISIBLE
            fragmentSearchBinding.emptyView.visibility = View.GONE
        }else {
            fragmentSearchBinding.emptyView.visibility = View.VISIBLE
            fragmentSearchBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_search).text = emptyMessage
            fragmentSearchBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_search).visibility = View.VISIBLE
        }
    }

    override fun onPaginate() {

    }

    override fun onStop() {
        super.onStop()
        val inputMethodManager =
            (mActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        // Hides the keyboard whenever the fragment stops, using the search field's window token.
        inputMethodManager?.hideSoftInputFromWindow(fragmentSearchBinding.etSearch.windowToken, 0)
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView so the recognizer does not outlive the view it
        // updates.
        speechRecognizer?.destroy()
        speechRecognizer = null
        super.onDestroyView()
    }

    override fun onClickedVideo() {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onItemClicked(fragment: Fragment) {
        // Focus is cleared before the fragment is handed to the host's replace callback.
        fragmentSearchBinding.etSearch.clearFocus()
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        isSearchEnable = true
        pageNumber = 1
        if (fragmentSearchBinding.etSearch.text.toString().isNotEmpty()) {
            fragmentSearchBinding.ivClearText.visibility = View.VISIBLE
            searchViewModel.hitApiRequest(searchKey, searchType)
        } else {
            showEmptyQueryViews()
        }
        return true
    }

    override fun onReadyForSpeech(params: Bundle?) {
        // Any audio playback is paused before the listening overlay appears.
        AudioPlayerManager.playerPauseRequest()
        fragmentSearchBinding.searchView.visibility = View.VISIBLE
        fragmentSearchBinding.searchListenerView.visibility = View.VISIBLE
        fragmentSearchBinding.searchListenerViewError.visibility = View.GONE
        Logger().logInfo("ready to speech")
    }

    override fun onBeginningOfSpeech() {
        Logger().logInfo("beginning to speech")
    }

    override fun onRmsChanged(rmsdB: Float) {
    }

    override fun onBufferReceived(buffer: ByteArray?) {
        Logger().logInfo("onBufferReceived to speech")
    }

    override fun onEndOfSpeech() {
        // Only hides the overlay; onResults or onError follows with the outcome.
        fragmentSearchBinding.searchView.visibility = View.GONE
        Logger().logInfo("onEndOfSpeech to speech")
    }

    override fun onError(error: Int) {
        // A flagged error is consumed without any UI change; any other error shows the error panel
        // with the speak-again button.
        if (onVoiceSearchStop) {
            onVoiceSearchStop = false
        }else {
            fragmentSearchBinding.searchView.visibility = View.VISIBLE
            fragmentSearchBinding.searchListenerView.visibility = View.GONE
            fragmentSearchBinding.searchListenerViewError.visibility = View.VISIBLE
            Logger().logInfo("onError to speech")
        }
    }

    override fun onResults(results: Bundle?) {
        // Clears the close flag in case stopListening ended with results instead of an error.
        onVoiceSearchStop = false
        // Both the bundle and the match list are assumed present; the !! operators throw
        // otherwise.
        val matches = results!!.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        var text = ""
        // Keeps the first, best match in the list; an empty list leaves the text empty.
        if (matches!!.isNotEmpty()) text = matches[0].toString()
        for (i in matches!!.indices) Logger().logInfo("result::: " + matches!![i])
        // setText fires onTextChanged, which starts the search for the spoken text when
        // isSearchEnable is true.
        fragmentSearchBinding.etSearch.setText(text)
        // Puts the cursor after the last character so further typing appends to the spoken text.
        fragmentSearchBinding.etSearch.setSelection(fragmentSearchBinding.etSearch.length())
        fragmentSearchBinding.searchListenerView.visibility = View.GONE
        fragmentSearchBinding.searchListenerViewError.visibility = View.GONE
    }

    override fun onPartialResults(partialResults: Bundle?) {
        Logger().logInfo("onPartialResults to speech")
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
        Logger().logInfo("onEvent to speech")
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // An id not listed here leaves the previous searchType.
        when (checkedId) {
            R.id.all_selector -> {
                searchType = 0
            }
            R.id.channel_selector -> {
                searchType = 3
            }
            R.id.live_selector -> {
                searchType = 4
            }
            R.id.audio_selector -> {
                searchType = 5
            }
            R.id.series_selector -> {
                searchType = 2
            }
            R.id.video_selector -> {
                searchType = 1
            }
            R.id.micro_series_selector -> {
                searchType = 6
            }
        }
        pageNumber = 1
        // Only a non-empty field is searched again; the new type is otherwise kept for the next
        // typed query.
        if (fragmentSearchBinding.etSearch.text.toString().isNotEmpty()) {
            searchViewModel.hitApiRequest(searchKey, searchType)
        }
    }

    /**
     * Passes every argument unchanged to the host activity, which must be a DashboardBaseView or
     * the cast throws.
     */
    override fun onClickAudioPlayer(
        audioDetails: Data, homePageData: ArrayList<Data>,
        itemId: String?, position: Int, updateFrom: Int, currentPageNumber: Int,
        shocialAudioNextPageNumber: String?,totalPageNumber : Int
    ) {
        (activity as DashboardBaseView).onClickAudioPlayer(
            audioDetails, homePageData, itemId, position,
            updateFrom, currentPageNumber, shocialAudioNextPageNumber,totalPageNumber
        )
    }

}
