// Part of the local stand-in for the app's server (see StubServer): what the app loads outside the
// apis. The pages the in-app browser opens (web/NAME.html, files under stubs/server/web/, whose
// scripts call the browser's JS bridges) and the video frame pictures (frame/GAMEID.jpeg, the
// setting app.video_frame.url) that the video tab and the game detail page show before a video plays.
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
