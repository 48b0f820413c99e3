// Stand-in for Android-OAID's IGetter (com.github.gzuliyujiang.oaid, not served): told the device's
// advertising id, or why there is none.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
