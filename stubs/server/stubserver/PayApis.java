// Part of the local stand-in for the app's server (see StubServer): recharge, platform coins,
// payments, the Plus membership and its lottery. Orders are made unpaid; only a test's own
// StubServer.markPaid settles one (settle below), which then changes the coins or the Plus state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

final class PayApis {

    private static final long DAY = 86400;

    private PayApis() {
    }

    static void register(Map<String, StubServer.Handler> h) {
        h.put("pay_gold_page", PayApis::storePage);                             // StoreDataVo
        h.put("pay_gold", PayApis::payGold);                                    // PayInfoVo, PayUrlVo, PayH5UrlVo
        h.put("pay_gold_yilian", PayApis::unionPay);                            // RR (jp BankCardVM)
        h.put("unbound_bandcard", PayApis::unbindCard);                         // RR (jp BankCardVM)
        h.put("get_payment_days_ptb", PayApis::paymentDayCoins);                // BaseVo
        h.put("get_wx_pay_plug", PayApis::wxPayPlug);                           // WxPayPlugVo
        h.put("user_vip_center_v2", PayApis::vipCenter);                        // PlusPageVo (both)
        h.put("user_vip_record", PayApis::vipRecords);                          // PlusRecordVo
        h.put("user_vip_pay_order_v2", PayApis::vipOrder);                      // PayInfoVo, PayUrlVo
        h.put("user_vip_tester", PayApis::vipTrial);                            // PlusVo
        h.put("get_vip_ptb", PayApis::vipCoins);                                // BaseVo
        h.put("community_lottery_page", PayApis::lotteryPage);                  // LotteryPageVo
        h.put("community_lottery_do", PayApis::lotteryDraw);                    // LotteryDoVo
        h.put("user_lottery_record", PayApis::lotteryRecords);                  // LotteryHistoryVo
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String today() {
        return LocalDate.now(ZoneId.systemDefault()).toString();
    }

    private static int uid(JsonObject user) {
        return user.get("uid").getAsInt();
    }

    /** The rate of a currency to CNY from the pay_gold_page data (CNY itself is 1), or 0 if unknown. */
    private static double rate(Call c, String currency) {
        if (currency.equals("CNY")) return 1;
        JsonElement r = c.store.obj("pay_gold_page").getAsJsonObject("rate_arr").get(currency + "_CNY");
        return r == null ? 0 : r.getAsDouble();
    }

    /** The pay types the app sends: Alipay, WeChat, WeChat H5, MyCard, PayPal, GASH, Razer, union pay (26), UniPin, GASH telecom. */
    private static int payType(Call c) {
        int type = c.num("paytype", 0);
        if (type < 2 || type > 8 && type != 26 && type != 51 && type != 301) throw Call.Fail.bad("参数错误 paytype");
        return type;
    }

    private static String currency(Call c) {
        String currency = c.str("currency_code") == null ? "CNY" : c.str("currency_code");
        if (rate(c, currency) <= 0) throw Call.Fail.bad("不支持的货币 " + currency);
        return currency;
    }

    /** A new unpaid order of the user; kind is gold, vip or coupon. */
    private static JsonObject newOrder(Call c, JsonObject user, String kind, double price, String currency, int paytype) {
        JsonArray orders = c.store.value("orders").getAsJsonArray();
        JsonObject order = new JsonObject();
        order.addProperty("order_id", String.format("P%d%04d", now(), orders.size() + 1));
        order.addProperty("uid", uid(user));
        order.addProperty("kind", kind);
        order.addProperty("price", price);
        order.addProperty("currency", currency);
        order.addProperty("paytype", paytype);
        order.addProperty("addtime", now());
        order.addProperty("status", "unpaid");
        orders.add(order);
        return order;
    }

    /**
     * How the app is to pay the order: the Alipay order string (pay_str, version), the WeChat pay
     * page (wx_url) and the web pay page (pay_url), all naming the order; none of them pays it.
     */
    private static JsonObject payAnswer(Call c, JsonObject order) {
        String id = order.get("order_id").getAsString();
        JsonObject d = new JsonObject();
        d.addProperty("out_trade_no", id);
        d.addProperty("pay_str", "out_trade_no=" + id + "&total_amount=" + order.get("price").getAsString()
                + "&currency=" + order.get("currency").getAsString());
        d.addProperty("version", "v2");
        d.addProperty("wx_url", c.url("pay/" + id + "?channel=wechat"));
        d.addProperty("pay_url", c.url("pay/" + id + "?paytype=" + order.get("paytype").getAsInt()));
        return d;
    }

    // ---- coins ----

    /**
     * The store: pay types, amounts per currency, rates; pay_recommend_arr is the pay type of the
     * user's last paid coin order (none before the first).
     */
    private static JsonElement storePage(Call c) {
        JsonObject user = c.needUser();
        JsonObject d = c.store.obj("pay_gold_page").deepCopy();
        JsonArray recommend = new JsonArray();
        JsonObject last = null;
        for (JsonObject o : c.store.objects("orders")) {
            if (o.get("uid").getAsInt() == uid(user) && o.get("kind").getAsString().equals("gold")
                    && o.get("status").getAsString().equals("paid")) last = o;
        }
        if (last != null) {
            JsonObject r = new JsonObject();
            r.add("currency_code", last.get("currency"));
            r.add("paytype", last.get("paytype"));
            r.addProperty("is_success_pay", 1);
            r.add("paytype_child_id", last.get("paytype_child_id"));
            recommend.add(r);
        }
        d.add("pay_recommend_arr", recommend);
        d.add("bank_list", cards(c, user));
        return d;
    }

    /**
     * A coin order: amount coins (the top-up sends "100.0"), paid in currency_code; channel 301
     * sends amount 0 and gets the least amount. Amounts below the store's minimum are refused.
     */
    private static JsonElement payGold(Call c) {
        JsonObject user = c.needUser();
        int paytype = payType(c);
        int child = c.num("paytype_child_id", 0);
        String currency = child == 301 || c.str("currency_code") == null ? "CNY" : currency(c);
        double coins;
        try {
            coins = Double.parseDouble(c.need("amount"));
        } catch (NumberFormatException e) {
            throw Call.Fail.bad("参数错误 amount");
        }
        int min = c.store.obj("pay_gold_page").get("min_amount").getAsInt();
        if (child == 301 && coins == 0) coins = min;
        if (coins < min) throw Call.Fail.bad("充值数量不能少于" + min);
        JsonObject order = newOrder(c, user, "gold", coins * rate(c, currency), currency, paytype);
        order.addProperty("coins", coins);
        order.addProperty("paytype_child_id", child);
        if (paytype == 26) return unionOrder(c, user, order);
        return payAnswer(c, order);
    }

    // ---- union pay (the Compose bank-card pages) ----

    /** The user's bound cards (BankCard), oldest first. */
    private static JsonArray cards(Call c, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject card : c.store.objects("bank_cards")) {
            if (card.get("uid").getAsInt() == uid(user)) list.add(card);
        }
        return list;
    }

    /**
     * A union-pay coin order on the card sent (bound to the user at its first order): the bank
     * texts a code to the card's phone; orderid names the order, needPwd 1 asks a credit card's
     * expiry and security code.
     */
    private static JsonElement unionOrder(Call c, JsonObject user, JsonObject order) {
        String number = c.need("account_number"), mobile = c.need("mobile");
        if (number.length() < 16 || mobile.length() != 11) throw Call.Fail.bad("银行卡信息有误");
        JsonObject card = null;
        for (JsonElement e : cards(c, user)) {
            if (e.getAsJsonObject().get("account_number").getAsString().equals(number)) card = e.getAsJsonObject();
        }
        if (card == null) {
            card = new JsonObject();
            JsonArray all = c.store.value("bank_cards").getAsJsonArray();
            card.addProperty("id", String.valueOf(all.size() + 1 + now() % 100000 * 100));
            card.addProperty("uid", uid(user));
            card.addProperty("account_number", number);
            card.addProperty("real_name", c.need("real_name"));
            card.addProperty("idcard", c.need("idcard"));
            card.addProperty("mobile", mobile);
            card.addProperty("bank_id", "unionpay");
            card.addProperty("bank_name", "UnionPay");
            card.addProperty("acc_type", number.startsWith("5") ? "credit" : "debit");
            all.add(card);
        }
        order.addProperty("card_mobile", mobile);
        order.addProperty("need_pwd", card.get("acc_type").getAsString().equals("credit"));
        c.store.issueCode(mobile);
        JsonObject d = new JsonObject();
        d.addProperty("orderid", order.get("order_id").getAsString());
        d.addProperty("needPwd", order.get("need_pwd").getAsBoolean() ? 1 : 0);
        return d;
    }

    /**
     * Pays a union-pay order with the texted code (and a credit card's expiry + security code as
     * pwd). The bank stand-in never settles it: an unpaid order answers that the bank has not
     * confirmed, a paid one (markPaid) succeeds.
     */
    private static JsonElement unionPay(Call c) {
        JsonObject user = c.needUser();
        String id = c.need("orderid");
        JsonObject order = null;
        for (JsonObject o : c.store.objects("orders")) {
            if (o.get("order_id").getAsString().equals(id) && o.get("uid").getAsInt() == uid(user) && o.has("card_mobile")) order = o;
        }
        if (order == null) throw Call.Fail.bad("订单不存在");
        if (order.get("need_pwd").getAsBoolean() && (c.str("pwd") == null || c.str("pwd").length() != 7)) throw Call.Fail.bad("请填写信用卡有效期和安全码");
        if (!c.store.useCode(order.get("card_mobile").getAsString(), c.need("code"))) throw Call.Fail.bad("验证码错误");
        if (!order.get("status").getAsString().equals("paid")) throw Call.Fail.bad("银行尚未确认支付");
        return new JsonObject();
    }

    /** Unbinds the user's card bank_id (the card's id). */
    private static JsonElement unbindCard(Call c) {
        JsonObject user = c.needUser();
        String id = c.need("bank_id");
        JsonArray all = c.store.value("bank_cards").getAsJsonArray();
        for (int i = 0; i < all.size(); i++) {
            JsonObject card = all.get(i).getAsJsonObject();
            if (card.get("id").getAsString().equals(id) && card.get("uid").getAsInt() == uid(user)) {
                all.remove(i);
                return new JsonObject();
            }
        }
        throw Call.Fail.bad("银行卡不存在");
    }

    /** The payment-day reward: once a day, to a user with a coin order paid today. */
    private static JsonElement paymentDayCoins(Call c) {
        JsonObject user = c.needUser();
        if (today().equals(str(user, "payment_day"))) throw Call.Fail.bad("今日已领取");
        boolean paidToday = false;
        for (JsonObject o : c.store.objects("orders")) {
            if (o.get("uid").getAsInt() == uid(user) && o.get("kind").getAsString().equals("gold")
                    && o.get("status").getAsString().equals("paid") && today().equals(str(o, "paid_day"))) paidToday = true;
        }
        if (!paidToday) throw Call.Fail.bad("今日未充值");
        user.addProperty("payment_day", today());
        addCoins(c.store, user, c.store.obj("pay_gold_page").get("payment_day_coins").getAsDouble(), "充值日奖励", "");
        return null;
    }

    private static JsonElement wxPayPlug(Call c) {
        JsonObject d = c.store.obj("wx_pay_plug").deepCopy();
        d.addProperty("wx_plug_url", c.url(d.get("wx_plug_url").getAsString()));
        return d;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    /** Adds coins to the user's balance (pingtaibi, text with two decimals) with a coin record. */
    static void addCoins(Store store, JsonObject user, double coins, String remark, String content) {
        double balance = Double.parseDouble(user.get("pingtaibi").getAsString()) + coins;
        user.addProperty("pingtaibi", String.format("%.2f", balance));
        JsonObject record = new JsonObject();
        record.addProperty("uid", uid(user));
        record.addProperty("logtime", now());
        record.addProperty("jiapingtaibi", coins);
        record.addProperty("remark", remark);
        record.addProperty("content", content);
        store.value("gold_records").getAsJsonArray().add(record);
    }

    // ---- Plus ----

    private static long plusEnd(JsonObject user) {
        return user.has("endtime_vip") ? user.get("endtime_vip").getAsLong() : 0;
    }

    /** Makes the user a Plus member for days more (from now, or from the end of the current term). */
    private static void extendPlus(Store store, JsonObject user, int level, int days, int typeid, String remarks) {
        user.addProperty("endtime_vip", Math.max(now(), plusEnd(user)) + days * DAY);
        user.addProperty("plus_level", level);
        JsonObject record = new JsonObject();
        record.addProperty("uid", uid(user));
        record.addProperty("addtime", now());
        record.addProperty("typeid", typeid);
        record.addProperty("vip_level", level);
        record.addProperty("remarks", remarks);
        record.addProperty("expiry_time", days + "天");
        store.value("vip_records").getAsJsonArray().add(record);
    }

    private static JsonObject plusCard(Call c, int level) {
        for (JsonElement e : c.store.obj("plus").getAsJsonArray("amount_arr")) {
            if (e.getAsJsonObject().get("vip_level").getAsInt() == level) return e.getAsJsonObject();
        }
        return null;
    }

    /** The Plus page: plans, pay types and rates, the user's membership and whether today's coins are claimed. */
    private static JsonElement vipCenter(Call c) {
        JsonObject user = c.needUser();
        JsonObject plus = c.store.obj("plus");
        JsonObject d = new JsonObject();
        d.add("amount_arr", plus.get("amount_arr"));
        d.add("pay_sort", plus.get("pay_sort"));
        d.add("rate_arr", plus.get("rate_arr"));
        d.add("vip_count", plus.get("vip_count"));
        JsonObject vip = new JsonObject();
        vip.addProperty("uid", uid(user));
        vip.addProperty("vip_level", plusEnd(user) > now() ? user.get("plus_level").getAsInt() : 0);
        vip.addProperty("endtime", 0);
        vip.addProperty("endtime_vip", plusEnd(user));
        vip.addProperty("tester_do", user.has("tester_do") ? 1 : 0);
        d.add("user_vip", vip);
        d.addProperty("get_ptb", today().equals(str(user, "ptb_day")) ? 1 : 0);
        return d;
    }

    /** The user's Plus terms (bought, tried), newest first. */
    private static JsonElement vipRecords(Call c) {
        JsonObject user = c.needUser();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : c.store.objects("vip_records")) {
            if (r.get("uid").getAsInt() == uid(user)) mine.add(0, r);
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : mine) list.add(r);
        return list;
    }

    /** An order of a Plus plan (vip_level of a plan with a price). */
    private static JsonElement vipOrder(Call c) {
        JsonObject user = c.needUser();
        JsonObject card = plusCard(c, c.num("vip_level", 0));
        if (card == null || card.get("total").getAsInt() <= 0) throw Call.Fail.bad("参数错误 vip_level");
        int paytype = payType(c);
        String currency = currency(c);
        double price = card.get("total").getAsInt() / rate(c, currency);
        JsonObject order = newOrder(c, user, "vip", Math.ceil(price), currency, paytype);
        order.add("vip_level", card.get("vip_level"));
        order.add("days", card.get("expiry_time"));
        return payAnswer(c, order);
    }

    /** The free trial of Plus: once per user. */
    private static JsonElement vipTrial(Call c) {
        JsonObject user = c.needUser();
        if (user.has("tester_do")) throw Call.Fail.bad("您已体验过Plus会员");
        user.addProperty("tester_do", 1);
        JsonObject trial = c.store.obj("plus").getAsJsonObject("trial");
        extendPlus(c.store, user, trial.get("vip_level").getAsInt(), trial.get("days").getAsInt(), 2, "免费体验");
        return new JsonObject();
    }

    /** A member's coins of the day (typeid 1-3 when sent): once a day, only while a member. */
    private static JsonElement vipCoins(Call c) {
        JsonObject user = c.needUser();
        int typeid = c.num("typeid", 1);
        if (typeid < 1 || typeid > 3) throw Call.Fail.bad("参数错误 typeid");
        if (plusEnd(user) <= now()) throw Call.Fail.bad("您还不是Plus会员");
        if (today().equals(str(user, "ptb_day"))) throw Call.Fail.bad("今日已领取");
        user.addProperty("ptb_day", today());
        addCoins(c.store, user, c.store.obj("plus").get("daily_coins").getAsDouble(), "会员领币", "");
        return null;
    }

    // ---- lottery ----

    private static JsonElement lotteryPage(Call c) {
        JsonObject user = c.needUser();
        JsonObject lottery = c.store.obj("lottery");
        JsonObject d = new JsonObject();
        JsonObject balance = new JsonObject();
        balance.add("is_special", user.get("is_special"));
        balance.add("integral", user.get("integral"));
        d.add("user_blance", balance);
        d.addProperty("lottery_pic", c.url(lottery.get("pic").getAsString()));
        JsonArray records = new JsonArray();
        List<JsonObject> all = c.store.objects("lottery_records");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject r = all.get(i);
            if (r.get("reward_type").getAsString().equals("thanks")) continue;
            JsonObject d2 = new JsonObject();
            d2.add("user_nickname", r.get("user_nickname"));
            d2.add("remarks", r.get("remarks"));
            records.add(d2);
        }
        d.add("record_list", records);
        return d;
    }

    /**
     * One draw for cost points: a reward of the wheel by its weight; points and Plus days are
     * given at once, a coupon reward is kept in the record.
     */
    private static JsonElement lotteryDraw(Call c) {
        JsonObject user = c.needUser();
        JsonObject lottery = c.store.obj("lottery");
        int cost = lottery.get("cost").getAsInt();
        int integral = user.get("integral").getAsInt();
        if (integral < cost) throw Call.Fail.bad("积分不足");
        int total = 0;
        for (JsonObject r : rewards(lottery)) total += r.get("weight").getAsInt();
        int pick = ThreadLocalRandom.current().nextInt(total);
        JsonObject reward = null;
        for (JsonObject r : rewards(lottery)) {
            pick -= r.get("weight").getAsInt();
            if (pick < 0) {
                reward = r;
                break;
            }
        }
        String type = reward.get("type").getAsString();
        int amount = reward.get("amount").getAsInt();
        integral -= cost;
        if (type.equals("integral")) integral += amount;
        user.addProperty("integral", integral);
        if (type.equals("vip")) extendPlus(c.store, user, 1, amount, 3, "抽奖获得");
        JsonObject record = new JsonObject();
        record.addProperty("id", c.store.objects("lottery_records").size() + 1);
        record.addProperty("uid", uid(user));
        record.add("user_nickname", user.get("user_nickname"));
        record.addProperty("addtime", now());
        record.addProperty("integral", -cost + (type.equals("integral") ? amount : 0));
        record.addProperty("reward_type", type);
        record.add("remarks", reward.get("remarks"));
        c.store.value("lottery_records").getAsJsonArray().add(record);
        JsonObject d = new JsonObject();
        d.add("reward_id", reward.get("reward_id"));
        d.addProperty("type", type);
        d.addProperty("amount", amount);
        return d;
    }

    private static List<JsonObject> rewards(JsonObject lottery) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : lottery.getAsJsonArray("rewards")) list.add(e.getAsJsonObject());
        return list;
    }

    /** The user's draws, newest first; reward_type as a number (LotteryHistoryDataVo): its place in the wheel's types. */
    private static JsonElement lotteryRecords(Call c) {
        JsonObject user = c.needUser();
        List<String> types = List.of("thanks", "integral", "coupon", "vip");
        JsonArray list = new JsonArray();
        List<JsonObject> all = c.store.objects("lottery_records");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject r = all.get(i);
            if (r.get("uid").getAsInt() != uid(user)) continue;
            JsonObject d = r.deepCopy();
            d.addProperty("reward_type", types.indexOf(r.get("reward_type").getAsString()));
            d.remove("user_nickname");
            list.add(d);
        }
        return list;
    }

    // ---- coupon packages ----

    /** An order of a coupon package (goods_id), sent as plain form fields to Couponpurchase/payDo. */
    static JsonElement couponPackageOrder(Call c) {
        JsonObject user = c.needUser();
        JsonObject pack = c.store.byId("coupon_packages", "goods_id", c.num("goods_id", 0));
        if (pack == null) throw Call.Fail.bad("商品不存在");
        int paytype = payType(c);
        String currency = currency(c);
        JsonObject order = newOrder(c, user, "coupon", Math.ceil(pack.get("amount").getAsInt() / rate(c, currency)), currency, paytype);
        order.add("goods_id", pack.get("goods_id"));
        return payAnswer(c, order);
    }

    // ---- settling (a test's markPaid only) ----

    /** What a paid order gives: coins, a Plus term, or the package's coupons. */
    static void settle(Store store, JsonObject order) {
        if (order.has("paid_day")) return;
        order.addProperty("paid_day", today());
        JsonObject user = store.byId("users", "uid", order.get("uid").getAsInt());
        switch (order.get("kind").getAsString()) {
            case "gold":
                addCoins(store, user, order.get("coins").getAsDouble(), "充值", order.get("order_id").getAsString());
                break;
            case "vip":
                extendPlus(store, user, order.get("vip_level").getAsInt(), order.get("days").getAsInt(), 1, "购买Plus会员");
                break;
            case "coupon":
                JsonObject pack = store.byId("coupon_packages", "goods_id", order.get("goods_id").getAsInt());
                for (JsonElement id : pack.getAsJsonArray("coupon_ids")) {
                    JsonObject coupon = store.byId("coupons", "coupon_id", id.getAsInt());
                    if (!store.hasClaimed(user, id.getAsInt())) store.claim(user, coupon);
                }
        }
    }

    /** The web pay page of an order (pay_url, wx_url) and the member-day page: they show, and pay nothing. */
    static String page(Store store, String name) {
        if (name.equals("member_day")) {
            return "<html><body><h3>Plus member day</h3><p>" + store.obj("plus").get("member_day").getAsString()
                    + "</p></body></html>";
        }
        for (JsonObject o : store.objects("orders")) {
            if (o.get("order_id").getAsString().equals(name)) {
                return "<html><body><h3>Order " + name + "</h3><p>" + o.get("price").getAsString() + " "
                        + o.get("currency").getAsString() + "</p><p>" + o.get("status").getAsString()
                        + "</p></body></html>";
            }
        }
        return null;
    }
}
