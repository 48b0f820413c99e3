package customservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qk.plugin.customservice.CustomServiceBean;

/**
 * Entry of the customer-service chat: keeps the user's profile for the chat and opens the chat
 * screen.
 */
public final class ConfigManager {
    // Named, not referenced as a class: the chat screen is started like any activity of the
    // manifest, by name.
    private static final String CHAT_ACTIVITY = "com.qk.plugin.customservice.view.ChatActivity";
    /**
     * Created once, when the class loads; it holds no state of its own.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the profile and opens the chat.
     */
    public void startService(Activity activity, CustomServiceBean bean) {
        // Saves the profile before opening, so the chat screen reads this bean and not an older
        // one.
        CustomServiceBean.save(activity, bean);
        openChat(activity);
    }

    /**
     * Stores the profile so the chat has it when it is first opened; opens nothing.
     */
    public void startServiceOnce(Activity activity, CustomServiceBean bean) {
        CustomServiceBean.save(activity, bean);
    }

    /**
     * A tap on a chat notification: opens the chat with the profile stored last.
     */
    public void openFromNotification(Context context) {
        openChat(context);
    }

    private void openChat(Context context) {
        // The class name resolves in the context's own package, so the chat activity must be
        // declared in this app's manifest.
        Intent intent = new Intent().setClassName(context, CHAT_ACTIVITY);
        // Starting an activity from a non-activity context, such as a notification tap's receiver,
        // fails without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
