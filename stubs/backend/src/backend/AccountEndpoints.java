// Part of the backend stand-in for the app's REST server (not the real server): the account
// calls. Login by phone or e-mail with one-time codes (a code the stand-in issues is the one it
// accepts; tests read it with Store.pendingOtp), sign-up, the device limit, passwords, the viewer
// profiles with their PINs, account deletion and subscription cancelling. Social sign-in is not
// available here: its tokens cannot be checked.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class AccountEndpoints {

    /**
     * The passphrases the app encrypts the e-mail login bodies with: the login sheet's, and the
     * OTP screen's (resend and verify).
     */
    private static final String[] LOGIN_BODY_KEYS = {"ENCRYPTION_KEY_PLACEHOLDER", "AES_KEY_PLACEHOLDER"};
    private static final int PROFILE_LIMIT = 5;
    private static final long GRANT_MILLIS = 10 * 60 * 1000;

    private AccountEndpoints() {
    }

    static void register(BackendServer s, Store st) {
        registerLists(s, st);

        // ---- login ------------------------------------------------------------------------------

        // GudShoServices.loginViaPhone (form phone[, is_phone_verified]). Without the flag it only
        // says whether the number has an account (200) or not (203); the app then verifies the
        // number itself. With is_phone_verified=1 it logs the account in (200 with tokens), or
        // answers 202 with the signed-in devices when the device limit is reached, or 203 for a
        // number without an account (the app goes on to sign-up). An e-mail address in "phone" is
        // accepted only right after its code was verified (the device-limit path of e-mail login).
        s.route("POST", "users/api/v1/auth/phone-login", r -> {
            String phone = trim(r.field("phone"));
            if (phone.isEmpty()) return Reply.error(422, "Phone number is required");
            boolean isEmail = phone.contains("@");
            Store.User u = isEmail ? st.userByEmail(phone) : st.userByPhone(phone);
            if (!"1".equals(r.field("is_phone_verified"))) {
                return u == null ? status(203, "New user") : Reply.ok("Account found", null);
            }
            if (isEmail && !st.useGrant("login:" + phone)) return Reply.error(403, "Verify the code sent to your e-mail first");
            if (u == null) return status(203, "New user");
            if (!isEmail) u.phoneVerified = 1;
            return login(st, r, u, "mobile");
        });

        // GudShoServices.loginWithEmail: {"data": AES(passphrase, {"email"})}. Mails a six-digit
        // code; 200 for an existing account, 203 for a new address.
        s.route("POST", "users/api/v1/auth/email-login", r -> {
            JsonObject body = decrypt(r);
            String email = body == null ? "" : trim(Store.str(body, "email")).toLowerCase();
            if (!validEmail(email)) return Reply.error(422, "Enter a valid e-mail address");
            st.issueOtp(email);
            return st.userByEmail(email) == null ? status(203, "OTP sent to " + email) : Reply.ok("OTP sent to " + email, null);
        });

        // GudShoServices.otpVerifyEmail: {"data": AES(passphrase, {"email", "otp"})}. A right code
        // logs in (a new address gets an account first); a wrong one answers 400.
        s.route("POST", "users/api/v1/auth/verifyEmailOtp", r -> {
            JsonObject body = decrypt(r);
            String email = body == null ? "" : trim(Store.str(body, "email")).toLowerCase();
            String otp = body == null ? "" : trim(Store.str(body, "otp"));
            if (!st.verifyOtp(email, otp)) return Reply.error(400, "Invalid OTP");
            Store.User u = st.userByEmail(email);
            if (u == null) u = st.registerUser(null, email, null, null);
            u.emailVerified = 1;
            Reply limit = deviceLimit(st, u);
            if (limit != null) {
                st.grant("login:" + email, GRANT_MILLIS);
                return limit;
            }
            return login(st, r, u, "email");
        });

        // GudShoServices.sendOtp (form email, type). "reset_otp" needs an account with that address.
        s.route("POST", "users/api/v1/auth/sendOtp", r -> {
            String email = trim(r.field("email")).toLowerCase();
            String type = trim(r.field("type"));
            if (!validEmail(email)) return Reply.error(422, "Enter a valid e-mail address");
            if ("reset_otp".equals(type) && st.userByEmail(email) == null) return Reply.error(422, "No account uses this e-mail address");
            st.issueOtp(otpKey(type, email));
            return Reply.ok("OTP sent to " + email, null);
        });

        // GudShoServices.verifyOtp (form email, otp, type). A right "reset_otp" code allows one
        // password reset for the address (ResetPasswordBaseView); other types log in.
        s.route("POST", "users/api/v1/auth/verifyOtp", r -> {
            String email = trim(r.field("email")).toLowerCase();
            String type = trim(r.field("type"));
            if (!st.verifyOtp(otpKey(type, email), trim(r.field("otp")))) return Reply.error(400, "Invalid OTP");
            if ("reset_otp".equals(type)) {
                st.grant("reset:" + email, GRANT_MILLIS);
                return Reply.ok("OTP verified", null);
            }
            Store.User u = st.userByEmail(email);
            if (u == null) return Reply.error(422, "No account uses this e-mail address");
            return login(st, r, u, "email");
        });

        // GudShoServices.saveUserDetails (form first_name, email, phone, country_code, ...): the
        // sign-up of a verified phone number; answers the new account, logged in.
        s.route("POST", "users/api/v1/auth/register", r -> {
            String firstName = trim(r.field("first_name"));
            String email = trim(r.field("email")).toLowerCase();
            String phone = trim(r.field("phone"));
            if (firstName.length() < 3) return Reply.error(422, "Name must be at least 3 characters");
            if (!validEmail(email)) return Reply.error(422, "Enter a valid e-mail address");
            if (phone.isEmpty()) return Reply.error(422, "Phone number is required");
            if (st.userByEmail(email) != null) return Reply.error(409, "This e-mail address is already registered");
            if (st.userByPhone(phone) != null) return Reply.error(409, "This phone number is already registered");
            Store.User u = st.registerUser(firstName, email, phone, r.field("country_code"));
            u.phoneVerified = "1".equals(r.field("is_phone_verified")) ? 1 : 0;
            return login(st, r, u, "mobile");
        });

        // GudShoServices.login (social sign-in): the Google/Facebook token cannot be checked here.
        s.route("POST", "users/api/v1/auth/login", r ->
                Reply.error(401, "Social sign-in is not available"));

        // GudShoServices.logoutDevice (form username, access_token, preference): signs one device
        // of the account out, or every device when no access token is sent.
        s.route("POST", "users/api/v1/auth/logout-device", r -> {
            String username = trim(r.field("username"));
            Store.User u = null;
            for (Store.User x : st.users()) if (!x.guest && username.equals(x.username)) u = x;
            if (u == null) return Reply.notFound("No such account");
            String token = r.field("access_token");
            int ended = 0;
            for (Store.Session d : st.sessions(u.id)) {
                if (token == null || token.isEmpty() || token.equals(d.accessToken)) {
                    st.endSession(d);
                    ended++;
                }
            }
            if (ended == 0) return Reply.notFound("That device is not signed in");
            return Reply.ok(ended == 1 ? "Device logged out" : "Logged out of all devices", null);
        });

        // ---- passwords --------------------------------------------------------------------------

        // GudShoServices.changePassword (form old_password, new_password, confirm_password).
        s.route("POST", "users/api/v1/auth/change-password", r -> {
            Store.User u = r.user;
            if (u == null || u.guest) return Reply.unauthorized();
            String old = r.field("old_password");
            String pwd = r.field("new_password");
            if (u.password == null) return Reply.error(422, "No password is set for this account. Use Forgot password.");
            if (old == null || !old.equals(u.password)) return Reply.error(400, "Your current password is incorrect");
            Reply bad = checkNewPassword(pwd, r.field("confirm_password"));
            if (bad != null) return bad;
            u.password = pwd;
            return Reply.ok("Password changed successfully", st.userJson(u, r.session));
        });

        // GudShoServices.resetPassword (form email, password, confirm_password): only after the
        // address's "reset_otp" code was verified.
        s.route("POST", "users/api/v1/auth/reset-password", r -> {
            String email = trim(r.field("email")).toLowerCase();
            String pwd = r.field("password");
            Reply bad = checkNewPassword(pwd, r.field("confirm_password"));
            if (bad != null) return bad;
            Store.User u = st.userByEmail(email);
            if (u == null || !st.useGrant("reset:" + email)) return Reply.error(403, "Verify the code sent to your e-mail first");
            u.password = pwd;
            return Reply.ok("Password reset successfully", null);
        });

        // ---- viewer profiles --------------------------------------------------------------------

        // GudShoServices.showMultiProfile -> MultiProfileResponse.
        s.route("GET", "users/api/v1/muti-profile/list", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            JsonArray data = new JsonArray();
            synchronized (st) {
                for (Store.Profile p : r.user.profiles) data.add(profileJson(st, r.user, p));
            }
            JsonObject res = new JsonObject();
            res.add("data", data);
            res.addProperty("total", data.size());
            res.addProperty("profile_max_limit", PROFILE_LIMIT);
            return Reply.ok(res);
        });

        // GudShoServices.getdefaultProfileImg -> MultiProfileImageResponse: the avatars to pick from.
        s.route("GET", "users/api/v1/muti-profile/default-avatar/images", r -> {
            JsonArray images = new JsonArray();
            for (int i = 1; i <= 6; i++) images.add("media/avatars/avatar-" + i + ".png");
            return Reply.ok(images);
        });

        // GudShoServices.createMultiProfileDetails ({first_name, is_pin_lock_enable[, PIN]}).
        s.route("POST", "users/api/v1/muti-profile/create/new", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            String name = r.json == null ? "" : trim(Store.str(r.json, "first_name"));
            if (name.length() < 3) return Reply.error(422, "Name must be at least 3 characters");
            synchronized (st) {
                if (r.user.profiles.size() >= PROFILE_LIMIT) return Reply.error(403, "You can have up to " + PROFILE_LIMIT + " profiles");
                Store.Profile p = new Store.Profile();
                p.id = Store.objectId();
                p.name = name;
                Reply bad = applyPin(st.profileSettings(p.id), r.json);
                if (bad != null) return bad;
                r.user.profiles.add(p);
                return Reply.ok("Profile created successfully", profileJson(st, r.user, p));
            }
        });

        // GudShoServices.getMultiProfile -> AddProfileResponse.
        s.route("GET", "users/api/v1/muti-profile/fetch/{id}", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            synchronized (st) {
                Store.Profile p = profile(r.user, r.param("id"));
                if (p == null) return Reply.notFound("Profile not found");
                return Reply.ok(profileJson(st, r.user, p));
            }
        });

        // GudShoServices.updateMultiProfileDetails (JSON), updateMultiProfilePicture (multipart
        // "profile_picture") and updateMultiProfileImage (form profile_picture_path).
        s.route("POST", "users/api/v1/muti-profile/update-profile/{id}", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            synchronized (st) {
                Store.Profile p = profile(r.user, r.param("id"));
                if (p == null) return Reply.notFound("Profile not found");
                JsonObject settings = st.profileSettings(p.id);
                String picture = null;
                if (r.partFiles.containsKey("profile_picture")) {
                    picture = "media/profiles/" + p.id + "/" + r.partFiles.get("profile_picture");
                } else if (r.form.containsKey("profile_picture_path")) {
                    picture = r.form.get("profile_picture_path");
                }
                if (picture != null) {
                    p.picture = picture;
                    JsonArray pictures = new JsonArray();
                    pictures.add(picture);
                    for (JsonElement e : settings.getAsJsonArray("pictures")) if (!e.getAsString().equals(picture)) pictures.add(e);
                    settings.add("pictures", pictures);
                    return Reply.ok("Profile picture updated", profileJson(st, r.user, p));
                }
                JsonObject b = r.json == null ? new JsonObject() : r.json;
                if (b.has("first_name")) {
                    String name = trim(Store.str(b, "first_name"));
                    if (name.length() < 3) return Reply.error(422, "Name must be at least 3 characters");
                    p.name = name;
                }
                Reply bad = applyPin(settings, b);
                if (bad != null) return bad;
                if (b.has("auto_play_preview")) p.autoPlayPreview = b.get("auto_play_preview").getAsBoolean();
                if (b.has("auto_play_next_episode")) p.autoPlayNextEpisode = b.get("auto_play_next_episode").getAsBoolean();
                if (b.has("maturity_rating")) {
                    int rating = b.get("maturity_rating").getAsInt();
                    if (rating < 1 || rating > 4) return Reply.error(422, "Unknown maturity rating");
                    settings.addProperty("maturity_rating", rating);
                }
                return Reply.ok("Profile updated successfully", profileJson(st, r.user, p));
            }
        });

        // GudShoServices.verifyPin ({PIN}) -> VerifyPinResponse, response.data.pin_verified.
        s.route("POST", "users/api/v1/muti-profile/pin-verification/{id}", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            synchronized (st) {
                Store.Profile p = profile(r.user, r.param("id"));
                if (p == null) return Reply.notFound("Profile not found");
                JsonObject settings = st.profileSettings(p.id);
                boolean ok = r.json != null && r.json.has("PIN") && settings.has("pin")
                        && settings.get("pin").getAsInt() == r.json.get("PIN").getAsInt();
                JsonObject data = new JsonObject();
                data.addProperty("pin_verified", ok);
                JsonObject res = new JsonObject();
                res.add("data", data);
                return Reply.ok(ok ? "PIN verified" : "Incorrect PIN", res);
            }
        });

        // GudShoServices.profileEmailOtpSend: mails a four-digit code to the account's address
        // (forgotten PIN, removing a profile).
        s.route("GET", "users/api/v1/muti-profile/mail-otp/{id}", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            synchronized (st) {
                Store.Profile p = profile(r.user, r.param("id"));
                if (p == null) return Reply.notFound("Profile not found");
                if (r.user.email == null || r.user.email.isEmpty()) return Reply.error(422, "Add an e-mail address to your account first");
                st.issueOtp("profile:" + p.id, 4);
                return Reply.ok("A code was sent to " + r.user.email, profileJson(st, r.user, p));
            }
        });

        // GudShoServices.profileEmailOtpVerify ({otp}).
        s.route("POST", "users/api/v1/muti-profile/verify-mail-otp/{id}", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            synchronized (st) {
                Store.Profile p = profile(r.user, r.param("id"));
                if (p == null) return Reply.notFound("Profile not found");
                String otp = r.json != null && r.json.has("otp") ? r.json.get("otp").getAsString() : "";
                if (!st.verifyOtp("profile:" + p.id, otp)) return Reply.error(400, "Invalid code");
                return Reply.ok("Code verified", profileJson(st, r.user, p));
            }
        });

        // GudShoServices.getDeleteProfile: the account's own (default) profile cannot be removed.
        s.route("DELETE", "users/api/v1/muti-profile/{id}", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            synchronized (st) {
                Store.Profile p = profile(r.user, r.param("id"));
                if (p == null) return Reply.notFound("Profile not found");
                if (p.isDefault) return Reply.error(403, "The main profile cannot be removed");
                r.user.profiles.remove(p);
                JsonObject res = profileJson(st, r.user, p);
                res.addProperty("is_deleted", 1);
                return Reply.ok("Profile removed successfully", res);
            }
        });

        // ---- account ----------------------------------------------------------------------------

        // GudShoServices.deleteAccount: removes the account with its sessions (the app itself keeps
        // studio and role users from getting here).
        s.route("PUT", "mediaview/api/v1/profile/delete", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            st.deleteUser(r.user.id);
            return Reply.ok("Your account has been deleted", new JsonObject());
        });

        // GudShoServices.hitCancelSubscriptionApi ({reason_description}): the subscription keeps
        // running to its end date, marked cancelled.
        s.route("POST", "payment/api/v1/payments/cancel-subscription/{id}", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            Store.ActiveSubscription sub = st.activeSubscription(r.user.id);
            // {id} is the subscription_id the app read for the active subscription: its plan.
            if (sub == null || !sub.planId.equals(r.param("id"))) return Reply.notFound("No such subscription");
            if (sub.cancelled) return Reply.error(409, "This subscription is already cancelled");
            String reason = r.json == null ? "" : trim(Store.str(r.json, "reason_description"));
            if (reason.isEmpty()) return Reply.error(422, "Tell us why you are cancelling");
            st.cancelSubscription(r.user.id);
            return Reply.ok("Your subscription has been cancelled", new JsonObject());
        });
    }

    /**
     * The lists of the "me" screens: watch history (MyHistoryBaseView), categories and the movie,
     * web-series and micro-series lists (MoreBaseView, MoreGenreFragment, MoviesBaseView), and
     * friends (FriendsBaseView, FollowingFriendsAdapter).
     */
    static void registerLists(BackendServer s, Store st) {

        // GudShoServices.getMyHistory (watch_type=watch_history, newest first).
        s.route("GET", "useractions/api/v1/watch-history", r -> {
            if (!"watch_history".equals(r.q("watch_type"))) return null;
            if (r.user == null) return Reply.unauthorized();
            List<JsonObject> items = new ArrayList<>();
            for (Store.HistoryEntry e : st.history(r.user.id)) {
                JsonObject item = e.episodeSlug != null ? st.episodeCard(e.episodeSlug) : st.card(e.titleSlug);
                if (item == null) continue;
                item.addProperty("media_id", Store.str(item, "_id"));
                item.addProperty("_id", e.id);
                item.addProperty("slug", e.titleSlug);
                item.addProperty("sho_type", st.card(e.titleSlug).get("sho_type").getAsInt());
                item.add("master_details_id", st.masterRef(e.titleSlug));
                item.addProperty("watched_duration", String.valueOf((long) e.watchedSeconds));
                if (e.durationSeconds > 0) item.addProperty("video_duration", String.valueOf((long) e.durationSeconds));
                items.add(item);
            }
            return Reply.ok(CoreEndpoints.page(items, r.qInt("page", 1), r.qInt("limit", 50)));
        });

        // GudShoServices.deleteMyHistory(): the whole watch history.
        s.route("DELETE", "useractions/api/v1/watch-history/delete/all", r -> {
            if (r.user == null) return Reply.unauthorized();
            st.clearHistory(r.user.id);
            return Reply.ok("Watch history cleared", new JsonObject());
        });

        // GudShoServices.getGenresList: every category.
        s.route("GET", "mediaview/api/v1/genres", r -> {
            List<JsonObject> genres = st.categories();
            return Reply.ok(CoreEndpoints.page(genres, 1, Math.max(1, genres.size())));
        });

        // GudShoServices.getMoreAllCategories (all titles) and getMoreCategories (one category, by
        // slug or id), 14 a page.
        s.route("GET", "mediaview/api/v1/genres/{id}", r -> {
            String id = r.param("id");
            List<JsonObject> cards = new ArrayList<>();
            for (String slug : st.titleSlugs()) {
                JsonObject card = st.card(slug);
                if ("all".equals(id) || hasGenre(card, id)) cards.add(card);
            }
            return Reply.ok(CoreEndpoints.page(cards, r.qInt("page", 1), r.qInt("limit", 14)));
        });

        // GudShoServices.getMovies / getWebSeries / getMicroSeries: the titles of sho_type 1, 2, 6.
        s.route("GET", "mediaview/api/v1/sho-details/media/{type}", r -> {
            int type = Request.parseInt(r.param("type"), -1);
            List<JsonObject> cards = new ArrayList<>();
            for (String slug : st.titleSlugs()) {
                JsonObject card = st.card(slug);
                if (card.has("sho_type") && card.get("sho_type").getAsInt() == type) cards.add(card);
            }
            return Reply.ok(CoreEndpoints.page(cards, r.qInt("page", 1), r.qInt("limit", 14)));
        });

        // GudShoServices.myFavouriteSeries (page, sho_type): the titles of that type the user liked,
        // each with its title as master_details_id (the rows open and download by it) and the
        // qualities it offers as offline_download (empty when it cannot be downloaded), as the
        // title's own download answer gives them.
        s.route("GET", "mediaview/api/v1/favourite", r -> {
            if (r.user == null) return Reply.unauthorized();
            int type = r.qInt("sho_type", 2);
            List<JsonObject> cards = new ArrayList<>();
            synchronized (st) {
                for (String slug : st.titleSlugs()) {
                    JsonObject card = st.card(slug);
                    if (!st.likedEpisodes(r.user.id).contains(Store.str(card, "_id"))
                            || !card.has("sho_type") || card.get("sho_type").getAsInt() != type) continue;
                    card.add("master_details_id", st.masterRef(slug));
                    card.add("offline_download", DetailEndpoints.downloadable(card)
                            ? DetailEndpoints.qualities(Store.str(card, "hls_url")) : new JsonArray());
                    cards.add(card);
                }
            }
            return Reply.ok(CoreEndpoints.page(cards, r.qInt("page", 1), r.qInt("limit", 15)));
        });

        // GudShoServices.getMyFriends: the user's friends with their block state.
        s.route("GET", "shocialactivities/api/v1/followingfriends", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            List<JsonObject> friends = new ArrayList<>();
            synchronized (st) {
                for (String id : st.friends(r.user.id)) {
                    Store.User f = st.user(id);
                    if (f == null) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("_id", f.id);
                    o.addProperty("id", f.id);
                    o.addProperty("first_name", f.firstName);
                    o.addProperty("name", f.firstName);
                    o.addProperty("profile_picture", f.profilePicture);
                    o.addProperty("is_block", st.blockedFriends(r.user.id).contains(f.id));
                    friends.add(o);
                }
            }
            return Reply.ok(CoreEndpoints.page(friends, r.qInt("page", 1), r.qInt("limit", 15)));
        });

        // GudShoServices.blockFriend (form id, is_block).
        s.route("POST", "shocialactivities/api/v1/followingfriends", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            String id = trim(r.field("id"));
            synchronized (st) {
                if (!st.friends(r.user.id).contains(id)) return Reply.notFound("Not one of your friends");
                boolean block = "true".equals(r.field("is_block"));
                if (block) st.blockedFriends(r.user.id).add(id);
                else st.blockedFriends(r.user.id).remove(id);
                return Reply.ok(block ? "Friend blocked" : "Friend unblocked", new JsonObject());
            }
        });

        // GudShoServices.inviteByEmail (form mail_id, is_follow).
        s.route("POST", "shocialactivities/api/v1/invitefriend", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            String email = trim(r.field("mail_id")).toLowerCase();
            if (!validEmail(email)) return Reply.error(422, "Enter a valid e-mail address");
            synchronized (st) {
                if (email.equalsIgnoreCase(r.user.email)) return Reply.error(422, "You cannot invite yourself");
                if (st.invites(r.user.id).contains(email)) return Reply.error(409, "You already invited " + email);
                st.invites(r.user.id).add(email);
            }
            return Reply.ok("Invitation sent to " + email, new JsonObject());
        });

        // GudShoServices.syncContactList ({phone_numbers}): accounts with those numbers become
        // friends.
        s.route("POST", "shocialactivities/api/v1/friendscontact", r -> {
            if (r.user == null || r.user.guest) return Reply.unauthorized();
            int found = 0;
            if (r.json != null && r.json.has("phone_numbers")) {
                for (JsonElement e : r.json.getAsJsonArray("phone_numbers")) {
                    String number = e.getAsString().replaceAll("[^0-9]", "");
                    for (Store.User u : st.users()) {
                        if (u.guest || u.phone == null || u.id.equals(r.user.id) || number.isEmpty()) continue;
                        if (number.endsWith(u.phone.replaceAll("[^0-9]", ""))) {
                            synchronized (st) {
                                if (st.friends(r.user.id).add(u.id)) found++;
                            }
                        }
                    }
                }
            }
            JsonObject res = new JsonObject();
            res.addProperty("count", found);
            return Reply.ok(found + " friends found in your contacts", res);
        });
    }

    private static boolean hasGenre(JsonObject card, String id) {
        for (JsonElement g : card.getAsJsonArray("genre")) {
            JsonObject o = g.getAsJsonObject();
            if (id.equals(Store.str(o, "slug")) || id.equals(Store.str(o, "_id"))) return true;
        }
        return false;
    }

    /** 200 with the account and a new session, or 202 with the devices at the device limit. */
    private static Reply login(Store st, Request r, Store.User u, String loginType) {
        Reply limit = deviceLimit(st, u);
        if (limit != null) return limit;
        Store.Session session = st.createSession(u, r.deviceId(), r.deviceType(), loginType);
        return Reply.ok("Logged in successfully", st.userJson(u, session));
    }

    private static Reply deviceLimit(Store st, Store.User u) {
        if (st.sessions(u.id).size() < st.configLong("device_limit", 3)) return null;
        JsonObject o = Reply.envelope(false, "Device limit reached", "success", 202);
        o.add("response", st.userJson(u, null));
        return Reply.json(202, o);
    }

    private static Reply status(int code, String message) {
        return Reply.json(code, Reply.envelope(false, message, "success", code));
    }

    private static Reply checkNewPassword(String pwd, String confirm) {
        if (pwd == null || pwd.length() < 8) return Reply.error(422, "Password must be at least 8 characters long");
        if (!pwd.equals(confirm)) return Reply.error(422, "The passwords do not match");
        return null;
    }

    /** Applies is_pin_lock_enable and PIN of a request body; a lock needs a four-digit PIN. */
    private static Reply applyPin(JsonObject settings, JsonObject b) {
        if (b == null) return null;
        if (b.has("PIN")) {
            int pin = b.get("PIN").getAsInt();
            if (pin < 0 || pin > 9999) return Reply.error(422, "The PIN must have 4 digits");
            settings.addProperty("pin", pin);
        }
        if (b.has("is_pin_lock_enable")) {
            boolean lock = b.get("is_pin_lock_enable").getAsBoolean();
            if (lock && !settings.has("pin")) return Reply.error(422, "Set a PIN to lock the profile");
            settings.addProperty("pin_lock", lock);
        }
        return null;
    }

    private static Store.Profile profile(Store.User u, String id) {
        for (Store.Profile p : u.profiles) if (p.id.equals(id)) return p;
        return null;
    }

    /** The ProfileData shape: pictures as a list, the default flag as 1/0. */
    private static JsonObject profileJson(Store st, Store.User u, Store.Profile p) {
        JsonObject settings = st.profileSettings(p.id);
        JsonObject o = new JsonObject();
        o.addProperty("_id", p.id);
        o.addProperty("first_name", p.name);
        o.addProperty("email", u.email);
        JsonArray pictures = settings.getAsJsonArray("pictures").deepCopy();
        if (pictures.size() == 0 && p.picture != null && !p.picture.isEmpty()) pictures.add(p.picture);
        o.add("profile_picture", pictures);
        o.addProperty("is_pin_lock_enable", settings.get("pin_lock").getAsBoolean());
        o.addProperty("is_default_profile", p.isDefault ? 1 : 0);
        o.addProperty("auto_play_preview", p.autoPlayPreview);
        o.addProperty("auto_play_next_episode", p.autoPlayNextEpisode);
        o.addProperty("maturity_rating", settings.get("maturity_rating").getAsInt());
        return o;
    }

    private static String otpKey(String type, String email) {
        return "reset_otp".equals(type) ? "reset:" + email : email;
    }

    private static boolean validEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    /**
     * The e-mail login bodies: {"data": base64("Salted__" + salt + AES-256-CBC(json))}, key and IV
     * from the passphrase and salt with OpenSSL's MD5 key derivation, as the app's AESEncryption
     * writes them. Null when the body is not such a text.
     */
    static JsonObject decrypt(Request r) {
        try {
            String data = r.json == null ? null : Store.str(r.json, "data");
            if (data == null || data.isEmpty()) return null;
            byte[] raw = Base64.getDecoder().decode(data);
            if (raw.length < 16 || !"Salted__".equals(new String(raw, 0, 8, StandardCharsets.US_ASCII))) return null;
            byte[] salt = Arrays.copyOfRange(raw, 8, 16);
            for (String key : LOGIN_BODY_KEYS) {
                try {
                    byte[] keyIv = evpKdf(key.getBytes(StandardCharsets.UTF_8), salt, 48);
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyIv, 0, 32, "AES"), new IvParameterSpec(keyIv, 32, 16));
                    String json = new String(cipher.doFinal(raw, 16, raw.length - 16), StandardCharsets.UTF_8);
                    JsonElement e = JsonParser.parseString(json);
                    if (e.isJsonObject()) return e.getAsJsonObject();
                } catch (Exception wrongKey) {
                    // the next passphrase
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] evpKdf(byte[] password, byte[] salt, int length) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        List<Byte> out = new ArrayList<>();
        byte[] block = new byte[0];
        while (out.size() < length) {
            md5.reset();
            md5.update(block);
            md5.update(password);
            block = md5.digest(salt);
            for (byte b : block) out.add(b);
        }
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) result[i] = out.get(i);
        return result;
    }
}
