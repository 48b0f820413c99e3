// Part of the local stand-in for the app's server (see StubServer): what the app loads outside the
// apis. The pages the in-app browser opens (web/NAME.html, files under stubs/server/web/, whose
// scripts call the browser's JS bridges) and the video frame pictures (frame/GAMEID.jpeg, the
// setting app.video_frame.url) that the video tab and the game detail page show before a video plays,
// the channel api of the audit branch (api/channel/api.php, the setting app.channel.url) and the
// address lookup of IpUtils (json, the setting app.ip_api.url).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

final class WebApis {

    private WebApis() {
    }

    static void register(HttpServer http, Store store) {
        http.createContext("/web/", WebApis::servePage);
        http.createContext("/frame/", ex -> serveFrame(ex, store));
        http.createContext("/api/channel/api.php", ex -> serveChannel(ex, store));
        http.createContext("/json", WebApis::serveIp);
    }

    /** A page of stubs/server/web by its name; 404 for any other path. */
    private static void servePage(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/web/".length());
        Path file = Paths.get("stubs/server/web", name);
        if (!name.matches("[a-z_]+\\.html") || !Files.isRegularFile(file)) {
            StubServer.send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        StubServer.send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(file));
    }

    /**
     * The channel api that BaseSplashActivity reads in audit mode (app.channel.url): api=read with a
     * channel answers the plain text 1 for a channel of channel_audit.open (it runs normally), else 0.
     */
    private static void serveChannel(HttpExchange ex, Store store) throws IOException {
        java.util.Map<String, String> q = StubServer.parseQuery(ex.getRequestURI().getRawQuery());
        String channel = q.get("channel");
        if (!"read".equals(q.get("api")) || channel == null || channel.isEmpty()) {
            StubServer.send(ex, 400, "text/plain", "api=read&channel=".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return;
        }
        boolean open;
        synchronized (store) {
            open = store.obj("channel_audit").getAsJsonArray("open").contains(new com.google.gson.JsonPrimitive(channel));
        }
        StubServer.send(ex, 200, "text/plain", (open ? "1" : "0").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Where the caller is, as IpUtils asks (app.ip_api.url): its address, on this loopback server local. */
    private static void serveIp(HttpExchange ex) throws IOException {
        com.google.gson.JsonObject d = new com.google.gson.JsonObject();
        d.addProperty("status", "success");
        d.addProperty("query", ex.getRemoteAddress().getAddress().getHostAddress());
        d.addProperty("country", ex.getRemoteAddress().getAddress().isLoopbackAddress() ? "local" : "unknown");
        StubServer.send(ex, 200, "application/json", d.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The frame of a game that has a video: a 160x90 JPEG of one colour per game; 404 for others. */
    private static void serveFrame(HttpExchange ex, Store store) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/frame/".length());
        int gameid;
        try {
            gameid = Integer.parseInt(name.replace(".jpeg", ""));
        } catch (NumberFormatException e) {
            gameid = -1;
        }
        boolean hasVideo = false;
        synchronized (store) {
            for (com.google.gson.JsonElement v : store.obj("video").getAsJsonArray("list")) {
                if (v.getAsJsonObject().get("gameid").getAsInt() == gameid) hasVideo = true;
            }
        }
        if (!name.endsWith(".jpeg") || !hasVideo) {
            StubServer.send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((gameid * 0.17f) % 1f, 0.5f, 0.6f);
        for (int y = 0; y < 90; y++) {
            for (int x = 0; x < 160; x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpeg", out);
        StubServer.send(ex, 200, "image/jpeg", out.toByteArray());
    }
}
