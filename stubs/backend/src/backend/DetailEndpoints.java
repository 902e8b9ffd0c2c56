// Part of the backend stand-in for the app's REST server (not the real server): what the detail
// pages and the offline downloads ask for. A title's details carry its gates as decided here for
// the calling user (paywall from paid orders and the plan, geo from the caller's address, age from
// the user's birth date, schedule from the release time); seasons and episodes with their locks,
// promos, similar titles, ratings, watch later, release requests, shares, impressions, the
// friends' feelers, the guest's contact details; and the download links: per-user encrypted URLs
// of the media the players' route makes, granted only to a signed-in user whose plan allows
// downloads of that quality, up to the plan's number of downloads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class DetailEndpoints {

    /**
     * Download qualities offered, best first: the app's quality sheet lists them in this order.
     * A name starts with its resolution and a space (OfflineSeriesHolder shows the part before it).
     */
    private static final String[][] QUALITIES = {
            {"1", "1080p HD", "1080p", "3"}, {"2", "720p HD", "720p", "2"}, {"3", "480p SD", "480p", "1"}};

    private DetailEndpoints() {
    }

    static void register(BackendServer s, Store st) {

        // GudShoServices.getDetailsBySearchName / getPaymentDetailsBySearchName -> DetailsResponse:
        // the title as response.sho_details, its gates decided for the caller, and
        // isAgeRestrictedContent when the signed-in user is younger than the title's age limit.
        s.route("GET", "mediaview/api/v1/sho-details/{slug}", r -> {
            JsonObject title = titleOf(st, r.param("slug"));
            if (title == null) return Reply.error(406, "Video not available");
            JsonObject res = new JsonObject();
            res.add("sho_details", details(st, r, title));
            res.addProperty("isAgeRestrictedContent", ageRestricted(r.user, title));
            return Reply.ok(res);
        });

        // GudShoServices.getWatchDurationForDetailPage / getWatchSeries -> DetailsResponse: where the
        // user left the title (is_continue, duration_data) and, for series, that episode.
        s.route("GET", "mediaview/api/v1/sho-details/watch-duration/{slug}", r -> {
            JsonObject title = titleOf(st, r.param("slug"));
            if (title == null) return Reply.notFound("Sho not found");
            JsonObject res = new JsonObject();
            Store.HistoryEntry entry = null;
            if (r.user != null) {
                for (Store.HistoryEntry e : st.history(r.user.id)) {
                    if (e.titleSlug.equals(Store.str(title, "slug"))) entry = e;
                }
            }
            res.addProperty("is_continue", entry != null && entry.watchedSeconds < entry.durationSeconds);
            if (entry != null) {
                JsonObject duration = new JsonObject();
                duration.addProperty("watched_duration", String.valueOf((long) entry.watchedSeconds));
                duration.addProperty("video_duration", String.valueOf((long) entry.durationSeconds));
                if (entry.episodeSlug != null) {
                    JsonObject episode = st.episode(entry.episodeSlug);
                    duration.addProperty("episode_index", episode.get("episode_index").getAsInt());
                    JsonObject season = seasonOf(title, entry.episodeSlug);
                    if (season != null) res.addProperty("season_index", season.get("season_index").getAsInt());
                    JsonObject details = new JsonObject();
                    details.addProperty("title", Store.str(episode, "title"));
                    details.addProperty("slug", entry.episodeSlug);
                    details.add("seasonDetails", seasonRef(title, season));
                    res.add("episode_details", details);
                }
                res.add("duration_data", duration);
            }
            return Reply.ok(res);
        });

        // GudShoServices.shoSeriesViewCount (form slug) -> DetailsResponse: one more page view.
        s.route("POST", "mediaview/api/v1/sho-details/pageview/{id}", r -> {
            JsonObject title = titleOf(st, r.param("id"));
            if (title == null) return Reply.notFound("Sho not found");
            st.addView(Store.str(title, "slug"));
            JsonObject res = new JsonObject();
            res.addProperty("page_view", st.card(Store.str(title, "slug")).get("view_count").getAsInt());
            return Reply.ok(res);
        });

        // GudShoServices.getShoSeriesSessionList -> DetailsResponse: the seasons of a series (a
        // micro series is one season named after itself).
        s.route("GET", "mediaview/api/v1/sho-details/series-seasons/{id}", r -> {
            JsonObject title = titleOf(st, r.param("id"));
            if (title == null) return Reply.notFound("Series not found");
            List<JsonObject> seasons = new ArrayList<>();
            for (JsonObject season : seasons(title)) {
                JsonObject o = seasonRef(title, season);
                o.addProperty("season_index", season.get("season_index").getAsInt());
                o.addProperty("episode_count", Store.arr(season, "$episodes").size());
                o.add("master_details_id", st.masterRef(Store.str(title, "slug")));
                seasons.add(o);
            }
            return Reply.ok(CoreEndpoints.page(seasons, 1, Math.max(1, seasons.size())));
        });

        // GudShoServices.getSeriesFromSelectedSeason (page) and getEpisodeFromSelectedSeason ->
        // DetailsResponse: the episodes of a season (or of a micro series), each locked or not
        // for the caller.
        BackendServer.Handler episodes = r -> {
            String id = r.param("id");
            for (String slug : st.titleSlugs()) {
                JsonObject title = st.title(slug);
                for (JsonObject season : seasons(title)) {
                    if (!id.equals(Store.str(season, "_id")) && !id.equals(Store.str(title, "_id")) && !id.equals(slug)) continue;
                    List<JsonObject> items = new ArrayList<>();
                    for (JsonElement e : Store.arr(season, "$episodes")) {
                        items.add(episode(st, r, title, season, Store.str(e.getAsJsonObject(), "slug")));
                    }
                    return Reply.ok(CoreEndpoints.page(items, r.qInt("page", 1), r.qInt("limit", 10)));
                }
            }
            return Reply.notFound("Season not found");
        };
        s.route("GET", "mediaview/api/v1/sho-details/season-episodes/{id}", episodes);
        s.route("GET", "mediaview/api/v1/sho-details/micro-series-episodes/{id}", episodes);

        // GudShoServices.getSimilarShoSeriesData -> DetailsResponse: other titles sharing a genre.
        s.route("GET", "mediaview/api/v1/sho-details/similar-details/{id}", r -> {
            JsonObject title = titleOf(st, r.param("id"));
            if (title == null) return Reply.notFound("Sho not found");
            List<JsonObject> items = new ArrayList<>();
            for (String slug : st.titleSlugs()) {
                JsonObject other = st.title(slug);
                if (other == title) continue;
                for (JsonElement g : Store.arr(other, "$genres")) {
                    if (Store.arr(title, "$genres").contains(g)) {
                        items.add(st.card(slug));
                        break;
                    }
                }
            }
            return Reply.ok(CoreEndpoints.page(items, r.qInt("page", 1), r.qInt("limit", 10)));
        });

        // GudShoServices.getShoPromoDetails / getSeriesPromoDetails (page) -> DetailsResponse: the
        // title's promos.
        BackendServer.Handler promos = r -> {
            JsonObject title = titleOf(st, r.param("id"));
            if (title == null) return Reply.notFound("Sho not found");
            List<JsonObject> items = new ArrayList<>();
            for (String slug : st.promoSlugs()) {
                if (!Store.str(title, "slug").equals(Store.str(st.promo(slug), "$title"))) continue;
                JsonObject card = st.promoCard(slug);
                if (r.user != null) card.addProperty("is_guds", st.likedPromos(r.user.id).contains(slug) ? 1 : 0);
                items.add(card);
            }
            return Reply.ok(CoreEndpoints.page(items, r.qInt("page", 1), r.qInt("limit", 10)));
        };
        s.route("GET", "mediaview/api/v1/sho-details/sho-promos/{id}", promos);
        s.route("GET", "mediaview/api/v1/sho-details/series-promos/{id}", promos);

        // GudShoServices.getAudioDetails (page, limit) -> DetailsResponse: the title's audio
        // tracks ($audio in the data file; none means an empty page).
        s.route("GET", "mediaview/api/v1/audio-tracks/{id}", r -> {
            JsonObject title = titleOf(st, r.param("id"));
            if (title == null) return Reply.notFound("Sho not found");
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement a : Store.arr(title, "$audio")) items.add(Store.publicCopy(a.getAsJsonObject()));
            return Reply.ok(CoreEndpoints.page(items, r.qInt("page", 1), r.qInt("limit", 10)));
        });

        // GudShoServices.getOverAllRating -> DetailsResponse: the title's ratings (sho_rating with
        // the sum and count), the caller's own (user_rating) and the star breakdown.
        s.route("GET", "mediaview/api/v1/ratings/overall/{id}", r -> {
            JsonObject title = titleOf(st, r.param("id"));
            if (title == null) return Reply.notFound("Sho not found");
            JsonObject res = new JsonObject();
            int sum = 0;
            int count = 0;
            int[] stars = new int[6];
            Integer mine = null;
            synchronized (st) {
                for (Map.Entry<String, Integer> e : st.ratings(Store.str(title, "_id")).entrySet()) {
                    sum += e.getValue();
                    count++;
                    stars[e.getValue()]++;
                    if (r.user != null && e.getKey().equals(r.user.id)) mine = e.getValue();
                }
            }
            res.add("sho_rating", rating(sum, count, 0, 0, 0));
            // A signed-in user who has not rated gets rating points 0 (the app reads 0 as "not rated").
            if (r.user != null) res.add("user_rating", rating(0, 0, mine == null ? 0 : mine, 0, 0));
            JsonArray percentage = new JsonArray();
            for (int star = 5; star >= 1; star--) {
                percentage.add(rating(0, stars[star], 0, star, count == 0 ? 0 : stars[star] * 100 / count));
            }
            res.add("rating_percentage", percentage);
            return Reply.ok(res);
        });

        // GudShoServices.watchLater (form master_details_id, studio_id) and deleteWatchLater ->
        // the user's watch-later list, which the detail pages show and the watch list reads.
        s.route("POST", "useractions/api/v1/watch-later", r -> {
            if (r.user == null) return Reply.unauthorized();
            JsonObject title = titleOf(st, r.field("master_details_id"));
            if (title == null) return Reply.notFound("Sho not found");
            synchronized (st) {
                st.watchLater(r.user.id).add(Store.str(title, "slug"));
            }
            return Reply.ok("Added to watch later", watchLaterState(st, r.user, title));
        });
        s.route("DELETE", "useractions/api/v1/watch-later/{id}", r -> {
            if (r.user == null) return Reply.unauthorized();
            JsonObject title = titleOf(st, r.param("id"));
            if (title == null) return Reply.notFound("Sho not found");
            synchronized (st) {
                st.watchLater(r.user.id).remove(Store.str(title, "slug"));
            }
            return Reply.ok("Removed from watch later", watchLaterState(st, r.user, title));
        });

        // GudShoServices.hitReleaseReqeustApi (form master_details_id, studio_id): the user asks
        // for a geo-blocked or unreleased title; the details then show is_release_requested.
        s.route("POST", "mediaview/api/v1/request-release", r -> {
            if (r.user == null) return Reply.unauthorized();
            JsonObject title = titleOf(st, r.field("master_details_id"));
            if (title == null) return Reply.notFound("Sho not found");
            synchronized (st) {
                st.releaseRequests(r.user.id).add(Store.str(title, "_id"));
            }
            JsonObject res = new JsonObject();
            res.addProperty("is_release_requested", 1);
            return Reply.ok("Release requested", res);
        });

        // GudShoServices.hitShareShoSeriesApiRequest (form master_details_id, sho_type, type) and
        // hitPaymentMonitorApiRequest (form master_details_id, sho_type): share and buy-tap counts.
        s.route("POST", "useractions/api/v1/shares", r -> count(st, st.shareCounts(), r, "shares"));
        s.route("POST", "useractions/api/v1/shares/shoseries/buyclicks", r -> count(st, st.buyClicks(), r, "count"));

        // GudShoServices.getImpressionUser (no body): one more impression of the signed-in user,
        // which the detail pages report as they open.
        Map<String, Integer> impressions = new java.util.HashMap<>();
        s.route("POST", "useractions/api/v1/impression/user", r -> {
            if (r.user == null) return Reply.unauthorized();
            JsonObject res = new JsonObject();
            synchronized (st) {
                res.addProperty("impressions", impressions.merge(r.user.id, 1, Integer::sum));
            }
            return Reply.ok(res);
        });

        // GudShoServices.feelersFriendsList -> DetailsResponse: the feelers other users left on the
        // title, each with who left it.
        s.route("GET", "useractions/api/v1/feelers/{masterId}/{videoId}", r -> {
            if (r.user == null) return Reply.unauthorized();
            JsonObject title = titleOf(st, r.param("masterId"));
            if (title == null) return Reply.notFound("Sho not found");
            List<JsonObject> items = new ArrayList<>();
            synchronized (st) {
                for (Store.User u : st.users()) {
                    if (u.id.equals(r.user.id)) continue;
                    for (JsonObject f : st.feelers(u.id)) {
                        if (!Store.str(title, "_id").equals(Store.str(f, "master_details_id"))) continue;
                        JsonObject item = f.deepCopy();
                        JsonObject who = new JsonObject();
                        who.addProperty("first_name", u.firstName);
                        who.addProperty("profile_picture", u.profilePicture);
                        item.add("user_details", who);
                        item.addProperty("name", u.firstName);
                        items.add(item);
                    }
                }
            }
            return Reply.ok(CoreEndpoints.page(items, 1, Math.max(1, items.size())));
        });

        // GudShoServices.updateGuestUser (form phone, country_code, email, uuid) -> UserResponse: a
        // guest leaves contact details before paying or rating. The phone must have 7 to 15
        // digits and the email one "@" with a dotted domain, as the app checks.
        s.route("POST", "users/api/v1/auth/guest-profile/update", r -> {
            if (r.user == null) return Reply.unauthorized();
            String phone = r.field("phone");
            String email = r.field("email");
            if (phone == null || !phone.matches("[0-9]{7,15}")) return Reply.error(422, "Enter a valid mobile number");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.error(422, "Enter a valid email address");
            synchronized (st) {
                for (Store.User u : st.users()) {
                    if (u != r.user && !u.guest && (email.equalsIgnoreCase(u.email) || phone.equals(u.phone))) {
                        return Reply.error(409, "This mobile number or email is already registered");
                    }
                }
                r.user.phone = phone;
                r.user.email = email;
                if (r.field("country_code") != null) r.user.countryCode = r.field("country_code");
                r.user.phoneVerified = 1;
                r.user.emailVerified = 1;
            }
            return Reply.ok("Profile updated", st.userJson(r.user, r.session));
        });

        // GudShoServices.getOfflineDownloadData -> DetailsResponse: the qualities a downloadable
        // movie offers (response.offline_download; empty when it cannot be downloaded).
        s.route("GET", "mediaview/api/v1/download/offlineVideos/{id}/{shoType}", r -> {
            if (r.user == null) return Reply.unauthorized();
            JsonObject title = titleOf(st, r.param("id"));
            if (title == null) return Reply.notFound("Sho not found");
            JsonObject res = new JsonObject();
            res.add("offline_download", downloadable(title) ? qualities(Store.str(title, "hls_url")) : new JsonArray());
            return Reply.ok(res);
        });

        // GudShoServices.getOfflineDownloadableLink (domain_type, resolution, perset_id) ->
        // DetailsResponse: the media URL of a movie or an episode as response.signedKey, encrypted
        // for this user. 403 when the download is not allowed (see downloadRefusal).
        s.route("GET", "mediaview/api/v1/download/{id}/{shoType}", r -> {
            String id = r.param("id");
            JsonObject episode = episodeOf(st, id);
            JsonObject title = episode != null ? st.title(st.titleOfEpisode(Store.str(episode, "slug"))) : titleOf(st, id);
            if (title == null) return Reply.notFound("Media not found");
            JsonObject item = episode != null ? episode : title;
            Reply refused = downloadRefusal(st, r, title, item, r.qInt("resolution", 3));
            if (refused != null) return refused;
            JsonObject res = new JsonObject();
            res.addProperty("signedKey", signedUrl(Store.str(item, "hls_url"), Store.str(item, "slug"), r.user.id));
            res.add("offline_download", qualities(Store.str(item, "hls_url")));
            return Reply.ok(res);
        });

        // GudShoServices.getOfflineDownloadSeriesData (domain_type, resolution) -> DetailsResponse:
        // the season's episodes the user may download, each with its qualities and signedKey.
        s.route("GET", "mediaview/api/v1/download/series/{id}/{seasonId}", r -> {
            JsonObject title = titleOf(st, r.param("id"));
            if (title == null) return Reply.notFound("Series not found");
            JsonObject season = null;
            for (JsonObject se : seasons(title)) {
                if (r.param("seasonId").equals(Store.str(se, "_id")) || r.param("seasonId").equals(Store.str(title, "_id"))) season = se;
            }
            if (season == null) return Reply.notFound("Season not found");
            int resolution = r.qInt("resolution", 3);
            Reply refused = downloadRefusal(st, r, title, title, resolution);
            if (refused != null) return refused;
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : Store.arr(season, "$episodes")) {
                JsonObject ep = st.episode(Store.str(e.getAsJsonObject(), "slug"));
                if (!PlayerEndpoints.allowed(st, r.user, title, ep)) continue;
                JsonObject episode = new JsonObject();
                episode.addProperty("_id", Store.str(ep, "_id"));
                episode.addProperty("slug", Store.str(ep, "slug"));
                episode.addProperty("title", Store.str(ep, "title"));
                episode.add("season_id", seasonRef(title, season));
                episode.add("offline_download", qualities(Store.str(ep, "hls_url")));
                JsonObject item = new JsonObject();
                item.add("episode", episode);
                item.addProperty("signedKey", signedUrl(Store.str(ep, "hls_url"), Store.str(ep, "slug"), r.user.id));
                items.add(item);
            }
            return Reply.ok(CoreEndpoints.page(items, 1, Math.max(1, items.size())));
        });

        // GudShoServices.updateDownloadProgress (JSON media_id, status) and deleteDownloadProgress
        // (JSON media_id): a download held on the device counts against the plan until removed.
        s.route("PUT", "mediaview/api/v1/download/download_complete", r -> {
            if (r.user == null) return Reply.unauthorized();
            String mediaId = r.field("media_id");
            if (mediaId == null || mediaId.isEmpty()) return Reply.error(422, "media_id is required");
            synchronized (st) {
                st.downloads(r.user.id).add(mediaId);
            }
            JsonObject res = new JsonObject();
            res.addProperty("count", st.downloads(r.user.id).size());
            return Reply.ok("Download recorded", res);
        });
        s.route("DELETE", "mediaview/api/v1/download/delete-download-restrict-screen", r -> {
            if (r.user == null) return Reply.unauthorized();
            synchronized (st) {
                st.downloads(r.user.id).remove(r.field("media_id"));
            }
            JsonObject res = new JsonObject();
            res.addProperty("count", st.downloads(r.user.id).size());
            return Reply.ok("Download removed", res);
        });
    }

    /**
     * The title as the detail pages read it. is_allowed follows the players' access rule;
     * is_geo_restricted compares the caller's country with the title's geo_area; scheduled is a
     * release time still ahead; status 4 marks a special screening (invite only); audio_count
     * counts the title's audio tracks (the pages' Audios tab).
     */
    static JsonObject details(Store st, Request r, JsonObject title) {
        String slug = Store.str(title, "slug");
        JsonObject o = st.card(slug);
        int monetization = title.get("monetization").getAsInt();
        boolean scheduled = title.has("scheduled_at") && Instant.parse(Store.str(title, "scheduled_at")).isAfter(Instant.now());
        boolean allowed = r.user != null && !scheduled && PlayerEndpoints.allowed(st, r.user, title, title);
        if (r.user == null && !scheduled) allowed = monetization == 2 || monetization == 5;
        o.addProperty("is_allowed", allowed ? 1 : 0);
        if (!allowed) o.remove("hls_url");
        o.addProperty("scheduled", scheduled);
        o.addProperty("is_geo_restricted", geoRestricted(st, r, title));
        o.addProperty("is_proxy", false);
        o.addProperty("is_subscription", monetization == 8 || monetization == 9);
        o.addProperty("is_user_subscribed", r.user != null && st.activeSubscription(r.user.id) != null);
        o.addProperty("is_downloadable", downloadable(title));
        o.addProperty("is_watch_later", r.user != null && st.watchLater(r.user.id).contains(slug) ? 1 : 0);
        o.addProperty("is_release_requested", r.user != null && st.releaseRequests(r.user.id).contains(Store.str(title, "_id")) ? 1 : 0);
        o.addProperty("payment_type", 1);
        o.addProperty("promos_count", promoCount(st, slug));
        o.addProperty("audio_count", Store.arr(title, "$audio").size());
        if (!o.has("prices")) o.add("prices", new JsonArray());
        if (!o.has("tags")) o.add("tags", new JsonArray());
        if (st.specialScreening().contains(slug)) {
            o.addProperty("status", 4.0);
            o.addProperty("invite_msg", st.configString("invite_msg", ""));
        } else {
            o.addProperty("status", 1.0);
        }
        JsonArray media = new JsonArray();
        for (JsonObject season : seasons(title)) {
            if (title.get("sho_type").getAsInt() == 1) break;
            JsonObject m = seasonRef(title, season);
            JsonArray eps = new JsonArray();
            for (JsonElement e : Store.arr(season, "$episodes")) {
                JsonObject ep = new JsonObject();
                ep.addProperty("_id", Store.str(e.getAsJsonObject(), "_id"));
                ep.addProperty("slug", Store.str(e.getAsJsonObject(), "slug"));
                eps.add(ep);
            }
            m.add("episodes", eps);
            m.addProperty("video_duration", "0");
            media.add(m);
        }
        // A movie's one media entry is its video: the id and slug its player plays.
        if (title.get("sho_type").getAsInt() == 1) {
            JsonObject m = new JsonObject();
            for (String k : new String[]{"_id", "slug", "title", "video_duration"}) {
                if (title.has(k)) m.add(k, title.get(k).deepCopy());
            }
            media.add(m);
        }
        o.add("media", media);
        return o;
    }

    /** One episode of a season as the episode lists read it, locked unless the caller may play it. */
    private static JsonObject episode(Store st, Request r, JsonObject title, JsonObject season, String slug) {
        JsonObject ep = st.episode(slug);
        JsonObject o = st.episodeCard(slug);
        o.addProperty("pid", Store.str(ep, "_id"));
        o.add("season_id", seasonRef(title, season));
        o.addProperty("season_index", season.get("season_index").getAsInt());
        boolean allowed = r.user != null && PlayerEndpoints.allowed(st, r.user, title, ep);
        if (r.user == null) {
            int monetization = (ep.has("monetization") ? ep : title).get("monetization").getAsInt();
            allowed = monetization == 2 || monetization == 5 || (monetization == 3 && !(ep.has("is_locked") && ep.get("is_locked").getAsBoolean()));
        }
        o.addProperty("is_locked", !allowed);
        o.addProperty("is_allow", allowed);
        if (!allowed) o.remove("hls_url");
        String watched = "0";
        if (r.user != null) {
            for (Store.HistoryEntry e : st.history(r.user.id)) {
                if (slug.equals(e.episodeSlug)) watched = String.valueOf((long) e.watchedSeconds);
            }
        }
        o.addProperty("watched_duration", watched);
        if (ep.has("monetization") && ep.get("monetization").getAsInt() == 1 && title.has("prices")) {
            o.add("prices", title.get("prices").deepCopy());
        }
        return o;
    }

    /**
     * Why a download is refused (403, which the app shows as its download restriction sheet), or
     * null: it needs a signed-in user (a guest gets 403), a downloadable title the user may play, an
     * active plan that allows downloads at the asked quality (its video_quality: 1 low, 2 up to
     * medium, 3 or more all), and fewer held downloads than the plan's download_restriction.
     */
    private static Reply downloadRefusal(Store st, Request r, JsonObject title, JsonObject item, int resolution) {
        if (r.user == null) return Reply.unauthorized();
        if (r.user.guest) return Reply.error(403, "Login to download");
        if (!downloadable(title) || !PlayerEndpoints.allowed(st, r.user, title, item)) {
            return Reply.error(403, "This video cannot be downloaded");
        }
        Store.ActiveSubscription sub = st.activeSubscription(r.user.id);
        JsonObject plan = sub == null ? null : st.plan(sub.planId);
        int limit = plan != null && plan.has("download_restriction") ? plan.get("download_restriction").getAsInt() : 0;
        if (limit <= 0) return Reply.error(403, "Your plan does not include downloads");
        int quality = plan.has("video_quality") ? plan.get("video_quality").getAsInt() : 1;
        int needed = 1;
        for (String[] q : QUALITIES) if (q[0].equals(String.valueOf(resolution))) needed = Integer.parseInt(q[3]);
        if (quality < needed) return Reply.error(403, "Your plan does not include this quality");
        synchronized (st) {
            Set<String> held = st.downloads(r.user.id);
            if (!held.contains(Store.str(item, "_id")) && held.size() >= limit) {
                return Reply.error(403, "Download limit of your plan reached");
            }
        }
        return null;
    }

    /** The offered qualities of a media URL: same playlist, decreasing size and bitrate. */
    static JsonArray qualities(String url) {
        JsonArray out = new JsonArray();
        int rank = 3;
        for (String[] q : QUALITIES) {
            JsonObject o = new JsonObject();
            o.addProperty("_id", "q" + q[0]);
            o.addProperty("type", Integer.parseInt(q[0]));
            o.addProperty("name", q[1]);
            o.addProperty("resolution", q[2]);
            o.addProperty("video_url", url);
            o.addProperty("size", 64L * 1024 * rank);
            o.addProperty("bitrate", 400_000L * rank);
            out.add(o);
            rank--;
        }
        return out;
    }

    /**
     * The URL encrypted with the pass phrase the app decrypts it with ("gudsho_" + slug + "_gskey_"
     * + user id): OpenSSL's salted AES-256-CBC with an MD5 key derivation, in Base64.
     */
    static String signedUrl(String url, String slug, String userId) {
        try {
            byte[] salt = new byte[8];
            new SecureRandom().nextBytes(salt);
            byte[] pass = ("gudsho_" + slug + "_gskey_" + userId).getBytes(StandardCharsets.UTF_8);
            byte[] keyIv = new byte[48];
            byte[] block = new byte[0];
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            for (int done = 0; done < keyIv.length; done += block.length) {
                md5.update(block);
                md5.update(pass);
                block = md5.digest(salt);
                System.arraycopy(block, 0, keyIv, done, Math.min(block.length, keyIv.length - done));
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyIv, 0, 32, "AES"), new IvParameterSpec(keyIv, 32, 16));
            byte[] cipherText = cipher.doFinal(url.getBytes(StandardCharsets.UTF_8));
            ByteBuffer b = ByteBuffer.allocate(16 + cipherText.length);
            b.put("Salted__".getBytes(StandardCharsets.US_ASCII)).put(salt).put(cipherText);
            return Base64.getEncoder().encodeToString(b.array());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean downloadable(JsonObject title) {
        return title.has("is_downloadable") && title.get("is_downloadable").getAsBoolean();
    }

    /** A title with a geo_area is shown only in those countries (by the caller's address). */
    private static boolean geoRestricted(Store st, Request r, JsonObject title) {
        JsonArray area = Store.arr(title, "geo_area");
        if (area.isEmpty()) return false;
        String country = Store.str(st.location(r.remoteAddress), "countryCode");
        for (JsonElement c : area) if (c.getAsString().equalsIgnoreCase(country)) return false;
        return true;
    }

    /**
     * A signed-in user with a known birth date younger than the title's age limit (age_limit holds
     * the app's codes: 1 is 13+, 2 is 18+, 3 is 7+, any other all ages).
     */
    private static boolean ageRestricted(Store.User user, JsonObject title) {
        if (user == null || user.dob == null || user.dob.isEmpty() || !title.has("age_limit")) return false;
        try {
            int age = Period.between(LocalDate.parse(user.dob.substring(0, 10)), LocalDate.now()).getYears();
            int[] years = {0, 13, 18, 7};
            int code = title.get("age_limit").getAsInt();
            return age < (code > 0 && code < years.length ? years[code] : 0);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The seasons of a title; a micro series' episodes form one season with the title's id. */
    private static List<JsonObject> seasons(JsonObject title) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement se : Store.arr(title, "$seasons")) out.add(se.getAsJsonObject());
        if (out.isEmpty() && !Store.arr(title, "$episodes").isEmpty()) {
            JsonObject season = new JsonObject();
            season.addProperty("_id", Store.str(title, "_id"));
            season.addProperty("title", Store.str(title, "title"));
            season.addProperty("season_index", 1);
            season.add("$episodes", Store.arr(title, "$episodes"));
            out.add(season);
        }
        return out;
    }

    private static JsonObject seasonOf(JsonObject title, String episodeSlug) {
        for (JsonObject season : seasons(title)) {
            for (JsonElement e : Store.arr(season, "$episodes")) {
                if (episodeSlug.equals(Store.str(e.getAsJsonObject(), "slug"))) return season;
            }
        }
        return null;
    }

    /** A season in the SeasonId shape (_id, title, slug). */
    private static JsonObject seasonRef(JsonObject title, JsonObject season) {
        JsonObject o = new JsonObject();
        if (season == null) return o;
        o.addProperty("_id", Store.str(season, "_id"));
        o.addProperty("title", Store.str(season, "title"));
        o.addProperty("slug", Store.str(title, "slug") + "-season-" + season.get("season_index").getAsInt());
        return o;
    }

    /** A title by id or slug. */
    private static JsonObject titleOf(Store st, String idOrSlug) {
        if (idOrSlug == null) return null;
        JsonObject t = st.titleById(idOrSlug);
        return t != null ? t : st.title(idOrSlug);
    }

    /** An episode by id or slug. */
    private static JsonObject episodeOf(Store st, String idOrSlug) {
        if (st.episode(idOrSlug) != null) return st.episode(idOrSlug);
        for (String slug : st.titleSlugs()) {
            for (JsonObject e : st.episodesOf(slug)) {
                if (idOrSlug.equals(Store.str(e, "_id"))) return st.episode(Store.str(e, "slug"));
            }
        }
        return null;
    }

    private static int promoCount(Store st, String titleSlug) {
        int n = 0;
        for (String slug : st.promoSlugs()) if (titleSlug.equals(Store.str(st.promo(slug), "$title"))) n++;
        return n;
    }

    private static JsonObject watchLaterState(Store st, Store.User user, JsonObject title) {
        JsonObject res = new JsonObject();
        res.addProperty("master_details_id", Store.str(title, "_id"));
        res.addProperty("is_watch_later", st.watchLater(user.id).contains(Store.str(title, "slug")) ? 1 : 0);
        res.addProperty("total", st.watchLater(user.id).size());
        return res;
    }

    private static JsonObject rating(int sum, int count, int points, int star, int percentage) {
        JsonObject o = new JsonObject();
        o.addProperty("sum_rating", count == 0 ? 0.0 : (double) sum / count);
        o.addProperty("count", count);
        o.addProperty("rating_points", points);
        o.addProperty("rating", star);
        o.addProperty("percentage", percentage);
        return o;
    }

    private static Reply count(Store st, Map<String, Integer> counts, Request r, String key) {
        JsonObject title = titleOf(st, r.field("master_details_id"));
        if (title == null) return Reply.notFound("Sho not found");
        int n;
        synchronized (st) {
            n = counts.merge(Store.str(title, "_id"), 1, Integer::sum);
        }
        JsonObject res = new JsonObject();
        res.addProperty(key, n);
        return Reply.ok(res);
    }
}
