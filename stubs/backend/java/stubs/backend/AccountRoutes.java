/*
 * Routes of the SDK backend stand-in (BackendServer) for SDK start-up, accounts and profiles: sdk/initialize
 * (HMAC of the API key and secret), client sign-in, sign-up, sign-in, social login, token refresh, forgot
 * password, password change, account deletion, config, meta ids, profile details and edits, follows,
 * blocks, user reports, user names, company pages and the firebase token.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import static stubs.backend.BackendServer.*;
import static stubs.backend.Store.J;

final class AccountRoutes {
    private final BackendServer s;
    private final Store st;

    AccountRoutes(BackendServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.on("GET", "v1/sdk/initialize", Access.OPEN, this::initialize);
        s.on("POST", "v1/client/signin", Access.ANY, this::clientSignIn);
        s.on("POST", "v1/user/signup", Access.ANY, this::signUp);
        s.on("POST", "v1/user/signin", Access.ANY, this::signIn);
        s.on("POST", "v1/social-login", Access.ANY, this::socialLogin);
        s.on("POST", "v1/user/refreshToken", Access.OPEN, this::refresh);
        s.on("GET", "v1/user/email/forgot-password", Access.ANY, this::forgotPassword);
        s.on("GET", "v1/user/community/check", Access.ANY, this::communityCheck);
        s.on("POST", "v1/user/changePassword", Access.USER, this::changePassword);
        s.on("DELETE", "v1/user", Access.USER, this::deleteAccount);
        s.on("GET", "v2/user/config", Access.ANY, r -> ok("result", config()));
        s.on("POST", "v1/user/profile/MetaIds", Access.ANY, this::metaIds);
        s.on("GET", "v1/user/profile/userDetails", Access.ANY, this::userDetails);
        s.on("PUT", "v1/user/profile", Access.USER, this::editProfile);
        s.on("POST", "v1/user/editProfileImage", Access.USER, this::editProfileImage);
        s.on("GET", "v1/user/profile/followers", Access.ANY, r -> followList(r, true));
        s.on("GET", "v1/user/profile/following", Access.ANY, r -> followList(r, false));
        s.on("POST", "v1/user/follow", Access.USER, this::follow);
        s.on("GET", "v1/user/blocked/list", Access.USER, this::blockedIds);
        s.on("GET", "v1/user/blockdetail/list", Access.USER, this::blockedDetails);
        s.on("POST", "v1/user/block", Access.USER, this::block);
        s.on("GET", "v1/user/username/suggest", Access.ANY, this::suggestUserName);
        s.on("GET", "v1/user/username", Access.ANY, r -> ok("result", J.o("available", isFree(r.q("keyword"), r.user))));
        s.on("GET", "v1/company/aboutUs", Access.ANY, r -> company("aboutUs"));
        s.on("GET", "v1/company/termsAndConditions", Access.ANY, r -> company("termsAndConditions"));
        s.on("GET", "v1/company/privacyPolicy", Access.ANY, r -> company("privacyPolicy"));
        s.on("PUT", "v1/user/profile/firebaseToken", Access.ANY, this::firebaseToken);
        s.on("GET", "v1/user/topProfiles", Access.ANY, r -> done("result", profiles(r, "")));
        s.on("GET", "v1/user/list", Access.ANY, this::userList);
        s.on("GET", "v1/activity-timeline/userDetails", Access.USER, this::timelineUserDetails);
    }

    // ---- start-up ----

    /** Checks access_token = hex(HmacSHA256(secret, apiKey||timestamp||secret)) and issues guest tokens. */
    private Object initialize(Req r) throws Exception {
        String key = r.q("api-key");
        if (!key.equals(s.apiKey)) throw new Fail(404, BUSINESS_NOT_FOUND, "Unknown api key");
        String timestamp = r.headers.getFirst("request-timestamp");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(s.apiSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] sig = mac.doFinal((key + "||" + timestamp + "||" + s.apiSecret).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : sig) hex.append(String.format("%02x", b));
        if (timestamp == null || !hex.toString().equals(r.headers.getFirst("access_token"))) {
            throw new Fail(401, UNAUTHORIZED_USER, "Signature does not match");
        }
        String[] t = st.issueTokens("guest:" + st.newId("g"));
        JsonObject project = st.seed.getAsJsonObject("project");
        return ok("result", J.o("guest_token", t[0], "accessToken", t[1], "grant_type", "guest",
                "is_vertical", true, "closedCommunity", false, "client-id", st.clientId,
                "privacyPolicy", Store.str(project, "privacyPolicy"), "aboutUs", Store.str(project, "aboutUs"),
                "termsAndConditions", Store.str(project, "termsAndConditions")));
    }

    /** The host app's own token: "<userId>" or "<email>" of an existing account signs that account in. */
    private Object clientSignIn(Req r) {
        String token = r.b("accessToken");
        Store.User u = st.users.containsKey(token) ? st.users.get(token) : st.userByEmail(token);
        if (u == null) throw new Fail(404, USER_NOT_FOUND, "No user for this client token");
        String[] t = st.issueTokens(u.userId);
        return done("result", J.o("token", t[0], "accessToken", t[1], "userId", u.userId,
                "userName", u.userName, "fullName", u.fullName, "profileImageUrl", st.avatar(u),
                "accessType", "user", "email", u.email, "expiresAt", System.currentTimeMillis() + st.tokenTtlMillis,
                "creator", true));
    }

    // ---- accounts ----

    private Object signUp(Req r) {
        String email = r.b("email").trim();
        if (email.isEmpty() || r.b("password").isEmpty()) throw new Fail(400, USER_NOT_FOUND, "Email and password are required");
        if (st.userByEmail(email) != null) throw new Fail(409, EMAIL_CONFLICT, "Email already registered");
        String name = isFree(r.b("userName"), null) ? r.b("userName") : uniqueName(r.b("userName").isEmpty() ? email : r.b("userName"));
        Store.User u = newUser(email, r.b("fullName"), name);
        u.password = r.b("password");
        u.deviceId = r.b("deviceId");
        u.deviceType = r.b("deviceType");
        u.metaKeys = r.b("metaKeys");
        return with(SIGNUP_SUCCESS, "Signed up");
    }

    private Store.User newUser(String email, String fullName, String userName) {
        Store.User u = new Store.User();
        u.userId = st.newId("u");
        u.email = email;
        u.fullName = fullName;
        u.userName = userName;
        u.createdAt = System.currentTimeMillis();
        st.users.put(u.userId, u);
        return u;
    }

    private Object signIn(Req r) {
        Store.User u = st.userByEmail(r.b("email").trim());
        boolean autoCreate = "true".equals(r.b("autoCreate"));
        if (u == null && autoCreate) {
            u = newUser(r.b("email").trim(), r.b("fullName"), uniqueName(r.b("email")));
            u.password = r.b("password");
        }
        if (u == null) throw new Fail(404, USER_NOT_FOUND, "No account for this email");
        if (u.password == null || !u.password.equals(r.b("password"))) {
            throw new Fail(400, INCORRECT_PASSWORD, "Incorrect password");
        }
        if (!"active".equals(u.status)) throw new Fail(400, ACCOUNT_DEACTIVATE, "Account deactivated");
        u.firebaseToken = r.b("firebaseToken");
        u.deviceId = r.b("deviceId");
        u.deviceType = r.b("deviceType");
        return signedIn(u, "email");
    }

    private Object socialLogin(Req r) {
        String socialId = r.b("id");
        Store.User u = null;
        for (Store.User x : st.users.values()) {
            if (socialId.equals(x.socialId) && r.b("type").equals(x.socialType)) u = x;
        }
        if (u == null && !r.b("email").isEmpty()) u = st.userByEmail(r.b("email"));
        if (u == null) {
            u = newUser(r.b("email"), r.b("fullName"), r.b("userName").isEmpty() || !isFree(r.b("userName"), null) ? uniqueName(r.b("fullName")) : r.b("userName"));
            if (!r.b("profileImage").isEmpty()) u.profileImageUrl = r.b("profileImage");
        }
        u.socialId = socialId;
        u.socialType = r.b("type");
        u.deviceId = r.b("deviceId");
        u.deviceType = r.b("deviceType");
        return signedIn(u, r.b("type"));
    }

    private String uniqueName(String seed) {
        String base = Store.lower(seed).replaceAll("@.*", "").replaceAll("[^a-z0-9]", "");
        if (base.isEmpty()) base = "user";
        String name = base;
        for (int i = 2; !isFree(name, null); i++) name = base + i;
        return name;
    }

    private JsonObject signedIn(Store.User u, String type) {
        String[] t = st.issueTokens(u.userId);
        return ok("data", J.o("userId", u.userId, "fullName", u.fullName, "userName", u.userName, "email", u.email,
                "description", u.description, "profileImageUrl", st.avatar(u), "token", t[0], "accessToken", t[1],
                "blockedUser", new ArrayList<>(u.blocked), "blockedByUser", blockedBy(u),
                "creator", true, "followingList", new ArrayList<>(u.following), "userType", type));
    }

    private List<String> blockedBy(Store.User u) {
        return st.users.values().stream().filter(x -> x.blocked.contains(u.userId)).map(x -> x.userId).collect(Collectors.toList());
    }

    /** Trades a refresh token for new tokens (it works with an expired access token, as after a 401). */
    private Object refresh(Req r) {
        String holder = st.refreshTokens.remove(r.b("refreshToken"));
        if (holder == null) throw new Fail(400, UNAUTHORIZED_USER, "Unknown refresh token");
        if (!holder.startsWith("guest:")) {
            Store.User u = st.users.get(holder);
            if (u == null) throw new Fail(404, USER_NOT_FOUND, "Account deleted");
            if (!"active".equals(u.status)) throw new Fail(400, ACCOUNT_DEACTIVATE, "Account deactivated");
        }
        String[] t = st.issueTokens(holder);
        boolean guest = holder.startsWith("guest:");
        return ok("data", J.o("token", guest ? null : t[0], "guestToken", guest ? t[0] : null, "accessToken", t[1]));
    }

    /** Issues a reset link for the account; the mail that would carry it is the server's log line. */
    private Object forgotPassword(Req r) {
        Store.User u = st.userByEmail(r.q("email"));
        if (u == null) throw new Fail(404, USER_NOT_FOUND, "No account for this email");
        u.resetLink = st.baseUrl + "reset/" + java.util.UUID.randomUUID();
        System.out.println("[backend] password reset link for " + u.email + ": " + u.resetLink);
        return ok();
    }

    private Object communityCheck(Req r) {
        Store.User u = st.userByEmail(r.q("email"));
        return ok("success", true, "result", J.o("accountCreated", u != null, "communityAccess", u != null && "active".equals(u.status)));
    }

    private Object changePassword(Req r) {
        if (!r.user.password.equals(r.b("oldPassword"))) throw new Fail(400, INCORRECT_PASSWORD, "Incorrect password");
        if (r.b("newPassword").isEmpty()) throw new Fail(400, INCORRECT_PASSWORD, "Empty password");
        r.user.password = r.b("newPassword");
        return ok();
    }

    private Object deleteAccount(Req r) {
        Store.User u = r.user;
        st.users.remove(u.userId);
        st.videos.values().removeIf(v -> v.userId.equals(u.userId));
        st.comments.values().removeIf(c -> c.userId.equals(u.userId));
        for (Store.User x : st.users.values()) {
            x.following.remove(u.userId);
            x.blocked.remove(u.userId);
        }
        for (Store.Video v : st.videos.values()) v.likedBy.remove(u.userId);
        st.dropTokensOf(u.userId);
        return ok();
    }

    // ---- config ----

    private JsonObject config() {
        JsonObject c = st.seed.getAsJsonObject("config").deepCopy();
        JsonArray defs = new JsonArray();
        JsonObject table = st.seed.getAsJsonObject("rewardPoints");
        for (String event : table.keySet()) {
            defs.add(J.o("event", event, "eventType", event, "userType", "user", "eventCount", 1,
                    "pointsEarned", table.get(event).getAsInt(), "isActiv", true));
        }
        c.add("rewardDefinition", defs);
        return c;
    }

    private Object metaIds(Req r) {
        Store.User u = r.user;
        boolean blocks = "true".equals(r.b("blockIds")), follows = "true".equals(r.b("followingIds")), coupons = "true".equals(r.b("couponIds"));
        List<String> redeemed = u == null ? List.of() : st.points.stream()
                .filter(p -> p.userId.equals(u.userId) && p.couponId != null).map(p -> p.couponId).distinct().collect(Collectors.toList());
        return ok("data", J.o("blockedUser", blocks && u != null ? new ArrayList<>(u.blocked) : List.of(),
                "blockedByUser", blocks && u != null ? blockedBy(u) : List.of(),
                "following", follows && u != null ? new ArrayList<>(u.following) : List.of(),
                "redeemedCoupons", coupons ? redeemed : List.of()));
    }

    // ---- profiles ----

    private Store.User userParam(Req r) {
        String id = r.q("userId");
        Store.User u = id.isEmpty() ? r.user : st.users.get(id);
        if (u == null) throw new Fail(404, USER_NOT_FOUND, "No such user");
        return u;
    }

    private Object userDetails(Req r) {
        Store.User u = userParam(r);
        if (r.user != null && u.blocked.contains(r.user.userId)) throw new Fail(404, USER_NOT_FOUND, "No such user");
        return ok("userProfile", st.profileJson(u, r.user));
    }

    private Object editProfile(Req r) {
        Store.User u = r.user;
        String name = r.b("userName");
        if (!name.isEmpty() && !name.equalsIgnoreCase(u.userName)) {
            if (!isFree(name, u)) throw new Fail(409, EMAIL_CONFLICT, "User name taken");
            u.userName = name;
        }
        if (!r.b("fullName").isEmpty()) u.fullName = r.b("fullName");
        u.description = r.b("description");
        if (!r.b("profileImageUrl").isEmpty()) u.profileImageUrl = r.b("profileImageUrl");
        if (r.body.has("metaKeys")) u.metaKeys = r.b("metaKeys");
        return ok("userProfile", st.profileJson(u, u));
    }

    /** Stores the base64 image as a media file and makes it the profile picture. */
    private Object editProfileImage(Req r) {
        String b64 = r.b("baseString64").replaceFirst("^data:[^,]*,", "");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            throw new Fail(400, INTERNAL_SERVER_ERROR, "Not base64");
        }
        if (bytes.length == 0) throw new Fail(400, INTERNAL_SERVER_ERROR, "Empty image");
        String file = st.newId("img") + ".png";
        st.media.put(file, bytes);
        r.user.profileImageUrl = st.mediaUrl(file);
        return ok("result", J.o("imageUrl", r.user.profileImageUrl));
    }

    private Object followList(Req r, boolean followers) {
        Store.User u = userParam(r);
        List<Store.User> list = st.users.values().stream()
                .filter(x -> followers ? x.following.contains(u.userId) : u.following.contains(x.userId))
                .collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (Store.User x : page(list, r)) a.add(st.profileJson(x, r.user));
        return ok(concat(paging(r, list.size()), "data", a));
    }

    private Object follow(Req r) {
        Store.User target = st.users.get(r.b("followingId"));
        if (target == null || target == r.user) throw new Fail(404, USER_NOT_FOUND, "No such user");
        boolean follow = !"0".equals(r.b("isFollow"));
        if (follow) {
            if (!r.user.following.add(target.userId)) throw new Fail(400, USER_ALREADY_FOLLOW, "Already following");
            st.notify(target.userId, r.user.userId, "follow", r.user.userId, "user", r.user.userName + " started following you");
            st.earn(r.user, "follow", target.userId);
        } else {
            r.user.following.remove(target.userId);
        }
        return done();
    }

    private Object blockedIds(Req r) {
        return ok("result", J.o("blockedUser", new ArrayList<>(r.user.blocked), "blockedByUser", blockedBy(r.user)));
    }

    private Object blockedDetails(Req r) {
        JsonArray mine = new JsonArray(), byOthers = new JsonArray();
        for (String id : r.user.blocked) if (st.users.containsKey(id)) mine.add(st.profileJson(st.users.get(id), r.user));
        for (String id : blockedBy(r.user)) byOthers.add(st.profileJson(st.users.get(id), r.user));
        return ok("result", J.o("blockedUser", mine, "blockedByUser", byOthers));
    }

    private Object block(Req r) {
        Store.User target = st.users.get(r.b("blockUserId"));
        if (target == null || target == r.user) throw new Fail(404, USER_NOT_FOUND, "No such user");
        if ("true".equals(r.b("block"))) {
            r.user.blocked.add(target.userId);
            r.user.following.remove(target.userId);
            target.following.remove(r.user.userId);
        } else {
            r.user.blocked.remove(target.userId);
        }
        return ok();
    }

    private boolean isFree(String name, Store.User self) {
        Store.User u = st.userByName(name);
        return !name.isBlank() && (u == null || u == self);
    }

    /** A free user name made from the email (or the caller's name). */
    private Object suggestUserName(Req r) {
        String base = r.q("email").isEmpty() && r.user != null ? r.user.userName : r.q("email");
        return ok("data", uniqueName(base));
    }

    private Object company(String key) {
        return ok("result", J.o("url", Store.str(st.seed.getAsJsonObject("project"), key)));
    }

    private Object firebaseToken(Req r) {
        if (r.user != null) {
            r.user.firebaseToken = r.b("firebaseToken");
            r.user.deviceId = r.b("deviceId");
            r.user.deviceType = r.b("deviceType");
        }
        return done();
    }

    /** Users by followers, matching search on name; the list shape of top profiles. */
    JsonArray profiles(Req r, String search) {
        String q = Store.lower(search);
        List<Store.User> list = st.users.values().stream()
                .filter(u -> q.isEmpty() || Store.lower(u.userName).contains(q) || Store.lower(u.fullName).contains(q))
                .filter(u -> r.user == null || !r.user.blocked.contains(u.userId) && !u.blocked.contains(r.user.userId))
                .sorted((a, b) -> st.followers(b.userId) - st.followers(a.userId))
                .collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (Store.User u : list) a.add(st.profileJson(u, r.user));
        return a;
    }

    private Object userList(Req r) {
        List<Store.User> list = st.users.values().stream().filter(u -> r.user == null || u != r.user).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (Store.User u : page(list, r)) a.add(st.profileJson(u, r.user));
        return ok(concat(paging(r, list.size()), "data", a));
    }

    /** The signed-in user's totals over their own videos. */
    private Object timelineUserDetails(Req r) {
        Store.User u = r.user;
        int likes = 0, comments = 0, shares = 0;
        for (Store.Video v : st.videos.values()) {
            if (!v.userId.equals(u.userId)) continue;
            likes += v.likedBy.size();
            comments += st.commentsOf(v.videoId, null).size();
            shares += v.shares;
        }
        return ok("userDataDto", J.o("id", u.userId, "userId", u.userId, "userName", u.userName, "fullName", u.fullName,
                "email", u.email, "profileImageUrl", st.avatar(u), "status", u.status,
                "likeCount", likes, "commentCount", comments, "shareCount", shares));
    }
}
