// Part of the local stand-in for the app's server (see StubServer): the "me" tab's and the coupons'
// apis (UserRepository, BtGameRepository.getCoupon, CouponRepository.getCoupon).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UserApis {

    private UserApis() {
    }

    static void register(Map<String, StubServer.Handler> h) {
        h.put("get_extend_list", UserApis::extendList);                         // ExtendsVo -> ExtendsDataVo
        h.put("gonggao_list", UserApis::notices);                               // ActivityInfoListVo
        h.put("coupon_record", UserApis::couponRecord);                         // CouponNumVo (need_count=1)
        h.put("get_coupon", UserApis::getCoupon);                               // BaseVo
        h.put("game_coupon_list", UserApis::gameCoupons);                       // GameCouponListVo
        h.put("gold_record", UserApis::goldRecord);                             // CurrencyListVo
    }

    /**
     * A coupon as CouponInfoVo reads it. status: 10 claimed by this user, 1 can be claimed, 0 none
     * left.
     */
    static JsonObject couponItem(Call c, JsonObject coupon, JsonObject user) {
        JsonObject d = coupon.deepCopy();
        d.remove("new_user");
        int id = coupon.get("coupon_id").getAsInt();
        int status;
        if (c.store.hasClaimed(user, id)) status = 10;
        else status = coupon.get("get_count").getAsInt() < coupon.get("total_count").getAsInt() ? 1 : 0;
        d.addProperty("status", status);
        JsonObject game = c.store.game(coupon.get("gameid").getAsInt());
        if (game != null) {
            d.add("game_type", game.get("game_type"));
            d.add("gamename", game.get("gamename"));
        }
        return d;
    }

    private static JsonElement extendList(Call c) {
        JsonElement list = c.store.obj("extend_lists").get(c.need("e_id"));
        if (list == null) throw Call.Fail.bad("参数错误 e_id");
        JsonObject d = new JsonObject();
        JsonArray banners = new JsonArray();
        for (JsonElement b : list.getAsJsonObject().getAsJsonArray("user_banner")) {
            banners.add(StartApis.withPic(c, b.getAsJsonObject()));
        }
        d.add("user_banner", banners);
        return d;
    }

    /**
     * Notices newest first, paged: id, title, intro, fabutime (seconds), pic and their jump; type,
     * when sent, keeps those of one kind (1 activities, 2 server closing notices).
     */
    private static JsonElement notices(Call c) {
        int type = c.num("type", 0);
        if (type != 0 && type != 1 && type != 2) throw Call.Fail.bad("参数错误 type");
        JsonArray list = new JsonArray();
        for (JsonElement n : HomeApis.notices(c)) {
            if (type == 0 || n.getAsJsonObject().get("type").getAsInt() == type) list.add(n);
        }
        return c.paged(list, 12);
    }

    /**
     * The user's coupons of one list_type (unused, used, expired); with need_count=1 only their
     * number as {count_v}. Coupons claimed here are never used or expired while the server runs.
     */
    private static JsonElement couponRecord(Call c) {
        JsonObject user = c.needUser();
        String listType = c.need("list_type");
        if (!listType.equals("unused") && !listType.equals("used") && !listType.equals("expired")) {
            throw Call.Fail.bad("参数错误 list_type");
        }
        JsonArray list = new JsonArray();
        for (JsonObject record : c.store.claims(user)) {
            if (!record.get("status").getAsString().equals(listType)) continue;
            JsonObject d = couponItem(c, CommunityApis.coupon(c, record.get("coupon_id").getAsInt()), user);
            d.add("add_time", record.get("add_time"));
            list.add(d);
        }
        if (c.num("need_count", 0) == 1) {
            JsonObject d = new JsonObject();
            d.addProperty("count_v", list.size());
            return d;
        }
        return c.paged(list, 12);
    }

    private static JsonElement getCoupon(Call c) {
        JsonObject user = c.needUser();
        int id = c.num("coupon_id", 0);
        JsonObject coupon = CommunityApis.coupon(c, id);
        if (coupon == null) throw Call.Fail.bad("优惠券不存在");
        if (c.store.hasClaimed(user, id)) throw Call.Fail.bad("您已领取过该优惠券");
        if (coupon.get("get_count").getAsInt() >= coupon.get("total_count").getAsInt()) {
            throw Call.Fail.bad("优惠券已领完");
        }
        CommunityApis.claim(c, user, coupon);
        return null;
    }

    /**
     * The coupons of one game as GameCouponListVo reads them: status 10 claimed by the calling
     * user, 1 can be claimed, -1 none left (without a login nobody has claimed any).
     */
    private static JsonElement gameCoupons(Call c) {
        int gameid = c.num("gameid", 0);
        if (c.store.game(gameid) == null) throw Call.Fail.bad("参数错误 gameid");
        JsonObject user = c.user();
        JsonArray list = new JsonArray();
        for (JsonObject coupon : c.store.objects("coupons")) {
            if (coupon.get("gameid").getAsInt() != gameid) continue;
            int id = coupon.get("coupon_id").getAsInt();
            JsonObject d = new JsonObject();
            d.addProperty("coupon_id", id);
            d.add("amount", coupon.get("amount"));
            d.add("use_cdt", coupon.get("use_cdt"));
            d.add("range", coupon.get("range"));
            d.add("expiry", coupon.get("expiry"));
            int status;
            if (user != null && c.store.hasClaimed(user, id)) status = 10;
            else status = coupon.get("get_count").getAsInt() < coupon.get("total_count").getAsInt() ? 1 : -1;
            d.addProperty("status", status);
            list.add(d);
        }
        return list;
    }

    /**
     * The user's coin records of one type, newest first, paged: 1 income (amount above 0), 2
     * spending (below 0); logtime, jiapingtaibi, remark, content.
     */
    private static JsonElement goldRecord(Call c) {
        JsonObject user = c.needUser();
        int type = c.num("type", 0);
        if (type != 1 && type != 2) throw Call.Fail.bad("参数错误 type");
        int uid = user.get("uid").getAsInt();
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject r : c.store.objects("gold_records")) {
            if (r.get("uid").getAsInt() != uid) continue;
            float amount = r.get("jiapingtaibi").getAsFloat();
            if (type == 1 ? amount > 0 : amount < 0) records.add(r);
        }
        records.sort((a, b) -> Long.compare(b.get("logtime").getAsLong(), a.get("logtime").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject r : records) {
            JsonObject d = r.deepCopy();
            d.remove("uid");
            list.add(d);
        }
        return c.paged(list, 12);
    }
}
