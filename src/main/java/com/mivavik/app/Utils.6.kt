package com.mivavik.app

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.util.UnstableApi
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.solvofen.R
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.model.NotificationMenuItem
import com.mivavik.home.view.NotificationFragment
import com.mivavik.home.view.PopupMenuNotification
import com.mivavik.interfaces.OnItemRemoveAction
import com.mivavik.model.Data
import com.mivavik.server.GudShoServices
import com.mivavik.server.RestClient
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.customview.CustomTypefaceSpan
import com.mivavik.views.customview.SpannableTextView
import java.io.File
import java.text.DecimalFormat
import retrofit2.Call

class Utils {

    fun miniTitleAvailableLanguage(shoDetailData: Data?): String {
        return if (shoDetailData != null) {
            if (shoDetailData.defaultLanguage != null) shoDetailData.defaultLanguage else ""
        } else {
            ""
        }
    }

    fun decimalFormat(num: Double?): String {
        var format = ""
        try {
            if (num != null) {
                val value = DecimalFormat()
                value.isDecimalSeparatorAlwaysShown = false
                // DecimalFormat() uses the default locale's pattern, which allows at most three
                // fraction digits, and the grouping commas are then stripped. In a comma-grouping
                // locale 12345.678 gives "12,345.678" and then "12345.678", and 3.0 gives "3". A
                // null input or any thrown exception returns "".
                format = value.format(num).toString()
                    .replace(",", "")
            }
        } catch (_: Exception) {

        }
        return format
    }

    fun miniTitleShoReleaseDate(shoDetailData: Data?): String {
        // TextUtils.isEmpty treats null as empty, so the else branch runs only with a non-null
        // value.
        return if (TextUtils.isEmpty(shoDetailData?.shoReleasedOn)) {
            ""
        } else {
            shoDetailData?.shoReleasedOn!!
        }
    }

    fun miniTitleLiveShoCreatedDate(shoDetailData: com.mivavik.shodetailpage.model.Response?): String {
        return if (TextUtils.isEmpty(shoDetailData?.createdAt)) {
            ""
        } else {
            shoDetailData?.createdAt!!
        }
    }

    fun addBulletSymbol(context: Context): String {
        val bulletSymbol = context.getString(R.string.bullet)
        val spannableString = SpannableString(bulletSymbol)

        val textColor = ContextCompat.getColor(context, R.color.white)
        val backgroundColor = ContextCompat.getColor(context, R.color.white)
        val radius = 0f
        val dx = 1f
        val dy = 30f

        val spannableTextView = SpannableTextView(textColor, backgroundColor, radius, dx, dy)

        spannableString.setSpan(spannableTextView, 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(spannableString)

        return spannableStringBuilder.toString()
    }

    fun setOnShowBottomDialogListener(dialogFragment: Dialog, cancelable: Boolean) {
        dialogFragment.setOnShowListener {
            // Posting defers the sheet lookup until after the show callback returns. If the dialog
            // is not a BottomSheetDialog, nothing is changed except the outside-touch setting
            // below.
            Handler().post {
                val bottomSheetDialog = dialogFragment as? BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
                if (bottomSheet != null) {
                    val bottomBehavior = BottomSheetBehavior.from(bottomSheet)
                    bottomBehavior.addBottomSheetCallback(BottomDialogSheetCallback(bottomBehavior))
                }
            }
        }
        // This applies immediately, not in the posted block, so it holds even for a
        // non-bottom-sheet dialog.
        dialogFragment.setCanceledOnTouchOutside(cancelable)
    }

    fun setOnShowFullBottomDialogListener(dialogFragment: Dialog, cancelable: Boolean) {
        dialogFragment.setOnShowListener {
            // Same deferral as the half-height variant: the sheet view is looked up after the show
            // callback has returned.
            Handler().post {
                val bottomSheetDialog = dialogFragment as? BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                if (bottomSheet != null) {
                    val bottomSheetHeight = bottomSheet.layoutParams
                    // MATCH_PARENT makes the expanded sheet fill the window instead of wrapping
                    // its content.
                    bottomSheetHeight.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomSheet.layoutParams = bottomSheetHeight

                    val bottomBehavior = BottomSheetBehavior.from(bottomSheet)
                    bottomBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed set, a sheet that has been expanded goes straight to
                    // hidden when dragged down, with no collapsed stop.
                    bottomBehavior.skipCollapsed = true
                    bottomBehavior.addBottomSheetCallback(FullBottomDialogSheetCallback(bottomBehavior))
                }

            }
        }
        dialogFragment.setCanceledOnTouchOutside(cancelable)
    }

    @OptIn(UnstableApi::class)
    fun getFontSpannableText(context: Context?, fontFamily: Int, text: String = ""): SpannableString {
        // The font is resolved through the application instance, not the context argument, so a
        // null context still works.
        val fontTypeface = Typeface.create(ResourcesCompat.getFont(AppController.instance, fontFamily), Typeface.NORMAL)
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            CustomTypefaceSpan("", 0, fontTypeface, false, 0F),
            0,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableString
    }

    fun shareShoDetailsViaWhatsapp(
        detailApiResponse: Data?, context: Context?,
        activity: Activity?
    ) {
        // The share is counted as type 3 before the intent is built, whether or not the share
        // later succeeds. A null detail skips the API call, but the message still gets the literal
        // text "null" for its title and slug.
        Utils().hitShoSeriesCountApi(detailApiResponse, 3)
        val message =
            "Watch " + detailApiResponse?.title + " On StreamHub OTT "
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)

        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        share.setPackage("com.whatsapp") // launch whatsapp to share (open user list)
        share.putExtra(
            Intent.EXTRA_TEXT,
            message + " https://streamhub.example/video-detail/" + detailApiResponse?.slug
        )

        intentShare(activity, context, share)
    }

    fun intentShare(activity: Activity?, context: Context?, share: Intent) {
        // A null activity means no chooser and no message.
        if (null != activity) {
            try {
                activity.startActivity(
                    Intent.createChooser(
                        share, context?.getString(
                            R.string.share_sho_series_link
                        )
                    )
                )
            } catch (e: Exception) {
                // Any failure to start the chooser is reported as the target app not being
                // installed.
                snackBarBuilder(
                    context,
                    "failure",
                    activity.getString(R.string.whatsapp_not_installed)
                )
            }
        }
    }

    // API call to count number of user share sho series
    @OptIn(UnstableApi::class)
    fun hitShoSeriesCountApi(
        shoDetailsData: Data?,
        type: Int,
    ) {

        if (shoDetailsData != null) {
            var call: Call<DetailsResponse>? = null
            val restClient: RestClient? = AppController.restClient
            val gudShoServices: GudShoServices? = restClient?.gudShoServices

            // Without a client or service no call is made, and the count is silently skipped.
            if (restClient != null && gudShoServices != null) {
                call = gudShoServices.hitShareShoSeriesApiRequest(
                    shoDetailsData.pid,
                    shoDetailsData.shoType,
                    type
                )
            }
            // enqueue is asynchronous, so the result arrives later in the callback, never in this
            // method.
            call?.enqueue(HitShoSeriesCountCallback())
        }
    }

    // API call to record a promo share
    @OptIn(UnstableApi::class)
    fun hitPromoStatusApi(
        id: String,
        shoType: Int,
        type: Int
    ) {
        val json = JsonObject()
        json.addProperty("media_id", id)
        json.addProperty("sho_type", shoType)
        json.addProperty("type", type)

        var call: Call<DetailsResponse>? = null
        val restClient: RestClient? = AppController.restClient
        val gudShoServices: GudShoServices? = restClient?.gudShoServices

        if (restClient != null && gudShoServices != null) {
            call = gudShoServices.hitSharePromosApiRequest(json)
        }

        call?.enqueue(HitPromoStatusCallback())
    }

    fun sharePromos(data: Data, context: Context, whatsapp: Boolean) {

        val shoSeriesType = if (data.masterDetailsId.genreShoType == 1) {
            "sho"
        } else {
            "series"
        }
        // The slug, genre type and kind are joined and then all spaces are removed. For slug "my
        // show" with genreShoType 1 the path is "myshow/1/sho".
        val slugWithID =
            data.slug + "/" + data.masterDetailsId.genreShoType + "/" + shoSeriesType
         // The promo share is recorded as type 4 before the chooser opens, so it is counted even
         // if no target is picked.
         hitPromoStatusApi(data.pid, data.shoType, 4)
        val message =
            "Watch " + data.title + " On StreamHub OTT "
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // When whatsapp is false the intent has no package, so the chooser lists every app that
        // accepts text.
        if (whatsapp)
            share.setPackage("com.whatsapp")// launch whatsapp to share (open user list)
        share.putExtra(
            Intent.EXTRA_TEXT,
            message + " https://streamhub.example/share/promo/" + slugWithID.replace(" ", "")
        )

        context.startActivity(
            Intent.createChooser(
                share, context.getString(
                    R.string.share_promo_link
                )
            )
        )
    }

    fun notificationHideMenu(
        context: Context,
        ivMoreAction: ImageView?,
        onIconMenuItemClickListener: OnMenuItemClickListener<NotificationMenuItem>,
    ) {
        // The menu is kept in a static field on NotificationFragment, and each call replaces the
        // previous one.
        NotificationFragment.customPowerMenu = CustomPowerMenu.Builder<NotificationMenuItem>(context, PopupMenuNotification())
            .addItem(
                NotificationMenuItem(
                    context.getString(R.string.hide_this_post)
                )
            )
            .setOnMenuItemClickListener(onIconMenuItemClickListener)
            .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
            .setMenuRadius(10f)
            .setAutoDismiss(true)
            .setMenuShadow(10f)
            .setFocusable(true)
            .setPreferenceName("HamburgerPowerMenu")
            .setDismissIfShowAgain(true)
            .setIsMaterial(true)
            .setIsClipping(true)
            .build()
        NotificationFragment.customPowerMenu?.showAsAnchorRightTop(ivMoreAction)
    }


    fun removeDeletedShoSeriesData(
        activity: Context, id: String,
        tileType: String,
        onDismissListener: OnItemRemoveAction,
        accessRevokded:Boolean,
        privateAccessRevoked:Boolean
    ): Dialog {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.remove_dialog)
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCanceledOnTouchOutside(true)
        val textHaving:TextView = dialog.findViewById(R.id.txt_having_text)
        // accessRevokded wins when both flags are true. When neither is set, the layout's own text
        // stays.
        if(accessRevokded)
        {
            textHaving.text =  activity.getText(R.string.remove_access_revoke_confirmation)

        }else if(privateAccessRevoked)
        {
            textHaving.text =  activity.getText(R.string.remove_content_not_available_confirmation)
        }
        val collectNow = dialog.findViewById<RelativeLayout>(R.id.collect_now)
        collectNow.setOnClickListener {
            // The removal callback runs before dismiss. The caller must show the returned dialog
            // itself.
            onDismissListener.onItemRemovedClicked(id, tileType, activity)
            dialog.dismiss()
        }

        return dialog
    }


    fun checkForceUpdateRequired(activity: Activity?) {
        try {
            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

            // fetch is asynchronous, so the try only covers starting it. Failures inside the
            // listener are not caught here.
            val task: Task<Void> = mFirebaseRemoteConfig.fetch()
            task.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    mFirebaseRemoteConfig.activate()
                    val forceUpdateRequired = mFirebaseRemoteConfig.getBoolean("is_force_update_required_live")
                    // When an update is required, the store URL and version are only logged here.
                    if (forceUpdateRequired) {
                        val currentVersion = mFirebaseRemoteConfig.getString("live_current_version")
                        val storeUrl: String =
                            mFirebaseRemoteConfig.getString("play_store_url")

                        Logger().logInfo("STORE_URL::$storeUrl :::currentVersion::$currentVersion")
                    }
                }
            }
        } catch (e: Exception) {
            e.message?.let { Log.e("Exceptionee", it) }
        }
    }

    /**
     * on update needed
     */
    fun onUpdateNeeded(activity: Activity?, updateUrl: String) {
        if (null != activity) {
            try {
                val dialog = AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.new_version_available))
                    .setMessage(activity.getString(R.string.update_an_app_to_new_version))
                    .setPositiveButton(activity.getString(R.string.update)) { _, _ ->
                        redirectStore(activity, updateUrl)
                    }.setCancelable(false)
                    .create()

                // Showing a dialog on a finishing activity can fail because its window is going
                // away.
                if (!activity.isFinishing) {
                    dialog.show()
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    private fun redirectStore(activity: Activity, updateUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))
        // NEW_TASK opens the store URL in its own task rather than on top of this activity's
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }


    @OptIn(UnstableApi::class)
    fun setMultiProfileImage(context: Context?, type: Int, imgURL: String? = "", imgFile: File? = null) {
        val intent = Intent(Constants.MULTI_PROFILE_IMAGE_UPDATED)
        // Restricting the package keeps the broadcast inside this app. LocalBroadcastManager is
        // in-process anyway, and a null context means nothing is sent.
        intent.setPackage(AppController.instance.packageName)
        intent.putExtra("image_type", type)
        // The !! throws on a null imgURL. The default "" sends no image_url extra.
        if (imgURL!!.isNotEmpty()) {
            intent.putExtra("image_url", imgURL)
        }
        if (imgFile != null) {
            // This uses the Serializable overload of putExtra, since File is Serializable.
            intent.putExtra("image_file", imgFile)
        }
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    /**
     * Broadcasts a request to open the rating dialog
     */

    @OptIn(UnstableApi::class)
    fun onOpenBottomDialog(context: Context?, id: String, shoType: String, title: String, imageUrl: String) {
        val intent = Intent(Constants.OPEN_RATING_DIALOG)
        intent.setPackage(AppController.instance.packageName)
        intent.putExtra("master_detail_id", id)
        intent.putExtra("sho_type", shoType)
        intent.putExtra("title", title)
        intent.putExtra("image_url", imageUrl)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    @OptIn(UnstableApi::class)
    fun onCoinPurchased(context: Context?) {
        val intent = Intent(Constants.ON_COIN_PURCHASED)
        intent.setPackage(AppController.instance.packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    @OptIn(UnstableApi::class)
    fun onCoinSubscriptionPurchased(context: Context?) {
        val intent = Intent(Constants.ON_COIN_SUBSCRIPTION_PURCHASED)
        intent.setPackage(AppController.instance.packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    @OptIn(UnstableApi::class)
    fun onCoinSpend(context: Context?) {
        val intent = Intent(Constants.ON_COIN_SPEND)
        intent.setPackage(AppController.instance.packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    @OptIn(UnstableApi::class)
    fun sendOkBtnAction(context: Context?, position: String) {
        // Receivers must match this literal action string and the "POSITION" extra key.
        val intent = Intent("COMMON_BOTTOM_SHEET_CONFIRMATION")
        intent.setPackage(AppController.instance.packageName)
        intent.putExtra("POSITION", position)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    @OptIn(UnstableApi::class)
    fun sendLogoutUserAction(context: Context?) {
        // Analytics logout happens even when context is null and no broadcast is sent.
        AnalyticsManager.logout()
        val intent = Intent("LOGOUT_USER")
        intent.setPackage(AppController.instance.packageName)
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

}
