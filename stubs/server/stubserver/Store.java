// Part of the local stand-in for the app's server (see StubServer): its data and state in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The data file as loaded (games, genres, servers, coupons, users, banners, notices ...) and what
 * calls change: login tokens, registered users, sent codes, claimed coupons, activated devices, orders.
 */
final class Store {

    private final JsonObject data;
    /** uid -> the token of its last login; a new login replaces it. */
    private final Map<Integer, String> tokens = new HashMap<>();
    /** uid -> claimed coupon records {coupon_id, add_time, status}. */
    private final Map<Integer, List<JsonObject>> claims = new HashMap<>();
    /** "uid:cardid" -> the code of the game card that user was given. */
    private final Map<String, String> cardCodes = new HashMap<>();
    private final Set<String> activated = new HashSet<>();
    /** mobile number -> the code last sent to it, until used. */
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Store(JsonObject data) {
        this.data = data;
        // Server opening times are given as days from today and a time of day.
        ZoneId zone = ZoneId.systemDefault();
        for (JsonObject s : objects("servers")) {
            LocalDate day = LocalDate.now(zone).plusDays(s.get("day").getAsInt());
            long begin = day.atTime(LocalTime.parse(s.get("time").getAsString())).atZone(zone).toEpochSecond();
            s.addProperty("begintime", begin);
        }
    }

    static Store load(Path file) throws IOException {
        return new Store(JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    JsonElement value(String key) {
        return data.get(key);
    }

    JsonObject obj(String key) {
        return data.getAsJsonObject(key);
    }

    /** The objects of a top-level array of the data file. */
    List<JsonObject> objects(String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray array = data.getAsJsonArray(key);
        if (array != null) {
            for (JsonElement e : array) list.add(e.getAsJsonObject());
        }
        return list;
    }

    JsonObject byId(String key, String idField, int id) {
        for (JsonObject o : objects(key)) {
            if (o.get(idField).getAsInt() == id) return o;
        }
        return null;
    }

    JsonObject game(int gameid) {
        return byId("games", "gameid", gameid);
    }

    /** The genre names of a game, joined with spaces. */
    String genreStr(JsonObject game) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement id : game.getAsJsonArray("genre_ids")) {
            JsonObject genre = byId("genres", "genre_id", id.getAsInt());
            if (genre == null) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(genre.get("genre_name").getAsString());
        }
        return sb.toString();
    }

    // ---- users and sessions ----

    JsonObject userByName(String username) {
        for (JsonObject u : objects("users")) {
            if (u.get("username").getAsString().equals(username)) return u;
        }
        return null;
    }

    /** The user whose username or mobile number this is, or null. */
    JsonObject userByAccount(String account) {
        for (JsonObject u : objects("users")) {
            if (u.get("username").getAsString().equals(account) || u.get("mobile").getAsString().equals(account)) return u;
        }
        return null;
    }

    /** A new user with the next uid, kept while the server runs. */
    JsonObject addUser(String username, String password, String mobile) {
        int uid = 0;
        for (JsonObject u : objects("users")) uid = Math.max(uid, u.get("uid").getAsInt());
        uid++;
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("username", username);
        user.addProperty("password", password);
        user.addProperty("auth", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("user_nickname", username);
        user.addProperty("user_icon", "img/user-" + uid + ".png");
        user.addProperty("mobile", mobile);
        user.addProperty("vip_level", 0);
        user.addProperty("integral", 0);
        user.addProperty("pingtaibi", "0.00");
        user.addProperty("is_special", 0);
        user.addProperty("real_name", "");
        user.addProperty("idcard", "");
        data.getAsJsonArray("users").add(user);
        return user;
    }

    /** A new six-digit code for the number; it replaces the one sent before. */
    String issueCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        return code;
    }

    /** Whether the code is the one last sent to the number; a matching code is used up. */
    boolean useCode(String mobile, String code) {
        if (!code.equals(codes.get(mobile))) return false;
        codes.remove(mobile);
        return true;
    }

    /** The code last sent to the number and not yet used, or null. */
    String sentCode(String mobile) {
        return codes.get(mobile);
    }

    /** Ends the user's session: its token stops working. */
    void logout(JsonObject user) {
        tokens.remove(user.get("uid").getAsInt());
    }

    /** Issues a new token for the user; earlier tokens of the user stop working. */
    String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.get("uid").getAsInt(), token);
        return token;
    }

    String token(JsonObject user) {
        return tokens.get(user.get("uid").getAsInt());
    }

    /** The user whose current token this is, or null. */
    JsonObject session(String uid, String token) {
        if (uid == null || token == null) return null;
        try {
            int id = Integer.parseInt(uid);
            return token.equals(tokens.get(id)) ? byId("users", "uid", id) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- coupons ----

    List<JsonObject> claims(JsonObject user) {
        return claims.computeIfAbsent(user.get("uid").getAsInt(), k -> new ArrayList<>());
    }

    boolean hasClaimed(JsonObject user, int couponId) {
        if (user == null) return false;
        for (JsonObject c : claims(user)) {
            if (c.get("coupon_id").getAsInt() == couponId) return true;
        }
        return false;
    }

    void claim(JsonObject user, JsonObject coupon) {
        JsonObject record = new JsonObject();
        record.addProperty("coupon_id", coupon.get("coupon_id").getAsInt());
        record.addProperty("add_time", System.currentTimeMillis() / 1000);
        record.addProperty("status", "unused");
        claims(user).add(record);
        coupon.addProperty("get_count", coupon.get("get_count").getAsInt() + 1);
    }

    // ---- game cards ----

    /** The code the user was given for the card, or null. */
    String cardCode(JsonObject user, JsonObject card) {
        return cardCodes.get(user.get("uid").getAsInt() + ":" + card.get("cardid").getAsInt());
    }

    /** Codes of the card given so far. */
    int cardsGiven(JsonObject card) {
        return card.has("given") ? card.get("given").getAsInt() : 0;
    }

    /**
     * Gives the user a code of the card: its data file prefix, the card id and the user id, with a
     * check digit. Null when none are left.
     */
    String giveCard(JsonObject user, JsonObject card) {
        if (cardsGiven(card) >= card.get("cardcountall").getAsInt()) return null;
        int uid = user.get("uid").getAsInt();
        int cardid = card.get("cardid").getAsInt();
        String body = String.format("%04d%06d", cardid, uid);
        int sum = 0;
        for (char ch : body.toCharArray()) sum += ch - '0';
        String code = card.get("code_prefix").getAsString() + body + (sum % 10);
        cardCodes.put(uid + ":" + cardid, code);
        card.addProperty("given", cardsGiven(card) + 1);
        return code;
    }

    // ---- devices and orders ----

    /** True the first time a device is activated. */
    boolean activate(String device) {
        return activated.add(device);
    }

    /** Orders are created unpaid; only a test's own call marks one paid. */
    boolean markPaid(String orderId) {
        for (JsonObject o : objects("orders")) {
            if (o.get("order_id").getAsString().equals(orderId)) {
                o.addProperty("status", "paid");
                if (o.has("kind")) PayApis.settle(this, o);
                return true;
            }
        }
        return false;
    }
}
