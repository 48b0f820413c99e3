// Part of the local stand-in for the app's server (see StubServer): customer service. The apis of
// the service centres (NewKeFuRepository) and of the app feedback (FeedBackRepository), and the
// chat plugin's pages (QKService: kefu/chat and kefu/userDetail, files under stubs/server/kefu/)
// with the two calls the chat page makes (kefu/send, kefu/history).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

final class KefuApis {

    private KefuApis() {
    }

    static void register(Map<String, StubServer.Handler> h, HttpServer http, Store store) {
        h.put("kefu_info", c -> c.store.obj("kefu").get("info"));                // NewKefuInfoDataVo
        h.put("vip_kefu_info", KefuApis::vipInfo);                              // VipKefuInfoDataVo
        h.put("kefu_chat_list", KefuApis::chatList);                            // KefuPersionListVo
        h.put("kefu_evaluate", KefuApis::evaluate);                             // EvaluationVo
        h.put("feedback_add", KefuApis::feedbackAdd);                           // BaseVo
        h.put("feedback_list", KefuApis::feedbackList);                         // FeedBackTypeListVo
        http.createContext("/kefu/", ex -> {
            synchronized (store) {
                serveChat(ex, store);
            }
        });
    }

    /**
     * Shown to a logged-in user; level 2 (the user's VIP level reaches the data's min_vip_level)
     * may add the VIP service QQ, which only that level is given; 1 below it.
     */
    private static JsonElement vipInfo(Call c) {
        JsonObject user = c.user();
        JsonObject vip = c.store.obj("kefu").getAsJsonObject("vip");
        JsonObject d = new JsonObject();
        int level = user == null ? 0
                : user.get("vip_level").getAsInt() >= vip.get("min_vip_level").getAsInt() ? 2 : 1;
        d.addProperty("show_vip_kefu", user == null ? 0 : 1);
        d.addProperty("level", level);
        if (level == 2) d.add("vip_qq", vip.get("vip_qq"));
        return d;
    }

    /** The service persons the user has talked with, each with the user's last rating (0 none). */
    private static JsonElement chatList(Call c) {
        int uid = c.needUser().get("uid").getAsInt();
        JsonObject kefu = c.store.obj("kefu");
        JsonArray list = new JsonArray();
        for (JsonElement e : kefu.getAsJsonArray("persons")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (!contains(p.remove("talked_with").getAsJsonArray(), uid)) continue;
            p.addProperty("type", 0);
            for (JsonElement r : kefu.getAsJsonArray("evaluations")) {
                JsonObject o = r.getAsJsonObject();
                if (o.get("uid").getAsInt() == uid && o.get("kid").equals(p.get("kid"))) p.add("type", o.get("type"));
            }
            list.add(p);
        }
        return list;
    }

    /** Rates a person the user talked with: type 1, or -1 with what was wrong (1 to 100 characters). */
    private static JsonElement evaluate(Call c) {
        int uid = c.needUser().get("uid").getAsInt();
        String kid = c.need("kid");
        int type = c.num("type", 0);
        String content = c.str("content") == null ? "" : c.str("content").trim();
        JsonObject kefu = c.store.obj("kefu");
        JsonObject person = null;
        for (JsonElement e : kefu.getAsJsonArray("persons")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("kid").getAsString().equals(kid) && contains(p.getAsJsonArray("talked_with"), uid)) person = p;
        }
        if (person == null) throw Call.Fail.bad("参数错误 kid");
        if (type != 1 && type != -1) throw Call.Fail.bad("参数错误 type");
        if (type == -1 && (content.isEmpty() || content.length() > 100)) throw Call.Fail.bad("请填写1-100字的意见");
        JsonObject record = new JsonObject();
        record.addProperty("uid", uid);
        record.addProperty("kid", kid);
        record.addProperty("type", type);
        record.addProperty("content", content);
        kefu.getAsJsonArray("evaluations").add(record);
        JsonObject d = new JsonObject();
        d.addProperty("kid", kid);
        d.addProperty("type", type);
        return d;
    }

    /** A feedback of type 1 to 4, of 15 characters or more; type 2 needs a QQ number as contact. */
    private static JsonElement feedbackAdd(Call c) {
        int uid = c.needUser().get("uid").getAsInt();
        int type = c.num("type", 0);
        String content = c.str("content") == null ? "" : c.str("content").trim();
        String contact = c.str("contact") == null ? "" : c.str("contact").trim();
        if (type < 1 || type > 4) throw Call.Fail.bad("请选择反馈类型");
        if (content.length() < 15) throw Call.Fail.bad("反馈内容不少于15字");
        if (type == 2 && !contact.matches("[0-9]{5,12}")) throw Call.Fail.bad("请填写正确的QQ号");
        JsonObject record = new JsonObject();
        record.addProperty("uid", uid);
        record.addProperty("type", type);
        record.addProperty("content", content);
        record.addProperty("contact", contact);
        record.addProperty("add_time", System.currentTimeMillis() / 1000);
        c.store.value("feedbacks").getAsJsonArray().add(record);
        return null;
    }

    /** How many feedbacks the user has sent. */
    private static JsonElement feedbackList(Call c) {
        int uid = c.needUser().get("uid").getAsInt();
        int count = 0;
        for (JsonObject f : c.store.objects("feedbacks")) {
            if (f.get("uid").getAsInt() == uid) count++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", count);
        return d;
    }

    private static boolean contains(JsonArray uids, int uid) {
        for (JsonElement e : uids) {
            if (e.getAsInt() == uid) return true;
        }
        return false;
    }

    // ---- the chat plugin's pages ----

    /**
     * GET kefu/chat and kefu/userDetail: the pages (the profile is in the query, read by their
     * script). GET kefu/history?uid=: the chat of that chat user. POST kefu/send (uid, type 1 text
     * or 2 a Base64 picture, content): keeps the message and answers the service's reply, kept too.
     */
    private static void serveChat(HttpExchange ex, Store store) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/kefu/".length());
        Map<String, String> query = StubServer.parseQuery(ex.getRequestURI().getRawQuery());
        JsonObject chat = store.obj("kefu").getAsJsonObject("chat");
        JsonArray messages = chat.getAsJsonArray("messages");
        if ("GET".equals(ex.getRequestMethod()) && ("chat".equals(path) || "userDetail".equals(path))) {
            StubServer.send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(Paths.get("stubs/server/kefu", path + ".html")));
        } else if ("GET".equals(ex.getRequestMethod()) && "history".equals(path) && query.get("uid") != null) {
            JsonArray list = new JsonArray();
            for (JsonElement m : messages) {
                if (m.getAsJsonObject().get("uid").getAsString().equals(query.get("uid"))) list.add(m);
            }
            if (list.isEmpty()) list.add(message("", "kefu", "1", chat.get("welcome").getAsString()));
            sendJson(ex, list);
        } else if ("POST".equals(ex.getRequestMethod()) && "send".equals(path)) {
            Map<String, String> form = StubServer.parseQuery(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String uid = form.get("uid");
            String type = form.get("type");
            String content = form.get("content");
            if (uid == null || uid.isEmpty() || !("1".equals(type) || "2".equals(type)) || content == null || content.trim().isEmpty()) {
                StubServer.send(ex, 400, "text/plain", "uid, type 1 or 2, content".getBytes(StandardCharsets.UTF_8));
                return;
            }
            messages.add(message(uid, "user", type, content));
            JsonObject reply = message(uid, "kefu", "1", reply(chat, type, content));
            messages.add(reply);
            sendJson(ex, reply);
        } else {
            StubServer.send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** The answer of the first keyword the text holds; else the default, with the text quoted. */
    private static String reply(JsonObject chat, String type, String content) {
        if ("2".equals(type)) return chat.get("picture_reply").getAsString();
        for (JsonElement e : chat.getAsJsonArray("replies")) {
            JsonObject r = e.getAsJsonObject();
            if (content.contains(r.get("keyword").getAsString())) return r.get("answer").getAsString();
        }
        return String.format(chat.get("default_reply").getAsString(), content.trim());
    }

    private static JsonObject message(String uid, String from, String type, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", uid);
        m.addProperty("from", from);
        m.addProperty("type", type);
        m.addProperty("content", content);
        return m;
    }

    private static void sendJson(HttpExchange ex, JsonElement body) throws IOException {
        StubServer.send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }
}
