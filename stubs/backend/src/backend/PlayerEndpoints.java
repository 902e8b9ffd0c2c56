// Part of the backend stand-in for the app's REST server (not the real server): what the players
// ask for. The watch answers (movie, series episode, promo, audio) with their access decided from
// the user's plan, paid orders and unlocked episodes; the screens a user is watching on (a plan's
// screen limit answers 403); play counts, watch history, likes and feelers; and the media files
// themselves, made here: an HLS playlist of a few short segments of silent MP3 audio. Audio
// tracks are the "$audio" entries of the titles, ad markers their "$ads".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PlayerEndpoints {

    /** Segments per playlist and seconds per segment of the generated media. */
    static final int SEGMENTS = 3;
    static final int SEGMENT_SECONDS = 2;

    private PlayerEndpoints() {
    }

    static void register(BackendServer s, Store st) {

        // Media under media/: any *.m3u8 is a media playlist of SEGMENTS segments (seg0.mp3 ..)
        // beside it; any segN.mp3 or *.mp3 is silent audio of SEGMENT_SECONDS seconds.
        s.route("GET", "media/{rest*}", r -> {
            String rest = r.param("rest");
            if (rest.endsWith(".m3u8")) {
                return Reply.bytes(200, "application/vnd.apple.mpegurl", playlist().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            if (rest.endsWith(".mp3")) return Reply.bytes(200, "audio/mpeg", silentMp3(SEGMENT_SECONDS));
            return null;
        });

        // GudShoServices.getWatchShoDetails -> PlayerDetails and getAdmobData -> DetailsResponse:
        // the movie (by its slug) as the one played item, its access decided for the user.
        s.route("GET", "mediaview/api/v1/watch/sho/sho-data/{slug}", r -> {
            if (r.user == null) return Reply.unauthorized();
            String slug = r.param("slug");
            JsonObject title = st.title(slug);
            if (title == null) return Reply.notFound("Sho not found");
            return watch(st, r, slug, null);
        });

        // GudShoServices.getWatchSeriesDetails -> PlayerDetails: an episode by its slug (a series
        // slug plays its first episode), with its season and the next episode.
        s.route("GET", "mediaview/api/v1/watch/series/series-data/{slug}", r -> {
            if (r.user == null) return Reply.unauthorized();
            String slug = r.param("slug");
            String titleSlug = st.titleOfEpisode(slug);
            if (titleSlug == null && st.title(slug) != null) {
                List<JsonObject> eps = st.episodesOf(slug);
                if (!eps.isEmpty()) {
                    titleSlug = slug;
                    slug = Store.str(eps.get(0), "slug");
                }
            }
            if (titleSlug == null) return Reply.notFound("Episode not found");
            return watch(st, r, titleSlug, slug);
        });

        // GudShoServices.getWatchShoPromosDetails / getWatchSeriesPromosDetails /
        // getWatchMicroSeriesPromosDetails -> PlayerPromosDetails: the promo as response.data.
        BackendServer.Handler promo = r -> {
            JsonObject card = st.promoCard(r.param("slug"));
            if (card == null) return Reply.notFound("Promo not found");
            String url = Store.str(card, "video_url");
            card.addProperty("is_transcoded", true);
            card.addProperty("hls_playlist_url", url);
            card.addProperty("is_allow", true);
            if (r.user != null) card.addProperty("is_guds", st.likedPromos(r.user.id).contains(r.param("slug")) ? 1 : 0);
            JsonObject res = new JsonObject();
            res.add("data", card);
            return Reply.ok(res);
        };
        s.route("GET", "mediaview/api/v1/watch/sho-promos/promo/{slug}", promo);
        s.route("GET", "mediaview/api/v1/watch/series-promos/promo/{slug}", promo);

        // GudShoServices.getDeleteScreenDetails (DELETE with a JSON body) -> PlayerPromosDetails:
        // the device stops counting as a screen the user is watching on.
        s.route("DELETE", "mediaview/api/v1/watch/delete-screen", r -> {
            if (r.user == null) return Reply.unauthorized();
            String device = r.json != null && r.json.has("uuid") ? r.json.get("uuid").getAsString() : r.deviceId();
            synchronized (st) {
                st.screens(r.user.id).remove(device);
                if (r.deviceId() != null) st.screens(r.user.id).remove(r.deviceId());
            }
            JsonObject res = new JsonObject();
            res.add("data", null);
            return Reply.ok("Screen removed", res);
        });

        // GudShoServices.hitVideoPlayCount (form master_details_id, sho_type, media_id) ->
        // PlayerDetails: one more view of the title.
        s.route("POST", "mediaview/api/v1/watch/shoseries/playcount", r -> {
            JsonObject title = titleOf(st, r.field("master_details_id"), r.field("media_id"));
            if (title == null) return Reply.notFound("Sho not found");
            st.addView(Store.str(title, "slug"));
            JsonObject res = new JsonObject();
            res.add("data", new JsonArray());
            return Reply.ok("View counted", res);
        });

        // GudShoServices.createWatchHistory / castWatchHistory / createWatchHistoryMicroPlayer
        // (form media_id, watched_duration in seconds[, play_time]) -> WatchListResponse: how far
        // the user got in the movie or episode, which continue-watching and resume then read.
        s.route("POST", "useractions/api/v1/watch-history", r -> {
            if (r.user == null) return Reply.unauthorized();
            String mediaId = r.field("media_id");
            String watched = r.field("watched_duration");
            if (mediaId == null || watched == null) return Reply.error(422, "media_id and watched_duration are required");
            JsonObject episode = episodeById(st, mediaId);
            JsonObject title = episode != null ? st.title(st.titleOfEpisode(Store.str(episode, "slug"))) : titleOf(st, mediaId, null);
            if (title == null) return Reply.notFound("Media not found");
            JsonObject item = episode != null ? episode : title;
            double duration = item.has("video_duration") ? Double.parseDouble(item.get("video_duration").getAsString()) : 0;
            st.recordWatch(r.user.id, Store.str(title, "slug"), episode != null ? Store.str(episode, "slug") : null,
                    Double.parseDouble(watched), duration);
            return Reply.ok("Watch history updated", new JsonObject());
        });

        // GudShoServices.createPromoWatchHistory / createMicroPromoWatchHistory / afterWatchPromo
        // (JSON media_id = promo id, watched_duration) -> WatchListResponse / PlayerDetails.
        BackendServer.Handler promoHistory = r -> {
            if (r.user == null) return Reply.unauthorized();
            String mediaId = r.json != null && r.json.has("media_id") ? r.json.get("media_id").getAsString() : null;
            String promoSlug = promoSlugById(st, mediaId);
            if (promoSlug == null) return Reply.notFound("Promo not found");
            double watched = r.json.has("watched_duration") ? r.json.get("watched_duration").getAsDouble() : 0;
            synchronized (st) {
                st.promoHistory(r.user.id).put(promoSlug, watched);
            }
            JsonObject res = new JsonObject();
            res.add("data", new JsonArray());
            return Reply.ok("Watch history updated", res);
        };
        s.route("POST", "useractions/api/v1/watch-history/promos", promoHistory);
        s.route("POST", "useractions/api/v1/watch-history/promos/", promoHistory);

        // GudShoServices.likeUnLikeSeries (form episode_id, master_details_id, media_id, sho_type)
        // -> DetailsResponse: toggles the user's like of the episode (or title).
        s.route("POST", "useractions/api/v1/favourite/create_like", r -> {
            if (r.user == null) return Reply.unauthorized();
            String id = r.field("episode_id") != null ? r.field("episode_id") : r.field("media_id");
            if (id == null || (episodeById(st, id) == null && titleOf(st, id, null) == null)) return Reply.notFound("Media not found");
            boolean liked;
            synchronized (st) {
                java.util.Set<String> likes = st.likedEpisodes(r.user.id);
                liked = likes.add(id) || !likes.remove(id);
            }
            JsonObject res = new JsonObject();
            res.addProperty("is_user_liked", liked);
            res.addProperty("user_liked_count", likeCount(st, id));
            return Reply.ok(liked ? "Liked" : "Like removed", res);
        });

        // GudShoServices.likeUnLikePromos (form promo_id, sho_type) and unLikePromo (DELETE by
        // promo id) -> DetailsResponse: the user's "gud" of a promo.
        s.route("POST", "useractions/api/v1/gud-promos", r -> {
            if (r.user == null) return Reply.unauthorized();
            String slug = promoSlugById(st, r.field("promo_id"));
            if (slug == null) return Reply.notFound("Promo not found");
            synchronized (st) {
                st.likedPromos(r.user.id).add(slug);
            }
            return Reply.ok("Promo liked", promoLikes(st, slug, r.user));
        });
        s.route("DELETE", "useractions/api/v1/gud-promos/{id}", r -> {
            if (r.user == null) return Reply.unauthorized();
            String slug = promoSlugById(st, r.param("id"));
            if (slug == null) return Reply.notFound("Promo not found");
            synchronized (st) {
                st.likedPromos(r.user.id).remove(slug);
            }
            return Reply.ok("Promo unliked", promoLikes(st, slug, r.user));
        });

        // GudShoServices.getAudioPlayback / hitAudioPlayCount -> PlayerDetails: the audio track (a
        // title's "$audio" entry, by id) with is_guds 1 when it is among the user's favourites.
        s.route("GET", "mediaview/api/v1/watch/audio/{id}", r -> {
            if (r.user == null) return Reply.unauthorized();
            JsonObject audio = audioById(st, r.param("id"));
            if (audio == null) return Reply.notFound("Audio not found");
            JsonObject item = Store.publicCopy(audio);
            item.addProperty("is_guds", st.favouriteAudios(r.user.id).contains(r.param("id")) ? 1 : 0);
            JsonObject res = new JsonObject();
            JsonArray data = new JsonArray();
            data.add(item);
            res.add("data", data);
            return Reply.ok(res);
        });

        // GudShoServices.hitAudioFavouriteApiRequest (form audio_id) -> DetailsResponse: toggles
        // the track in the user's favourites.
        s.route("POST", "useractions/api/v1/favourite-audios", r -> {
            if (r.user == null) return Reply.unauthorized();
            String id = r.field("audio_id");
            if (id == null || audioById(st, id) == null) return Reply.notFound("Audio not found");
            boolean added;
            synchronized (st) {
                java.util.Set<String> favourites = st.favouriteAudios(r.user.id);
                added = favourites.add(id) || !favourites.remove(id);
            }
            return Reply.ok(added ? "Added to your Favourite list" : "Removed from your Favourite list", new JsonObject());
        });

        // GudShoServices.getFeelersDetails (JSON master_details_id, feel_type, seconds, sho_type,
        // _id, is_notify) -> PlayerDetails: the user's reaction at a moment of the video.
        s.route("POST", "useractions/api/v1/feelers", r -> {
            if (r.user == null) return Reply.unauthorized();
            if (r.json == null || !r.json.has("feel_type") || !r.json.has("master_details_id")) {
                return Reply.error(422, "master_details_id and feel_type are required");
            }
            JsonObject feeler = r.json.deepCopy();
            feeler.addProperty("user_id", r.user.id);
            synchronized (st) {
                st.feelers(r.user.id).add(feeler);
            }
            JsonObject res = new JsonObject();
            JsonArray data = new JsonArray();
            data.add(feeler);
            res.add("data", data);
            return Reply.ok("Feeler added", res);
        });
    }

    /**
     * The played item of a movie (episodeSlug null) or an episode, with its access for the user.
     * A device beyond the user's screen limit gets 403 listing the screens in use.
     */
    private static Reply watch(Store st, Request r, String titleSlug, String episodeSlug) {
        JsonObject title = st.title(titleSlug);
        JsonObject item = episodeSlug != null ? st.episode(episodeSlug) : title;
        String mediaId = Store.str(item, "_id");
        String device = r.deviceId() != null ? r.deviceId() : r.session.deviceId;
        List<JsonObject> others = new ArrayList<>();
        synchronized (st) {
            Map<String, JsonObject> screens = st.screens(r.user.id);
            for (Map.Entry<String, JsonObject> e : screens.entrySet()) {
                if (!e.getKey().equals(device)) others.add(e.getValue().deepCopy());
            }
            if (others.size() >= screenLimit(st, r.user)) {
                JsonObject res = new JsonObject();
                JsonArray data = new JsonArray();
                for (JsonObject o : others) data.add(o);
                res.add("data", data);
                JsonObject body = Reply.envelope(true, "Screen limit reached", "error", 403);
                body.add("response", res);
                return Reply.json(403, body);
            }
            JsonObject screen = new JsonObject();
            screen.addProperty("deviceType", r.deviceType() != null ? r.deviceType() : "android");
            screen.addProperty("mediaName", Store.str(item, "title"));
            screen.addProperty("mediaId", mediaId);
            screen.addProperty("uuid", device);
            screens.put(device, screen);
        }
        boolean allowed = allowed(st, r.user, title, item);
        JsonObject played = Store.publicCopy(item);
        String url = Store.str(item, "hls_url");
        played.addProperty("is_transcoded", true);
        played.addProperty("hls_playlist_url", url);
        played.addProperty("video_url", url);
        played.addProperty("is_allow", allowed);
        played.addProperty("is_locked", !allowed);
        played.addProperty("is_geo_restricted", false);
        played.addProperty("is_rating", false);
        played.addProperty("is_guds", st.likedEpisodes(r.user.id).contains(mediaId) ? 1 : 0);
        played.addProperty("watched_duration", watchedSeconds(st, r.user, titleSlug, episodeSlug));
        JsonObject master = st.masterRef(titleSlug);
        master.addProperty("studio_id", Store.str(title, "$studio"));
        master.addProperty("is_release_requested", 0);
        master.addProperty("mobile_ad_url", "");
        // The rewarded-ad markers of the title: the second of the video each ad is due at and its ad unit.
        master.add("ads", Store.arr(title, "$ads").deepCopy());
        played.add("master_details_id", master);
        if (episodeSlug != null) {
            List<JsonObject> eps = st.episodesOf(titleSlug);
            for (int i = 0; i < eps.size(); i++) {
                if (!episodeSlug.equals(Store.str(eps.get(i), "slug"))) continue;
                played.addProperty("season_id", seasonId(title, episodeSlug));
                // SeriesPlayerBaseView's title line reads the season's title as "season".
                JsonObject season = season(title, episodeSlug);
                if (season != null) played.addProperty("season", Store.str(season, "title"));
                if (i + 1 < eps.size()) {
                    JsonObject next = eps.get(i + 1);
                    JsonObject n = new JsonObject();
                    for (String k : new String[]{"_id", "slug", "title", "thumbnail_image", "new_thumbnail_images"}) {
                        if (next.has(k)) n.add(k, next.get(k).deepCopy());
                    }
                    n.addProperty("season_id", seasonId(title, Store.str(next, "slug")));
                    n.addProperty("master_details_id", Store.str(title, "_id"));
                    n.addProperty("video_url", Store.str(st.episode(Store.str(next, "slug")), "hls_url"));
                    played.add("nextEpisode", n);
                }
            }
        }
        JsonObject res = new JsonObject();
        JsonArray data = new JsonArray();
        data.add(played);
        res.add("data", data);
        return Reply.ok(res);
    }

    /**
     * Access to a movie or episode: free (5) and ad-supported (2) items play; pay-per-view (1)
     * needs a paid order for the item or its title; subscription items (8, 9) an active plan;
     * coin-locked micro-drama episodes (3) a plan or a coin unlock; anything else (coming soon,
     * not offered) does not play.
     */
    static boolean allowed(Store st, Store.User u, JsonObject title, JsonObject item) {
        int monetization = (item.has("monetization") ? item : title).get("monetization").getAsInt();
        String itemId = Store.str(item, "_id");
        switch (monetization) {
            case 2:
            case 5:
                return true;
            case 1:
                for (Store.Order o : st.orders(u.id)) {
                    if ("paid".equals(o.status) && (itemId.equals(o.itemId) || Store.str(title, "_id").equals(o.itemId)
                            || Store.str(title, "slug").equals(o.itemId))) return true;
                }
                return false;
            case 8:
            case 9:
                return st.activeSubscription(u.id) != null;
            case 3:
                boolean locked = item.has("is_locked") && item.get("is_locked").getAsBoolean();
                return !locked || st.activeSubscription(u.id) != null || st.unlockedEpisodes(u.id).contains(itemId);
            default:
                return false;
        }
    }

    /** Screens a user may watch on at once: the plan's screen_restriction, else config screen_limit. */
    private static int screenLimit(Store st, Store.User u) {
        Store.ActiveSubscription sub = st.activeSubscription(u.id);
        JsonObject plan = sub == null ? null : st.plan(sub.planId);
        if (plan != null && plan.has("screen_restriction")) return plan.get("screen_restriction").getAsInt();
        return (int) st.configLong("screen_limit", 1);
    }

    private static String watchedSeconds(Store st, Store.User u, String titleSlug, String episodeSlug) {
        for (Store.HistoryEntry e : st.history(u.id)) {
            if (!e.titleSlug.equals(titleSlug)) continue;
            if (episodeSlug != null && !episodeSlug.equals(e.episodeSlug)) continue;
            return String.valueOf((long) e.watchedSeconds);
        }
        return "0";
    }

    private static String seasonId(JsonObject title, String episodeSlug) {
        JsonObject season = season(title, episodeSlug);
        return season != null ? Store.str(season, "_id") : Store.str(title, "_id");
    }

    /** The season of the title that holds the episode, or null. */
    private static JsonObject season(JsonObject title, String episodeSlug) {
        for (JsonElement se : Store.arr(title, "$seasons")) {
            for (JsonElement ee : Store.arr(se.getAsJsonObject(), "$episodes")) {
                if (episodeSlug.equals(Store.str(ee.getAsJsonObject(), "slug"))) return se.getAsJsonObject();
            }
        }
        return null;
    }

    /** A title by its id or slug (either argument may be null). */
    private static JsonObject titleOf(Store st, String idOrSlug, String other) {
        for (String k : new String[]{idOrSlug, other}) {
            if (k == null) continue;
            JsonObject t = st.titleById(k);
            if (t == null) t = st.title(k);
            if (t != null) return t;
        }
        return null;
    }

    private static JsonObject episodeById(Store st, String id) {
        if (id == null) return null;
        for (String slug : st.titleSlugs()) {
            for (JsonObject e : st.episodesOf(slug)) {
                if (id.equals(Store.str(e, "_id")) || id.equals(Store.str(e, "slug"))) return st.episode(Store.str(e, "slug"));
            }
        }
        return null;
    }

    private static JsonObject audioById(Store st, String id) {
        if (id == null) return null;
        for (String slug : st.titleSlugs()) {
            for (JsonElement a : Store.arr(st.title(slug), "$audio")) {
                if (id.equals(Store.str(a.getAsJsonObject(), "_id"))) return a.getAsJsonObject();
            }
        }
        return null;
    }

    private static String promoSlugById(Store st, String id) {
        if (id == null) return null;
        for (String slug : st.promoSlugs()) {
            if (id.equals(slug) || id.equals(Store.str(st.promo(slug), "_id"))) return slug;
        }
        return null;
    }

    private static int likeCount(Store st, String id) {
        int n = 0;
        synchronized (st) {
            for (Store.User u : st.users()) if (st.likedEpisodes(u.id).contains(id)) n++;
        }
        return n;
    }

    private static JsonObject promoLikes(Store st, String slug, Store.User user) {
        JsonObject promo = st.promo(slug);
        int count = promo.has("guds_count") ? promo.get("guds_count").getAsInt() : 0;
        synchronized (st) {
            for (Store.User u : st.users()) if (st.likedPromos(u.id).contains(slug)) count++;
        }
        JsonObject res = new JsonObject();
        res.addProperty("guds_count", count);
        res.addProperty("is_guds", st.likedPromos(user.id).contains(slug) ? 1 : 0);
        return res;
    }

    /** The HLS media playlist every *.m3u8 answers: SEGMENTS segments beside it. */
    static String playlist() {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-PLAYLIST-TYPE:VOD\n")
                .append("#EXT-X-TARGETDURATION:").append(SEGMENT_SECONDS).append('\n')
                .append("#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i < SEGMENTS; i++) {
            b.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\nseg").append(i).append(".mp3\n");
        }
        return b.append("#EXT-X-ENDLIST\n").toString();
    }

    /**
     * Silent MPEG-1 Layer III audio: 128 kbit/s, 44.1 kHz, mono frames of 417 bytes whose side
     * information is all zero (no coded samples, so every frame decodes to silence).
     */
    static byte[] silentMp3(double seconds) {
        int frameLength = 144 * 128000 / 44100;
        int frames = (int) Math.ceil(seconds * 44100 / 1152);
        byte[] out = new byte[frames * frameLength];
        for (int i = 0; i < frames; i++) {
            int at = i * frameLength;
            out[at] = (byte) 0xFF;
            out[at + 1] = (byte) 0xFB;
            out[at + 2] = (byte) 0x90;
            out[at + 3] = (byte) 0xC0;
        }
        return out;
    }
}
