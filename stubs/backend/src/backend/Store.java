// Part of the backend stand-in for the app's REST server (not the real server): the in-memory
// state. The catalogue and seed users come from one small data file; users, sessions, inboxes,
// history, subscriptions and orders change as requests arrive. All methods lock the store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {

    private static final SecureRandom RANDOM = new SecureRandom();

    public final String baseUrl;

    // ---- catalogue, read from the data file ----
    private final JsonObject config;
    private final JsonObject geo;
    private final List<JsonObject> languages = new ArrayList<>();
    private final List<JsonObject> categories = new ArrayList<>();
    private final Map<String, JsonObject> studios = new LinkedHashMap<>();
    private final Map<String, JsonObject> titles = new LinkedHashMap<>();
    private final Map<String, JsonObject> episodes = new LinkedHashMap<>();
    private final Map<String, String> episodeTitle = new HashMap<>();
    private final Map<String, JsonObject> promos = new LinkedHashMap<>();
    private final List<JsonObject> homeRows = new ArrayList<>();
    private final List<JsonObject> banners = new ArrayList<>();
    private final List<String> specialScreening = new ArrayList<>();
    private final List<String> screeningStudios = new ArrayList<>();
    private final List<JsonObject> broadcastNotifications = new ArrayList<>();
    private final Map<String, JsonObject> plans = new LinkedHashMap<>();
    private final Map<String, JsonObject> coinPacks = new LinkedHashMap<>();

    // ---- state that requests change ----
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessionsByAccess = new HashMap<>();
    private final Map<String, Session> sessionsByRefresh = new HashMap<>();
    private final Map<String, String> guestByDevice = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, List<Notification>> inbox = new HashMap<>();
    private final Map<String, LinkedHashSet<String>> watchLater = new HashMap<>();
    private final Map<String, LinkedHashMap<String, HistoryEntry>> history = new HashMap<>();
    private final Map<String, Set<String>> follows = new HashMap<>();
    private final Map<String, LinkedHashSet<String>> likedPromos = new HashMap<>();
    private final Map<String, ActiveSubscription> subscriptions = new HashMap<>();
    private final Set<String> trialUsers = new LinkedHashSet<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Integer> views = new HashMap<>();
    private final Map<String, String> geoTokens = new HashMap<>();
    private int guestCounter;

    // ======================================================================================
    // Loading
    // ======================================================================================

    private Store(JsonObject root, String baseUrl) {
        this.baseUrl = baseUrl;
        substituteBase(root);
        config = obj(root, "config");
        geo = obj(root, "geo");
        for (JsonElement e : arr(root, "languages")) languages.add(e.getAsJsonObject());
        for (JsonElement e : arr(root, "categories")) categories.add(e.getAsJsonObject());
        for (JsonElement e : arr(root, "studios")) {
            JsonObject s = e.getAsJsonObject();
            studios.put(str(s, "_id"), s);
        }
        for (JsonElement e : arr(root, "titles")) {
            JsonObject t = e.getAsJsonObject();
            String slug = str(t, "slug");
            fillImages(t, slug);
            titles.put(slug, t);
            views.put(slug, t.has("view_count") ? t.get("view_count").getAsInt() : 0);
            for (JsonElement se : arr(t, "$seasons")) {
                for (JsonElement ee : arr(se.getAsJsonObject(), "$episodes")) addEpisode(slug, ee.getAsJsonObject());
            }
            for (JsonElement ee : arr(t, "$episodes")) addEpisode(slug, ee.getAsJsonObject());
        }
        for (JsonElement e : arr(root, "promos")) {
            JsonObject p = e.getAsJsonObject();
            fillImages(p, str(p, "slug"));
            promos.put(str(p, "slug"), p);
        }
        for (JsonElement e : arr(root, "home_rows")) homeRows.add(e.getAsJsonObject());
        for (JsonElement e : arr(root, "banners")) banners.add(e.getAsJsonObject());
        for (JsonElement e : arr(root, "special_screening")) {
            if (e.isJsonObject()) screeningStudios.add(str(e.getAsJsonObject(), "$studio"));
            else specialScreening.add(e.getAsString());
        }
        for (JsonElement e : arr(root, "notifications")) broadcastNotifications.add(e.getAsJsonObject());
        for (JsonElement e : arr(root, "subscription_plans")) {
            JsonObject p = e.getAsJsonObject();
            plans.put(str(p, "_id"), p);
        }
        for (JsonElement e : arr(root, "coin_packs")) {
            JsonObject p = e.getAsJsonObject();
            coinPacks.put(str(p, "_id"), p);
        }
        for (JsonElement e : arr(root, "users")) {
            User u = User.fromJson(e.getAsJsonObject());
            users.put(u.id, u);
            u.profiles.add(Profile.defaultFor(u));
            deliverBroadcasts(u);
        }
    }

    public static Store load(Path file, String baseUrl) throws IOException {
        String text = Files.readString(file, StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject(), baseUrl);
    }

    private void addEpisode(String titleSlug, JsonObject ep) {
        String slug = str(ep, "slug");
        fillImages(ep, slug);
        episodes.put(slug, ep);
        episodeTitle.put(slug, titleSlug);
    }

    private void substituteBase(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> m : o.entrySet()) {
                JsonElement v = m.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().contains("{base}")) {
                    m.setValue(new JsonPrimitive(v.getAsString().replace("{base}", baseUrl)));
                } else {
                    substituteBase(v);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().contains("{base}")) {
                    a.set(i, new JsonPrimitive(v.getAsString().replace("{base}", baseUrl)));
                } else {
                    substituteBase(v);
                }
            }
        }
    }

    /** Items without their own image sets get relative paths under media/images/SLUG/. */
    private static void fillImages(JsonObject o, String slug) {
        String dir = "media/images/" + slug + "/";
        if (!o.has("new_thumbnail_images")) {
            JsonObject set = new JsonObject();
            set.add("default", imageSet(dir + "thumb"));
            o.add("new_thumbnail_images", set);
        }
        if (!o.has("video_banner_images")) {
            JsonObject set = new JsonObject();
            set.add("default", imageSet(dir + "banner"));
            JsonObject desktop = new JsonObject();
            desktop.addProperty("poster", dir + "banner-desktop.jpg");
            set.add("desktop", desktop);
            o.add("video_banner_images", set);
        }
        if (!o.has("thumbnail_image")) o.addProperty("thumbnail_image", dir + "thumb.jpg");
        if (!o.has("poster_image")) o.addProperty("poster_image", dir + "poster.jpg");
    }

    private static JsonObject imageSet(String stem) {
        JsonObject d = new JsonObject();
        d.addProperty("tc", stem + "-tc.jpg");
        d.addProperty("tm", stem + "-tm.jpg");
        d.addProperty("tl", stem + "-tl.jpg");
        d.addProperty("mobile", stem + "-mobile.jpg");
        d.addProperty("web", stem + "-web.jpg");
        return d;
    }

    // ======================================================================================
    // Config, languages, categories, geo
    // ======================================================================================

    public synchronized JsonObject config() {
        return config.deepCopy();
    }

    /** Sets one setting of the server's configuration (what mediaview/api/v1/common answers). */
    public synchronized void setConfig(String key, String value) {
        config.addProperty(key, value);
    }

    public synchronized String configString(String key, String fallback) {
        return config.has(key) ? config.get(key).getAsString() : fallback;
    }

    public synchronized long configLong(String key, long fallback) {
        return config.has(key) ? config.get(key).getAsLong() : fallback;
    }

    public synchronized boolean configBool(String key) {
        return config.has(key) && config.get(key).getAsBoolean();
    }

    public synchronized List<JsonObject> languages() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : languages) out.add(publicCopy(l));
        return out;
    }

    public synchronized boolean hasRtlLanguage() {
        for (JsonObject l : languages) if (l.has("rtl") && l.get("rtl").getAsBoolean()) return true;
        return false;
    }

    public synchronized List<JsonObject> categories() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : categories) out.add(publicCopy(c));
        return out;
    }

    /** A studio's own id of one of its categories (the studio's row of that category's titles). */
    public static String studioCategoryId(String studioId, String categoryId) {
        return studioId + "-" + categoryId;
    }

    /** The ip-api style location for an address: a per-address entry, else the default one. */
    public synchronized JsonObject location(String ip) {
        JsonObject byIp = geo.has("by_ip") ? geo.getAsJsonObject("by_ip") : new JsonObject();
        JsonObject loc = (byIp.has(ip) ? byIp.getAsJsonObject(ip) : geo.getAsJsonObject("default")).deepCopy();
        loc.addProperty("query", ip);
        return loc;
    }

    /** Issues the geo token the app then sends as x-bearer-token; one token per address. */
    public synchronized String geoToken(String ip) {
        for (Map.Entry<String, String> e : geoTokens.entrySet()) if (e.getValue().equals(ip)) return e.getKey();
        String token = token();
        geoTokens.put(token, ip);
        return token;
    }

    public synchronized boolean isGeoToken(String token) {
        return token != null && geoTokens.containsKey(token);
    }

    // ======================================================================================
    // Users and sessions
    // ======================================================================================

    public synchronized User user(String id) {
        return id == null ? null : users.get(id);
    }

    public synchronized User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    public synchronized User userByPhone(String phone) {
        if (phone == null) return null;
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** The guest user already made for this device id, or a new one. */
    public synchronized User guestForDevice(String deviceUuid) {
        String existing = guestByDevice.get(deviceUuid);
        if (existing != null && users.containsKey(existing)) return users.get(existing);
        User u = new User();
        u.id = objectId();
        guestCounter++;
        u.guest = true;
        u.guestUserId = "guest_" + guestCounter;
        u.username = "Guest " + guestCounter;
        u.firstName = "Guest";
        u.email = "guest-" + u.id + "@example.com";
        u.deviceUuid = deviceUuid;
        u.profiles.add(Profile.defaultFor(u));
        users.put(u.id, u);
        guestByDevice.put(deviceUuid, u.id);
        deliverBroadcasts(u);
        return u;
    }

    public synchronized Session createSession(User user, String deviceId, String deviceType, String loginType) {
        Session s = new Session();
        s.userId = user.id;
        s.accessToken = token();
        s.refreshToken = token();
        long now = System.currentTimeMillis();
        s.accessExpiresAt = now + configLong("access_token_ttl_seconds", 3600) * 1000;
        s.refreshExpiresAt = now + configLong("refresh_token_ttl_seconds", 30L * 24 * 3600) * 1000;
        s.deviceId = deviceId;
        s.deviceType = deviceType == null ? "android" : deviceType;
        s.loginType = loginType;
        s.createdAt = now;
        s.updatedAt = now;
        sessionsByAccess.put(s.accessToken, s);
        sessionsByRefresh.put(s.refreshToken, s);
        return s;
    }

    /** The session of a known, unexpired access token, else null. */
    public synchronized Session sessionForAccessToken(String accessToken) {
        Session s = sessionsByAccess.get(accessToken);
        if (s == null || s.accessExpiresAt <= System.currentTimeMillis()) return null;
        s.updatedAt = System.currentTimeMillis();
        return s;
    }

    /**
     * Swaps the session's access token for a new one when the refresh token is known and unexpired;
     * the old access token stops working. The refresh token stays (the app keeps the one it has).
     */
    public synchronized Session refresh(String refreshToken) {
        Session s = refreshToken == null ? null : sessionsByRefresh.get(refreshToken);
        long now = System.currentTimeMillis();
        if (s == null || s.refreshExpiresAt <= now) return null;
        sessionsByAccess.remove(s.accessToken);
        s.accessToken = token();
        s.accessExpiresAt = now + configLong("access_token_ttl_seconds", 3600) * 1000;
        s.updatedAt = now;
        sessionsByAccess.put(s.accessToken, s);
        return s;
    }

    public synchronized void endSession(Session s) {
        sessionsByAccess.remove(s.accessToken);
        sessionsByRefresh.remove(s.refreshToken);
    }

    public synchronized List<Session> sessions(String userId) {
        List<Session> out = new ArrayList<>();
        for (Session s : new LinkedHashSet<>(sessionsByRefresh.values())) if (s.userId.equals(userId)) out.add(s);
        out.sort(Comparator.comparingLong(x -> x.createdAt));
        return out;
    }

    /** Test hook: every access token of the user stops working (the refresh tokens still do). */
    public synchronized void expireAccessToken(String userId) {
        for (Session s : sessionsByAccess.values()) if (s.userId.equals(userId)) s.accessExpiresAt = 0;
    }

    /** Test hook: every refresh token of the user stops working. */
    public synchronized void expireRefreshToken(String userId) {
        for (Session s : sessionsByRefresh.values()) if (s.userId.equals(userId)) s.refreshExpiresAt = 0;
    }

    /** Issues a six-digit code for an e-mail address or phone number, replacing an older one. */
    public synchronized String issueOtp(String key) {
        Otp o = new Otp();
        o.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        o.expiresAt = System.currentTimeMillis() + configLong("otp_ttl_seconds", 300) * 1000;
        otps.put(key.toLowerCase(), o);
        return o.code;
    }

    /** True once for a matching, unexpired code; the code is used up either way on a match. */
    public synchronized boolean verifyOtp(String key, String code) {
        Otp o = key == null ? null : otps.get(key.toLowerCase());
        if (o == null || code == null || !o.code.equals(code.trim())) return false;
        otps.remove(key.toLowerCase());
        return o.expiresAt > System.currentTimeMillis();
    }

    /** Test hook: the code last issued for the key, or null. */
    public synchronized String pendingOtp(String key) {
        Otp o = otps.get(key.toLowerCase());
        return o == null ? null : o.code;
    }

    public synchronized void setDeviceToken(Session s, String deviceToken, JsonObject body) {
        s.deviceToken = deviceToken;
        s.deviceTokenBody = body == null ? null : body.deepCopy();
        s.updatedAt = System.currentTimeMillis();
    }

    /** The app's User model, with the tokens of the given session (may be null). */
    public synchronized JsonObject userJson(User u, Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("first_name", u.firstName);
        o.addProperty("last_name", u.lastName);
        o.addProperty("coins", u.coins);
        o.addProperty("dob", u.dob);
        o.addProperty("gender", u.gender);
        o.addProperty("email", u.email);
        o.addProperty("phone", u.phone);
        o.addProperty("country_code", u.countryCode);
        o.addProperty("guest_user_id", u.guestUserId);
        o.addProperty("unique_user_id", u.id);
        o.addProperty("profile_picture", u.profilePicture);
        o.addProperty("is_guest_user", u.guest);
        o.addProperty("login_status", !u.guest);
        o.addProperty("is_email_verified", u.emailVerified);
        o.addProperty("is_phone_verified", u.phoneVerified);
        o.addProperty("is_profile_verified", u.emailVerified == 1 || u.phoneVerified == 1 ? 1 : 0);
        o.addProperty("is_setpassword", u.password == null ? 0 : 1);
        o.addProperty("push_notification_status", u.pushNotification);
        o.addProperty("email_notification_status", u.emailNotification);
        o.addProperty("notification_status", u.notificationStatus);
        o.addProperty("guest_img", u.guest ? "media/images/guest.png" : "");
        if (s != null) {
            o.addProperty("access_token", s.accessToken);
            o.addProperty("refresh_token", s.refreshToken);
        }
        JsonArray devices = new JsonArray();
        for (Session d : sessions(u.id)) devices.add(deviceJson(u, d, s));
        o.add("get_devices", devices);
        o.addProperty("device_limit", String.valueOf(configLong("device_limit", 3)));
        Profile p = u.defaultProfile();
        o.addProperty("profile_id", p == null ? "" : p.id);
        if (p != null) o.add("default_profile", p.toJson());
        o.addProperty("profile_count", u.profiles.size());
        o.add("studio_user", u.studioUser.deepCopy());
        o.add("roles_user", new JsonArray());
        o.add("studios", new JsonArray());
        return o;
    }

    /** One entry of the user's device list ("get_devices", "device_info"). */
    public synchronized JsonObject deviceJson(User u, Session d, Session current) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", d.accessToken);
        o.addProperty("refresh_token", d.refreshToken);
        o.addProperty("browser_name", d.deviceType);
        o.addProperty("current_device", String.valueOf(current != null && current == d));
        o.addProperty("device_name", d.deviceType + (d.deviceId == null ? "" : " " + d.deviceId));
        o.addProperty("device_token", d.deviceToken);
        o.addProperty("device_type", d.deviceType);
        o.addProperty("login_type", d.loginType);
        o.addProperty("updated_at", Instant.ofEpochMilli(d.updatedAt).toString());
        o.addProperty("username", u.username);
        return o;
    }

    // ======================================================================================
    // Notifications
    // ======================================================================================

    private void deliverBroadcasts(User u) {
        List<Notification> box = inbox.computeIfAbsent(u.id, k -> new ArrayList<>());
        for (JsonObject b : broadcastNotifications) {
            Notification n = new Notification();
            n.id = str(b, "_id") + "-" + u.id;
            n.title = str(b, "title");
            n.message = str(b, "message");
            n.titleSlug = b.has("$title") ? b.get("$title").getAsString() : null;
            n.createdAt = System.currentTimeMillis();
            box.add(n);
        }
    }

    public synchronized List<Notification> notifications(String userId) {
        return new ArrayList<>(inbox.getOrDefault(userId, List.of()));
    }

    public synchronized int unreadCount(String userId) {
        int n = 0;
        for (Notification x : inbox.getOrDefault(userId, List.of())) if (!x.read) n++;
        return n;
    }

    public synchronized Notification addNotification(String userId, String title, String message, String titleSlug) {
        Notification n = new Notification();
        n.id = objectId();
        n.title = title;
        n.message = message;
        n.titleSlug = titleSlug;
        n.createdAt = System.currentTimeMillis();
        inbox.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, n);
        return n;
    }

    // ======================================================================================
    // Catalogue
    // ======================================================================================

    public synchronized JsonObject title(String slug) {
        return titles.get(slug);
    }

    public synchronized List<String> titleSlugs() {
        return new ArrayList<>(titles.keySet());
    }

    public synchronized JsonObject titleById(String id) {
        for (JsonObject t : titles.values()) if (id.equals(str(t, "_id"))) return t;
        return null;
    }

    public synchronized JsonObject episode(String slug) {
        return episodes.get(slug);
    }

    /** Slug of the title an episode belongs to. */
    public synchronized String titleOfEpisode(String episodeSlug) {
        return episodeTitle.get(episodeSlug);
    }

    public synchronized JsonObject promo(String slug) {
        return promos.get(slug);
    }

    public synchronized List<String> promoSlugs() {
        return new ArrayList<>(promos.keySet());
    }

    public synchronized JsonObject studio(String id) {
        return studios.get(id);
    }

    public synchronized List<JsonObject> studios() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : studios.values()) out.add(studioJson(s));
        return out;
    }

    private JsonObject studioJson(JsonObject s) {
        JsonObject o = publicCopy(s);
        int followers = s.has("follow_count") ? s.get("follow_count").getAsInt() : 0;
        String id = str(s, "_id");
        for (Set<String> f : follows.values()) if (f.contains(id)) followers++;
        o.addProperty("follow_count", followers);
        if (!o.has("profile_picture")) o.addProperty("profile_picture", "media/images/" + str(s, "slug") + "/logo.png");
        return o;
    }

    /**
     * A title as a card in the app's Data shape: genres and studio filled in, episode and season
     * counts, the current view count. Links ($...) are left out.
     */
    public synchronized JsonObject card(String slug) {
        JsonObject t = titles.get(slug);
        if (t == null) return null;
        JsonObject o = publicCopy(t);
        JsonArray genres = new JsonArray();
        for (JsonElement g : arr(t, "$genres")) {
            for (JsonObject c : categories) if (g.getAsString().equals(str(c, "slug"))) genres.add(publicCopy(c));
        }
        o.add("genre", genres);
        if (t.has("$studio")) {
            JsonObject s = studios.get(t.get("$studio").getAsString());
            if (s != null) {
                o.addProperty("studio_id", str(s, "_id"));
                o.addProperty("studio_name", str(s, "name"));
                o.addProperty("studio_slug", str(s, "slug"));
            }
        }
        int seasons = arr(t, "$seasons").size();
        int eps = 0;
        for (JsonElement se : arr(t, "$seasons")) eps += arr(se.getAsJsonObject(), "$episodes").size();
        eps += arr(t, "$episodes").size();
        if (seasons > 0) o.addProperty("seasons_count", seasons);
        if (eps > 0) o.addProperty("episode_count", eps);
        o.addProperty("view_count", views.getOrDefault(slug, 0));
        return o;
    }

    /** Episodes of a title in order (all seasons), as public copies carrying their title's ids. */
    public synchronized List<JsonObject> episodesOf(String titleSlug) {
        JsonObject t = titles.get(titleSlug);
        List<JsonObject> out = new ArrayList<>();
        if (t == null) return out;
        for (JsonElement se : arr(t, "$seasons")) {
            JsonObject season = se.getAsJsonObject();
            for (JsonElement ee : arr(season, "$episodes")) {
                JsonObject e = episodeCard(str(ee.getAsJsonObject(), "slug"));
                e.addProperty("season_index", season.get("season_index").getAsInt());
                e.addProperty("show_title", str(season, "title"));
                out.add(e);
            }
        }
        for (JsonElement ee : arr(t, "$episodes")) out.add(episodeCard(str(ee.getAsJsonObject(), "slug")));
        return out;
    }

    public synchronized JsonObject episodeCard(String episodeSlug) {
        JsonObject e = episodes.get(episodeSlug);
        if (e == null) return null;
        JsonObject o = publicCopy(e);
        String titleSlug = episodeTitle.get(episodeSlug);
        JsonObject t = titles.get(titleSlug);
        o.addProperty("episode_slug", str(e, "slug"));
        o.addProperty("sho_type", t.get("sho_type").getAsInt());
        o.add("master_details_id", masterRef(titleSlug));
        return o;
    }

    /** A short reference to a title in the Genre shape the app reads from master_details_id. */
    public synchronized JsonObject masterRef(String titleSlug) {
        JsonObject t = titles.get(titleSlug);
        if (t == null) return null;
        JsonObject o = new JsonObject();
        for (String k : new String[]{"_id", "slug", "title", "sho_type", "age_limit", "description", "studio_id",
                "monetization", "poster_image", "thumbnail_image", "new_thumbnail_images", "video_banner_images"}) {
            if (t.has(k)) o.add(k, t.get(k).deepCopy());
        }
        return o;
    }

    /** A promo card: the promo with its title as master_details_id and the title's type. */
    public synchronized JsonObject promoCard(String slug) {
        JsonObject p = promos.get(slug);
        if (p == null) return null;
        JsonObject o = publicCopy(p);
        String titleSlug = p.has("$title") ? p.get("$title").getAsString() : null;
        if (titleSlug != null && titles.containsKey(titleSlug)) {
            o.add("master_details_id", masterRef(titleSlug));
            o.add("master_details", card(titleSlug));
            o.addProperty("sho_type", titles.get(titleSlug).get("sho_type").getAsInt());
        }
        return o;
    }

    public synchronized List<JsonObject> homeRows() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : homeRows) out.add(r.deepCopy());
        return out;
    }

    /**
     * The cards of the bundles (bulk purchase) on sale, for a user or a guest (null): the cards of
     * a home row of type 5. Set by PaymentEndpoints, which holds the bundles.
     */
    volatile java.util.function.Function<User, List<JsonObject>> bundleCards = u -> new ArrayList<>();

    public synchronized List<JsonObject> banners() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : banners) out.add(b.deepCopy());
        return out;
    }

    public synchronized List<String> specialScreening() {
        return new ArrayList<>(specialScreening);
    }

    /** Ids of the studios the special screening invites to (entries {"$studio": id} of its data). */
    public synchronized List<String> screeningStudios() {
        return new ArrayList<>(screeningStudios);
    }

    public synchronized void addView(String titleSlug) {
        views.merge(titleSlug, 1, Integer::sum);
    }

    /** Title slugs ordered by view count, most viewed first. */
    public synchronized List<String> trending() {
        List<String> out = new ArrayList<>(titles.keySet());
        out.sort((a, b) -> Integer.compare(views.getOrDefault(b, 0), views.getOrDefault(a, 0)));
        return out;
    }

    // ======================================================================================
    // Per-user lists: watch later, history, follows
    // ======================================================================================

    /** Title slugs on the user's watch-later list. Live set: change it inside synchronized (store). */
    public synchronized Set<String> watchLater(String userId) {
        return watchLater.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** Studio ids the user follows. Live set: change it inside synchronized (store). */
    public synchronized Set<String> follows(String userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** Promo slugs the user liked ("gud" promos). Live set: change it inside synchronized (store). */
    public synchronized Set<String> likedPromos(String userId) {
        return likedPromos.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** Records how far the user got in a title (or one of its episodes); the newest entry is first. */
    public synchronized HistoryEntry recordWatch(String userId, String titleSlug, String episodeSlug,
                                                 double watchedSeconds, double durationSeconds) {
        LinkedHashMap<String, HistoryEntry> h = history.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        HistoryEntry e = h.remove(titleSlug);
        if (e == null) {
            e = new HistoryEntry();
            e.id = objectId();
            e.titleSlug = titleSlug;
        }
        e.episodeSlug = episodeSlug;
        e.watchedSeconds = watchedSeconds;
        e.durationSeconds = durationSeconds;
        e.updatedAt = System.currentTimeMillis();
        h.put(titleSlug, e);
        return e;
    }

    /** The user's history, newest first. */
    public synchronized List<HistoryEntry> history(String userId) {
        List<HistoryEntry> out = new ArrayList<>(history.getOrDefault(userId, new LinkedHashMap<>()).values());
        out.sort((a, b) -> Long.compare(b.updatedAt, a.updatedAt));
        return out;
    }

    public synchronized void removeHistory(String userId, String titleSlug) {
        LinkedHashMap<String, HistoryEntry> h = history.get(userId);
        if (h != null) h.remove(titleSlug);
    }

    // ======================================================================================
    // Plans, coins, subscriptions, orders
    // ======================================================================================

    public synchronized List<JsonObject> plans() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : plans.values()) out.add(publicCopy(p));
        return out;
    }

    public synchronized JsonObject plan(String id) {
        JsonObject p = plans.get(id);
        return p == null ? null : publicCopy(p);
    }

    public synchronized List<JsonObject> coinPacks() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : coinPacks.values()) out.add(publicCopy(p));
        return out;
    }

    public synchronized JsonObject coinPack(String id) {
        JsonObject p = coinPacks.get(id);
        return p == null ? null : publicCopy(p);
    }

    public synchronized ActiveSubscription activeSubscription(String userId) {
        ActiveSubscription s = subscriptions.get(userId);
        if (s == null || s.endsAt <= System.currentTimeMillis()) return null;
        return s;
    }

    /** True once the user has had a free trial (a plan with free_trail_period was started). */
    public synchronized boolean hadTrial(String userId) {
        return trialUsers.contains(userId);
    }

    /**
     * Starts a subscription; a plan with a free trial uses up the user's trial. Only paid orders
     * (and tests) call this: no request by itself unlocks paid content.
     */
    public synchronized ActiveSubscription activateSubscription(String userId, String planId) {
        JsonObject p = plans.get(planId);
        if (p == null) throw new IllegalArgumentException("unknown plan " + planId);
        if (p.has("free_trail_period") && p.get("free_trail_period").getAsBoolean()) trialUsers.add(userId);
        ActiveSubscription s = new ActiveSubscription();
        s.id = objectId();
        s.userId = userId;
        s.planId = planId;
        s.startsAt = System.currentTimeMillis();
        s.endsAt = s.startsAt + p.get("days").getAsLong() * 24 * 3600 * 1000;
        subscriptions.put(userId, s);
        return s;
    }

    /** Test hook: the user's subscription has run out (it ends now). */
    public synchronized void expireSubscription(String userId) {
        ActiveSubscription s = subscriptions.get(userId);
        if (s != null) s.endsAt = System.currentTimeMillis();
    }

    public synchronized void cancelSubscription(String userId) {
        ActiveSubscription s = subscriptions.get(userId);
        if (s != null) s.cancelled = true;
    }

    public synchronized Order createOrder(String userId, String kind, String itemId, double amount, String currency) {
        Order o = new Order();
        o.id = "order_" + objectId();
        o.userId = userId;
        o.kind = kind;
        o.itemId = itemId;
        o.amount = amount;
        o.currency = currency;
        o.status = "created";
        o.createdAt = System.currentTimeMillis();
        orders.put(o.id, o);
        return o;
    }

    public synchronized Order order(String id) {
        return orders.get(id);
    }

    public synchronized List<Order> orders(String userId) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId.equals(userId)) out.add(o);
        return out;
    }

    /**
     * Test hook, the only way an order becomes paid: credits the coins of a coin pack or starts the
     * plan of a subscription order.
     */
    public synchronized void markOrderPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || "paid".equals(o.status)) return;
        o.status = "paid";
        User u = users.get(o.userId);
        if ("coins".equals(o.kind) && coinPacks.containsKey(o.itemId) && u != null) {
            JsonObject pack = coinPacks.get(o.itemId);
            u.coins += pack.get("token").getAsInt() + (pack.has("bonus_token") ? pack.get("bonus_token").getAsInt() : 0);
            u.boughtBasePlan |= pack.has("is_base_plan") && pack.get("is_base_plan").getAsBoolean();
        } else if ("subscription".equals(o.kind) && plans.containsKey(o.itemId)) {
            activateSubscription(o.userId, o.itemId);
        }
    }

    // ======================================================================================
    // Helpers
    // ======================================================================================

    /** A deep copy without the stand-in's own "$" keys. */
    public static JsonObject publicCopy(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().startsWith("$")) continue;
            JsonElement v = e.getValue();
            c.add(e.getKey(), v.isJsonObject() ? publicCopy(v.getAsJsonObject()) : v.deepCopy());
        }
        return c;
    }

    static JsonObject obj(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    static JsonArray arr(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    public static String token() {
        byte[] b = new byte[32];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A 24-hex-digit id like the server's. */
    public static String objectId() {
        byte[] b = new byte[12];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ======================================================================================
    // Records
    // ======================================================================================

    public static final class User {
        public String id;
        public String username;
        public String firstName;
        public String lastName;
        public String email;
        public String phone;
        public String countryCode;
        public String dob;
        public int gender;
        public String password;
        public boolean guest;
        public String guestUserId;
        public String deviceUuid;
        public String profilePicture = "";
        public int emailVerified;
        public int phoneVerified;
        public int pushNotification = 1;
        public int emailNotification = 1;
        public int notificationStatus = 1;
        public int coins;
        public boolean boughtBasePlan;
        public final List<Profile> profiles = new ArrayList<>();
        /** The studios the user works for ("studio_user" entries); such accounts are not deleted from the app. */
        public final JsonArray studioUser = new JsonArray();

        public Profile defaultProfile() {
            for (Profile p : profiles) if (p.isDefault) return p;
            return profiles.isEmpty() ? null : profiles.get(0);
        }

        static User fromJson(JsonObject o) {
            User u = new User();
            u.id = str(o, "_id");
            u.username = str(o, "username");
            u.firstName = str(o, "first_name");
            u.lastName = str(o, "last_name");
            u.email = str(o, "email");
            u.phone = str(o, "phone");
            u.countryCode = str(o, "country_code");
            u.password = str(o, "password");
            u.coins = o.has("coins") ? o.get("coins").getAsInt() : 0;
            u.emailVerified = o.has("is_email_verified") ? o.get("is_email_verified").getAsInt() : 0;
            u.phoneVerified = o.has("is_phone_verified") ? o.get("is_phone_verified").getAsInt() : 0;
            return u;
        }
    }

    public static final class Profile {
        public String id;
        public String name;
        public String picture = "";
        public boolean isDefault;
        public boolean autoPlayPreview = true;
        public boolean autoPlayNextEpisode = true;

        static Profile defaultFor(User u) {
            Profile p = new Profile();
            p.id = objectId();
            p.name = u.firstName == null ? u.username : u.firstName;
            p.isDefault = true;
            return p;
        }

        /** Both "_id" and "id" are sent, and both name keys, as the profile model reads one of each. */
        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("_id", id);
            o.addProperty("id", id);
            o.addProperty("first_name", name);
            o.addProperty("name", name);
            o.addProperty("profile_picture", picture);
            o.addProperty("is_default_profile", isDefault);
            o.addProperty("auto_play_preview", autoPlayPreview);
            o.addProperty("auto_play_next_episode", autoPlayNextEpisode);
            return o;
        }
    }

    public static final class Session {
        public String userId;
        public String accessToken;
        public String refreshToken;
        public long accessExpiresAt;
        public long refreshExpiresAt;
        public String deviceId;
        public String deviceType;
        public String loginType;
        public String deviceToken;
        public JsonObject deviceTokenBody;
        public long createdAt;
        public long updatedAt;
    }

    public static final class Otp {
        public String code;
        public long expiresAt;
    }

    public static final class Notification {
        public String id;
        public String title;
        public String message;
        public String titleSlug;
        public long createdAt;
        public boolean read;
    }

    public static final class HistoryEntry {
        public String id;
        public String titleSlug;
        public String episodeSlug;
        public double watchedSeconds;
        public double durationSeconds;
        public long updatedAt;
    }

    public static final class ActiveSubscription {
        public String id;
        public String userId;
        public String planId;
        public long startsAt;
        public long endsAt;
        public boolean cancelled;
    }

    public static final class Order {
        public String id;
        public String userId;
        public String kind;
        public String itemId;
        public double amount;
        public String currency;
        public String status;
        public long createdAt;
    }

    // ======================================================================================
    // Players: screens in use, episode likes and unlocks, promo history, feelers
    // ======================================================================================

    private final Map<String, Map<String, JsonObject>> screens = new HashMap<>();
    private final Map<String, Set<String>> likedEpisodes = new HashMap<>();
    private final Map<String, Set<String>> unlockedEpisodes = new HashMap<>();
    private final Map<String, Map<String, Double>> promoHistory = new HashMap<>();
    private final Map<String, List<JsonObject>> feelers = new HashMap<>();
    private final Map<String, Set<String>> favouriteAudios = new HashMap<>();

    /** Device id -> what the user watches there. Live map: change it inside synchronized (store). */
    public synchronized Map<String, JsonObject> screens(String userId) {
        return screens.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    /** Episode (or title) ids the user liked. Live set: change it inside synchronized (store). */
    public synchronized Set<String> likedEpisodes(String userId) {
        return likedEpisodes.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /**
     * Ids of coin-locked episodes the user has unlocked (by spending coins or a rewarded ad). Live
     * set: change it inside synchronized (store).
     */
    public synchronized Set<String> unlockedEpisodes(String userId) {
        return unlockedEpisodes.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** Promo slug -> seconds watched. Live map: change it inside synchronized (store). */
    public synchronized Map<String, Double> promoHistory(String userId) {
        return promoHistory.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    /** The user's feelers (reactions at a moment of a video). Live list: change it inside synchronized (store). */
    public synchronized List<JsonObject> feelers(String userId) {
        return feelers.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** Audio track ids the user marked favourite. Live set: change it inside synchronized (store). */
    public synchronized Set<String> favouriteAudios(String userId) {
        return favouriteAudios.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    // ======================================================================================
    // Detail pages and downloads: release requests, shares and buy clicks, ratings, downloads
    // ======================================================================================

    private final Map<String, Set<String>> releaseRequests = new HashMap<>();
    private final Map<String, Integer> shareCounts = new HashMap<>();
    private final Map<String, Integer> buyClicks = new HashMap<>();
    private final Map<String, Map<String, Integer>> ratings = new HashMap<>();
    private final Map<String, Set<String>> downloads = new HashMap<>();

    /** Title ids whose release the user asked for. Live set: change it inside synchronized (store). */
    public synchronized Set<String> releaseRequests(String userId) {
        return releaseRequests.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** Title id -> times shared. Live map: change it inside synchronized (store). */
    public synchronized Map<String, Integer> shareCounts() {
        return shareCounts;
    }

    /** Title id -> taps on its buy button. Live map: change it inside synchronized (store). */
    public synchronized Map<String, Integer> buyClicks() {
        return buyClicks;
    }

    /** User id -> rating points (1..5) the user gave a title. Live map: change it inside synchronized (store). */
    public synchronized Map<String, Integer> ratings(String titleId) {
        return ratings.computeIfAbsent(titleId, k -> new LinkedHashMap<>());
    }

    /**
     * Ids of the movies and episodes the user holds downloaded (the plan's download_restriction
     * caps their number). Live set: change it inside synchronized (store).
     */
    public synchronized Set<String> downloads(String userId) {
        return downloads.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** Test hook: a new signed-up (not guest) user with no plan, orders or history yet. */
    public synchronized User addUser(String firstName, String email, String phone) {
        User u = new User();
        u.id = objectId();
        u.username = firstName.toLowerCase();
        u.firstName = firstName;
        u.lastName = "";
        u.email = email;
        u.phone = phone;
        u.countryCode = "+1";
        u.emailVerified = 1;
        u.phoneVerified = 1;
        u.profiles.add(Profile.defaultFor(u));
        users.put(u.id, u);
        return u;
    }

    // ======================================================================================
    // Payments: store (Play) purchases, order details, the coin ledger
    // ======================================================================================

    private final Map<String, String> playPurchases = new HashMap<>();
    private final Map<String, String> playPurchaseOrders = new HashMap<>();
    private final Map<String, JsonObject> orderInfo = new HashMap<>();
    private final Map<String, List<JsonObject>> coinLedger = new HashMap<>();

    /**
     * Test hook: makes the store (Play) purchase with this token verifiable for the product, as if
     * the store had confirmed it. Nothing else does; a run never completes a store purchase.
     */
    public synchronized void recordPlayPurchase(String purchaseToken, String productId) {
        playPurchases.put(purchaseToken, productId);
    }

    /** The product a verified store purchase token is for, or null when the store does not know it. */
    public synchronized String playPurchase(String purchaseToken) {
        return purchaseToken == null ? null : playPurchases.get(purchaseToken);
    }

    /** Store purchase token -> the order it was recorded as. Live map: change it inside synchronized (store). */
    public synchronized Map<String, String> playPurchaseOrders() {
        return playPurchaseOrders;
    }

    /**
     * What an order is for beyond Order's fields (classification, coupon, payment mode, receipt).
     * Live object: change it inside synchronized (store).
     */
    public synchronized JsonObject orderInfo(String orderId) {
        return orderInfo.computeIfAbsent(orderId, k -> new JsonObject());
    }

    /** An order that was not paid ends as cancelled; a paid one stays paid. */
    public synchronized void cancelOrder(String orderId) {
        Order o = orders.get(orderId);
        if (o != null && "created".equals(o.status)) o.status = "cancelled";
    }

    /** Coins the user spent (debits), newest last. Live list: change it inside synchronized (store). */
    public synchronized List<JsonObject> coinLedger(String userId) {
        return coinLedger.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    // ======================================================================================
    // Home area: notification edits, friends, rating reviews and likes, studio reports and
    // views, TV activation codes
    // ======================================================================================

    private final Map<String, Set<String>> friends = new HashMap<>();
    private final Map<String, Map<String, String>> ratingFeedback = new HashMap<>();
    private final Map<String, Set<String>> ratingLikes = new HashMap<>();
    private final List<JsonObject> studioReports = new ArrayList<>();
    private final Map<String, Integer> studioViews = new HashMap<>();
    private final Map<String, String> tvCodes = new HashMap<>();

    /** Marks one of the user's notifications read; false when the user has no such notification. */
    public synchronized boolean markNotificationRead(String userId, String notificationId) {
        for (Notification n : inbox.getOrDefault(userId, List.of())) {
            if (n.id.equals(notificationId)) {
                n.read = true;
                return true;
            }
        }
        return false;
    }

    /** Deletes one of the user's notifications; false when the user has no such notification. */
    public synchronized boolean removeNotification(String userId, String notificationId) {
        List<Notification> box = inbox.get(userId);
        return box != null && box.removeIf(n -> n.id.equals(notificationId));
    }

    public synchronized void clearNotifications(String userId) {
        inbox.remove(userId);
    }

    /** User ids of the user's friends, whose ratings the app lists apart. Live set: change it inside synchronized (store). */
    public synchronized Set<String> friends(String userId) {
        return friends.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** User id -> the review text the user wrote with a rating of the title. Live map: change it inside synchronized (store). */
    public synchronized Map<String, String> ratingFeedback(String titleId) {
        return ratingFeedback.computeIfAbsent(titleId, k -> new LinkedHashMap<>());
    }

    /** User ids that liked a rating ("titleId:userId"). Live set: change it inside synchronized (store). */
    public synchronized Set<String> ratingLikes(String ratingId) {
        return ratingLikes.computeIfAbsent(ratingId, k -> new LinkedHashSet<>());
    }

    /** Reports of studios ({studio_id, report_category, user_id}), oldest first. Live list: change it inside synchronized (store). */
    public synchronized List<JsonObject> studioReports() {
        return studioReports;
    }

    /** Studio id -> page views of the studio's page. Live map: change it inside synchronized (store). */
    public synchronized Map<String, Integer> studioViews() {
        return studioViews;
    }

    /** A TV asks for an activation code: a new six-digit code, not yet claimed (test hook). */
    public synchronized String issueTvCode() {
        String code;
        do {
            code = String.format("%06d", RANDOM.nextInt(1_000_000));
        } while (tvCodes.containsKey(code));
        tvCodes.put(code, null);
        return code;
    }

    /** A signed-in user enters a TV's code; false when no TV issued it or it was already used. */
    public synchronized boolean claimTvCode(String code, String userId) {
        if (code == null || !tvCodes.containsKey(code) || tvCodes.get(code) != null) return false;
        tvCodes.put(code, userId);
        return true;
    }

    /** The user a TV's code was claimed by, or null while it is unclaimed or unknown. */
    public synchronized String tvCodeUser(String code) {
        return tvCodes.get(code);
    }

    // ======================================================================================
    // Account: registered users, profile settings, one-time grants (AccountEndpoints)
    // ======================================================================================

    private final Map<String, JsonObject> profileSettings = new HashMap<>();
    private final Map<String, Long> grants = new HashMap<>();

    /** A new (non-guest) account with its default profile. */
    public synchronized User registerUser(String firstName, String email, String phone, String countryCode) {
        User u = new User();
        u.id = objectId();
        u.firstName = firstName;
        u.email = email;
        u.phone = phone;
        u.countryCode = countryCode;
        u.username = email != null ? email : phone;
        u.profiles.add(Profile.defaultFor(u));
        users.put(u.id, u);
        deliverBroadcasts(u);
        return u;
    }

    /** Removes the account, its sessions and its per-user state. */
    public synchronized void deleteUser(String userId) {
        users.remove(userId);
        sessionsByAccess.values().removeIf(x -> x.userId.equals(userId));
        sessionsByRefresh.values().removeIf(x -> x.userId.equals(userId));
        inbox.remove(userId);
        watchLater.remove(userId);
        history.remove(userId);
        follows.remove(userId);
        likedPromos.remove(userId);
        subscriptions.remove(userId);
    }

    /** Like issueOtp(key), with the given number of digits and no leading zero. */
    public synchronized String issueOtp(String key, int digits) {
        Otp o = new Otp();
        int low = (int) Math.pow(10, digits - 1);
        o.code = String.valueOf(low + RANDOM.nextInt(9 * low));
        o.expiresAt = System.currentTimeMillis() + configLong("otp_ttl_seconds", 300) * 1000;
        otps.put(key.toLowerCase(), o);
        return o.code;
    }

    /**
     * A profile's settings beyond Profile: "pin" (int), "pin_lock", "maturity_rating" and
     * "pictures" (newest first). Live object: change it inside synchronized (store).
     */
    public synchronized JsonObject profileSettings(String profileId) {
        return profileSettings.computeIfAbsent(profileId, k -> {
            JsonObject o = new JsonObject();
            o.addProperty("pin_lock", false);
            o.addProperty("maturity_rating", 4);
            o.add("pictures", new JsonArray());
            return o;
        });
    }

    /** Allows one later use of the key (e.g. "reset:" + email) for ttl milliseconds. */
    public synchronized void grant(String key, long ttlMillis) {
        grants.put(key.toLowerCase(), System.currentTimeMillis() + ttlMillis);
    }

    /** True once for an unexpired grant of the key. */
    public synchronized boolean useGrant(String key) {
        Long until = grants.remove(key.toLowerCase());
        return until != null && until > System.currentTimeMillis();
    }

    private final Map<String, Set<String>> blockedFriends = new HashMap<>();
    private final Map<String, List<String>> invites = new HashMap<>();

    /** User ids of the friends the user blocked. Live set: change it inside synchronized (store). */
    public synchronized Set<String> blockedFriends(String userId) {
        return blockedFriends.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** E-mail addresses the user invited, oldest first. Live list: change it inside synchronized (store). */
    public synchronized List<String> invites(String userId) {
        return invites.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** Removes all of the user's watch history. */
    public synchronized void clearHistory(String userId) {
        history.remove(userId);
    }

    private final Set<String> outages = new LinkedHashSet<>();

    /** Takes a service down (its routes answer 503) or brings it back; the name is its route path. */
    public synchronized void setOutage(String service, boolean down) {
        if (down) outages.add(service); else outages.remove(service);
    }

    public synchronized boolean isDown(String service) {
        return outages.contains(service);
    }
}
