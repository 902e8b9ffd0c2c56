/*
 * Binds a list of subscription plans into RecyclerView cards that show each plan's price, feature
 * rows, badges and trial offer. onCreateViewHolder inflates a card binding, and onBindViewHolder
 * fills it from the plan at that position, using setRestrictionBind for the feature rows and small
 * helpers for labels. The user's subscription details, passed in at construction, decide which
 * card is marked as the current plan. The click listener is called during binding for that card,
 * not on a tap. A null plan list gives zero items.
 */
package com.mivavik.payment.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.solvofen.databinding.AdapterCoinSubscriptionBinding
import com.mivavik.app.AppController
import com.mivavik.app.Utils
import com.mivavik.model.Subscription
import com.mivavik.payment.view.OnClickActionSubscription

/**
 * activity serves as both the inflation context and the source for resolving colours; the plan
 * list and the user's subscription details are kept as given and read again on every bind.
 */
class SubscriptionPagerAdapter(
    var activity: Activity, private var subscriptionList: java.util.ArrayList<Subscription>?,
    private var userSubscriptionDetails: Subscription?, private val clickAction: OnClickActionSubscription
) :
    RecyclerView.Adapter<SubscriptionPagerAdapter.SubscriptionViewHolder>() {
    inner class SubscriptionViewHolder(val binding: AdapterCoinSubscriptionBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n", "BindingAccessorInsteadOfBy")
    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        /**
         * data can be null only when the list is null, and then getItemCount returns zero, so the
         * null branches below act only as fallbacks.
         */
        val data = subscriptionList?.get(position)
        val binding = holder.binding

        binding.planDescription.text = data?.description
        setRestrictionBind(data, binding)
        /**
         * This reads as (plan type 1) or (days zero, negative or missing); either case shows the
         * free label with no period and no struck price.
         */
        if (data != null && data.planType == 1 || (data?.days ?: 0) <= 0) {
            binding.originalPrice.visibility = View.GONE
            binding.yearmonthtxt.visibility = View.GONE
            binding.discountedPrice.text =
                AppController.getInstance().getString(R.string.monitization_free)
        } else {
            binding.originalPrice.visibility = View.VISIBLE
            binding.yearmonthtxt.visibility = View.VISIBLE
            // For example, 30 days gives "/30 Days" and 1 day gives "/1 Day".
            binding.yearmonthtxt.text = "/" + data?.days + getDaysTxt(data?.days)
            binding.originalPrice.paintFlags =
                binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The struck original price shows only when there is a nonzero discount; otherwise the
            // text is cleared so a recycled card does not keep an old price.
            if (data?.prices?.discountedPrice != 0.0) {
                binding.originalPrice.text = data?.prices?.currency?.let {
                    Utils.isolateCurrencySymbol(it)
                } + Utils().decimalFormat(data?.prices?.amount)
            } else {
                binding.originalPrice.text = ""
            }
            // The shown price is amount minus discountedPrice, so discountedPrice holds the
            // reduction rather than the new price: amount 100 and discountedPrice 20 show the
            // currency symbol followed by the formatted 80.
            binding.discountedPrice.text = data?.prices?.currency?.let {
                Utils.isolateCurrencySymbol(it)
            } + Utils().decimalFormat(
                data?.prices?.let { it.amount - it.discountedPrice }
            )
        }

        binding.tvMostRecommaned.visibility =
            if (isRecommendedYearlyPlan(data)) View.VISIBLE else View.GONE

        /**
         * A subscribed user's card is marked when its pid matches the active subscription id; for
         * a user who is not subscribed, the plan of type 1 is marked. Each marked card is reported
         * to clickAction with its position every time it is bound, so the listener can receive
         * repeated calls as rows are rebound.
         */
        if (userSubscriptionDetails?.isUserSubscribed == true) {
            if (data?.pid == userSubscriptionDetails?.activeSubscription?.subscriptionId) {
                binding.tvCurrentPlan.visibility = View.VISIBLE
                binding.expiryDate.visibility = View.VISIBLE
                clickAction.onClicked(data!!, userSubscriptionDetails!!, position)

            } else {
                if (data?.planType == 1) {
                    if (userSubscriptionDetails?.isUserSubscribed != false) {
                        binding.expiryDate.visibility = View.GONE
                        binding.tvCurrentPlan.visibility = View.GONE
                    } else {
                        binding.tvCurrentPlan.visibility = View.VISIBLE
                        binding.expiryDate.visibility = View.GONE
                        clickAction.onClicked(data, userSubscriptionDetails!!, position)
                    }
                } else {
                    binding.expiryDate.visibility = View.GONE
                    binding.tvCurrentPlan.visibility = View.GONE
                }

            }
            // The expiry text is written on every card while the user is subscribed, but it stays
            // visible only on the card that matched the active subscription.
            binding.expiryDate.text =
                getExpireTxt() + Utils().getExpiryDateInDhmm(
                    activity,
                    userSubscriptionDetails?.activeSubscription?.endEate
                )
        } else {
            if (data?.planType == 1) {
                binding.tvCurrentPlan.visibility = View.VISIBLE
                binding.expiryDate.visibility = View.GONE
                clickAction.onClicked(data, userSubscriptionDetails!!, position)
            } else {
                binding.tvCurrentPlan.visibility = View.GONE
                binding.expiryDate.visibility = View.GONE
            }
        }

        //freeTrailPeriod


        if (data?.freeTrailPeriod == true) {
            // The trial badge needs both the plan to offer a trial and the user to still be
            // eligible; for example, 7 trial days gives "7 days Trial".
            if (userSubscriptionDetails != null && userSubscriptionDetails!!.isUserTrialAvailable) {
                binding.trailPeriod.visibility = View.VISIBLE
                binding.plantrail.text =
                    data.freeTrailDays.toString() + getDaysTrail(data.freeTrailDays)

            } else {
                binding.trailPeriod.visibility = View.GONE
            }

        } else {

            binding.trailPeriod.visibility = View.GONE
        }
        if (data?.isDefault == true) {
        } else {
        }

        // Shorten the title when badges take up room on the card
        if (binding.trailPeriod?.visibility == View.VISIBLE && binding.tvMostRecommaned?.visibility == View.VISIBLE) {
            // Both badges together leave the least room, so the title is cut to 8 characters, and
            // the trial badge alone allows 18. This reads the visibilities set above, so it must
            // stay after the badge code.
            binding.planTitle?.text = truncateWithDots(data?.name ?: "", 8)
        } else if (binding.trailPeriod?.visibility == View.VISIBLE) {
            binding.planTitle?.text = truncateWithDots(data?.name ?: "", 18)
        } else {
            binding.planTitle?.text = data?.name
        }
    }


    /**
     * Anything below 2, including 0, takes the singular label.
     */
    private fun getDaysTrail(freeTrailDays: Int): String {
        return if (freeTrailDays < 2) " day Trial" else " days Trial"
    }

    /**
     * The singular label is also used for a null or non-positive count.
     */
    private fun getDaysTxt(days: Int?): String {
        return if (days != null && days > 1) " Days" else " Day"
    }

    /**
     * This prefix for the expiry text depends on whether the active subscription is a trial.
     */
    private fun getExpireTxt(): String {
        return if (userSubscriptionDetails?.activeSubscription?.isTrailPlan == true) {
            "Trial Expires in "
        } else {
            "Plan Expires in "
        }
    }

    /**
     * Fills the card's feature rows. A black label with the feature icon means included, and the
     * dismiss icon with the dismiss colour means not included. Both branches of every row set the
     * icon and colour, so a recycled card never keeps the previous plan's state.
     */
    private fun setRestrictionBind(data: Subscription?, binding: AdapterCoinSubscriptionBinding) {

        // The device row counts as included only when screenRestriction is positive.
        if (data != null && data.screenRestriction > 0) {
            binding.deviceLimitImg.setImageResource(R.drawable.ic_device_limit)
            binding.deviceLimitCount.visibility = View.VISIBLE
            binding.deviceLimitCount.text =
                "- " + getRestrictionLimit(data.screenRestriction, data.screenRestrictionType)
            binding.deviceLimit.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.black
                )
            )
        } else {
            binding.deviceLimitImg.setImageResource(R.drawable.ic_subsciption_dismiss)
            binding.deviceLimitCount.visibility = View.GONE
            binding.deviceLimit.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.subscription_plan_dismiss
                )
            )
        }

        // The screen row is included for any non-null plan, whatever its videoRestriction value.
        if (data == null) {
            binding.screenLimitImg.setImageResource(R.drawable.ic_subsciption_dismiss)
            binding.screenLimitCount.visibility = View.GONE
            binding.screenLimit.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.subscription_plan_dismiss
                )
            )
        } else {
            binding.screenLimitImg.setImageResource(R.drawable.screen_limit_img)
            binding.screenLimitCount.visibility = View.VISIBLE
            binding.screenLimitCount.text =
                "- " + getRestrictionLimit(data.videoRestriction, data.videoRestrictionType)
            binding.screenLimit.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.black
                )
            )
        }

        // A positive quality code is shown as a resolution label through getVideoQuality.
        if (data != null && data.videoQuality > 0) {
            binding.videoQualityImg.setImageResource(R.drawable.ic_video_limit)
            binding.videoQualityCount.visibility = View.VISIBLE
            binding.videoQualityCount.text = getVideoQuality(data.videoQuality.toString())
            binding.videoQuality.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.black
                )
            )
        } else {

            binding.videoQualityImg.setImageResource(R.drawable.ic_subsciption_dismiss)
            binding.videoQualityCount.visibility = View.GONE
            binding.videoQuality.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.subscription_plan_dismiss
                )
            )
        }
        // The sense is inverted here: adsRestriction set to true shows the watch-ads row as not
        // included.
        if (data != null && data.adsRestriction) {
            binding.watchAdsImg.setImageResource(R.drawable.ic_subsciption_dismiss)
            binding.watchAds.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.subscription_plan_dismiss
                )
            )

        } else {
            binding.watchAdsImg.setImageResource(R.drawable.ic_watch_ads)
            binding.watchAds.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.black
                )
            )
        }

        val downloadRestriction = data?.downloadRestriction
        val downloadRestrictionType = data?.downloadRestrictionType

        // isDownloadEnabled is false only when a plan explicitly says it is not downloadable, and
        // null otherwise. The row is dimmed in that case, when the restriction value is missing
        // (including a null plan), or when the type is 3. Otherwise the count is shown, with
        // downloadRestriction smart-cast to Int.
        val isDownloadEnabled = if (data != null && data.isDownloadable == false) false else null
        if (isDownloadEnabled == false || downloadRestriction == null || downloadRestrictionType == 3) {
            binding.offlineDeviceImg.setImageResource(R.drawable.ic_subsciption_dismiss)
            binding.offlineDevice.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.subscription_plan_dismiss
                )
            )
            binding.offlineDeviceCount.visibility = View.GONE

        } else {
            binding.offlineDeviceImg.setImageResource(R.drawable.ic_download_restrict)
            binding.offlineDevice.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.black
                )
            )
            binding.offlineDeviceCount.visibility = View.VISIBLE
            binding.offlineDeviceCount.text =
                "- " + getRestrictionLimit(downloadRestriction, downloadRestrictionType)
        }


        // Live streaming is dimmed only when a plan has it set to false; a null plan shows it as
        // included.
        if (data != null && !data.liveStreaming) {
            binding.liveStreamingImg.setImageResource(R.drawable.ic_subsciption_dismiss)
            binding.liveStreaming.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.subscription_plan_dismiss
                )
            )
        } else {
            binding.liveStreamingImg.setImageResource(R.drawable.ic_mirroring_screen)
            binding.liveStreaming.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.black
                )
            )
        }
    }

    /**
     * Type 1 shows "Unlimited" whatever the limit is; any other type, or null, prints the number.
     */
    private fun getRestrictionLimit(limit: Int, restrictionType: Int?): String {
        return if (restrictionType == 1) "Unlimited" else limit.toString()
    }

    /**
     * Codes 1 to 3 map to named resolutions, and every other string falls through to "4K"; the
     * only caller passes positive codes.
     */
    private fun getVideoQuality(videoQuality: String): String {
        return when (videoQuality) {
            "1" -> "480p"
            "2" -> "720p"
            "3" -> "1080p"
            else -> "4K"
        }
    }

    override fun getItemCount(): Int {
        return subscriptionList?.size ?: 0
    }


    /**
     * Any one of three signals is enough. The first is a product id, taken from either purchase id
     * (trimmed, lowercased, nulls dropped), that equals a known id or contains "yearly" or
     * "annual". The second is a name containing those words, and the third is at least 365 days.
     * For example, a plan named "Annual Pass" with 30 days matches by name alone.
     */
    private fun isRecommendedYearlyPlan(data: Subscription?): Boolean {
        if (data == null) return false
        val productIds = listOf(
            data.androidInAppPurchaseId,
            data.inAppPurchaseId
        ).mapNotNull { it?.trim()?.lowercase() }

        val knownYearlyIds = listOf(
            "com.yearly"
        )

        val matchesProductId = productIds.any {
            it in knownYearlyIds || it.contains("yearly") || it.contains("annual")
        }

        val matchesName = data.name?.trim()?.lowercase().orEmpty().let {
            it.contains("yearly") || it.contains("annual")
        }

        val matchesDuration = data.days >= 365

        return matchesProductId || matchesName || matchesDuration
    }

    /**
     * The card is inflated against the parent with attachToParent false, because RecyclerView
     * attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val binding =
            AdapterCoinSubscriptionBinding.inflate(LayoutInflater.from(activity), parent, false)
        return SubscriptionViewHolder(binding)

    }

    /**
     * A cut result is exactly maxLength characters: "Premium Yearly" (14 characters) with a limit
     * of 8 keeps the first 5 and adds dots, giving "Premi...". Text at or under the limit is
     * returned unchanged.
     */
    fun truncateWithDots(text: String, maxLength: Int): String {
        return if (text.length > maxLength) {
            text.take(maxLength-3) + "..."
        } else {
            text
        }
    }
}
