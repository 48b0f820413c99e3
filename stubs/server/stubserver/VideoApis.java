// Part of the local stand-in for the app's server (see StubServer): the video tab's apis
// (GameRepository.getVideoList, GameRepository.getVideoCoupon).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class VideoApis {

    private VideoApis() {
    }

    static void register(Map<String, StubServer.Handler> h) {
        h.put("video_list", VideoApis::videoList);                              // VideoData -> VideoDataBean
        h.put("video_coupon_list", VideoApis::videoCoupons);                    // CouponListVo (coupon_list_mall)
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
            for (JsonObject f : c.store.objects("favorites")) if (f.get("gameid").getAsInt() == gameid) fans++;
            d.addProperty("favorite_count", v.get("likes").getAsInt() + fans);
            d.addProperty("is_favorite", GameDetailApis.isFavorite(c, user, gameid) ? 1 : 0);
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
