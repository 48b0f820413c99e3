// Part of the local stand-in for the app's server (see StubServer): the task centre's apis
// (TaskRepository.getTaskBanner; its getUserInfo is answered by LoginApis' get_userinfo).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Map;

final class TaskApis {

    private static final DateTimeFormatter END = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private TaskApis() {
    }

    static void register(Map<String, StubServer.Handler> h) {
        h.put("task_center_status", TaskApis::centerStatus);                    // TaskStatusVo
        h.put("task_sign_info", TaskApis::signInfo);                            // TaskSignInfoVo
        h.put("task_sign", TaskApis::sign);                                     // BaseVo
    }

    /**
     * The task centre's state for the calling user (none: all open): sign_status 1 once signed in
     * today; today_pay_status 1 once an order of the user is paid; newbie_task_status and
     * daily_task_status 1 once those tasks' rewards are all claimed; the try-play games and the ad.
     */
    private static JsonElement centerStatus(Call c) {
        JsonObject user = c.user();
        JsonObject task = c.store.obj("task_center");
        JsonObject d = new JsonObject();
        d.addProperty("sign_status", user != null && signDays(user).contains(today()) ? 1 : 0);
        int paid = 0;
        if (user != null) {
            for (JsonObject o : c.store.objects("orders")) {
                if (o.has("uid") && o.get("uid").getAsInt() == user.get("uid").getAsInt()
                        && "paid".equals(o.get("status").getAsString())) paid = 1;
            }
        }
        d.addProperty("today_pay_status", paid);
        d.addProperty("newbie_task_status", user == null ? 0 : CommunityApis.allClaimed(c, user, "newbie"));
        d.addProperty("daily_task_status", user == null ? 0 : CommunityApis.allClaimed(c, user, "daily"));
        JsonArray trials = new JsonArray();
        for (JsonElement e : task.getAsJsonArray("trials")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject g = c.store.game(t.get("gameid").getAsInt());
            if (g == null) continue;
            JsonObject item = t.deepCopy();
            item.addProperty("gamename", g.get("gamename").getAsString());
            item.addProperty("gameicon", c.url(g.get("gameicon").getAsString()));
            item.addProperty("genre_str", c.store.genreStr(g));
            long end = LocalDateTime.parse(t.get("endtime").getAsString(), END).atZone(ZoneId.systemDefault()).toEpochSecond();
            item.addProperty("count_down", Math.max(0, end - System.currentTimeMillis() / 1000));
            trials.add(item);
        }
        d.addProperty("trial_count", trials.size());
        d.add("trial_list", trials);
        JsonObject ad = task.getAsJsonObject("ad").deepCopy();
        ad.addProperty("ad_pic", c.url(ad.get("ad_pic").getAsString()));
        d.add("center_illustration", ad);
        return d;
    }

    private static String today() {
        return java.time.LocalDate.now(ZoneId.systemDefault()).toString();
    }

    /** The days (yyyy-MM-dd) the user signed in, kept on the user while the server runs. */
    private static java.util.Set<String> signDays(JsonObject user) {
        java.util.Set<String> days = new java.util.TreeSet<>();
        if (user.has("sign_days")) {
            for (JsonElement e : user.getAsJsonArray("sign_days")) days.add(e.getAsString());
        }
        return days;
    }

    /**
     * Days signed in a row up to today (or yesterday when today is not signed yet), days signed
     * in all, and the seven days from three before today: is_sign, is_today (1 today, 2
     * tomorrow), integral 5 plus one for each day of the run that day would continue, up to 10.
     */
    private static JsonElement signInfo(Call c) {
        JsonObject user = c.needUser();
        java.util.Set<String> days = signDays(user);
        java.time.LocalDate now = java.time.LocalDate.now(ZoneId.systemDefault());
        java.time.LocalDate d0 = days.contains(now.toString()) ? now : now.minusDays(1);
        int run = 0;
        while (days.contains(d0.minusDays(run).toString())) run++;
        JsonObject d = new JsonObject();
        d.addProperty("continued_days", run);
        d.addProperty("signed_days", days.size());
        JsonArray list = new JsonArray();
        for (int i = -3; i <= 3; i++) {
            java.time.LocalDate day = now.plusDays(i);
            JsonObject item = new JsonObject();
            item.addProperty("day_time", day.format(DateTimeFormatter.ofPattern("MM.dd")));
            int streak = 0;
            while (days.contains(day.minusDays(streak + 1).toString())) streak++;
            item.addProperty("integral", Math.min(10, 5 + streak));
            item.addProperty("is_sign", days.contains(day.toString()) ? 1 : 0);
            item.addProperty("is_today", i == 0 ? 1 : i == 1 ? 2 : 0);
            list.add(item);
        }
        d.add("sign_list", list);
        return d;
    }

    /** Signs the user in for today for today's points of the sign list; a second sign-in the same day fails. */
    private static JsonElement sign(Call c) {
        JsonObject user = c.needUser();
        java.util.Set<String> days = signDays(user);
        if (!days.add(today())) throw Call.Fail.bad("今日已签到");
        int streak = 0;
        while (days.contains(java.time.LocalDate.now(ZoneId.systemDefault()).minusDays(streak + 1).toString())) streak++;
        CommunityApis.addPoints(c, user, Math.min(10, 5 + streak), "每日签到");
        JsonArray arr = new JsonArray();
        for (String day : days) arr.add(day);
        user.add("sign_days", arr);
        return null;
    }
}
