// Part of the local stand-in for the app's server (see StubServer): the games' packages. Each game of
// the data file's "downloads" (gameid, file, size) carries its download address in the game answers
// (game_download_url), and GET /download/FILE serves that package as a real file of size bytes, at a
// pace a download can be watched and paused at, from the byte a Range request asks for; a game with
// no entry has no address. common_api (BtGameRepository.getNoNeedSplitApkGameList) names the games
// whose package is one APK: all of them, as no package here is split.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class DownloadApis {

    /** Bytes a package is sent in, one piece every PACE_MILLIS. */
    private static final int PIECE = 8192;
    private static final long PACE_MILLIS = 100;

    private DownloadApis() {
    }

    static void register(Map<String, StubServer.Handler> h, HttpServer http, Store store) {
        h.put("common_api", DownloadApis::commonApi);                           // CommonApiVo
        // each package is sent on its own thread, so that other calls are answered meanwhile
        http.createContext("/download/", ex -> new Thread(() -> serveFile(ex, store)).start());
    }

    /** The game's download address on this server, or null when the game has none. */
    static String url(Call c, int gameid) {
        for (JsonObject d : c.store.objects("downloads")) {
            if (d.get("gameid").getAsInt() == gameid) return c.url("download/" + d.get("file").getAsString());
        }
        return null;
    }

    private static JsonElement commonApi(Call c) {
        JsonArray ids = new JsonArray();
        for (JsonObject d : c.store.objects("downloads")) ids.add(d.get("gameid"));
        JsonObject data = new JsonObject();
        data.add("need_spit_apk", ids);
        return data;
    }

    private static void serveFile(HttpExchange ex, Store store) {
        try {
            send(ex, store);
        } catch (IOException | InterruptedException e) {
            // the app paused or dropped the download
        }
        ex.close();
    }

    private static void send(HttpExchange ex, Store store) throws IOException, InterruptedException {
        String name = ex.getRequestURI().getPath().substring("/download/".length());
        long size = -1;
        synchronized (store) {
            for (JsonObject d : store.objects("downloads")) {
                if (d.get("file").getAsString().equals(name)) size = d.get("size").getAsLong();
            }
        }
        if (size < 0 || !"GET".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        long from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) {
            from = Long.parseLong(range.substring(6, range.length() - 1));
        }
        if (from >= size) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
            ex.sendResponseHeaders(416, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (from > 0) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (size - 1) + "/" + size);
        }
        ex.sendResponseHeaders(from > 0 ? 206 : 200, size - from);
        // The body repeats this one line up to size bytes and is not an installable APK despite
        // its content type, unlike the package the real server sends.
        byte[] text = (name + " stand-in package\n").getBytes(StandardCharsets.UTF_8);
        try (OutputStream out = ex.getResponseBody()) {
            byte[] piece = new byte[PIECE];
            for (long at = from; at < size; ) {
                int n = (int) Math.min(PIECE, size - at);
                for (int i = 0; i < n; i++) piece[i] = text[(int) ((at + i) % text.length)];
                out.write(piece, 0, n);
                out.flush();
                at += n;
                Thread.sleep(PACE_MILLIS);
            }
        }
    }
}
