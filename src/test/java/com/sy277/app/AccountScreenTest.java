package com.sy277.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.vm.login.LoginViewModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.pay.callback.BaseCallback;

/** What the account screens' tests add: typing into a field, the words of the last toast and dialog. */
public abstract class AccountScreenTest extends ScreenTest {

    /** The shown view with the id (a screen under the top one may hold another with it). */
    protected static View shown(View view, int id) {
        // Depth first, in child order; isShown needs every ancestor visible too, so views of
        // hidden screens are passed over.
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Fails with an exception when no shown view has the id or it is not a text view.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) shown(activity.getWindow().getDecorView(), id)).setText(text);
    }

    protected static void tap(Activity activity, int id) throws InterruptedException {
        shown(activity.getWindow().getDecorView(), id).performClick();
        run(300);
    }

    /** The words of the last toast (ToastT shows them in a text view of its own). */
    protected static String toast() {
        // Null when no toast has been shown.
        if (ShadowToast.getLatestToast() == null) return null;
        ViewGroup view = (ViewGroup) ShadowToast.getLatestToast().getView();
        // Needs a toast with a custom view group; its last child is taken as the text.
        return ((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString();
    }

    protected static void awaitToast(String text) throws InterruptedException {
        // text.equals also copes with toast() returning null.
        await("the toast \"" + text + "\"", () -> text.equals(toast()));
    }

    /** Whether the dialog on top shows these words. */
    protected static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked; another one still open beneath it is not.
        return dialog != null && dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null;
    }

    protected static String s(int id) {
        // Read from the application's resources, so it matches the language the screens show.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Whether the stand-in takes this account's password, asked as the login screen asks it. */
    protected static boolean passwordWorks(String username, String password) throws InterruptedException {
        // A one-element array because the anonymous callback can only capture an effectively final
        // local.
        UserInfoVo[] answer = new UserInfoVo[1];
        new LoginViewModel(RuntimeEnvironment.getApplication()).loginByPassword(username, password,
                new BaseCallback<UserInfoVo>() {
                    @Override
                    public void onSuccess(UserInfoVo data) {
                        answer[0] = data;
                    }
                });
        // Only onSuccess fills the answer; a login that ends any other way leaves it null and this
        // wait does not succeed.
        await("the login answers", () -> answer[0] != null);
        // The answer's state tells whether the password was taken.
        return answer[0].isStateOK();
    }

    protected static void assertShows(Activity activity, String text) {
        assertTrue("\"" + text + "\" shows", findText(activity.getWindow().getDecorView(), text) != null);
    }
}
