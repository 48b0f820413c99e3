// Part of the local stand-in for the app's server (see StubServer): what the Compose (jp) pages
// send beside the apis that PayApis answers (user_vip_center_v2, user_vip_record, get_vip_ptb):
// the Plus page's member-day pages VipActivity/init and VipActivity/getPtb, plain form fields.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;

final class JpApis {

    private JpApis() {
    }

    /** The handler of VipActivity/NAME (init, getPtb), or null for another page. */
    static StubServer.Handler vipActivity(String path) {
        if (path.endsWith("/init")) return JpApis::memberDay;
        if (path.endsWith("/getPtb")) return JpApis::memberDayCoins;
        return c -> {
            throw Call.Fail.bad("未知页面: " + path);
        };
    }

    private static LocalDate today() {
        return LocalDate.now(ZoneId.systemDefault());
    }

    /** Whether today's weekday (1 Monday .. 7 Sunday) is one of the data's member days. */
    private static boolean isMemberDay(Store store) {
        int weekday = today().getDayOfWeek().getValue();
        for (JsonElement d : store.obj("vip_activity").getAsJsonArray("weekdays")) {
            if (d.getAsInt() == weekday) return true;
        }
        return false;
    }

    private static boolean isMember(JsonObject user) {
        return user.has("endtime_vip") && user.get("endtime_vip").getAsLong() > System.currentTimeMillis() / 1000;
    }

    private static boolean claimedToday(JsonObject user) {
        return user.has("member_day_claimed") && user.get("member_day_claimed").getAsString().equals(today().toString());
    }

    /** PlusDayBean: vip_day and is_vip as 1 or 0, total the coins still to claim today. */
    private static JsonElement memberDay(Call c) {
        JsonObject user = c.needUser();
        JsonObject d = new JsonObject();
        boolean open = isMemberDay(c.store) && isMember(user) && !claimedToday(user);
        d.addProperty("vip_day", isMemberDay(c.store) ? 1 : 0);
        d.addProperty("is_vip", isMember(user) ? 1 : 0);
        d.addProperty("total", String.format("%.2f", open ? c.store.obj("vip_activity").get("coins").getAsDouble() : 0));
        return d;
    }

    /** The member-day coins: once a member day, to a member; they go to the balance with a coin record. */
    private static JsonElement memberDayCoins(Call c) {
        JsonObject user = c.needUser();
        if (!isMemberDay(c.store)) throw Call.Fail.bad("今天不是会员日");
        if (!isMember(user)) throw Call.Fail.bad("您还不是Plus会员");
        if (claimedToday(user)) throw Call.Fail.bad("今日已领取");
        user.addProperty("member_day_claimed", today().toString());
        PayApis.addCoins(c.store, user, c.store.obj("vip_activity").get("coins").getAsDouble(), "会员日奖励", "");
        return null;
    }
}
