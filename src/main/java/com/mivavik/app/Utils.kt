package com.mivavik.app

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.util.UnstableApi
import com.onesignal.OneSignal
import com.solvofen.R
import com.mivavik.database.DatabaseHelper
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.model.User
import com.mivavik.player.model.NextEpisode
import com.mivavik.shodetailpage.model.DefaultData
import com.mivavik.shodetailpage.model.Genre
import com.mivavik.shodetailpage.model.NewImageData
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject

class Utils {

    companion object {
        var largeImageBitmap:Bitmap?=null
        private val shocialData = ArrayList<Data>()
        private var ledColor:String=""
        private var ascentColor: String=""
        private var expIn = "Expires on "

        private var isAudioHidden:Boolean = false
        private var isSubtitleHidden:Boolean = false
    }



    fun sendExtendedOneSignalTag() {

        try {
            if (DatabaseHelper().loggedInStatus){
                var userDetails: User?= DatabaseHelper().currentUserDetails
                var formattedDate = ""
                if (userDetails?.dob !=null && userDetails?.dob != "") {
                    var date = userDetails?.dob!!
                    if (date.length > 0){
                        // dob is read as yyyy-MM-dd and sent as yyyy/MM/dd, e.g. "1990-04-07"
                        // becomes "1990/04/07". A value that doesn't parse throws, and the catch
                        // below then skips all OneSignal calls.
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val sdf1 = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                        val date1 = sdf.parse(date)
                        formattedDate = sdf1.format(date1)
                    }
                }
                var gender = ""
                // Gender code 1 is male and 2 is female. Any other code, or no user row, is sent
                // as "others".
                if (userDetails?.gender==1){
                    gender = "male"
                }else if (userDetails?.gender==2){
                    gender = "female"
                }else{
                    gender = "others"
                }
                val data = JSONObject()
                data.put("name", userDetails?.firstName)
                data.put("phone", userDetails?.phone)
                data.put("email", userDetails?.email)
                data.put("dob", formattedDate)
                data.put("gender", gender)
                OneSignal.sendTags(data)
                var details = arrayOf(
                    userDetails?.email,
                    userDetails?.countryCode,
                    userDetails?.phone
                )
                // Email and SMS number are only set when all three values are present
                if (details.all { it != null }) {
                    // Once every entry is non-null, filterNotNull keeps all three in order, so the
                    // destructuring always gets email, country code and phone. The SMS number is
                    // the two joined, e.g. "+91" and "9876543210" give "+919876543210".
                    val (email, countryCode, phone) = details.filterNotNull()
                    OneSignal.setEmail(email)
                    OneSignal.setSMSNumber(countryCode + phone)
                }
                Log.e("Onesignaltags", data.toString())
            }else{
                Log.e("Onesignaltags", "Onesignaltags")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    @OptIn(UnstableApi::class)
    fun clearDataAfterLogout(context: Activity, activity: AppCompatActivity?, isLoginBottomSheetRequired: Boolean) {
        try {
            // Local user, social, payment, notification, friends-sync and subscription rows are
            // cleared before preferences and push tags, so the logged-out state is complete before
            // the login notification is sent.
            DatabaseHelper().deleteUserDetailsFromDb();
            DatabaseHelper().deleteUserSocialDetailsFromDb();
            DatabaseHelper().deleteVideoPaymentDetailsFromDB()
            DatabaseHelper().deleteNotificationStatus()
            DatabaseHelper().deleteFriendsSyncStatus()
            DatabaseHelper().deleteSubscriptionFromDb()
            AppController.clearAllPreferenceValue()
            AppController.setUserSubscribed(false)
            sendEmptyTagAfterLogout()
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
            sendLoginSuccessNotification(context, false)
            // When isLoginBottomSheetRequired is true, activity must be non-null. Otherwise the !!
            // throws, the catch swallows it, and no sheet is shown.
            if(isLoginBottomSheetRequired)
            LoginNewBottomSheet.newInstance("","")
                ?.show(activity!!.supportFragmentManager, "add_to_album")
        }catch (e: Exception){
            e.message
        }
    }
    @OptIn(UnstableApi::class)
    fun clearDataAfterAccountDelete(context: Activity) {
        try {
            DatabaseHelper().deleteUserDetailsFromDb();
            DatabaseHelper().deleteUserSocialDetailsFromDb();
            DatabaseHelper().deleteVideoPaymentDetailsFromDB()
            DatabaseHelper().deleteNotificationStatus()
            DatabaseHelper().deleteFriendsSyncStatus()
            AppController.clearAllPreferenceValue()
            AppController.setUserSubscribed(false)
            sendEmptyTagAfterLogout()
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()

            val intent= Intent(context, DashboardBaseView::class.java)
            // CLEAR_TASK with NEW_TASK makes the dashboard the only activity in a fresh task, so
            // Back cannot return to screens of the deleted account.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            context.finish()
        }catch (e: Exception){
            e.message
        }
    }
    @OptIn(UnstableApi::class)
    fun sendEmptyTagAfterLogout() {
        AppController.storeBooleanPreferenceInviteHome(false)
        AppController.storeBooleanPreferenceRenewalSubscriptionHome(false)
        AppController.storeBooleanPreferenceInvite(false)
        val data = JSONObject()
        data.put("name", "")
        data.put("phone", "")
        data.put("email", "")
        data.put("dob", "")
        data.put("gender", "")
        OneSignal.sendTags(data)
        OneSignal.setEmail("")
        OneSignal.setSMSNumber("")
    }

    /**
     * A count above 1 uses the plural string. 0, 1 or negative counts use the singular. A null
     * context gives null.
     */
    fun promoLikes(context: Context?, promoCount: Int): String? {
        return if (promoCount > 1) context?.getString(R.string.text_guds)
        else context?.getString(R.string.text_gud)
    }

    fun continuousWatchingImageURL(continueWatchDetails: Data, shoType: Int): String {
        var urlID:String = "https://cdn.example/" +imageSufix(continueWatchDetails,shoType)
        return  urlID
    }

    /**
     * Lookup order: for shoType 6, unless videoContentType is 2, the web banner. Otherwise tc, tm,
     * tl, then the video thumbnail, then the genre poster when shoType is 1, else the item's own
     * thumbnailImage.
     */
    private fun imageSufix(continueWatchDetails: Data, shoType: Int): String? {
        val defaultData = continueWatchDetails.masterDetailsId.newThumbnailImages?.default
        return if (shoType == 6 && (AppController.videoContentType!=2)){
            continueWatchDetails.masterDetailsId.videoBannerImages.default.web
        }else{
            if (defaultData != null && defaultData.tc.isNotEmpty()){
                defaultData.tc
            }else if (defaultData != null && defaultData.tm.isNotEmpty()){
               defaultData.tm
            } else if (defaultData != null && defaultData.tl.isNotEmpty()){
                defaultData.tl
            }else if (continueWatchDetails.masterDetailsId.videoThumbnailImage != null && continueWatchDetails.masterDetailsId.videoThumbnailImage.isNotEmpty()){
                continueWatchDetails.masterDetailsId.videoThumbnailImage
            }else if (shoType==1){
                continueWatchDetails.masterDetailsId.genrePosterImage
            }else{
                continueWatchDetails.thumbnailImage
            }
        }


    }


    /**
     * Returns the CDN prefix plus a relative path. Card types not listed give the bare prefix.
     */
    fun imageURL(cardDetails: Data, cardType: VideoCardType): String{
        var strUrl = ""
        strUrl = when(cardType){
            VideoCardType.PROMO,VideoCardType.AUDIO,VideoCardType.EPISODE -> imageAudioPromoURL(cardDetails,cardType)
            VideoCardType.VIDEOSERIES -> imagePostURL(cardDetails)
            VideoCardType.MICROSERIES -> microImagePostURL(cardDetails)
            VideoCardType.SPECIALSCREENING -> imageScreeningURL(cardDetails)
            VideoCardType.BANNER -> imageScreeningURL(cardDetails)
            VideoCardType.MICERO_SERIES_HOME_PAGE -> imageHomePageBanner (cardDetails)

            else -> ""
        }
        return  "https://cdn.example/"+strUrl
    }


   /**
    * Returns a relative path without the CDN prefix, or "" when no image is found. For shoType 6
    * the web banner wins only when newThumbnailImages has a default.
    */
   fun searchImageURL(cardDetails: Data): String {
        var strUrl = ""
        if (cardDetails.newThumbnailImages?.default != null) {
            val defaultData = cardDetails.newThumbnailImages?.default
            val defaultwebImages = cardDetails.videoBannerImages?.default
            if(cardDetails.shoType==6 && defaultwebImages!=null){
                strUrl = defaultwebImages.web

            }
            else if(defaultData?.tc != null && defaultData.tc.isNotEmpty()) {
               strUrl = defaultData.tc
            }else if(defaultData?.tm != null && defaultData.tm.isNotEmpty()) {
                strUrl = defaultData.tm
            }else if(defaultData?.tl != null && defaultData.tl.isNotEmpty()) {
                strUrl = defaultData.tl
            }  else if(cardDetails.thumbnailImage != null && cardDetails.thumbnailImage.isNotEmpty()) {
                strUrl = cardDetails.thumbnailImage
            }

        } else if(cardDetails.thumbnailImage != null && cardDetails.thumbnailImage.isNotEmpty()) {
            strUrl = cardDetails.thumbnailImage

        }
        return strUrl
    }

    /**
     * Same tc, tm, tl order as the search card, falling back to genreThumbnailImage. Returns a
     * path without the prefix, or "".
     */
    fun notificationImageURL(cardDetails: Genre): String {
        var strUrl = ""
        if (cardDetails.newThumbnailImages != null && cardDetails.newThumbnailImages?.default != null) {
            val defaultData = cardDetails.newThumbnailImages?.default
            if(defaultData?.tc != null && defaultData.tc.isNotEmpty()) {
                strUrl = defaultData.tc
            }else if(defaultData?.tm != null && defaultData.tm.isNotEmpty()) {
                strUrl = defaultData.tm
            }else if(defaultData?.tl != null && defaultData.tl.isNotEmpty()) {
                strUrl = defaultData.tl
            }  else if(cardDetails.genreThumbnailImage != null && cardDetails.genreThumbnailImage.isNotEmpty()) {
                strUrl = cardDetails.genreThumbnailImage
            }

        } else if(cardDetails.genreThumbnailImage != null && cardDetails.genreThumbnailImage.isNotEmpty()) {
            strUrl = cardDetails.genreThumbnailImage

        }
        return strUrl
    }

    /**
     * The prefix is added only when tc, tm or tl is non-empty, so this returns "" rather than a
     * bare prefix when nothing matches.
     */
    fun getEpisodeImageUrl(cardDetails: NewImageData): String {
        var strUrl = ""
        val defaultData = cardDetails.default
        if (defaultData != null) {
            if (defaultData?.tc != null && defaultData.tc.isNotEmpty()) {
                strUrl = defaultData.tc
                strUrl = "https://cdn.example/" + strUrl
            } else if (defaultData?.tm != null && defaultData.tm.isNotEmpty()) {
                strUrl = defaultData.tm
                strUrl = "https://cdn.example/" + strUrl
            } else if (defaultData?.tl != null && defaultData.tl.isNotEmpty()) {
                strUrl = defaultData.tl
                strUrl = "https://cdn.example/" + strUrl
            }
        }
        return strUrl
    }

    /**
     * For EPISODE, the episode's own images take priority over its master details. It returns ""
     * when neither has a default image set. NEXTEPISODE reads only the nested nextEpisode. Other
     * types give "".
     */
    private fun imagePlayerEpisodeURL(cardDetails: com.mivavik.player.model.Data, cardType: VideoCardType): String {

        if(cardType== VideoCardType.EPISODE)
        {
            var isNewImage =
                (cardDetails.newThumbnailImages != null && cardDetails.newThumbnailImages?.default != null)
            if (isNewImage) {
                return playerUrl(cardDetails, false)
            } else {
                val isNewImage = (cardDetails.masterDetailsId?.newThumbnailImages != null
                        && cardDetails?.masterDetailsId?.newThumbnailImages?.default != null)
                if (isNewImage) {
                    return playerUrl(cardDetails, true)
                }
            }
        }
        else if (cardType == VideoCardType.NEXTEPISODE) {
            return nextEpisode(cardDetails.nextEpisode)
        }
        return ""
    }
    private fun nextEpisode(nextEpisode: NextEpisode?): String {
        var strUrl = ""
           if ((nextEpisode?.newThumbnailImages != null && nextEpisode?.newThumbnailImages?.default != null)){

               val defaultData = nextEpisode?.newThumbnailImages?.default
                if(defaultData?.tc != null && defaultData.tc.isNotEmpty()) {
                    strUrl = defaultData.tc
                }else if(defaultData?.tm != null && defaultData.tm.isNotEmpty()) {
                    strUrl = defaultData.tm
                }else if(defaultData?.tl != null && defaultData.tl.isNotEmpty()) {
                    strUrl = defaultData.tl
                }  else if(nextEpisode?.thumbnailImage != null && nextEpisode?.thumbnailImage.isNotEmpty()
                        && nextEpisode != null) {
                    strUrl = nextEpisode?.thumbnailImage
                }
            }else if(nextEpisode?.thumbnailImage != null && nextEpisode?.thumbnailImage.isNotEmpty()
                && nextEpisode != null) {
                strUrl = nextEpisode?.thumbnailImage
            }
        return strUrl
    }

    /**
     * isMasterDetail only picks which default image set is checked. The thumbnailImage fallback
     * always comes from cardDetails itself.
     */
    private fun playerUrl(cardDetails: com.mivavik.player.model.Data, isMasterDetail: Boolean):String {
        var strUrl = ""
        var defaultData: DefaultData?=null
        if (isMasterDetail){
            //if master details
            defaultData = cardDetails.masterDetailsId?.newThumbnailImages?.default
        }else{
            //if episode details
            defaultData = cardDetails.newThumbnailImages?.default
        }
        if(defaultData?.tc != null && defaultData.tc.isNotEmpty()) {
            strUrl = defaultData.tc
        }else if(defaultData?.tm != null && defaultData.tm.isNotEmpty()) {
            strUrl = defaultData.tm
        }else if(defaultData?.tl != null && defaultData.tl.isNotEmpty()) {
            strUrl = defaultData.tl
        }  else if(cardDetails?.thumbnailImage != null && cardDetails?.thumbnailImage.isNotEmpty()
            && cardDetails != null) {
            strUrl = cardDetails?.thumbnailImage
        }
        return strUrl
    }
    fun imagePlayerURL(cardDetails: com.mivavik.player.model.Data, cardType: VideoCardType): String {
        var urlID = imagePlayerEpisodeURL(cardDetails, cardType)
       return  "https://cdn.example/" +urlID
    }

    fun imageTranscationAndNotificationURL(cardDetails: Genre): String {
        var urlID:String = notificationImageURL(cardDetails)
        return  "https://cdn.example/" +urlID
    }

}
