/*
 * Forwards every request of the show-details feature to DetailsRepository and returns the
 * repository's LiveData streams without change. Its methods are of two kinds. Hit and initiate
 * methods pass a request on with its arguments untouched, and getters return one of the
 * repository's streams for a screen to observe. The class holds no state of its own beyond the two
 * final references set in the constructor, so loading state and results live in the repository.
 * Some calls, such as the page-view count, heartbeat, release request and payment monitor, have no
 * result getter here.
 */
package com.mivavik.shodetailpage.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mivavik.app.Resource;
import com.mivavik.payment.model.OrderResponse;
import com.mivavik.payment.model.PaymentDetailsResponse;
import com.mivavik.payment.properties.BulkPurchaseProperties;
import com.mivavik.payment.properties.EpisodePaperViewPaymentProperties;
import com.mivavik.payment.properties.PaperViewPaymentProperties;
import com.mivavik.payment.properties.SubscriptionPaymentProperties;
import com.mivavik.player.model.PlayerPromosDetails;
import com.mivavik.shodetailpage.model.DetailsResponse;
import com.mivavik.shodetailpage.model.LiveDetailsResponse;
import com.mivavik.watchlist.model.WatchListResponse;

import java.util.HashMap;

import kotlin.Pair;

/**
 * Hands each request to DetailsRepository and exposes the repository's streams. Written in Java so
 * that Kotlin callers may read each stream as a property (shoDetailsResponse) or through its
 * getter (getShoDetailsResponse()).
 */
public class DetailsViewModel extends ViewModel {

    private final OrderResponse orderResponse;
    private final DetailsRepository detailsRepository;

    /**
     * Both collaborators are passed in, so whoever creates the view model decides which repository
     * instance backs it; they are set once and never reassigned.
     */
    public DetailsViewModel(OrderResponse orderResponse, DetailsRepository detailsRepository) {
        this.orderResponse = orderResponse;
        this.detailsRepository = detailsRepository;
    }

    // Details

    public void hitDetailsApiResponse(String slug) {
        // The slug is passed through unchanged, and no null or empty check is made here.
        detailsRepository.hitDetailsResponse(slug);
    }

    public void hitLiveDetailsApiResponse(String slug) {
        detailsRepository.hitLiveDetailsResponse(slug);
    }

    public void hitPaymentDetailsResponse(String slug) {
        detailsRepository.hitPaymentDetailsResponse(slug);
    }

    public MutableLiveData<Resource<DetailsResponse>> getShoDetailsResponse() {
        return detailsRepository.setDetailsResponse();
    }

    public MutableLiveData<Resource<LiveDetailsResponse>> getShoLiveDetailsResponse() {
        return detailsRepository.setLiveDetailsResponse();
    }

    /**
     * One loading flag is exposed for the whole view model; this class does not tie it to any
     * single request.
     */
    public MutableLiveData<Boolean> getLoadingStatus() {
        return detailsRepository.getLoadingStatus();
    }

    public void hitPageViewCount(String slug) {
        detailsRepository.hitShoSeriesViewCount(slug);
    }

    /**
     * duration is a boxed Long, so a null from a Java caller is forwarded unchanged rather than
     * failing here.
     */
    public void hitHeartBeat(String slug, Long duration) {
        detailsRepository.hitHeartBeat(slug, duration);
    }

    public void hitWatchDurationStatus(String slug) {
        detailsRepository.hitWatchDurationStatus(slug);
    }

    public MutableLiveData<Resource<DetailsResponse>> getWatchedDurationDetails() {
        return detailsRepository.setWatchedDurationDetails();
    }

    // Promos, audio, more like this

    public void hitPromoApiResponse(String id, String shoType, int pageNumber, boolean loadingRequired) {
        // The page number and loading flag are handed over unchanged; the audio, my-promo and
        // favourite-series methods below take the same kind of pair.
        detailsRepository.hitPromosResponse(id, shoType, pageNumber, loadingRequired);
    }

    public MutableLiveData<Resource<DetailsResponse>> getPromoResponse() {
        return detailsRepository.setPromosResponse();
    }

    public void hitPromoWatchAPiResponse(String videoSlug) {
        detailsRepository.hitWatchSeriesPromosApi(videoSlug);
    }

    public MutableLiveData<Resource<PlayerPromosDetails>> getWatchSeriesApiResponse() {
        return detailsRepository.getWatchSeriesApiResponse();
    }

    public void hitAudioApiRequest(String pid, int pageNumber, boolean loaderRequired) {
        detailsRepository.hitApiRequestAudio(pid, pageNumber, loaderRequired);
    }

    public MutableLiveData<Resource<DetailsResponse>> getApiResponseAudio() {
        return detailsRepository.setApiResponseAudioList();
    }

    public void hitMoreLikeThiApi(String itemId, int pageNo) {
        detailsRepository.hitMoreLikeThisApiRequest(itemId, pageNo);
    }

    public MutableLiveData<Resource<DetailsResponse>> getMoreLikeThisResponse() {
        return detailsRepository.setMoreLikeThisApiResponse();
    }

    /**
     * Unlike the other paged calls, the page number arrives here as a String and is forwarded as
     * text.
     */
    public void hitMyPromoApi(String pageNumber, boolean isLoaderRequired, int promoType) {
        detailsRepository.hitMyPromoApi(pageNumber, isLoaderRequired, promoType);
    }

    public MutableLiveData<Resource<DetailsResponse>> getMyGudPromosApiResponse() {
        return detailsRepository.setMyGudPromosResponse();
    }

    public void hitMyFavouriteSeriesApi(int pageNumber, boolean isLoaderRequired, int seriesType) {
        detailsRepository.hitMyFavouriteSeriesApi(pageNumber, isLoaderRequired, seriesType);
    }

    public MutableLiveData<Resource<DetailsResponse>> getMyFavouriteSeriesApiResponse() {
        return detailsRepository.setMyFavouriteApiResponse();
    }

    // Seasons and episodes

    public void hitgetShoSeriesSessionList(String id) {
        detailsRepository.hitgetShoSeriesSessionList(id);
    }

    public MutableLiveData<Resource<DetailsResponse>> getseriesSeasonListResponse() {
        return detailsRepository.getseriesSeasonListResponse();
    }

    /**
     * Takes the season id together with an episode-list page number, while
     * hitSeriesSelectedEpisodeApi below takes only a season id and calls a different repository
     * method.
     */
    public void hitShoSeriesSelectedSeasonApi(String id, int episodeListPageNumber) {
        detailsRepository.hitShoSeriesSelectedSeasonApi(id, episodeListPageNumber);
    }

    public void hitSeriesSelectedEpisodeApi(String seasonId) {
        detailsRepository.hitShoSeriesSelectedEpisodeApi(seasonId);
    }

    public MutableLiveData<Resource<DetailsResponse>> getSeriesListFromSelectedSeason() {
        return detailsRepository.setSeriesSelectedSeasonResponse();
    }

    public void hitgetWatchSeries(String slug) {
        detailsRepository.hitgetWatchSeries(slug);
    }

    public MutableLiveData<Resource<DetailsResponse>> getseriesResponse() {
        return detailsRepository.getwatchSeriesResponse();
    }

    // Watch later, release request, ratings

    public void hitWatchLaterApi(HashMap<String, String> watchHashMap) {
        // The caller builds the request as key-value pairs; this method adds no keys of its own.
        detailsRepository.hitWatchLaterApiRequest(watchHashMap);
    }

    public MutableLiveData<Resource<DetailsResponse>> getApiResponseAddWatchLater() {
        return detailsRepository.setApiResponseAddWatchList();
    }

    /**
     * Removal is keyed by videoId alone, and its result arrives on a WatchListResponse stream
     * rather than the DetailsResponse stream used for adding.
     */
    public void hitRemoveWatchLater(String videoId) {
        detailsRepository.hitRemoveWatchLater(videoId);
    }

    public MutableLiveData<Resource<WatchListResponse>> getApiResponseRemoveWatchLater() {
        return detailsRepository.setApiResponseRemoveWatchList();
    }

    public void hitReleaseRequestApi(String masterDetailsId, String studioId) {
        detailsRepository.hitReleaseRequest(masterDetailsId, studioId);
    }

    public void hitOverAllRatingApi(String id) {
        detailsRepository.hitOverAllRating(id);
    }

    public MutableLiveData<Resource<DetailsResponse>> getOverAllRatingResponse() {
        return detailsRepository.getOverAllRating();
    }

    // Feelers

    public void hitFriendsFeelerApi(String masterId, String masterVideoId) {
        detailsRepository.hitFriendsFeelerApi(masterId, masterVideoId);
    }

    public MutableLiveData<Resource<DetailsResponse>> getApiResponseFeelersList() {
        return detailsRepository.setApiResponseFeelersList();
    }

    public void clearFeelersValue() {
        detailsRepository.clearFeelersValue();
    }

    // Offline downloads

    public void hitOfflineDownloadData(String mediaId, Integer shoType) {
        // shoType is boxed, so a null is forwarded unchanged; the series variant below instead
        // takes a season list id and an int download quality.
        detailsRepository.hitOfflineDetailsData(mediaId, shoType);
    }

    public MutableLiveData<Resource<DetailsResponse>> getOfflineDownloadResponse() {
        return detailsRepository.getOfflineDownloadData();
    }

    public void hitOfflineDownloadSeriesData(String mediaId, String currentSeasonListId, int downloadQualityType) {
        detailsRepository.hitOfflineDetailsSeriesData(mediaId, currentSeasonListId, downloadQualityType);
    }

    public MutableLiveData<Resource<DetailsResponse>> getOfflineDownloadSeriesResponse() {
        return detailsRepository.getOfflineDownloadSeriesData();
    }

    public void hitOfflineDownloadableLink(String shoDetailId, Integer shoType, int domainType,
                                           Integer resolution, String presetId) {
        // All five values pass as given. shoType and resolution are boxed and may be null, while
        // domainType is a primitive int and cannot be.
        detailsRepository.hitOfflineDownloadableLink(shoDetailId, shoType, domainType, resolution, presetId);
    }

    public MutableLiveData<Resource<DetailsResponse>> getDownloadableData() {
        return detailsRepository.getDownloadableData();
    }

    // Payments

    public void hitSubscriptionApiRequest() {
        detailsRepository.hitSubscriptionApiRequest();
    }

    public MutableLiveData<Resource<DetailsResponse>> getSubscriptionData() {
        return detailsRepository.getSubscriptionData();
    }

    public void hitPayAvailableCoinToPlayShoSeries(Double coinValue, String currency, int purchaseType,
                                                   String pid, Double price, Integer shoType,
                                                   String studioId) {
        // Coin value and price are boxed Doubles and are forwarded as given; no arithmetic or
        // rounding happens in this class.
        detailsRepository.hitApiPayAvailableCoinToPlayShoSeries(coinValue, currency, purchaseType, pid,
                price, shoType, studioId);
    }

    public MutableLiveData<Resource<DetailsResponse>> getWatchShoSeriesApiResponse() {
        return detailsRepository.setWatchShoSeriesApiResponse();
    }

    public void hitPaymentMonitorApiRequest(String masterDetailsId, String shoType) {
        detailsRepository.hitPaymentMonitorApiRequest(masterDetailsId, shoType);
    }

    public void createRazorPayOrder() {
        // Takes no arguments, so whatever the order needs is left to the repository.
        detailsRepository.hitCreateRazorPayOrder();
    }

    public MutableLiveData<Resource<OrderResponse>> getOrderCreatedRazorPayResponse() {
        return detailsRepository.getOrderCreatedRazorPayResponse();
    }

    public void initiateStripePayment(PaperViewPaymentProperties paymentProperties) {
        detailsRepository.hitStripePaymentApiRequest(paymentProperties);
    }

    public void initiateEpisodeStripePayment(EpisodePaperViewPaymentProperties paymentProperties) {
        detailsRepository.hitEpisodeStripePaymentApiRequest(paymentProperties);
    }

    public void initiateStripeDonation(PaperViewPaymentProperties paymentProperties) {
        detailsRepository.hitStripeDonationApiRequest(paymentProperties);
    }

    /**
     * The two initiateStripeSubscription overloads are chosen at compile time by argument type:
     * SubscriptionPaymentProperties picks this one and BulkPurchaseProperties the next. Both call
     * hitStripeSubscriptionApiRequest, which resolves against the matching repository overload.
     */
    public void initiateStripeSubscription(SubscriptionPaymentProperties paymentProperties) {
        detailsRepository.hitStripeSubscriptionApiRequest(paymentProperties);
    }

    public void initiateStripeSubscription(BulkPurchaseProperties paymentProperties) {
        detailsRepository.hitStripeSubscriptionApiRequest(paymentProperties);
    }

    /**
     * Single-title, donation and subscription payments have no getter of their own in this class;
     * this one and the episode getter below are the only Stripe result streams here.
     */
    public MutableLiveData<Resource<PaymentDetailsResponse>> getStripePaymentResponse() {
        return detailsRepository.setStripPaymentResponse();
    }

    /**
     * Each value is a kotlin.Pair of the payment resource and a String, read in Kotlin as first
     * and second or by destructuring.
     */
    public MutableLiveData<Pair<Resource<PaymentDetailsResponse>, String>> getStripeEpisodePaymentResponse() {
        return detailsRepository.setEpisodeStripPaymentResponse();
    }
}
