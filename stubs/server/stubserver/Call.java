// Part of the local stand-in for the app's server (see StubServer): one decoded api request.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/** The decrypted parameters, the uploaded files (multipart variants), and the store to answer from. */
final class Call {

    /** A failed call: answered as {state, msg} with state "no_login" or "fail". */
    static final class Fail extends RuntimeException {
        final String state;

        private Fail(String state, String msg) {
            super(msg);
            this.state = state;
        }

        static Fail bad(String msg) {
            return new Fail("fail", msg);
        }

        static Fail noLogin() {
            return new Fail("no_login", "请先登录");
        }
    }

    final Map<String, String> params;
    final Map<String, byte[]> files;
    final Store store;
    private final String baseUrl;
    /** The message of a successful answer. */
    String msg = "ok";

    Call(Map<String, String> params, Map<String, byte[]> files, Store store, String baseUrl) {
        this.params = params;
        this.files = files;
        this.store = store;
        this.baseUrl = baseUrl;
    }

    /** The parameter, or null when it was not sent or is empty. */
    String str(String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    String need(String name) {
        String v = str(name);
        if (v == null) throw Fail.bad("缺少参数 " + name);
        return v;
    }

    /** An integer parameter; def when absent, a failure when not a number. */
    int num(String name, int def) {
        String v = str(name);
        if (v == null) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw Fail.bad("参数错误 " + name);
        }
    }

    int page() {
        int page = num("page", 1);
        if (page < 1) throw Fail.bad("参数错误 page");
        return page;
    }

    int pageCount(int def) {
        int count = num("pagecount", def);
        if (count < 1 || count > 100) throw Fail.bad("参数错误 pagecount");
        return count;
    }

    /** The page of a list that page and pagecount (default def) ask for. */
    JsonArray paged(JsonArray all, int def) {
        int count = pageCount(def);
        int from = (page() - 1) * count;
        JsonArray a = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + count); i++) a.add(all.get(i));
        return a;
    }

    /** The user whose uid and token the request carries, or null. */
    JsonObject user() {
        return store.session(str("uid"), str("token"));
    }

    JsonObject needUser() {
        JsonObject user = user();
        if (user == null) throw Fail.noLogin();
        return user;
    }

    /** A path of the data file (img/...) as a URL on this server; other values unchanged. */
    String url(String path) {
        return path == null || path.isEmpty() || path.contains("://") ? path : baseUrl + path;
    }
}
