// Stands in for the app's remote server, which cannot be reached here: a small HTTP server on the
// loopback address that reads requests the way the app sends them and answers from its own data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Every api call is a POST to /index.php/App/index?api=NAME (or /index.php/parkapp/index) with the
 * fields data and aeskey_token, form-encoded or multipart. data is Base64 of the Base64 text that
 * app.crypto.AesUtil makes (AES/CBC/PKCS5Padding, IV = key) of the sorted, URL-encoded query string
 * of parameters. The answer is JSON {state, msg, data}. GET /img/NAME.png serves a solid-colour
 * placeholder picture.
 */
public final class StubServer {

    /** The key (and IV) of app.crypto.AesUtil. */
    private static final String AES_KEY = "AES_KEY_16_CHARS";

    /** One api: answers the data of a successful call or throws Call.Fail. */
    interface Handler {
        JsonElement answer(Call call);
    }

    private final HttpServer http;
    private final Store store;
    private final String baseUrl;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    /** Starts on a free loopback port with the data file named by -Dstubserver.data, else stubs/server/data.json. */
    public static StubServer start() throws IOException {
        return start(Paths.get(System.getProperty("stubserver.data", "stubs/server/data.json")));
    }

    public static StubServer start(Path dataFile) throws IOException {
        return new StubServer(Store.load(dataFile));
    }

    private StubServer(Store store) throws IOException {
        this.store = store;
        StartApis.register(handlers);
        HomeApis.register(handlers);
        UserApis.register(handlers);
        VideoApis.register(handlers);
        TaskApis.register(handlers);
        CommunityApis.register(handlers);
        GameApis.register(handlers);
        GameDetailApis.register(handlers);
        PlayApis.register(handlers);
        RebateApis.register(handlers);
        LoginApis.register(handlers);
        TradeApis.register(handlers);
        PayApis.register(handlers);
        AccountApis.register(handlers);
        HomeFeedApis.register(handlers);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        KefuApis.register(handlers, http, store);
        WebApis.register(http, store);
        http.createContext("/index.php/App/index", this::serveApi);
        http.createContext("/index.php/parkapp/index", this::serveApi);
        http.createContext("/img/", this::serveImage);
        http.createContext("/index.php/Couponpurchase/payDo", ex -> servePlain(ex, PayApis::couponPackageOrder));
        http.createContext("/pay/", this::servePayPage);
        DownloadApis.register(handlers, http, store);
        http.createContext("/index.php/VipActivity/", ex -> servePlain(ex, JpApis.vipActivity(ex.getRequestURI().getPath())));
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** For tests: the ids of the orders made so far, oldest first. */
    public java.util.List<String> orderIds() {
        synchronized (store) {
            java.util.List<String> ids = new java.util.ArrayList<>();
            for (JsonObject o : store.objects("orders")) ids.add(o.get("order_id").getAsString());
            return ids;
        }
    }

    /** For tests: an order's status (unpaid, paid or cancelled), or null when there is no such order. */
    public String orderStatus(String orderId) {
        synchronized (store) {
            for (JsonObject o : store.objects("orders")) {
                if (o.get("order_id").getAsString().equals(orderId)) return o.get("status").getAsString();
            }
            return null;
        }
    }

    /** For tests only: marks an order paid. Nothing else settles an order. */
    public boolean markPaid(String orderId) {
        synchronized (store) {
            return store.markPaid(orderId);
        }
    }

    /** For tests only: the code last sent to a phone number, as its owner reads it in the SMS. */
    public String sentCode(String mobile) {
        synchronized (store) {
            return store.sentCode(mobile);
        }
    }

    private void serveApi(HttpExchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            if (!"POST".equals(ex.getRequestMethod())) throw Call.Fail.bad("只接受 POST");
            Map<String, String> fields = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            readBody(ex, fields, files);
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            if (isEmpty(fields.get("aeskey_token"))) throw Call.Fail.bad("缺少 aeskey_token");
            if (isEmpty(fields.get("data"))) throw Call.Fail.bad("缺少 data");
            Map<String, String> params = parseQuery(decrypt(fields.get("data")));
            // the signed, encrypted data names the api; the URL's copy is only a label (some
            // requests build the URL before they put api into their parameters: ?api=null)
            String api = params.containsKey("api") ? params.get("api") : query.get("api");
            Handler handler = api == null ? null : handlers.get(api);
            if (handler == null) throw Call.Fail.bad("未知接口: " + api);
            JsonElement data;
            Call call = new Call(params, files, store, baseUrl);
            synchronized (store) {
                data = handler.answer(call);
            }
            answer.addProperty("state", "ok");
            answer.addProperty("msg", call.msg);
            if (data != null) answer.add("data", data);
        } catch (Call.Fail f) {
            answer.addProperty("state", f.state);
            answer.addProperty("msg", f.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8",
                new Gson().toJson(numbersAsText(answer)).getBytes(StandardCharsets.UTF_8));
    }

    /** A request of plain form fields (not encrypted), answered by the handler as an api is. */
    private void servePlain(HttpExchange ex, Handler handler) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            Map<String, String> fields = new HashMap<>();
            readBody(ex, fields, new HashMap<>());
            JsonElement data;
            synchronized (store) {
                data = handler.answer(new Call(fields, new HashMap<>(), store, baseUrl));
            }
            answer.addProperty("state", "ok");
            answer.addProperty("msg", "ok");
            if (data != null) answer.add("data", data);
        } catch (Call.Fail f) {
            answer.addProperty("state", f.state);
            answer.addProperty("msg", f.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8",
                new Gson().toJson(numbersAsText(answer)).getBytes(StandardCharsets.UTF_8));
    }

    /** GET /pay/NAME: an order's web pay page (it pays nothing) or the member-day page. */
    private void servePayPage(HttpExchange ex) throws IOException {
        String page;
        synchronized (store) {
            page = PayApis.page(store, ex.getRequestURI().getPath().substring("/pay/".length()));
        }
        if (page == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private void serveImage(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length());
        if (!name.endsWith(".png")) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        byte[] png;
        synchronized (images) {
            png = images.get(name);
            if (png == null) {
                png = solidPng(name);
                images.put(name, png);
            }
        }
        send(ex, 200, "image/png", png);
    }

    /** A 96x96 PNG of one colour, the hue taken from the name; an ad's (NAME-ad.png) is a 96x24 strip. */
    private static byte[] solidPng(String name) throws IOException {
        float hue = (name.hashCode() & 0xffff) / 65536f;
        int rgb = Color.HSBtoRGB(hue, 0.55f, 0.85f);
        int height = name.endsWith("-ad.png") ? 24 : 96;
        BufferedImage img = new BufferedImage(96, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The app parses each answer into BaseResponseVo (data as Object) and back to JSON before it
     * reads its own model, which turns JSON numbers into doubles ("3" -> 3.0). The real server
     * writes numbers as text, which Gson reads into both String and int fields: so does this one.
     */
    private static JsonElement numbersAsText(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                o.add(en.getKey(), numbersAsText(en.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(numbersAsText(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return new JsonPrimitive(d == Math.rint(d) && Math.abs(d) < 1e15
                    ? String.valueOf((long) d) : String.valueOf(d));
        }
        return e;
    }

    // ---- request decoding ----

    /** data -> plain query string. The app Base64-encodes the cipher text twice. */
    static String decrypt(String data) {
        try {
            byte[] raw = Base64.getMimeDecoder().decode(data.trim());
            String inner = new String(raw, StandardCharsets.ISO_8859_1).trim();
            if (inner.matches("[A-Za-z0-9+/=\\r\\n]+")) raw = Base64.getMimeDecoder().decode(inner);
            SecretKeySpec key = new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(AES_KEY.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw Call.Fail.bad("data 无法解密");
        }
    }

    /** "a=1&b=x%20y" -> {a=1, b=x y}; null gives an empty map. */
    static Map<String, String> parseQuery(String q) {
        Map<String, String> map = new HashMap<>();
        if (q == null) return map;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void readBody(HttpExchange ex, Map<String, String> fields, Map<String, byte[]> files) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            int b = type.indexOf("boundary=");
            if (b < 0) throw Call.Fail.bad("multipart 缺少 boundary");
            readMultipart(body, type.substring(b + 9).replace("\"", "").trim(), fields, files);
        } else {
            fields.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
        }
    }

    /** Text parts go to fields, parts with a filename to files. */
    private static void readMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headerValue(head, "name");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headerValue(head, "filename") != null) files.put(name, bytes);
            else fields.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static String headerValue(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
