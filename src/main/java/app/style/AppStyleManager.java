/*
 * Stores a remote app-style configuration and fetches its images. saveStyleConfig resolves the app
 * storage directory and creates it if missing. It then writes the JSON string into a key-value
 * cache there and starts downloading each image URL from the config bean into that same directory
 * under fixed file names. clearStyleConfig removes only the cached JSON entry and leaves
 * downloaded images in place. Two values are also copied into static fields of AppStyleConfigs,
 * and a lazily created singleton gives access.
 */
package app.style;

import android.app.Activity;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.sy277.app.core.data.model.splash.AppStyleConfigs;
import com.sy277.app.core.data.model.splash.SplashVo;

import java.io.File;

import storage.AppStorage;
import cache.CacheStore;

public class AppStyleManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile AppStyleManager instance = null;

    private AppStyleManager() {

    }

    public static AppStyleManager getInstance() {
        if(instance == null) {
            synchronized (AppStyleManager.class) {
                if(instance == null) {
                    instance = new AppStyleManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty URL is skipped; otherwise OkGo writes the response to dir/fileName
     * asynchronously, and because onSuccess is empty, neither completion nor failure is reported
     * back.
     */
    private void downloadImage(String url, String dir, String fileName) {
        if(TextUtils.isEmpty(url)) return;
        OkGo.<File>get(url)
                .execute(new FileCallback(dir, fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                    }
                });
    }

    public void saveStyleConfig(Activity activity, String appStyleConfigsJson, SplashVo.AppStyleVo.DataBean dataBean) {
        File dir = AppStorage.getStorageDir(activity);
        // Without a storage directory nothing is cached and no downloads start.
        if(dir == null) return;
        if (!dir.exists())
            dir.mkdirs();

        CacheStore.of(dir).put("APP_STYLE_CONFIGS_JSON_KEY", appStyleConfigsJson);
        downloadStyleImages(dir, dataBean);
    }

    public void clearStyleConfig(Activity activity) {
        File dir = AppStorage.getStorageDir(activity);
        if(dir == null) return;
        if (!dir.exists())
            dir.mkdirs();

        CacheStore.of(dir).remove("APP_STYLE_CONFIGS_JSON_KEY");
    }

    /**
     * dir must be non-null because its path is read for every download. A section of the bean that
     * is null is skipped, so only the images it contains are refreshed.
     */
    public void downloadStyleImages(File dir, SplashVo.AppStyleVo.DataBean dataBean) {
        if(dataBean == null) return;
        if(dataBean.getApp_header_info() != null) {
            downloadImage(dataBean.getApp_header_info().getHeader_bg(), dir.getPath(), "img_main_page_top_bg.png");
        }

        if(dataBean.getApp_bottom_info() != null) {
            downloadImage(dataBean.getApp_bottom_info().getIndex_button_default_icon(), dir.getPath(), "ic_tab_main_1_normal.png");
            downloadImage(dataBean.getApp_bottom_info().getIndex_button_selected_icon(), dir.getPath(), "ic_tab_main_1_select.png");
            downloadImage(dataBean.getApp_bottom_info().getServer_button_default_icon(), dir.getPath(), "ic_tab_main_2_normal.png");
            downloadImage(dataBean.getApp_bottom_info().getServer_button_selected_icon(), dir.getPath(), "ic_tab_main_2_select.png");
            downloadImage(dataBean.getApp_bottom_info().getType_button_default_icon(), dir.getPath(), "ic_tab_main_3_normal.png");
            downloadImage(dataBean.getApp_bottom_info().getType_button_selected_icon(), dir.getPath(), "ic_tab_main_3_select.png");
            downloadImage(dataBean.getApp_bottom_info().getService_button_default_icon(), dir.getPath(), "ic_tab_main_4_normal.png");
            downloadImage(dataBean.getApp_bottom_info().getService_button_selected_icon(), dir.getPath(), "ic_tab_main_4_select.png");
            downloadImage(dataBean.getApp_bottom_info().getCenter_button_icon(), dir.getPath(), "ic_main_center_tab.png");
        }

        if(dataBean.getContainer_icon() != null) {
            // The file name used here is the value BUTTON_GAME_LIST_URL held before the assignment
            // on the next line.
            downloadImage(dataBean.getContainer_icon().getIcon(), dir.getPath(), AppStyleConfigs.BUTTON_GAME_LIST_URL);
            AppStyleConfigs.BUTTON_GAME_LIST_URL = dataBean.getContainer_icon().getIcon();
        }

        if(dataBean.getGame_button_color() != null) {
            AppStyleConfigs.BUTTON_GAME_COLOR = dataBean.getGame_button_color().getColor();
        }
    }
}
