// Part of the local stand-in for the app's server (see StubServer): the login screens' apis besides
// login (LoginRepository: register, get_code, reset_pwd, and get_userinfo after a login).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class LoginApis {

    private LoginApis() {
    }

    static void register(Map<String, StubServer.Handler> h) {
        h.put("get_code", LoginApis::getCode);                                  // VerificationCodeVo: data = the code
        h.put("register", LoginApis::registerUser);                             // UserInfoVo
        h.put("reset_pwd", LoginApis::resetPassword);                           // BaseVo
        h.put("get_userinfo", LoginApis::userInfo);                             // UserInfoVo
    }

    /** An 11-digit mainland mobile number. */
    private static boolean isMobile(String s) {
        return s.matches("1\\d{10}");
    }

    private static String checkedPassword(Call c, int max) {
        String password = c.need("password");
        if (password.length() < 6 || password.length() > max) {
            throw Call.Fail.bad("密码长度需为6-" + max + "位");
        }
        return password;
    }

    /**
     * Sends a code to a phone number, answered as data (no SMS here). type 1: for registering,
     * the number must be new; type 2: for resetting the password, it must belong to an account;
     * other types (binding ...) only need a valid number.
     */
    private static JsonElement getCode(Call c) {
        String mobile = c.need("mobile");
        if (!isMobile(mobile)) throw Call.Fail.bad("手机号格式错误");
        int type = c.num("type", 0);
        if (type == 1 && c.store.userByAccount(mobile) != null) throw Call.Fail.bad("该手机号已注册");
        if (type == 2 && c.store.userByAccount(mobile) == null) throw Call.Fail.bad("该手机号未注册");
        return new JsonPrimitive(c.store.issueCode(mobile));
    }

    /**
     * A new account, logged in at once, answered like login: a phone number with the code sent to it
     * (bound to the account), or, signing up by user name without a code, an e-mail address or a
     * phone number (left unbound).
     */
    private static JsonElement registerUser(Call c) {
        String username = c.need("username");
        String code = c.str("code");
        if (!isMobile(username) && (code != null || !username.contains("@"))) throw Call.Fail.bad("账号格式错误");
        String password = checkedPassword(c, 18);
        if (c.store.userByAccount(username) != null) throw Call.Fail.bad("该账号已注册");
        if (code != null && !c.store.useCode(username, code)) throw Call.Fail.bad("验证码错误");
        JsonObject user = c.store.addUser(username, password, code == null ? "" : username);
        c.store.login(user);
        return StartApis.userData(c, user);
    }

    /** A new password for the account of a phone number with the code sent to it; its sessions end. */
    private static JsonElement resetPassword(Call c) {
        JsonObject user = c.store.userByAccount(c.need("username"));
        if (user == null) throw Call.Fail.bad("账号不存在");
        String password = checkedPassword(c, 20);
        String mobile = user.get("mobile").getAsString();
        if (mobile.isEmpty() || !c.store.useCode(mobile, c.need("code"))) throw Call.Fail.bad("验证码错误");
        user.addProperty("password", password);
        c.store.logout(user);
        return null;
    }

    /** The profile of the user whose uid and token are sent. */
    private static JsonElement userInfo(Call c) {
        return StartApis.userData(c, c.needUser());
    }
}
