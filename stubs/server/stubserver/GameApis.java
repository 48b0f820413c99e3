// Part of the local stand-in for the app's server (see StubServer): the game detail page's apis
// (GameRepository.getGameDetail, GameRepository.getCommentList, GameRepository.getCardInfo).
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
        h.put("get_card_info", GameApis::getCardInfo);                          // GetCardInfoVo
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
        JsonArray cards = new JsonArray();
        for (JsonObject card : cards(c, id)) cards.add(cardItem(c, card));
        d.add("cardlist", cards);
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

    /** The data file's cards of the game (its "cards"). */
    private static java.util.List<JsonObject> cards(Call c, int gameid) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject o : c.store.objects("cards")) {
            if (o.get("gameid").getAsInt() == gameid) list.add(o);
        }
        return list;
    }

    /** A card as CardlistBean reads it: cardkucun the codes left, libaokucun the share left. */
    private static JsonObject cardItem(Call c, JsonObject card) {
        JsonObject d = card.deepCopy();
        d.remove("code_prefix");
        d.remove("given");
        d.remove("gameid");
        int all = card.get("cardcountall").getAsInt();
        int left = all - c.store.cardsGiven(card);
        d.addProperty("cardkucun", left);
        d.addProperty("libaokucun", "剩余" + (all == 0 ? 0 : left * 100 / all) + "%");
        return d;
    }

    /**
     * A code of the game's card cardid for the logged-in user: the one given before, or a new one
     * while any are left. Paid cards (card_type 2) are not given here.
     */
    private static JsonElement getCardInfo(Call c) {
        JsonObject user = c.needUser();
        JsonObject g = needGame(c);
        int cardid = c.num("cardid", 0);
        JsonObject card = null;
        for (JsonObject o : cards(c, g.get("gameid").getAsInt())) {
            if (o.get("cardid").getAsInt() == cardid) card = o;
        }
        if (card == null || card.get("card_type").getAsInt() != 1) throw Call.Fail.bad("礼包不存在");
        String code = c.store.cardCode(user, card);
        if (code == null) code = c.store.giveCard(user, card);
        if (code == null) throw Call.Fail.bad("礼包已领完");
        JsonObject d = new JsonObject();
        d.addProperty("card", code);
        return d;
    }

    private static JsonElement commentList(Call c) {
        JsonObject g = needGame(c);
        return c.paged(comments(c, g.get("gameid").getAsInt()), 12);
    }
}
