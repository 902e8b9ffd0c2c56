/*
 * Shows a bottom sheet that explains a playback, offline or upload restriction and offers upgrade
 * or retry actions. The ScreenRestrictionTag picks the image, texts and which button layout is
 * visible. Constructor values go into the arguments bundle and are read back through getter
 * properties, while the listener lives only in a field. onCreateView inflates the binding and
 * installs a show listener that pins the sheet fully expanded. onViewCreated then fills the views
 * for the tag and wires each button to a listener call followed by dismiss().
 */
package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.core.os.bundleOf
import androidx.media3.common.util.UnstableApi
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.FragmentScreenRestrictionBinding
import com.mivavik.app.AppController

/**
 * A simple [DialogFragment] subclass.
 */
class ScreenRestrictionDialog():
    BottomSheetDialogFragment() {
    /**
     * Set only by the secondary constructor and never written to the arguments, so a dialog the
     * system re-creates starts with this uninitialized.
     */
    private lateinit var cancelCallBack :ScreenRestrictionCallBackListener
    // The values are kept in the arguments, so a restored dialog reads the same ones.
    private val restrictionDialog get() = requireArguments().getSerializable("restrictionDialog") as ScreenRestrictionTag
    /**
     * getInt gives 0 when the key is absent, which the VIDEO branch treats like a single device.
     */
    private val deviceCount get() = requireArguments().getInt("deviceCount")
    private val deviceTitle get() = requireArguments().getString("deviceTitle")!!
    private val videoSlug get() = requireArguments().getString("videoSlug")!!
    private val videoID get() = requireArguments().getString("videoID")
    private val studioID get() = requireArguments().getString("studioID")

    /**
     * Only the listener is held in a field; every other value goes into the arguments bundle, so
     * the getters above read the same values after a restore.
     */
    constructor(cancelCallBack :ScreenRestrictionCallBackListener,
                restrictionDialog :ScreenRestrictionTag,
                deviceCount:Int,
                deviceTitle:String,
                videoSlug :String,
                videoID :String? = "",
                studioID :String? = "") : this() {
        this.cancelCallBack = cancelCallBack
        // The tag enum is stored as a Serializable, which is why the restrictionDialog getter
        // reads it back with getSerializable and a cast.
        arguments = bundleOf("restrictionDialog" to restrictionDialog, "deviceCount" to deviceCount,
            "deviceTitle" to deviceTitle, "videoSlug" to videoSlug, "videoID" to videoID, "studioID" to studioID)
    }
    /**
     * Assigned to the design_bottom_sheet frame inside the show listener; it stays null until the
     * dialog is shown.
     */
    private var bottomLoginSheet: FrameLayout? = null
    /**
     * Each value selects one branch in onViewCreated. VIDEO shows the delete layout and the other
     * four show the offline layout.
     */
    public enum class ScreenRestrictionTag {
        OFFLINEDOWNLOAD,
        VIDEO,
        OFFLINEDOWNLOADQUALITY,
        OFFLINECONTENT,
        OFFLINEUPLOAD
    }


    companion object {
        /**
         * Passes every parameter unchanged to the secondary constructor, including the
         * empty-string defaults for the two IDs.
         */
        fun newInstance(
                cancelListener :ScreenRestrictionCallBackListener,
                screenRestrictionDialog :ScreenRestrictionTag,
                deviceNameCount :Int,
                deviceNameTitle :String,
                dataSlug :String,
                deviceVideoID :String? = "",
                deviceStudioID :String? = ""):ScreenRestrictionDialog{
            return ScreenRestrictionDialog(cancelListener,screenRestrictionDialog
            ,deviceNameCount,deviceNameTitle,dataSlug,deviceVideoID,deviceStudioID)
        }

    }

    lateinit var  binding: FragmentScreenRestrictionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is not saved; a recreated dialog could not pass on its buttons.
        if (savedInstanceState != null && !this::cancelCallBack.isInitialized) dismissAllowingStateLoss()
        // setStyle takes effect only if it is called before the dialog is built, and onCreate runs
        // before onCreateDialog.
        setStyle(STYLE_NORMAL,R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentScreenRestrictionBinding.inflate(inflater, container, false)
        // The show listener runs once the dialog window exists, so design_bottom_sheet can be
        // found. Before that, the behavior cannot be reached.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialog as? BottomSheetDialog
            val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
                    as? FrameLayout
            val out= DisplayMetrics()
            // Fills out with the display size. Using heightPixels as peekHeight makes even the
            // collapsed state as tall as the screen.
            requireActivity().windowManager?.defaultDisplay?.getMetrics(out)
            if (null != bottomSheet) {
                BottomSheetBehavior.from(bottomSheet).peekHeight = out.heightPixels
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
            bottomLoginSheet = bottomSheet
            if (bottomSheet != null) {
                val behavior :BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    @SuppressLint("SwitchIntDef")
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Any drag is snapped back to STATE_EXPANDED, so the sheet cannot be
                        // swiped away. It still closes on an outside touch because of
                        // setCanceledOnTouchOutside(true).
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {

                    }
                })
            }
        }
        dialog?.setCanceledOnTouchOutside(true)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    @OptIn(UnstableApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
      when(restrictionDialog){
          ScreenRestrictionTag.VIDEO ->{
              binding.restrictionImg.setImageResource(R.drawable.screen_img)
              binding.headerTitle.text = requireActivity().getString(R.string.screen_txt)
              // The allowed screen count shown here comes from the int preference
              // "screenRestriction", not from deviceCount.
              binding.titleTxt.text = "${getString(R.string.your_plan_allows_streaming_on)} ${AppController.getIntPreference("screenRestriction")}" +
                      " ${getString(R.string.devices_at_the_same_time_to_continue_watching_stop_streaming_on_another_device_or_upgrade_your_plan)}"
              // For example, deviceCount 3 gives "3 " followed by the devices_are_logged_in
              // string. A count of 1 or 0 shows the formatted deviceTitle instead.
              binding.titleSubTxt.text = if(deviceCount >1){
                  "$deviceCount ${getString(R.string.devices_are_logged_in)}"
              }else{
                   getVideoTitle(deviceTitle)
              }
              binding.llDeleteLayout.visibility = View.VISIBLE
              binding.llOfflineLayout.visibility = View.GONE
              binding.titleSubTxt.visibility = View.VISIBLE
          }
           ScreenRestrictionTag.OFFLINEDOWNLOAD ->{
              binding.restrictionImg.setImageResource(R.drawable.offline_img)
              binding.headerTitle.text = requireActivity().getString(R.string.offline_txt)
              binding.titleTxt.text =  requireActivity().getString(R.string.offline_sub_txt)
               binding.llDeleteLayout.visibility = View.GONE
               binding.llOfflineLayout.visibility = View.VISIBLE
               binding.titleSubTxt.visibility = View.GONE
          }
           ScreenRestrictionTag.OFFLINEDOWNLOADQUALITY ->{
              binding.restrictionImg.setImageResource(R.drawable.offline_img)
              binding.headerTitle.text = requireActivity().getString(R.string.offline_txt)
              binding.titleTxt.text = requireActivity().getString(R.string.offline_quality_txt)
               binding.llDeleteLayout.visibility = View.GONE
               binding.llOfflineLayout.visibility = View.VISIBLE
               binding.titleSubTxt.visibility = View.GONE

          }
           ScreenRestrictionTag.OFFLINECONTENT ->{
              binding.restrictionImg.setImageResource(R.drawable.upload_restriction_img)
              binding.headerTitle.text = requireActivity().getString(R.string.upload_txt)
              binding.titleTxt.text = requireActivity().getString(R.string.upload_sub_txt)
               binding.llDeleteLayout.visibility = View.GONE
               binding.llOfflineLayout.visibility = View.VISIBLE
               binding.titleSubTxt.visibility = View.GONE
              // Only OFFLINECONTENT and OFFLINEUPLOAD relabel btnOfflineOk. The other offline tags
              // keep the label set in the layout.
              binding.btnOfflineOk.text = getString(R.string.upgrad_now)
          }
           ScreenRestrictionTag.OFFLINEUPLOAD ->{
              binding.restrictionImg.setImageResource(R.drawable.offline_img)
              binding.headerTitle.text = requireActivity().getString(R.string.device_offline)
              binding.titleTxt.text = requireActivity().getString(R.string.device_offline_subtxt)
               binding.llDeleteLayout.visibility = View.GONE
               binding.llOfflineLayout.visibility = View.VISIBLE
               binding.titleSubTxt.visibility = View.GONE
              binding.btnOfflineOk.text = getString(R.string.retry_text)
          }
      }
        binding.btnOk.setOnClickListener {
         // The IDs are force-unwrapped, so they must be non-null when this button is tapped.
         cancelCallBack.onUpgradePlan(this.videoID!!,this.studioID!!)
            dismiss()
        }
        binding.llBuy.setOnClickListener {
            cancelCallBack.onTryAgainClick(videoSlug)
            dismiss()
        }

        binding.btnOfflineOk.setOnClickListener {
            // The action depends on the label on screen. Only OFFLINEUPLOAD sets retry_text, so
            // only that tag calls onTryAgainClick, and every other tag calls onUpgradePlan.
            if(binding.btnOfflineOk.text == getString(R.string.retry_text)){
                cancelCallBack.onTryAgainClick(videoSlug)
            }else{
                cancelCallBack.onUpgradePlan(this.videoID!!,this.studioID!!)
            }
            dismiss()
        }
    }

    private fun getDeviceCount(deviceCount: String): CharSequence? {
        var ss = SpannableString(deviceCount)
        var len = deviceCount.length
        ss.setSpan(StyleSpan(R.font.ibm_semibold), 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }
    /**
     * Splits on ":" and uses only the first two parts. For "Show:Ep 2" it returns "Show - Ep 2"
     * with a bold span from index 1 up to 7, the length of "Show - ". Input without a colon
     * returns an empty string.
     */
    private fun getVideoTitle(deviceCount: String): CharSequence? {
        val array = deviceCount.split(":")
        if(array.size > 1) {
            val videoTitle = "${array[0]} - "
            val videoEpName = "${array[1]}"
            val ss = SpannableString(videoTitle + videoEpName)
            val len = videoTitle.length
            ss.setSpan(StyleSpan(Typeface.BOLD), 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return ss
        }
        return ""
    }

}
