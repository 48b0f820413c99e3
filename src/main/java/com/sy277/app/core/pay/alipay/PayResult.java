package com.sy277.app.core.pay.alipay;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay's answer to a payment: the status code and the signed result. Read from the text form
 * "resultStatus={..};result={..};memo={..}" or from the map form of payV2.
 */
public class PayResult {
    /** key={value}, up to the next "};" or the end */
    private static final Pattern FIELD = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;|$)", Pattern.DOTALL);

    private String resultStatus;
    private String result;

    /**
     * A null text leaves both fields null. Keys other than resultStatus and result, such as memo,
     * are read and ignored.
     */
    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // A value ends at the first "}" followed by ";" or by the end of the text.
        Matcher m = FIELD.matcher(rawResult);
        while (m.find()) {
            set(m.group(1), m.group(2));
        }
    }

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            set(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Keys match case-sensitively; a repeated key keeps the last value read.
     */
    private void set(String key, String value) {
        if ("resultStatus".equals(key)) {
            resultStatus = value;
        } else if ("result".equals(key)) {
            result = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
