// Part of the local stand-in for the app's server (see StubServer): rebates (RebateRepository),
// sub-account recycling (RecycleRepository), transfers between users (TransferRepository), the
// user's try-play games (TryGameRepository), messages (MessageRepository) and invites
// (InviteRepository).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class RebateApis {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** A recycled sub-account can be bought back within this many seconds. */
    private static final long RANSOM_SECONDS = 3 * 24 * 3600;

    private RebateApis() {
    }

    static void register(Map<String, StubServer.Handler> h) {
        h.put("rebate_game_list", RebateApis::rebateGames);                     // RebateGameListVo
        h.put("rebate_order_info", RebateApis::rebateOrder);                    // BaseResponseVo
        h.put("rebate_apply", RebateApis::rebateApply);                         // BaseVo
        h.put("rebate_record", RebateApis::rebateRecords);                      // RebateRecordListVo
        h.put("rebate_status", RebateApis::rebateStatus);                       // BaseVo
        h.put("rebate_summary", RebateApis::rebateSummary);                     // BaseResponseVo
        h.put("xh_recycle_list", RebateApis::recycleList);                      // BaseResponseVo: XhGameRecycleVo list
        h.put("xh_recycle", RebateApis::recycle);                               // BaseVo
        h.put("xh_recycle_record", RebateApis::recycleRecords);                 // XhRecycleRecordListVo
        h.put("xh_recycle_cancel", RebateApis::recycleCancel);                  // BaseVo
        h.put("xh_recycle_status", RebateApis::recycleDelete);                  // BaseVo
        h.put("transfer_target_user", RebateApis::transferTarget);              // BaseResponseVo
        h.put("transfer_apply", RebateApis::transferApply);                     // BaseResponseVo
        h.put("transfer_confirm", RebateApis::transferConfirm);                 // BaseResponseVo
        h.put("transfer_cancel", RebateApis::transferCancel);                   // BaseResponseVo
        h.put("trial_my_list", RebateApis::myTrials);                           // TryGameListVo
        h.put("trial_game_history", RebateApis::trialHistory);                  // BaseResponseVo
        h.put("message_type_list", RebateApis::messageTypes);                   // BaseResponseVo
        h.put("message_list", RebateApis::messages);                            // BaseResponseVo: MessageVo list
        h.put("message_info", RebateApis::message);                             // BaseResponseVo: MessageVo
        h.put("message_unread_count", RebateApis::unreadCount);                 // BaseResponseVo
        h.put("invite_info", RebateApis::inviteInfo);                           // InviteDataVo
        h.put("invite_reward", RebateApis::inviteReward);                       // BaseResponseVo
        h.put("add_invite", RebateApis::addInvite);                             // BaseResponseVo
        h.put("bind_invite_code", RebateApis::bindInviteCode);                  // BaseResponseVo
    }

    static long epoch(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static int uid(JsonObject user) {
        return user.get("uid").getAsInt();
    }

    private static boolean mine(JsonObject o, JsonObject user) {
        return o.get("uid").getAsInt() == uid(user);
    }

    /** Adds to the user's coins (pingtaibi, two decimals); false when that would go below zero. */
    private static boolean addCoins(JsonObject user, int amount) {
        BigDecimal coins = new BigDecimal(user.get("pingtaibi").getAsString()).add(BigDecimal.valueOf(amount));
        if (coins.signum() < 0) return false;
        user.addProperty("pingtaibi", coins.setScale(2, RoundingMode.DOWN).toPlainString());
        return true;
    }

    // ---- rebates ----

    private static boolean rebateGame(Call c, int gameid) {
        for (JsonElement id : c.store.value("rebate_games").getAsJsonArray()) {
            if (id.getAsInt() == gameid) return true;
        }
        return false;
    }

    /** The user's newest application for the game, or null. */
    private static JsonObject lastApply(Call c, JsonObject user, int gameid) {
        JsonObject last = null;
        for (JsonObject a : c.store.objects("rebate_applies")) {
            if (mine(a, user) && a.get("gameid").getAsInt() == gameid) last = a;
        }
        return last;
    }

    /** A rebate game as RebateInfoVo reads it; apply_id is the user's newest application (0: none). */
    private static JsonObject rebateInfo(Call c, JsonObject game, JsonObject user) {
        JsonObject d = new JsonObject();
        d.add("gameid", game.get("gameid"));
        d.addProperty("gameicon", c.url(game.get("gameicon").getAsString()));
        d.add("gamename", game.get("gamename"));
        d.add("game_type", game.get("game_type"));
        d.add("max_rate", game.get("max_rate"));
        JsonObject last = user == null ? null : lastApply(c, user, game.get("gameid").getAsInt());
        d.addProperty("apply_id", last == null ? 0 : last.get("apply_id").getAsInt());
        return d;
    }

    /** A page of the rebate games; the first page also has the games the user topped up in (my_rebate). */
    private static JsonElement rebateGames(Call c) {
        JsonObject user = c.user();
        JsonArray all = new JsonArray();
        for (JsonElement id : c.store.value("rebate_games").getAsJsonArray()) {
            all.add(rebateInfo(c, c.store.game(id.getAsInt()), user));
        }
        JsonObject d = new JsonObject();
        if (user != null && c.page() == 1) {
            JsonArray my = new JsonArray();
            List<Integer> seen = new ArrayList<>();
            for (JsonObject o : c.store.objects("rebate_orders")) {
                int gameid = o.get("gameid").getAsInt();
                if (!mine(o, user) || seen.contains(gameid) || !rebateGame(c, gameid)) continue;
                seen.add(gameid);
                my.add(rebateInfo(c, c.store.game(gameid), user));
            }
            d.add("my_rebate", my);
        }
        d.add("rebate_gamelist", c.paged(all, 12));
        return d;
    }

    /** The user's top-up of this order number, in a rebate game. */
    private static JsonObject order(Call c, JsonObject user) {
        String orderNo = c.need("order_no");
        for (JsonObject o : c.store.objects("rebate_orders")) {
            if (o.get("order_no").getAsString().equals(orderNo) && mine(o, user)) {
                if (!rebateGame(c, o.get("gameid").getAsInt())) throw Call.Fail.bad("该游戏不支持返利");
                return o;
            }
        }
        throw Call.Fail.bad("订单不存在");
    }

    private static JsonObject applyOf(Call c, String orderNo) {
        for (JsonObject a : c.store.objects("rebate_applies")) {
            if (a.get("order_no").getAsString().equals(orderNo) && a.get("status").getAsInt() != -2) return a;
        }
        return null;
    }

    /** An order's game, amount and time, and whether a rebate was requested for it. */
    private static JsonElement rebateOrder(Call c) {
        JsonObject o = order(c, c.needUser());
        JsonObject d = new JsonObject();
        d.add("order_no", o.get("order_no"));
        d.add("gameid", o.get("gameid"));
        d.add("gamename", c.store.game(o.get("gameid").getAsInt()).get("gamename"));
        d.add("amount", o.get("amount"));
        d.addProperty("pay_time", epoch(o.get("pay_time").getAsString()));
        d.addProperty("applied", applyOf(c, o.get("order_no").getAsString()) == null ? 0 : 1);
        return d;
    }

    /** Requests the rebate of one order; one request an order (a withdrawn one aside). */
    private static JsonElement rebateApply(Call c) {
        JsonObject user = c.needUser();
        JsonObject o = order(c, user);
        if (applyOf(c, o.get("order_no").getAsString()) != null) throw Call.Fail.bad("该订单已申请过返利");
        JsonArray applies = c.store.value("rebate_applies").getAsJsonArray();
        JsonObject a = new JsonObject();
        a.addProperty("apply_id", applies.size() + 1);
        a.add("uid", user.get("uid"));
        a.add("gameid", o.get("gameid"));
        a.add("order_no", o.get("order_no"));
        a.add("amount", o.get("amount"));
        a.addProperty("apply_time", now());
        a.addProperty("status", 1);
        applies.add(a);
        return null;
    }

    private static String rebateStatusStr(int status) {
        switch (status) {
            case 2: return "已发放";
            case -1: return "未通过";
            case -2: return "已撤销";
            default: return "审核中";
        }
    }

    /**
     * The user's requests newest first, paged (12); apply_id picks one, start_time / end_time
     * (yyyy-MM-dd) bound the day of the request.
     */
    private static JsonElement rebateRecords(Call c) {
        JsonObject user = c.needUser();
        int applyId = c.num("apply_id", 0);
        long from = c.str("start_time") == null ? Long.MIN_VALUE : day(c, "start_time");
        long to = c.str("end_time") == null ? Long.MAX_VALUE : day(c, "end_time") + 24 * 3600;
        JsonArray list = new JsonArray();
        List<JsonObject> applies = c.store.objects("rebate_applies");
        for (int i = applies.size() - 1; i >= 0; i--) {
            JsonObject a = applies.get(i);
            long time = a.get("apply_time").getAsLong();
            if (!mine(a, user) || (applyId != 0 && a.get("apply_id").getAsInt() != applyId) || time < from || time >= to) continue;
            JsonObject d = new JsonObject();
            d.add("apply_id", a.get("apply_id"));
            d.add("gamename", c.store.game(a.get("gameid").getAsInt()).get("gamename"));
            d.add("order_no", a.get("order_no"));
            d.add("amount", a.get("amount"));
            d.add("apply_time", a.get("apply_time"));
            d.add("status", a.get("status"));
            d.addProperty("status_str", rebateStatusStr(a.get("status").getAsInt()));
            list.add(d);
        }
        return c.paged(list, 12);
    }

    private static long day(Call c, String name) {
        try {
            return epoch(c.str(name) + " 00:00");
        } catch (RuntimeException e) {
            throw Call.Fail.bad("参数错误 " + name);
        }
    }

    /** status "cancel" withdraws one of the user's requests that is still being checked. */
    private static JsonElement rebateStatus(Call c) {
        JsonObject user = c.needUser();
        if (!"cancel".equals(c.need("status"))) throw Call.Fail.bad("参数错误 status");
        int id = c.num("id", 0);
        for (JsonObject a : c.store.objects("rebate_applies")) {
            if (a.get("apply_id").getAsInt() == id && mine(a, user)) {
                if (a.get("status").getAsInt() != 1) throw Call.Fail.bad("该申请已处理");
                a.addProperty("status", -2);
                return null;
            }
        }
        throw Call.Fail.bad("申请不存在");
    }

    /** The number and sum of the user's requests of one status (0: all) within time days (0: all). */
    private static JsonElement rebateSummary(Call c) {
        JsonObject user = c.needUser();
        int status = c.num("status", 0);
        int days = c.num("time", 0);
        int count = 0;
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject a : c.store.objects("rebate_applies")) {
            if (!mine(a, user) || (status != 0 && a.get("status").getAsInt() != status)) continue;
            if (days > 0 && a.get("apply_time").getAsLong() < now() - days * 24L * 3600) continue;
            count++;
            amount = amount.add(new BigDecimal(a.get("amount").getAsString()));
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", count);
        d.addProperty("amount", amount.setScale(2, RoundingMode.DOWN).toPlainString());
        return d;
    }

    // ---- sub-account recycling ----

    /** The coins an account brings: its top-ups times the recycle rate (percent), rounded down. */
    private static int recycleGold(Call c, JsonObject account) {
        return new BigDecimal(account.get("rmb_total").getAsString())
                .multiply(c.store.value("xh_recycle_ratio").getAsBigDecimal())
                .divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN).intValue();
    }

    /** When a record was made: add_time (seconds) for those made here, time for those of the data file. */
    private static long recordTime(JsonObject r) {
        return r.has("add_time") ? r.get("add_time").getAsLong() : epoch(r.get("time").getAsString());
    }

    /** The account's record that is still recycled (not bought back), or null. */
    private static JsonObject recycled(Call c, String xhUsername) {
        for (JsonObject r : c.store.objects("xh_recycles")) {
            if (r.get("xh_username").getAsString().equals(xhUsername) && r.get("status").getAsInt() == 1) return r;
        }
        return null;
    }

    /** The user's games with the sub-accounts that can be recycled (with top-ups, not recycled). */
    private static JsonElement recycleList(Call c) {
        JsonObject user = c.needUser();
        JsonArray list = new JsonArray();
        for (JsonObject a : c.store.objects("xh_accounts")) {
            if (!mine(a, user) || recycled(c, a.get("xh_username").getAsString()) != null
                    || new BigDecimal(a.get("rmb_total").getAsString()).signum() <= 0) continue;
            JsonObject game = null;
            for (JsonElement g : list) {
                if (g.getAsJsonObject().get("gameid").getAsInt() == a.get("gameid").getAsInt()) game = g.getAsJsonObject();
            }
            if (game == null) {
                JsonObject info = c.store.game(a.get("gameid").getAsInt());
                game = new JsonObject();
                game.add("gameid", info.get("gameid"));
                game.addProperty("gameicon", c.url(info.get("gameicon").getAsString()));
                game.add("gamename", info.get("gamename"));
                game.addProperty("recycle_ratio", c.store.value("xh_recycle_ratio").getAsString() + "%");
                game.add("xh_list", new JsonArray());
                list.add(game);
            }
            JsonObject xh = new JsonObject();
            xh.add("xh_username", a.get("xh_username"));
            xh.add("xh_showname", a.get("xh_showname"));
            xh.add("rmb_total", a.get("rmb_total"));
            xh.addProperty("recycle_gold", String.valueOf(recycleGold(c, a)));
            game.getAsJsonArray("xh_list").add(xh);
        }
        return list;
    }

    private static JsonObject account(Call c, JsonObject user) {
        String name = c.need("xh_username");
        for (JsonObject a : c.store.objects("xh_accounts")) {
            if (a.get("xh_username").getAsString().equals(name) && mine(a, user)) return a;
        }
        throw Call.Fail.bad("小号不存在");
    }

    /** Recycles one of the user's sub-accounts: its coins go to the user. */
    private static JsonElement recycle(Call c) {
        JsonObject user = c.needUser();
        JsonObject a = account(c, user);
        if (recycled(c, a.get("xh_username").getAsString()) != null) throw Call.Fail.bad("该小号已回收");
        if (new BigDecimal(a.get("rmb_total").getAsString()).signum() <= 0) throw Call.Fail.bad("该小号没有充值，不能回收");
        JsonArray records = c.store.value("xh_recycles").getAsJsonArray();
        JsonObject r = new JsonObject();
        r.addProperty("rid", records.size() + 1);
        r.add("uid", user.get("uid"));
        r.add("xh_username", a.get("xh_username"));
        r.addProperty("add_time", now());
        r.addProperty("gold", recycleGold(c, a));
        r.addProperty("status", 1);
        records.add(r);
        addCoins(user, recycleGold(c, a));
        return null;
    }

    /**
     * The user's records newest first (status 1 recycled, 2 bought back; deleted ones left out),
     * paged, with the number of accounts still recycled and the coins they brought. xh_list is left
     * out when the page is empty.
     */
    private static JsonElement recycleRecords(Call c) {
        JsonObject user = c.needUser();
        JsonArray list = new JsonArray();
        int count = 0;
        int gold = 0;
        List<JsonObject> records = c.store.objects("xh_recycles");
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject r = records.get(i);
            int status = r.get("status").getAsInt();
            if (!mine(r, user) || status == 3) continue;
            JsonObject a = null;
            for (JsonObject x : c.store.objects("xh_accounts")) {
                if (x.get("xh_username").equals(r.get("xh_username"))) a = x;
            }
            JsonObject game = c.store.game(a.get("gameid").getAsInt());
            long time = recordTime(r);
            if (status == 1) {
                count++;
                gold += r.get("gold").getAsInt();
            }
            JsonObject d = new JsonObject();
            d.add("rid", r.get("rid"));
            d.addProperty("add_time", time);
            d.addProperty("gameicon", c.url(game.get("gameicon").getAsString()));
            d.add("gamename", game.get("gamename"));
            d.add("xh_showname", a.get("xh_showname"));
            d.add("xh_username", a.get("xh_username"));
            d.add("rmb_total", a.get("rmb_total"));
            d.add("hs_gold_total", r.get("gold"));
            d.addProperty("can_ransom", status == 1 && now() - time < RANSOM_SECONDS ? 1 : 0);
            list.add(d);
        }
        JsonObject d = new JsonObject();
        d.addProperty("xh_total", count);
        d.addProperty("gold_total", gold);
        JsonArray page = c.paged(list, 12);
        if (page.size() > 0) d.add("xh_list", page);
        return d;
    }

    /**
     * Buys back a recycled account (by xh_username, or rid): its coins leave the user, and it can
     * be recycled again.
     */
    private static JsonElement recycleCancel(Call c) {
        JsonObject user = c.needUser();
        JsonObject r = null;
        if (c.str("rid") != null) {
            for (JsonObject x : c.store.objects("xh_recycles")) {
                if (x.get("rid").getAsString().equals(c.str("rid")) && mine(x, user)) r = x;
            }
        } else {
            r = recycled(c, account(c, user).get("xh_username").getAsString());
        }
        if (r == null || r.get("status").getAsInt() != 1) throw Call.Fail.bad("该小号未回收");
        long time = recordTime(r);
        if (now() - time >= RANSOM_SECONDS) throw Call.Fail.bad("已超过赎回期限");
        if (!addCoins(user, -r.get("gold").getAsInt())) throw Call.Fail.bad("代币不足");
        r.addProperty("status", 2);
        return null;
    }

    /** Deletes one of the user's records that can no longer be bought back. */
    private static JsonElement recycleDelete(Call c) {
        JsonObject user = c.needUser();
        String rid = c.need("rid");
        for (JsonObject r : c.store.objects("xh_recycles")) {
            if (!r.get("rid").getAsString().equals(rid) || !mine(r, user)) continue;
            long time = recordTime(r);
            if (r.get("status").getAsInt() == 1 && now() - time < RANSOM_SECONDS) throw Call.Fail.bad("可赎回的记录不能删除");
            r.addProperty("status", 3);
            return null;
        }
        throw Call.Fail.bad("记录不存在");
    }

    // ---- transfers of transfer points between users ----

    /** The user of a mobile number that a transfer can go to (not the caller). */
    private static JsonElement transferTarget(Call c) {
        JsonObject user = c.needUser();
        JsonObject target = c.store.userByAccount(c.need("mobile"));
        if (target == null || uid(target) == uid(user)) throw Call.Fail.bad("用户不存在");
        JsonObject d = new JsonObject();
        d.add("uid", target.get("uid"));
        d.add("username", target.get("username"));
        d.add("user_nickname", target.get("user_nickname"));
        return d;
    }

    /**
     * A transfer of amount points to the user of uid to, waiting for the caller's confirmation;
     * answered with its id.
     */
    private static JsonElement transferApply(Call c) {
        JsonObject user = c.needUser();
        JsonObject target = c.store.byId("users", "uid", c.num("to", 0));
        if (target == null || uid(target) == uid(user)) throw Call.Fail.bad("用户不存在");
        int amount = c.num("amount", 0);
        if (amount < 1) throw Call.Fail.bad("参数错误 amount");
        if (PlayApis.transferBalance(c, user) < amount) throw Call.Fail.bad("转游点数不足");
        JsonArray moves = c.store.value("transfer_moves").getAsJsonArray();
        JsonObject m = new JsonObject();
        m.addProperty("id", moves.size() + 1);
        m.add("uid", user.get("uid"));
        m.add("to", target.get("uid"));
        m.addProperty("points", amount);
        m.addProperty("add_time", now());
        m.addProperty("status", 0);
        moves.add(m);
        JsonObject d = new JsonObject();
        d.add("id", m.get("id"));
        return d;
    }

    private static JsonObject pendingMove(Call c, JsonObject user) {
        int id = c.num("id", 0);
        for (JsonObject m : c.store.objects("transfer_moves")) {
            if (m.get("id").getAsInt() == id && mine(m, user)) {
                if (m.get("status").getAsInt() != 0) throw Call.Fail.bad("该转账已处理");
                return m;
            }
        }
        throw Call.Fail.bad("转账不存在");
    }

    /** Confirms a waiting transfer: its points leave the caller's balance for the target's. */
    private static JsonElement transferConfirm(Call c) {
        JsonObject user = c.needUser();
        JsonObject m = pendingMove(c, user);
        if (PlayApis.transferBalance(c, user) < m.get("points").getAsInt()) throw Call.Fail.bad("转游点数不足");
        m.addProperty("status", 1);
        m.addProperty("add_time", now());
        return null;
    }

    private static JsonElement transferCancel(Call c) {
        JsonObject m = pendingMove(c, c.needUser());
        m.addProperty("status", -1);
        m.addProperty("reason", c.num("reason", 0));
        return null;
    }

    // ---- the user's try-play games ----

    private static boolean takesPart(JsonObject trial, JsonObject user) {
        for (JsonElement e : trial.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            for (String field : new String[]{"reached_uids", "claimed_uids"}) {
                if (t.has(field) && t.getAsJsonArray(field).contains(user.get("uid"))) return true;
            }
        }
        return false;
    }

    /** The trials in which the user reached or claimed a task, as the try-play list has them; paged. */
    private static JsonElement myTrials(Call c) {
        JsonObject user = c.needUser();
        JsonArray list = new JsonArray();
        for (JsonObject trial : c.store.objects("trials")) {
            if (takesPart(trial, user)) list.add(PlayApis.trialItem(c, trial));
        }
        return c.paged(list, 12);
    }

    /** The tasks whose rewards the user claimed: trial, game, task and points. */
    private static JsonElement trialHistory(Call c) {
        JsonObject user = c.needUser();
        JsonArray list = new JsonArray();
        for (JsonObject trial : c.store.objects("trials")) {
            for (JsonElement e : trial.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (!t.has("claimed_uids") || !t.getAsJsonArray("claimed_uids").contains(user.get("uid"))) continue;
                JsonObject d = new JsonObject();
                d.add("tid", trial.get("tid"));
                d.add("gamename", c.store.game(trial.get("gameid").getAsInt()).get("gamename"));
                d.add("ttid", t.get("ttid"));
                d.add("task_integral", t.get("task_integral"));
                list.add(d);
            }
        }
        return list;
    }

    // ---- messages ----

    /** The messages for the user (its own and those for everyone, uid 0) of one kind (0: all), newest first. */
    private static List<JsonObject> messagesOf(Call c, JsonObject user, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : c.store.objects("messages")) {
            int to = m.get("uid").getAsInt();
            if ((to == 0 || to == uid(user)) && (type == 0 || m.get("message_type").getAsInt() == type)) list.add(m);
        }
        list.sort((a, b) -> Long.compare(epoch(b.get("time").getAsString()), epoch(a.get("time").getAsString())));
        return list;
    }

    private static boolean read(JsonObject m, JsonObject user) {
        return m.has("read_uids") && m.getAsJsonArray("read_uids").contains(user.get("uid"));
    }

    /** A message as MessageVo reads it, for this user. */
    private static JsonObject messageVo(JsonObject m, JsonObject user) {
        JsonObject d = m.deepCopy();
        d.remove("read_uids");
        d.remove("time");
        d.addProperty("message_time", epoch(m.get("time").getAsString()));
        d.add("uid", user.get("uid"));
        d.addProperty("message_is_read", read(m, user) ? 1 : 0);
        return d;
    }

    private static final String[] KINDS = {"公告", "互动消息", "系统消息", "游戏"};

    private static int kind(Call c) {
        int type = c.num("type", 0);
        if (type < 0 || type > KINDS.length) throw Call.Fail.bad("参数错误 type");
        return type;
    }

    /** The kinds (type 0: all four) with their number of messages and unread messages. */
    private static JsonElement messageTypes(Call c) {
        JsonObject user = c.needUser();
        int type = kind(c);
        JsonArray list = new JsonArray();
        for (int t = 1; t <= KINDS.length; t++) {
            if (type != 0 && type != t) continue;
            int count = 0;
            int unread = 0;
            for (JsonObject m : messagesOf(c, user, t)) {
                count++;
                if (!read(m, user)) unread++;
            }
            JsonObject d = new JsonObject();
            d.addProperty("type", t);
            d.addProperty("name", KINDS[t - 1]);
            d.addProperty("count", count);
            d.addProperty("unread", unread);
            list.add(d);
        }
        return list;
    }

    /** A page (12) of the messages of one kind. */
    private static JsonElement messages(Call c) {
        JsonObject user = c.needUser();
        int type = kind(c);
        JsonArray list = new JsonArray();
        for (JsonObject m : messagesOf(c, user, type)) list.add(messageVo(m, user));
        return c.paged(list, 12);
    }

    /** One message by its message_id; the user has read it from now on. */
    private static JsonElement message(Call c) {
        JsonObject user = c.needUser();
        int id = c.num("id", 0);
        for (JsonObject m : messagesOf(c, user, 0)) {
            if (m.get("message_id").getAsInt() != id) continue;
            if (!read(m, user)) {
                if (!m.has("read_uids")) m.add("read_uids", new JsonArray());
                m.getAsJsonArray("read_uids").add(user.get("uid"));
            }
            return messageVo(m, user);
        }
        throw Call.Fail.bad("消息不存在");
    }

    private static JsonElement unreadCount(Call c) {
        JsonObject user = c.needUser();
        int unread = 0;
        for (JsonObject m : messagesOf(c, user, 0)) {
            if (!read(m, user)) unread++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", unread);
        return d;
    }

    // ---- invites ----

    /** A user's invite code: its data prefix and uid. */
    private static String inviteCode(Call c, JsonObject user) {
        return c.store.obj("invite").get("code_prefix").getAsString() + uid(user);
    }

    private static List<JsonObject> invited(Call c, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : c.store.objects("invite_binds")) {
            if (b.get("inviter").getAsInt() == uid(user)) list.add(b);
        }
        return list;
    }

    /**
     * The user's share link (with its invite code) and text, the number of friends who bound the
     * code and of those who paid at least the data's pay_limit.
     */
    private static JsonElement inviteInfo(Call c) {
        JsonObject user = c.needUser();
        JsonObject invite = c.store.obj("invite");
        String url = c.url(invite.get("share_path").getAsString()) + "?code=" + inviteCode(c, user);
        int paid = 0;
        for (JsonObject b : invited(c, user)) {
            if (b.get("paid").getAsDouble() >= invite.get("pay_limit").getAsDouble()) paid++;
        }
        JsonObject info = new JsonObject();
        info.addProperty("invite_count", invited(c, user).size());
        info.addProperty("pay_count_50", paid);
        JsonObject d = new JsonObject();
        d.addProperty("share_url", url);
        d.add("share_intro", invite.get("share_intro"));
        d.add("invite_info", info);
        return d;
    }

    /** Claims an invite reward once its number of invited friends is reached: its points go to the user. */
    private static JsonElement inviteReward(Call c) {
        JsonObject user = c.needUser();
        int taskId = c.num("task_id", 0);
        for (JsonElement e : c.store.obj("invite").getAsJsonArray("rewards")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("task_id").getAsInt() != taskId) continue;
            if (!r.has("claimed_uids")) r.add("claimed_uids", new JsonArray());
            if (r.getAsJsonArray("claimed_uids").contains(user.get("uid"))) throw Call.Fail.bad("已领取");
            if (invited(c, user).size() < r.get("invite_count").getAsInt()) throw Call.Fail.bad("邀请人数不足");
            r.getAsJsonArray("claimed_uids").add(user.get("uid"));
            user.addProperty("integral", user.get("integral").getAsInt() + r.get("integral").getAsInt());
            return null;
        }
        throw Call.Fail.bad("参数错误 task_id");
    }

    /** Counts one share of the invite (type: the channel). */
    private static JsonElement addInvite(Call c) {
        JsonObject user = c.needUser();
        int type = c.num("type", 0);
        if (type < 1) throw Call.Fail.bad("参数错误 type");
        user.addProperty("invite_shares", (user.has("invite_shares") ? user.get("invite_shares").getAsInt() : 0) + 1);
        return null;
    }

    /** Binds the user to the inviter whose code this is: once, and not to oneself. */
    private static JsonElement bindInviteCode(Call c) {
        JsonObject user = c.needUser();
        String code = c.need("invite_code").trim();
        String prefix = c.store.obj("invite").get("code_prefix").getAsString();
        JsonObject inviter = null;
        if (code.startsWith(prefix)) {
            try {
                inviter = c.store.byId("users", "uid", Integer.parseInt(code.substring(prefix.length())));
            } catch (NumberFormatException e) {
                inviter = null;
            }
        }
        if (inviter == null) throw Call.Fail.bad("邀请码不存在");
        if (uid(inviter) == uid(user)) throw Call.Fail.bad("不能绑定自己的邀请码");
        for (JsonObject b : c.store.objects("invite_binds")) {
            if (b.get("uid").getAsInt() == uid(user)) throw Call.Fail.bad("已绑定过邀请码");
        }
        JsonObject b = new JsonObject();
        b.add("uid", user.get("uid"));
        b.add("inviter", inviter.get("uid"));
        b.addProperty("paid", 0);
        c.store.value("invite_binds").getAsJsonArray().add(b);
        return null;
    }
}
