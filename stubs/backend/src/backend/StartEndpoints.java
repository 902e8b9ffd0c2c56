// Part of the backend stand-in for the app's REST server (not the real server): what the
// dashboard asks for when it first shows: home rows, banners, continue watching, special
// screening, the user's shocial sections, trending, geo lookups, the push token, coin packs and
// subscription plans.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

final class StartEndpoints {

    private StartEndpoints() {
    }

    static void register(BackendServer s, Store st) {

        // GudShoServices.getHomePageApi (HomeResponse), getHomePageApiData and
        // getDashBoardPageApiData (DetailsResponse): a page of home rows ("limit" rows, default 10),
        // each with its first "inside_limit" cards (default 10). Cards carry the row's tile type.
        s.route("GET", "mediaview/api/v1/home", r -> {
            int inside = r.qInt("inside_limit", 10);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : st.homeRows()) {
                JsonObject built = row(st, row, 1, inside, r.user);
                if (built.getAsJsonArray("data").size() > 0) rows.add(built);
            }
            return Reply.ok(CoreEndpoints.page(rows, r.qInt("page", 1), r.qInt("limit", 10)));
        });

        // GudShoServices.getHomePageCurrentItemApi / getHomePageAllItemApi: further cards of one
        // home row, by its id. Cards are under data and, for the row pager, category.data.
        s.route("GET", "mediaview/api/v1/home/all/{id*}", r -> {
            JsonObject row = null;
            for (JsonObject x : st.homeRows()) if (r.param("id").equals(Store.str(x, "_id"))) row = x;
            if (row == null) return Reply.notFound("Home row not found");
            int limit = r.q("inside_limit") != null ? r.qInt("inside_limit", 10) : r.qInt("limit", 10);
            JsonObject res = CoreEndpoints.page(cards(st, row, r.user), r.qInt("page", 1), limit);
            JsonObject category = new JsonObject();
            category.add("data", res.get("data").deepCopy());
            res.add("category", category);
            res.addProperty("title", Store.str(row, "title"));
            return Reply.ok(res);
        });

        // GudShoServices.getBanner / getDashBoardBanner -> DetailsResponse; each item's
        // master_details is the title card, episode_slug the episode the banner opens.
        s.route("GET", "mediaview/api/v1/homebanners/", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject b : st.banners()) {
                JsonObject card = st.card(Store.str(b, "$title"));
                if (card == null) continue;
                JsonObject item = Store.publicCopy(b);
                item.add("master_details", card);
                item.addProperty("slug", card.get("slug").getAsString());
                item.addProperty("sho_type", card.get("sho_type").getAsInt());
                if (b.has("$episode")) item.addProperty("episode_slug", b.get("$episode").getAsString());
                items.add(item);
            }
            return Reply.ok(CoreEndpoints.page(items, 1, Math.max(1, items.size())));
        });

        // GudShoServices.getPrivateScreening / getDashBoardPrivateScreening -> HomeResponse: the
        // invites to the titles on special screening ("page" may be empty, meaning the first).
        // Each is its title as the detail page gets it, decided for the caller (_id, which the app
        // saves to watch later; is_allowed, status, monetization, prices, media; a series' media
        // also as episodes_slug, which "Watch now" plays), carried again as master_details: the
        // row reads master_details, the pay sheet its "Watch now" opens reads the item itself.
        // After them the invites to studios: each the studio with its id as id and no _id, which
        // the row reads as a studio invite ("Explore studio" opens the studio's page).
        s.route("GET", "mediaview/api/v1/special-screening/{id}", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (String slug : st.specialScreening()) {
                if (!r.param("id").isEmpty() && !r.param("id").equals(slug)) continue;
                JsonObject title = st.title(slug);
                if (title == null) continue;
                JsonObject details = DetailEndpoints.details(st, r, title);
                for (var m : details.getAsJsonArray("media")) {
                    JsonObject media = m.getAsJsonObject();
                    if (media.has("episodes")) media.add("episodes_slug", media.get("episodes").deepCopy());
                }
                JsonObject item = details.deepCopy();
                item.add("master_details", details);
                items.add(item);
            }
            for (JsonObject studio : st.studios()) {
                String id = Store.str(studio, "_id");
                if (!st.screeningStudios().contains(id) || !r.param("id").isEmpty() && !r.param("id").equals(id)) continue;
                studio.add("id", studio.remove("_id"));
                items.add(studio);
            }
            return Reply.ok(CoreEndpoints.page(items, r.qInt("page", 1), r.qInt("limit", 10)));
        });

        // GudShoServices.getWatchHistory / getWatchHistoryWithoutPage / getDashBoardWatchHistory
        // ("watch_type=continue_watch") -> HomeResponse: the user's unfinished titles, newest
        // first. The full watch history (watch_type=watch_history) is left to later routes.
        s.route("GET", "useractions/api/v1/watch-history", r -> {
            if (!"continue_watch".equals(r.q("watch_type"))) return null;
            if (r.user == null) return Reply.unauthorized();
            List<JsonObject> items = new ArrayList<>();
            for (Store.HistoryEntry e : st.history(r.user.id)) {
                if (e.durationSeconds > 0 && Math.round(e.watchedSeconds) >= Math.round(e.durationSeconds)) continue;
                JsonObject item = historyItem(st, e);
                if (item != null) items.add(item);
            }
            return Reply.ok(CoreEndpoints.page(items, r.qInt("page", 1), r.qInt("limit", 10)));
        });

        // GudShoServices.getShocialDetailsSecondItems / getDashBoardDetailsSecondItems and, with
        // "menu", shocialPaginationTypeTwo -> DetailsResponse: the user's own sections
        // (my_watch_list, my_gud_promos, my_favourite_audios, following_studios). Other menus are
        // left to later routes.
        s.route("GET", "useractions/api/v1/shocial", r -> {
            String menu = r.q("menu");
            if (menu != null && !List.of("my_watch_list", "my_gud_promos", "my_favourite_audios",
                    "following_studios").contains(menu)) return null;
            if (r.user == null) return Reply.unauthorized();
            int limit = r.qInt("limit", 10);
            JsonObject res = new JsonObject();
            List<JsonObject> watchList = new ArrayList<>();
            List<JsonObject> liked = new ArrayList<>();
            List<JsonObject> studios = new ArrayList<>();
            synchronized (st) {
                for (String slug : st.watchLater(r.user.id)) {
                    JsonObject c = st.card(slug);
                    if (c != null) watchList.add(withUserFlags(st, c, r.user));
                }
                for (String slug : st.likedPromos(r.user.id)) {
                    JsonObject c = st.promoCard(slug);
                    if (c != null) liked.add(c);
                }
                for (JsonObject studio : st.studios()) {
                    if (st.follows(r.user.id).contains(Store.str(studio, "_id"))) studios.add(studio);
                }
            }
            res.add("my_watch_list", section("My Watch List", 1, watchList, pageFor(r, menu, "my_watch_list"), limit));
            res.add("my_gud_promos", section("My Gud Promos", 2, liked, pageFor(r, menu, "my_gud_promos"), limit));
            res.add("my_favourite_audios", section("My Favourite Audios", 3, new ArrayList<>(),
                    pageFor(r, menu, "my_favourite_audios"), limit));
            res.add("following_studios", section("Following Studios", 4, studios, pageFor(r, menu, "following_studios"), limit));
            return Reply.ok(res);
        });

        // GudShoServices.getSearchTrendingResult / getSearchTrendingResultShocial -> SearchResult:
        // titles by view count and studios by followers, under trending_sho_series.
        s.route("GET", "mediaview/api/v1/sho-details/trending/sho-series", r -> {
            JsonArray shoseries = new JsonArray();
            for (String slug : st.trending()) {
                JsonObject c = st.card(slug);
                JsonObject item = new JsonObject();
                item.addProperty("id", c.get("_id").getAsString());
                for (String k : new String[]{"slug", "title", "sho_type", "studio_id", "thumbnail_image", "new_thumbnail_images"}) {
                    if (c.has(k)) item.add(k, c.get(k));
                }
                item.addProperty("name", c.get("title").getAsString());
                shoseries.add(item);
            }
            List<JsonObject> studioList = st.studios();
            studioList.sort((a, b) -> Integer.compare(b.get("follow_count").getAsInt(), a.get("follow_count").getAsInt()));
            JsonArray studios = new JsonArray();
            for (JsonObject studio : studioList) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.str(studio, "_id"));
                item.addProperty("name", Store.str(studio, "name"));
                item.addProperty("slug", Store.str(studio, "slug"));
                item.addProperty("profile_picture", Store.str(studio, "profile_picture"));
                studios.add(item);
            }
            JsonObject trending = new JsonObject();
            trending.add("shoseries", shoseries);
            trending.add("studio", studios);
            JsonObject res = new JsonObject();
            res.add("trending_sho_series", trending);
            res.add("data", new JsonArray());
            res.addProperty("totalPages", 1);
            return Reply.ok(res);
        });

        // GudShoServices.getGeoLocation ("https://pro.ip-api.com/json?key=..."; reaches the stand-in
        // when the test or start rewrites that host) -> BaseResponse, the ip-api shape.
        s.route("GET", "json", r -> Reply.json(200, st.location(r.remoteAddress)));

        // GudShoServices.getIpAddress ("https://api.ipify.org/?format=json", rewritten likewise) ->
        // DetailsResponse.ip.
        s.route("GET", "", r -> {
            if (!"json".equals(r.q("format"))) return null;
            JsonObject o = new JsonObject();
            o.addProperty("ip", r.remoteAddress);
            return Reply.json(200, o);
        });

        // GudShoServices.getGeoRestrictionAccessKey(ip) -> DetailsResponse.response.geo_token, the
        // key the app then sends as x-bearer-token (one token per address), and the address as
        // DetailsResponse.ip, beside the envelope (NetworkChangeWorker keeps it as the device's ip).
        s.route("GET", "mediaview/api/v1/common/geo-data/{ip*}", r -> {
            String ip = r.param("ip").isEmpty() ? r.remoteAddress : r.param("ip");
            JsonObject res = new JsonObject();
            res.addProperty("geo_token", st.geoToken(ip));
            JsonObject loc = st.location(ip);
            res.addProperty("country", Store.str(loc, "country"));
            res.addProperty("countryCode", Store.str(loc, "countryCode"));
            Reply reply = Reply.ok(res);
            reply.body.getAsJsonObject().addProperty("ip", ip);
            return reply;
        });

        // GudShoServices.registerFirebaseToken(FirebaseTokenProperties) -> BaseResponse. The token
        // is kept on the calling session (it shows in the user's device list).
        s.route("POST", "mediadetails/api/v1/device-tokens", r -> {
            if (r.user == null) return Reply.unauthorized();
            String token = null;
            for (String k : new String[]{"device_token", "token", "fcm_token", "firebase_token", "deviceToken"}) {
                if (token == null) token = r.field(k);
            }
            if (token == null || token.isBlank()) return Reply.error(422, "device token is required");
            st.setDeviceToken(r.session, token, r.json);
            JsonObject res = new JsonObject();
            res.addProperty("device_token", token);
            return Reply.ok("Device token saved", res);
        });

        // GudShoServices.getPurchaseCoins (mediaview/api/v1/coins) and getCoinsPlan /
        // getBaseBonusPlan(is_base_plan) (mediadetails/api/v1/plans) -> DetailsResponse.response.data,
        // the coin packs (token, bonus_token, percentage, prices[0]). With is_base_plan=true only
        // the first-purchase packs, and none once the user has bought one.
        s.route("GET", "mediaview/api/v1/coins", r -> Reply.ok(coinPacks(st, r, false)));
        s.route("GET", "mediadetails/api/v1/plans", r -> Reply.ok(coinPacks(st, r, "true".equals(r.q("is_base_plan")))));

        // GudShoServices.getBasePlan -> DetailsResponse.response.count: how many first-purchase
        // packs the user can still buy (0 clears the app's bonus flag).
        s.route("GET", "mediadetails/api/v1/plans/check_base_plan", r -> {
            if (r.user == null) return Reply.unauthorized();
            int count = 0;
            if (!r.user.boughtBasePlan) {
                for (JsonObject p : st.coinPacks()) if (p.has("is_base_plan") && p.get("is_base_plan").getAsBoolean()) count++;
            }
            JsonObject res = new JsonObject();
            res.addProperty("count", count);
            res.addProperty("is_base_plan", count > 0);
            return Reply.ok(res);
        });

        // GudShoServices.hitSubscriptionApiRequest -> DetailsResponse.response.subscriptionList:
        // the plans, and the caller's user_subscription (is_user_subscribed, active_subscription,
        // is_user_trial_available: no running plan and no trial had before, as each plan's own
        // flag also needs).
        // The app's Subscription model reads one price object per plan (prices.amount, currency).
        s.route("GET", "mediaview/api/v1/subscription", r -> {
            if (st.isDown("mediaview/api/v1/subscription")) return Reply.error(503, "Subscription service unavailable");
            Store.ActiveSubscription sub = r.user == null ? null : st.activeSubscription(r.user.id);
            boolean trial = sub == null && (r.user == null || !st.hadTrial(r.user.id));
            JsonArray plans = new JsonArray();
            for (JsonObject p : st.plans()) {
                p.add("prices", p.getAsJsonArray("prices").get(0));
                p.addProperty("is_user_subscribed", sub != null && sub.planId.equals(Store.str(p, "_id")));
                p.addProperty("is_user_trial_available", trial && p.has("free_trail_period")
                        && p.get("free_trail_period").getAsBoolean());
                plans.add(p);
            }
            JsonObject userSub = new JsonObject();
            userSub.addProperty("is_user_subscribed", sub != null);
            userSub.addProperty("is_user_trial_available", trial);
            if (sub != null) userSub.add("active_subscription", activeSubscription(st, sub));
            JsonObject list = new JsonObject();
            list.add("subscriptions", plans);
            list.add("user_subscription", userSub);
            JsonObject res = new JsonObject();
            res.add("subscriptionList", list);
            return Reply.ok(res);
        });
    }

    /** A home row in the app's Data shape with one page of its cards. */
    private static JsonObject row(Store st, JsonObject row, int page, int insideLimit, Store.User user) {
        JsonObject built = CoreEndpoints.page(cards(st, row, user), page, insideLimit);
        built.addProperty("_id", Store.str(row, "_id"));
        built.addProperty("title", Store.str(row, "title"));
        built.addProperty("type", row.get("type").getAsInt());
        built.addProperty("card_type", row.get("type").getAsInt());
        built.addProperty("is_top_ten", row.has("is_top_ten") && row.get("is_top_ten").getAsBoolean());
        return built;
    }

    private static List<JsonObject> cards(Store st, JsonObject row, Store.User user) {
        int type = row.get("type").getAsInt();
        List<JsonObject> out = new ArrayList<>();
        for (var e : Store.arr(row, "$items")) {
            JsonObject c = st.card(e.getAsString());
            if (c == null) continue;
            c.addProperty("type", type);
            out.add(withUserFlags(st, c, user));
        }
        for (var e : Store.arr(row, "$promos")) {
            JsonObject c = st.promoCard(e.getAsString());
            if (c == null) continue;
            c.addProperty("type", type);
            if (user != null) c.addProperty("is_guds", st.likedPromos(user.id).contains(e.getAsString()) ? 1 : 0);
            out.add(c);
        }
        if (type == 5) {
            // The bulk-purchase row: the bundles on sale.
            for (JsonObject c : st.bundleCards.apply(user)) {
                c.addProperty("type", type);
                out.add(c);
            }
        }
        return out;
    }

    /** Adds what depends on the caller: is_watch_later. */
    private static JsonObject withUserFlags(Store st, JsonObject card, Store.User user) {
        if (user != null) {
            card.addProperty("is_watch_later", st.watchLater(user.id).contains(Store.str(card, "slug")) ? 1 : 0);
        }
        return card;
    }

    /** One continue-watching item: the episode (or title) card with the watched and total seconds. */
    private static JsonObject historyItem(Store st, Store.HistoryEntry e) {
        JsonObject item = e.episodeSlug != null ? st.episodeCard(e.episodeSlug) : st.card(e.titleSlug);
        if (item == null) return null;
        JsonObject title = st.card(e.titleSlug);
        // The movie's or episode's own id: the app removes and plays the item by it.
        item.addProperty("media_id", Store.str(item, "_id"));
        item.addProperty("_id", e.id);
        item.addProperty("slug", e.titleSlug);
        if (e.episodeSlug != null) item.addProperty("episode_slug", e.episodeSlug);
        item.addProperty("sho_type", title.get("sho_type").getAsInt());
        item.add("master_details_id", st.masterRef(e.titleSlug));
        item.addProperty("watched_duration", seconds(e.watchedSeconds));
        double duration = e.durationSeconds > 0 ? e.durationSeconds
                : Double.parseDouble(item.has("video_duration") ? item.get("video_duration").getAsString() : "0");
        item.addProperty("video_duration", seconds(duration));
        item.addProperty("updated_at", Instant.ofEpochMilli(e.updatedAt).toString());
        return item;
    }

    /** Seconds as the app's duration strings: "95", or "95.5" when not whole. */
    private static String seconds(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static int pageFor(Request r, String menu, String section) {
        return section.equals(menu) ? r.qInt("page", 1) : 1;
    }

    private static JsonObject section(String title, int type, List<JsonObject> items, int page, int limit) {
        JsonObject o = CoreEndpoints.page(items, page, limit);
        o.addProperty("title", title);
        o.addProperty("type", type);
        return o;
    }

    private static JsonObject coinPacks(Store st, Request r, boolean basePlanOnly) {
        List<JsonObject> packs = new ArrayList<>();
        for (JsonObject p : st.coinPacks()) {
            boolean base = p.has("is_base_plan") && p.get("is_base_plan").getAsBoolean();
            if (basePlanOnly && (!base || (r.user != null && r.user.boughtBasePlan))) continue;
            packs.add(p);
        }
        JsonObject res = CoreEndpoints.page(packs, 1, Math.max(1, packs.size()));
        if (r.user != null) res.addProperty("coinBalance", (double) r.user.coins);
        return res;
    }

    /** The ActiveSubscription model of a running subscription. */
    static JsonObject activeSubscription(Store st, Store.ActiveSubscription sub) {
        JsonObject plan = st.plan(sub.planId);
        JsonObject o = new JsonObject();
        o.addProperty("_id", sub.id);
        // The plan bought: the app compares it with each plan's _id.
        o.addProperty("subscription_id", sub.planId);
        o.addProperty("price", plan.getAsJsonArray("prices").get(0).getAsJsonObject().get("amount").getAsDouble());
        o.addProperty("currency", plan.getAsJsonArray("prices").get(0).getAsJsonObject().get("currency").getAsString());
        o.addProperty("start_date", Instant.ofEpochMilli(sub.startsAt).toString());
        o.addProperty("end_date", Instant.ofEpochMilli(sub.endsAt).toString());
        o.addProperty("name", plan.get("name").getAsString());
        o.addProperty("is_cancelled", sub.cancelled);
        o.addProperty("is_trial_plan", false);
        for (String k : new String[]{"download_restriction", "plan_type", "screen_restriction", "ads_restriction", "video_quality"}) {
            if (plan.has(k)) o.add(k, plan.get(k));
        }
        plan.add("prices", plan.getAsJsonArray("prices").get(0));
        o.add("subscription_data", plan);
        return o;
    }
}
