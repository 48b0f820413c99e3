/*
 * Handles one RxJava request and passes its outcome to a subclass and an optional ResultCallback.
 * onStart notifies onBefore, runs onPrepare, and cancels at once when there is no network. In
 * onNext, each answer first notifies onAfter. Its "state" field then decides between a login
 * redirect and onData. onError turns a failure into a message and gives it to showError and to the
 * callback's onFailure.
 */
package app.net.observer;

import android.content.Intent;

import com.bd91wan.lysy.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sy277.app.App;
import com.sy277.app.base.BaseActivity;
import com.blankj.utilcode.util.NetworkUtils;
import com.sy277.app.core.view.login.LoginActivity;
import com.sy277.app.model.UserInfoModel;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.TreeMap;

import manager.ActivityTracker;

import app.pay.callback.ResultCallback;

import io.reactivex.subscribers.DisposableSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ApiException;

import retrofit2.HttpException;

public abstract class ApiObserver<T> extends DisposableSubscriber<T> {

    /**
     * Optional: every use is null-checked, so an observer without a listener still works.
     */
    private ResultCallback callback;

    public ApiObserver(TreeMap<String, String>... map) {
    }

    /**
     * The callback told of the request's start, end and failure; returns this observer so it can
     * be subscribed in the same expression.
     */
    public ApiObserver<T> setListener(ResultCallback callback) {
        this.callback = callback;
        return this;
    }

    public ApiObserver<T> bindCallback(ResultCallback callback) {
        return setListener(callback);
    }


    @Override
    protected void onStart() {
        super.onStart();
        long time = System.currentTimeMillis();
        if (null != callback) {
            callback.onBefore();
        }
        // This runs before the network check, so even a request that is cancelled for having no
        // network still gets it.
        onPrepare();
        // Without a network, the request is ended early: the subscription is cancelled, so no later
        // answer or error of the upstream arrives, onAfter runs, then onError reports the
        // no-network message (an UnknownHostException, as an offline request fails with).
        if (!NetworkUtils.isConnected()) {
            dispose();
            onNoNetwork();
            if (null != callback) {
                callback.onAfter();
            }
            onError(new UnknownHostException(App.getResourceString(R.string.meiyouwangluo)));
        }
    }

    protected void onPrepare() {

    }

    protected void onNoNetwork() {

    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // The first matching type picks the message. Any type not listed gives null, which
        // showError and onFailure must accept.
        String msg;
        if (e instanceof UnknownHostException) {
            msg = App.getResourceString(R.string.meiyouwangluo);
        } else if (e instanceof HttpException) {
            msg = App.getResourceString(R.string.wangluocuowu);
        } else if (e instanceof SocketTimeoutException) {
            msg = App.getResourceString(R.string.wangluolianjiechaoshi);
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            msg = App.getResourceString(R.string.jiexicuowu);
        } else if (e instanceof ConnectException) {
            msg = App.getResourceString(R.string.lianjieshibai);
        } else if (e instanceof ApiException) {
            msg = ((ApiException) e).message;
        } else {
            msg = null;
        }

        // This runs for every failure, whether or not a listener is set.
        showError(msg);

        if (null != callback) {
            callback.onAfter();
            callback.onFailure(msg);
        }
    }

    /**
     * The callback's onSuccess is not called here, so successful data reaches only onData.
     */
    @Override
    public void onNext(T t) {
        long time = System.currentTimeMillis();
        if (null != callback) {
            callback.onAfter();
        }
        handleResponse(t);
    }

    private void handleResponse(T t) {
        // Serialising the answer back to JSON lets any answer type be checked for a top-level
        // "state" field. For example, {"state":"no_login"} leads to the login redirect.
        String jsonStr = new Gson().toJson(t);
        String state = extractState(jsonStr);
        switch (state) {
            case "no_login":
                redirectToLogin();
                return;

            default:
                onData(t);
                break;
        }
    }

    /**
     * Returns "" when the field is absent, null or unparsable, and never returns null. The switch
     * therefore cannot throw, and such answers go to onData.
     */
    private String extractState(String jsonStr) {
        String state = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (!jsonObject.isNull("state")) {
                state = jsonObject.getString("state");
            }
        } catch (JSONException ignored) {
            ignored.printStackTrace();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return state;
    }

    private void redirectToLogin() {
        try {
            // If the current activity is not a BaseActivity, the cast fails and the logout below
            // is skipped too. The exception is only printed.
            BaseActivity activity = (BaseActivity) ActivityTracker.getInstance().getCurrentActivity();
            UserInfoModel.getInstance().logout();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public abstract void showError(String errorMsg);

    public abstract void onData(T data);

}
