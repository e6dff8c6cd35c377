/*
 * Routes of the SDK backend stand-in (BackendServer) for discovery: search (videos, users, hashtags,
 * challenges), hashtag details and videos, recent and trending hashtags, challenges with their
 * leaderboard, sounds and sound details, categories and category videos, fresh arrivals and the curated
 * rails (v1/content/curated), all computed from the Store.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubs.backend.BackendServer.*;
import static stubs.backend.Store.J;

final class DiscoverRoutes {
    private final BackendServer s;
    private final Store st;
    private final ContentRoutes content;
    private final AccountRoutes accounts;

    DiscoverRoutes(BackendServer s) {
        this.s = s;
        this.st = s.store;
        this.content = new ContentRoutes(s);
        this.accounts = new AccountRoutes(s);
    }

    void register() {
        s.on("GET", "v1/discover/allVideos", Access.ANY, this::search);
        s.on("GET", "v1/discover/topProfiles", Access.ANY, r -> ok("data", railProfiles(accounts.profiles(r, r.q("search")))));
        s.on("GET", "v1/hashtag/list", Access.ANY, r -> hashtagPage(r, hashtags(r, r.q("search"), false)));
        s.on("GET", "v1/hashtag/trending", Access.ANY, r -> hashtagPage(r, hashtags(r, r.q("search"), true)));
        s.on("GET", "v1/hashtag/recent", Access.ANY, this::recentHashtags);
        s.on("GET", "v2/hashtag", Access.ANY, this::hashtagDetail);
        s.on("GET", "v2/hashtag/videos", Access.ANY, r -> content.feed(r, st.videosWithHashtag(r.user, hashtag(r.q("hashtagName")))));
        s.on("GET", "v1/challenges/list", Access.ANY, r -> challengePage(r, r.q("title"), false));
        s.on("GET", "v1/challenges/trending", Access.ANY, r -> challengePage(r, r.q("search"), true));
        s.on("GET", "v1/challenges/detail", Access.ANY, this::challengeDetail);
        s.on("GET", "v2/sound/list", Access.ANY, this::sounds);
        s.on("GET", "v2/sound/details", Access.ANY, this::soundDetail);
        s.on("GET", "v1/discover/categories", Access.ANY, this::categories);
        s.on("GET", "v1/discover/categories/allCategories", Access.ANY, this::allCategories);
        s.on("GET", "v1/discover/videos", Access.ANY, r -> ok("data", railVideos(r, categoryVideos(r, r.q("categoryId")))));
        s.on("GET", "v1/discover/video/freshArrival", Access.ANY, this::freshArrival);
        s.on("GET", "v1/content/curated", Access.ANY, this::curated);
        s.on("GET", "v1/content/curated/id", Access.ANY, this::curatedById);
    }

    // ---- search ----

    private List<Store.Video> matching(Req r, String search) {
        String q = Store.lower(search).replaceFirst("^#", "");
        return st.visibleVideos(r.user).stream().filter(v -> q.isEmpty()
                || Store.lower(v.title).contains(q) || Store.lower(v.description).contains(q)
                || v.hashtags.stream().anyMatch(t -> Store.lower(t).contains(q))
                || Store.lower(st.users.get(v.userId).userName).contains(q)).collect(Collectors.toList());
    }

    /** Videos (and, for the creator's suggestions, hashtags) matching search. */
    private Object search(Req r) {
        List<Store.Video> all = matching(r, r.q("search"));
        JsonArray videos = st.videosJson(page(all, r), r.user);
        JsonArray tags = new JsonArray();
        for (Store.Hashtag h : hashtags(r, r.q("search"), false)) tags.add(st.hashtagJson(h, r.user));
        return ok(concat(paging(r, all.size()), "data", J.o("videos", videos, "hashtags", tags), "result", videos));
    }

    // ---- hashtags ----

    private Store.Hashtag hashtag(String title) {
        Store.Hashtag h = st.hashtagByTitle(title);
        if (h == null) throw new Fail(404, USER_NOT_FOUND, "No such hashtag");
        return h;
    }

    /** Hashtags matching search; trending = most used first, else by title. */
    private List<Store.Hashtag> hashtags(Req r, String search, boolean trending) {
        String q = Store.lower(search).replaceFirst("^#", "");
        Comparator<Store.Hashtag> order = trending
                ? Comparator.comparingInt((Store.Hashtag h) -> st.videosWithHashtag(r.user, h).size()).reversed()
                : Comparator.comparing((Store.Hashtag h) -> h.title);
        return st.hashtags.values().stream().filter(h -> q.isEmpty() || Store.lower(h.title).contains(q))
                .sorted(order).collect(Collectors.toList());
    }

    private Object hashtagPage(Req r, List<Store.Hashtag> all) {
        JsonArray a = new JsonArray();
        for (Store.Hashtag h : page(all, r)) a.add(st.hashtagJson(h, r.user));
        return ok(concat(paging(r, all.size()), "data", a));
    }

    /** Hashtags by their newest video. */
    private Object recentHashtags(Req r) {
        List<Store.Hashtag> all = new ArrayList<>();
        for (Store.Video v : st.visibleVideos(r.user)) {
            for (String t : v.hashtags) {
                Store.Hashtag h = st.hashtagByTitle(t);
                if (h != null && !all.contains(h)) all.add(h);
            }
        }
        JsonArray a = new JsonArray();
        for (Store.Hashtag h : page(all, r)) a.add(st.hashtagJson(h, r.user));
        return ok(concat(paging(r, all.size()), "result", a));
    }

    private Object hashtagDetail(Req r) {
        return ok("data", J.o("hashtag", st.hashtagJson(hashtag(r.q("name")), r.user)));
    }

    // ---- challenges ----

    private JsonObject challengeJson(Store.Hashtag h, Req r, List<Store.Video> videos) {
        JsonObject o = st.hashtagJson(h, r.user);
        o.add("videos", st.videosJson(videos, r.user));
        return o;
    }

    /** Running challenges matching search; trending = most videos first. */
    private Object challengePage(Req r, String search, boolean trending) {
        long now = System.currentTimeMillis();
        List<Store.Hashtag> all = hashtags(r, search, trending).stream()
                .filter(h -> h.isChallenge == 1 && h.startDate <= now && now <= h.endDate).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (Store.Hashtag h : page(all, r)) a.add(challengeJson(h, r, st.videosWithHashtag(r.user, h).stream().limit(5).collect(Collectors.toList())));
        return ok(concat(paging(r, all.size()), "data", a));
    }

    /** A challenge and its videos ranked for the leaderboard (paged when limit is given). */
    private Object challengeDetail(Req r) {
        Store.Hashtag h = st.hashtags.get(r.q("hashtagId"));
        if (h == null) h = st.hashtagByTitle(r.q("hashtagId"));
        if (h == null || h.isChallenge != 1) throw new Fail(404, USER_NOT_FOUND, "No such challenge");
        List<Store.Video> ranked = st.ranked(st.videosWithHashtag(r.user, h));
        List<Store.Video> shown = r.query.containsKey("limit") ? page(ranked, r) : ranked;
        JsonObject challenge = st.hashtagJson(h, r.user);
        JsonArray videos = new JsonArray();
        int rank = r.query.containsKey("limit") ? (Math.max(1, r.qi("offset", 1)) - 1) * Math.max(1, r.qi("limit", 10)) : 0;
        for (Store.Video v : shown) {
            JsonObject o = st.videoJson(v, r.user);
            o.addProperty("rank", ++rank);
            videos.add(o);
        }
        return ok(concat(paging(r, ranked.size()), "data", J.o("challenge", challenge, "videos", videos)));
    }

    // ---- sounds ----

    private Object sounds(Req r) {
        List<Store.Sound> all = content.sounds(r.q("search"));
        JsonArray a = new JsonArray();
        for (Store.Sound x : page(all, r)) a.add(st.soundJson(x));
        return ok(concat(paging(r, all.size()), "data", a));
    }

    private Object soundDetail(Req r) {
        Store.Sound x = st.sounds.get(r.q("soundId"));
        if (x == null) throw new Fail(404, USER_NOT_FOUND, "No such sound");
        return ok("data", st.soundJson(x));
    }

    // ---- categories, discover rails ----

    private List<Store.Video> categoryVideos(Req r, String categoryId) {
        return st.visibleVideos(r.user).stream().filter(v -> categoryId.isEmpty() || categoryId.equals(v.categoryId)).collect(Collectors.toList());
    }

    /** Discover rail items of videos: the video shape. */
    private JsonArray railVideos(Req r, List<Store.Video> list) {
        return st.videosJson(list, r.user);
    }

    /** Discover rail items of users: profile fields with follow as a flag. */
    private JsonArray railProfiles(JsonArray profiles) {
        for (int i = 0; i < profiles.size(); i++) {
            JsonObject o = profiles.get(i).getAsJsonObject();
            o.addProperty("follow", o.get("follow").getAsInt() == 1);
            o.addProperty("type", "profile");
        }
        return profiles;
    }

    private Object categories(Req r) {
        String id = r.q("categoryId");
        JsonArray a = new JsonArray();
        for (String c : st.categories.keySet()) if (id.isEmpty() || id.equals(c)) a.add(st.categoryJson(c));
        return ok("data", a);
    }

    private Object allCategories(Req r) {
        String q = Store.lower(r.q("search"));
        JsonArray a = new JsonArray();
        for (String c : st.categories.keySet()) {
            if (!q.isEmpty() && !Store.lower(st.categories.get(c)).contains(q)) continue;
            JsonObject o = st.categoryJson(c);
            o.add("videos", railVideos(r, categoryVideos(r, c)));
            a.add(o);
        }
        return done("data", a);
    }

    private Object freshArrival(Req r) {
        List<Store.Video> all = matching(r, r.q("search"));
        String type = r.q("c_type");
        if (!type.isEmpty() && st.categories.containsKey(type)) all.removeIf(v -> !type.equals(v.categoryId));
        return ok(concat(paging(r, all.size()), "data", railVideos(r, page(all, r))));
    }

    // ---- curated rails ----

    /** The items of a rail, computed from its source. */
    private JsonArray railItems(Store.Rail rail, Req r, int limit, int pageNo) {
        List<JsonObject> items = new ArrayList<>();
        switch (rail.source) {
            case "trending":
            case "recent":
            case "category": {
                List<Store.Video> v = rail.source.equals("category") ? categoryVideos(r, rail.railId) : st.visibleVideos(r.user);
                if (rail.source.equals("trending")) v.sort(Comparator.comparingInt((Store.Video x) -> x.views + 10 * x.likedBy.size()).reversed());
                for (Store.Video x : v) {
                    JsonObject video = st.videoJson(x, r.user);
                    items.add(J.o("id", x.videoId, "assetId", x.videoId, "contentType", "video", "video", video,
                            "thumbnail", Store.str(video, "thumbnailUrl"), "url", Store.str(video, "s3Url"),
                            "description", x.description, "likeCount", x.likedBy.size(), "viewCount", x.views,
                            "commentCount", st.commentsOf(x.videoId, null).size(), "userId", x.userId,
                            "topicId", x.videoId, "duration", String.valueOf(x.duration),
                            "contentUrls", video.get("contentUrls")));
                }
                break;
            }
            case "profiles":
                for (Store.User u : st.users.values()) {
                    JsonObject p = st.profileJson(u, r.user);
                    items.add(J.o("id", u.userId, "contentType", "profile", "profile", p, "userId", u.userId,
                            "displayName", u.fullName, "followers", st.followers(u.userId), "videoCount", st.countVideos(u.userId),
                            "thumbnail", st.avatar(u)));
                }
                break;
            case "challenges":
            case "hashtags":
                for (Store.Hashtag h : st.hashtags.values()) {
                    if ((h.isChallenge == 1) != rail.source.equals("challenges")) continue;
                    JsonObject tag = st.hashtagJson(h, r.user);
                    JsonObject o = J.o("id", h.hashtagId, "contentType", rail.contentType, "hashtag", tag, "displayName", h.title,
                            "videoCount", tag.get("videoCount"), "thumbnail", Store.str(tag, "image"), "description", h.description);
                    if (h.isChallenge == 1) {
                        JsonObject c = J.o("id", h.hashtagId, "hashtagId", h.hashtagId, "title", h.title, "description", h.description,
                                "thumbnailUrl", Store.str(tag, "image"), "backgroundImage", Store.str(tag, "image"),
                                "videoCount", tag.get("videoCount"), "videos", st.videosJson(st.videosWithHashtag(r.user, h), r.user),
                                "hashtagTitles", J.a(h.title), "type", "challenge", "status", "active");
                        o.add("challenge", c);
                    }
                    items.add(o);
                }
                break;
            case "categories":
                for (String c : st.categories.keySet()) {
                    items.add(J.o("id", c, "contentType", "category", "category", st.categoryJson(c), "thumbnail", st.thumbnail("cat-" + c)));
                }
                break;
            default:
        }
        int from = Math.min(items.size(), (pageNo - 1) * limit);
        JsonArray a = new JsonArray();
        int ordering = from;
        for (JsonObject o : items.subList(from, Math.min(items.size(), from + limit))) {
            o.addProperty("ordering", ++ordering);
            a.add(o);
        }
        return a;
    }

    private JsonObject railJson(Store.Rail rail, Req r, int position, int limit, int pageNo) {
        JsonArray items = railItems(rail, r, limit, pageNo);
        return J.o("railId", rail.railId, "railName", rail.railName, "placement", rail.placement, "type", rail.type,
                "contentType", rail.contentType, "thumbnailUrl", st.thumbnail("rail-" + rail.railId),
                "itemCount", railItems(rail, r, Integer.MAX_VALUE, 1).size(), "position", position, "itemList", items);
    }

    /** The rails of a placement (each with its first items); limit/offset page the rails. */
    private Object curated(Req r) {
        String placement = Store.lower(r.q("placement"));
        List<Store.Rail> all = st.rails.stream().filter(x -> placement.isEmpty() || x.placement.equals(placement)).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        int pos = (Math.max(1, r.qi("offset", 1)) - 1) * Math.max(1, r.qi("limit", 10));
        for (Store.Rail rail : page(all, r)) a.add(railJson(rail, r, ++pos, 10, 1));
        return ok("result", a, "perPage", Math.max(1, r.qi("limit", 10)), "total", all.size());
    }

    /** A category asked for as a rail (the category timelines): its videos. */
    private Store.Rail categoryRail(String categoryId) {
        if (!st.categories.containsKey(categoryId)) throw new Fail(404, USER_NOT_FOUND, "No such rail");
        Store.Rail rail = new Store.Rail();
        rail.railId = categoryId;
        rail.railName = st.categories.get(categoryId);
        rail.placement = "";
        rail.type = rail.contentType = "video";
        rail.source = "category";
        return rail;
    }

    /**
     * One rail, or a category's videos as a rail; with limit/offset its items are paged (WidgetDetailDataDto), without
     * them it is a one-rail list.
     */
    private Object curatedById(Req r) {
        Store.Rail rail = st.rails.stream().filter(x -> x.railId.equals(r.q("railId"))).findFirst()
                .orElseGet(() -> categoryRail(r.q("railId")));
        int position = st.rails.indexOf(rail) + 1;
        if (!r.query.containsKey("limit")) {
            return ok("result", J.a(railJson(rail, r, position, Integer.MAX_VALUE, 1)), "perPage", 1, "total", 1);
        }
        JsonObject rj = railJson(rail, r, position, Math.max(1, r.qi("limit", 10)), Math.max(1, r.qi("offset", 1)));
        return ok(concat(paging(r, rj.get("itemCount").getAsInt()), "result", rj));
    }
}
