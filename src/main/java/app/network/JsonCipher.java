/*
 * Rewrites a JSON string for the display language stored in MMKV under LANGUAGE. Only when that
 * value, upper-cased, is HANT is the text run through TranslationService and three
 * single-character substitutions; otherwise the input comes back as given.
 */
package app.network;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import db.TranslationService;

public class JsonCipher {
    private static final Gson gson = new Gson();

    public static String localizeJson(String jsonStr) {
        JSONObject jsonObject;
        String result = jsonStr;
        try {
            jsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
            // Input that is not a JSON object is returned unchanged rather than failing.
            return jsonStr;
        }
        // Conversion works on this re-serialized form, so the HANT result can differ in formatting
        // from the input, while the other path returns the original text.
        String json = jsonObject.toString();
        String languageMode = MMKV.defaultMMKV().decodeString("LANGUAGE", "hans").toUpperCase();
        if (languageMode.equals("HANT")) {
            String converted = null;
            try {
                converted = TranslationService.getInstance().convert(json);
            } catch (IOException e2) {
                e2.printStackTrace();
                return jsonStr;
            }
            result = converted;
            result = result.replace("\u6e38", "\u904a");
            result = result.replace("\u5f3a", "\u5f37");
            result = result.replace("\u4e8e", "\u65bc");
        }
        return result;
    }
}
