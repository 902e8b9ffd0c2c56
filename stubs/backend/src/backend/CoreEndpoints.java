// Part of the backend stand-in for the app's REST server (not the real server): what the app
// calls at process start and to keep its session: bundle configuration, guest user, token
// refresh, logout, unread notification count, languages, the profile and settings calls, and the
// token check of the ad-config and paywall-options endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class CoreEndpoints {

    private CoreEndpoints() {
    }

    static void register(BackendServer s, Store st) {

        // GudShoServices.getBundleConfigurationDetails -> DetailsResponse; the app reads rtl, casting,
        // pic_in_pic, screen_rec and otp_verfied (its login type).
        s.route("GET", "mediaview/api/v1/common", r -> {
            JsonObject res = new JsonObject();
            res.addProperty("rtl", st.hasRtlLanguage());
            res.addProperty("casting", st.configBool("casting"));
            res.addProperty("pic_in_pic", st.configBool("pic_in_pic"));
            res.addProperty("screen_rec", st.configBool("screen_rec"));
            res.addProperty("otp_verfied", st.configString("login_type", "mobile"));
            res.addProperty("content_library", st.configLong("content_library", 1));
            return Reply.ok(res);
        });

        // GudShoServices.getGuestUserDetails(uuid) -> UserResponse. One guest per device id; each
        // call opens a new session with fresh tokens.
        s.openRoute("POST", "users/api/v1/auth/generate", r -> {
            String uuid = r.field("uuid");
            if (uuid == null || uuid.isBlank()) return Reply.error(422, "uuid is required");
            Store.User guest = st.guestForDevice(uuid);
            Store.Session session = st.createSession(guest, r.deviceId() != null ? r.deviceId() : uuid, r.deviceType(), "guest");
            return Reply.ok("Guest user generated", st.userJson(guest, session));
        });

        // GudShoServices.getRefreshToken(refresh_token) -> UserResponse with the new access_token.
        // The SessionRequestInterceptor calls it after a 401; an unknown or expired refresh token
        // answers 401, which makes the app sign the user out.
        s.openRoute("POST", "users/api/v1/auth/refresh-token", r -> {
            Store.Session session = st.refresh(r.field("refresh_token"));
            if (session == null) return Reply.error(401, "Refresh token is expired or invalid");
            Store.User user = st.user(session.userId);
            return Reply.ok("Token refreshed", st.userJson(user, session));
        });

        // GudShoServices.logout -> UserResponse. Ends the calling session only.
        s.route("POST", "users/api/v1/auth/logout", r -> {
            if (r.user == null) return Reply.unauthorized();
            st.endSession(r.session);
            return Reply.ok("Logged out successfully", null);
        });

        // GudShoServices.getUnreadNotificationCount ("?type=count") -> DetailsResponse: response.count
        // (Utils) and response.unreadNotifications (UnreadNotificationCountCallback, the bell's badge).
        // Other uses of this path (the notification list) are left to later routes.
        s.route("GET", "mediaview/api/v1/notification", r -> {
            if (!"count".equals(r.q("type"))) return null;
            if (r.user == null) return Reply.unauthorized();
            int unread = st.unreadCount(r.user.id);
            JsonObject res = new JsonObject();
            res.addProperty("count", unread);
            res.addProperty("unreadNotifications", unread);
            return Reply.ok(res);
        });

        // GudShoServices.getLanguageList -> DetailsResponse, response.data [{name, code}] and total.
        s.route("GET", "mediaview/api/v1/language", r -> {
            List<JsonObject> langs = st.languages();
            JsonObject res = page(langs, r.qInt("page", 1), r.qInt("limit", Math.max(1, langs.size())));
            return Reply.ok(res);
        });

        // GudShoServices.getProfileDetails -> DetailsResponse: coins, device list, invite message and
        // the active subscription (read by the dashboard, ManageDevice, AppSettings' screens).
        s.route("GET", "mediaview/api/v1/profile", r -> {
            if (r.user == null) return Reply.unauthorized();
            return Reply.ok(profileJson(st, r.user, r.session));
        });

        // GudShoServices.updateUserProfileDetails (form) and updateProfilePicture (multipart) ->
        // UserResponse. AppSettings sends push_notification_status / notification_status /
        // email_notification_status as "1" or "0".
        s.route("POST", "users/api/v1/auth/update-profile", r -> {
            if (r.user == null) return Reply.unauthorized();
            Store.User u = r.user;
            synchronized (st) {
                for (String key : r.form.keySet()) {
                    String v = r.form.get(key);
                    switch (key) {
                        case "first_name": u.firstName = v; break;
                        case "last_name": u.lastName = v; break;
                        case "username": u.username = v; break;
                        case "dob": u.dob = v; break;
                        case "gender": u.gender = Request.parseInt(v, u.gender); break;
                        case "email": u.email = v; break;
                        case "phone": u.phone = v; break;
                        case "country_code": u.countryCode = v; break;
                        case "push_notification_status": u.pushNotification = flag(v, u.pushNotification); break;
                        case "email_notification_status": u.emailNotification = flag(v, u.emailNotification); break;
                        case "notification_status": u.notificationStatus = flag(v, u.notificationStatus); break;
                        default: break;
                    }
                }
                for (String part : r.partFiles.keySet()) {
                    u.profilePicture = "media/profiles/" + u.id + "/" + r.partFiles.get(part);
                    Store.Profile p = u.defaultProfile();
                    if (p != null) p.picture = u.profilePicture;
                }
            }
            return Reply.ok("Profile updated successfully", st.userJson(u, r.session));
        });

        // GudShoServices.getRewardedAdConfig and getEpisodePaywallOptions: without a valid token
        // they answer 401 (the app itself blocks them when it holds no token). With one, a later
        // route gives the answer.
        s.route("GET", "mediaview/api/v1/ad-config", r -> r.user == null ? Reply.unauthorized() : null);
        s.route("GET", "mediaview/api/v1/episodes/{episodeId}/paywall-options",
                r -> r.user == null ? Reply.unauthorized() : null);
    }

    /** The profile response: what the app reads from DetailsResponse.response for the user. */
    static JsonObject profileJson(Store st, Store.User u, Store.Session current) {
        JsonObject res = new JsonObject();
        res.add("currentUser", st.userJson(u, current));
        res.addProperty("coins", u.coins);
        res.addProperty("coinBalance", (double) u.coins);
        res.addProperty("invite_msg", st.configString("invite_msg", ""));
        res.addProperty("unreadNotifications", st.unreadCount(u.id));
        JsonArray devices = new JsonArray();
        for (Store.Session d : st.sessions(u.id)) devices.add(st.deviceJson(u, d, current));
        res.add("device_info", devices);
        Store.ActiveSubscription sub = st.activeSubscription(u.id);
        res.addProperty("is_upgraded_plan", sub != null);
        if (sub != null) {
            JsonObject plan = st.plan(sub.planId);
            JsonObject active = new JsonObject();
            active.addProperty("subscription_id", sub.id);
            active.addProperty("start_date", java.time.Instant.ofEpochMilli(sub.startsAt).toString());
            active.addProperty("end_date", java.time.Instant.ofEpochMilli(sub.endsAt).toString());
            JsonObject name = new JsonObject();
            name.addProperty("en", plan.get("name").getAsString());
            active.add("name", name);
            active.addProperty("is_cancelled", sub.cancelled);
            for (String k : new String[]{"download_restriction", "screen_restriction", "ads_restriction", "video_quality"}) {
                if (plan.has(k)) active.add(k, plan.get(k));
            }
            active.add("subscription_data", plan);
            res.add("active_subscription", active);
            long daysLeft = Math.max(0, (sub.endsAt - System.currentTimeMillis()) / (24L * 3600 * 1000));
            JsonObject info = new JsonObject();
            info.addProperty("days_remaining", daysLeft);
            info.addProperty("message", daysLeft <= 3 ? "Your subscription ends in " + daysLeft + " days." : "");
            info.addProperty("is_trial_plan", false);
            res.add("subscription_info", info);
        }
        return res;
    }

    /** One page of a list in the usual paging shape: data, total, totalPages, currentPage, next. */
    static JsonObject page(List<JsonObject> all, int page, int limit) {
        int size = Math.max(1, limit);
        int totalPages = Math.max(1, (all.size() + size - 1) / size);
        int current = Math.max(1, page);
        JsonArray data = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) data.add(all.get(i));
        JsonObject res = new JsonObject();
        res.add("data", data);
        res.addProperty("total", all.size());
        res.addProperty("totalPages", totalPages);
        res.addProperty("currentPage", current);
        res.addProperty("recordsPerPage", size);
        if (current < totalPages) {
            res.addProperty("next", current + 1);
            res.addProperty("nextPage", String.valueOf(current + 1));
        } else {
            res.addProperty("nextPage", "");
        }
        return res;
    }

    private static int flag(String v, int fallback) {
        if ("1".equals(v) || "true".equalsIgnoreCase(v)) return 1;
        if ("0".equals(v) || "false".equalsIgnoreCase(v)) return 0;
        return fallback;
    }
}
