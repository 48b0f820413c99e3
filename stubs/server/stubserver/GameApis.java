// Part of the local stand-in for the app's server (see StubServer): the game detail page's apis
// (GameRepository.getGameDetail, GameRepository.getCommentList).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class GameApis {

    private GameApis() {
    }

    static void register(Map<String, StubServer.Handler> h) {
        h.put("game_info", GameApis::gameInfo);                                 // GameDataVo -> GameInfoVo
        h.put("comment_list", GameApis::commentList);                           // CommentListVo
    }

    private static JsonObject needGame(Call c) {
        JsonObject g = c.store.game(c.num("gameid", 0));
        if (g == null) throw Call.Fail.bad("游戏不存在");
        return g;
    }

    /**
     * The game as the list items give it (name, icon, labels, coupons as the caller sees them),
     * with what the detail page adds: its pictures (screenshot), description, top labels, its
     * servers (servername, begintime as a date), the games of its genres (like_game_list) and
     * the counts of its comments.
     */
    private static JsonElement gameInfo(Call c) {
        JsonObject g = needGame(c);
        int id = g.get("gameid").getAsInt();
        JsonObject d = HomeApis.gameItem(c, g);
        JsonArray shots = new JsonArray();
        JsonArray pictures = g.getAsJsonArray("pictures");
        if (pictures != null) {
            for (JsonElement p : pictures) shots.add(c.url(p.getAsString()));
        }
        d.add("screenshot", shots);
        d.add("game_description", g.has("description") ? g.get("description") : g.get("summary"));
        d.add("top_labels", d.get("game_labels"));
        d.addProperty("is_favorite", 0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        JsonArray servers = new JsonArray();
        for (JsonObject s : c.store.objects("servers")) {
            if (s.get("gameid").getAsInt() != id) continue;
            JsonObject server = new JsonObject();
            server.add("servername", s.get("servername"));
            server.addProperty("begintime", format.format(new Date(s.get("begintime").getAsLong() * 1000L)));
            servers.add(server);
        }
        d.add("serverlist", servers);
        JsonArray like = new JsonArray();
        for (JsonObject o : c.store.objects("games")) {
            if (o.get("gameid").getAsInt() == id || !sameGenre(g, o)) continue;
            like.add(HomeApis.gameItem(c, o));
        }
        d.add("like_game_list", like);
        d.addProperty("comment_count", comments(c, id).size());
        return d;
    }

    private static boolean sameGenre(JsonObject a, JsonObject b) {
        for (JsonElement x : a.getAsJsonArray("genre_ids")) {
            if (b.getAsJsonArray("genre_ids").contains(x)) return true;
        }
        return false;
    }

    /** The data file's comments of the game (its "comments", none when it has none). */
    private static JsonArray comments(Call c, int gameid) {
        JsonArray a = new JsonArray();
        for (JsonObject o : c.store.objects("comments")) {
            if (o.get("gameid").getAsInt() == gameid) a.add(o);
        }
        return a;
    }

    private static JsonElement commentList(Call c) {
        JsonObject g = needGame(c);
        return c.paged(comments(c, g.get("gameid").getAsInt()), 12);
    }
}
