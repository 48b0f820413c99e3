// Part of the local stand-in for the app's server (see StubServer): the task lists and their rewards
// (TaskRepository), the game Q&A, the points mall and records (CommunityRepository) and the coupon
// centre (CouponRepository.getCouponList), with the points and coupon rules the claims share.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CommunityApis {

    private CommunityApis() {
    }

    static void register(Map<String, StubServer.Handler> h) {
        h.put("task_center", c -> tasks(c, "newbie"));                          // TaskItemVo (the rookie tasks)
        h.put("task_newbie_list", c -> tasks(c, "newbie"));                     // TaskItemVo
        h.put("task_list", c -> tasks(c, "daily"));                             // TaskItemVo (today's tasks)
        h.put("task_daily_list", c -> tasks(c, "daily"));                       // TaskItemVo
        h.put("task_complete", c -> claimTask(c, false));                       // BaseVo
        h.put("task_get_reward", c -> claimTask(c, true));                      // BaseVo
        h.put("task_record", CommunityApis::taskRecord);                        // BaseResponseVo
        h.put("question_list", CommunityApis::questionList);                    // QuestionListVo
        h.put("question_info", CommunityApis::questionInfo);                    // QuestionDetailVo
        h.put("answer_like", CommunityApis::answerLike);                        // BaseVo
        h.put("user_question_list", CommunityApis::userQuestions);              // UserQaCenterInfoVo
        h.put("integral_mall", CommunityApis::mall);                            // IntegralMallListVo
        h.put("integral_exchange", CommunityApis::exchange);                    // BaseVo
        h.put("integral_record", CommunityApis::integralRecord);                // IntegralDetailVo
        h.put("act_num_record", CommunityApis::actNumRecord);                   // IntegralDetailVo
        h.put("couponlist_v2", CommunityApis::couponCentre);                    // CouponListVo
    }

    // ---- tasks ----

    private static String today() {
        return LocalDate.now(ZoneId.systemDefault()).toString();
    }

    private static JsonArray userArray(JsonObject user, String key) {
        if (!user.has(key)) user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }

    /** Whether the user claimed the task: a newbie task once, a daily task today. */
    private static boolean claimed(JsonObject user, JsonObject task) {
        for (JsonElement e : userArray(user, "task_claims")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("tid").getAsInt() != task.get("tid").getAsInt()) continue;
            if (task.get("kind").getAsString().equals("newbie") || r.get("day").getAsString().equals(today())) return true;
        }
        return false;
    }

    /**
     * Whether the task's rule holds for the user: icon (a picture of one's own), nickname (other
     * than the account name), real_name (certified), sign (signed in today), pay (a paid order),
     * comment (a comment written today); guide tasks are done by reading them (task_get_reward).
     */
    private static boolean done(Call c, JsonObject user, JsonObject task) {
        int uid = user.get("uid").getAsInt();
        switch (task.get("rule").getAsString()) {
            case "icon":
                return !user.get("user_icon").getAsString().equals("img/user-" + uid + ".png");
            case "nickname":
                return !user.get("user_nickname").getAsString().equals(user.get("username").getAsString());
            case "real_name":
                return !user.get("real_name").getAsString().isEmpty();
            case "sign":
                return user.has("sign_days") && user.getAsJsonArray("sign_days").contains(new com.google.gson.JsonPrimitive(today()));
            case "pay":
                for (JsonObject o : c.store.objects("orders")) {
                    if (o.has("uid") && o.get("uid").getAsInt() == uid && "paid".equals(o.get("status").getAsString())) return true;
                }
                return false;
            case "comment":
                for (JsonObject o : c.store.objects("comments")) {
                    LocalDate day = Instant.ofEpochSecond(o.get("release_time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
                    if (o.get("uid").getAsInt() == uid && day.toString().equals(today())) return true;
                }
                return false;
            default:
                return false;
        }
    }

    /** task_status: 10 claimed, 1 done and its reward waiting, 0 not done. */
    private static int status(Call c, JsonObject user, JsonObject task) {
        return claimed(user, task) ? 10 : done(c, user, task) ? 1 : 0;
    }

    /** Whether every task of the kind is claimed (today for the daily ones): 1 yes, 0 no. */
    static int allClaimed(Call c, JsonObject user, String kind) {
        for (JsonObject t : c.store.objects("tasks")) {
            if (t.get("kind").getAsString().equals(kind) && !claimed(user, t)) return 0;
        }
        return 1;
    }

    private static JsonElement tasks(Call c, String kind) {
        JsonObject user = c.needUser();
        JsonArray list = new JsonArray();
        for (JsonObject t : c.store.objects("tasks")) {
            if (!t.get("kind").getAsString().equals(kind)) continue;
            JsonObject d = t.deepCopy();
            d.remove("kind");
            d.remove("rule");
            d.addProperty("task_status", status(c, user, t));
            list.add(d);
        }
        return list;
    }

    /**
     * Claims the reward of task tid: its points go to the user with a record. A task not done yet
     * fails, but with viewing (task_get_reward) a guide task is done by being read.
     */
    private static JsonElement claimTask(Call c, boolean viewing) {
        JsonObject user = c.needUser();
        JsonObject task = c.store.byId("tasks", "tid", c.num("tid", 0));
        if (task == null) throw Call.Fail.bad("任务不存在");
        int status = status(c, user, task);
        if (status == 10) throw Call.Fail.bad("奖励已领取");
        if (status == 0 && !(viewing && task.get("rule").getAsString().equals("guide"))) throw Call.Fail.bad("任务未完成");
        JsonObject r = new JsonObject();
        r.add("tid", task.get("tid"));
        r.addProperty("day", today());
        r.addProperty("add_time", System.currentTimeMillis() / 1000);
        userArray(user, "task_claims").add(r);
        addPoints(c, user, task.get("reward_integral").getAsInt(), "完成任务: " + task.get("task_name").getAsString());
        return null;
    }

    /** The tasks the user claimed, newest first: tid, task_name, reward_integral, add_time. */
    private static JsonElement taskRecord(Call c) {
        JsonObject user = c.needUser();
        JsonArray list = new JsonArray();
        for (JsonElement e : userArray(user, "task_claims")) {
            JsonObject task = c.store.byId("tasks", "tid", e.getAsJsonObject().get("tid").getAsInt());
            JsonObject d = new JsonObject();
            d.add("tid", task.get("tid"));
            d.add("task_name", task.get("task_name"));
            d.add("reward_integral", task.get("reward_integral"));
            d.add("add_time", e.getAsJsonObject().get("add_time"));
            list.add(d);
        }
        JsonArray newest = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) newest.add(list.get(i));
        return c.paged(newest, 12);
    }

    // ---- points ----

    /** Adds num points (spends them when negative) to the user, with a record of the change. */
    static void addPoints(Call c, JsonObject user, int num, String remark) {
        user.addProperty("integral", user.get("integral").getAsInt() + num);
        JsonObject r = new JsonObject();
        r.add("uid", user.get("uid"));
        r.addProperty("logtime", System.currentTimeMillis() / 1000);
        r.addProperty("num", num);
        r.addProperty("remark", remark);
        c.store.value("integral_records").getAsJsonArray().add(r);
    }

    /** The user's records of the data key, newest first; type 1 only gains, 2 only spending, else all. */
    private static JsonElement records(Call c, String key, int type) {
        int uid = c.needUser().get("uid").getAsInt();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : c.store.objects(key)) {
            int num = r.get("num").getAsInt();
            if (r.get("uid").getAsInt() == uid && (type == 1 ? num > 0 : type != 2 || num < 0)) list.add(r);
        }
        java.util.Collections.reverse(list); // of one second, the later record first
        list.sort((a, b) -> Long.compare(b.get("logtime").getAsLong(), a.get("logtime").getAsLong()));
        JsonArray a = new JsonArray();
        for (JsonObject r : list) {
            JsonObject d = r.deepCopy();
            d.remove("uid");
            a.add(d);
        }
        return c.paged(a, 12);
    }

    private static JsonElement integralRecord(Call c) {
        int type = c.num("type", 0);
        if (type != 1 && type != 2) throw Call.Fail.bad("参数错误 type");
        return records(c, "integral_records", type);
    }

    private static JsonElement actNumRecord(Call c) {
        return records(c, "act_num_records", 0);
    }

    // ---- coupons: the centre, the Plus coupons, the points mall ----

    /** A coupon of the data's "coupons" or of "community_coupons", or null. */
    static JsonObject coupon(Call c, int id) {
        JsonObject coupon = c.store.byId("coupons", "coupon_id", id);
        return coupon != null ? coupon : c.store.byId("community_coupons", "coupon_id", id);
    }

    /**
     * Gives the user the coupon: a Plus coupon (vip) only to a Plus member, one with a price in
     * points (integral) only for those points, which are spent.
     */
    static void claim(Call c, JsonObject user, JsonObject coupon) {
        if (coupon.has("vip") && user.get("vip_level").getAsInt() <= 0) throw Call.Fail.bad("仅限Plus会员领取");
        int price = coupon.has("integral") ? coupon.get("integral").getAsInt() : 0;
        if (user.get("integral").getAsInt() < price) throw Call.Fail.bad("积分不足");
        if (price > 0) addPoints(c, user, -price, "兑换: " + coupon.get("coupon_name").getAsString());
        c.store.claim(user, coupon);
    }

    /** A coupon as CouponListVo.DataBean reads it: status 10 claimed, 1 can be claimed, -1 none left. */
    private static JsonObject centreItem(Call c, JsonObject coupon, JsonObject user) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"coupon_id", "coupon_name", "amount", "use_cdt", "use_cdt_2", "range", "total_count",
                "get_count", "user_limit_count", "integral", "expiry", "goods_type"}) {
            if (coupon.has(k)) d.add(k, coupon.get(k));
        }
        d.addProperty("goods_pic", c.url(coupon.has("goods_pic") ? coupon.get("goods_pic").getAsString() : "img/coupon.png"));
        d.addProperty("begintime", 0);
        int status;
        if (c.store.hasClaimed(user, coupon.get("coupon_id").getAsInt())) status = 10;
        else status = coupon.get("get_count").getAsInt() < coupon.get("total_count").getAsInt() ? 1 : -1;
        d.addProperty("status", status);
        return d;
    }

    private static JsonArray centreItems(Call c, String key, JsonObject user) {
        JsonArray a = new JsonArray();
        for (JsonElement id : c.store.obj("coupon_centre").getAsJsonArray(key)) a.add(centreItem(c, coupon(c, id.getAsInt()), user));
        return a;
    }

    /**
     * The coupon centre, paged by its coupon_list; the first page also carries the Plus coupons of
     * the week and the month, the coupons for points and the banner.
     */
    private static JsonElement couponCentre(Call c) {
        JsonObject user = c.user();
        JsonObject d = new JsonObject();
        d.add("coupon_list", c.paged(centreItems(c, "list", user), 12));
        if (c.page() == 1) {
            d.add("coupon_list_vip", centreItems(c, "vip", user));
            d.add("coupon_list_vip_m", centreItems(c, "vip_m", user));
            d.add("coupon_list_mall", centreItems(c, "mall", user));
            JsonObject banner = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(StartApis.withPic(c, c.store.obj("coupon_centre").getAsJsonObject("banner")));
            banner.add("list", list);
            d.add("banner_list", banner);
        }
        return d;
    }

    /** The user's points (0 without a login) and the mall's coupons. */
    private static JsonElement mall(Call c) {
        JsonObject user = c.user();
        JsonObject d = new JsonObject();
        d.addProperty("integral", user == null ? 0 : user.get("integral").getAsInt());
        d.add("coupon_list", centreItems(c, "mall", user));
        return d;
    }

    /** Exchanges points for the mall's coupon coupon_id, once a user. */
    private static JsonElement exchange(Call c) {
        JsonObject user = c.needUser();
        int id = c.num("coupon_id", 0);
        if (!c.store.obj("coupon_centre").getAsJsonArray("mall").contains(new com.google.gson.JsonPrimitive(id))) {
            throw Call.Fail.bad("商品不存在");
        }
        JsonObject coupon = coupon(c, id);
        if (c.store.hasClaimed(user, id)) throw Call.Fail.bad("已达兑换上限");
        if (coupon.get("get_count").getAsInt() >= coupon.get("total_count").getAsInt()) throw Call.Fail.bad("已兑完");
        claim(c, user, coupon);
        return null;
    }

    // ---- Q&A ----

    private static JsonObject needQuestion(Call c) {
        JsonObject q = c.store.byId("questions", "qid", c.num("qid", 0));
        if (q == null) throw Call.Fail.bad("问题不存在");
        return q;
    }

    private static JsonObject answerItem(Call c, JsonObject a, JsonObject viewer) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"aid", "uid", "content", "add_time", "reward_integral"}) d.add(k, a.get(k));
        d.addProperty("like_count", a.getAsJsonArray("likes").size());
        d.addProperty("me_like", viewer != null && a.getAsJsonArray("likes").contains(viewer.get("uid")) ? 1 : 0);
        d.add("community_info", GameApis.community(c, a.get("uid").getAsInt()));
        return d;
    }

    /** A question as QuestionInfoVo reads it, with the answers given. */
    private static JsonObject questionItem(Call c, JsonObject q, JsonArray answers) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"qid", "content", "add_time", "reward_integral"}) d.add(k, q.get(k));
        d.addProperty("a_count", q.getAsJsonArray("answers").size());
        d.add("community_info", GameApis.community(c, q.get("uid").getAsInt()));
        JsonObject viewer = c.user();
        JsonArray list = new JsonArray();
        for (JsonElement a : answers) list.add(answerItem(c, a.getAsJsonObject(), viewer));
        d.add("answerlist", list);
        return d;
    }

    /** A page of the questions on game gameid, newest first, each with its first two answers. */
    private static JsonElement questionList(Call c) {
        int gameid = c.num("gameid", 0);
        if (c.store.game(gameid) == null) throw Call.Fail.bad("游戏不存在");
        List<JsonObject> qs = new ArrayList<>();
        for (JsonObject q : c.store.objects("questions")) {
            if (q.get("gameid").getAsInt() == gameid) qs.add(q);
        }
        qs.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
        JsonArray all = new JsonArray();
        for (JsonObject q : qs) {
            JsonArray first = new JsonArray();
            JsonArray answers = q.getAsJsonArray("answers");
            for (int i = 0; i < Math.min(2, answers.size()); i++) first.add(answers.get(i));
            all.add(questionItem(c, q, first));
        }
        return c.paged(all, 12);
    }

    /** The question qid with the page of its answers that page and pagecount ask for. */
    private static JsonElement questionInfo(Call c) {
        JsonObject q = needQuestion(c);
        return questionItem(c, q, c.paged(q.getAsJsonArray("answers"), 12));
    }

    /** The logged-in user likes the answer aid, once. */
    private static JsonElement answerLike(Call c) {
        JsonObject user = c.needUser();
        int aid = c.num("aid", 0);
        for (JsonObject q : c.store.objects("questions")) {
            for (JsonElement e : q.getAsJsonArray("answers")) {
                JsonArray likes = e.getAsJsonObject().getAsJsonArray("likes");
                if (e.getAsJsonObject().get("aid").getAsInt() != aid) continue;
                if (likes.contains(user.get("uid"))) throw Call.Fail.bad("已经点过赞了");
                likes.add(user.get("uid"));
                return null;
            }
        }
        throw Call.Fail.bad("回答不存在");
    }

    /** A page of the questions user_id asked, newest first, with their game and last answer time. */
    private static JsonElement userQuestions(Call c) {
        int uid = c.num("user_id", 0);
        if (GameApis.community(c, uid) == null) throw Call.Fail.bad("用户不存在");
        List<JsonObject> qs = new ArrayList<>();
        for (JsonObject q : c.store.objects("questions")) {
            if (q.get("uid").getAsInt() == uid) qs.add(q);
        }
        qs.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
        JsonArray all = new JsonArray();
        for (JsonObject q : qs) {
            JsonObject game = c.store.game(q.get("gameid").getAsInt());
            JsonObject d = new JsonObject();
            for (String k : new String[]{"qid", "content", "add_time", "reward_integral"}) d.add(k, q.get(k));
            d.add("gamename", game.get("gamename"));
            d.addProperty("gameicon", c.url(game.get("gameicon").getAsString()));
            JsonArray answers = q.getAsJsonArray("answers");
            d.addProperty("a_count", answers.size());
            long last = 0;
            for (JsonElement a : answers) last = Math.max(last, a.getAsJsonObject().get("add_time").getAsLong());
            d.addProperty("last_answer_time", last);
            d.addProperty("verify_status", 1);
            all.add(d);
        }
        return c.paged(all, 12);
    }
}
