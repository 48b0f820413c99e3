// Stand-in for AdvancedLuban's OnMultiCompressListener (me.shaohui.advancedluban, not served): told
// on the main thread when a batch compression starts, and its result.
package me.shaohui.advancedluban;

import java.io.File;
import java.util.List;

public interface OnMultiCompressListener {
    void onStart();

    void onSuccess(List<File> fileList);

    void onError(Throwable e);
}
