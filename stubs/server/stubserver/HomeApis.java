// Part of the local stand-in for the app's server (see StubServer): the home tabs' and find tab's
// game lists (BtGameRepository, ClassificationRepository, ServerRepository).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Serves the home tabs, recommendation pages, search hints, top menus, server list, rankings,
 * genres and the filtered game list, each as a handler that `register` puts into the map under its
 * API name. Most handlers go through `games`, which filters the store's games by type, genre,
 * keyword and HD flag and then sorts them by hot, newest, discount or game id. An unknown order
 * fails as a bad parameter. The results are then paged or cut to the first few and rendered by
 * `gameItem`, which adds each game's coupons as the calling user sees them. The index handlers add
 * banners and the fixed lists only on page 1.
 */
final class HomeApis {

    /** Page size of the *_game_index lists, which send no pagecount. */
    private static final int INDEX_PAGE_SIZE = 12;

    private HomeApis() {
    }

    static void register(Map<String, StubServer.Handler> h) {
        h.put("bt_game_index", c -> gameIndex(c, 1));                           // HomeGameIndexVo
        h.put("cg_game_index", c -> gameIndex(c, 2));
        h.put("h5_game_index", c -> gameIndex(c, 3));
        h.put("dj_game_index", c -> gameIndex(c, 4));
        h.put("game_index_page", HomeApis::indexPage);                          // HomePageVo -> HomePageData
        h.put("index_page_recommend_v3", HomeApis::recommend);                  // RecommendIndexVo -> RecommendDataVo
        h.put("index_page_recommend_zk", HomeApis::recommendDiscount);          // LDIndexVo -> LDDataVo
        h.put("game_s_best", HomeApis::searchBest);                             // GameSearchDataVo
        h.put("top_menu_content", HomeApis::topMenu);                           // ExtendGameVo -> ExtendData
        h.put("serverlist", HomeApis::serverList);                              // ServerListVo
        h.put("ranking", HomeApis::ranking);                                    // RankDataVo -> RankListVo
        h.put("game_genre", HomeApis::genres);                                  // GameNavigationListVo
        h.put("gamelist", HomeApis::gameList);                                  // GameListVo
    }

    // ---- views of the data ----

    /**
     * A game as GameInfoVo reads it (online_time in seconds), with its coupons as the calling user
     * sees them.
     */
    static JsonObject gameItem(Call c, JsonObject g) {
        int id = g.get("gameid").getAsInt();
        JsonObject d = new JsonObject();
        d.addProperty("gameid", id);
        d.addProperty("gamename", g.get("gamename").getAsString());
        d.addProperty("gameshort", g.get("gameshort").getAsString());
        d.addProperty("gameicon", c.url(g.get("gameicon").getAsString()));
        d.addProperty("game_type", g.get("game_type").getAsInt());
        d.addProperty("genre_str", c.store.genreStr(g));
        d.addProperty("game_summary", g.get("summary").getAsString());
        d.add("discount", g.get("discount"));
        d.add("flash_discount", g.get("flash_discount"));
        d.add("is_flash", g.get("is_flash"));
        d.add("client_size", g.get("client_size"));
        d.add("client_package_name", g.get("package"));
        d.add("client_version_name", g.get("version_name"));
        d.add("client_version_code", g.get("version_code"));
        String download = DownloadApis.url(c, id);
        if (download != null) d.addProperty("game_download_url", download);
        d.addProperty("online_time", LocalDateTime.parse(g.get("online_time").getAsString(), ONLINE_TIME)
                .atZone(ZoneId.systemDefault()).toEpochSecond());
        d.add("max_rate", g.get("max_rate"));
        d.add("play_count", g.get("hot"));
        d.addProperty("tp_type", 0);
        d.addProperty("offline", 0);
        d.addProperty("hide_discount_label", 0);
        d.addProperty("pic", c.url("img/pic-" + id + ".png"));
        d.addProperty("video_pic", c.url("img/video-" + id + ".png"));
        JsonArray labels = g.getAsJsonArray("labels").deepCopy();
        d.add("game_labels", labels);
        if (labels.size() > 0) d.add("first_label", labels.get(0));
        JsonObject user = c.user();
        JsonArray coupons = new JsonArray();
        int amount = 0;
        for (JsonObject coupon : c.store.objects("coupons")) {
            if (coupon.get("gameid").getAsInt() != id) continue;
            coupons.add(UserApis.couponItem(c, coupon, user));
            amount += coupon.get("amount").getAsInt();
        }
        d.add("coupon_list", coupons);
        d.addProperty("coupon_amount", amount);
        d.addProperty("has_coupon", coupons.size() > 0 ? 1 : 0);
        return d;
    }

    /** The jump parameter (AppBaseJumpInfoBean.ParamBean) that opens a game. */
    static JsonObject gameParam(JsonObject g) {
        JsonObject p = new JsonObject();
        p.add("gameid", g.get("gameid"));
        p.add("game_type", g.get("game_type"));
        return p;
    }

    private static JsonArray items(Call c, List<JsonObject> games) {
        JsonArray a = new JsonArray();
        for (JsonObject g : games) a.add(gameItem(c, g));
        return a;
    }

    private static final DateTimeFormatter ONLINE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");


    /** Games of a type (0: any), genre (0: any), keyword (null: any), with activities or not, in an order. */
    private static List<JsonObject> games(Call c, int gameType, int genreId, String kw, boolean hd, String order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : c.store.objects("games")) {
            if (gameType > 0 && g.get("game_type").getAsInt() != gameType) continue;
            if (genreId > 0 && !hasGenre(g, genreId)) continue;
            if (hd && g.get("has_hd").getAsInt() != 1) continue;
            if (kw != null && !matches(c, g, kw)) continue;
            list.add(g);
        }
        list.sort(order(order));
        return list;
    }

    private static boolean hasGenre(JsonObject g, int genreId) {
        for (JsonElement id : g.getAsJsonArray("genre_ids")) {
            if (id.getAsInt() == genreId) return true;
        }
        return false;
    }

    /** A keyword matches the name, short name, genres or labels. */
    private static boolean matches(Call c, JsonObject g, String kw) {
        return g.get("gamename").getAsString().contains(kw) || g.get("gameshort").getAsString().contains(kw)
                || c.store.genreStr(g).contains(kw) || g.getAsJsonArray("labels").toString().contains(kw);
    }

    private static Comparator<JsonObject> order(String order) {
        Comparator<JsonObject> byId = Comparator.comparingInt(g -> g.get("gameid").getAsInt());
        if (order == null) return byId;
        switch (order) {
            case "hot":
                return Comparator.<JsonObject>comparingInt(g -> -g.get("hot").getAsInt()).thenComparing(byId);
            case "newest":
                return Comparator.<JsonObject, String>comparing(g -> g.get("online_time").getAsString()).reversed().thenComparing(byId);
            case "discount":
                return Comparator.comparingDouble(HomeApis::discountOf).thenComparing(byId);
            default:
                throw Call.Fail.bad("参数错误 order");
        }
    }

    /** The discount a player gets: the flash discount when there is one. */
    private static double discountOf(JsonObject g) {
        return g.get("is_flash").getAsInt() == 1 ? g.get("flash_discount").getAsDouble() : g.get("discount").getAsDouble();
    }

    private static <T> List<T> page(List<T> all, int page, int count) {
        int from = Math.min(all.size(), (page - 1) * count);
        return all.subList(from, Math.min(all.size(), from + count));
    }

    private static List<JsonObject> first(List<JsonObject> list, int n) {
        return list.subList(0, Math.min(n, list.size()));
    }

    /** Banners (BannerVo) of a game type, 0: all. */
    private static JsonArray banners(Call c, int gameType) {
        JsonArray a = new JsonArray();
        for (JsonObject b : c.store.objects("banners")) {
            if (gameType == 0 || b.get("game_type").getAsInt() == gameType) a.add(StartApis.withPic(c, b));
        }
        return a;
    }

    /** Notices as the scrolling notice bar reads them (LunBoGongGao), newest first. */
    static JsonArray notices(Call c) {
        List<JsonObject> list = c.store.objects("notices");
        list.sort(Comparator.comparingInt(n -> -n.get("id").getAsInt()));
        JsonArray a = new JsonArray();
        for (JsonObject n : list) a.add(StartApis.withPic(c, n));
        return a;
    }

    private static int maxGameid(Call c) {
        int max = 0;
        for (JsonObject g : c.store.objects("games")) max = Math.max(max, g.get("gameid").getAsInt());
        return max;
    }

    /** BoutiqueGameVo: the short form of a game. */
    private static JsonArray boutique(Call c, List<JsonObject> games) {
        JsonArray a = new JsonArray();
        for (JsonObject g : games) {
            JsonObject d = new JsonObject();
            d.add("gameid", g.get("gameid"));
            d.add("gamename", g.get("gamename"));
            d.addProperty("gameicon", c.url(g.get("gameicon").getAsString()));
            d.add("game_type", g.get("game_type"));
            a.add(d);
        }
        return a;
    }

    // ---- handlers ----

    private static JsonElement gameIndex(Call c, int gameType) {
        int page = c.page();
        JsonObject d = new JsonObject();
        d.add("selected_list", items(c, page(games(c, gameType, 0, null, false, "hot"), page, INDEX_PAGE_SIZE)));
        if (page == 1) {
            d.add("slider_list", banners(c, gameType));
            d.add("play_list", new JsonArray());
            d.add("recommend_list", boutique(c, first(games(c, gameType, 0, null, false, "hot"), 4)));
            d.add("hot_list", items(c, first(games(c, gameType, 0, null, false, "hot"), 6)));
            d.add("newest_list", items(c, first(games(c, gameType, 0, null, false, "newest"), 6)));
            d.addProperty("max_gameid", maxGameid(c));
            d.addProperty("user_today_signed", 0);
        }
        return d;
    }

    private static JsonElement indexPage(Call c) {
        int gameType = c.num("game_type", 0);
        int page = c.page();
        JsonObject d = new JsonObject();
        d.add("list", items(c, page(games(c, gameType, 0, null, false, c.str("order")), page, c.pageCount(20))));
        if (page == 1) {
            d.add("slider_list", banners(c, gameType));
            d.add("play_list", new JsonArray());
            d.add("hot_list", items(c, first(games(c, gameType, 0, null, false, "hot"), 6)));
            d.add("newest_list", items(c, first(games(c, gameType, 0, null, false, "newest"), 6)));
            d.add("luobogonggao", notices(c));
            d.add("recommend_list", boutique(c, first(games(c, gameType, 0, null, false, "hot"), 4)));
            d.addProperty("max_gameid", String.valueOf(maxGameid(c)));
            d.addProperty("is_cache", 0);
            d.addProperty("user_today_signed", 0);
        }
        return d;
    }

    /** RecommendPage sections: title, style_id, list of games and the jump parameter of "more". */
    private static JsonArray sections(Call c, String key) {
        JsonArray a = new JsonArray();
        for (JsonElement e : c.store.obj("home").getAsJsonArray(key)) {
            JsonObject s = e.getAsJsonObject();
            int gameType = s.has("game_type") ? s.get("game_type").getAsInt() : 0;
            int genreId = s.has("genre_id") ? s.get("genre_id").getAsInt() : 0;
            JsonObject d = new JsonObject();
            d.add("title", s.get("title"));
            d.add("style_id", s.get("style_id"));
            d.add("list", items(c, first(games(c, gameType, genreId, null, false, s.get("order").getAsString()),
                    s.get("count").getAsInt())));
            JsonObject param = new JsonObject();
            param.addProperty("game_type", gameType == 0 ? 1 : gameType);
            if (genreId > 0) param.addProperty("genre_id", genreId);
            d.add("param", param);
            a.add(d);
        }
        return a;
    }

    /** RecommendGenre: title and the genres (RecommendGenreVo) that have games of the type (0: any). */
    private static JsonObject genreBlock(Call c, int gameType) {
        JsonArray list = new JsonArray();
        for (JsonObject genre : c.store.objects("genres")) {
            int id = genre.get("genre_id").getAsInt();
            if (games(c, gameType, id, null, false, null).isEmpty()) continue;
            JsonObject d = genre.deepCopy();
            d.addProperty("lb_sort", id);
            list.add(d);
        }
        JsonObject d = new JsonObject();
        d.add("title", c.store.obj("home").get("genre_title"));
        d.add("list", list);
        return d;
    }

    private static JsonElement recommend(Call c) {
        JsonObject home = c.store.obj("home");
        JsonObject d = new JsonObject();
        d.add("module_line_num", home.get("module_line_num"));
        d.add("slider_list", banners(c, 0));
        d.add("luobogonggao", notices(c));
        JsonObject menu = home.getAsJsonObject("icon_menu").deepCopy();
        menu.addProperty("pic_url", c.url(menu.get("pic_url").getAsString()));
        d.add("icon_menu_list", menu);
        JsonObject hot = new JsonObject();
        hot.add("title", home.get("hot_title"));
        hot.add("list", items(c, first(games(c, 0, 0, null, false, "hot"), 8)));
        d.add("index_page_hot", hot);
        d.add("game_manage_1234", sections(c, "sections"));
        d.add("recommend_genre", genreBlock(c, 0));
        addCoreRecommend(c, d);
        d.add("slider_list_2", banners(c, 1));
        addPlaques(c, d.getAsJsonObject("table_plaque"), "table_plaque_", 0);
        d.add("strategy_list", GameDetailApis.guides(c, 0));
        JsonArray trade = new JsonArray();
        for (JsonObject g : TradeApis.goods(c)) {
            if (TradeApis.num(g, "status") == 3 && trade.size() < 4) trade.add(TradeApis.item(c, g, c.user()));
        }
        d.add("trade_list", trade);
        return d;
    }

    /**
     * The app1 feeds' cards after the first two: a picture card of the hottest game of the type
     * (tp_type 1), a game card with its labels (2) and a game group (3).
     */
    private static void addPlaques(Call c, JsonObject plaques, String prefix, int gameType) {
        List<JsonObject> hot = games(c, gameType, 0, null, false, "hot");
        if (hot.size() < 2) return;
        for (int type = 1; type <= 3; type++) {
            JsonObject g = hot.get(type % 2);
            int id = g.get("gameid").getAsInt();
            JsonObject tp = new JsonObject();
            tp.addProperty("tp_type", type);
            tp.add("title", g.get("gamename"));
            tp.add("title2", g.get("summary"));
            tp.addProperty("labels", c.store.genreStr(g));
            tp.addProperty("pic", c.url("img/pic-" + id + ".png"));
            tp.addProperty("background", c.url("img/pic-" + id + ".png"));
            tp.addProperty("page_type", "gameinfo");
            tp.add("param", gameParam(g));
            if (type == 3) tp.add("game_items", items(c, first(hot, 4)));
            plaques.add(prefix + (type + 2), tp);
        }
    }

    /**
     * The same answer as the core home page (RecommendDataVo) reads it: content_32 (today's game),
     * content_33 (new games with their coupons), content_34 (discounts until midnight),
     * content_35..37 (the home sections), content_52 (the hot list), content_48..51 (a genre
     * each, with its games or those that home.genre_cards names for its genre_id) and two table
     * plaques.
     */
    private static void addCoreRecommend(Call c, JsonObject d) {
        JsonObject home = c.store.obj("home");
        List<JsonObject> hot = games(c, 0, 0, null, false, "hot");
        JsonArray today = items(c, first(hot, 3));
        for (JsonElement e : today) e.getAsJsonObject().addProperty("gameid_type", 1);
        d.add("content_32", today);
        List<JsonObject> newest = games(c, 0, 0, null, false, "newest");
        JsonArray firstOnline = items(c, first(newest, 4));
        for (int i = 0; i < firstOnline.size(); i++) {
            firstOnline.get(i).getAsJsonObject().add("online_time", newest.get(i).get("online_time"));
        }
        d.add("content_33", firstOnline);
        long midnight = LocalDate.now(ZoneId.systemDefault()).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        List<JsonObject> discount = games(c, 2, 0, null, false, "discount");
        JsonArray limit = items(c, first(discount, 6));
        for (JsonElement e : limit) e.getAsJsonObject().addProperty("flash_discount_endtime", midnight);
        JsonObject content34 = new JsonObject();
        content34.add("game_items", limit);
        d.add("content_34", content34);
        String[] sectionKeys = {"content_35", "content_36", "content_37"};
        JsonArray sections = sections(c, "sections");
        for (int i = 0; i < sectionKeys.length && i < sections.size(); i++) {
            JsonObject s = sections.get(i).getAsJsonObject();
            JsonObject content = new JsonObject();
            content.add("title", s.get("title"));
            content.add("list", s.get("list"));
            d.add(sectionKeys[i], content);
        }
        JsonObject content52 = new JsonObject();
        content52.add("title", home.get("hot_title"));
        content52.add("list", items(c, first(hot, 6)));
        d.add("content_52", content52);
        String[] genreKeys = {"content_48", "content_49", "content_50", "content_51"};
        JsonObject named = home.getAsJsonObject("genre_cards");
        int k = 0;
        for (JsonObject genre : c.store.objects("genres")) {
            if (k == genreKeys.length) break;
            int id = genre.get("genre_id").getAsInt();
            List<JsonObject> list = games(c, 0, id, null, false, "hot");
            if (list.isEmpty()) continue;
            if (named.has(String.valueOf(id))) {
                list = new ArrayList<>();
                for (JsonElement g : named.getAsJsonArray(String.valueOf(id))) list.add(c.store.game(g.getAsInt()));
            }
            JsonObject content = new JsonObject();
            content.add("title", genre.get("genre_name"));
            content.addProperty("role_id", id);
            content.add("list", items(c, list));
            d.add(genreKeys[k++], content);
        }
        JsonObject plaques = new JsonObject();
        if (!newest.isEmpty()) {
            JsonObject g = newest.get(0);
            JsonObject tp = new JsonObject();
            tp.addProperty("tp_type", "1");
            tp.add("title", g.get("gamename"));
            tp.add("title2", g.get("summary"));
            JsonArray labels = g.getAsJsonArray("labels");
            tp.addProperty("title2_color", labels.size() > 0
                    ? labels.get(0).getAsJsonObject().get("bgcolor").getAsString() : "#FF8F19");
            tp.addProperty("pic", c.url("img/pic-" + g.get("gameid").getAsInt() + ".png"));
            tp.addProperty("page_type", "gameinfo");
            plaques.add("table_plaque_1", tp);
        }
        if (!discount.isEmpty()) {
            JsonObject tp = new JsonObject();
            tp.addProperty("tp_type", "3");
            tp.add("title", sections.size() > 1 ? sections.get(1).getAsJsonObject().get("title") : home.get("hot_title"));
            tp.addProperty("background", c.url("img/pic-" + discount.get(0).get("gameid").getAsInt() + ".png"));
            tp.add("game_items", items(c, first(discount, 4)));
            plaques.add("table_plaque_2", tp);
        }
        d.add("table_plaque", plaques);
    }

    private static JsonElement recommendDiscount(Call c) {
        JsonObject d = new JsonObject();
        d.add("slider_list", banners(c, 2));
        d.add("luobogonggao", notices(c));
        JsonObject tj = new JsonObject();
        tj.add("title", c.store.obj("home").get("hot_title"));
        tj.addProperty("game_type", 2);
        tj.add("list", items(c, first(games(c, 2, 0, null, false, "hot"), 8)));
        d.add("f_zk_tj", tj);
        d.add("f_zk_game_manage", sections(c, "zk_sections"));
        d.add("recommend_genre", genreBlock(c, 2));
        JsonObject plaques = new JsonObject();
        addPlaques(c, plaques, "f_zk_table_plaque_", 2);
        // a video plaque (tp_type 4) that plays the first game video in place
        JsonObject video = new JsonObject();
        video.addProperty("tp_type", 4);
        video.addProperty("pic", c.url(c.store.obj("video").getAsJsonArray("list").get(0).getAsJsonObject().get("video_url").getAsString()));
        plaques.add("f_zk_table_plaque_6", video);
        d.add("f_zk_table_plaque", plaques);
        return d;
    }

    private static JsonElement searchBest(Call c) {
        List<JsonObject> hot = games(c, 0, 0, null, false, "hot");
        String best = hot.isEmpty() ? "" : hot.get(0).get("gamename").getAsString();
        JsonObject d = new JsonObject();
        d.addProperty("title", c.store.obj("home").get("hot_title").getAsString());
        d.addProperty("s_best_title", best);
        d.addProperty("s_best_title_show", "大家都在搜：" + best);
        d.add("list", items(c, first(hot, 6)));
        JsonObject page = d.deepCopy();
        page.addProperty("alias", "hot");
        d.add("index_page_hot", page);
        return d;
    }

    private static JsonElement topMenu(Call c) {
        int eid = c.num("eid", 0);
        JsonObject menu = c.store.byId("top_menus", "eid", eid);
        if (menu == null) throw Call.Fail.bad("参数错误 eid");
        int sliderId = c.num("slider_id", 0);
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement id : menu.getAsJsonArray("gameids")) games.add(c.store.game(id.getAsInt()));
        JsonObject gameData = new JsonObject();
        gameData.add("alias", menu.get("alias"));
        gameData.add("title", menu.get("title"));
        gameData.addProperty("pic_url", c.url("img/menu-" + eid + ".png"));
        gameData.add("list", items(c, games));
        JsonArray sliders = new JsonArray();
        for (JsonObject b : c.store.objects("banners")) {
            if (b.get("slider_id").getAsInt() == sliderId) sliders.add(StartApis.withPic(c, b));
        }
        JsonObject d = new JsonObject();
        d.add("game_data", gameData);
        d.add("slider_list", sliders);
        return d;
    }

    /**
     * dt: today, tomorrow, history (opened before today) or a date yyyy-MM-dd; none: all servers.
     * Each entry is the game with server_id, servername and begintime (seconds).
     */
    private static JsonElement serverList(Call c) {
        int gameType = c.num("game_type", 0);
        int page = c.page();
        int count = c.pageCount(20);
        String dt = c.str("dt");
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        long from = Long.MIN_VALUE, to = Long.MAX_VALUE;
        if (dt != null) {
            LocalDate day;
            if (dt.equals("today")) day = today;
            else if (dt.equals("tomorrow")) day = today.plusDays(1);
            else if (dt.equals("history")) day = null;
            else {
                try {
                    day = LocalDate.parse(dt);
                } catch (DateTimeParseException e) {
                    throw Call.Fail.bad("参数错误 dt");
                }
            }
            if (day == null) {
                to = today.atStartOfDay(zone).toEpochSecond();
            } else {
                from = day.atStartOfDay(zone).toEpochSecond();
                to = day.plusDays(1).atStartOfDay(zone).toEpochSecond();
            }
        }
        List<JsonObject> servers = new ArrayList<>();
        for (JsonObject s : c.store.objects("servers")) {
            long begin = s.get("begintime").getAsLong();
            JsonObject g = c.store.game(s.get("gameid").getAsInt());
            if (begin < from || begin >= to) continue;
            if (gameType > 0 && g.get("game_type").getAsInt() != gameType) continue;
            servers.add(s);
        }
        Comparator<JsonObject> byTime = Comparator.comparingLong(s -> s.get("begintime").getAsLong());
        servers.sort("history".equals(dt) ? byTime.reversed() : byTime);
        JsonArray a = new JsonArray();
        for (JsonObject s : page(servers, page, count)) {
            JsonObject d = gameItem(c, c.store.game(s.get("gameid").getAsInt()));
            d.add("server_id", s.get("server_id"));
            d.add("servername", s.get("servername"));
            d.add("begintime", s.get("begintime"));
            a.add(d);
        }
        return a;
    }

    /** RankListVo: ranking_new (newest games) and ranking_benefits (best discounts), each {title, list}. */
    private static JsonElement ranking(Call c) {
        JsonObject fresh = new JsonObject();
        fresh.addProperty("title", "新游榜");
        fresh.add("list", items(c, first(games(c, 0, 0, null, false, "newest"), 10)));
        JsonObject benefits = new JsonObject();
        benefits.addProperty("title", "福利榜");
        benefits.add("list", items(c, first(games(c, 0, 0, null, false, "discount"), 10)));
        JsonObject d = new JsonObject();
        d.add("ranking_new", fresh);
        d.add("ranking_benefits", benefits);
        return d;
    }

    /** GameNavigationVo list: genre_id, genre_name and how many games each has. */
    private static JsonElement genres(Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject genre : c.store.objects("genres")) {
            JsonObject d = genre.deepCopy();
            d.addProperty("game_count", games(c, 0, genre.get("genre_id").getAsInt(), null, false, null).size());
            a.add(d);
        }
        return a;
    }

    private static JsonElement gameList(Call c) {
        List<JsonObject> list = games(c, c.num("game_type", 0), c.num("genre_id", 0), c.str("kw"),
                c.num("has_hd", 0) == 1, c.str("order"));
        return items(c, page(list, c.page(), c.pageCount(12)));
    }
}
