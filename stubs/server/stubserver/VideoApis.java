// Part of the local stand-in for the app's server (see StubServer): the video tab's apis
// (GameRepository.getVideoList, GameRepository.getVideoCoupon).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class VideoApis {

    private VideoApis() {
    }

    static void register(Map<String, StubServer.Handler> h) {
        h.put("video_list", VideoApis::videoList);                              // VideoData -> VideoDataBean
        h.put("video_coupon_list", VideoApis::videoCoupons);                    // CouponListVo (coupon_list_mall)
        h.put("game_favorite", c -> favorite(c, true));                         // BaseVo
        h.put("game_favorite_cancel", c -> favorite(c, false));                 // BaseVo
    }

    /**
     * The games that have a video, paged as {list}: each a game as GameInfoVo reads it with its
     * video, its likes (the calling user's favourites among them) and comments.
     */
    private static JsonElement videoList(Call c) {
        JsonObject user = c.user();
        JsonArray all = new JsonArray();
        for (JsonElement e : c.store.obj("video").getAsJsonArray("list")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject g = c.store.game(v.get("gameid").getAsInt());
            if (g == null) continue;
            JsonObject d = HomeApis.gameItem(c, g);
            d.addProperty("video_url", c.url(v.get("video_url").getAsString()));
            int gameid = v.get("gameid").getAsInt();
            int fans = 0;
            for (JsonObject u : c.store.objects("users")) if (favourites(u).contains(new JsonPrimitive(gameid))) fans++;
            d.addProperty("favorite_count", v.get("likes").getAsInt() + fans);
            d.addProperty("is_favorite", user != null && favourites(user).contains(new JsonPrimitive(gameid)) ? 1 : 0);
            JsonArray comments = new JsonArray();
            for (JsonElement text : v.getAsJsonArray("comments")) {
                JsonObject comment = new JsonObject();
                comment.add("content", text);
                comments.add(comment);
            }
            d.add("comment_list", comments);
            d.addProperty("comment_count", comments.size());
            all.add(d);
        }
        JsonObject d = new JsonObject();
        d.add("list", c.paged(all, 10));
        return d;
    }

    /** The user's favourite games (ids), kept on the user. */
    static JsonArray favourites(JsonObject user) {
        if (!user.has("favorites")) user.add("favorites", new JsonArray());
        return user.getAsJsonArray("favorites");
    }

    /** Marks (or unmarks) a game that exists as the user's favourite; a game marked twice stays once. */
    private static JsonElement favorite(Call c, boolean add) {
        JsonObject user = c.needUser();
        int gameid = c.num("gameid", 0);
        if (c.store.game(gameid) == null) throw Call.Fail.bad("游戏不存在");
        JsonPrimitive id = new JsonPrimitive(gameid);
        JsonArray list = favourites(user);
        synchronized (user) {
            if (add && !list.contains(id)) list.add(id);
            if (!add) list.remove(id);
        }
        return null;
    }

    /** The coupons the video tab offers to every game, as the calling user sees them. */
    private static JsonElement videoCoupons(Call c) {
        JsonObject user = c.user();
        JsonArray list = new JsonArray();
        for (JsonElement id : c.store.obj("video").getAsJsonArray("coupons")) {
            JsonObject coupon = c.store.byId("coupons", "coupon_id", id.getAsInt());
            if (coupon != null) list.add(UserApis.couponItem(c, coupon, user));
        }
        JsonObject d = new JsonObject();
        d.add("coupon_list_mall", list);
        return d;
    }
}
