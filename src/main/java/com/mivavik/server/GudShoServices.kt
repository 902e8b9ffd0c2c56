/*
 * Declares the Retrofit interface the app uses to call its backend. Each method maps one HTTP
 * endpoint. The path is resolved against the base URL of the Retrofit instance, except where an
 * annotation or @Url gives an absolute URL. Retrofit builds a proxy of this interface, so nothing
 * runs until a method is called. A suspend method runs when awaited and returns a Response, where
 * an HTTP error is an unsuccessful Response and an I/O failure is thrown. A Call method sends
 * nothing until execute or enqueue is called, and each Call runs only once. Many endpoints share
 * DetailsResponse, and several paths are reached by more than one method with different bodies or
 * reply types.
 */
package com.mivavik.server

import com.google.gson.JsonObject
import com.mivavik.home.model.HomeResponse
import com.mivavik.home.model.PromoTabResponse
import com.mivavik.login.properties.DataProperties
import com.mivavik.me.view.friends.ContactNumbers
import com.mivavik.me.view.friends.FacebookId
import com.mivavik.model.BulkResponse
import com.mivavik.model.DownloadProgressStatus
import com.mivavik.model.RemoveDownloadedState
import com.mivavik.model.UserResponse
import com.mivavik.payment.model.CoinPurchaseInHomePage
import com.mivavik.payment.model.CoinSubscription
import com.mivavik.payment.model.CouponOrderDetails
import com.mivavik.payment.model.CouponSpecificPlanOrderDetail
import com.mivavik.payment.model.CouponUpgradeNotes
import com.mivavik.payment.model.LivePlanOrderDetails
import com.mivavik.payment.model.LiveSpecificPlanOrderDetail
import com.mivavik.payment.model.OrderDetails
import com.mivavik.payment.model.OrderResponse
import com.mivavik.payment.model.PaymentDetailsResponse
import com.mivavik.payment.model.SpecificPlanOrderDetail
import com.mivavik.payment.model.StripePaymentCoinPurchaseInHomePage
import com.mivavik.payment.properties.BulkPurchaseProperties
import com.mivavik.payment.properties.EpisodePaperViewPaymentProperties
import com.mivavik.payment.properties.PaperViewPaymentProperties
import com.mivavik.payment.properties.SubscriptionPaymentProperties
import com.mivavik.payment.v2.model.PaymentV2ApiResponse
import com.mivavik.payment.v2.model.PaymentV2CardRequest
import com.mivavik.payment.v2.model.PaymentV2CoinDebitRequest
import com.mivavik.payment.v2.model.PaymentV2CreateOrderRequest
import com.mivavik.payment.v2.model.PaymentV2InAppOrderRequest
import com.mivavik.payment.v2.model.PaymentV2InAppOrderResponseData
import com.mivavik.payment.v2.model.PaymentV2OrderStatusResponseData
import com.mivavik.payment.v2.model.PaymentV2RedeemBonusRequest
import com.mivavik.paywall.EpisodePaywallOptionsResponse
import com.mivavik.paywall.RewardedAdConfigApiResponse
import com.mivavik.player.model.PlayerDetails
import com.mivavik.player.model.PlayerPromosDetails
import com.mivavik.profile.model.AddProfileResponse
import com.mivavik.profile.model.MultiProfileImageResponse
import com.mivavik.profile.model.MultiProfileResponse
import com.mivavik.profile.model.VerifyPinResponse
import com.mivavik.search.pojo.SearchResult
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.model.LiveDetailsResponse
import com.mivavik.watchlist.model.WatchListResponse

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit service definitions for the backend APIs.
 */
interface GudShoServices {

    /**
     * Both values go out as form fields, so is_follow must already be the text the server expects.
     * Because this is a suspend method returning Response, a non-2xx reply arrives as an
     * unsuccessful Response rather than an exception.
     */
    @FormUrlEncoded
    @POST("shocialactivities/api/v1/invitefriend")
    suspend fun inviteByEmail(@Field("mail_id") mailId: String,
                    @Field("is_follow") isFollow: String): Response<DetailsResponse>

    /**
     * mail_id is typed Any; Retrofit's default string conversion form-encodes it with toString(),
     * so the caller decides its text form.
     */
    @FormUrlEncoded
    @POST("shocialactivities/api/v1/invitefriend/delete")
    suspend fun deleteInvite(@Field("mail_id") id: Any): Response<DetailsResponse>

    /**
     * The sort key is URL-encoded into the query string unchanged.
     */
    @GET("shocialactivities/api/v1/invitefriend")
    suspend fun getInvitedFriends(@Query("sort") sortBy: String): Response<DetailsResponse>

    /**
     * page and limit go into the query as given; nothing here bounds or validates them.
     */
    @GET("shocialactivities/api/v1/followingfriends")
    suspend fun getMyFriends(@Query("sort") sortBy: String,
                             @Query("page") pageNumber: Int, @Query("limit") limit: Int): Response<DetailsResponse>

    /**
     * Like deleteInvite, the id is typed Any and reaches the form through its toString() text.
     */
    @FormUrlEncoded
    @POST("shocialactivities/api/v1/followingfriends/unfollow")
    suspend fun removeMyFriends(@Field("id") id: Any): Response<DetailsResponse>

    /**
     * This returns a Call, so nothing is sent until execute or enqueue, and a finished Call must
     * be cloned to retry. Kotlin callers may omit limit, which then defaults to 15.
     */
    @GET("mediaview/api/v1/favourite")
    fun myFavouriteSeries(@Query("page") page: Int,
                          @Query("sho_type") shoType: Int, @Query("limit") limit: Int = 15): Call<DetailsResponse>

    /**
     * Retrofit keeps the fixed menu and limit in the path and appends page and sho_type. For
     * example, page "2" with the default sho_type requests
     * ...shocial?menu=my_promos&limit=10&page=2&sho_type=6.
     */
    @GET("useractions/api/v1/shocial?menu=my_promos&limit=10")
    fun myLikeMicroPromos(@Query("page") page: String, @Query("sho_type") shoType: Int = 6): Call<DetailsResponse>

    /**
     * Same URL as myLikeMicroPromos, but this variant sends no sho_type parameter at all.
     */
    @GET("useractions/api/v1/shocial?menu=my_promos&limit=10")
    fun myLikePromos(@Query("page") page: String): Call<DetailsResponse>

    /**
     * This overload takes no arguments and reads the promos_count path. Only the empty parameter
     * list separates it from the paged myLikePromos.
     */
    @GET("useractions/api/v1/shocial/promos_count")
    fun myLikePromos(): Call<DetailsResponse>

    @POST("payment/api/v2/orders")
    fun createPaymentV2Order(@Body request: PaymentV2CreateOrderRequest): Call<OrderResponse>

    /**
     * Retrofit reads the full generic return type from the signature, so the wrapper is parsed
     * with PaymentV2InAppOrderResponseData as its type argument.
     */
    @POST("payment/api/v2/orders/in-app")
    fun processPaymentV2InAppOrder(@Body request: PaymentV2InAppOrderRequest): Call<PaymentV2ApiResponse<PaymentV2InAppOrderResponseData>>

    /**
     * orderId is percent-encoded into one path segment, so a slash inside it cannot split the path
     * into extra segments.
     */
    @GET("payment/api/v2/orders/{orderId}")
    fun getPaymentV2OrderStatus(@Path("orderId") orderId: String): Call<PaymentV2ApiResponse<PaymentV2OrderStatusResponseData>>

    /**
     * This returns a raw ResponseBody, so no converter runs. The caller must read and close the
     * body itself, or the underlying connection is not released.
     */
    @GET("payment/api/v2/orders/{orderId}/fulfill")
    fun fulfillPaymentV2Order(@Path("orderId") orderId: String): Call<ResponseBody>

    /**
     * Card data stays a JsonObject inside the wrapper, so callers pick fields by name and no typed
     * model checks them.
     */
    @GET("payment/api/v2/cards")
    fun getPaymentV2Cards(): Call<PaymentV2ApiResponse<JsonObject>>

    @GET("payment/api/v2/cards/{id}")
    fun getPaymentV2Card(@Path("id") cardId: String): Call<PaymentV2ApiResponse<JsonObject>>

    @POST("payment/api/v2/cards")
    fun createPaymentV2Card(@Body request: PaymentV2CardRequest): Call<PaymentV2ApiResponse<JsonObject>>

    /**
     * Every parameter is nullable and defaults to null, and Retrofit leaves out any query whose
     * value is null. A call with no arguments hits the bare path, and page = 2 with limit = 20
     * gives ?page=2&limit=20.
     */
    @GET("payment/api/v2/transactions")
    fun getPaymentV2Transactions(
        @Query("type") type: String? = null,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("studio_id") studioId: String? = null,
    ): Call<PaymentV2ApiResponse<JsonObject>>

    @GET("payment/api/v2/coins/balance")
    fun getPaymentV2CoinBalance(): Call<PaymentV2ApiResponse<JsonObject>>

    /**
     * The debit request is sent as the JSON body through the registered converter, and a null body
     * is rejected by Retrofit.
     */
    @POST("payment/api/v2/coins/debit")
    fun debitPaymentV2Coins(@Body request: PaymentV2CoinDebitRequest): Call<PaymentV2ApiResponse<JsonObject>>

    @POST("payment/api/v2/coins/redeem-bonus")
    fun redeemPaymentV2Bonus(@Body request: PaymentV2RedeemBonusRequest): Call<PaymentV2ApiResponse<JsonObject>>

    @POST("payment/api/v2/subscriptions/{id}/cancel")
    fun cancelPaymentV2Subscription(@Path("id") subscriptionId: String): Call<PaymentV2ApiResponse<JsonObject>>

    /**
     * This sends only page and inside_limit. getHomePageApiData on the same path also sends limit
     * and parses DetailsResponse instead of HomeResponse.
     */
    @GET("mediaview/api/v1/home")
    fun getHomePageApi(@Query("page") pageNumber: Int, @Query("inside_limit") limit: Int): Call<HomeResponse>

    /**
     * id and limit have Kotlin defaults, and limit defaults to 10. page is a String, so callers
     * pass an already formatted value that is only URL-encoded.
     */
    @GET("mediaview/api/v1/special-screening/{id}")
    fun getPrivateScreening(@Path("id") id: String = "",
                            @Query("page") pageNumber: String,
                            @Query("limit") limit: Int = 10): Call<HomeResponse>

    /**
     * watch_type=continue_watch is fixed in the path, and page and limit are appended after it.
     */
    @GET("useractions/api/v1/watch-history?watch_type=continue_watch")
    fun getWatchHistory(@Query("page") pageNumber: String,
                        @Query("limit") limit: Int = 10): Call<HomeResponse>

    /**
     * This reads the same sho-details path as getMasterDetails, but without raw encoding and
     * parsed into DetailsResponse.
     */
    @GET("mediaview/api/v1/sho-details/{shoname}")
    fun getDetailsBySearchName(@Path("shoname") shoname: String): Call<DetailsResponse>

    /**
     * With encoded = true, id is inserted without percent-encoding, so "a/b" becomes two segments,
     * .../sho-details/a/b. The reply is parsed as PlayerDetails.
     */
    @GET("mediaview/api/v1/sho-details/{id}")
    fun getMasterDetails(@Path("id", encoded = true) id: String): Call<PlayerDetails>

    /**
     * shoname is typed nullable, but Retrofit throws IllegalArgumentException for a null path
     * value, so callers must still supply one.
     */
    @GET("mediaview/api/v1/sho-details/{shoname}")
    fun getPaymentDetailsBySearchName(@Path("shoname") shoname: String?): Call<DetailsResponse>

    /**
     * The createOrder overloads share this path. Kotlin picks one by the static type of the
     * argument, and each body is serialized from its own class, so the JSON fields sent depend on
     * the model the caller builds.
     */
    @POST("payment/api/v1/payments/createOrder")
    fun createOrder(@Body jsonObject: OrderDetails): Call<OrderResponse>

    @POST("payment/api/v1/payments/createOrder")
    fun createOrder(@Body jsonObject: CoinSubscription): Call<OrderResponse>

    /**
     * Coin purchases post to the /coins sub-path instead of the shared createOrder path.
     */
    @POST("payment/api/v1/payments/createOrder/coins")
    fun createCoinOrder(@Body jsonObject: CoinPurchaseInHomePage): Call<OrderResponse>

    @POST("payment/api/v1/payments/createOrder")
    fun createOrder(@Body jsonObject: CouponOrderDetails): Call<OrderResponse>

     /**
      * This is another createOrder overload; only the CouponUpgradeNotes body type selects it.
      */
     @POST("payment/api/v1/payments/createOrder")
    fun createOrder(@Body jsonObject: CouponUpgradeNotes): Call<OrderResponse>

    @POST("payment/api/v1/payments/createOrder")
    fun createOrder(@Body jsonObject: SpecificPlanOrderDetail): Call<OrderResponse>

    @POST("payment/api/v1/payments/createOrder")
    fun createOrder(@Body jsonObject: CouponSpecificPlanOrderDetail): Call<OrderResponse>

    /**
     * Live plans reuse the same createOrder path, with LivePlanOrderDetails as the body.
     */
    @POST("payment/api/v1/payments/createOrder")
    fun createOrder(@Body jsonObject: LivePlanOrderDetails): Call<OrderResponse>

    @POST("payment/api/v1/payments/createOrder")
    fun createOrder(@Body jsonObject: LiveSpecificPlanOrderDetail): Call<OrderResponse>

    /** To Save `Subscription` payment details */
    @POST("payment/api/v1/payments/save")
    fun saveTransaction(@Body jsonObject: JsonObject): Call<OrderResponse>

    /**
     * The body is a raw JsonObject, so the field names sent are whatever the caller puts in, and
     * nothing here checks them.
     */
    @POST("payment/api/v1/in-app/save")
    fun saveInAppTransaction(@Body jsonObject: JsonObject): Call<OrderResponse>


    /** PAYTM PAYMENT PROCESS APIS */
    @GET("payment/api/v1/paytm")
    fun getPaytmTokenOrderIdResponse(@Query("amount") amount: String,
                                     @Query("p_type") pType: String,
                                     @Query("master_details_id") masterDetailsId: String,
                                     @Query("coins") coins: String,
                                     @Query("request_type") requestType: String,
                                     @Query("currency") currency: String): Call<DetailsResponse>

    /**
     * The order id sits in the path; a null value makes Retrofit throw before any request goes
     * out.
     */
    @GET("payment/api/v1/paytm/orderStatus/{order_id}")
    fun updateCoinPaymentStatus(@Path("order_id") orderId: String?): Call<PaymentDetailsResponse>

    /**
     * Like saveTransaction, this posts a caller-built JsonObject, and the reply is parsed as
     * OrderResponse.
     */
    @POST("payment/api/v1/paytm/saveTransaction")
    fun savePaytmTransaction(@Body jsonObject: JsonObject): Call<OrderResponse>

    /** STRIPE PAYMENT PROCESS APIS */
    @POST("payment/api/v1/stripe/create-ppv-order")
    fun hitEpisodeStripePaymentApiRequest(@Body paymentProperties: EpisodePaperViewPaymentProperties): Call<PaymentDetailsResponse>

    /**
     * This shares the createOrder path with the BulkPurchaseProperties overload below. Kotlin
     * chooses between them by the argument's type.
     */
    @POST("payment/api/v1/stripe/createOrder")
    fun hitStripeSubscriptionApiRequest(@Body paymentProperties: SubscriptionPaymentProperties): Call<PaymentDetailsResponse>

    @POST("payment/api/v1/stripe/createOrder")
    fun hitStripeSubscriptionApiRequest(@Body paymentProperties: BulkPurchaseProperties): Call<PaymentDetailsResponse>

    /**
     * Same create-ppv-order path as hitEpisodeStripePaymentApiRequest, but the body is
     * PaperViewPaymentProperties.
     */
    @POST("payment/api/v1/stripe/create-ppv-order")
    fun hitStripePaymentApiRequest(@Body paymentProperties: PaperViewPaymentProperties): Call<PaymentDetailsResponse>

    /**
     * This uses the same body type as hitStripePaymentApiRequest; only the path differs.
     */
    @POST("payment/api/v1/stripe/create-donation-order")
    fun hitStripeDonationApiRequest(@Body paymentProperties: PaperViewPaymentProperties): Call<PaymentDetailsResponse>

    /**
     * This is a GET on a full-fill path keyed by order id. The parameter is nullable, but a null
     * path value makes Retrofit throw.
     */
    @GET("payment/api/v1/stripe/full-fill/{order_id}")
    fun updatePaymentStatus(@Path("order_id") orderId: String?): Call<PaymentDetailsResponse>

    /**
     * The two createSubscriptionOrderAdyen overloads share this path and differ only by body type.
     */
    @POST("payment/api/v1/adyen/createOrder")
    fun createSubscriptionOrderAdyen(@Body jsonObject: OrderDetails): Call<OrderResponse>

    @POST("payment/api/v1/adyen/createOrder")
    fun createSubscriptionOrderAdyen(@Body jsonObject: CouponOrderDetails): Call<OrderResponse>

    @POST("payment/api/v1/adyen/createOrder/coins")
    fun createCoinOrderStripe(@Body jsonObject: StripePaymentCoinPurchaseInHomePage): Call<OrderResponse>

    /** REGISTRATION & LOGIN APIS */
    @FormUrlEncoded
    @POST("users/api/v1/auth/register")
    fun saveUserDetails(@FieldMap params: HashMap<String, String>): Call<UserResponse>

    @FormUrlEncoded
    @POST("users/api/v1/auth/signup")
    fun authSign(@FieldMap params: HashMap<String, String>): Call<UserResponse>

    @FormUrlEncoded
    @POST("users/api/v1/auth/reset-password")
    fun resetPassword(@FieldMap params: HashMap<String, String>): Call<UserResponse>


    /**
     * Login credentials go out as form fields taken from the map, and the reply is parsed as
     * UserResponse.
     */
    @FormUrlEncoded
    @POST("users/api/v1/auth/login")
    fun login(@FieldMap params: HashMap<String, String>): Call<UserResponse>

    /**
     * This sends a single form field; the non-null type means the refresh token cannot be null
     * here.
     */
    @FormUrlEncoded
    @POST("users/api/v1/auth/refresh-token")
    fun getRefreshToken(@Field("refresh_token") token: String): Call<UserResponse>


    /**
     * This takes a read-only Map, so callers can pass mapOf(...) instead of a HashMap. Null keys
     * or values are still rejected by Retrofit.
     */
    @FormUrlEncoded
    @POST("users/api/v1/auth/update-profile")
    fun updateUserProfileDetails(@FieldMap params: Map<String, String>): Call<UserResponse>

    /**
     * Same form-map handling as login, but sent to the phone-login path.
     */
    @FormUrlEncoded
    @POST("users/api/v1/auth/phone-login")
    fun loginViaPhone(@FieldMap params: HashMap<String, String>): Call<UserResponse>

    @POST("users/api/v1/auth/email-login")
    fun loginWithEmail(@Body dataProperties: DataProperties?): Call<UserResponse>

    /**
     * This posts the same DataProperties body as loginWithEmail, under the same non-null rule.
     */
    @POST("users/api/v1/auth/verifyEmailOtp")
    fun otpVerifyEmail(@Body dataProperties: DataProperties?): Call<UserResponse>

    /** GUEST USER TYPE APIS */
    @FormUrlEncoded
    @POST("users/api/v1/auth/generate")
    fun getGuestUserDetails(@Field("uuid") deviceId: String): Call<UserResponse>

    @FormUrlEncoded
    @POST("users/api/v1/auth/guest-profile/update")
    fun updateGuestUser(@FieldMap params: HashMap<String, String>): Call<UserResponse>

    /** Home APIS */
    @GET("mediaview/api/v1/special-screening/{id}")
    suspend fun getDashBoardPrivateScreening(@Path("id") id: String = "",
                                             @Query("page") pageNumber: String,
                                             @Query("limit") limit: Int = 4): Response<HomeResponse>

    /**
     * The path keeps its trailing slash and resolves against the base URL as written, so removing
     * the slash changes the URL requested.
     */
    @GET("mediaview/api/v1/homebanners/")
    fun getBanner(): Call<DetailsResponse>

    /**
     * This is the suspend twin of getBanner: same URL, but it returns the Response directly to the
     * calling coroutine.
     */
    @GET("mediaview/api/v1/homebanners/")
    suspend fun getDashBoardBanner(): Response<DetailsResponse>

    /**
     * This sends page, limit and inside_limit; the arguments (1, 10, 5) give
     * ?page=1&limit=10&inside_limit=5.
     */
    @GET("mediaview/api/v1/home")
    fun getHomePageApiData(@Query("page") pageNumber: Int, @Query("limit") pageLimit: Int, @Query("inside_limit") limit: Int): Call<DetailsResponse>

    /**
     * This suspend variant sends only page and inside_limit and parses DetailsResponse.
     */
    @GET("mediaview/api/v1/home")
    suspend fun getDashBoardPageApiData(@Query("page") pageNumber: Int, @Query("inside_limit") limit: Int): Response<DetailsResponse>

    /**
     * id is encoded = true and inserted raw, so any slash in it becomes a path separator. This
     * method sends inside_limit, while getHomePageAllItemApi on the same path sends limit.
     */
    @GET("mediaview/api/v1/home/all/{id}")
    fun getHomePageCurrentItemApi(@Path("id", encoded = true) id: String, @Query("page") pageNumber: Int, @Query("inside_limit") limit: Int): Call<DetailsResponse>

    @GET("mediaview/api/v1/home/all/{id}")
    fun getHomePageAllItemApi(@Path("id", encoded = true) id: String, @Query("page") pageNumber: Int, @Query("limit") limit: Int): Call<DetailsResponse>

    /**
     * studioId is nullable, but a null path value makes Retrofit throw.
     */
    @GET("mediaview/api/v1/studio-banner/new/{studioId}")
    fun getStudioBanner(@Path("studioId") studioId: String?): Call<DetailsResponse>

    @GET("mediaview/api/v1/studio-categories/{id}")
    fun getAllGenreData(@Path("id") studioId: String, @Query("page") pageNumber: Int): Call<DetailsResponse>

    @GET("mediaview/api/v1/genres/studio/{id}/all")
    fun getAllTitleGenreData(@Path("id") studioId: String, @Query("page") pageNumber: Int): Call<DetailsResponse>

    /**
     * monetization=5 is fixed in the path, and page is appended after it.
     */
    @GET("mediaview/api/v1/genres/studio/{id}/all?monetization=5")
    fun getWatchFreeGenreData(@Path("id") studioId: String, @Query("page") pageNumber: Int): Call<DetailsResponse>

    /**
     * Each path value is percent-encoded into its own segment, since encoded is not set.
     */
    @GET("mediaview/api/v1/genres/studio/{id}/{slug}")
    fun getGenreData(@Path("id") studioId: String, @Path("slug") slug: String, @Query("page") pageNumber: Int): Call<DetailsResponse>

    @GET("mediaview/api/v1/genres/all?limit=14")
    fun getMoreAllCategories(@Query("page") limit: Int): Call<DetailsResponse>

    @GET("mediaview/api/v1/sho-details/media/2")
    fun getWebSeries(@Query("limit")page:String,@Query("page")limit:String):Call<DetailsResponse>

    @GET("mediaview/api/v1/sho-details/media/1")
    fun getMovies(@Query("limit")page:String,@Query("page")limit:String):Call<DetailsResponse>


    @GET("mediaview/api/v1/sho-details/media/6")
    fun getMicroSeries(@Query("limit")page:String,@Query("page")limit:String):Call<DetailsResponse>
    /**
     * slug is percent-encoded, so a slash inside it stays in one segment as %2F.
     */
    @GET("mediaview/api/v1/genres/{id}")
    fun getMoreCategories(@Path("id") slug: String, @Query("page") limit: Int): Call<DetailsResponse>

    /**
     * This reads the mediaview shocial path; getShocialDetailsSecondItems reads the useractions
     * path of the same name.
     */
    @GET("mediaview/api/v1/shocial")
    fun getShocialDetailsFirstItems(@Query("limit") limit: Int): Call<DetailsResponse>

    @GET("useractions/api/v1/shocial")
    fun getShocialDetailsSecondItems(@Query("limit") limit: Int): Call<DetailsResponse>

    /**
     * This is the suspend twin of getShocialDetailsSecondItems.
     */
    @GET("useractions/api/v1/shocial")
    suspend fun getDashBoardDetailsSecondItems(@Query("limit") limit: Int): Response<DetailsResponse>

    /**
     * The query text is URL-encoded, so user input with spaces or symbols becomes escaped
     * characters in the URL. The overload below sends q without sho_type.
     */
    @GET("search/api/v1/elastic/search")
    suspend fun getSearchResult(@Query("q") query: String,
                                @Query("sho_type") searchType: Int): Response<SearchResult>

    @GET("search/api/v1/elastic/search")
    suspend fun getSearchResult(@Query("q") query: String): Response<SearchResult>

    @GET("mediaview/api/v1/sho-details/trending/sho-series")
    suspend fun getSearchTrendingResult(): Response<SearchResult>

    /**
     * This is the Call twin of the suspend getSearchTrendingResult, hitting the same URL.
     */
    @GET("mediaview/api/v1/sho-details/trending/sho-series")
    fun getSearchTrendingResultShocial(): Call<SearchResult>

    /**
     * menu is encoded = true, so the caller must pass an already URL-encoded value. A raw '&' in
     * it would start a new query parameter.
     */
    @GET("mediaview/api/v1/shocial")
    fun shocialPaginationTypeOne(@Query("menu", encoded = true) id: String,
                                 @Query("page") pageNumber: Int, @Query("limit") limit: Int): Call<DetailsResponse>

    /**
     * pageNumber may be null, in which case Retrofit leaves out the page parameter entirely.
     */
    @GET("useractions/api/v1/shocial")
    fun shocialPaginationTypeTwo(@Query("menu", encoded = true) id: String,
                                 @Query("page") pageNumber: String?, @Query("limit") limit: Int): Call<DetailsResponse>

    @GET
    fun getCommonDataFromUrl(@Url url: String?, @Query("page") pageNumber: Int, @Query("limit") limit: Int): Call<DetailsResponse>

    /**
     * This overload differs only in taking page as a nullable String; a null page is omitted from
     * the query.
     */
    @GET
    fun getCommonDataFromUrl(@Url url: String?, @Query("page") pageNumber: String?, @Query("limit") limit: Int): Call<DetailsResponse>

    /**
     * menu is sent raw like shocialPaginationTypeOne, and a null page is dropped from the query.
     */
    @GET("useractions/api/v1/shocial")
    fun getShocialDetailAudioData(@Query("menu", encoded = true) id: String,
                                  @Query("page") pageNumber: String?, @Query("limit") limit: Int): Call<DetailsResponse>

    @GET("mediaview/api/v1/sho-details/similar-details/{master_details_id}")
    fun getSimilarShoSeriesData(@Path("master_details_id") masterId: String, @Query("page") pageNumber: Int):Call<DetailsResponse>

    @GET("mediaview/api/v1/genres")
    fun getGenresList(): Call<DetailsResponse>

    /**
     * item_id is inserted without percent-encoding.
     */
    @GET("mediaview/api/v1/studio-categories/all/{item_id}")
    fun getGenreTabCurrentItemApi(@Path("item_id", encoded = true) itemId: String,
                                  @Query("page") pageNumber: Int): Call<DetailsResponse>

    @GET("mediaview/api/v1/audio-tracks/{id}")
    fun getAudioDetails(@Path("id") id: String, @Query("page") pageNumber: Int, @Query("limit") limit: Int): Call<DetailsResponse>

    /**
     * searchKey is non-null, so the name parameter is always sent alongside page.
     */
    @GET("studios/api/v1/all-studios")
    fun getAllStudioApi(@Query("page") pageNumber: Int, @Query("name")searchKey:String): Call<DetailsResponse>

    @GET("studios/api/v1/following-studios")
    fun getFollowingStudioApi(@Query("page") pageNumber: Int): Call<DetailsResponse>

    /**
     * This suspend variant parses WatchListResponse; createMicroPromoWatchHistory posts to the
     * same URL as a Call.
     */
    @POST("useractions/api/v1/watch-history/promos/")
    suspend fun createPromoWatchHistory(@Body params:JsonObject):Response<WatchListResponse>

    @POST("useractions/api/v1/watch-history/promos/")
    fun createMicroPromoWatchHistory(@Body params:JsonObject):Call<WatchListResponse>

    /**
     * This path has no trailing slash, unlike the two methods above, so Retrofit requests a
     * different URL and the reply is parsed as PlayerDetails.
     */
    @POST("useractions/api/v1/watch-history/promos")
    suspend fun afterWatchPromo(@Body requestObject:JsonObject):Response<PlayerDetails>

    @GET("studios/api/v1/get-studio/{id}")
    fun getStudioDetailApi(@Path("id") id: String?): Call<DetailsResponse>

    /**
     * page defaults to 1 but may be passed as null, which drops it from the query; limit defaults
     * to 10.
     */
    @GET("shocialactivities/api/v1/followers/studio/{id}")
    fun getStudioFollowersList(@Path("id") studioId: String? = "",
                               @Query("page") pageNumber: Int? = 1,
                               @Query("limit") limit: Int = 10): Call<DetailsResponse>

    @GET("mediaview/api/v1/genres/studio/{id}")
    fun getStudioGenreList(@Path("id") id: String): Call<DetailsResponse>

    /**
     * {id} forms the whole segment after v1, and because it is percent-encoded, a slash cannot
     * reach deeper paths.
     */
    @GET("mediaview/api/v1/{id}")
    fun getStudioPromoDetails(@Path("id") id: String): Call<DetailsResponse>

    @GET("mediaview/api/v1/coins")
    fun getPurchaseCoins(): Call<DetailsResponse>

    @GET("mediaview/api/v1/subscription")
    fun hitSubscriptionApiRequest(): Call<DetailsResponse>

    /**
     * getPurchaseStudioApi and getBulkStudioApi share this path. This one takes page as a String
     * and parses HomeResponse; the other takes an Int and parses DetailsResponse.
     */
    @GET("mediaview/api/v1/subscription/get_bulk_purchase/{id}")
    fun getPurchaseStudioApi(@Path("id") id: String = "",
                             @Query("page") pageNumber: String,
                             @Query("limit") limit: Int = 3): Call<HomeResponse>

    @GET("mediaview/api/v1/subscription/get_bulk_purchase/{id}")
    fun getBulkStudioApi(@Path("id") id: String = "",
                         @Query("page") pageNumber: Int,
                         @Query("limit") limit: Int = 3): Call<DetailsResponse>

    /**
     * Because the defaulted limit comes first, Kotlin callers that skip it must name the later
     * arguments, as in getBulkPurchase(pageNumber = "1", id = x).
     */
    @GET("mediaview/api/v1/subscription/bulk_purchase/row/plans")
    fun getBulkPurchase(@Query("inside_limit") limit: Int = 10,
                        @Query("inside_page") pageNumber: String,
                        @Query("category_id") id: String): Call<HomeResponse>

    /**
     * This has the same path as getBulkPurchase but adds a page query beside inside_page. The
     * leading default again forces named arguments when limit is omitted.
     */
    @GET("mediaview/api/v1/subscription/bulk_purchase/row/plans")
    fun getBulkPurchaseChannel(@Query("inside_limit") limit: Int = 10,
                               @Query("category_id") id: String,
                               @Query("page") page: String,
                               @Query("inside_page") pageNumber: String): Call<HomeResponse>

    @GET("streamingview/api/v1/live/stream/list")
    fun getLiveStreamingList(@Query("limit")limit:Int,@Query("type")type:Int ,@Query("page")page:Int): Call<DetailsResponse>

    /**
     * This has the same path as getBaseBonusPlan, which differs only by adding is_base_plan.
     */
    @GET("mediadetails/api/v1/plans")
    fun getCoinsPlan(): Call<DetailsResponse>
    @GET("mediaview/api/v1/ratings/overall/{master_details_id}")
    fun getOverAllRating(@Path("master_details_id") id: String): Call<DetailsResponse>

    /**
     * star is sent as a String query, and limit and page are appended as numbers.
     */
    @GET("mediaview/api/v1/ratings/rating-list/{master_details_id}")
    fun getUserRatingCommentsList(@Path("master_details_id") id: String,
                                  @Query("limit") limit: Int, @Query("star") star: String,
                                  @Query("page") pageNumber: Int): Call<DetailsResponse>

    @GET("mediaview/api/v1/ratings/friends-rating/{master_details_id}")
    fun getFriendsListRating(@Path("master_details_id") id: String, @Query("star") starId: String): Call<DetailsResponse>

    @GET("mediaview/api/v1/ratings/friends-rating-list/{master_details_id}")
    fun getFriendsListRatingComments(@Path("master_details_id") id: String,
                                     @Query("limit") limit: Int, @Query("star") star: String,
                                     @Query("page") pageNumber: Int): Call<DetailsResponse>

    @FormUrlEncoded
    @POST("mediaview/api/v1/ratings/like")
    fun friendsRatingsCommentsLike(@Field("rating_id") id: String?): Call<DetailsResponse>

    @GET("mediaview/api/v1/ratings/percentages/{master_details_id}")
    fun getAudienceRating(@Path("master_details_id") id: String): Call<DetailsResponse>

    /**
     * A null ratingPoints is left out of the form, while the other fields are always sent.
     * addRatingWithoutFeedback posts to the same path without feed_back.
     */
    @FormUrlEncoded
    @POST("mediaview/api/v1/ratings/create")
    fun addRating(@Field("master_details_id") id: String?,
                  @Field("rating_points") ratingPoints: Int?,
                  @Field("sho_type") shoType: String,
                  @Field("feed_back") comments: String): Call<DetailsResponse>

    @FormUrlEncoded
    @POST("mediaview/api/v1/ratings/create")
    fun addRatingWithoutFeedback(@Field("master_details_id") id: String?,
                                 @Field("rating_points") ratingPoints: Int?,
                                 @Field("sho_type") shoType: String): Call<DetailsResponse>

    @GET("mediaview/api/v1/sho-details/series-seasons/{id}")
    fun getShoSeriesSessionList(@Path("id") id: String?): Call<DetailsResponse>

    @GET("mediaview/api/v1/sho-details/season-episodes/{id}")
    fun getSeriesFromSelectedSeason(@Path("id") id: String, @Query("page") episodeListPageNumber: Int): Call<DetailsResponse>

    @GET("mediaview/api/v1/sho-details/micro-series-episodes/{id}")
    fun getEpisodeFromSelectedSeason(@Path("id") id: String): Call<DetailsResponse>

    /**
     * getWatchSeriesPromosDetails and getWatchMicroSeriesPromosDetails share this URL template and
     * raw slug encoding.
     */
    @GET("mediaview/api/v1/watch/series-promos/promo/{slug}")
    fun getWatchSeriesPromosDetails(@Path("slug", encoded = true) slug: String): Call<PlayerPromosDetails>

    @GET("mediaview/api/v1/watch/series-promos/promo/{slug}")
    fun getWatchMicroSeriesPromosDetails(@Path("slug", encoded = true) slug: String): Call<PlayerPromosDetails>

    @GET("mediaview/api/v1/watch/sho-promos/promo/{slug}")
    fun getWatchShoPromosDetails(@Path("slug", encoded = true) id: String): Call<PlayerPromosDetails>


    /**
     * This suspend call and getAudioPlayback below request the same URL; a null id throws in both.
     */
    @GET("mediaview/api/v1/watch/audio/{id}")
    suspend fun hitAudioPlayCount(@Path("id") id: String?): Response<PlayerDetails>

    @GET("mediaview/api/v1/watch/audio/{id}")
    fun getAudioPlayback(@Path("id") id: String?): Call<PlayerDetails>

    /**
     * This parses PlayerDetails from the path that verifySeriesDetails reads as DetailsResponse.
     */
    @GET("mediaview/api/v1/watch/series/series-data/{slug}")
    fun getWatchSeriesDetails(@Path("slug", encoded = true) slug: String?): Call<PlayerDetails>

    @GET("mediaview/api/v1/watch/series/series-data/{slug}")
    fun verifySeriesDetails(@Path("slug", encoded = true) slug: String?): Call<DetailsResponse>

    @GET("mediaview/api/v1/sho-details/{shoname}")
    fun verifyShoDetails(@Path("shoname") shoname: String?): Call<DetailsResponse>

    @GET("mediaview/api/v1/watch/sho/sho-data/{slug}")
    fun getWatchShoDetails(@Path("slug", encoded = true) slug: String?): Call<PlayerDetails>

    /**
     * Same path template as getWatchShoDetails, but the value is percent-encoded here, so a slash
     * arrives as %2F instead of as a new segment.
     */
    @GET("mediaview/api/v1/watch/sho/sho-data/{media_slug}")
    fun getAdmobData(@Path("media_slug") id: String): Call<DetailsResponse>

    @GET("mediaview/api/v1/sho-details/watch-duration/{slug}")
    fun getWatchSeries(@Path("slug") slug: String?): Call<DetailsResponse>

    @GET("mediaview/api/v1/common")
    fun getBundleConfigurationDetails(): Call<DetailsResponse>

    /**
     * This posts the JsonObject body and also appends query values. With the defaults, page 3
     * gives ?page=3&sho_detail=true&limit=4.
     */
    @POST("mediaview/api/v1/latest-misc-details/all/promos")
    fun getAllPromos(@Body jsonObject: JsonObject, @Query("page") pageNumber: Int,
                     @Query("sho_detail") shoDetail: Boolean = true, @Query("limit") limit: Int = 4): Call<DetailsResponse>

    /**
     * pageNumber is nullable and omitted when null. Defaults add sho_detail=true, limit=10 and
     * sho_type=6.
     */
    @POST("mediaview/api/v1/latest-misc-details/all/promos")
    fun getMicroPromos(@Body jsonObject: JsonObject, @Query("page") pageNumber: Int?,
                       @Query("sho_detail") shoDetail: Boolean = true,
                       @Query("limit") limit: Int = 10, @Query("sho_type") shoType: Int = 6): Call<DetailsResponse>

    /**
     * This is a GET on the same promos path, with no body; filterBy and limit both default to 4.
     */
    @GET("mediaview/api/v1/latest-misc-details/all/promos")
    fun getComingSoonPromo(@Query("page") pageNumber: Int?,
                           @Query("sho_detail") shoDetail: Boolean = true,
                           @Query("filterBy") filterBy: Int = 4,
                           @Query("limit") limit: Int = 4): Call<DetailsResponse>

    @GET("mediaview/api/v1/latest-misc-details/promos/headerCount")
    fun getPromoHeadCount(): Call<PromoTabResponse>

    /**
     * A null pageNumber drops page from the query, while sho_detail and limit keep their defaults.
     */
    @GET("useractions/api/v1/gud-promos")
    fun getMyGudPromos(@Query("page") pageNumber: String?,
                       @Query("sho_detail") shoDetail: Boolean = true,
                       @Query("limit") limit: Int = 4): Call<DetailsResponse>

    @GET("useractions/api/v1/gud-promos?sort=newest")
    fun getMyGudsPromo(@Query("page") pageNumber: String): Call<DetailsResponse>

    /**
     * The like state goes out as form fields from the map, which must not contain null keys or
     * values.
     */
    @FormUrlEncoded
    @POST("useractions/api/v1/gud-promos")
    fun likeUnLikePromos(@FieldMap params: HashMap<String, String>): Call<DetailsResponse>

    /**
     * This is a DELETE with the promo id in the path and no body.
     */
    @DELETE("useractions/api/v1/gud-promos/{id}")
    fun unLikePromo(@Path("id") id: String): Call<DetailsResponse>


    /**
     * shoType is an Int, converted to its text form for the form field.
     */
    @FormUrlEncoded
    @POST("useractions/api/v1/favourite/create_like")
    fun likeUnLikeSeries(@Field("episode_id") episodeId: String,
                         @Field("master_details_id") masterDetailsId: String,
                         @Field("media_id") mediaId: String,
                         @Field("sho_type") shoType: Int): Call<DetailsResponse>

    @FormUrlEncoded
    @POST("useractions/api/v1/shares/shoseries/buyclicks")
    fun hitPaymentMonitorApiRequest(@Field("master_details_id") id: String,
                                    @Field("sho_type") type: String): Call<DetailsResponse>

    /**
     * Kotlin defaults send type=4 when the argument is omitted.
     */
    @FormUrlEncoded
    @POST("useractions/api/v1/shares/studios")
    fun hitShareDetails(@Field("studio_id") id: String = "", @Field("type") type: Int = 4): Call<DetailsResponse>
    /**
     * The path carries id, and the slug field, typed Any, is form-encoded through its toString()
     * text.
     */
    @FormUrlEncoded
    @POST("mediaview/api/v1/sho-details/pageview/{id}")
    fun shoSeriesViewCount(@Path("id") id: String,
                           @Field("slug") slug: Any): Call<DetailsResponse>

    /**
     * This suspend call posts the play-count fields from the map and parses the reply as
     * PlayerDetails.
     */
    @FormUrlEncoded
    @POST("mediaview/api/v1/watch/shoseries/playcount")
    suspend fun hitVideoPlayCount(@FieldMap hashMap: HashMap<String, String>): Response<PlayerDetails>

    @POST("useractions/api/v1/shares/promos")
    fun hitSharePromosApiRequest(@Body body: JsonObject):Call<DetailsResponse>

    /**
     * When omitted, the Kotlin defaults send sho_type=1 and type=4.
     */
    @FormUrlEncoded
    @POST("useractions/api/v1/shares")
    fun hitShareShoSeriesApiRequest(@Field("master_details_id") id: String = "",
                                    @Field("sho_type") shoType: Int = 1,
                                    @Field("type") type: Int = 4): Call<DetailsResponse>

    /**
     * Nullable fields are dropped from the form when null; dayExchange is a plain Int and is
     * always sent. Doubles go through toString(), so 12.0 is sent as "12.0".
     */
    @FormUrlEncoded
    @POST("payment/api/v1/payments/user-payment-transactions")
    fun hitWatchVideoShoSeries(@Field("coins") shoSeriesCoin: Double?,
                               @Field("currency") currency: String?,
                               @Field("day_exchange") dayExchange: Int,
                               @Field("master_details_id") masterDetailId: String?,
                               @Field("price") price: Double?,
                               @Field("sho_type") shoType: Int?,
                               @Field("studio_id") studioId: String?): Call<DetailsResponse>

    @GET("payment/api/v1/payments/debit/coin/transaction/user")
    fun getExpenditureDetails(@Query("page") pageNumber: Int, @Query("limit") limit: Int = 10): Call<DetailsResponse>

    /**
     * limit defaults to 10 and classification defaults to 5, so callers usually pass only the
     * page.
     */
    @GET("payment/api/v1/payments/transaction/user")
    fun getCoinTransactionDetails(@Query("page") pageNumber: Int, @Query("limit") limit: Int = 10,
                                  @Query("classification") type: Int = 5): Call<DetailsResponse>

    /**
     * limit comes before page in this signature, the reverse of getExpenditureDetails.
     */
    @GET("payment/api/v1/payments/coins/transaction")
    fun coinsPaymentHistory(@Query("limit") limit: Int, @Query("page") pageNumber: Int): Call<DetailsResponse>

    @GET("payment/api/v1/payments/users/coinbalance")
    fun getCoinBalance(): Call<DetailsResponse>

    /**
     * The Int key is written into the path as its decimal text.
     */
    @GET("payment/api/v1/payments/users/redeembonus/{redeem_key}")
    fun getRedeemBonus(@Path("redeem_key") redeemkey: Int): Call<DetailsResponse>

    @GET("payment/api/v1/payments")
    fun paymentHistory(@Query("page") pageNumber: Int): Call<DetailsResponse>

    @GET("mediadetails/api/v1/plans")
    fun getBaseBonusPlan(@Query("is_base_plan")bonusPlan:Boolean ): Call<DetailsResponse>

    /**
     * This sends upgrade as "true" or "false". getCouponListWithoutUpgrade on the same path sends
     * only subscription_id.
     */
    @GET("mediaview/api/v1/coupons")
    fun getCouponList(@Query("subscription_id") id: String, @Query("upgrade") upgrade: Boolean): Call<DetailsResponse>

    @GET("mediaview/api/v1/coupons")
    fun getCouponListWithoutUpgrade(@Query("subscription_id") id: String): Call<DetailsResponse>

    @GET("mediadetails/api/v1/plans/check_base_plan")
    fun getBasePlan(): Call<DetailsResponse>

    /**
     * This posts coupon_text, subscription_id and upgrade as form fields. The overload-like twin
     * below leaves upgrade out of the form.
     */
    @FormUrlEncoded
    @POST("mediaview/api/v1/coupons/validation")
    fun hitCouponValidation(@Field("coupon_text") couponText: String, @Field("subscription_id") id: String,
                            @Field("upgrade") upgrade: Boolean): Call<DetailsResponse>

    @FormUrlEncoded
    @POST("mediaview/api/v1/coupons/validation")
    fun hitCouponValidationWithoutUpgrade(@Field("coupon_text") couponText: String,
                                          @Field("subscription_id") id: String): Call<DetailsResponse>

    /**
     * to, from and type all have Kotlin defaults, so only limit and page are required.
     */
    @GET("payment/api/v1/payments/transaction/user")
    fun paymentHistoryPayments(@Query("limit") limit: Int, @Query("page") pageNumber: Int,
                               @Query("to") to: String = "",
                               @Query("from") from: String = "1956-01-01",
                               @Query("type") type: String = "no-coins"): Call<DetailsResponse>

    /** ACTIVATE CODE */
    @FormUrlEncoded
    @POST("users/api/v1/auth/check_code")
    fun activateTv(@Field("access_code") userName: String): Call<UserResponse>

    //Watch Later
    @GET("useractions/api/v1/watch-later?sort=newest")
    fun getWatchLater(@Query("page") page: String): Call<WatchListResponse>

    /**
     * The map holds the form fields, and null keys or values make Retrofit throw.
     */
    @FormUrlEncoded
    @POST("useractions/api/v1/watch-later")
    fun watchLater(@FieldMap params: HashMap<String, String>): Call<DetailsResponse>

    @DELETE("useractions/api/v1/watch-later/{master_details_id}")
    fun deleteWatchLater(@Path("master_details_id") id: String): Call<WatchListResponse>

    /**
     * sort and watch_type are fixed in the path; limit defaults to 50.
     */
    @GET("useractions/api/v1/watch-history?sort=newest&watch_type=watch_history")
    fun getMyHistory(@Query("page") page: String, @Query("limit") limit: Int = 50): Call<DetailsResponse>

    /**
     * This no-argument DELETE clears the whole history. The overload below deletes one entry.
     */
    @DELETE("useractions/api/v1/watch-history/delete/all")
    fun deleteMyHistory(): Call<DetailsResponse>

    @HTTP(method = "DELETE", path = "useractions/api/v1/watch-history/{id}", hasBody = true)
    fun deleteMyHistory(@Path("id") id: String?, @Body watchType: Map<String, String>): Call<DetailsResponse>

    /**
     * This is the suspend twin of getWatchHistory, with limit defaulting to 4 instead of 10.
     */
    @GET("useractions/api/v1/watch-history?watch_type=continue_watch")
    suspend fun getDashBoardWatchHistory(@Query("page") pageNumber: String,
                        @Query("limit") limit: Int = 4): Response<HomeResponse>

    @GET("useractions/api/v1/watch-history?watch_type=continue_watch")
    fun getWatchHistoryWithoutPage(@Query("limit") limit: Int = 10): Call<HomeResponse>

    /**
     * castWatchHistory, createWatchHistory and createWatchHistoryMicroPlayer all post the same
     * form to one path; they differ only in being a Call or suspend.
     */
    @FormUrlEncoded
    @POST("useractions/api/v1/watch-history")
    fun castWatchHistory(@FieldMap params: Map<String, String>): Call<WatchListResponse>

    @FormUrlEncoded
    @POST("useractions/api/v1/watch-history")
    suspend fun createWatchHistory(@FieldMap params: Map<String, String>): Response<WatchListResponse>

    @FormUrlEncoded
    @POST("useractions/api/v1/watch-history")
    fun createWatchHistoryMicroPlayer(@FieldMap params: Map<String, String>): Call<WatchListResponse>

    /**
     * The debit fields come from the map, which must not contain null keys or values.
     */
    @FormUrlEncoded
    @POST("payment/api/v1/payments/debit/coins")
    fun burnCoins(@FieldMap params: Map<String, String>): Call<DetailsResponse>

    /**
     * The caller supplies the whole URL, either absolute or relative to the base, and a null url
     * is rejected.
     */
    @GET
    fun getStudioShoSeriesLatestApi(@Url url: String?): Call<DetailsResponse>

    @GET("mediaview/api/v1/sho-details/series-promos/{id}")
    fun getSeriesPromoDetails(@Path("id") id: String, @Query("page") pageNumber: Int): Call<DetailsResponse>

    @GET("mediaview/api/v1/sho-details/sho-promos/{id}")
    fun getShoPromoDetails(@Path("id") id: String, @Query("page") pageNumber: Int): Call<DetailsResponse>

    /**
     * Both path values are nullable, but a null in either makes Retrofit throw.
     */
    @GET("useractions/api/v1/feelers/{master_details_id}/{videoId}")
    fun feelersFriendsList(@Path("master_details_id") masterID: String?,
                           @Path("videoId") masterVideoId: String?): Call<DetailsResponse>

    @POST("useractions/api/v1/feelers")
    fun getFeelersDetails(@Body feeler: JsonObject): Call<PlayerDetails>

    /**
     * The path needs non-null id and shoType. resolution and perset_id are omitted from the query
     * when null, while domain_type is always sent.
     */
    @GET("mediaview/api/v1/download/{master_details_id}/{sho_type}")
    fun getOfflineDownloadableLink(@Path("master_details_id") id: String,
                                   @Path("sho_type") shoType: Int?,
                                   @Query("domain_type") domainType: Int,
                                   @Query("resolution") resolution: Int?,
                                   @Query("perset_id") persetId: String?): Call<DetailsResponse>

    @GET("mediaview/api/v1/download/offlineVideos/{master_details_id}/{sho_type}")
    fun getOfflineDownloadData(@Path("master_details_id") id: String,
                                   @Path("sho_type") shoType: Int?): Call<DetailsResponse>

    /**
     * qualityType is sent as the resolution query, and the season id fills the second path
     * segment.
     */
    @GET("mediaview/api/v1/download/series/{master_details_id}/{season_id}")
    fun getOfflineDownloadSeriesData(@Path("master_details_id") id: String?,
                               @Path("season_id") currentSeasonListId: String,
                               @Query("domain_type") domainType: Int,
                               @Query("resolution") qualityType: Int): Call<DetailsResponse>

    @GET("mediaview/api/v1/studios/counts/{id}")
    fun getShoSeriousCount(@Path("id") shoname: String): Call<DetailsResponse>

    @PUT("mediaview/api/v1/download/download_complete")
    fun updateDownloadProgress(@Body downloadProgressStatus: DownloadProgressStatus?): Call<DetailsResponse>

    @HTTP(method = "DELETE", path = "mediaview/api/v1/download/delete-download-restrict-screen", hasBody = true)
    fun deleteDownloadProgress(@Body removeDownloadedState: RemoveDownloadedState?): Call<DetailsResponse>

    @FormUrlEncoded
    @POST("useractions/api/v1/favourite-audios")
    fun hitAudioFavouriteApiRequest(@Field("audio_id") audioId: String): Call<DetailsResponse>

    @GET("mediaview/api/v1/profile")
    fun getProfileDetails(): Call<DetailsResponse>

    @FormUrlEncoded
    @POST("users/api/v1/auth/sendOtp")
    fun sendOtp(@Field("email") email: String, @Field("type") type: String): Call<UserResponse>

    @FormUrlEncoded
    @POST("users/api/v1/auth/verifyOtp")
    fun verifyOtp(@FieldMap params: Map<String, String>): Call<UserResponse>

    @FormUrlEncoded
    @POST("users/api/v1/auth/change-password")
    fun changePassword(@FieldMap params: Map<String, String>): Call<UserResponse>

    /**
     * This is a POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("users/api/v1/auth/logout")
    suspend fun logout(): Response<UserResponse>

    /**
     * A null accessToken is left out of the form, while username and preference are always sent.
     */
    @FormUrlEncoded
    @POST("users/api/v1/auth/logout-device")
    suspend fun logoutDevice(@Field("username") userName: String,
                     @Field("access_token") accessToken: String?,
                     @Field("preference") preference: String): Response<UserResponse>

    /**
     * This is a multipart upload to the same update-profile path that updateUserProfileDetails
     * posts as a form.
     */
    @Multipart
    @POST("users/api/v1/auth/update-profile")
    fun updateProfilePicture(@Part profilePicture: MultipartBody.Part?): Call<UserResponse>

    @GET("mediaview/api/v1/notification")
    fun getNotifications(@Query("page") pageNumber: Int): Call<DetailsResponse>

    @HTTP(method = "DELETE", path = "mediaview/api/v1/notification/delete", hasBody = true)
    fun deleteNotification(@Body notificationId: Map<String, String>): Call<DetailsResponse>

    @DELETE("mediaview/api/v1/notification/delete")
    fun deleteAllNotifications(@Query("type") id: String): Call<DetailsResponse>

    /**
     * This is a PUT with no body; the id is inserted raw because encoded = true.
     */
    @PUT("mediaview/api/v1/notification/{id}")
    fun getNotificationReadStatus(@Path("id", encoded = true) id: String?): Call<DetailsResponse>

    @GET("mediaview/api/v1/notification?type=count")
    fun getUnreadNotificationCount(): Call<DetailsResponse>

    /**
     * This is a PUT with no request body, aimed at the profile delete path.
     */
    @PUT("mediaview/api/v1/profile/delete")
    fun deleteAccount(): Call<DetailsResponse>

    @FormUrlEncoded
    @POST("users/api/v1/auth/profile-phone-verify")
    fun profilePhoneVerify(@Field("phone") phone: String): Call<UserResponse>

    @FormUrlEncoded
    @POST("users/api/v1/auth/profile-phone-verify")
    fun profilePhoneOtpVerify(@Field("phone") phone: String): Call<UserResponse>

    @FormUrlEncoded
    @POST("users/api/v1/auth/profile-email-verify")
    fun profileEmailVerify(@Field("email") email: String): Call<UserResponse>

    /**
     * The card fields go out as a form from the map, and the reply is parsed as OrderResponse.
     */
    @FormUrlEncoded
    @POST("payment/api/v1/transfer/card")
    fun saveCard(@FieldMap params: Map<String, String>): Call<OrderResponse>

    @GET("mediaview/api/v1/report-studio")
    fun hitReportStudioApi(): Call<DetailsResponse>

    /**
     * This posts to the same path that hitReportStudioApi reads with GET, sending a JsonObject
     * body.
     */
    @POST("mediaview/api/v1/report-studio")
    fun hitReportSubmitApi(@Body feeler: JsonObject): Call<DetailsResponse>

    @FormUrlEncoded
    @POST("mediaview/api/v1/request-release")
    fun hitReleaseReqeustApi(@Field("master_details_id") masterId: String,
                             @Field("studio_id") studioId: String): Call<DetailsResponse>

    /**
     * The subscription id goes in the path and the JsonObject goes as the body.
     */
    @POST("payment/api/v1/payments/cancel-subscription/{subscription_id}")
    fun hitCancelSubscriptionApi(@Path("subscription_id") id: String, @Body params: JsonObject):
            Call<DetailsResponse>

    @FormUrlEncoded
    @POST("shocialactivities/api/v1/followingfriends")
    fun blockFriend(@FieldMap params: Map<String, String>): Call<DetailsResponse>


    @GET("mediaview/api/v1/language")
    fun getLanguageList(): Call<DetailsResponse>


    /**
     * An absolute URL in the annotation overrides the base URL; the caller's value is appended as
     * the key query.
     */
    @GET("https://pro.ip-api.com/json")
    fun getGeoLocation(@Query("key") accessKey: String): Call<BaseResponse>


    /**
     * This is also absolute, with format=json fixed in the URL, so the base URL plays no part.
     */
    @GET("https://api.ipify.org/?format=json")
    fun getIpAddress(): Call<DetailsResponse>

    @GET("mediaview/api/v1/ad-config")
    fun getRewardedAdConfig(): Call<RewardedAdConfigApiResponse>

    @GET("mediaview/api/v1/episodes/{episodeId}/paywall-options")
    fun getEpisodePaywallOptions(@Path("episodeId") episodeId: String): Call<EpisodePaywallOptionsResponse>

    /**
     * The ip_id value is inserted raw because encoded = true.
     */
    @GET("mediaview/api/v1/common/geo-data/{ip_id}")
    fun getGeoRestrictionAccessKey(@Path("ip_id", encoded = true) itemId: String): Call<DetailsResponse>

    @GET("mediaview/api/v1/live/{slug}")
    fun getLiveStreamingDetailList(@Path("slug", encoded = true) slug: String): Call<DetailsResponse>

    @GET("streamingview/api/v1/live/stream/{slug}")
    fun getLiveStreamingDetail(@Path("slug", encoded = true) slug: String): Call<LiveDetailsResponse>

    /**
     * slug is nullable and inserted raw, and a null value makes Retrofit throw.
     */
    @GET("streamingview/api/v1/live/watch-stream/{slug}")
    fun watchLiveStreamingPlayer(@Path("slug", encoded = true) slug: String?): Call<LiveDetailsResponse>

    @POST("users/api/v1/muti-profile/create/new")
    fun createMultiProfileDetails(@Body params: JsonObject): Call<AddProfileResponse>

    @GET("users/api/v1/muti-profile/default-avatar/images")
    fun getdefaultProfileImg(): Call<MultiProfileImageResponse>

    @GET("users/api/v1/muti-profile/list")
    fun showMultiProfile(): Call<MultiProfileResponse>

    /**
     * The path id is percent-encoded and the reply is parsed as AddProfileResponse.
     */
    @GET("users/api/v1/muti-profile/fetch/{id}")
    fun getMultiProfile(@Path("id") redeemkey: String): Call<AddProfileResponse>

    @DELETE("users/api/v1/muti-profile/{id}")
    fun getDeleteProfile(@Path("id") redeemkey: String): Call<AddProfileResponse>

    @GET("users/api/v1/muti-profile/mail-otp/{id}")
    fun profileEmailOtpSend(@Path("id") id: String): Call<AddProfileResponse>

    @POST("users/api/v1/muti-profile/verify-mail-otp/{id}")
    fun profileEmailOtpVerify(@Path("id") id: String, @Body params: JsonObject): Call<AddProfileResponse>

    /**
     * updateMultiProfileDetails, updateMultiProfilePicture and updateMultiProfileImage share this
     * path, sending a JSON body, a multipart part and a form map respectively.
     */
    @POST("users/api/v1/muti-profile/update-profile/{id}")
    fun updateMultiProfileDetails(@Path("id") id: String, @Body params: JsonObject): Call<AddProfileResponse>

    @Multipart
    @POST("users/api/v1/muti-profile/update-profile/{id}")
    fun updateMultiProfilePicture(@Path("id") id: String, @Part profilePicture: MultipartBody.Part?): Call<AddProfileResponse>

    /**
     * The pin check posts a JsonObject body to a per-profile path and parses VerifyPinResponse.
     */
    @POST("users/api/v1/muti-profile/pin-verification/{id}")
    fun verifyPin(@Path("id") id: String, @Body params: JsonObject): Call<VerifyPinResponse>

    @FormUrlEncoded
    @POST("users/api/v1/muti-profile/update-profile/{id}")
    fun updateMultiProfileImage(@Path("id") id: String, @FieldMap params: Map<String, String>): Call<AddProfileResponse>

    @HTTP(method = "DELETE", path = "mediaview/api/v1/watch/delete-screen", hasBody = true)
    fun getDeleteScreenDetails(@Body jsonObject: JsonObject): Call<PlayerPromosDetails>

    /**
     * This uses the same watch-duration path as getWatchSeries, but takes a non-null value.
     */
    @GET("mediaview/api/v1/sho-details/watch-duration/{slug}")
    fun getWatchDurationForDetailPage(@Path("slug") masterId: String):Call<DetailsResponse>

    @FormUrlEncoded
    @POST("studios/api/v1/follow_studio")
    fun followStudio(@FieldMap params: HashMap<String, String>): Call<DetailsResponse>

    @POST("mediadetails/api/v1/device-tokens")
    fun registerFirebaseToken(@Body jsonObject: FirebaseTokenProperties?): Call<BaseResponse>

    /**
     * id and limit have Kotlin defaults, with limit 10, so only page is required.
     */
    @GET("mediaview/api/v1/subscription/bulk_media_content/{id}")
    fun getBulkDetails(@Path("id") id: String = "",
                       @Query("page") pageNumber: Int, @Query("limit") limit: Int = 10): Call<BulkResponse>

    /**shocial friends */
    @POST("shocialactivities/api/v1/friendscontact")
    fun syncContactList(@Body phoneNumbers: ContactNumbers): Call<DetailsResponse>

    /**
     * The FacebookId object is serialized as the whole JSON body.
     */
    @POST("shocialactivities/api/v1/facebook_friends")
    fun syncFaceBookFriends(@Body id: FacebookId): Call<DetailsResponse>


    /*Studio View page*/

    @POST("useractions/api/v1/studios/pageview/{id}")
    fun studioViewPage(@Path("id") id: String): Call<DetailsResponse>

    /**
     * This is a POST with no body; Retrofit sends an empty request body.
     */
    @POST("useractions/api/v1/impression/user")
    fun getImpressionUser(): Call<DetailsResponse>

    /**
     * The device details are sent as a caller-built JsonObject body.
     */
    @POST("useractions/api/v1/frequent-device-impression/user")
    fun getUsedDevice(@Body params: JsonObject): Call<DetailsResponse>


}
