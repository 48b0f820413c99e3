// Part of the local stand-in for the app's server (see StubServer): the apis sent at start and by
// the main screen's pop-ups (SplashRepository, MainRepository, BtGameRepository.getNewUserCoupon).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Map;

final class StartApis {

    private StartApis() {
    }

    static void register(Map<String, StubServer.Handler> h) {
        h.put("init", c -> c.store.obj("init").deepCopy());                     // InitDataVo.DataBean
        h.put("splash_screen", StartApis::splash);                              // SplashVo.SplashBeanVo
        h.put("auto_login", StartApis::autoLogin);                              // UserInfoVo
        // LoginRepository.loginByPassword: username, password; answered like auto_login.
        h.put("login", StartApis::login);                                       // UserInfoVo
        h.put("ad_active", StartApis::adActive);                                // BaseResponseVo
        h.put("market_init", c -> c.store.obj("market").deepCopy());            // MarketInitVo: status, index_module
        h.put("ad_purchase_control", c -> {                                     // data: an int
            c.need("ad_platform");
            return c.store.value("ad_purchase_control");
        });
        h.put("app_pop_v2", StartApis::pop);                                    // PopVo -> PopDataVo
        h.put("new_reg_pop", StartApis::newUserCoupons);                        // NewUserCouponVo
        h.put("get_version", c -> c.store.obj("version").deepCopy());           // VersionVo
        h.put("game_icon_best", StartApis::floatIcon);                          // FloatItemInfoVo
        h.put("msg_kefumsg", StartApis::kefuMessages);                          // MessageListVo
    }

    /** A jump target (page_type, param) with its pic as a URL on this server. */
    static JsonObject withPic(Call c, JsonObject o) {
        JsonObject copy = o.deepCopy();
        if (copy.has("pic")) copy.addProperty("pic", c.url(copy.get("pic").getAsString()));
        return copy;
    }

    private static JsonElement splash(Call c) {
        return withPic(c, c.store.obj("splash"));
    }

    /** The user's fields but the password, with the current token. */
    static JsonObject userData(Call c, JsonObject user) {
        JsonObject d = user.deepCopy();
        d.remove("password");
        d.addProperty("user_icon", c.url(user.get("user_icon").getAsString()));
        d.addProperty("token", c.store.token(user));
        return d;
    }

    private static JsonElement autoLogin(Call c) {
        int uid = c.num("uid", 0);
        String auth = c.need("auth");
        JsonObject user = c.store.byId("users", "uid", uid);
        if (user == null || !auth.equals(user.get("auth").getAsString())) {
            throw Call.Fail.bad("登录已失效，请重新登录");
        }
        c.store.login(user);
        return userData(c, user);
    }

    private static JsonElement login(Call c) {
        JsonObject user = c.store.userByName(c.need("username"));
        if (user == null || !c.need("password").equals(user.get("password").getAsString())) {
            throw Call.Fail.bad("用户名或密码错误");
        }
        c.store.login(user);
        return userData(c, user);
    }

    private static JsonElement adActive(Call c) {
        String device = c.str("device_id") != null ? c.str("device_id") : c.need("androidid");
        JsonObject d = new JsonObject();
        d.addProperty("is_new", c.store.activate(device) ? 1 : 0);
        return d;
    }

    private static JsonElement pop(Call c) {
        JsonObject pop = c.store.obj("pop").deepCopy();
        JsonArray list = new JsonArray();
        for (JsonElement e : pop.getAsJsonArray("list")) list.add(withPic(c, e.getAsJsonObject()));
        pop.add("list", list);
        return pop;
    }

    private static JsonElement newUserCoupons(Call c) {
        JsonObject user = c.user();
        JsonArray list = new JsonArray();
        for (JsonObject coupon : c.store.objects("coupons")) {
            if (coupon.get("new_user").getAsBoolean()) list.add(UserApis.couponItem(c, coupon, user));
        }
        JsonObject d = new JsonObject();
        d.add("coupon_list", list);
        return d;
    }

    private static JsonElement floatIcon(Call c) {
        JsonObject game = c.store.game(c.store.value("float_gameid").getAsInt());
        JsonObject d = HomeApis.gameItem(c, game);
        d.addProperty("pic", d.get("gameicon").getAsString());
        d.addProperty("page_type", "gameinfo");
        d.add("param", HomeApis.gameParam(game));
        return d;
    }

    private static JsonElement kefuMessages(Call c) {
        JsonObject user = c.needUser();
        int after = c.num("id", 0);
        if (after < 0) throw Call.Fail.bad("参数错误 id");
        int uid = user.get("uid").getAsInt();
        JsonArray list = new JsonArray();
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        for (JsonObject m : c.store.objects("kefu_messages")) {
            int id = m.get("message_id").getAsInt();
            int to = m.get("uid").getAsInt();
            if (id <= after || (to != 0 && to != uid)) continue;
            JsonObject d = new JsonObject();
            d.addProperty("id", id);
            d.addProperty("message_id", id);
            d.addProperty("uid", uid);
            d.addProperty("message_type", 1);
            d.addProperty("message_title", m.get("title").getAsString());
            d.addProperty("message_content", m.get("content").getAsString());
            d.addProperty("message_time", LocalDateTime.parse(m.get("time").getAsString(), f)
                    .atZone(ZoneId.systemDefault()).toEpochSecond());
            d.addProperty("page_type", "kefu");
            list.add(d);
        }
        return list;
    }
}
