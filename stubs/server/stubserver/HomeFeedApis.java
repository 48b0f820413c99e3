// Part of the local stand-in for the app's server (see StubServer): the returning-user reward that
// the main screen shows after its start pop-ups (MainRepository userrecall_vip_mt /
// userrecall_receive) and the list of games whose apks the splash records (BtGameRepository
// common_api).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class HomeFeedApis {

    private HomeFeedApis() {
    }

    static void register(Map<String, StubServer.Handler> h) {
        h.put("userrecall_vip_mt", HomeFeedApis::recall);                      // OldUserBackVo
        h.put("userrecall_receive", HomeFeedApis::receiveRecall);               // BaseVo
        h.put("common_api", HomeFeedApis::commonApi);                           // CommonApiVo -> CommonDataVo
    }

    /** The user's first unclaimed recall record, or an empty data when none is left. */
    private static JsonObject openRecord(Call c, JsonObject user) {
        int uid = user.get("uid").getAsInt();
        for (JsonObject r : c.store.objects("user_recall")) {
            if (r.get("uid").getAsInt() == uid && !r.get("received").getAsBoolean()) return r;
        }
        return null;
    }

    private static JsonElement recall(Call c) {
        c.need("mt_v2");
        JsonObject r = openRecord(c, c.needUser());
        JsonObject d = new JsonObject();
        if (r == null) return d;
        d = r.deepCopy();
        d.remove("uid");
        d.remove("received");
        d.remove("coupon_ids");
        JsonArray names = new JsonArray();
        for (JsonElement id : r.getAsJsonArray("coupon_ids")) {
            names.add(c.store.byId("coupons", "coupon_id", id.getAsInt()).get("coupon_name"));
        }
        d.add("coupon_names", names);
        return d;
    }

    /** Gives the record's points and coupons once; a wrong or claimed record fails. */
    private static JsonElement receiveRecall(Call c) {
        JsonObject user = c.needUser();
        JsonObject r = openRecord(c, user);
        if (r == null || !r.get("mt_record_id").getAsString().equals(c.need("mt_record_id"))) {
            throw Call.Fail.bad("奖励已领取或不存在");
        }
        r.addProperty("received", true);
        user.addProperty("integral", user.get("integral").getAsInt() + r.get("intergral").getAsInt());
        for (JsonElement id : r.getAsJsonArray("coupon_ids")) {
            JsonObject coupon = c.store.byId("coupons", "coupon_id", id.getAsInt());
            if (!c.store.hasClaimed(user, id.getAsInt())) c.store.claim(user, coupon);
        }
        return new JsonObject();
    }

    /** need_spit_apk: the games of split_apk_games that the data holds. */
    private static JsonElement commonApi(Call c) {
        JsonArray ids = new JsonArray();
        for (JsonElement id : c.store.value("split_apk_games").getAsJsonArray()) {
            if (c.store.game(id.getAsInt()) != null) ids.add(id);
        }
        JsonObject d = new JsonObject();
        d.add("need_spit_apk", ids);
        return d;
    }
}
