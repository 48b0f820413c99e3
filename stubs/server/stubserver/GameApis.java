// Part of the local stand-in for the app's server (see StubServer): the game detail page's apis
// (GameRepository.getGameDetail, GameRepository.getCommentList, GameRepository.getCardInfo; the
// games area's others are GameDetailApis) and the
// community's comment apis (likes, replies, a comment with its replies, a user's card:
// GameRepository, CommunityRepository).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class GameApis {

    private GameApis() {
    }

    static void register(Map<String, StubServer.Handler> h) {
        h.put("game_info", GameApis::gameInfo);                                 // GameDataVo -> GameInfoVo
        h.put("comment_list", GameApis::commentList);                           // CommentListVo
        h.put("comment_add", GameApis::commentAdd);                             // BaseVo
        h.put("comment_info", GameApis::commentInfo);                           // CommentInfoVo
        h.put("comment_like", GameApis::commentLike);                           // BaseVo
        h.put("comment_reply", GameApis::commentReply);                         // BaseVo
        h.put("comment_reply_like", GameApis::replyLike);                       // BaseVo
        h.put("community_info", GameApis::communityInfo);                       // CommunityUserVo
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
     * servers (servername, begintime in seconds), the games of its genres (like_game_list) and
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
        // the first top label is the game's type, then its genres (the detail page joins them all)
        JsonArray top = new JsonArray();
        top.add(label(new String[]{"", "BT", "折扣", "H5", "单机"}[g.get("game_type").getAsInt()]));
        for (String genre : c.store.genreStr(g).split(" ")) top.add(label(genre));
        d.add("top_labels", top);
        JsonObject user = c.user();
        d.addProperty("is_favorite", GameDetailApis.isFavorite(c, user, id) ? 1 : 0);
        GameDetailApis.visit(c, user, id);
        d.add("activity", GameDetailApis.activities(c, id));
        d.addProperty("coupon_num", d.getAsJsonArray("coupon_list").size());
        JsonArray servers = new JsonArray();
        for (JsonObject s : c.store.objects("servers")) {
            if (s.get("gameid").getAsInt() != id) continue;
            JsonObject server = new JsonObject();
            server.add("servername", s.get("servername"));
            server.add("begintime", s.get("begintime"));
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

    private static JsonObject label(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("label_name", name);
        return o;
    }

    static boolean sameGenre(JsonObject a, JsonObject b) {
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
    static java.util.List<JsonObject> cards(Call c, int gameid) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject o : c.store.objects("cards")) {
            if (o.get("gameid").getAsInt() == gameid) list.add(o);
        }
        return list;
    }

    /** A card as CardlistBean reads it: cardkucun the codes left, libaokucun the share left. */
    static JsonObject cardItem(Call c, JsonObject card) {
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
     * while any are left. Paid cards (card_type 2) are not given here. The 648 page sends gameid 0
     * for its own cards.
     */
    private static JsonElement getCardInfo(Call c) {
        JsonObject user = c.needUser();
        int cardid = c.num("cardid", 0);
        JsonObject card = c.num("gameid", 0) == 0 ? GameDetailApis.welfareCard(c, cardid) : null;
        if (c.num("gameid", 0) != 0) {
            for (JsonObject o : cards(c, needGame(c).get("gameid").getAsInt())) {
                if (o.get("cardid").getAsInt() == cardid) card = o;
            }
        }
        if (card == null || card.get("card_type").getAsInt() != 1) throw Call.Fail.bad("礼包不存在");
        String code = c.store.cardCode(user, card);
        if (code == null) code = c.store.giveCard(user, card);
        if (code == null) throw Call.Fail.bad("礼包已领完");
        JsonObject d = new JsonObject();
        d.addProperty("card", code);
        return d;
    }

    /**
     * A page of the game's comments (gameid), or of the comments a user wrote (user_id, when no
     * gameid is sent), each as the list shows it.
     */
    private static JsonElement commentList(Call c) {
        JsonArray all;
        if (c.str("gameid") != null) {
            all = comments(c, needGame(c).get("gameid").getAsInt());
        } else {
            int uid = c.num("user_id", 0);
            if (community(c, uid) == null) throw Call.Fail.bad("用户不存在");
            all = new JsonArray();
            for (JsonObject o : c.store.objects("comments")) {
                if (o.get("uid").getAsInt() == uid) all.add(o);
            }
        }
        JsonObject viewer = c.user();
        JsonArray a = new JsonArray();
        for (JsonElement o : c.paged(all, 12)) {
            JsonObject comment = o.getAsJsonObject();
            JsonArray replies = comment.getAsJsonArray("replies");
            JsonArray first = new JsonArray();
            for (int i = 0; i < Math.min(3, replies.size()); i++) first.add(replies.get(i));
            a.add(commentItem(c, comment, first, viewer));
        }
        return a;
    }

    /**
     * The logged-in user comments on the game gameid with content (1 to 500 characters); the new
     * comment comes first in the game's list.
     */
    private static JsonElement commentAdd(Call c) {
        JsonObject user = c.needUser();
        // the game problem feedback form posts to the feedback board's id, which is no game
        boolean board = c.num("gameid", 0) == c.store.value("feedback_board").getAsInt();
        JsonObject g = board ? null : needGame(c);
        String content = c.need("content").trim();
        if (content.isEmpty() || content.length() > 500) throw Call.Fail.bad("评论内容长度不符");
        JsonArray all = c.store.value("comments").getAsJsonArray();
        int cid = 0;
        for (JsonElement o : all) cid = Math.max(cid, o.getAsJsonObject().get("cid").getAsInt());
        JsonObject comment = new JsonObject();
        comment.addProperty("cid", cid + 1);
        comment.addProperty("gameid", board ? c.num("gameid", 0) : g.get("gameid").getAsInt());
        comment.add("uid", user.get("uid"));
        comment.addProperty("content", content);
        comment.addProperty("release_time", System.currentTimeMillis() / 1000L);
        comment.addProperty("hq_status", 1);
        comment.addProperty("reward_integral", 0);
        comment.addProperty("view_count", 0);
        comment.add("pics", new JsonArray());
        comment.add("likes", new JsonArray());
        comment.add("replies", new JsonArray());
        all.add(comment);
        for (int i = all.size() - 1; i > 0; i--) all.set(i, all.get(i - 1));
        all.set(0, comment);
        return null;
    }

    /** The comment cid with the page of its replies that page and pagecount ask for. */
    private static JsonElement commentInfo(Call c) {
        JsonObject comment = needComment(c);
        return commentItem(c, comment, c.paged(comment.getAsJsonArray("replies"), 12), c.user());
    }

    /** The logged-in user likes the comment cid, once. */
    private static JsonElement commentLike(Call c) {
        JsonObject user = c.needUser();
        JsonObject comment = needComment(c);
        addLike(comment, user);
        return null;
    }

    /** The logged-in user likes the reply rid, once. */
    private static JsonElement replyLike(Call c) {
        JsonObject user = c.needUser();
        int rid = c.num("rid", 0);
        for (JsonObject comment : c.store.objects("comments")) {
            JsonObject reply = reply(comment, rid);
            if (reply != null) {
                addLike(reply, user);
                return null;
            }
        }
        throw Call.Fail.bad("回复不存在");
    }

    /**
     * The logged-in user replies to the comment cid with content (1 to 150 characters); a rid in
     * top_content answers that reply of the comment, whose writer becomes the reply's addressee.
     */
    private static JsonElement commentReply(Call c) {
        JsonObject user = c.needUser();
        JsonObject comment = needComment(c);
        String content = c.need("content").trim();
        if (content.isEmpty() || content.length() > 150) throw Call.Fail.bad("回复内容长度不符");
        int touid = 0;
        if (c.str("top_content") != null) {
            JsonObject answered = reply(comment, c.num("top_content", 0));
            if (answered == null) throw Call.Fail.bad("回复不存在");
            touid = answered.get("uid").getAsInt();
        }
        int rid = 0;
        for (JsonObject o : c.store.objects("comments")) {
            for (JsonElement r : o.getAsJsonArray("replies")) rid = Math.max(rid, r.getAsJsonObject().get("rid").getAsInt());
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("rid", rid + 1);
        reply.addProperty("uid", user.get("uid").getAsInt());
        reply.addProperty("touid", touid);
        reply.addProperty("content", content);
        reply.addProperty("reply_time", System.currentTimeMillis() / 1000L);
        reply.add("likes", new JsonArray());
        comment.getAsJsonArray("replies").add(reply);
        return null;
    }

    /** The community card of user_id. */
    private static JsonElement communityInfo(Call c) {
        JsonObject info = community(c, c.num("user_id", 0));
        if (info == null) throw Call.Fail.bad("用户不存在");
        return info;
    }

    private static JsonObject needComment(Call c) {
        int cid = c.num("cid", 0);
        for (JsonObject o : c.store.objects("comments")) {
            if (o.get("cid").getAsInt() == cid) return o;
        }
        throw Call.Fail.bad("评论不存在");
    }

    private static JsonObject reply(JsonObject comment, int rid) {
        for (JsonElement r : comment.getAsJsonArray("replies")) {
            if (r.getAsJsonObject().get("rid").getAsInt() == rid) return r.getAsJsonObject();
        }
        return null;
    }

    private static void addLike(JsonObject liked, JsonObject user) {
        JsonArray likes = liked.getAsJsonArray("likes");
        if (likes.contains(user.get("uid"))) throw Call.Fail.bad("已经点过赞了");
        likes.add(user.get("uid"));
    }

    /**
     * The community card (user_id, nickname, icon, level, vip_level) of an account of the data
     * file's "users" or of its "community_users"; null for an unknown uid.
     */
    static JsonObject community(Call c, int uid) {
        JsonObject u = c.store.byId("users", "uid", uid);
        if (u == null) u = c.store.byId("community_users", "uid", uid);
        if (u == null) return null;
        JsonObject info = new JsonObject();
        info.addProperty("user_id", uid);
        info.add("user_nickname", u.get("user_nickname"));
        info.addProperty("user_icon", c.url(u.get("user_icon").getAsString()));
        info.addProperty("user_level", u.has("user_level") ? u.get("user_level").getAsInt() : 1);
        info.addProperty("vip_level", u.has("vip_level") ? u.get("vip_level").getAsInt() : 0);
        return info;
    }

    /** A comment as the app reads it with its game, its counts and the viewer's likes worked out, with replies. */
    private static JsonObject commentItem(Call c, JsonObject o, JsonArray replies, JsonObject viewer) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"cid", "uid", "content", "hq_status", "reward_integral", "view_count", "gameid"}) d.add(k, o.get(k));
        JsonObject game = c.store.game(o.get("gameid").getAsInt());
        d.add("game_type", game.get("game_type"));
        d.add("gamename", game.get("gamename"));
        d.addProperty("gameicon", c.url(game.get("gameicon").getAsString()));
        d.addProperty("genre_str", c.store.genreStr(game));
        d.addProperty("release_time", o.get("release_time").getAsString());
        d.addProperty("like_count", o.getAsJsonArray("likes").size());
        d.addProperty("me_like", liked(o, viewer));
        d.addProperty("reply_count", o.getAsJsonArray("replies").size());
        d.add("community_info", community(c, o.get("uid").getAsInt()));
        JsonArray pics = new JsonArray();
        for (JsonElement p : o.getAsJsonArray("pics")) {
            JsonObject pic = new JsonObject();
            pic.addProperty("pic_path", c.url(p.getAsString()));
            pic.addProperty("high_pic_path", c.url(p.getAsString()));
            pics.add(pic);
        }
        d.add("pics", pics);
        JsonArray list = new JsonArray();
        for (JsonElement e : replies) {
            JsonObject r = e.getAsJsonObject();
            JsonObject reply = new JsonObject();
            for (String k : new String[]{"rid", "uid", "touid", "content", "reply_time"}) reply.add(k, r.get(k));
            reply.add("cid", o.get("cid"));
            reply.addProperty("like_count", r.getAsJsonArray("likes").size());
            reply.addProperty("me_like", liked(r, viewer));
            reply.add("community_info", community(c, r.get("uid").getAsInt()));
            int touid = r.get("touid").getAsInt();
            if (touid > 0) reply.add("to_community_info", community(c, touid));
            list.add(reply);
        }
        d.add("reply_list", list);
        return d;
    }

    private static int liked(JsonObject o, JsonObject viewer) {
        return viewer != null && o.getAsJsonArray("likes").contains(viewer.get("uid")) ? 1 : 0;
    }
}
