// Part of the backend stand-in for the app's REST server (not the real server): payments. Orders
// (legacy, Adyen/Stripe-style sessions and v2), their status, the stand-in's own checkout page
// (which never takes a payment: it only lets the buyer cancel), Razorpay and store (Play) purchase
// records, coupons, coin spending, transactions, bundles (bulk purchase), the episode paywall and
// the rewarded-ad configuration. Coupons and bundles come from payments.json (system property
// backend.payments, default stubs/backend/payments.json). An order becomes paid only through
// Store.markOrderPaid (a test's call) or a store purchase a test recorded with
// Store.recordPlayPurchase; everything here only reads that state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class PaymentEndpoints {

    /** Rewarded-ad unlocks an episode paywall offers a day. */
    private static final int AD_UNLOCKS_PER_DAY = 3;

    private final Store st;
    private final String base;
    private final List<JsonObject> coupons = new ArrayList<>();
    private final List<JsonObject> bundles = new ArrayList<>();

    private PaymentEndpoints(Store st, String base, JsonObject data) {
        this.st = st;
        this.base = base;
        for (JsonElement e : Store.arr(data, "coupons")) coupons.add(e.getAsJsonObject());
        for (JsonElement e : Store.arr(data, "bundles")) bundles.add(e.getAsJsonObject());
        st.bundleCards = this::bundlesOnSale;
    }

    static void register(BackendServer s, Store st) {
        Path file = Paths.get(System.getProperty("backend.payments", "stubs/backend/payments.json"));
        JsonObject data;
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("payment data not found at " + file.toAbsolutePath(), e);
        }
        new PaymentEndpoints(st, s.baseUrl(), data).routes(s);
    }

    private void routes(BackendServer s) {

        // ---- Orders --------------------------------------------------------------------------

        // GudShoServices.createOrder (every body type) and createSubscriptionOrderAdyen: the
        // legacy order. amount is in minor units; notes say what is bought. Answers 201 with the
        // order under response (order_id, payment_url of the stand-in's checkout unless the
        // config's payment_gateway is "razorpay", gateway, payment_type).
        s.route("POST", "payment/api/v1/payments/createOrder", r -> createOrder(r, r.json, false));
        s.route("POST", "payment/api/v1/adyen/createOrder", r -> createOrder(r, r.json, false));
        // GudShoServices.createCoinOrder: a coin pack bought on the web (notes.master_details_id or
        // coin_id names the pack).
        s.route("POST", "payment/api/v1/payments/createOrder/coins", r -> createOrder(r, coinOrderBody(r.json), false));
        // GudShoServices.createCoinOrderStripe: the same coin order for a pack without a store id
        // (CoinsFragment, CoinsBottomSheet); its amount is the pack's price as listed (major units).
        s.route("POST", "payment/api/v1/adyen/createOrder/coins", r -> {
            JsonObject b = coinOrderBody(r.json);
            if (b != null && b.has("amount") && !b.get("amount").isJsonNull()) b.addProperty("amount", minor(b.get("amount").getAsDouble()));
            return createOrder(r, b, false);
        });
        // GudShoServices.createPaymentV2Order -> OrderResponse, the same 201 answer.
        s.route("POST", "payment/api/v2/orders", r -> createOrder(r, r.json, true));

        // GudShoServices.hitStripeSubscriptionApiRequest (subscription or bundle),
        // hitStripePaymentApiRequest / hitEpisodeStripePaymentApiRequest and
        // hitStripeDonationApiRequest -> PaymentDetailsResponse: a checkout session (session_url,
        // classification = the app's payment type, order_id).
        s.route("POST", "payment/api/v1/stripe/createOrder", r -> stripeSession(r, "subscription"));
        s.route("POST", "payment/api/v1/stripe/create-ppv-order", r -> stripeSession(r, "purchase"));
        s.route("POST", "payment/api/v1/stripe/create-donation-order", r -> stripeSession(r, "donation"));

        // GudShoServices.getPaymentV2OrderStatus: success (paid), attempted (checkout still open)
        // or failed (cancelled).
        s.route("GET", "payment/api/v2/orders/{orderId}", r -> {
            Store.Order o = ownOrder(r, r.param("orderId"));
            if (o == null) return r.user == null ? Reply.unauthorized() : Reply.notFound("Order not found");
            JsonObject res = new JsonObject();
            res.addProperty("order_id", o.id);
            res.addProperty("status", "paid".equals(o.status) ? "success" : "created".equals(o.status) ? "attempted" : "failed");
            res.addProperty("payment_type", paymentType(o));
            res.addProperty("amount", o.amount);
            res.addProperty("currency", o.currency);
            return Reply.ok(res);
        });

        // GudShoServices.fulfillPaymentV2Order: 200 for a paid order, 409 otherwise.
        s.route("GET", "payment/api/v2/orders/{orderId}/fulfill", r -> {
            Store.Order o = ownOrder(r, r.param("orderId"));
            if (o == null) return r.user == null ? Reply.unauthorized() : Reply.notFound("Order not found");
            if (!"paid".equals(o.status)) return Reply.error(409, "Order is not paid");
            return Reply.ok("Order fulfilled", receipt(o));
        });

        // GudShoServices.updatePaymentStatus (stripe/full-fill) and updateCoinPaymentStatus
        // (paytm/orderStatus) -> PaymentDetailsResponse: 200 with the receipt when the order is
        // paid; 402 while it is not (the app reads the HTTP status).
        s.route("GET", "payment/api/v1/stripe/full-fill/{orderId}", r -> legacyStatus(r, r.param("orderId")));
        s.route("GET", "payment/api/v1/paytm/orderStatus/{orderId}", r -> legacyStatus(r, r.param("orderId")));

        // The stand-in's checkout page (the payment_url and session_url of every order). It takes
        // no payment: the only way on is to cancel, which redirects with status=3.
        s.openRoute("GET", "payment/checkout/{orderId}", r -> {
            Store.Order o = st.order(r.param("orderId"));
            if (o == null) return html(404, "<p>Order not found.</p>");
            String cancel = base + "payment/checkout/" + o.id + "/cancel?order_id=" + o.id + "&status=3";
            return html(200, "<h1>Checkout</h1><p>Order " + o.id + ": " + amountText(o) + "</p>"
                    + "<p>Payments are not taken here.</p><p><a id=\"cancel\" href=\"" + cancel + "\">Cancel payment</a></p>");
        });
        s.openRoute("GET", "payment/checkout/{orderId}/cancel", r -> {
            Store.Order o = st.order(r.param("orderId"));
            if (o == null) return html(404, "<p>Order not found.</p>");
            st.cancelOrder(o.id);
            return html(200, "<h1>Payment cancelled</h1><p>Order " + o.id + " was not paid.</p>");
        });

        // GudShoServices.saveTransaction (Razorpay): the app reports the checkout's outcome. The
        // server's own order state decides: status "2" only for a paid order, else "3" (and the
        // unpaid order is closed). 201 with response.data {payment_receipt, order_id, status,
        // created_at}.
        s.route("POST", "payment/api/v1/payments/save", r -> {
            if (r.user == null) return Reply.unauthorized();
            Store.Order o = ownOrder(r, r.field("order_id"));
            if (o == null) return Reply.notFound("Order not found");
            boolean paid = "paid".equals(o.status);
            if (!paid) st.cancelOrder(o.id);
            synchronized (st) {
                JsonObject info = st.orderInfo(o.id);
                if (r.field("transc_mode") != null) info.addProperty("transc_mode", r.field("transc_mode"));
                if (r.field("payment_receipt") != null) info.addProperty("payment_receipt", r.field("payment_receipt"));
            }
            JsonObject d = new JsonObject();
            d.addProperty("payment_receipt", receiptId(o));
            d.addProperty("order_id", o.id);
            d.addProperty("status", paid ? "2" : "3");
            d.addProperty("created_at", Instant.ofEpochMilli(o.createdAt).toString());
            JsonObject res = new JsonObject();
            res.add("data", d);
            res.addProperty("order_id", o.id);
            return created(paid ? "Payment saved" : "Payment not completed", res);
        });

        // GudShoServices.saveInAppTransaction: a store (Play) purchase, subscription
        // (classification 3) or coin pack (5). The purchase token (payment_receipt) must be one the
        // store confirmed (Store.recordPlayPurchase) for product_id; what is granted comes from the
        // server's own plan or pack, never from the amounts in the body. The same token twice
        // answers the first order again.
        s.route("POST", "payment/api/v1/in-app/save", r -> {
            if (r.user == null) return Reply.unauthorized();
            String token = r.field("payment_receipt");
            String productId = r.field("product_id");
            if (token == null || productId == null) return Reply.error(400, "payment_receipt and product_id are required");
            synchronized (st) {
                String known = st.playPurchaseOrders().get(token);
                if (known != null) {
                    Store.Order o = st.order(known);
                    if (!o.userId.equals(r.user.id)) return Reply.error(409, "Purchase belongs to another account");
                    return Reply.ok("Purchase already recorded", inAppResult(o));
                }
                if (!productId.equals(st.playPurchase(token))) return Reply.error(400, "Purchase could not be verified with the store");
                JsonObject plan = byStoreId(st.plans(), productId);
                JsonObject pack = byStoreId(st.coinPacks(), productId);
                if (plan == null && pack == null) return Reply.error(400, "Unknown product " + productId);
                JsonObject item = plan != null ? plan : pack;
                JsonObject price = firstPrice(item);
                Store.Order o = st.createOrder(r.user.id, plan != null ? "subscription" : "coins", Store.str(item, "_id"),
                        price == null ? 0 : price.get("amount").getAsDouble(), price == null ? "USD" : Store.str(price, "currency"));
                JsonObject info = st.orderInfo(o.id);
                info.addProperty("classification", plan != null ? 3 : 5);
                info.addProperty("transc_mode", "Android-InApp");
                info.addProperty("payment_receipt", token);
                st.playPurchaseOrders().put(token, o.id);
                st.markOrderPaid(o.id);
                return Reply.ok("Purchase recorded", inAppResult(o));
            }
        });

        // ---- Coupons -------------------------------------------------------------------------

        // GudShoServices.getCouponList / getCouponListWithoutUpgrade -> DetailsResponse.response:
        // couponData (the coupons that apply to the plan and the user may still use, each with
        // its final_amount for that plan), total, last_page.
        s.route("GET", "mediaview/api/v1/coupons", r -> {
            if (r.user == null) return Reply.unauthorized();
            JsonObject plan = r.q("subscription_id") == null ? null : st.plan(r.q("subscription_id"));
            if (plan == null) return Reply.notFound("Plan not found");
            JsonArray list = new JsonArray();
            for (JsonObject c : coupons) {
                if (couponProblem(c, plan, r.user) == null) list.add(couponJson(c, plan));
            }
            JsonObject res = new JsonObject();
            res.add("couponData", list);
            res.addProperty("total", list.size());
            res.addProperty("last_page", 1);
            return Reply.ok(res);
        });

        // GudShoServices.hitCouponValidation / hitCouponValidationWithoutUpgrade (form
        // coupon_text, subscription_id): 200 with couponDetails, 406 with the reason when the
        // coupon exists but cannot be used, 429 for a code that does not exist.
        s.route("POST", "mediaview/api/v1/coupons/validation", r -> {
            if (r.user == null) return Reply.unauthorized();
            JsonObject plan = r.field("subscription_id") == null ? null : st.plan(r.field("subscription_id"));
            if (plan == null) return Reply.notFound("Plan not found");
            JsonObject c = coupon(r.field("coupon_text"));
            if (c == null) return Reply.error(429, "This coupon is invalid");
            String problem = couponProblem(c, plan, r.user);
            if (problem != null) return Reply.error(406, problem);
            JsonObject res = new JsonObject();
            res.add("couponDetails", couponJson(c, plan));
            return Reply.ok("Coupon applied", res);
        });

        // ---- Coins ---------------------------------------------------------------------------

        // GudShoServices.hitWatchVideoShoSeries (form coins, currency, master_details_id, ...):
        // pays for a pay-per-view title with coins. The price is the title's own coin_value; the
        // coins field of the form is not trusted. 402 when the balance is short.
        s.route("POST", "payment/api/v1/payments/user-payment-transactions", r -> {
            if (r.user == null) return Reply.unauthorized();
            String id = r.field("master_details_id");
            JsonObject title = id == null ? null : st.titleById(id);
            if (title == null) return Reply.notFound("Title not found");
            JsonObject price = firstPrice(title);
            if (price == null || !price.has("coin_value")) return Reply.error(400, "This title is not sold for coins");
            synchronized (st) {
                if (ownsTitle(r.user, title)) return Reply.ok("Already purchased", coinsJson(r.user));
                int cost = price.get("coin_value").getAsInt();
                if (r.user.coins < cost) return Reply.error(402, "Not enough coins");
                r.user.coins -= cost;
                Store.Order o = st.createOrder(r.user.id, "purchase", Store.str(title, "_id"), 0, "COINS");
                JsonObject info = st.orderInfo(o.id);
                info.addProperty("classification", 1);
                info.addProperty("via", "coins");
                st.markOrderPaid(o.id);
                st.coinLedger(r.user.id).add(debit(o.id, cost, Store.str(title, "slug"), null));
                return Reply.ok("Coins paid", coinsJson(r.user));
            }
        });

        // GudShoServices.getPaymentV2CoinBalance.
        s.route("GET", "payment/api/v2/coins/balance", r -> r.user == null ? Reply.unauthorized() : Reply.ok(coinsJson(r.user)));

        // GudShoServices.debitPaymentV2Coins ({classification, episode_id}): unlocks a coin-locked
        // micro-drama episode for its own price in coins. 402 when the balance is short.
        s.route("POST", "payment/api/v2/coins/debit", r -> {
            if (r.user == null) return Reply.unauthorized();
            JsonObject ep = episode(r.field("episode_id"));
            if (ep == null) return Reply.notFound("Episode not found");
            String epId = Store.str(ep, "_id");
            synchronized (st) {
                boolean locked = ep.has("is_locked") && ep.get("is_locked").getAsBoolean();
                if (!locked || st.unlockedEpisodes(r.user.id).contains(epId)) {
                    JsonObject res = coinsJson(r.user);
                    res.addProperty("episode_id", epId);
                    res.addProperty("unlocked", true);
                    return Reply.ok("Episode already unlocked", res);
                }
                int cost = ep.has("coins") ? ep.get("coins").getAsInt() : 0;
                if (r.user.coins < cost) return Reply.error(402, "Not enough coins");
                r.user.coins -= cost;
                st.unlockedEpisodes(r.user.id).add(epId);
                st.coinLedger(r.user.id).add(debit(null, cost, st.titleOfEpisode(Store.str(ep, "slug")), Store.str(ep, "slug")));
                JsonObject res = coinsJson(r.user);
                res.addProperty("episode_id", epId);
                res.addProperty("unlocked", true);
                return Reply.ok("Episode unlocked", res);
            }
        });

        // ---- Transactions --------------------------------------------------------------------

        // GudShoServices.getPaymentV2Transactions (type payment, coins or coin_debit) ->
        // PaymentV2ApiResponse: response {data, total, totalPages, currentPage, next}. The legacy
        // paymentHistoryPayments and coinsPaymentHistory answer the same lists.
        s.route("GET", "payment/api/v2/transactions", r -> {
            if (r.user == null) return Reply.unauthorized();
            String type = r.q("type");
            List<JsonObject> list = "coins".equals(type) || "coin_debit".equals(type)
                    ? coinTransactions(r.user, "coin_debit".equals(type)) : paymentTransactions(r.user);
            return Reply.ok(CoreEndpoints.page(list, r.qInt("page", 1), r.qInt("limit", 10)));
        });
        s.route("GET", "payment/api/v1/payments/transaction/user", r -> r.user == null ? Reply.unauthorized()
                : Reply.ok(CoreEndpoints.page(paymentTransactions(r.user), r.qInt("page", 1), r.qInt("limit", 10))));
        s.route("GET", "payment/api/v1/payments/coins/transaction", r -> r.user == null ? Reply.unauthorized()
                : Reply.ok(CoreEndpoints.page(coinTransactions(r.user, false), r.qInt("page", 1), r.qInt("limit", 10))));

        // ---- Bundles (bulk purchase) ---------------------------------------------------------

        // GudShoServices.getBulkPurchase / getBulkPurchaseChannel -> HomeResponse: the bundles on
        // sale, as cards under data (category_id narrows them to a studio when it names one).
        s.route("GET", "mediaview/api/v1/subscription/bulk_purchase/row/plans", r -> {
            String category = r.q("category_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : bundles) {
                boolean forStudio = category != null && st.studio(category) != null;
                if (forStudio && !category.equals(Store.str(b, "$studio"))) continue;
                if (onSale(b)) list.add(bundleCard(b, r.user));
            }
            return Reply.ok(CoreEndpoints.page(list, r.qInt("inside_page", 1), r.qInt("inside_limit", 10)));
        });

        // GudShoServices.getPurchaseStudioApi: the bundles of one studio.
        s.route("GET", "mediaview/api/v1/subscription/get_bulk_purchase/{id}", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : bundles) {
                if (onSale(b) && r.param("id").equals(Store.str(b, "$studio"))) list.add(bundleCard(b, r.user));
            }
            return Reply.ok(CoreEndpoints.page(list, r.qInt("page", 1), r.qInt("limit", 3)));
        });

        // GudShoServices.getBulkDetails -> BulkResponse: one bundle with a page of its titles
        // under data; is_purchased tells whether the user holds a paid order for it ("next" is the
        // following page as text, "0" on the last).
        s.route("GET", "mediaview/api/v1/subscription/bulk_media_content/{id}", r -> {
            JsonObject b = bundle(r.param("id"));
            if (b == null) return Reply.notFound("Bundle not found");
            List<JsonObject> cards = new ArrayList<>();
            for (JsonElement slug : Store.arr(b, "$titles")) {
                JsonObject c = st.card(slug.getAsString());
                if (c != null) cards.add(c);
            }
            JsonObject res = bundleCard(b, r.user);
            JsonObject page = CoreEndpoints.page(cards, r.qInt("page", 1), r.qInt("limit", 10));
            res.add("data", page.get("data"));
            res.add("total", page.get("total"));
            res.add("totalPages", page.get("totalPages"));
            res.add("currentPage", page.get("currentPage"));
            res.addProperty("next", page.has("next") ? page.get("next").getAsString() : "0");
            return Reply.ok(res);
        });

        // ---- Episode paywall and rewarded ads ------------------------------------------------

        // GudShoServices.getEpisodePaywallOptions (after CoreEndpoints' token check): the coin
        // price, the user's balance and plan, whether the episode is open to the user, the ad
        // unlock offer and the plan prices.
        s.route("GET", "mediaview/api/v1/episodes/{episodeId}/paywall-options", r -> {
            JsonObject ep = episode(r.param("episodeId"));
            if (ep == null) return Reply.notFound("Episode not found");
            String epId = Store.str(ep, "_id");
            boolean locked = ep.has("is_locked") && ep.get("is_locked").getAsBoolean();
            boolean subscribed = st.activeSubscription(r.user.id) != null;
            boolean unlocked = st.unlockedEpisodes(r.user.id).contains(epId);
            boolean access = !locked || subscribed || unlocked;
            JsonObject res = new JsonObject();
            res.addProperty("episodeId", epId);
            res.addProperty("coinPrice", ep.has("coins") ? ep.get("coins").getAsInt() : 0);
            res.addProperty("userCoinBalance", r.user.coins);
            res.addProperty("isSubscribed", subscribed);
            JsonObject acc = new JsonObject();
            acc.addProperty("hasAccess", access);
            if (access) acc.addProperty("via", !locked ? "free" : subscribed ? "subscription" : "coins");
            res.add("access", acc);
            res.addProperty("isLocked", !access);
            JsonObject ad = new JsonObject();
            ad.addProperty("enabled", locked && !access);
            ad.addProperty("remainingToday", AD_UNLOCKS_PER_DAY);
            ad.addProperty("dailyLimit", AD_UNLOCKS_PER_DAY);
            res.add("adUnlock", ad);
            JsonObject subs = new JsonObject();
            for (JsonObject p : st.plans()) {
                JsonObject price = firstPrice(p);
                if (price == null) continue;
                subs.addProperty(p.get("days").getAsInt() >= 365 ? "annualPrice" : "monthlyPrice", price.get("amount").getAsDouble());
            }
            res.add("subscriptionOptions", subs);
            return Reply.ok(res);
        });

        // GudShoServices.getRewardedAdConfig (after CoreEndpoints' token check): the ad network's
        // app and placement ids. The ad stand-in never fills, so no reward is ever granted.
        s.route("GET", "mediaview/api/v1/ad-config", r -> {
            JsonObject res = new JsonObject();
            res.addProperty("appId", st.configString("rewarded_app_id", "8000000"));
            res.addProperty("placementId", st.configString("rewarded_placement_id", "980000000"));
            return Reply.ok(res);
        });
    }

    // ======================================================================================
    // Orders
    // ======================================================================================

    /**
     * Creates an order from a legacy or v2 body {amount (minor units), currency, upgrade, notes}.
     * The server prices the item itself (a plan less its coupon, a title, an episode, a coin pack,
     * a bundle); an amount that does not match answers 400.
     */
    private Reply createOrder(Request r, JsonObject body, boolean v2) {
        if (r.user == null) return Reply.unauthorized();
        if (body == null) return Reply.error(400, "Order details are required");
        JsonObject notes = Store.obj(body, "notes");
        String classification = Store.str(notes, "classification");
        if (classification == null) return Reply.error(400, "notes.classification is required");
        Item item = item(classification, notes);
        if (item == null) return Reply.notFound("Nothing to buy for these notes");
        if (item.error != null) return Reply.error(406, item.error);
        String currency = body.has("currency") && !body.get("currency").isJsonNull() ? body.get("currency").getAsString() : item.currency;
        // A donation is taken in the currency its order names; anything else only at its price's.
        if ("donation".equals(classification)) item.currency = currency;
        if (!item.currency.equalsIgnoreCase(currency)) return Reply.error(400, "Currency must be " + item.currency);
        if (!"donation".equals(classification)) {
            double sent = body.has("amount") && !body.get("amount").isJsonNull() ? body.get("amount").getAsDouble() : -1;
            long expected = minor(item.amount);
            if (Math.abs(sent - expected) > 1) return Reply.error(400, "Amount does not match the price (" + expected + ")");
        } else if (body.has("amount")) {
            item.amount = body.get("amount").getAsDouble() / 100.0;
        }
        Store.Order o = st.createOrder(r.user.id, item.kind, item.id, item.amount, item.currency);
        synchronized (st) {
            JsonObject info = st.orderInfo(o.id);
            info.addProperty("classification", classificationCode(classification));
            info.addProperty("transc_mode", v2 ? "web-v2" : "web");
            if (item.coupon != null) info.addProperty("coupon_text", item.coupon);
            if (item.episodeSlug != null) info.addProperty("episode_slug", item.episodeSlug);
        }
        // The gateway is the server's setting (config payment_gateway): a Razorpay order has no
        // checkout page, its buyer pays in Razorpay's own checkout with the order id.
        boolean razorpay = "razorpay".equals(st.configString("payment_gateway", "checkout"));
        JsonObject res = new JsonObject();
        res.addProperty("order_id", o.id);
        if (!razorpay) res.addProperty("payment_url", base + "payment/checkout/" + o.id);
        res.addProperty("gateway", razorpay ? "razorpay" : "stand-in");
        res.addProperty("status", o.status);
        res.addProperty("payment_type", paymentType(o));
        JsonObject d = new JsonObject();
        d.addProperty("id", o.id);
        d.addProperty("order_id", o.id);
        d.addProperty("amount", minor(o.amount));
        d.addProperty("currency", o.currency);
        d.addProperty("status", o.status);
        d.addProperty("created_at", Instant.ofEpochMilli(o.createdAt).toString());
        res.add("data", d);
        return created("Order created", res);
    }

    /** A checkout session for the body of a Stripe-style request (SubscriptionPaymentProperties & co). */
    private Reply stripeSession(Request r, String fallbackClassification) {
        if (r.user == null) return Reply.unauthorized();
        JsonObject b = r.json == null ? new JsonObject() : r.json;
        String classification = Store.str(b, "classification");
        if (classification == null || classification.isEmpty()) classification = fallbackClassification;
        JsonObject notes = new JsonObject();
        notes.addProperty("classification", classification);
        for (String k : new String[]{"subscription_id", "master_details_id", "coupon_text", "episode_id"}) {
            if (b.has(k) && !b.get(k).isJsonNull()) notes.add(k, b.get(k));
        }
        Item item = item(classification, notes);
        if (item == null) return Reply.notFound("Nothing to buy for this request");
        if (item.error != null) return Reply.error(406, item.error);
        if ("donation".equals(classification) && b.has("amount")) item.amount = b.get("amount").getAsDouble();
        Store.Order o = st.createOrder(r.user.id, item.kind, item.id, item.amount, item.currency);
        synchronized (st) {
            JsonObject info = st.orderInfo(o.id);
            info.addProperty("classification", classificationCode(classification));
            info.addProperty("transc_mode", "card");
            if (item.coupon != null) info.addProperty("coupon_text", item.coupon);
        }
        JsonObject res = new JsonObject();
        res.addProperty("session_url", base + "payment/checkout/" + o.id);
        res.addProperty("classification", paymentType(o));
        res.addProperty("orderId", o.id);
        return Reply.ok("Checkout session created", res);
    }

    private Reply legacyStatus(Request r, String orderId) {
        Store.Order o = ownOrder(r, orderId);
        if (o == null) return r.user == null ? Reply.unauthorized() : Reply.notFound("Order not found");
        if (!"paid".equals(o.status)) return Reply.error(402, "created".equals(o.status) ? "Payment not completed" : "Payment cancelled");
        JsonObject res = receipt(o);
        // PaymentDetailsResponse reads amount as a whole number: minor units, as the legacy order
        // takes it.
        res.addProperty("amount", Math.round(o.amount * 100));
        return Reply.ok("Payment successful", res);
    }

    /** What an order's notes ask to buy, priced by the server. */
    private Item item(String classification, JsonObject notes) {
        String id = Store.str(notes, "master_details_id");
        switch (classification) {
            case "subscription": {
                JsonObject plan = st.plan(Store.str(notes, "subscription_id"));
                if (plan == null && bundle(Store.str(notes, "subscription_id")) != null) {
                    // Bundles are bought on the subscription path (their id as subscription_id).
                    JsonObject asPurchase = new JsonObject();
                    asPurchase.addProperty("master_details_id", Store.str(notes, "subscription_id"));
                    return item("purchase", asPurchase);
                }
                if (plan == null) return null;
                JsonObject price = firstPrice(plan);
                Item it = new Item("subscription", Store.str(plan, "_id"), price.get("amount").getAsDouble(), Store.str(price, "currency"));
                String code = Store.str(notes, "coupon_text");
                if (code != null && !code.isEmpty()) {
                    JsonObject c = coupon(code);
                    if (c == null) return it.fail("This coupon is invalid");
                    it.error = couponProblem(c, plan, null);
                    it.amount = discounted(c, plan);
                    it.coupon = Store.str(c, "coupon_text");
                }
                return it;
            }
            case "episodepurchase": {
                JsonObject ep = episode(Store.str(notes, "episode_id"));
                if (ep == null) ep = episode(id);
                if (ep == null) {
                    // v2 notes name only the title (master_details_id): the title is bought.
                    return id == null || st.titleById(id) == null ? null : item("purchase", notes);
                }
                JsonObject title = st.title(st.titleOfEpisode(Store.str(ep, "slug")));
                JsonObject price = firstPrice(ep) != null ? firstPrice(ep) : firstPrice(title);
                if (price == null) return new Item("episodepurchase", Store.str(ep, "_id"), 0, "USD").fail("This episode is not sold");
                Item it = new Item("episodepurchase", Store.str(ep, "_id"), price.get("amount").getAsDouble(), Store.str(price, "currency"));
                it.episodeSlug = Store.str(ep, "slug");
                return it;
            }
            case "purchase":
            case "donation": {
                if (id == null) return null;
                JsonObject b = bundle(id);
                if (b != null) {
                    if (!onSale(b)) return new Item("bundle", id, 0, "USD").fail("This bundle is no longer sold");
                    JsonObject price = firstPrice(b);
                    double amount = price.get("amount").getAsDouble()
                            - (price.has("discounted_price") ? price.get("discounted_price").getAsDouble() : 0);
                    return new Item("bundle", id, amount, Store.str(price, "currency"));
                }
                JsonObject pack = st.coinPack(id);
                if (pack != null) {
                    JsonObject price = firstPrice(pack);
                    return new Item("coins", id, price.get("amount").getAsDouble(), Store.str(price, "currency"));
                }
                JsonObject title = st.titleById(id);
                if (title == null) title = st.title(id);
                if (title == null) return null;
                JsonObject price = firstPrice(title);
                if ("donation".equals(classification)) {
                    // A title without a price takes donations in INR, the app's currency for it.
                    return new Item("donation", Store.str(title, "_id"), 0, price == null ? "INR" : Store.str(price, "currency"));
                }
                if (price == null) return new Item("purchase", Store.str(title, "_id"), 0, "USD").fail("This title is not sold");
                return new Item("purchase", Store.str(title, "_id"), price.get("amount").getAsDouble(), Store.str(price, "currency"));
            }
            default:
                return null;
        }
    }

    /** A coin pack order body from CoinPurchaseInHomePage: the pack is named by coin_id or notes. */
    private static JsonObject coinOrderBody(JsonObject body) {
        if (body == null) return null;
        JsonObject b = body.deepCopy();
        JsonObject notes = Store.obj(b, "notes").deepCopy();
        // The pack is bought (item "purchase"), also when the notes call it "coins".
        if (!notes.has("classification") || "coins".equals(Store.str(notes, "classification"))) {
            notes.addProperty("classification", "purchase");
        }
        if (!notes.has("master_details_id")) {
            for (String k : new String[]{"coin_id", "plan_id", "master_details_id"}) {
                if (b.has(k)) notes.add("master_details_id", b.get(k));
                if (notes.has("master_details_id")) break;
            }
        }
        b.add("notes", notes);
        return b;
    }

    /** The order of the signed-in user by id, or null (also when it is someone else's). */
    private Store.Order ownOrder(Request r, String orderId) {
        if (r.user == null || orderId == null) return null;
        Store.Order o = st.order(orderId);
        return o != null && o.userId.equals(r.user.id) ? o : null;
    }

    /** The app's payment type for an order: 2 subscription, 4 donation, 7 coins, 3 bundle, 1 the rest. */
    private static int paymentType(Store.Order o) {
        switch (o.kind) {
            case "subscription": return 2;
            case "donation": return 4;
            case "coins": return 7;
            case "bundle": return 3;
            default: return 1;
        }
    }

    /** The transaction classification of an order classification or kind. */
    private static int classificationCode(String classification) {
        switch (classification) {
            case "subscription": return 3;
            case "donation": return 4;
            case "coins": return 5;
            case "episodepurchase": return 6;
            case "bundle": return 7;
            default: return 1;
        }
    }

    private JsonObject receipt(Store.Order o) {
        JsonObject res = new JsonObject();
        res.addProperty("payment_receipt", receiptId(o));
        res.addProperty("gud_transaction_id", o.id);
        res.addProperty("payment_id", receiptId(o));
        res.addProperty("orderId", o.id);
        res.addProperty("amount", o.amount);
        res.addProperty("currency", o.currency);
        JsonObject info = new JsonObject();
        info.addProperty("is_trail_plan", false);
        res.add("subscription_info", info);
        return res;
    }

    private JsonObject inAppResult(Store.Order o) {
        JsonObject res = new JsonObject();
        res.addProperty("order_id", o.id);
        res.addProperty("status", "paid".equals(o.status) ? "2" : "3");
        res.add("data", receipt(o));
        return res;
    }

    private String receiptId(Store.Order o) {
        synchronized (st) {
            String r = Store.str(st.orderInfo(o.id), "payment_receipt");
            return r != null ? r : "rcpt_" + o.id.substring(o.id.length() - 10);
        }
    }

    private static String amountText(Store.Order o) {
        return BigDecimal.valueOf(o.amount).setScale(2, RoundingMode.HALF_UP).toPlainString() + " " + o.currency;
    }

    private static long minor(double amount) {
        return BigDecimal.valueOf(amount).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    // ======================================================================================
    // Coupons
    // ======================================================================================

    private JsonObject coupon(String code) {
        if (code == null) return null;
        for (JsonObject c : coupons) if (code.trim().equalsIgnoreCase(Store.str(c, "coupon_text"))) return c;
        return null;
    }

    /** Why the coupon cannot be used on the plan (by the user, when given), or null when it can. */
    private String couponProblem(JsonObject c, JsonObject plan, Store.User u) {
        boolean forPlan = false;
        for (JsonElement p : Store.arr(c, "$plans")) forPlan |= p.getAsString().equals(Store.str(plan, "_id"));
        if (!forPlan) return "This coupon does not apply to this plan";
        if (Instant.parse(Store.str(c, "$expires_at")).isBefore(Instant.now())) return "This coupon has expired";
        if (plan.has("free_trail_period") && plan.get("free_trail_period").getAsBoolean()) {
            return "Coupons cannot be used on a plan with a free trial";
        }
        if (u != null) {
            int limit = c.has("$uses_per_user") ? c.get("$uses_per_user").getAsInt() : Integer.MAX_VALUE;
            int used = 0;
            synchronized (st) {
                for (Store.Order o : st.orders(u.id)) {
                    if ("paid".equals(o.status) && Store.str(c, "coupon_text").equals(Store.str(st.orderInfo(o.id), "coupon_text"))) used++;
                }
            }
            if (used >= limit) return "You have already used this coupon";
        }
        return null;
    }

    /** The plan's price after the coupon, never below zero (major units, two decimals). */
    private static double discounted(JsonObject c, JsonObject plan) {
        BigDecimal price = BigDecimal.valueOf(firstPrice(plan).get("amount").getAsDouble());
        BigDecimal off = c.get("offer_type").getAsInt() == 2
                ? price.multiply(BigDecimal.valueOf(c.get("offer_percentage").getAsInt())).divide(BigDecimal.valueOf(100))
                : BigDecimal.valueOf(Store.obj(c, "offer_value").get("amount").getAsInt());
        return price.subtract(off).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private JsonObject couponJson(JsonObject c, JsonObject plan) {
        JsonObject o = Store.publicCopy(c);
        o.addProperty("final_amount", discounted(c, plan));
        o.addProperty("subscription_id", Store.str(plan, "_id"));
        return o;
    }

    // ======================================================================================
    // Coins, transactions
    // ======================================================================================

    private static JsonObject coinsJson(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("coins", u.coins);
        o.addProperty("coin_balance", u.coins);
        return o;
    }

    private static JsonObject debit(String orderId, int coins, String titleSlug, String episodeSlug) {
        JsonObject d = new JsonObject();
        d.addProperty("_id", Store.objectId());
        if (orderId != null) d.addProperty("$order", orderId);
        d.addProperty("$coins", coins);
        if (titleSlug != null) d.addProperty("$title", titleSlug);
        if (episodeSlug != null) d.addProperty("$episode", episodeSlug);
        d.addProperty("$at", System.currentTimeMillis());
        return d;
    }

    private boolean ownsTitle(Store.User u, JsonObject title) {
        for (Store.Order o : st.orders(u.id)) {
            if ("paid".equals(o.status) && Store.str(title, "_id").equals(o.itemId)) return true;
        }
        return false;
    }

    /** The user's payments (paid, and the ones that ended unpaid), newest first; coin spending is not one. */
    private List<JsonObject> paymentTransactions(Store.User u) {
        List<Store.Order> list = new ArrayList<>(st.orders(u.id));
        list.sort(Comparator.comparingLong((Store.Order o) -> o.createdAt).reversed());
        List<JsonObject> out = new ArrayList<>();
        synchronized (st) {
            for (Store.Order o : list) {
                JsonObject info = st.orderInfo(o.id);
                if ("created".equals(o.status) || "coins".equals(Store.str(info, "via"))) continue;
                JsonObject t = new JsonObject();
                t.addProperty("_id", o.id);
                t.addProperty("gudsho_receipt", receiptId(o));
                t.addProperty("transc_date", Instant.ofEpochMilli(o.createdAt).toString());
                t.addProperty("created_at", Instant.ofEpochMilli(o.createdAt).toString());
                t.addProperty("amount", o.amount);
                t.addProperty("currency", o.currency);
                t.addProperty("status", "paid".equals(o.status) ? 2 : 3);
                t.addProperty("payment_type", 2);
                t.addProperty("transc_mode", info.has("transc_mode") ? Store.str(info, "transc_mode") : "web");
                t.addProperty("classification", info.has("classification") ? info.get("classification").getAsInt() : classificationCode(o.kind));
                // The coupon used (couponData, as the payment history sheet reads it); an empty
                // coupon_text for a payment without one.
                JsonObject cd = new JsonObject();
                cd.addProperty("coupon_text", info.has("coupon_text") ? Store.str(info, "coupon_text") : "");
                t.add("couponData", cd);
                describe(t, o, info);
                out.add(t);
            }
        }
        return out;
    }

    /** Adds what was bought: the plan (with its end date), the title, the episode or the pack. */
    private void describe(JsonObject t, Store.Order o, JsonObject info) {
        switch (o.kind) {
            case "subscription": {
                JsonObject sub = new JsonObject();
                JsonObject plan = st.plan(o.itemId);
                // The app's Subscription model reads one price object per plan.
                if (plan != null && firstPrice(plan) != null) plan.add("prices", firstPrice(plan));
                sub.add("subscription_id", plan);
                Store.ActiveSubscription a = st.activeSubscription(o.userId);
                if (a != null && a.planId.equals(o.itemId)) sub.addProperty("end_date", Instant.ofEpochMilli(a.endsAt).toString());
                t.add("subscription", sub);
                break;
            }
            case "purchase":
            case "donation": {
                JsonObject title = st.titleById(o.itemId);
                if (title != null) t.add("sho_details", shoDetails(Store.str(title, "slug")));
                break;
            }
            case "episodepurchase": {
                String slug = Store.str(info, "episode_slug");
                if (slug != null) {
                    t.add("sho_details", shoDetails(st.titleOfEpisode(slug)));
                    t.add("episode_data", st.episodeCard(slug));
                    t.addProperty("is_single_episode", true);
                }
                break;
            }
            case "coins": {
                JsonObject pack = st.coinPack(o.itemId);
                if (pack != null) {
                    t.addProperty("name", Store.str(pack, "name"));
                    t.add("coins", pack.get("token"));
                    if (pack.has("bonus_token")) t.add("bonus_token", pack.get("bonus_token"));
                }
                break;
            }
            case "bundle": {
                JsonObject b = bundle(o.itemId);
                if (b != null) t.addProperty("name", Store.str(b, "name"));
                break;
            }
            default:
                break;
        }
    }

    private JsonObject shoDetails(String titleSlug) {
        JsonObject d = new JsonObject();
        d.add("master_details_id", st.masterRef(titleSlug));
        return d;
    }

    /**
     * Coins in (paid coin packs, each with the pack's token and bonus_token, as the wallet's
     * History tab reads them) or out (spending), newest first. Each debit carries what it
     * unlocked as episode_id (the coin expenditure rows show it): the episode, or for a title
     * bought whole with coins the title's own video.
     */
    private List<JsonObject> coinTransactions(Store.User u, boolean debits) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (st) {
            for (Store.Order o : st.orders(u.id)) {
                if (debits || !"coins".equals(o.kind) || !"paid".equals(o.status)) continue;
                JsonObject pack = st.coinPack(o.itemId);
                int coins = pack == null ? 0 : pack.get("token").getAsInt();
                int bonus = pack == null || !pack.has("bonus_token") ? 0 : pack.get("bonus_token").getAsInt();
                JsonObject t = new JsonObject();
                t.addProperty("_id", o.id);
                t.addProperty("gudsho_receipt", receiptId(o));
                t.addProperty("transc_date", Instant.ofEpochMilli(o.createdAt).toString());
                t.addProperty("trans_type", "credit");
                t.addProperty("token", coins);
                t.addProperty("bonus_token", bonus);
                t.addProperty("amount", o.amount);
                t.addProperty("currency", o.currency);
                t.addProperty("status", 2);
                t.addProperty("$at", o.createdAt);
                out.add(t);
            }
            for (JsonObject d : st.coinLedger(u.id)) {
                if (!debits) continue;
                JsonObject t = new JsonObject();
                t.addProperty("_id", Store.str(d, "_id"));
                t.addProperty("gudsho_receipt", Store.str(d, "_id"));
                t.addProperty("transc_date", Instant.ofEpochMilli(d.get("$at").getAsLong()).toString());
                t.addProperty("created_at", Instant.ofEpochMilli(d.get("$at").getAsLong()).toString());
                t.addProperty("trans_type", "debit");
                t.addProperty("coins", d.get("$coins").getAsInt());
                t.addProperty("coins_debit", d.get("$coins").getAsInt());
                t.addProperty("status", 2);
                if (d.has("$title")) t.add("master_details_id", st.masterRef(Store.str(d, "$title")));
                t.add("episode_id", d.has("$episode") ? st.episodeCard(Store.str(d, "$episode")) : st.masterRef(Store.str(d, "$title")));
                t.addProperty("$at", d.get("$at").getAsLong());
                out.add(t);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject t) -> t.get("$at").getAsLong()).reversed());
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject t : out) result.add(Store.publicCopy(t));
        return result;
    }

    // ======================================================================================
    // Bundles, episodes, helpers
    // ======================================================================================

    private JsonObject bundle(String id) {
        for (JsonObject b : bundles) if (Store.str(b, "_id").equals(id)) return b;
        return null;
    }

    /** The bundles on sale, as cards for a user or a guest (null): the home feed's bulk-purchase row. */
    private List<JsonObject> bundlesOnSale(Store.User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : bundles) if (onSale(b)) list.add(bundleCard(b, u));
        return list;
    }

    private static boolean onSale(JsonObject b) {
        return b.get("status").getAsBoolean() && b.get("is_active").getAsBoolean() && !b.get("is_archieved").getAsBoolean();
    }

    /** A bundle in the PurchaseResponsedata / card shape, with is_purchased for the user. */
    private JsonObject bundleCard(JsonObject b, Store.User u) {
        JsonObject o = Store.publicCopy(b);
        JsonObject studio = st.studio(Store.str(b, "$studio"));
        if (studio != null) {
            o.addProperty("studio_id", Store.str(studio, "_id"));
            o.addProperty("studio_slug", Store.str(studio, "slug"));
            o.addProperty("studio_name", Store.str(studio, "name"));
        }
        boolean purchased = false;
        if (u != null) {
            for (Store.Order order : st.orders(u.id)) {
                purchased |= "paid".equals(order.status) && Store.str(b, "_id").equals(order.itemId);
            }
        }
        o.addProperty("is_purchased", purchased);
        o.addProperty("total", Store.arr(b, "$titles").size());
        return o;
    }

    /** An episode by id or slug, raw (with is_locked and coins). */
    private JsonObject episode(String idOrSlug) {
        if (idOrSlug == null) return null;
        if (st.episode(idOrSlug) != null) return st.episode(idOrSlug);
        for (String t : st.titleSlugs()) {
            for (JsonObject e : st.episodesOf(t)) {
                if (idOrSlug.equals(Store.str(e, "_id"))) return st.episode(Store.str(e, "slug"));
            }
        }
        return null;
    }

    private static JsonObject byStoreId(List<JsonObject> items, String productId) {
        for (JsonObject i : items) {
            if (productId.equals(Store.str(i, "android_in_app_purchase_id"))) return i;
        }
        return null;
    }

    private static JsonObject firstPrice(JsonObject item) {
        if (item == null) return null;
        JsonArray prices = Store.arr(item, "prices");
        return prices.size() == 0 ? null : prices.get(0).getAsJsonObject();
    }

    private static Reply created(String message, JsonObject response) {
        JsonObject o = Reply.envelope(false, message, "success", 201);
        o.add("response", response);
        return Reply.json(201, o);
    }

    private static Reply html(int status, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Checkout</title></head><body>"
                + body + "</body></html>";
        return Reply.bytes(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** Something an order is for, priced by the server. */
    private static final class Item {
        final String kind;
        final String id;
        double amount;
        String currency;
        String coupon;
        String episodeSlug;
        String error;

        Item(String kind, String id, double amount, String currency) {
            this.kind = kind;
            this.id = id;
            this.amount = amount;
            this.currency = currency;
        }

        Item fail(String message) {
            error = message;
            return this;
        }
    }
}
