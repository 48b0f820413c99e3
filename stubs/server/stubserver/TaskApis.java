// Part of the local stand-in for the app's server (see StubServer): the task centre's apis
// (TaskRepository.getTaskBanner, TaskRepository.getUserInfo).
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
        h.put("get_userinfo", TaskApis::userInfo);                              // UserInfoVo
        h.put("task_center_status", TaskApis::centerStatus);                    // TaskStatusVo
    }

    private static JsonElement userInfo(Call c) {
        JsonObject user = c.needUser();
        if (!c.need("username").equals(user.get("username").getAsString())) throw Call.Fail.bad("参数错误 username");
        return StartApis.userData(c, user);
    }

    /**
     * The task centre's state for the calling user (none: all open): no sign-in is kept here, so
     * sign_status is 0; today_pay_status is 1 once an order of the user is paid; the newbie tasks
     * are done once the user has a nickname, real name and phone; the try-play games and the ad.
     */
    private static JsonElement centerStatus(Call c) {
        JsonObject user = c.user();
        JsonObject task = c.store.obj("task_center");
        JsonObject d = new JsonObject();
        d.addProperty("sign_status", 0);
        int paid = 0;
        int newbie = 0;
        if (user != null) {
            for (JsonObject o : c.store.objects("orders")) {
                if (o.has("uid") && o.get("uid").getAsInt() == user.get("uid").getAsInt()
                        && "paid".equals(o.get("status").getAsString())) paid = 1;
            }
            boolean filled = !user.get("user_nickname").getAsString().isEmpty()
                    && !user.get("real_name").getAsString().isEmpty() && !user.get("mobile").getAsString().isEmpty();
            newbie = filled ? 1 : 0;
        }
        d.addProperty("today_pay_status", paid);
        d.addProperty("newbie_task_status", newbie);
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
}
