// Part of the backend stand-in for the app's REST server (not the real server): the home and
// discovery screens' calls: search, notifications, continue-watching removal, studios (list,
// follow, page, genres, followers, report, share), the watch-later list, promos, ratings and
// reviews, live streams, the coin balance and spending, and TV activation codes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(BackendServer s, Store st) {
        JsonObject root = readData(st.baseUrl);
        List<JsonObject> liveStreams = new ArrayList<>();
        for (JsonElement e : Store.arr(root, "live_streams")) liveStreams.add(e.getAsJsonObject());
        List<JsonObject> reportCategories = new ArrayList<>();
        for (JsonElement e : Store.arr(root, "report_categories")) reportCategories.add(e.getAsJsonObject());

        // ---- search ----------------------------------------------------------------------

        // GudShoServices.getSearchResult(q[, sho_type]) -> SearchResult: titles whose name holds
        // the words asked for (any case), studios (sho_type 3) by name, live streams (4). An
        // empty query finds nothing.
        s.route("GET", "search/api/v1/elastic/search", r -> {
            String q = r.q("q") == null ? "" : r.q("q").trim().toLowerCase(Locale.ROOT);
            int type = r.qInt("sho_type", 0);
            List<JsonObject> items = new ArrayList<>();
            if (!q.isEmpty()) {
                if (type == 0 || type == 3) {
                    for (JsonObject studio : st.studios()) {
                        if (matches(Store.str(studio, "name"), q)) items.add(studio(st, studio, r.user));
                    }
                }
                for (String slug : st.titleSlugs()) {
                    JsonObject c = st.card(slug);
                    if (c == null || !matches(Store.str(c, "title"), q)) continue;
                    if (type != 0 && c.get("sho_type").getAsInt() != type) continue;
                    items.add(withWatchLater(st, c, r.user));
                }
                if (type == 0 || type == 4) {
                    for (JsonObject live : liveStreams) {
                        if (matches(Store.str(live, "title"), q)) items.add(liveCard(st, live));
                    }
                }
            }
            return Reply.ok(CoreEndpoints.page(items, r.qInt("page", 1), r.qInt("limit", 20)));
        });

        // ---- notifications ----------------------------------------------------------------

        // GudShoServices.getNotifications(page) -> DetailsResponse.response.notifications: the
        // user's notifications, ten a page, newest first. A notification about a title carries
        // action 1 and the title as media_details_id. (type=count is the unread count route.)
        s.route("GET", "mediaview/api/v1/notification", r -> {
            if ("count".equals(r.q("type"))) return null;
            if (r.user == null) return Reply.unauthorized();
            List<JsonObject> items = new ArrayList<>();
            for (Store.Notification n : st.notifications(r.user.id)) items.add(notification(st, n));
            items.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
            JsonObject res = new JsonObject();
            res.add("notifications", CoreEndpoints.page(items, r.qInt("page", 1), 10));
            res.addProperty("unreadNotifications", st.unreadCount(r.user.id));
            return Reply.ok(res);
        });

        // GudShoServices.getNotificationReadStatus(id): marks one notification read.
        s.route("PUT", "mediaview/api/v1/notification/{id}", r -> {
            if (r.user == null) return Reply.unauthorized();
            if (!st.markNotificationRead(r.user.id, r.param("id"))) return Reply.notFound("Notification not found");
            JsonObject res = new JsonObject();
            res.addProperty("unreadNotifications", st.unreadCount(r.user.id));
            return Reply.ok("Notification read", res);
        });

        // GudShoServices.deleteAllNotifications("clearall") and deleteNotification({ids}):
        // removes all of the user's notifications, or the one named.
        s.route("DELETE", "mediaview/api/v1/notification/delete", r -> {
            if (r.user == null) return Reply.unauthorized();
            if ("clearall".equals(r.q("type"))) {
                st.clearNotifications(r.user.id);
                return Reply.ok("Notifications cleared", new JsonObject());
            }
            String id = r.field("ids");
            if (id == null) return Reply.error(422, "ids is required");
            if (!st.removeNotification(r.user.id, id)) return Reply.notFound("Notification not found");
            JsonObject res = new JsonObject();
            res.addProperty("unreadNotifications", st.unreadCount(r.user.id));
            return Reply.ok("Notification deleted", res);
        });

        // ---- continue watching --------------------------------------------------------------

        // GudShoServices.deleteMyHistory(id, {watch_type}): takes a title off the user's
        // continue-watching (and history) list. The id may be the history entry's, the title's
        // or the episode's id, or a slug.
        s.route("DELETE", "useractions/api/v1/watch-history/{id}", r -> {
            if (r.user == null) return Reply.unauthorized();
            String id = r.param("id");
            for (Store.HistoryEntry e : st.history(r.user.id)) {
                JsonObject title = st.title(e.titleSlug);
                JsonObject episode = e.episodeSlug != null ? st.episode(e.episodeSlug) : null;
                if (id.equals(e.id) || id.equals(e.titleSlug) || id.equals(Store.str(title, "_id"))
                        || id.equals(e.episodeSlug) || (episode != null && id.equals(Store.str(episode, "_id")))) {
                    st.removeHistory(r.user.id, e.titleSlug);
                    return Reply.ok("Removed from continue watching", new JsonObject());
                }
            }
            return Reply.notFound("Not in your history");
        });

        // ---- watch later ----------------------------------------------------------------------

        // GudShoServices.getWatchLater(page) -> WatchListResponse: the user's watch-later titles,
        // newest first, twelve a page, each with the id its removal takes (master_details_id).
        s.route("GET", "useractions/api/v1/watch-later", r -> {
            if (r.user == null) return Reply.unauthorized();
            List<String> slugs;
            synchronized (st) {
                slugs = new ArrayList<>(st.watchLater(r.user.id));
            }
            java.util.Collections.reverse(slugs);
            List<JsonObject> items = new ArrayList<>();
            for (String slug : slugs) {
                JsonObject c = st.card(slug);
                if (c == null) continue;
                JsonObject item = new JsonObject();
                item.addProperty("master_details_id", Store.str(c, "_id"));
                item.addProperty("title", Store.str(c, "title"));
                item.addProperty("slug", slug);
                item.addProperty("sho_type", c.get("sho_type").getAsInt());
                if (c.has("poster_image")) item.add("poster_image", c.get("poster_image"));
                items.add(item);
            }
            int page = Math.max(1, Request.parseInt(r.q("page"), 1));
            return Reply.ok(CoreEndpoints.page(items, page, 12));
        });

        // ---- studios ----------------------------------------------------------------------------

        // GudShoServices.getAllStudioApi(page, name): the studios, ten a page, filtered by name.
        s.route("GET", "studios/api/v1/all-studios", r -> {
            String name = r.q("name") == null ? "" : r.q("name").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject studio : st.studios()) {
                if (name.isEmpty() || matches(Store.str(studio, "name"), name)) items.add(studio(st, studio, r.user));
            }
            return Reply.ok(CoreEndpoints.page(items, r.qInt("page", 1), 10));
        });

        // GudShoServices.getFollowingStudioApi(page): the studios the user follows.
        s.route("GET", "studios/api/v1/following-studios", r -> {
            if (r.user == null) return Reply.unauthorized();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject studio : st.studios()) {
                if (st.follows(r.user.id).contains(Store.str(studio, "_id"))) items.add(studio(st, studio, r.user));
            }
            return Reply.ok(CoreEndpoints.page(items, r.qInt("page", 1), 10));
        });

        // GudShoServices.followStudio (form follow "1"/"0", studio slug or id): follows or
        // unfollows for a signed-in user; the studio's follower count follows.
        s.route("POST", "studios/api/v1/follow_studio", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            JsonObject studio = findStudio(st, r.field("studio"));
            if (studio == null) return Reply.notFound("Studio not found");
            boolean follow = "1".equals(r.field("follow"));
            synchronized (st) {
                if (follow) st.follows(r.user.id).add(Store.str(studio, "_id"));
                else st.follows(r.user.id).remove(Store.str(studio, "_id"));
            }
            return Reply.ok(follow ? "Studio followed" : "Studio unfollowed",
                    studio(st, findStudio(st, Store.str(studio, "_id")), r.user));
        });

        // GudShoServices.getStudioDetailApi(id): the studio's page (by id or slug) with its
        // counts of movies and series.
        s.route("GET", "studios/api/v1/get-studio/{id}", r -> {
            JsonObject studio = findStudio(st, r.param("id"));
            if (studio == null) return Reply.notFound("Studio not found");
            JsonObject res = studio(st, studio, r.user);
            int movies = 0;
            int series = 0;
            for (JsonObject t : titlesOf(st, Store.str(studio, "_id"))) {
                if (t.get("sho_type").getAsInt() == 2) series++;
                else movies++;
            }
            res.addProperty("sho_count", movies);
            res.addProperty("series_count", series);
            if (!res.has("description")) res.addProperty("description", "");
            return Reply.ok(res);
        });

        // GudShoServices.getStudioGenreList(id): the genres of the studio's titles (genre).
        // Registered before the {slug} route below, which has one segment more.
        s.route("GET", "mediaview/api/v1/genres/studio/{id}", r -> {
            JsonObject studio = findStudio(st, r.param("id"));
            if (studio == null) return Reply.notFound("Studio not found");
            Map<String, JsonObject> genres = new LinkedHashMap<>();
            for (JsonObject t : titlesOf(st, Store.str(studio, "_id"))) {
                for (JsonElement g : t.getAsJsonArray("genre")) {
                    JsonObject genre = g.getAsJsonObject();
                    genres.putIfAbsent(Store.str(genre, "slug"), genre);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject g : genres.values()) list.add(g);
            JsonObject res = new JsonObject();
            res.add("genre", list);
            return Reply.ok(res);
        });

        // GudShoServices.getGenreData(id, slug, page) and getAllTitleGenreData(id, page) (slug
        // "all"): the studio's titles of one genre, ten a page.
        s.route("GET", "mediaview/api/v1/genres/studio/{id}/{slug}", r -> {
            JsonObject studio = findStudio(st, r.param("id"));
            if (studio == null) return Reply.notFound("Studio not found");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject t : titlesOf(st, Store.str(studio, "_id"))) {
                if ("all".equals(r.param("slug")) || hasGenre(t, r.param("slug"))) items.add(withWatchLater(st, t, r.user));
            }
            return Reply.ok(CoreEndpoints.page(items, r.qInt("page", 1), 10));
        });

        // GudShoServices.getAllGenreData(id, page): the studio's categories as rows of tiles (the
        // home row shape: the studio's own id of the category and its title, type 1, its first ten
        // of the studio's titles under data with total and totalPages), ten rows a page.
        s.route("GET", "mediaview/api/v1/studio-categories/{id}", r -> {
            JsonObject studio = findStudio(st, r.param("id"));
            if (studio == null) return Reply.notFound("Studio not found");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject category : st.categories()) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject t : titlesOf(st, Store.str(studio, "_id"))) {
                    if (!hasGenre(t, Store.str(category, "slug"))) continue;
                    t.addProperty("type", 1);
                    items.add(withWatchLater(st, t, r.user));
                }
                if (items.isEmpty()) continue;
                JsonObject row = CoreEndpoints.page(items, 1, 10);
                row.addProperty("_id", Store.studioCategoryId(Store.str(studio, "_id"), Store.str(category, "_id")));
                row.addProperty("title", Store.str(category, "title"));
                row.addProperty("type", 1);
                rows.add(row);
            }
            return Reply.ok(CoreEndpoints.page(rows, r.qInt("page", 1), 10));
        });

        // GudShoServices.getStudioFollowersList(id, page): the users following the studio.
        s.route("GET", "shocialactivities/api/v1/followers/studio/{id}", r -> {
            JsonObject studio = findStudio(st, r.param("id"));
            if (studio == null) return Reply.notFound("Studio not found");
            List<JsonObject> items = new ArrayList<>();
            for (Store.User u : st.users()) {
                if (st.follows(u.id).contains(Store.str(studio, "_id"))) items.add(person(u));
            }
            return Reply.ok(CoreEndpoints.page(items, r.qInt("page", 1), 10));
        });

        // GudShoServices.hitReportStudioApi: the reasons a studio can be reported for.
        s.route("GET", "mediaview/api/v1/report-studio", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : reportCategories) items.add(c.deepCopy());
            return Reply.ok(CoreEndpoints.page(items, 1, Math.max(1, items.size())));
        });

        // GudShoServices.hitReportSubmitApi (JSON studio_id, report_category): a signed-in user
        // reports a studio for one of those reasons.
        s.route("POST", "mediaview/api/v1/report-studio", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            JsonObject studio = findStudio(st, r.field("studio_id"));
            if (studio == null) return Reply.notFound("Studio not found");
            JsonObject category = null;
            for (JsonObject c : reportCategories) if (Store.str(c, "_id").equals(r.field("report_category"))) category = c;
            if (category == null) return Reply.error(422, "Unknown report category");
            JsonObject report = new JsonObject();
            report.addProperty("studio_id", Store.str(studio, "_id"));
            report.addProperty("report_category", Store.str(category, "_id"));
            report.addProperty("user_id", r.user.id);
            synchronized (st) {
                st.studioReports().add(report);
            }
            return Reply.ok("Studio reported", report);
        });

        // GudShoServices.studioViewPage(id): one more view of the studio's page.
        s.route("POST", "useractions/api/v1/studios/pageview/{id}", r -> {
            JsonObject studio = findStudio(st, r.param("id"));
            if (studio == null) return Reply.notFound("Studio not found");
            int views;
            synchronized (st) {
                views = st.studioViews().merge(Store.str(studio, "_id"), 1, Integer::sum);
            }
            JsonObject res = new JsonObject();
            res.addProperty("page_view", views);
            return Reply.ok(res);
        });

        // GudShoServices.hitShareDetails (form studio_id, type): counts a share of the studio.
        s.route("POST", "useractions/api/v1/shares/studios", r -> {
            JsonObject studio = findStudio(st, r.field("studio_id"));
            if (studio == null) return Reply.notFound("Studio not found");
            int shares;
            synchronized (st) {
                shares = st.shareCounts().merge(Store.str(studio, "_id"), 1, Integer::sum);
            }
            JsonObject res = new JsonObject();
            res.addProperty("shares", shares);
            return Reply.ok(res);
        });

        // ---- promos ------------------------------------------------------------------------------

        // GudShoServices.getAllPromos / getMicroPromos (JSON promoIds, page, limit[, sho_type]):
        // the promos not yet watched (promoIds), newest first; sho_type 6 keeps micro-series
        // promos only.
        s.route("POST", "mediaview/api/v1/latest-misc-details/all/promos", r -> {
            Set<String> seen = new java.util.HashSet<>();
            if (r.json != null && r.json.has("promoIds")) {
                for (JsonElement e : r.json.getAsJsonArray("promoIds")) seen.add(e.getAsString());
            }
            int type = r.qInt("sho_type", 0);
            List<JsonObject> items = new ArrayList<>();
            for (String slug : st.promoSlugs()) {
                JsonObject p = promo(st, slug, r.user);
                if (p == null || seen.contains(Store.str(p, "_id"))) continue;
                if (type != 0 && (!p.has("sho_type") || p.get("sho_type").getAsInt() != type)) continue;
                items.add(p);
            }
            return Reply.ok(CoreEndpoints.page(items, r.qInt("page", 1), r.qInt("limit", 4)));
        });

        // GudShoServices.getComingSoonPromo(page, filterBy 4): promos of titles not released yet.
        s.route("GET", "mediaview/api/v1/latest-misc-details/all/promos", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (String slug : st.promoSlugs()) {
                JsonObject p = promo(st, slug, r.user);
                if (p != null && comingSoon(st, st.promo(slug))) items.add(p);
            }
            return Reply.ok(CoreEndpoints.page(items, r.qInt("page", 1), r.qInt("limit", 4)));
        });

        // GudShoServices.getPromoHeadCount -> PromoTabResponse: how many promos each promo tab
        // has (the liked ones count for a signed-in user).
        s.route("GET", "mediaview/api/v1/latest-misc-details/promos/headerCount", r -> {
            int latest = 0;
            int micro = 0;
            int soon = 0;
            for (String slug : st.promoSlugs()) {
                JsonObject p = st.promoCard(slug);
                latest++;
                if (p.has("sho_type") && p.get("sho_type").getAsInt() == 6) micro++;
                if (comingSoon(st, st.promo(slug))) soon++;
            }
            JsonObject res = new JsonObject();
            res.addProperty("latest_promos", latest);
            res.addProperty("coming_soon", soon);
            res.addProperty("latest_micro_promos", micro);
            res.addProperty("gud_promos", r.user == null ? 0 : st.likedPromos(r.user.id).size());
            return Reply.json(200, envelopeWith(res));
        });

        // GudShoServices.getMyGudPromos(page): the promos the user liked.
        s.route("GET", "useractions/api/v1/gud-promos", r -> {
            if (r.user == null) return Reply.unauthorized();
            return Reply.ok(CoreEndpoints.page(likedPromos(st, r.user, 0), r.qInt("page", 1), r.qInt("limit", 4)));
        });

        // GudShoServices.myLikeMicroPromos ("menu=my_promos"): the micro-series promos the user
        // liked, under my_gud_promos.
        s.route("GET", "useractions/api/v1/shocial", r -> {
            if (!"my_promos".equals(r.q("menu"))) return null;
            if (r.user == null) return Reply.unauthorized();
            JsonObject res = new JsonObject();
            res.add("my_gud_promos", CoreEndpoints.page(likedPromos(st, r.user, 6), r.qInt("page", 1), r.qInt("limit", 10)));
            return Reply.ok(res);
        });

        // ---- ratings and reviews ---------------------------------------------------------------------

        // GudShoServices.addRating / addRatingWithoutFeedback (form master_details_id,
        // rating_points 1..5, sho_type[, feed_back]): the signed-in user's rating of a title,
        // replacing an earlier one; with feed_back it becomes a review.
        s.route("POST", "mediaview/api/v1/ratings/create", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            JsonObject title = titleOf(st, r.field("master_details_id"));
            if (title == null) return Reply.notFound("Sho not found");
            int points = Request.parseInt(r.field("rating_points"), 0);
            if (points < 1 || points > 5) return Reply.error(422, "rating_points must be 1 to 5");
            String id = Store.str(title, "_id");
            String feedback = r.field("feed_back");
            synchronized (st) {
                st.ratings(id).put(r.user.id, points);
                if (feedback != null && !feedback.isBlank()) st.ratingFeedback(id).put(r.user.id, feedback.trim());
                else st.ratingFeedback(id).remove(r.user.id);
            }
            return Reply.ok("Rating saved", review(st, id, r.user.id, r.user));
        });

        // GudShoServices.getAudienceRating(id): the star breakdown, one to five stars in that
        // order, each with its share of the ratings.
        s.route("GET", "mediaview/api/v1/ratings/percentages/{id}", r -> {
            JsonObject title = titleOf(st, r.param("id"));
            if (title == null) return Reply.notFound("Sho not found");
            return Reply.ok(breakdown(st, Store.str(title, "_id"), null));
        });

        // GudShoServices.getUserRatingCommentsList(id, limit, star, page): the title's reviews
        // (star filters by points), newest writers last.
        s.route("GET", "mediaview/api/v1/ratings/rating-list/{id}", r -> {
            JsonObject title = titleOf(st, r.param("id"));
            if (title == null) return Reply.notFound("Sho not found");
            return Reply.ok(CoreEndpoints.page(reviews(st, Store.str(title, "_id"), r, null),
                    r.qInt("page", 1), r.qInt("limit", 10)));
        });

        // GudShoServices.getFriendsListRating(id, star): the breakdown of the user's friends'
        // ratings.
        s.route("GET", "mediaview/api/v1/ratings/friends-rating/{id}", r -> {
            if (r.user == null) return Reply.unauthorized();
            JsonObject title = titleOf(st, r.param("id"));
            if (title == null) return Reply.notFound("Sho not found");
            return Reply.ok(breakdown(st, Store.str(title, "_id"), st.friends(r.user.id)));
        });

        // GudShoServices.getFriendsListRatingComments(id, limit, star, page): the user's
        // friends' reviews of the title.
        s.route("GET", "mediaview/api/v1/ratings/friends-rating-list/{id}", r -> {
            if (r.user == null) return Reply.unauthorized();
            JsonObject title = titleOf(st, r.param("id"));
            if (title == null) return Reply.notFound("Sho not found");
            return Reply.ok(CoreEndpoints.page(reviews(st, Store.str(title, "_id"), r, st.friends(r.user.id)),
                    r.qInt("page", 1), r.qInt("limit", 10)));
        });

        // GudShoServices.friendsRatingsCommentsLike (form rating_id "titleId:userId"): likes a
        // review, or takes the like back.
        s.route("POST", "mediaview/api/v1/ratings/like", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            String ratingId = r.field("rating_id");
            int sep = ratingId == null ? -1 : ratingId.lastIndexOf(':');
            if (sep < 0 || !st.ratings(ratingId.substring(0, sep)).containsKey(ratingId.substring(sep + 1))) {
                return Reply.notFound("Rating not found");
            }
            boolean liked;
            synchronized (st) {
                Set<String> likes = st.ratingLikes(ratingId);
                liked = likes.add(r.user.id) || !likes.remove(r.user.id);
            }
            JsonObject res = new JsonObject();
            res.addProperty("isGudsRating", liked ? 1 : 0);
            res.addProperty("total_guds", st.ratingLikes(ratingId).size());
            return Reply.ok(liked ? "Liked" : "Like removed", res);
        });

        // ---- live streams ---------------------------------------------------------------------------

        // GudShoServices.getLiveStreamingList(limit, type, page): type 1 streams live now, 2
        // streams to come, 3 streams that have ended.
        s.route("GET", "streamingview/api/v1/live/stream/list", r -> {
            int type = r.qInt("type", 1);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject live : liveStreams) {
                int status = live.get("publish_status").getAsInt();
                boolean in = type == 1 ? status == 3 : type == 2 ? status < 3 : status == 4;
                if (in) items.add(liveCard(st, live));
            }
            return Reply.ok(CoreEndpoints.page(items, r.qInt("page", 1), r.qInt("limit", 10)));
        });

        // GudShoServices.getLiveStreamingDetailList(slug): one live stream's page.
        s.route("GET", "mediaview/api/v1/live/{slug}", r -> {
            JsonObject live = liveOf(liveStreams, r.param("slug"));
            if (live == null) return Reply.notFound("Live stream not found");
            return Reply.ok(liveCard(st, live));
        });

        // GudShoServices.watchLiveStreamingPlayer(slug) -> LiveDetailsResponse: playing a live
        // stream needs a signed-in user; one that has not started answers 406; a paid stream
        // (monetization other than 5, free) needs a plan with live streaming, or answers 402.
        s.route("GET", "streamingview/api/v1/live/watch-stream/{slug}", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            JsonObject live = liveOf(liveStreams, r.param("slug"));
            if (live == null) return Reply.notFound("Live stream not found");
            if (live.get("publish_status").getAsInt() < 3) return Reply.error(406, "This live stream has not started yet");
            if (live.get("monetization").getAsInt() != 5 && !plansLive(st, r.user)) {
                return Reply.error(402, "Subscribe to watch this live stream");
            }
            return Reply.ok(liveCard(st, live));
        });

        // ---- coins --------------------------------------------------------------------------------------

        // GudShoServices.getCoinBalance: the signed-in user's coins.
        s.route("GET", "payment/api/v1/payments/users/coinbalance", r -> {
            if (r.user == null) return Reply.unauthorized();
            JsonObject res = new JsonObject();
            res.addProperty("coinBalance", (double) r.user.coins);
            res.addProperty("isCoinsCredited", false);
            return Reply.ok(res);
        });

        // GudShoServices.getExpenditureDetails(page, limit): the coins the user spent, newest
        // first.
        s.route("GET", "payment/api/v1/payments/debit/coin/transaction/user", r -> {
            if (r.user == null) return Reply.unauthorized();
            List<JsonObject> items = new ArrayList<>();
            synchronized (st) {
                for (JsonObject debit : st.coinLedger(r.user.id)) items.add(0, debit.deepCopy());
            }
            return Reply.ok(CoreEndpoints.page(items, r.qInt("page", 1), r.qInt("limit", 10)));
        });

        // ---- TV activation ------------------------------------------------------------------------------

        // GudShoServices.activateTv (form access_code) -> UserResponse: a signed-in user enters
        // the code a TV shows; a code no TV issued, or one already used, is refused.
        s.route("POST", "users/api/v1/auth/check_code", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            if (!st.claimTvCode(r.field("access_code"), r.user.id)) return Reply.error(422, "Invalid code");
            return Reply.ok("TV activated", st.userJson(r.user, r.session));
        });
    }

    // ---- helpers ------------------------------------------------------------------------------------------

    /** The data file's own keys (live_streams, report_categories), with {base} filled in. */
    private static JsonObject readData(String baseUrl) {
        try {
            String text = Files.readString(Paths.get(System.getProperty("backend.data", "stubs/backend/data.json")),
                    StandardCharsets.UTF_8);
            return JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not read its data file", e);
        }
    }

    private static boolean matches(String text, String query) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(query);
    }

    private static JsonObject withWatchLater(Store st, JsonObject card, Store.User user) {
        if (user != null) card.addProperty("is_watch_later", st.watchLater(user.id).contains(Store.str(card, "slug")) ? 1 : 0);
        return card;
    }

    /** A studio as the app's studio tile reads it: sho_type 3 and, for a user, is_followed. */
    private static JsonObject studio(Store st, JsonObject studio, Store.User user) {
        JsonObject o = studio.deepCopy();
        o.addProperty("sho_type", 3);
        o.addProperty("is_followed", user != null && st.follows(user.id).contains(Store.str(studio, "_id")) ? 1 : 0);
        return o;
    }

    private static JsonObject findStudio(Store st, String idOrSlug) {
        if (idOrSlug == null) return null;
        for (JsonObject s : st.studios()) {
            if (idOrSlug.equals(Store.str(s, "_id")) || idOrSlug.equals(Store.str(s, "slug"))) return s;
        }
        return null;
    }

    /** The studio's titles as cards. */
    private static List<JsonObject> titlesOf(Store st, String studioId) {
        List<JsonObject> out = new ArrayList<>();
        for (String slug : st.titleSlugs()) {
            JsonObject c = st.card(slug);
            if (c != null && studioId.equals(Store.str(c, "studio_id"))) out.add(c);
        }
        return out;
    }

    private static boolean hasGenre(JsonObject card, String slug) {
        for (JsonElement g : card.getAsJsonArray("genre")) {
            if (slug.equals(Store.str(g.getAsJsonObject(), "slug"))) return true;
        }
        return false;
    }

    private static JsonObject titleOf(Store st, String idOrSlug) {
        if (idOrSlug == null) return null;
        JsonObject t = st.titleById(idOrSlug);
        return t != null ? t : st.title(idOrSlug);
    }

    private static JsonObject person(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", u.id);
        o.addProperty("first_name", u.firstName);
        o.addProperty("name", (u.firstName + " " + (u.lastName == null ? "" : u.lastName)).trim());
        o.addProperty("profile_picture", u.profilePicture);
        return o;
    }

    private static JsonObject notification(Store st, Store.Notification n) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", n.id);
        o.addProperty("title", n.title);
        o.addProperty("description", n.message);
        o.addProperty("type", 1);
        o.addProperty("action", n.titleSlug != null ? 1 : 0);
        o.addProperty("is_read", n.read);
        o.addProperty("created_at", Instant.ofEpochMilli(n.createdAt).toString());
        if (n.titleSlug != null && st.title(n.titleSlug) != null) {
            o.add("media_details_id", st.masterRef(n.titleSlug));
            o.addProperty("slug", n.titleSlug);
            o.addProperty("sho_type", st.title(n.titleSlug).get("sho_type").getAsInt());
        }
        return o;
    }

    /** A promo card with, for a user, whether they liked it (is_guds). */
    private static JsonObject promo(Store st, String slug, Store.User user) {
        JsonObject p = st.promoCard(slug);
        if (p == null) return null;
        if (user != null) p.addProperty("is_guds", st.likedPromos(user.id).contains(slug) ? 1 : 0);
        return p;
    }

    /** A promo is coming soon while its title is marked coming_soon in the data. */
    private static boolean comingSoon(Store st, JsonObject promo) {
        JsonObject title = promo.has("$title") ? st.title(promo.get("$title").getAsString()) : null;
        return title != null && title.has("coming_soon") && title.get("coming_soon").getAsBoolean();
    }

    /** The user's liked promos, newest like first; shoType 6 keeps micro-series promos only. */
    private static List<JsonObject> likedPromos(Store st, Store.User user, int shoType) {
        List<String> slugs;
        synchronized (st) {
            slugs = new ArrayList<>(st.likedPromos(user.id));
        }
        java.util.Collections.reverse(slugs);
        List<JsonObject> out = new ArrayList<>();
        for (String slug : slugs) {
            JsonObject p = promo(st, slug, user);
            if (p == null) continue;
            if (shoType != 0 && (!p.has("sho_type") || p.get("sho_type").getAsInt() != shoType)) continue;
            out.add(p);
        }
        return out;
    }

    private static JsonObject envelopeWith(JsonObject response) {
        JsonObject o = Reply.envelope(false, "Success", "success", 200);
        o.add("response", response);
        return o;
    }

    /** Ratings of a title (only friends' when friends is given): count, average and a row per star, one to five. */
    private static JsonObject breakdown(Store st, String titleId, Set<String> friends) {
        int[] stars = new int[6];
        int sum = 0;
        int count = 0;
        synchronized (st) {
            for (Map.Entry<String, Integer> e : st.ratings(titleId).entrySet()) {
                if (friends != null && !friends.contains(e.getKey())) continue;
                stars[e.getValue()]++;
                sum += e.getValue();
                count++;
            }
        }
        JsonArray percentage = new JsonArray();
        for (int star = 1; star <= 5; star++) {
            JsonObject row = new JsonObject();
            row.addProperty("rating", stars[star]);
            row.addProperty("percentage", count == 0 ? 0 : stars[star] * 100 / count);
            row.addProperty("count", stars[star]);
            percentage.add(row);
        }
        JsonObject shoRating = new JsonObject();
        shoRating.addProperty("sum_rating", count == 0 ? 0.0 : (double) sum / count);
        shoRating.addProperty("count", count);
        JsonObject res = new JsonObject();
        res.add("rating_percentage", percentage);
        res.add("sho_rating", shoRating);
        res.addProperty("total", count);
        return res;
    }

    /** The reviews (ratings with text) of a title, filtered by the "star" query and, if given, to friends. */
    private static List<JsonObject> reviews(Store st, String titleId, Request r, Set<String> friends) {
        int star = Request.parseInt(r.q("star"), 0);
        List<JsonObject> out = new ArrayList<>();
        List<String> writers;
        synchronized (st) {
            writers = new ArrayList<>(st.ratingFeedback(titleId).keySet());
        }
        for (String userId : writers) {
            if (friends != null && !friends.contains(userId)) continue;
            Integer points = st.ratings(titleId).get(userId);
            if (points == null || (star != 0 && points != star)) continue;
            out.add(review(st, titleId, userId, r.user));
        }
        return out;
    }

    /** One rating in the app's Data shape: its id "titleId:userId", points, text, writer, likes. */
    private static JsonObject review(Store st, String titleId, String userId, Store.User viewer) {
        Store.User writer = st.user(userId);
        String ratingId = titleId + ":" + userId;
        JsonObject o = new JsonObject();
        o.addProperty("_id", ratingId);
        Integer points = st.ratings(titleId).get(userId);
        o.addProperty("rating_points", points == null ? 0 : points);
        o.addProperty("feed_back", st.ratingFeedback(titleId).getOrDefault(userId, ""));
        o.addProperty("updated_at", Instant.now().toString());
        JsonObject who = new JsonObject();
        who.addProperty("first_name", writer == null ? "" : writer.firstName);
        who.addProperty("profile_picture", writer == null ? "" : writer.profilePicture);
        o.add("userDetails", who);
        o.addProperty("user_id", userId);
        o.addProperty("total_guds", st.ratingLikes(ratingId).size());
        o.addProperty("isGudsRating", viewer != null && st.ratingLikes(ratingId).contains(viewer.id) ? 1 : 0);
        return o;
    }

    private static JsonObject liveOf(List<JsonObject> liveStreams, String idOrSlug) {
        for (JsonObject l : liveStreams) {
            if (Store.str(l, "slug").equals(idOrSlug) || Store.str(l, "_id").equals(idOrSlug)) return l;
        }
        return null;
    }

    /** A live stream in the app's Data / Response shape: studio, genres, images filled in. */
    private static JsonObject liveCard(Store st, JsonObject live) {
        JsonObject o = Store.publicCopy(live);
        String slug = Store.str(live, "slug");
        JsonObject studio = live.has("$studio") ? st.studio(live.get("$studio").getAsString()) : null;
        if (studio != null) {
            o.addProperty("studio_id", Store.str(studio, "_id"));
            o.addProperty("studio_name", Store.str(studio, "name"));
        }
        JsonArray genres = new JsonArray();
        for (JsonElement g : Store.arr(live, "$genres")) {
            for (JsonObject c : st.categories()) if (g.getAsString().equals(Store.str(c, "slug"))) genres.add(Store.publicCopy(c));
        }
        o.add("genre", genres);
        if (!o.has("poster_image")) o.addProperty("poster_image", "media/images/" + slug + "/poster.jpg");
        if (!o.has("thumbnail_image")) o.addProperty("thumbnail_image", "media/images/" + slug + "/thumbnail.jpg");
        return o;
    }

    /** Whether the user's running plan includes live streaming. */
    private static boolean plansLive(Store st, Store.User user) {
        Store.ActiveSubscription sub = st.activeSubscription(user.id);
        if (sub == null) return false;
        JsonObject plan = st.plan(sub.planId);
        return plan != null && plan.has("live_streaming") && plan.get("live_streaming").getAsBoolean();
    }
}
