/*
 * Routes of the SDK backend stand-in (BackendServer) for videos: feeds (home, recent, following, carousel,
 * by user, by sound, activity-timeline lists, meta info), video details, the signed upload URL and its PUT,
 * uploadVideo, media files, likes, comments and replies, reports, engagement events, analytics events,
 * post deletion, repost check, upload categories, sound list and stickers.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static stubs.backend.BackendServer.*;
import static stubs.backend.Store.J;

final class ContentRoutes {
    private final BackendServer s;
    private final Store st;

    ContentRoutes(BackendServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.on("GET", "v1/creator/fetchVideoList", Access.ANY, r -> feed(r, st.visibleVideos(r.user)));
        s.on("GET", "v1/creator/videos/recent", Access.ANY, r -> feed(r, st.visibleVideos(r.user)));
        s.on("GET", "v1/creator/video/following", Access.USER, r -> feed(r, st.visibleVideos(r.user).stream()
                .filter(v -> r.user.following.contains(v.userId)).collect(Collectors.toList())));
        s.on("GET", "v1/content/carousel/feed", Access.ANY, this::carousel);
        s.on("GET", "v1/user/profile/videoList", Access.ANY, this::userVideos);
        s.on("GET", "v1/creator/fetchVideoListBySoundId", Access.ANY, r -> feed(r, st.visibleVideos(r.user).stream()
                .filter(v -> r.q("soundId").equals(v.soundId)).collect(Collectors.toList())));
        s.on("GET", "v1/activity-timeline/lists", Access.USER, this::timelineList);
        s.on("POST", "v1/user/Meta_info", Access.ANY, this::metaInfo);
        s.on("GET", "v1/creator/video/details", Access.ANY, this::details);
        s.on("GET", "v1/creator/signedUrl", Access.USER, this::signedUrl);
        s.onPrefix("PUT", "upload/", Access.OPEN, this::upload);
        s.onPrefix("GET", "media/", Access.OPEN, this::media);
        s.on("POST", "v2/creator/uploadVideo", Access.USER, this::uploadVideo);
        s.on("GET", "v1/creator/video/reposted", Access.USER, r -> ok("data", J.o("reposted", st.videos.values().stream()
                .anyMatch(v -> v.userId.equals(r.user.userId) && r.q("videoId").equals(v.originalVideoId)))));
        s.on("DELETE", "v1/creator/deletePost", Access.USER, this::deletePost);
        s.on("POST", "v1/creator/like", Access.USER, this::like);
        s.on("POST", "v1/creator/fetchVideoList/likes", Access.USER, r -> ok("likeVideos", Store.strings(r.body, "videoIds")
                .stream().filter(id -> st.videos.containsKey(id) && st.videos.get(id).likedBy.contains(r.user.userId))
                .collect(Collectors.toList())));
        s.on("GET", "v1/activity-timeline/comment", Access.ANY, this::comments);
        s.on("GET", "v1/activity-timeline/commentReply", Access.ANY, this::replies);
        s.on("POST", "v1/activity-timeline/comment", Access.USER, this::postComment);
        s.on("POST", "v1/creator/v2/comment", Access.USER, this::postCommentV2);
        s.on("PUT", "v1/activity-timeline/comment", Access.USER, this::editComment);
        s.on("DELETE", "v1/activity-timeline/comment", Access.USER, this::deleteComment);
        s.on("POST", "v1/activity-timeline/getCommentByPostId", Access.ANY, this::commentById);
        s.on("GET", "v1/creator/reports", Access.ANY, r -> ok("reportData", st.seed.getAsJsonObject("reportReasons").get("videoReportsOption"),
                "data", st.seed.getAsJsonObject("reportReasons")));
        s.on("POST", "v1/creator/report", Access.USER, this::report);
        s.on("POST", "v1/activity-timeline/eventAction", Access.USER, this::event);
        s.on("POST", "v1/activity-timeline/analytics/events", Access.ANY, this::analytics);
        s.on("GET", "v1/creator/categories", Access.ANY, this::categories);
        s.on("GET", "v1/sound/list", Access.ANY, this::soundList);
        s.on("GET", "v1/creator/stickers", Access.ANY, this::stickers);
    }

    /** A page of videos in the FeedVideoResDto shape ("result"), also under "data" for the profile DTOs. */
    JsonObject feed(Req r, List<Store.Video> all) {
        JsonArray a = st.videosJson(page(all, r), r.user);
        return ok(concat(paging(r, all.size()), "result", a, "data", a));
    }

    /** type = "hashtag" | "user" | "sound" | "category" narrows the carousel to id; anything else is the home feed. */
    private Object carousel(Req r) {
        String type = Store.lower(r.q("type")), id = r.q("id");
        List<Store.Video> all = st.visibleVideos(r.user).stream().filter(v -> {
            switch (type) {
                case "hashtag": return v.hashtags.stream().anyMatch(t -> t.equalsIgnoreCase(id) || st.hashtagByTitle(t) == st.hashtagByTitle(id));
                case "user": case "profile": return v.userId.equals(id);
                case "sound": return v.soundId.equals(id);
                case "category": return v.categoryId.equals(id);
                default: return true;
            }
        }).collect(Collectors.toList());
        return feed(r, all);
    }

    private Object userVideos(Req r) {
        String id = r.q("userId").isEmpty() && r.user != null ? r.user.userId : r.q("userId");
        if (!st.users.containsKey(id)) throw new Fail(404, USER_NOT_FOUND, "No such user");
        return feed(r, st.visibleVideos(r.user).stream().filter(v -> v.userId.equals(id)).collect(Collectors.toList()));
    }

    /** The caller's activity timeline for one event (like, comment, share, view…), newest first. */
    private Object timelineList(Req r) {
        List<String> ids = new ArrayList<>(st.timeline.getOrDefault(r.user.userId, Map.of()).getOrDefault(Store.lower(r.q("event")), List.of()));
        java.util.Collections.reverse(ids);
        List<Store.Video> all = ids.stream().map(st.videos::get).filter(v -> v != null && "active".equals(v.status)).collect(Collectors.toList());
        List<Store.Video> pg = page(all, r);
        JsonArray items = new JsonArray();
        for (Store.Video v : pg) items.add(J.o("assetId", v.videoId, "event", Store.lower(r.q("event")), "metakeys", st.videoJson(v, r.user)));
        return ok(concat(paging(r, all.size()), "result", st.videosJson(pg, r.user), "data", items));
    }

    /** Videos by ids, or by the type "hashtag"/"user"/"sound"/"category" + ids. */
    private Object metaInfo(Req r) {
        String type = Store.lower(r.b("type"));
        List<String> ids = Store.strings(r.body, "ids");
        List<Store.Video> found = st.visibleVideos(r.user).stream().filter(v -> {
            switch (type) {
                case "hashtag": return v.hashtags.stream().anyMatch(t -> ids.stream().anyMatch(t::equalsIgnoreCase));
                case "user": case "profile": return ids.contains(v.userId);
                case "sound": return ids.contains(v.soundId);
                case "category": return ids.contains(v.categoryId);
                default: return ids.contains(v.videoId);
            }
        }).collect(Collectors.toList());
        JsonArray a = st.videosJson(found, r.user);
        return ok("page", 1, "perPage", found.size(), "total", found.size(), "result", J.o("videos", a));
    }

    Store.Video video(String id) {
        Store.Video v = st.videos.get(id);
        if (v == null || !"active".equals(v.status)) throw new Fail(404, USER_NOT_FOUND, "No such video");
        return v;
    }

    private Object details(Req r) {
        Store.Video v = video(r.q("videoId"));
        List<Store.Comment> all = st.commentsOf(v.videoId, null);
        JsonArray posts = new JsonArray();
        for (Store.Comment c : page(all, r)) posts.add(st.commentJson(c));
        return ok(concat(paging(r, all.size()), "data", J.o("videoData", st.videoJson(v, r.user), "posts", posts)));
    }

    // ---- upload ----

    private Object signedUrl(Req r) {
        String ext = "image".equalsIgnoreCase(r.q("type")) ? ".png" : ".mp4";
        String file = st.newId("up") + ext;
        st.uploadKeys.put(file, r.user.userId);
        return ok("data", J.o("uploadUrl", st.baseUrl + "upload/" + file, "url", st.mediaUrl(file), "type", r.q("type"), "position", 1));
    }

    /** The signed URL's PUT: the key in the path is the signature; the body becomes the media file. */
    private Object upload(Req r) {
        String file = r.path.substring("upload/".length());
        if (!st.uploadKeys.containsKey(file)) throw new Fail(403, UNAUTHORIZED_USER, "Unknown upload URL");
        if (r.raw.length == 0) throw new Fail(400, INTERNAL_SERVER_ERROR, "Empty upload");
        st.media.put(file, r.raw);
        return new Raw(200, new byte[0], "text/plain");
    }

    private Object media(Req r) {
        String file = r.path.substring("media/".length());
        byte[] bytes = st.media.get(file);
        if (bytes == null) throw new Fail(404, USER_NOT_FOUND, "No such file");
        String type = file.endsWith(".png") ? "image/png" : file.endsWith(".m4a") ? "audio/mp4" : "video/mp4";
        return new Raw(200, bytes, type);
    }

    /** The file name of one of this server's media URLs that holds an uploaded file, or null. */
    private String uploadedFile(String url) {
        if (url == null || !url.startsWith(st.baseUrl + "media/")) return null;
        String file = url.substring((st.baseUrl + "media/").length());
        return st.media.containsKey(file) ? file : null;
    }

    private Object uploadVideo(Req r) {
        String file = uploadedFile(r.b("s3Url"));
        if (file == null && r.body.has("contentUrl")) {
            for (JsonElement c : r.body.getAsJsonArray("contentUrl")) {
                for (String u : Store.strings(c.getAsJsonObject(), "urls")) if (file == null) file = uploadedFile(u);
            }
        }
        if (file == null) throw new Fail(400, INTERNAL_SERVER_ERROR, "The video was not uploaded to the signed URL");
        Store.Video v = new Store.Video();
        v.videoId = r.b("videoId").isEmpty() || st.videos.containsKey(r.b("videoId")) ? st.newId("v") : r.b("videoId");
        v.userId = r.user.userId;
        v.file = file;
        String thumb = uploadedFile(r.b("thumbnailUrl"));
        v.thumbFile = thumb != null ? thumb : st.thumbnailFile("thumb-" + v.videoId);
        v.title = r.b("title");
        v.description = r.b("description");
        v.categoryId = r.b("categoryId");
        v.soundId = r.b("soundId");
        v.metaKeys = r.b("metaKeys");
        if (r.body.has("contentUrl")) v.contentUrls = r.body.getAsJsonArray("contentUrl");
        if (!r.b("visibility").isEmpty()) v.visibility = r.b("visibility");
        if (!r.b("contentType").isEmpty()) v.contentType = r.b("contentType");
        v.commentEnabled = !"false".equals(r.b("commentEnabled"));
        v.likeEnabled = !"false".equals(r.b("likeEnabled"));
        v.shareEnabled = !"false".equals(r.b("shareEnabled"));
        v.downloadEnabled = !"false".equals(r.b("downloadEnabled"));
        v.repost = "true".equals(r.b("repost"));
        v.originalVideoId = r.b("originalVideoId");
        v.taggedUsers = Store.strings(r.body, "taggedUsers").stream().filter(st.users::containsKey).collect(Collectors.toList());
        Matcher m = Pattern.compile("#(\\w+)").matcher(v.title + " " + v.description);
        while (m.find()) {
            Store.Hashtag h = st.hashtagFor(m.group(1), r.user.userId);
            if (!v.hashtags.contains(h.title)) v.hashtags.add(h.title);
        }
        v.createdAt = System.currentTimeMillis();
        v.updatedAt = v.createdAt;
        st.videos.put(v.videoId, v);
        st.uploadKeys.remove(file);
        st.earn(r.user, "upload", v.videoId);
        for (String tagged : v.taggedUsers) st.notify(tagged, r.user.userId, "tag", v.videoId, "video", r.user.userName + " tagged you");
        return ok("data", J.o("title", v.title, "userId", v.userId, "videoId", v.videoId));
    }

    private Object deletePost(Req r) {
        Store.Video v = video(r.b("videoId"));
        if (!v.userId.equals(r.user.userId)) throw new Fail(403, UNAUTHORIZED_USER, "Not your video");
        v.status = "deleted";
        return ok();
    }

    // ---- likes, comments ----

    /** Sets like state: body {videoId, status} (feed) or {videoId, like} (notification screen). */
    private Object like(Req r) {
        Store.Video v = video(r.b("videoId"));
        boolean like = r.body.has("status") ? "true".equals(r.b("status")) : "true".equals(r.b("like"));
        setLike(r.user, v, like);
        JsonObject count = J.o("likeCount", v.likedBy.size());
        return done("likeInfoDto", count, "data", count);
    }

    void setLike(Store.User u, Store.Video v, boolean like) {
        if (!v.likeEnabled && like) throw new Fail(400, INTERNAL_SERVER_ERROR, "Likes are off for this video");
        if (like && v.likedBy.add(u.userId)) {
            st.record(u.userId, "like", v.videoId);
            st.earn(u, "like", v.videoId);
            st.notify(v.userId, u.userId, "like", v.videoId, "video", u.userName + " liked your video");
        } else if (!like && v.likedBy.remove(u.userId)) {
            st.unrecord(u.userId, "like", v.videoId);
        }
    }

    private Object comments(Req r) {
        Store.Video v = video(r.q("topicId"));
        List<Store.Comment> all = st.commentsOf(v.videoId, null);
        if (!"true".equals(r.q("sort"))) java.util.Collections.reverse(all);
        return commentPage(r, all, all.size());
    }

    private Object commentPage(Req r, List<Store.Comment> all, int count) {
        JsonArray a = new JsonArray();
        for (Store.Comment c : page(all, r)) a.add(st.commentJson(c));
        return ok(concat(paging(r, all.size()), "result", a, "CommentCount", count));
    }

    private Object replies(Req r) {
        Store.Comment parent = st.comments.get(r.q("postId"));
        if (parent == null || parent.deleted) throw new Fail(404, USER_NOT_FOUND, "No such comment");
        List<Store.Comment> all = st.commentsOf(parent.videoId, parent.postId);
        return commentPage(r, all, all.size());
    }

    /** body {assetId, description, postId?}: postId names the parent when this is a reply. */
    private Object postComment(Req r) {
        Store.Video v = video(r.b("assetId"));
        Store.Comment c = comment(r.user, v, r.b("description"), r.b("postId"));
        return ok("result", st.commentJson(c));
    }

    private Store.Comment comment(Store.User u, Store.Video v, String text, String parentId) {
        if (!v.commentEnabled) throw new Fail(400, INTERNAL_SERVER_ERROR, "Comments are off for this video");
        if (text.isBlank()) throw new Fail(400, INTERNAL_SERVER_ERROR, "Empty comment");
        Store.Comment parent = parentId.isEmpty() ? null : st.comments.get(parentId);
        if (!parentId.isEmpty() && (parent == null || parent.deleted)) throw new Fail(404, USER_NOT_FOUND, "No such comment");
        Store.Comment c = st.addComment(v.videoId, u.userId, text, parent == null ? null : parent.postId);
        st.record(u.userId, "comment", v.videoId);
        st.earn(u, "comment", v.videoId);
        st.notify(parent == null ? v.userId : parent.userId, u.userId, "comment", v.videoId, "video", u.userName + ": " + text);
        return c;
    }

    private Object postCommentV2(Req r) {
        Store.Video v = video(r.b("assetId").isEmpty() ? r.b("topicId") : r.b("assetId"));
        Store.Comment c = comment(r.user, v, r.b("textRaw"), "");
        return done("data", st.commentJson(c));
    }

    private Store.Comment ownComment(Req r) {
        Store.Comment c = st.comments.get(r.b("postId"));
        if (c == null || c.deleted) throw new Fail(404, USER_NOT_FOUND, "No such comment");
        Store.Video v = st.videos.get(c.videoId);
        boolean owner = c.userId.equals(r.user.userId);
        if (!owner && !(r.method.equals("DELETE") && v != null && v.userId.equals(r.user.userId))) {
            throw new Fail(403, UNAUTHORIZED_USER, "Not your comment");
        }
        return c;
    }

    private Object editComment(Req r) {
        Store.Comment c = ownComment(r);
        if (r.b("description").isBlank()) throw new Fail(400, INTERNAL_SERVER_ERROR, "Empty comment");
        c.description = r.b("description");
        c.updatedAt = System.currentTimeMillis();
        return ok("result", J.o("postId", c.postId, "raw", c.description));
    }

    private Object deleteComment(Req r) {
        Store.Comment c = ownComment(r);
        c.deleted = true;
        for (Store.Comment reply : st.commentsOf(c.videoId, c.postId)) reply.deleted = true;
        return ok("result", st.commentJson(c));
    }

    private Object commentById(Req r) {
        Store.Comment parent = st.comments.get(r.b("parentCommentId"));
        Store.Comment reply = st.comments.get(r.b("replyCommentId"));
        if (parent == null && reply == null) throw new Fail(404, USER_NOT_FOUND, "No such comment");
        if (parent == null && reply.parentId != null) parent = st.comments.get(reply.parentId);
        return ok("success", true, "result", J.o("parentComment", parent == null ? null : thread(parent, reply),
                "replyComment", reply == null ? null : thread(reply, null)));
    }

    /** CommentByIdResultDto holds the domain CommentInfo, whose thread fields (replyList…) come from here. */
    private JsonObject thread(Store.Comment c, Store.Comment reply) {
        JsonObject o = st.commentJson(c);
        o.add("replyList", reply == null ? new JsonArray() : J.a(st.commentJson(reply)));
        o.add("displayReplyCount", o.get("replyCount"));
        o.addProperty("currentPage", 1);
        o.addProperty("limit", 3);
        o.addProperty("scrollToPosition", -1);
        return o;
    }

    // ---- reports, events ----

    /** A report of a video, a comment (postId) or a user; flat fields for PostReportResDto, "data" for ReportResDto. */
    private Object report(Req r) {
        Store.Report rep = new Store.Report();
        rep.id = st.newId("rep");
        rep.userId = r.b("userId");
        rep.actingUserId = r.user.userId;
        rep.assetId = r.b("assetId");
        rep.reason = r.b("reason");
        rep.event = r.b("event");
        rep.type = r.b("type");
        rep.postId = r.b("postId");
        rep.createdAt = System.currentTimeMillis();
        if (rep.reason.isBlank()) throw new Fail(400, INTERNAL_SERVER_ERROR, "A reason is required");
        st.reports.add(rep);
        JsonObject data = J.o("userId", rep.userId, "actingUserId", rep.actingUserId, "assetId", rep.assetId,
                "reason", rep.reason, "event", rep.event, "type", rep.type, "postId", rep.postId);
        JsonObject out = with(REPORT_CREATED, "Report created", "data", data);
        for (Map.Entry<String, JsonElement> e : data.entrySet()) out.add(e.getKey(), e.getValue());
        return out;
    }

    /**
     * eventAction: like/unlike, share, view (VideoEventByUserReq), product clicks (ProductEventRequest) and
     * conversions (ProductConversionRequest, eventRefId = the click's ref).
     */
    private Object event(Req r) {
        String event = Store.lower(r.b("event"));
        Store.Video v = video(r.b("assetId"));
        switch (event) {
            case "like": setLike(r.user, v, true); break;
            case "unlike": case "dislike": setLike(r.user, v, false); break;
            case "share": v.shares++; st.record(r.user.userId, "share", v.videoId); st.earn(r.user, "share", v.videoId); break;
            case "view": v.views++; st.record(r.user.userId, "view", v.videoId); break;
            default: st.record(r.user.userId, event, v.videoId);
        }
        String product = r.body.has("productId") ? r.b("productId") : r.b("product-id");
        int ref = r.body.has("eventRefId") ? r.body.get("eventRefId").getAsInt() : st.nextRef();
        return done("result", J.o("assetId", v.videoId, "event", event, "eventRefId", ref, "productId", product,
                "userId", r.user.userId, "likeCount", v.likedBy.size(), "viewsCount", v.views, "shareCount", v.shares));
    }

    private Object analytics(Req r) {
        if (r.b("event").isEmpty()) throw new Fail(400, INTERNAL_SERVER_ERROR, "event is required");
        JsonObject e = r.body.deepCopy();
        e.addProperty("userId", r.user == null ? r.holder : r.user.userId);
        e.addProperty("receivedAt", System.currentTimeMillis());
        st.analytics.add(e);
        return ok();
    }

    // ---- creator lists ----

    private Object categories(Req r) {
        String q = Store.lower(r.q("search"));
        List<String> ids = st.categories.keySet().stream()
                .filter(id -> q.isEmpty() || Store.lower(st.categories.get(id)).contains(q)).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (String id : page(ids, r)) a.add(st.categoryJson(id));
        return ok(concat(paging(r, ids.size()), "data", a));
    }

    /** Sounds matching search on title/artist/name, most used first. */
    List<Store.Sound> sounds(String search) {
        String q = Store.lower(search);
        return st.sounds.values().stream()
                .filter(x -> q.isEmpty() || Store.lower(x.title).contains(q) || Store.lower(x.artist).contains(q) || Store.lower(x.name).contains(q))
                .sorted(Comparator.comparingLong((Store.Sound x) -> st.videos.values().stream().filter(v -> x.soundId.equals(v.soundId)).count()).reversed())
                .collect(Collectors.toList());
    }

    private Object soundList(Req r) {
        List<Store.Sound> all = sounds(r.q("search"));
        JsonArray a = new JsonArray();
        for (Store.Sound x : page(all, r)) a.add(st.soundJson(x));
        return ok(concat(paging(r, all.size()), "data", a));
    }

    private Object stickers(Req r) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("stickers")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("coverImage", st.thumbnail("sticker-" + Store.str(o, "stickerId")));
            all.add(o);
        }
        return ok(concat(paging(r, all.size()), "result", page(all, r)));
    }
}
