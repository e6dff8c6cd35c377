/*
 * In-memory state of the SDK backend stand-in (see BackendServer): accounts and tokens, videos and their
 * media, likes, comments, follows, blocks, reports, hashtags and challenges, sounds, categories, curated
 * rails, notifications, reward points and coupons, analytics events and direct messages. It is filled
 * once from stubs/backend/seed.json and then changed only by requests. Every JSON shape the server sends
 * for a user, a video, a hashtag, a sound or a comment is built here, with the DTOs' field names.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Store {

    static final class User {
        String userId, userName, fullName, email, password, description = "", profileImageUrl = "";
        String socialId, socialType, firebaseToken = "", deviceId = "", deviceType = "", metaKeys = "", resetLink;
        String status = "active";
        long createdAt;
        int points;
        final Set<String> following = new LinkedHashSet<>();
        final Set<String> blocked = new LinkedHashSet<>();
    }

    static final class Video {
        String videoId, userId, title = "", description = "", categoryId = "", soundId = "", file, thumbFile;
        String visibility = "public", contentType = "video", status = "active", originalVideoId = "";
        String metaKeys = "";
        JsonArray contentUrls; // as posted ({type, urls}: video, image…); null = the one video file
        JsonArray products = new JsonArray(); // a shoppable video's products, as seeded
        List<String> hashtags = new ArrayList<>();
        List<String> taggedUsers = new ArrayList<>();
        final Set<String> likedBy = new LinkedHashSet<>();
        int views, shares, duration = 1, width = 90, height = 160;
        long createdAt, updatedAt;
        boolean commentEnabled = true, likeEnabled = true, shareEnabled = true, downloadEnabled = true, repost;
    }

    static final class Comment {
        String postId, videoId, userId, description, parentId;
        int commentRefId;
        long createdAt, updatedAt;
        boolean deleted;
    }

    static final class Hashtag {
        String hashtagId, title, description = "", createdBy = "";
        int isChallenge;
        long createdAt, startDate, endDate;
    }

    static final class Sound {
        String soundId, name, title, artist, language, file;
        int duration;
        long createdAt;
    }

    static final class Notification {
        String id, userId, actingUserId, event, assetId, assetType, description;
        boolean read;
        long createdAt;
    }

    static final class Coupon {
        String id, couponTitle, description, howToUse, redemptionLink;
        int redemptionPoints, redeemed;
        long startDate, endDate, createdAt;
    }

    /** One line of a user's point history: points earned by an event, or spent on a coupon. */
    static final class PointEntry {
        String id, userId, couponId, couponCode, event;
        int points;
        long createdAt;
    }

    static final class Report {
        String id, userId, actingUserId, assetId, reason, event, type, postId;
        long createdAt;
    }

    static final class Message {
        String messageId, roomId, senderUserId, receiverUserId, message;
        boolean read;
        long createdAt, readAt;
    }

    static final class Rail {
        String railId, railName, placement, type, contentType, source;
    }

    final JsonObject seed;
    final String projectId, businessId, clientId;
    final long tokenTtlMillis;
    final Map<String, byte[]> media = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Video> videos = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, Hashtag> hashtags = new LinkedHashMap<>();
    final Map<String, Sound> sounds = new LinkedHashMap<>();
    final Map<String, String> categories = new LinkedHashMap<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final List<Rail> rails = new ArrayList<>();
    final List<Notification> notifications = new ArrayList<>();
    final List<PointEntry> points = new ArrayList<>();
    final List<Report> reports = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    /** Activity timeline: userId → event name (like, share, view, comment…) → assetIds, newest last. */
    final Map<String, Map<String, List<String>>> timeline = new LinkedHashMap<>();
    final List<JsonObject> analytics = new ArrayList<>();
    /** Signed upload keys handed out by v1/creator/signedUrl; a PUT on one stores the file. */
    final Map<String, String> uploadKeys = new LinkedHashMap<>();
    /** Access tokens → holder (userId, or "guest:"+id) and expiry; refresh tokens → holder. */
    final Map<String, String> accessTokens = new LinkedHashMap<>();
    final Map<String, Long> accessExpiry = new LinkedHashMap<>();
    final Map<String, String> refreshTokens = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    String baseUrl = "";

    Store(Reader seedReader) {
        seed = JsonParser.parseReader(seedReader).getAsJsonObject();
        JsonObject project = seed.getAsJsonObject("project");
        projectId = str(project, "projectId");
        businessId = str(project, "businessId");
        clientId = str(project, "clientId");
        tokenTtlMillis = project.get("tokenTtlSeconds").getAsLong() * 1000;
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("media").entrySet()) {
            media.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
        }
        for (JsonElement el : seed.getAsJsonArray("users")) {
            JsonObject o = el.getAsJsonObject();
            User u = new User();
            u.userId = str(o, "userId");
            u.userName = str(o, "userName");
            u.fullName = str(o, "fullName");
            u.email = str(o, "email");
            u.password = str(o, "password");
            u.description = str(o, "description");
            u.points = o.has("points") ? o.get("points").getAsInt() : 0;
            u.createdAt = now - 86_400_000L * 30;
            for (String f : strings(o, "following")) u.following.add(f);
            users.put(u.userId, u);
        }
        for (JsonElement el : seed.getAsJsonArray("categories")) {
            categories.put(str(el.getAsJsonObject(), "categoryId"), str(el.getAsJsonObject(), "categoryName"));
        }
        for (JsonElement el : seed.getAsJsonArray("sounds")) {
            JsonObject o = el.getAsJsonObject();
            Sound s = new Sound();
            s.soundId = str(o, "soundId");
            s.name = str(o, "name");
            s.title = str(o, "title");
            s.artist = str(o, "artist");
            s.language = str(o, "language");
            s.file = str(o, "file");
            s.duration = o.get("duration").getAsInt();
            s.createdAt = now - 86_400_000L * 10;
            sounds.put(s.soundId, s);
        }
        for (JsonElement el : seed.getAsJsonArray("hashtags")) {
            JsonObject o = el.getAsJsonObject();
            Hashtag h = new Hashtag();
            h.hashtagId = str(o, "hashtagId");
            h.title = str(o, "title");
            h.description = str(o, "description");
            h.isChallenge = o.has("isChallenge") ? o.get("isChallenge").getAsInt() : 0;
            h.createdAt = now - 86_400_000L * 20;
            if (h.isChallenge == 1) {
                h.startDate = now + 86_400_000L * o.get("startDays").getAsLong();
                h.endDate = now + 86_400_000L * o.get("endDays").getAsLong();
            }
            hashtags.put(h.hashtagId, h);
        }
        for (JsonElement el : seed.getAsJsonArray("videos")) {
            JsonObject o = el.getAsJsonObject();
            Video v = new Video();
            v.videoId = str(o, "videoId");
            v.userId = str(o, "userId");
            v.title = str(o, "title");
            v.description = str(o, "description");
            v.categoryId = str(o, "categoryId");
            v.soundId = str(o, "soundId");
            v.hashtags = strings(o, "hashtags");
            v.taggedUsers = strings(o, "taggedUsers");
            v.file = str(o, "file");
            v.thumbFile = thumbnailFile("thumb-" + v.videoId);
            v.views = o.get("views").getAsInt();
            v.createdAt = now - 3_600_000L * o.get("ageHours").getAsLong();
            v.updatedAt = v.createdAt;
            v.likedBy.addAll(strings(o, "likedBy"));
            if (o.has("products")) v.products = o.getAsJsonArray("products");
            videos.put(v.videoId, v);
        }
        for (JsonElement el : seed.getAsJsonArray("comments")) {
            JsonObject o = el.getAsJsonObject();
            Comment c = addComment(str(o, "videoId"), str(o, "userId"), str(o, "description"), null);
            if (o.has("replies")) {
                for (JsonElement r : o.getAsJsonArray("replies")) {
                    addComment(c.videoId, str(r.getAsJsonObject(), "userId"), str(r.getAsJsonObject(), "description"), c.postId);
                }
            }
        }
        for (JsonElement el : seed.getAsJsonArray("coupons")) {
            JsonObject o = el.getAsJsonObject();
            Coupon c = new Coupon();
            c.id = str(o, "id");
            c.couponTitle = str(o, "couponTitle");
            c.description = str(o, "description");
            c.howToUse = str(o, "howToUse");
            c.redemptionLink = str(o, "redemptionLink");
            c.redemptionPoints = o.get("redemptionPoints").getAsInt();
            c.createdAt = now - 86_400_000L * 5;
            c.startDate = c.createdAt;
            c.endDate = now + 86_400_000L * 60;
            coupons.put(c.id, c);
        }
        for (JsonElement el : seed.getAsJsonArray("rails")) {
            JsonObject o = el.getAsJsonObject();
            Rail r = new Rail();
            r.railId = str(o, "railId");
            r.railName = str(o, "railName");
            r.placement = str(o, "placement");
            r.type = str(o, "type");
            r.contentType = str(o, "contentType");
            r.source = str(o, "source");
            rails.add(r);
        }
    }

    static Store load(Path seedFile) throws IOException {
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            return new Store(r);
        }
    }

    // ---- ids, tokens ----

    int nextRef() {
        return (int) ids.incrementAndGet();
    }

    String newId(String prefix) {
        return prefix + "-" + ids.incrementAndGet();
    }

    /** Issues an access token and a refresh token for holder; returns {access, refresh}. */
    synchronized String[] issueTokens(String holder) {
        String access = "at-" + java.util.UUID.randomUUID();
        String refresh = "rt-" + java.util.UUID.randomUUID();
        accessTokens.put(access, holder);
        accessExpiry.put(access, System.currentTimeMillis() + tokenTtlMillis);
        refreshTokens.put(refresh, holder);
        return new String[]{access, refresh};
    }

    /** The holder of a live access token, or null when it is unknown or expired. */
    synchronized String holderOf(String access) {
        if (access == null || !accessTokens.containsKey(access)) return null;
        if (accessExpiry.get(access) < System.currentTimeMillis()) return null;
        return accessTokens.get(access);
    }

    synchronized void dropTokensOf(String holder) {
        accessTokens.values().removeIf(holder::equals);
        refreshTokens.values().removeIf(holder::equals);
    }

    // ---- lookups ----

    User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    User userByName(String userName) {
        for (User u : users.values()) if (u.userName.equalsIgnoreCase(userName)) return u;
        return null;
    }

    Hashtag hashtagByTitle(String title) {
        if (title == null) return null;
        String t = title.startsWith("#") ? title.substring(1) : title;
        for (Hashtag h : hashtags.values()) if (h.title.equalsIgnoreCase(t) || h.hashtagId.equals(t)) return h;
        return null;
    }

    /** The hashtag for a title, made on first use (an upload may name a new one). */
    Hashtag hashtagFor(String title, String createdBy) {
        Hashtag h = hashtagByTitle(title);
        if (h == null) {
            h = new Hashtag();
            h.hashtagId = newId("h");
            h.title = title.startsWith("#") ? title.substring(1) : title;
            h.createdBy = createdBy;
            h.createdAt = System.currentTimeMillis();
            hashtags.put(h.hashtagId, h);
        }
        return h;
    }

    /** Videos anyone may see, newest first, less those of users who block or are blocked by viewer. */
    List<Video> visibleVideos(User viewer) {
        return videos.values().stream()
                .filter(v -> "active".equals(v.status) && users.containsKey(v.userId))
                .filter(v -> "public".equalsIgnoreCase(v.visibility) || viewer != null && viewer.userId.equals(v.userId))
                .filter(v -> viewer == null || !viewer.blocked.contains(v.userId) && !users.get(v.userId).blocked.contains(viewer.userId))
                .sorted(Comparator.comparingLong((Video v) -> v.createdAt).reversed())
                .collect(Collectors.toList());
    }

    List<Video> videosWithHashtag(User viewer, Hashtag h) {
        return visibleVideos(viewer).stream()
                .filter(v -> v.hashtags.stream().anyMatch(t -> t.equalsIgnoreCase(h.title)))
                .collect(Collectors.toList());
    }

    /** Challenge leaderboard order: most liked first, then most viewed. */
    List<Video> ranked(List<Video> list) {
        List<Video> out = new ArrayList<>(list);
        out.sort(Comparator.comparingInt((Video v) -> v.likedBy.size()).thenComparingInt(v -> v.views).reversed());
        return out;
    }

    List<Comment> commentsOf(String videoId, String parentId) {
        return comments.values().stream()
                .filter(c -> !c.deleted && c.videoId.equals(videoId) && java.util.Objects.equals(c.parentId, parentId))
                .collect(Collectors.toList());
    }

    int followers(String userId) {
        return (int) users.values().stream().filter(u -> u.following.contains(userId)).count();
    }

    Comment addComment(String videoId, String userId, String text, String parentId) {
        Comment c = new Comment();
        c.postId = newId("p");
        c.commentRefId = comments.size() + 1;
        c.videoId = videoId;
        c.userId = userId;
        c.description = text;
        c.parentId = parentId;
        c.createdAt = System.currentTimeMillis();
        c.updatedAt = c.createdAt;
        comments.put(c.postId, c);
        return c;
    }

    void record(String userId, String event, String assetId) {
        List<String> list = timeline.computeIfAbsent(userId, k -> new LinkedHashMap<>())
                .computeIfAbsent(event, k -> new ArrayList<>());
        list.remove(assetId);
        list.add(assetId);
    }

    void unrecord(String userId, String event, String assetId) {
        Map<String, List<String>> m = timeline.get(userId);
        if (m != null && m.containsKey(event)) m.get(event).remove(assetId);
    }

    /** Adds the seed's points for event to the user, with a history line. */
    void earn(User u, String event, String assetId) {
        JsonObject table = seed.getAsJsonObject("rewardPoints");
        if (u == null || !table.has(event)) return;
        PointEntry p = new PointEntry();
        p.id = newId("pt");
        p.userId = u.userId;
        p.event = event;
        p.points = table.get(event).getAsInt();
        p.createdAt = System.currentTimeMillis();
        u.points += p.points;
        points.add(p);
    }

    void notify(String userId, String actingUserId, String event, String assetId, String assetType, String text) {
        if (userId == null || userId.equals(actingUserId)) return;
        Notification n = new Notification();
        n.id = newId("n");
        n.userId = userId;
        n.actingUserId = actingUserId;
        n.event = event;
        n.assetId = assetId;
        n.assetType = assetType;
        n.description = text;
        n.createdAt = System.currentTimeMillis();
        notifications.add(n);
    }

    // ---- media ----

    String mediaUrl(String file) {
        return baseUrl + "media/" + file;
    }

    String thumbnail(String key) {
        return mediaUrl(thumbnailFile(key));
    }

    /** Makes (once) a small solid-colour PNG whose colour comes from key, and returns its file name. */
    String thumbnailFile(String key) {
        String name = key + ".png";
        media.computeIfAbsent(name, k -> png(90, 160, 0x404040 | (key.hashCode() & 0xBFBFBF)));
        return name;
    }

    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(rgb >> 16 & 0xFF);
                    raw.write(rgb >> 8 & 0xFF);
                    raw.write(rgb & 0xFF);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                    .put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- JSON shapes (field names of the DTOs under com.qp.data.network) ----

    static String iso(long ms) {
        return java.time.Instant.ofEpochMilli(ms).toString();
    }

    /** The user shape of feed, curation, challenge and leaderboard DTOs (UserDto and its copies). */
    JsonObject userJson(User u) {
        if (u == null) return null;
        return J.o("_id", u.userId, "userId", u.userId, "userName", u.userName, "fullName", u.fullName,
                "email", u.email, "profileImageUrl", avatar(u), "followersCount", followers(u.userId));
    }

    /** A profile: the user shape plus the counts and the viewer's follow state. */
    JsonObject profileJson(User u, User viewer) {
        JsonObject o = userJson(u);
        o.addProperty("id", u.userId);
        o.addProperty("description", u.description);
        o.addProperty("followingCount", u.following.size());
        o.addProperty("videoCount", countVideos(u.userId));
        o.addProperty("follow", viewer != null && viewer.following.contains(u.userId) ? 1 : 0);
        o.addProperty("rewardPoints", u.points);
        o.addProperty("businessId", businessId);
        o.addProperty("projectId", projectId);
        o.addProperty("metaKeys", u.metaKeys);
        o.addProperty("status", u.status);
        o.addProperty("profileImage", avatar(u));
        o.addProperty("bannerUrl", avatar(u));
        o.addProperty("deviceId", u.deviceId);
        o.addProperty("deviceType", u.deviceType);
        o.addProperty("createdAt", iso(u.createdAt));
        o.addProperty("updatedAt", iso(u.createdAt));
        o.addProperty("createdTimestamp", u.createdAt);
        o.addProperty("updatedTimestamp", u.createdAt);
        o.addProperty("profileType", "public");
        o.addProperty("firebaseToken", viewer == u ? u.firebaseToken : "");
        o.add("deviceDetails", J.a(J.o("deviceId", u.deviceId, "deviceType", u.deviceType, "firebaseToken", u.firebaseToken)));
        return o;
    }

    /** The user's own picture, or a generated one. */
    String avatar(User u) {
        return u.profileImageUrl.isEmpty() ? thumbnail("avatar-" + u.userId) : u.profileImageUrl;
    }

    int countVideos(String userId) {
        return (int) videos.values().stream().filter(v -> v.userId.equals(userId) && "active".equals(v.status)).count();
    }

    JsonObject hashtagJson(Hashtag h, User viewer) {
        List<Video> tagged = videosWithHashtag(viewer, h);
        String image = thumbnail("tag-" + h.hashtagId);
        return J.o("_id", h.hashtagId, "id", h.hashtagId, "hashtagId", h.hashtagId, "title", h.title,
                "description", h.description, "isChallenge", h.isChallenge, "videoCount", tagged.size(),
                "image", image, "backgroundImage", image, "bannerImage", image, "status", "active",
                "createdBy", h.createdBy, "createdAt", iso(h.createdAt), "updatedAt", iso(h.createdAt),
                "createdTimestamp", h.createdAt, "updatedTimestamp", h.createdAt,
                "startDate", h.isChallenge == 1 ? iso(h.startDate) : null,
                "endDate", h.isChallenge == 1 ? iso(h.endDate) : null,
                "taggedVideos", tagged.stream().map(v -> v.videoId).collect(Collectors.toList()),
                "projectId", projectId, "businessId", businessId);
    }

    JsonObject soundJson(Sound s) {
        String thumb = thumbnail("sound-" + s.soundId);
        return J.o("_id", s.soundId, "id", s.soundId, "soundId", s.soundId, "name", s.name, "title", s.title,
                "artist", s.artist, "description", s.title + " by " + s.artist, "duration", s.duration,
                "language", s.language, "soundUrl", mediaUrl(s.file), "thumbnail", thumb, "status", "active",
                "type", "audio", "businessId", businessId, "projectId", projectId,
                "createdAt", iso(s.createdAt), "updatedAt", iso(s.createdAt),
                "createdTimestamp", s.createdAt, "updatedTimestamp", s.createdAt,
                "videoCount", videos.values().stream().filter(v -> s.soundId.equals(v.soundId)).count());
    }

    JsonObject categoryJson(String id) {
        return J.o("_id", id, "id", id, "categoryId", id, "categoryName", categories.get(id),
                "coverImage", thumbnail("cat-" + id),
                "categoryVideoCount", videos.values().stream().filter(v -> id.equals(v.categoryId)).count());
    }

    /** The video shape with its three newest comments ("posts"). */
    JsonObject videoJson(Video v, User viewer) {
        JsonObject o = videoMeta(v, viewer);
        List<Comment> all = commentsOf(v.videoId, null);
        JsonArray posts = new JsonArray();
        for (int i = all.size() - 1; i >= Math.max(0, all.size() - 3); i--) posts.add(commentOnly(all.get(i)));
        o.add("posts", posts);
        return o;
    }

    /** The video shape: the union of the fields of the feed, curation, discover and detail video DTOs. */
    JsonObject videoMeta(Video v, User viewer) {
        User owner = users.get(v.userId);
        Sound s = sounds.get(v.soundId);
        String url = mediaUrl(v.file);
        String thumb = mediaUrl(v.thumbFile);
        JsonArray tags = new JsonArray();
        for (String t : v.hashtags) {
            Hashtag h = hashtagByTitle(t);
            if (h != null) {
                tags.add(J.o("_id", h.hashtagId, "hashtagId", h.hashtagId, "title", h.title,
                        "isChallenge", h.isChallenge, "videoCount", videosWithHashtag(null, h).size()));
            }
        }
        JsonArray tagged = new JsonArray();
        for (String id : v.taggedUsers) if (users.containsKey(id)) tagged.add(userJson(users.get(id)));
        int comments = commentsOf(v.videoId, null).size();
        int reposts = (int) videos.values().stream().filter(o -> v.videoId.equals(o.originalVideoId)).count();
        return J.o("_id", v.videoId, "id", v.videoId, "videoId", v.videoId, "title", v.title,
                "description", v.description, "userId", v.userId,
                "videoOwnerName", owner == null ? "" : owner.userName, "user", userJson(owner),
                "thumbnailUrl", thumb, "thumbnailUrls", J.a(thumb), "shareThumbnail", thumb,
                "s3Url", url, "raws3Url", url, "downloadUrl", url, "videoUrls", J.a(url),
                "contentUrls", v.contentUrls != null ? v.contentUrls : J.a(J.o("type", "video/mp4", "urls", J.a(url),
                        "duration", v.duration, "width", v.width, "height", v.height)),
                "contentType", v.contentType, "type", "video", "duration", v.duration, "width", v.width,
                "height", v.height, "likeCount", v.likedBy.size(), "commentCount", comments,
                "shareCount", v.shares, "viewsCount", v.views, "repostCount", reposts,
                "isLike", viewer != null && v.likedBy.contains(viewer.userId),
                "hashtags", tags, "hashtagTitles", v.hashtags, "taggedUsers", tagged,
                "categoryId", v.categoryId, "categoryName", categories.getOrDefault(v.categoryId, ""),
                "soundId", v.soundId, "soundName", s == null ? "" : s.title,
                "soundThumbnail", s == null ? "" : thumbnail("sound-" + s.soundId),
                "soundUrl", s == null ? "" : mediaUrl(s.file),
                "status", v.status.toUpperCase(java.util.Locale.ROOT), "visibility", v.visibility, "topicId", v.videoId,
                "topicCreatedAt", iso(v.createdAt), "createdAt", iso(v.createdAt), "updatedAt", iso(v.updatedAt),
                "createdTimestamp", v.createdAt, "updatedTimestamp", v.updatedAt,
                "transcodingStatus", "COMPLETED", "mannualModerationStatus", "approved",
                "commentEnabled", v.commentEnabled, "likeEnabled", v.likeEnabled,
                "shareEnabled", v.shareEnabled, "downloadEnabled", v.downloadEnabled,
                "repost", v.repost, "originalVideoId", v.originalVideoId, "metaKeys", v.metaKeys,
                "shoppable", v.products.size() > 0, "products", v.products, "labels", new JsonArray(),
                "allowedRegions", new JsonArray(), "contentExpiry", "", "algo", "recent",
                "contributors", new JsonArray(), "characters", new JsonArray());
    }

    JsonArray videosJson(Collection<Video> list, User viewer) {
        JsonArray a = new JsonArray();
        for (Video v : list) a.add(videoJson(v, viewer));
        return a;
    }

    /** A comment; its metakeys are the commented video (CommentInfoDto.metakeys). */
    JsonObject commentJson(Comment c) {
        JsonObject o = commentOnly(c);
        Video v = videos.get(c.videoId);
        if (v != null) o.add("metakeys", videoMeta(v, null));
        return o;
    }

    private JsonObject commentOnly(Comment c) {
        User u = users.get(c.userId);
        return J.o("postId", c.postId, "commentRefId", c.commentRefId, "description", c.description,
                "raw", c.description, "assetId", c.videoId, "topicId", c.videoId,
                "userId", c.userId, "userName", u == null ? "" : u.userName, "fullName", u == null ? "" : u.fullName,
                "profileImageUrl", u == null ? "" : avatar(u), "likeCount", 0,
                "replyCount", commentsOf(c.videoId, c.postId).size(), "parentId", c.parentId,
                "createdAt", iso(c.createdAt), "updatedAt", String.valueOf(c.updatedAt),
                "created_at", iso(c.createdAt), "updated_at", iso(c.updatedAt));
    }

    JsonObject couponJson(Coupon c) {
        return J.o("_id", c.id, "id", c.id, "couponTitle", c.couponTitle, "description", c.description,
                "couponImage", thumbnail("coupon-" + c.id), "redeemptionPoints", c.redemptionPoints,
                "redemptionPoints", c.redemptionPoints, "redeemptionLink", c.redemptionLink,
                "redemptionLink", c.redemptionLink, "howToUse", c.howToUse,
                "totalRedeemptions", c.redeemed, "totalRedemptions", c.redeemed, "redeemed", c.redeemed,
                "startDate", c.startDate, "endDate", c.endDate, "createdTimestamp", c.createdAt,
                "updatedTimestamp", c.createdAt, "status", "active");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                if (e.isJsonPrimitive()) out.add(e.getAsString());
                else if (e.isJsonObject() && e.getAsJsonObject().has("userId")) out.add(str(e.getAsJsonObject(), "userId"));
            }
        }
        return out;
    }

    static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    /** Small JSON builders. */
    static final class J {
        static JsonObject o(Object... kv) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
            return o;
        }

        static JsonArray a(Object... items) {
            JsonArray a = new JsonArray();
            for (Object i : items) a.add(el(i));
            return a;
        }

        static JsonElement el(Object v) {
            if (v == null) return JsonNull.INSTANCE;
            if (v instanceof JsonElement) return (JsonElement) v;
            if (v instanceof String) return new JsonPrimitive((String) v);
            if (v instanceof Number) return new JsonPrimitive((Number) v);
            if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
            if (v instanceof Collection) {
                JsonArray a = new JsonArray();
                for (Object i : (Collection<?>) v) a.add(el(i));
                return a;
            }
            throw new IllegalArgumentException("not JSON: " + v.getClass());
        }
    }
}
