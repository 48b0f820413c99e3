package com.sy277.v22.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.sy277.app.BaseApp;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.network.utils.ChannelUtils;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The request pipeline every job rests on, through the account-closing call: the view model's
 * repository posts the sorted, signed, AES-encrypted parameters with the aeskey_token to the
 * server the app.server.url setting names, and the answer's state decides the callback's path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DestroyUserRequestTest {
    private HttpServer server;
    private final AtomicReference<String> answer = new AtomicReference<>();
    private final List<String> queries = new ArrayList<>();
    private final List<String> bodies = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port, on loopback only.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The handler runs on the server's thread while the test reads these lists, hence the
            // lock.
            synchronized (queries) {
                queries.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
                bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            // The answer is read per request, so each call answers with whatever was set just
            // before it.
            byte[] out = answer.get().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // The base URL ends in a slash; request paths are added after it.
        System.setProperty(URL.SERVER_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        // 0 stops at once, without waiting for open exchanges.
        server.stop(0);
        System.clearProperty(URL.SERVER_URL_PROPERTY);
    }

    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> fields = new TreeMap<>();
        for (String pair : body.split("&")) {
            // Splits at the first '=', so a value may itself hold '='. A pair with no '=' throws.
            int i = pair.indexOf('=');
            fields.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return fields;
    }

    /** data = Base64(AES-CBC(sorted k=v&... , key = iv = the app's AES key) as Base64 text). */
    private static String decrypt(String data) throws Exception {
        // Two Base64 layers: the field is Base64 of the cipher text's Base64 text. So it is
        // decoded twice.
        byte[] aesBase64 = Base64.getDecoder().decode(data);
        byte[] key = app.crypto.AesUtil.getInstance().getKey().getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key also serves as the IV, and its UTF-8 bytes must be 16, 24 or 32 long for AES.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return new String(cipher.doFinal(Base64.getDecoder().decode(aesBase64)), StandardCharsets.UTF_8);
    }

    private static class Listener implements OnNetWorkListener<BaseResponseVo<Object>> {
        BaseResponseVo<Object> result;
        String failure;
        boolean after;

        @Override public void onBefore() { }
        /**
         * Any answer that parses arrives here, an error state included.
         */
        @Override public void onSuccess(BaseResponseVo<Object> data) { result = data; }
        @Override public void onFailure(String msg) { failure = msg; }
        @Override public void onAfter() { after = true; }
    }

    private static void await(Listener listener) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!listener.after && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the call ended", listener.after);
    }

    @Test
    public void postsTheSignedEncryptedParametersAndDeliversTheAnswer() throws Exception {
        answer.set("{\"state\":\"ok\",\"msg\":\"\",\"data\":null}");
        Listener listener = new Listener();
        // Raw cast so the listener fits destroyUser's parameter type.
        new DestroyUserViewModel().destroyUser("secret1", (OnNetWorkListener) listener);
        await(listener);

        assertEquals("POST /index.php/App/index", queries.get(0));
        Map<String, String> form = form(bodies.get(0));
        assertEquals(BaseApp.instance().getAesToken(), form.get("aeskey_token"));
        String plain = decrypt(form.get("data"));
        TreeMap<String, String> params = new TreeMap<>();
        List<String> keys = new ArrayList<>();
        // Keys are kept in sent order, to compare them with the TreeMap's sorted order.
        for (String pair : plain.split("&")) {
            int i = pair.indexOf('=');
            keys.add(pair.substring(0, i));
            params.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        assertEquals("parameters are sent sorted", new ArrayList<>(params.keySet()), keys);
        assertEquals("user_shield", params.get("api"));
        assertEquals("secret1", params.get("pwd"));
        assertEquals("40", params.get("api_version"));
        assertEquals("1", params.get("client_type"));
        assertNotNull(params.get("appid"));
        // The sign is removed first, since it is computed over the other parameters only.
        String sign = params.remove("sign");
        assertEquals(ChannelUtils.getSignKey(params), sign);

        assertTrue(listener.result.isStateOK());
    }

    @Test
    public void anErrorStateAndATransportErrorReachTheFailurePaths() throws Exception {
        answer.set("{\"state\":\"err\",\"msg\":\"wrong password\"}");
        Listener listener = new Listener();
        new DestroyUserViewModel().destroyUser("bad", (OnNetWorkListener) listener);
        await(listener);
        // An "err" state still arrives in onSuccess, with isStateOK false and the server's
        // message.
        assertFalse(listener.result.isStateOK());
        assertEquals("wrong password", listener.result.getMsg());

        // An answer that is not JSON ends in onFailure instead.
        answer.set("not json");
        Listener broken = new Listener();
        new DestroyUserViewModel().destroyUser("bad", (OnNetWorkListener) broken);
        await(broken);
        assertNotNull(broken.failure);
    }
}
