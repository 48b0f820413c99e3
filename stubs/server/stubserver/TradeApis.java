// Part of the local stand-in for the app's server (see StubServer): the account market's apis
// (TransactionRepository and the sell form's trade_goods_add).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Goods (trade_goods of the data file) carry a status: 1 pending review, 2 in review, 3 on sale,
 * 4 kept for a buyer who ordered it (until reserve_end), 10 sold, -1 review failed, -2 taken off.
 * A buyer sees a sold good as 5 (bought). An order keeps the good for 15 minutes; only a paid order
 * (StubServer.markPaid) sells it. The user's sub-accounts are trade_xh of the data file.
 */
final class TradeApis {

    private static final long KEEP_MILLIS = 15 * 60 * 1000L;

    private TradeApis() {
    }

    static void register(Map<String, StubServer.Handler> h) {
        h.put("trade_goods_list_v2", TradeApis::market);                        // TradeGoodListVo
        h.put("trade_goods_list", TradeApis::records);                          // TradeGoodInfoListVo
        h.put("trade_goods_info", TradeApis::info);                             // TradeGoodDetailInfoVo
        h.put("trade_goods_order_page", TradeApis::orderPage);                  // TradePayDataVo
        h.put("trade_goods_order", TradeApis::order);                           // PayBeanVo
        h.put("trade_pay_cancel", TradeApis::payCancel);                        // PayBeanVo
        h.put("trade_add_check", TradeApis::addCheck);                          // BaseVo
        h.put("trade_user_game", TradeApis::userGames);                         // GameListVo
        h.put("trade_user_xhlist", TradeApis::userXh);                          // GameXhInfoVo
        h.put("trade_get_code", TradeApis::getCode);                            // BaseVo, the code in msg
        h.put("trade_goods_add", TradeApis::add);                               // BaseVo
        h.put("trade_goods_off", TradeApis::off);                               // BaseVo
        h.put("trade_goods_del", TradeApis::delete);                            // BaseVo
        h.put("trade_goods_cancel", TradeApis::cancel);                         // BaseVo
        h.put("trade_modify_goods_price", TradeApis::modifyPrice);              // BaseVo
    }

    private static int uid(JsonObject user) {
        return user.get("uid").getAsInt();
    }

    static int num(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsInt() : 0;
    }

    /** The goods, each brought up to date: a paid order sells it, a lapsed keep puts it back on sale. */
    static List<JsonObject> goods(Call c) {
        long now = System.currentTimeMillis();
        List<JsonObject> all = c.store.objects("trade_goods");
        for (JsonObject g : all) {
            if (!g.has("show_time")) g.addProperty("show_time", now / 1000 - num(g, "hours_ago") * 3600L);
            if (num(g, "status") != 4) continue;
            JsonObject paid = null;
            for (JsonObject o : tradeOrders(c, g)) {
                if ("paid".equals(o.get("status").getAsString())) paid = o;
            }
            if (paid != null) {
                g.addProperty("status", 10);
                g.addProperty("show_time", now / 1000);
            } else if (g.get("reserve_end").getAsLong() < now) {
                g.addProperty("status", 3);
                g.remove("buyer_uid");
            }
        }
        return all;
    }

    private static List<JsonObject> tradeOrders(Call c, JsonObject good) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : c.store.objects("orders")) {
            if ("trade".equals(o.has("kind") ? o.get("kind").getAsString() : null)
                    && o.get("gid").getAsInt() == good.get("gid").getAsInt()
                    && o.get("uid").getAsInt() == num(good, "buyer_uid")) list.add(o);
        }
        return list;
    }

    private static JsonObject good(Call c, String gid) {
        for (JsonObject g : goods(c)) {
            if (g.get("gid").getAsString().equals(gid)) return g;
        }
        throw Call.Fail.bad("商品不存在");
    }

    private static boolean isSeller(JsonObject g, JsonObject user) {
        return user != null && num(g, "seller_uid") == uid(user);
    }

    private static boolean isBuyer(JsonObject g, JsonObject user) {
        return user != null && num(g, "buyer_uid") == uid(user);
    }

    /** A good as TradeGoodInfoVo reads it, as the user sees it. */
    static JsonObject item(Call c, JsonObject g, JsonObject user) {
        JsonObject game = c.store.game(g.get("gameid").getAsInt());
        JsonObject d = new JsonObject();
        d.add("gid", g.get("gid"));
        d.add("gameid", g.get("gameid"));
        d.add("game_type", game.get("game_type"));
        d.add("gamename", game.get("gamename"));
        d.addProperty("goods_pic", c.url(g.getAsJsonArray("pics").get(0).getAsString()));
        d.add("goods_title", g.get("goods_title"));
        d.add("goods_price", g.get("goods_price"));
        d.add("show_time", g.get("show_time"));
        d.add("xh_pay_total", g.get("xh_pay_total"));
        d.add("cdays", g.get("cdays"));
        int status = num(g, "status");
        boolean seller = isSeller(g, user);
        d.addProperty("goods_status", status == 10 && !seller && isBuyer(g, user) ? 5 : status);
        d.addProperty("isSelled", status == 10 ? 2 : 1);
        d.addProperty("is_seller", seller ? 1 : 0);
        d.add("game_is_close", g.get("game_is_close"));
        if (g.has("fail_reason")) d.add("fail_reason", g.get("fail_reason"));
        if (status == 4) d.add("endTime", g.get("reserve_end"));
        return d;
    }

    /**
     * The goods on sale, of one game when gameid is sent; order "time" (newest first, the default),
     * "price_asc" or "price_desc"; paged. Page 1 of scene "normal" also gives the recommended ones.
     */
    private static JsonElement market(Call c) {
        JsonObject user = c.user();
        String gameid = c.str("gameid");
        String order = c.str("order") == null ? "time" : c.str("order");
        Comparator<JsonObject> by;
        if ("time".equals(order)) by = Comparator.comparingLong(g -> -g.get("show_time").getAsLong());
        else if ("price_asc".equals(order)) by = Comparator.comparingInt(g -> num(g, "goods_price"));
        else if ("price_desc".equals(order)) by = Comparator.comparingInt(g -> -num(g, "goods_price"));
        else throw Call.Fail.bad("参数错误 order");
        List<JsonObject> onSale = new ArrayList<>();
        JsonArray recommend = new JsonArray();
        for (JsonObject g : goods(c)) {
            if (num(g, "status") != 3) continue;
            if (g.has("recommend") && g.get("recommend").getAsBoolean()) recommend.add(item(c, g, user));
            if (gameid == null || g.get("gameid").getAsString().equals(gameid)) onSale.add(g);
        }
        onSale.sort(by);
        JsonArray list = new JsonArray();
        for (JsonObject g : onSale) list.add(item(c, g, user));
        JsonObject d = new JsonObject();
        d.add("list", c.paged(list, 12));
        if (c.page() == 1 && "normal".equals(c.str("scene"))) d.add("recommend_list", recommend);
        return d;
    }

    /** The user's own listings and the goods the user is buying or bought, newest first; paged. */
    private static JsonElement records(Call c) {
        JsonObject user = c.needUser();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject g : goods(c)) {
            boolean buyer = isBuyer(g, user) && (num(g, "status") == 4 || num(g, "status") == 10);
            if (isSeller(g, user) && !g.has("seller_deleted") || buyer && !g.has("buyer_deleted")) mine.add(g);
        }
        mine.sort(Comparator.comparingLong(g -> -g.get("show_time").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject g : mine) list.add(item(c, g, user));
        return c.paged(list, 12);
    }

    /** A good on sale, sold or kept, or any of the user's own. */
    private static JsonElement info(Call c) {
        JsonObject user = c.user();
        JsonObject g = good(c, c.need("gid"));
        int status = num(g, "status");
        if (status != 3 && status != 4 && status != 10 && !isSeller(g, user)) throw Call.Fail.bad("商品不存在");
        JsonObject d = item(c, g, user);
        JsonObject game = c.store.game(g.get("gameid").getAsInt());
        d.addProperty("gameicon", c.url(game.get("gameicon").getAsString()));
        d.add("server_info", g.get("server_info"));
        d.add("goods_description", g.get("goods_description"));
        d.add("xh_username", g.get("xh_username"));
        JsonArray pics = new JsonArray();
        for (JsonElement p : g.getAsJsonArray("pics")) pics.add(c.url(p.getAsString()));
        d.add("pic_list", pics);
        return d;
    }

    private static JsonElement orderPage(Call c) {
        c.needUser();
        return c.store.obj("trade_pay_page");
    }

    /**
     * Orders a good on sale (or one kept for this user): an unpaid order, and the good kept for the
     * user for 15 minutes. pay_type must be one the pay page offers.
     */
    private static JsonElement order(Call c) {
        JsonObject user = c.needUser();
        JsonObject g = good(c, c.need("gid"));
        c.need("currency_code");
        if (!c.store.obj("trade_pay_page").getAsJsonArray("pay_sort").contains(new JsonPrimitive(c.num("pay_type", 0)))) {
            throw Call.Fail.bad("参数错误 pay_type");
        }
        if (isSeller(g, user)) throw Call.Fail.bad("不能购买自己的商品");
        int status = num(g, "status");
        if (status != 3 && !(status == 4 && isBuyer(g, user))) throw Call.Fail.bad("商品已被购买或已下架");
        long now = System.currentTimeMillis();
        g.addProperty("status", 4);
        g.addProperty("buyer_uid", uid(user));
        g.addProperty("reserve_end", now + KEEP_MILLIS);
        g.remove("buyer_deleted");
        String orderId = "T" + now + c.store.objects("orders").size();
        JsonObject o = new JsonObject();
        o.addProperty("order_id", orderId);
        o.addProperty("kind", "trade");
        o.addProperty("uid", uid(user));
        o.add("gid", g.get("gid"));
        o.add("amount", g.get("goods_price"));
        o.addProperty("status", "unpaid");
        c.store.value("orders").getAsJsonArray().add(o);
        JsonObject d = new JsonObject();
        d.addProperty("out_trade_no", orderId);
        d.addProperty("pay_str", "out_trade_no=" + orderId + "&total_amount=" + g.get("goods_price").getAsString());
        d.addProperty("wx_url", c.url("wxpay/" + orderId));
        d.addProperty("pay_url", c.url("pay/" + orderId));
        return d;
    }

    /** Drops an unpaid order of the user; the good stays kept for the user until its time ends. */
    private static JsonElement payCancel(Call c) {
        JsonObject user = c.needUser();
        String orderId = c.need("orderid");
        for (JsonObject o : c.store.objects("orders")) {
            if (!o.get("order_id").getAsString().equals(orderId) || num(o, "uid") != uid(user)) continue;
            if (!"unpaid".equals(o.get("status").getAsString())) throw Call.Fail.bad("订单已支付或已取消");
            o.addProperty("status", "cancelled");
            JsonObject d = new JsonObject();
            d.addProperty("out_trade_no", orderId);
            return d;
        }
        throw Call.Fail.bad("订单不存在");
    }

    /** The user's sub-accounts that can be put up: none in a listing under review, on sale or kept, or sold. */
    private static List<JsonObject> freeXh(Call c, JsonObject user, String gameid) {
        List<JsonObject> free = new ArrayList<>();
        for (JsonObject xh : c.store.objects("trade_xh")) {
            if (num(xh, "uid") != uid(user) || gameid != null && !xh.get("gameid").getAsString().equals(gameid)) continue;
            boolean listed = false;
            for (JsonObject g : goods(c)) {
                int status = num(g, "status");
                listed |= isSeller(g, user) && g.get("xh_username").equals(xh.get("xh_username")) && (status >= 1 && status <= 4 || status == 10);
            }
            if (!listed) free.add(xh);
        }
        return free;
    }

    private static JsonElement addCheck(Call c) {
        if (freeXh(c, c.needUser(), null).isEmpty()) throw Call.Fail.bad("您还没有可出售的小号");
        return null;
    }

    private static JsonElement userGames(Call c) {
        JsonArray a = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (JsonObject xh : freeXh(c, c.needUser(), null)) {
            int gameid = xh.get("gameid").getAsInt();
            if (seen.contains(gameid)) continue;
            seen.add(gameid);
            JsonObject game = c.store.game(gameid);
            JsonObject d = new JsonObject();
            d.add("gameid", game.get("gameid"));
            d.add("gamename", game.get("gamename"));
            d.addProperty("gameicon", c.url(game.get("gameicon").getAsString()));
            d.add("game_type", game.get("game_type"));
            a.add(d);
        }
        return a;
    }

    private static JsonElement userXh(Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject xh : freeXh(c, c.needUser(), c.need("gameid"))) {
            JsonObject d = new JsonObject();
            d.add("xh_username", xh.get("xh_username"));
            d.add("xh_showname", xh.get("xh_showname"));
            a.add(d);
        }
        return a;
    }

    /** A new code for the user's sale; with no SMS here, the answer's message carries it. */
    private static JsonElement getCode(Call c) {
        JsonObject user = c.needUser();
        if (c.store.game(c.num("gameid", 0)) == null) throw Call.Fail.bad("参数错误 gameid");
        c.msg = "验证码：" + c.store.issueCode("trade:" + uid(user));
        return null;
    }

    /**
     * A new listing (or, with gid, the user's listing that is pending, failed or taken off, filled
     * again): it goes to review. Needs a free sub-account of the game, server, title, a price of at
     * least 6, three pictures or more and the code last sent to the user.
     */
    private static JsonElement add(Call c) {
        JsonObject user = c.needUser();
        String gameid = c.need("gameid");
        String xhName = c.need("xh_username");
        String server = c.need("server_info");
        String title = c.need("goods_title");
        int price = c.num("goods_price", 0);
        if (price < 6) throw Call.Fail.bad("出售价不能低于6元");
        if (c.files.size() < 3) throw Call.Fail.bad("游戏截图不少于三张");
        JsonObject g = null;
        if (c.str("gid") != null) {
            g = good(c, c.str("gid"));
            int status = num(g, "status");
            if (!isSeller(g, user) || !(status == 1 || status == -1 || status == -2)) throw Call.Fail.bad("该商品不能修改");
        }
        JsonObject xh = null;
        for (JsonObject x : c.store.objects("trade_xh")) {
            if (num(x, "uid") == uid(user) && x.get("gameid").getAsString().equals(gameid) && x.get("xh_username").getAsString().equals(xhName)) xh = x;
        }
        boolean same = g != null && g.get("xh_username").getAsString().equals(xhName);
        if (xh == null || !same && !freeXh(c, user, gameid).contains(xh)) throw Call.Fail.bad("小号不可出售");
        if (!c.store.useCode("trade:" + uid(user), c.need("code"))) throw Call.Fail.bad("验证码错误");
        if (g == null) {
            int gid = 0;
            for (JsonObject o : goods(c)) gid = Math.max(gid, o.get("gid").getAsInt());
            g = new JsonObject();
            g.addProperty("gid", gid + 1);
            g.addProperty("seller_uid", uid(user));
            g.addProperty("game_is_close", 0);
            c.store.value("trade_goods").getAsJsonArray().add(g);
        }
        g.addProperty("gameid", Integer.parseInt(gameid));
        g.addProperty("xh_username", xhName);
        g.addProperty("server_info", server);
        g.addProperty("goods_title", title);
        g.addProperty("goods_description", c.str("goods_description") == null ? "" : c.str("goods_description"));
        g.addProperty("goods_price", price);
        g.addProperty("password", c.str("password") == null ? "" : c.str("password"));
        g.add("xh_pay_total", xh.get("pay_total"));
        g.add("cdays", xh.get("cdays"));
        JsonArray pics = new JsonArray();
        for (int i = 1; i <= c.files.size(); i++) pics.add("img/trade-" + g.get("gid").getAsString() + "-" + i + ".png");
        g.add("pics", pics);
        g.addProperty("show_time", System.currentTimeMillis() / 1000);
        g.addProperty("status", 2);
        g.remove("fail_reason");
        return null;
    }

    /** The seller takes a listing off (under review, on sale, or of a game closed to trading). */
    private static JsonElement off(Call c) {
        JsonObject user = c.needUser();
        JsonObject g = good(c, c.need("gid"));
        int status = num(g, "status");
        if (!isSeller(g, user) || status < 1 || status > 3 && !(status == 4 && num(g, "game_is_close") == 1)) {
            throw Call.Fail.bad("该商品不能下架");
        }
        g.addProperty("status", -2);
        return null;
    }

    /** Drops a finished record from the user's list: the seller's sold, failed or taken-off good, the buyer's bought one. */
    private static JsonElement delete(Call c) {
        JsonObject user = c.needUser();
        JsonObject g = good(c, c.need("gid"));
        int status = num(g, "status");
        if (isSeller(g, user) && (status == 10 || status == -1 || status == -2)) {
            g.addProperty("seller_deleted", true);
        } else if (isBuyer(g, user) && status == 10) {
            g.addProperty("buyer_deleted", true);
        } else {
            throw Call.Fail.bad("该记录不能删除");
        }
        return null;
    }

    /** The buyer gives up a kept good: its unpaid orders are dropped and it is on sale again. */
    private static JsonElement cancel(Call c) {
        JsonObject user = c.needUser();
        JsonObject g = good(c, c.need("gid"));
        if (num(g, "status") != 4 || !isBuyer(g, user)) throw Call.Fail.bad("该交易不能取消");
        for (JsonObject o : tradeOrders(c, g)) o.addProperty("status", "cancelled");
        g.addProperty("status", 3);
        g.remove("buyer_uid");
        return null;
    }

    /** The seller's new price (at least 6) of a good on sale, confirmed with the login password. */
    private static JsonElement modifyPrice(Call c) {
        JsonObject user = c.needUser();
        JsonObject g = good(c, c.need("gid"));
        int price = c.num("goods_price", 0);
        if (!isSeller(g, user) || num(g, "status") != 3) throw Call.Fail.bad("该商品不能改价");
        if (!user.get("password").getAsString().equals(c.need("code"))) throw Call.Fail.bad("密码错误");
        if (price < 6) throw Call.Fail.bad("出售价不能低于6元");
        g.addProperty("goods_price", price);
        return null;
    }
}
