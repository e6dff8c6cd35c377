/*
 * Routes of the SDK backend stand-in (BackendServer) for what comes to a user: notifications and their
 * read state, reward points, coupons and their redemption, and the direct-message REST calls (rooms,
 * a room's messages, read state, room deletion) over the messages DmSocketServer stores.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubs.backend.BackendServer.*;
import static stubs.backend.Store.J;

final class InboxRoutes {
    private final BackendServer s;
    private final Store st;

    InboxRoutes(BackendServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.on("GET", "v1/notification/all", Access.USER, this::notifications);
        s.onPrefix("PUT", "v1/notification/", Access.USER, this::markRead);
        s.on("GET", "v1/reward/pointHistory", Access.USER, r -> history(r, false));
        s.on("GET", "v1/reward/myCoupons", Access.USER, r -> history(r, true));
        s.on("GET", "v1/coupon/Lists", Access.ANY, this::coupons);
        s.on("GET", "v1/coupon/getCouponCode", Access.USER, this::redeem);
        s.on("GET", "v1/dm/rooms", Access.USER, this::rooms);
        s.on("GET", "v1/dm/messages", Access.USER, this::messages);
        s.on("PUT", "v1/dm/room/read", Access.USER, this::read);
        s.on("DELETE", "v1/dm/room", Access.USER, this::deleteRoom);
    }

    // ---- notifications ----

    /** The caller's notifications, newest first, paged, then grouped by day. */
    private Object notifications(Req r) {
        List<Store.Notification> mine = st.notifications.stream().filter(n -> n.userId.equals(r.user.userId))
                .sorted((a, b) -> Long.compare(b.createdAt, a.createdAt)).collect(Collectors.toList());
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        for (Store.Notification n : page(mine, r)) {
            String day = Instant.ofEpochMilli(n.createdAt).atZone(ZoneOffset.UTC).toLocalDate().toString();
            Store.User actor = st.users.get(n.actingUserId);
            Store.Video v = st.videos.get(n.assetId);
            byDay.computeIfAbsent(day, k -> new JsonArray()).add(J.o("id", n.id, "assetId", n.assetId,
                    "assetType", n.assetType, "event", n.event, "actingUserId", n.actingUserId, "userId", n.userId,
                    "discription", n.description, "actingUserProfileImage", actor == null ? "" : st.avatar(actor),
                    "isRead", n.read ? "1" : "0", "createdAt", n.createdAt,
                    "videoThumbnail", v == null ? "" : st.mediaUrl(v.thumbFile)));
        }
        JsonArray groups = new JsonArray();
        byDay.forEach((day, list) -> groups.add(J.o("date", day, "notifications", list)));
        return ok(concat(paging(r, mine.size()), "result", groups,
                "unreadCount", mine.stream().filter(n -> !n.read).count()));
    }

    /** PUT v1/notification/{id} with body {isRead, id}. */
    private Object markRead(Req r) {
        String id = r.path.substring("v1/notification/".length());
        Store.Notification n = st.notifications.stream().filter(x -> x.id.equals(id) && x.userId.equals(r.user.userId))
                .findFirst().orElseThrow(() -> new Fail(404, USER_NOT_FOUND, "No such notification"));
        n.read = !"0".equals(r.b("isRead"));
        return ok("data", J.o("id", n.id, "isRead", n.read ? "1" : "0"));
    }

    // ---- rewards ----

    private JsonObject entryJson(Store.PointEntry p) {
        Store.Coupon c = p.couponId == null ? null : st.coupons.get(p.couponId);
        JsonObject details = null;
        if (c != null) {
            details = st.couponJson(c);
            details.addProperty("couponCode", p.couponCode);
        }
        return J.o("_id", p.id, "id", p.id, "status", p.couponId == null ? "earned" : "redeemed", "couponId", p.couponId,
                "event", p.event, "points", p.couponId == null ? p.points : -p.points, "userId", p.userId,
                "businessId", st.businessId, "projectId", st.projectId, "createdAt", Store.iso(p.createdAt),
                "updatedAt", Store.iso(p.createdAt), "couponsDetails", details);
    }

    /** Point history (every line) or my coupons (the redemptions), newest first. */
    private Object history(Req r, boolean couponsOnly) {
        List<Store.PointEntry> mine = st.points.stream()
                .filter(p -> p.userId.equals(r.user.userId) && (!couponsOnly || p.couponId != null))
                .sorted((a, b) -> Long.compare(b.createdAt, a.createdAt)).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (Store.PointEntry p : page(mine, r)) a.add(entryJson(p));
        return ok(concat(paging(r, mine.size()), "success", true, "data", a, "points", r.user.points));
    }

    private Object coupons(Req r) {
        long now = System.currentTimeMillis();
        List<Store.Coupon> live = st.coupons.values().stream().filter(c -> c.startDate <= now && now <= c.endDate).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (Store.Coupon c : page(live, r)) a.add(st.couponJson(c));
        return ok(concat(paging(r, live.size()), "result", a));
    }

    /** Spends the coupon's points once and hands out its code; asking again returns the same code. */
    private Object redeem(Req r) {
        Store.Coupon c = st.coupons.get(r.q("couponId"));
        if (c == null) throw new Fail(404, USER_NOT_FOUND, "No such coupon");
        for (Store.PointEntry p : st.points) {
            if (p.userId.equals(r.user.userId) && c.id.equals(p.couponId)) return ok("success", true, "result", J.o("couponCode", p.couponCode));
        }
        if (r.user.points < c.redemptionPoints) throw new Fail(400, INTERNAL_SERVER_ERROR, "Not enough points");
        Store.PointEntry p = new Store.PointEntry();
        p.id = st.newId("pt");
        p.userId = r.user.userId;
        p.couponId = c.id;
        p.points = c.redemptionPoints;
        p.couponCode = (c.id + "-" + r.user.userName + "-" + st.nextRef()).toUpperCase();
        p.createdAt = System.currentTimeMillis();
        st.points.add(p);
        r.user.points -= c.redemptionPoints;
        c.redeemed++;
        return ok("success", true, "result", J.o("couponCode", p.couponCode));
    }

    // ---- direct messages ----

    static String roomOf(String a, String b) {
        return a.compareTo(b) < 0 ? "room-" + a + "-" + b : "room-" + b + "-" + a;
    }

    JsonObject messageJson(Store.Message m) {
        Store.User from = st.users.get(m.senderUserId), to = st.users.get(m.receiverUserId);
        return J.o("_id", m.messageId, "messageId", m.messageId, "roomId", m.roomId, "message", m.message,
                "senderUserId", m.senderUserId, "senderUsername", from == null ? "" : from.userName,
                "receiverUserId", m.receiverUserId, "receiverUsername", to == null ? "" : to.userName,
                "read", m.read, "readStatus", m.read, "readAt", m.readAt, "createdAt", m.createdAt, "status", "active",
                "businessId", st.businessId, "projectId", st.projectId, "__v", 0);
    }

    /** The caller's rooms, the one with the newest message first. */
    private Object rooms(Req r) {
        Map<String, Store.Message> last = new LinkedHashMap<>();
        for (Store.Message m : st.messages) {
            if (m.senderUserId.equals(r.user.userId) || m.receiverUserId.equals(r.user.userId)) last.put(m.roomId, m);
        }
        List<Store.Message> ordered = new ArrayList<>(last.values());
        ordered.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        JsonArray a = new JsonArray();
        for (Store.Message m : page(ordered, r)) {
            String other = m.senderUserId.equals(r.user.userId) ? m.receiverUserId : m.senderUserId;
            Store.User o = st.users.get(other);
            JsonArray members = new JsonArray();
            for (String id : new String[]{r.user.userId, other}) {
                Store.User u = st.users.get(id);
                if (u != null) members.add(J.o("userId", u.userId, "userName", u.userName, "fullName", u.fullName, "profileImageUrl", st.avatar(u)));
            }
            a.add(J.o("_id", m.roomId, "roomId", m.roomId, "roomName", o == null ? other : o.userName,
                    "description", "", "members", members, "lastMessage", messageJson(m), "status", "active",
                    "createdAt", m.createdAt, "updatedAt", m.createdAt, "businessId", st.businessId, "projectId", st.projectId,
                    "unreadCount", st.messages.stream().filter(x -> x.roomId.equals(m.roomId) && !x.read && x.receiverUserId.equals(r.user.userId)).count()));
        }
        return ok(concat(paging(r, ordered.size()), "message", "Success", "result", a));
    }

    /** One room's messages, newest first; the room is roomId, or that of the two users. */
    private Object messages(Req r) {
        String room = !r.q("roomId").isEmpty() ? r.q("roomId") : roomOf(r.q("senderUserId"), r.q("receiverUserId"));
        if (!room.contains(r.user.userId)) throw new Fail(403, UNAUTHORIZED_USER, "Not your room");
        List<Store.Message> all = st.messages.stream().filter(m -> m.roomId.equals(room))
                .sorted((a, b) -> Long.compare(b.createdAt, a.createdAt)).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (Store.Message m : page(all, r)) a.add(messageJson(m));
        return ok(concat(paging(r, all.size()), "message", "Success", "result", a));
    }

    private Object read(Req r) {
        long now = System.currentTimeMillis();
        for (Store.Message m : st.messages) {
            if (m.roomId.equals(r.b("roomId")) && m.receiverUserId.equals(r.user.userId) && !m.read) {
                m.read = true;
                m.readAt = now / 1000;
            }
        }
        return ok();
    }

    private Object deleteRoom(Req r) {
        String room = r.b("roomId");
        if (!room.contains(r.user.userId)) throw new Fail(403, UNAUTHORIZED_USER, "Not your room");
        boolean any = st.messages.removeIf(m -> m.roomId.equals(room));
        return ok("success", any);
    }
}
