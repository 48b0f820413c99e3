// Part of the local stand-in for the app's server (see StubServer): the games area's apis beside the
// detail page's (GameRepository, SearchRepository/ClassificationRepository, FavouriteGameRepository,
// GiftCardRepository, CommunityRepository.getGameFootPrintList): favourites, bookings, the
// first-online, limited-discount and 648 lists, servers, cards, guides, news, recommendations,
// collections, search, shares and footprints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GameDetailApis {

    private GameDetailApis() {
    }

    static void register(Map<String, StubServer.Handler> h) {
        h.put("game_favorite", GameDetailApis::favorite);                       // BaseVo
        h.put("game_favorite_cancel", GameDetailApis::unfavorite);              // BaseVo
        h.put("game_favorite_list", GameDetailApis::favoriteList);              // [GameInfoVo]
        h.put("game_appointment", GameDetailApis::appointment);                 // GameAppointmentOpVo
        h.put("game_appointment_list", GameDetailApis::appointmentList);        // GameBookVo
        h.put("user_appointment_list", GameDetailApis::userAppointments);       // GameAppointmentListVo
        h.put("game_first_online", GameDetailApis::firstOnline);                // GameFirstVo
        h.put("limit_discount_list", GameDetailApis::limitDiscount);            // LimitDiscountContainerVo
        h.put("active_648", GameDetailApis::active648);                         // Active648Data
        h.put("game_serverlist", GameDetailApis::serverList);                   // [ServerListBean]
        h.put("game_card_list", GameDetailApis::cardList);                      // [CardlistBean]
        h.put("get_card_info_secure", GameDetailApis::cardInfoSecure);          // GetCardInfoVo
        h.put("user_card", GameDetailApis::userCards);                          // MyGiftCardListVo
        h.put("game_guide_list", GameDetailApis::guideList);                    // GameGuideVo
        h.put("game_guide_info", GameDetailApis::guideInfo);                    // GameGuideInfoVo
        h.put("game_news_list", GameDetailApis::newsList);                      // [GameGuideItemVo]
        h.put("game_recommend", GameDetailApis::recommend);                     // GameListVo
        h.put("game_album", GameDetailApis::album);                             // title, pic, description, list
        h.put("search_all", GameDetailApis::search);                            // GameListVo / Search*ListVo
        h.put("share_report", GameDetailApis::shareReport);                     // BaseVo
        h.put("game_footprint_list", GameDetailApis::footprints);               // GameListVo
    }

    private static final ZoneId ZONE = ZoneId.systemDefault();

    private static JsonObject needGame(Call c) {
        JsonObject g = c.store.game(c.num("gameid", 0));
        if (g == null) throw Call.Fail.bad("游戏不存在");
        return g;
    }

    private static JsonArray array(Call c, String key) {
        return c.store.value(key).getAsJsonArray();
    }

    /** The records {uid, gameid} of a state list (favorites, bookings, footprints) of one user, newest first. */
    private static List<Integer> gameids(Call c, String key, int uid) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject o : c.store.objects(key)) {
            if (o.get("uid").getAsInt() == uid) ids.add(0, o.get("gameid").getAsInt());
        }
        return ids;
    }

    private static int uid(JsonObject user) {
        return user.get("uid").getAsInt();
    }

    /** Puts (or with add false takes out) the record of the user's game; false when nothing changed. */
    private static boolean mark(Call c, String key, int uid, int gameid, boolean add) {
        JsonArray a = array(c, key);
        for (int i = 0; i < a.size(); i++) {
            JsonObject o = a.get(i).getAsJsonObject();
            if (o.get("uid").getAsInt() == uid && o.get("gameid").getAsInt() == gameid) {
                if (add) return false;
                a.remove(i);
                return true;
            }
        }
        if (!add) return false;
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("gameid", gameid);
        a.add(o);
        return true;
    }

    static boolean isFavorite(Call c, JsonObject user, int gameid) {
        return user != null && gameids(c, "favorites", uid(user)).contains(gameid);
    }

    /** A logged-in user opened the game's page: it goes to the front of the user's footprints. */
    static void visit(Call c, JsonObject user, int gameid) {
        if (user == null) return;
        mark(c, "footprints", uid(user), gameid, false);
        mark(c, "footprints", uid(user), gameid, true);
    }

    // ---- favourites ----

    private static JsonElement favorite(Call c) {
        JsonObject user = c.needUser();
        int gameid = needGame(c).get("gameid").getAsInt();
        if (!mark(c, "favorites", uid(user), gameid, true)) throw Call.Fail.bad("已经收藏过了");
        return null;
    }

    private static JsonElement unfavorite(Call c) {
        JsonObject user = c.needUser();
        if (!mark(c, "favorites", uid(user), needGame(c).get("gameid").getAsInt(), false)) throw Call.Fail.bad("没有收藏该游戏");
        return null;
    }

    private static JsonElement favoriteList(Call c) {
        return games(c, gameids(c, "favorites", uid(c.needUser())));
    }

    private static JsonArray games(Call c, List<Integer> ids) {
        JsonArray all = new JsonArray();
        for (int id : ids) {
            JsonObject g = c.store.game(id);
            if (g != null) all.add(HomeApis.gameItem(c, g));
        }
        return c.paged(all, 12);
    }

    // ---- bookings ----

    private static JsonObject booking(Call c, int gameid) {
        return c.store.byId("appointments", "gameid", gameid);
    }

    /** A bookable game as GameAppointmentListVo.DataBean: status 0 bookable, 1 booked by the viewer, 10 online. */
    private static JsonObject bookingItem(Call c, JsonObject b, JsonObject viewer) {
        int gameid = b.get("gameid").getAsInt();
        int booked = 0;
        for (JsonObject o : c.store.objects("bookings")) {
            if (o.get("gameid").getAsInt() == gameid) booked++;
        }
        boolean mine = viewer != null && gameids(c, "bookings", uid(viewer)).contains(gameid);
        JsonObject d = new JsonObject();
        d.addProperty("gameid", gameid);
        d.add("gamename", b.get("gamename"));
        d.addProperty("gameicon", c.url(b.get("gameicon").getAsString()));
        d.addProperty("game_type", b.get("game_type").getAsString());
        d.addProperty("genre_str", c.store.genreStr(b));
        d.addProperty("reserve_count", String.valueOf(b.get("reserve_count").getAsInt() + booked));
        d.addProperty("status", b.get("online_day").getAsInt() <= 0 ? 10 : mine ? 1 : 0);
        d.add("top_labels", b.get("labels"));
        d.add("top_labels_pre", b.get("labels_pre"));
        JsonArray pics = new JsonArray();
        for (JsonElement p : b.getAsJsonArray("pictures")) pics.add(c.url(p.getAsString()));
        d.add("pic_arr", pics);
        return d;
    }

    /** Books the game gameid for the user, or cancels the user's booking of it. */
    private static JsonElement appointment(Call c) {
        JsonObject user = c.needUser();
        JsonObject b = booking(c, c.num("gameid", 0));
        if (b == null) throw Call.Fail.bad("该游戏不可预约");
        if (b.get("online_day").getAsInt() <= 0) throw Call.Fail.bad("游戏已上线");
        int gameid = b.get("gameid").getAsInt();
        boolean reserve = mark(c, "bookings", uid(user), gameid, true);
        if (!reserve) mark(c, "bookings", uid(user), gameid, false);
        JsonObject d = new JsonObject();
        d.addProperty("op", reserve ? "reserve" : "cancel");
        if (reserve && !b.get("coupon_name").getAsString().isEmpty()) {
            JsonObject coupon = new JsonObject();
            coupon.add("coupon_name", b.get("coupon_name"));
            d.add("coupon_info", coupon);
        }
        return d;
    }

    /** The bookable games grouped by the day they come online (time_lable "MM-dd"), page by page of days. */
    private static JsonElement appointmentList(Call c) {
        JsonObject viewer = c.user();
        List<JsonObject> list = c.store.objects("appointments");
        list.sort((a, b) -> a.get("online_day").getAsInt() - b.get("online_day").getAsInt());
        Map<String, JsonArray> days = new LinkedHashMap<>();
        DateTimeFormatter f = DateTimeFormatter.ofPattern("MM-dd");
        for (JsonObject b : list) {
            String day = LocalDate.now(ZONE).plusDays(b.get("online_day").getAsInt()).format(f);
            days.computeIfAbsent(day, k -> new JsonArray()).add(bookingItem(c, b, viewer));
        }
        return groups(c, days);
    }

    private static JsonArray groups(Call c, Map<String, JsonArray> days) {
        JsonArray all = new JsonArray();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("time_lable", e.getKey());
            group.add("list", e.getValue());
            all.add(group);
        }
        return c.paged(all, 12);
    }

    private static JsonElement userAppointments(Call c) {
        JsonObject user = c.needUser();
        JsonArray all = new JsonArray();
        for (int id : gameids(c, "bookings", uid(user))) all.add(bookingItem(c, booking(c, id), user));
        return c.paged(all, 12);
    }

    // ---- lists ----

    /** The games grouped by the day they came online, newest first (GameFirstGroupVo). */
    private static JsonElement firstOnline(Call c) {
        List<JsonObject> list = c.store.objects("games");
        list.sort((a, b) -> b.get("online_time").getAsString().compareTo(a.get("online_time").getAsString()));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject g : list) {
            String day = g.get("online_time").getAsString().substring(5, 10);
            days.computeIfAbsent(day, k -> new JsonArray()).add(HomeApis.gameItem(c, g));
        }
        return groups(c, days);
    }

    /**
     * The discount games (or those of the top menu whose eid is id) until midnight: the page's
     * title, picture and end time, each game with its flash end time.
     */
    private static JsonElement limitDiscount(Call c) {
        List<Integer> ids = null;
        if (c.str("id") != null) {
            JsonObject menu = c.store.byId("top_menus", "eid", c.num("id", 0));
            if (menu == null) throw Call.Fail.bad("活动不存在");
            ids = new ArrayList<>();
            for (JsonElement e : menu.getAsJsonArray("gameids")) ids.add(e.getAsInt());
        }
        long midnight = LocalDate.now(ZONE).plusDays(1).atStartOfDay(ZONE).toEpochSecond();
        JsonArray list = new JsonArray();
        for (JsonObject g : c.store.objects("games")) {
            boolean discount = g.get("is_flash").getAsInt() == 1 || g.get("discount").getAsDouble() < 10;
            if (ids == null ? !discount : !ids.contains(g.get("gameid").getAsInt())) continue;
            JsonObject item = HomeApis.gameItem(c, g);
            item.addProperty("flash_discount_endtime", String.valueOf(midnight));
            item.addProperty("flash_type", g.get("is_flash").getAsInt() == 1 ? "2" : "3");
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.addProperty("title", "限时折扣");
        d.addProperty("description", "折扣游戏限时特惠，今日24点结束");
        d.addProperty("game_type", "2");
        d.addProperty("labels", "");
        d.addProperty("pic", c.url("img/limit-discount.png"));
        d.addProperty("pic_url", c.url("img/limit-discount.png"));
        d.addProperty("banner_pic", c.url("img/limit-discount.png"));
        d.addProperty("extend_endtime", String.valueOf(midnight));
        d.add("list", list);
        return d;
    }

    /** The 648 page: each card of the data file's active_648 with its game. */
    private static JsonElement active648(Call c) {
        JsonObject page = c.store.obj("active_648");
        JsonArray list = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            JsonObject g = c.store.game(card.get("gameid").getAsInt());
            JsonObject item = new JsonObject();
            for (String k : new String[]{"gameid", "gamename", "game_type"}) item.add(k, g.get(k));
            item.addProperty("gameicon", c.url(g.get("gameicon").getAsString()));
            item.addProperty("genre_str", c.store.genreStr(g));
            item.addProperty("client_size", g.get("client_size").getAsString());
            item.add("client_package_name", g.get("package"));
            item.addProperty("cardid", card.get("cardid").getAsString());
            JsonObject info = new JsonObject();
            info.addProperty("cardid", card.get("cardid").getAsString());
            info.add("cardcontent", card.get("cardcontent"));
            item.add("cardinfo", info);
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.addProperty("alias", "648");
        d.add("title", page.get("title"));
        d.addProperty("pic_url", c.url(page.get("pic").getAsString()));
        d.add("list", list);
        return d;
    }

    /** The 648 page's card cardid, or null. */
    static JsonObject welfareCard(Call c, int cardid) {
        for (JsonElement e : c.store.obj("active_648").getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("cardid").getAsInt() == cardid) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonElement serverList(Call c) {
        int gameid = needGame(c).get("gameid").getAsInt();
        JsonArray a = new JsonArray();
        for (JsonObject s : c.store.objects("servers")) {
            if (s.get("gameid").getAsInt() != gameid) continue;
            JsonObject server = new JsonObject();
            server.add("servername", s.get("servername"));
            server.add("begintime", s.get("begintime"));
            a.add(server);
        }
        return a;
    }

    private static JsonElement cardList(Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject card : GameApis.cards(c, needGame(c).get("gameid").getAsInt())) a.add(GameApis.cardItem(c, card));
        return a;
    }

    /**
     * A code of the game's card cardid once none are left to give (淘号): the user's own, else the
     * last one given to another user.
     */
    private static JsonElement cardInfoSecure(Call c) {
        JsonObject user = c.needUser();
        JsonObject card = null;
        for (JsonObject o : GameApis.cards(c, needGame(c).get("gameid").getAsInt())) {
            if (o.get("cardid").getAsInt() == c.num("cardid", 0)) card = o;
        }
        if (card == null) throw Call.Fail.bad("礼包不存在");
        if (c.store.cardsGiven(card) < card.get("cardcountall").getAsInt()) throw Call.Fail.bad("礼包还有剩余，请直接领取");
        String code = c.store.cardCode(user, card);
        for (JsonObject u : c.store.objects("users")) {
            if (code == null) code = c.store.cardCode(u, card);
        }
        if (code == null) throw Call.Fail.bad("暂无可淘的号");
        JsonObject d = new JsonObject();
        d.addProperty("card", code);
        return d;
    }

    /** The cards the user was given (the games' and the 648 page's), each with its code. */
    private static JsonElement userCards(Call c) {
        JsonObject user = c.needUser();
        List<JsonObject> cards = c.store.objects("cards");
        for (JsonElement e : c.store.obj("active_648").getAsJsonArray("cards")) cards.add(e.getAsJsonObject());
        JsonArray all = new JsonArray();
        for (JsonObject card : cards) {
            String code = c.store.cardCode(user, card);
            if (code == null) continue;
            JsonObject g = c.store.game(card.get("gameid").getAsInt());
            JsonObject d = new JsonObject();
            d.add("gamename", g.get("gamename"));
            d.addProperty("gameicon", c.url(g.get("gameicon").getAsString()));
            d.add("cardname", card.get("cardname"));
            d.addProperty("card", code);
            all.add(d);
        }
        return c.paged(all, 12);
    }

    // ---- guides, news, recommendations, collections ----

    private static JsonObject guideItem(Call c, JsonObject o) {
        JsonObject d = o.deepCopy();
        d.remove("day");
        d.addProperty("pic", c.url(o.get("pic").getAsString()));
        d.addProperty("fabutime", LocalDate.now(ZONE).plusDays(o.get("day").getAsInt()).atTime(9, 0).atZone(ZONE).toEpochSecond());
        d.add("id", o.get("news_id"));
        return d;
    }

    static JsonArray guides(Call c, int gameid) {
        JsonArray a = new JsonArray();
        for (JsonObject o : c.store.objects("guides")) {
            if (gameid == 0 || o.get("gameid").getAsInt() == gameid) a.add(guideItem(c, o));
        }
        return a;
    }

    /** A page of the guides; the first page also carries the recommended ones. */
    private static JsonElement guideList(Call c) {
        JsonObject d = new JsonObject();
        d.add("list", c.paged(guides(c, 0), 12));
        if (c.page() == 1) {
            JsonArray recommend = new JsonArray();
            for (JsonObject o : c.store.objects("guide_recommend")) recommend.add(StartApis.withPic(c, o));
            d.add("strategy_recommend", recommend);
        }
        return d;
    }

    private static JsonElement guideInfo(Call c) {
        JsonObject guide = c.store.byId("guides", "news_id", c.num("news_id", 0));
        if (guide == null) throw Call.Fail.bad("攻略不存在");
        JsonObject info = guideItem(c, guide);
        guide.addProperty("hits", guide.get("hits").getAsInt() + 1);
        JsonObject d = new JsonObject();
        d.add("info", info);
        d.add("gameinfo", HomeApis.gameItem(c, c.store.game(guide.get("gameid").getAsInt())));
        return d;
    }

    private static JsonElement newsList(Call c) {
        return guides(c, needGame(c).get("gameid").getAsInt());
    }

    /** The other games that share a genre with gameid, page by page. */
    private static JsonElement recommend(Call c) {
        JsonObject g = needGame(c);
        List<Integer> ids = new ArrayList<>();
        for (JsonObject o : c.store.objects("games")) {
            if (o != g && GameApis.sameGenre(g, o)) ids.add(o.get("gameid").getAsInt());
        }
        return games(c, ids);
    }

    /** The collection game_list_id: its title, picture, description and a page of its games. */
    private static JsonElement album(Call c) {
        JsonObject album = c.store.byId("albums", "id", c.num("game_list_id", 0));
        if (album == null) throw Call.Fail.bad("游戏集不存在");
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : album.getAsJsonArray("gameids")) ids.add(e.getAsInt());
        JsonObject d = new JsonObject();
        d.add("title", album.get("title"));
        d.addProperty("pic", c.url(album.get("pic").getAsString()));
        d.add("description", album.get("description"));
        d.add("list", games(c, ids));
        return d;
    }

    // ---- search, shares, footprints ----

    /**
     * The games whose name or short name holds kw (list_type search), their cards (card), their
     * servers (server) or their activities (active).
     */
    private static JsonElement search(Call c) {
        String kw = c.need("kw").trim();
        if (kw.isEmpty()) throw Call.Fail.bad("请输入搜索内容");
        String type = c.str("list_type") == null ? "search" : c.str("list_type");
        JsonArray all = new JsonArray();
        for (JsonObject g : c.store.objects("games")) {
            if (!g.get("gamename").getAsString().contains(kw) && !g.get("gameshort").getAsString().contains(kw)) continue;
            int gameid = g.get("gameid").getAsInt();
            JsonObject base = new JsonObject();
            for (String k : new String[]{"gameid", "gamename", "gameshort", "game_type", "max_rate"}) base.add(k, g.get(k));
            base.addProperty("gameicon", c.url(g.get("gameicon").getAsString()));
            switch (type) {
                case "search":
                    all.add(HomeApis.gameItem(c, g));
                    break;
                case "card":
                    int cards = GameApis.cards(c, gameid).size();
                    if (cards == 0) break;
                    base.addProperty("card_num", cards);
                    base.addProperty("genre_str", c.store.genreStr(g));
                    base.add("game_summary", g.get("summary"));
                    all.add(base);
                    break;
                case "server":
                    for (JsonObject s : c.store.objects("servers")) {
                        if (s.get("gameid").getAsInt() != gameid) continue;
                        JsonObject server = base.deepCopy();
                        server.add("server_begintime", s.get("begintime"));
                        all.add(server);
                    }
                    break;
                case "active":
                    for (JsonObject a : c.store.objects("game_activities")) {
                        if (a.get("gameid").getAsInt() != gameid) continue;
                        JsonObject act = base.deepCopy();
                        act.add("title", a.get("title"));
                        act.add("url", a.get("url"));
                        act.addProperty("begintime", day(a.get("begin_day").getAsInt()));
                        act.addProperty("endtime", day(a.get("end_day").getAsInt()));
                        all.add(act);
                    }
                    break;
                default:
                    throw Call.Fail.bad("参数错误 list_type");
            }
        }
        return c.paged(all, 12);
    }

    /** Midnight of the day that many days from today, in seconds; 0 for 0 (no such time). */
    private static long day(int days) {
        return days == 0 ? 0 : LocalDateTime.of(LocalDate.now(ZONE).plusDays(days), java.time.LocalTime.MIDNIGHT).atZone(ZONE).toEpochSecond();
    }

    /** The game activities of a game as GameInfoVo.activity reads them (title, content). */
    static JsonArray activities(Call c, int gameid) {
        JsonArray a = new JsonArray();
        for (JsonObject o : c.store.objects("game_activities")) {
            if (o.get("gameid").getAsInt() != gameid) continue;
            JsonObject act = new JsonObject();
            act.add("title", o.get("title"));
            act.add("content", o.get("content"));
            a.add(act);
        }
        return a;
    }

    private static JsonElement shareReport(Call c) {
        JsonObject user = c.needUser();
        JsonObject o = new JsonObject();
        o.add("uid", user.get("uid"));
        o.addProperty("type", c.num("type", 0));
        o.addProperty("time", System.currentTimeMillis() / 1000L);
        array(c, "share_reports").add(o);
        return null;
    }

    /** The games the user user_id opened lately, newest first. */
    private static JsonElement footprints(Call c) {
        int uid = c.num("user_id", 0);
        if (c.store.byId("users", "uid", uid) == null) throw Call.Fail.bad("用户不存在");
        return games(c, gameids(c, "footprints", uid));
    }
}
