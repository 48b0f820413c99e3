// Part of the local stand-in for the app's server (see StubServer): the try-play and game-transfer
// apis (TryGameRepository, TransferRepository.getTransferGameList).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class PlayApis {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** Within this many seconds of its start or end a trial shows a count-down. */
    private static final long SOON = 24 * 3600;

    private PlayApis() {
    }

    static void register(Map<String, StubServer.Handler> h) {
        h.put("trial_game_list", PlayApis::trialList);                          // TryGameListVo
        h.put("trial_game_info", PlayApis::trialInfo);                          // TryGameInfoVo
        h.put("trial_reward_get", PlayApis::trialReward);                       // BaseVo
        h.put("transfer_game_list", PlayApis::transferGames);                   // TransferGameListVo
        h.put("transfer_game_info", PlayApis::transferGame);                    // TransferGameItemVo
        h.put("transfer_reward_apply", PlayApis::transferApply);                // BaseVo
        h.put("transfer_record_list", PlayApis::transferRecords);               // TransferRecordListVo
        h.put("transfer_info", PlayApis::transferRecord);                       // TransferRecordVo
    }

    private static long epoch(JsonObject o, String field) {
        return LocalDateTime.parse(o.get(field).getAsString(), TIME).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /**
     * A trial's game and time as TryGameItemVo reads them. status: 1 not open, 2 opens within a
     * day (count_down to the start), 3 open, 4 ends within a day (count_down to the end), 5 ended.
     */
    static JsonObject trialItem(Call c, JsonObject trial) {
        JsonObject game = c.store.game(trial.get("gameid").getAsInt());
        JsonObject d = new JsonObject();
        d.add("tid", trial.get("tid"));
        d.add("gamename", game.get("gamename"));
        d.addProperty("gameicon", c.url(game.get("gameicon").getAsString()));
        d.addProperty("genre_str", c.store.genreStr(game));
        int total = 0;
        for (JsonElement t : trial.getAsJsonArray("tasks")) {
            total += t.getAsJsonObject().get("task_integral").getAsInt();
        }
        d.addProperty("total", total);
        d.add("endtime", trial.get("endtime"));
        long now = System.currentTimeMillis() / 1000;
        long begin = epoch(trial, "begintime");
        long end = epoch(trial, "endtime");
        int status;
        long countDown = 0;
        if (now < begin) {
            status = begin - now <= SOON ? 2 : 1;
            if (status == 2) countDown = begin - now;
        } else if (now < end) {
            status = end - now <= SOON ? 4 : 3;
            if (status == 4) countDown = end - now;
        } else {
            status = 5;
        }
        d.addProperty("status", status);
        d.addProperty("count_down", countDown);
        return d;
    }

    /** Open and coming trials first, ended ones last; paged. */
    private static JsonElement trialList(Call c) {
        JsonArray open = new JsonArray();
        JsonArray ended = new JsonArray();
        for (JsonObject trial : c.store.objects("trials")) {
            JsonObject d = trialItem(c, trial);
            (d.get("status").getAsInt() == 5 ? ended : open).add(d);
        }
        open.addAll(ended);
        return c.paged(open, 12);
    }

    private static JsonObject trial(Call c) {
        JsonObject trial = c.store.byId("trials", "tid", c.num("tid", 0));
        if (trial == null) throw Call.Fail.bad("试玩不存在");
        return trial;
    }

    private static Set<Integer> uids(JsonObject task, String field) {
        Set<Integer> set = new HashSet<>();
        if (task.has(field)) {
            for (JsonElement e : task.getAsJsonArray(field)) set.add(e.getAsInt());
        }
        return set;
    }

    /**
     * A task's status for the user: 3 claimed, 4 none left, 2 reached (the data's reached_uids),
     * 1 not reached or no user.
     */
    private static int taskStatus(JsonObject task, JsonObject user) {
        int uid = user == null ? 0 : user.get("uid").getAsInt();
        if (uid != 0 && uids(task, "claimed_uids").contains(uid)) return 3;
        if (task.get("task_got_num").getAsInt() >= task.get("task_stock").getAsInt()) return 4;
        if (uid != 0 && uids(task, "reached_uids").contains(uid)) return 2;
        return 1;
    }

    /** The trial with its tasks in the three groups: attach (power, type 2), level (1), pay (3). */
    private static JsonElement trialInfo(Call c) {
        JsonObject trial = trial(c);
        JsonObject user = c.user();
        JsonObject d = trialItem(c, trial);
        JsonObject lists = new JsonObject();
        JsonArray attach = new JsonArray();
        JsonArray level = new JsonArray();
        JsonArray pay = new JsonArray();
        for (JsonElement e : trial.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            JsonObject t = task.deepCopy();
            t.remove("reached_uids");
            t.remove("claimed_uids");
            t.add("tid", trial.get("tid"));
            t.addProperty("status", taskStatus(task, user));
            int type = task.get("task_type").getAsInt();
            (type == 2 ? attach : type == 1 ? level : pay).add(t);
        }
        lists.add("attach", attach);
        lists.add("level", level);
        lists.add("pay", pay);
        d.add("task_list", lists);
        return d;
    }

    /**
     * Claims the listed tasks (ttids, comma-separated) of one trial: each must be reached and not
     * yet claimed; the user's integral grows by their points.
     */
    private static JsonElement trialReward(Call c) {
        JsonObject user = c.needUser();
        JsonObject trial = trial(c);
        String[] ids = c.need("ttids").split(",");
        JsonArray picked = new JsonArray();
        for (String id : ids) {
            JsonObject found = null;
            for (JsonElement e : trial.getAsJsonArray("tasks")) {
                if (e.getAsJsonObject().get("ttid").getAsString().equals(id.trim())) found = e.getAsJsonObject();
            }
            if (found == null) throw Call.Fail.bad("参数错误 ttids");
            if (taskStatus(found, user) != 2) throw Call.Fail.bad("暂未达到领取条件");
            picked.add(found);
        }
        for (JsonElement e : picked) {
            JsonObject task = e.getAsJsonObject();
            if (!task.has("claimed_uids")) task.add("claimed_uids", new JsonArray());
            task.getAsJsonArray("claimed_uids").add(user.get("uid").getAsInt());
            task.addProperty("task_got_num", task.get("task_got_num").getAsInt() + 1);
            user.addProperty("integral", user.get("integral").getAsInt() + task.get("task_integral").getAsInt());
        }
        return null;
    }

    /** The games that take transfers, in the data's order, as TransferGameListVo reads them; paged. */
    private static JsonElement transferGames(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement id : c.store.value("transfer_games").getAsJsonArray()) {
            JsonObject game = c.store.game(id.getAsInt());
            if (game == null) continue;
            JsonObject d = new JsonObject();
            d.add("gameid", game.get("gameid"));
            d.addProperty("gameicon", c.url(game.get("gameicon").getAsString()));
            d.add("gamename", game.get("gamename"));
            d.addProperty("genre_name", c.store.genreStr(game));
            d.add("game_type", game.get("game_type"));
            d.addProperty("discount", game.get("discount").getAsString());
            list.add(d);
        }
        return c.paged(list, 12);
    }

    private static JsonObject transferGameObj(Call c) {
        int gameid = c.num("gameid", 0);
        for (JsonElement id : c.store.value("transfer_games").getAsJsonArray()) {
            if (id.getAsInt() == gameid) return c.store.game(gameid);
        }
        throw Call.Fail.bad("该游戏不可转游");
    }

    /**
     * The user's transfer point records, oldest first: type 1 points earned (the data's
     * transfer_points), type 2 rewards applied for (transfer_applies, negative points), type 3
     * confirmed transfers to or from another user (transfer_moves), each with the balance after it.
     */
    private static JsonArray transferHistory(Call c, JsonObject user) {
        int uid = user.get("uid").getAsInt();
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject e : c.store.objects("transfer_points")) {
            if (e.get("uid").getAsInt() != uid) continue;
            JsonObject r = new JsonObject();
            r.addProperty("type", 1);
            r.addProperty("add_time", epoch(e, "add_time"));
            r.add("points", e.get("points"));
            r.add("gamename", c.store.game(e.get("gameid").getAsInt()).get("gamename"));
            r.add("remark", e.get("remark"));
            rows.add(r);
        }
        for (JsonObject a : c.store.objects("transfer_applies")) {
            if (a.get("uid").getAsInt() != uid) continue;
            JsonObject r = new JsonObject();
            r.addProperty("type", 2);
            r.add("add_time", a.get("add_time"));
            r.addProperty("points", -a.get("points").getAsInt());
            r.add("gamename", c.store.game(a.get("gameid").getAsInt()).get("gamename"));
            r.add("apply_id", a.get("apply_id"));
            r.add("remark", a.get("reward_content"));
            rows.add(r);
        }
        for (JsonObject m : c.store.objects("transfer_moves")) {
            boolean out = m.get("uid").getAsInt() == uid;
            if (m.get("status").getAsInt() != 1 || (!out && m.get("to").getAsInt() != uid)) continue;
            JsonObject other = c.store.byId("users", "uid", m.get(out ? "to" : "uid").getAsInt());
            JsonObject r = new JsonObject();
            r.addProperty("type", 3);
            r.add("add_time", m.get("add_time"));
            r.addProperty("points", out ? -m.get("points").getAsInt() : m.get("points").getAsInt());
            r.addProperty("gamename", other.get("user_nickname").getAsString());
            r.addProperty("remark", (out ? "转给 " : "来自 ") + other.get("username").getAsString());
            rows.add(r);
        }
        rows.sort((x, y) -> Long.compare(x.get("add_time").getAsLong(), y.get("add_time").getAsLong()));
        JsonArray history = new JsonArray();
        int balance = 0;
        for (JsonObject r : rows) {
            balance += r.get("points").getAsInt();
            r.addProperty("balance", String.valueOf(balance));
            history.add(r);
        }
        return history;
    }

    static int transferBalance(Call c, JsonObject user) {
        JsonArray history = transferHistory(c, user);
        return history.size() == 0 ? 0 : Integer.parseInt(history.get(history.size() - 1).getAsJsonObject().get("balance").getAsString());
    }

    private static int applyCount(Call c, JsonObject user) {
        int n = 0;
        for (JsonObject a : c.store.objects("transfer_applies")) {
            if (a.get("uid").getAsInt() == user.get("uid").getAsInt()) n++;
        }
        return n;
    }

    /** A transfer game, the user's number of applications and the game's rewards (rewark_able 1 when the balance covers c1). */
    private static JsonElement transferGame(Call c) {
        JsonObject game = transferGameObj(c);
        JsonObject user = c.user();
        int balance = user == null ? 0 : transferBalance(c, user);
        JsonObject info = new JsonObject();
        info.add("gameid", game.get("gameid"));
        info.add("gamename", game.get("gamename"));
        info.addProperty("gameicon", c.url(game.get("gameicon").getAsString()));
        info.add("game_type", game.get("game_type"));
        info.addProperty("genre_str", c.store.genreStr(game));
        info.addProperty("discount", game.get("discount").getAsString());
        JsonArray rewards = new JsonArray();
        JsonElement list = c.store.obj("transfer_rewards").get(game.get("gameid").getAsString());
        if (list != null) {
            int index = 0;
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("index", index++);
                r.addProperty("rewark_able", user != null && balance >= r.get("c1").getAsInt() ? 1 : 0);
                rewards.add(r);
            }
        }
        JsonObject d = new JsonObject();
        d.add("gameinfo", info);
        d.addProperty("transfer_count", user == null ? 0 : applyCount(c, user));
        d.add("transfer_reward", rewards);
        return d;
    }

    /** Applies for reward index of a transfer game: its c1 points leave the user's balance. */
    private static JsonElement transferApply(Call c) {
        JsonObject user = c.needUser();
        JsonObject game = transferGameObj(c);
        JsonElement list = c.store.obj("transfer_rewards").get(game.get("gameid").getAsString());
        int index = c.num("index", -1);
        if (list == null || index < 0 || index >= list.getAsJsonArray().size()) throw Call.Fail.bad("参数错误 index");
        JsonObject reward = list.getAsJsonArray().get(index).getAsJsonObject();
        int cost = reward.get("c1").getAsInt();
        if (transferBalance(c, user) < cost) throw Call.Fail.bad("转游点数不足");
        JsonArray applies = c.store.value("transfer_applies").getAsJsonArray();
        JsonObject a = new JsonObject();
        a.addProperty("apply_id", applies.size() + 1);
        a.add("uid", user.get("uid"));
        a.add("gameid", game.get("gameid"));
        a.addProperty("points", cost);
        a.add("reward_content", reward.get("reward_content"));
        a.addProperty("add_time", System.currentTimeMillis() / 1000);
        applies.add(a);
        return null;
    }

    /** The user's records newest first, limit of them from offset. */
    private static JsonElement transferRecords(Call c) {
        JsonObject user = c.needUser();
        int limit = c.num("limit", 12);
        int offset = c.num("offset", 0);
        if (limit < 1 || limit > 100) throw Call.Fail.bad("参数错误 limit");
        if (offset < 0) throw Call.Fail.bad("参数错误 offset");
        JsonArray history = transferHistory(c, user);
        JsonArray page = new JsonArray();
        for (int i = history.size() - 1 - offset; i >= 0 && page.size() < limit; i--) page.add(history.get(i));
        return page;
    }

    /** One of the user's applications. */
    private static JsonElement transferRecord(Call c) {
        JsonObject user = c.needUser();
        int id = c.num("id", 0);
        for (JsonObject a : c.store.objects("transfer_applies")) {
            if (a.get("apply_id").getAsInt() == id && a.get("uid").getAsInt() == user.get("uid").getAsInt()) {
                JsonObject d = new JsonObject();
                d.add("apply_id", a.get("apply_id"));
                d.add("add_time", a.get("add_time"));
                d.add("reward_content", a.get("reward_content"));
                d.addProperty("points", a.get("points").getAsString());
                d.addProperty("status_str", "已受理");
                return d;
            }
        }
        throw Call.Fail.bad("记录不存在");
    }
}
