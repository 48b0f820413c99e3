// Part of the local stand-in for the app's server (see StubServer): the account's own apis
// (ModifyPasswordRepository, BindPhoneRepository, CertificationRepository, UserRepository's profile
// and exchange codes, MainRepository.requestSwitchUserList, DestroyRepository).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountApis {

    private AccountApis() {
    }

    static void register(Map<String, StubServer.Handler> h) {
        h.put("modify_pwd", AccountApis::modifyPassword);                       // BaseResponseVo
        h.put("check_code", AccountApis::checkCode);                            // BaseVo
        h.put("bind_mobile", AccountApis::bindMobile);                          // BaseVo
        h.put("cert_add", AccountApis::certify);                                // UserCertVo
        h.put("user_nick_apply", AccountApis::nickname);                        // BaseVo
        h.put("user_icon_apply", AccountApis::icon);                            // BaseVo (multipart)
        h.put("user_exchange_gift_code", AccountApis::exchange);                // ExchangeVo
        h.put("user_gift_code_record", AccountApis::exchangeRecord);            // ExchangeListVo
        h.put("switch_user_list", AccountApis::switchUsers);                    // the accounts of the same phone
        h.put("user_shield", AccountApis::closeAccount);                        // BaseResponseVo
    }

    /**
     * A new password for the logged-in user, with the code sent to the user's own phone (get_code
     * type 2); the user's sessions end, so the app asks for a new login.
     */
    private static JsonElement modifyPassword(Call c) {
        JsonObject user = c.needUser();
        String mobile = c.need("mobile");
        if (!mobile.equals(user.get("mobile").getAsString())) throw Call.Fail.bad("手机号与绑定手机不一致");
        String password = c.need("password");
        if (password.length() < 6 || password.length() > 20) throw Call.Fail.bad("密码长度需为6-20位");
        if (!c.store.useCode(mobile, c.need("code"))) throw Call.Fail.bad("验证码错误");
        user.addProperty("password", password);
        c.store.logout(user);
        return null;
    }

    /** Whether the code is the one sent to the number; it stays usable for the binding. */
    private static JsonElement checkCode(Call c) {
        if (!c.need("code").equals(c.store.sentCode(c.need("mobile")))) throw Call.Fail.bad("验证码错误");
        return null;
    }

    /** Binds a number no other account has to the logged-in user, with the code sent to it. */
    private static JsonElement bindMobile(Call c) {
        JsonObject user = c.needUser();
        String mobile = c.need("mobile");
        if (!mobile.matches("1\\d{10}")) throw Call.Fail.bad("手机号格式错误");
        JsonObject owner = c.store.userByAccount(mobile);
        if (owner != null && owner != user) throw Call.Fail.bad("该手机号已绑定其他账号");
        if (!c.store.useCode(mobile, c.need("code"))) throw Call.Fail.bad("验证码错误");
        user.addProperty("mobile", mobile);
        return null;
    }

    /** An 18-character ID number: 17 digits and the ISO 7064 MOD 11-2 check character. */
    static boolean isIdCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * The real-name check: a name and a valid ID number. A second check needs modify=1. The first
     * one earns the reward of the data file's cert_reward (points), announced by open_pop.
     */
    private static JsonElement certify(Call c) {
        JsonObject user = c.needUser();
        String name = c.need("real_name").trim();
        if (name.length() < 2) throw Call.Fail.bad("请填写真实姓名");
        String idcard = c.need("idcard");
        if (!isIdCard(idcard)) throw Call.Fail.bad("身份证号码有误");
        boolean first = user.get("idcard").getAsString().isEmpty();
        if (!first && c.num("modify", 0) != 1) throw Call.Fail.bad("您已完成实名认证");
        user.addProperty("real_name", name);
        user.addProperty("idcard", idcard.toUpperCase());
        JsonObject d = new JsonObject();
        JsonObject reward = c.store.obj("cert_reward");
        d.addProperty("open_pop", first ? 1 : 0);
        if (first) {
            user.addProperty("integral", user.get("integral").getAsInt() + reward.get("integral").getAsInt());
            d.add("amount", reward.get("amount"));
        }
        return d;
    }

    private static JsonElement nickname(Call c) {
        JsonObject user = c.needUser();
        String nickname = c.need("nickname").trim();
        if (nickname.isEmpty() || nickname.length() > 16) throw Call.Fail.bad("昵称需为1-16个字");
        user.addProperty("user_nickname", nickname);
        return null;
    }

    /** A new avatar: the uploaded picture gets a new address, so the next get_userinfo shows it. */
    private static JsonElement icon(Call c) {
        JsonObject user = c.needUser();
        byte[] picture = c.files.get("upload_user_icon");
        if (picture == null || picture.length == 0) throw Call.Fail.bad("请上传头像");
        int version = user.has("icon_version") ? user.get("icon_version").getAsInt() + 1 : 1;
        user.addProperty("icon_version", version);
        user.addProperty("user_icon", "img/user-" + user.get("uid").getAsInt() + "-" + version + ".png");
        return null;
    }

    /**
     * Redeems one of the data file's gift_codes, each usable once: its rewards (points, a coupon, the
     * Plus membership) go to the user, answered as {code_type, desc} each.
     */
    private static JsonElement exchange(Call c) {
        JsonObject user = c.needUser();
        String code = c.need("code_v").trim();
        JsonObject gift = null;
        for (JsonObject g : c.store.objects("gift_codes")) {
            if (g.get("code").getAsString().equalsIgnoreCase(code)) gift = g;
        }
        if (gift == null) throw Call.Fail.bad("兑换码不存在");
        if (gift.has("used_uid")) throw Call.Fail.bad("兑换码已被使用");
        JsonArray answer = new JsonArray();
        List<String> descs = new ArrayList<>();
        for (JsonElement e : gift.getAsJsonArray("rewards")) {
            JsonObject r = e.getAsJsonObject();
            switch (r.get("code_type").getAsString()) {
                case "integral":
                    user.addProperty("integral", user.get("integral").getAsInt() + r.get("integral").getAsInt());
                    break;
                case "coupon":
                    c.store.claim(user, c.store.byId("coupons", "coupon_id", r.get("coupon_id").getAsInt()));
                    break;
                default: // vip
                    user.addProperty("vip_level", Math.max(user.get("vip_level").getAsInt(), r.get("vip_level").getAsInt()));
            }
            JsonObject d = new JsonObject();
            d.add("code_type", r.get("code_type"));
            d.add("desc", r.get("desc"));
            answer.add(d);
            descs.add(r.get("desc").getAsString());
        }
        gift.addProperty("used_uid", user.get("uid").getAsInt());
        gift.addProperty("used_time", System.currentTimeMillis() / 1000);
        gift.addProperty("remarks", "兑换码 " + gift.get("code").getAsString() + "：" + String.join("、", descs));
        return answer;
    }

    /** The codes the user redeemed, newest first: remarks, addtime (seconds). */
    private static JsonElement exchangeRecord(Call c) {
        int uid = c.needUser().get("uid").getAsInt();
        List<JsonObject> used = new ArrayList<>();
        for (JsonObject g : c.store.objects("gift_codes")) {
            if (g.has("used_uid") && g.get("used_uid").getAsInt() == uid) used.add(g);
        }
        used.sort((a, b) -> Long.compare(b.get("used_time").getAsLong(), a.get("used_time").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject g : used) {
            JsonObject d = new JsonObject();
            d.add("remarks", g.get("remarks"));
            d.add("addtime", g.get("used_time"));
            list.add(d);
        }
        return list;
    }

    /** The other accounts bound to the logged-in user's phone: uid, username, nickname. */
    private static JsonElement switchUsers(Call c) {
        JsonObject user = c.needUser();
        String mobile = user.get("mobile").getAsString();
        JsonArray list = new JsonArray();
        for (JsonObject u : c.store.objects("users")) {
            if (u == user || mobile.isEmpty() || !mobile.equals(u.get("mobile").getAsString())) continue;
            JsonObject d = new JsonObject();
            for (String k : new String[]{"uid", "username", "user_nickname"}) d.add(k, u.get(k));
            list.add(d);
        }
        return list;
    }

    /** Closes the logged-in account, confirmed by its password: it can no longer log in. */
    private static JsonElement closeAccount(Call c) {
        JsonObject user = c.needUser();
        if (!c.need("pwd").equals(user.get("password").getAsString())) throw Call.Fail.bad("密码错误");
        c.store.logout(user);
        c.store.value("users").getAsJsonArray().remove(user);
        return null;
    }
}
