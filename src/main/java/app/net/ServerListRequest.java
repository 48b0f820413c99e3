/*
 * Fetches one page of the server list and posts loading, failed and done page states for it, then
 * hands the parsed result to a callback. The parameters go into one sorted map, which is signed
 * with createPostData, turned into the request URL and also given to the ApiObserver2 instance.
 * The post runs through iApiService with the AES key token and is composed with
 * SchedulerProvider's schedulers. onBefore posts state "1" and onFailure posts "2". onSuccess
 * re-parses the response into a ServerListVo, calls the callback and then posts "4", and the whole
 * subscription is passed to addDisposable.
 */
package app.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.game.ServerListVo;

import java.lang.reflect.Type;
import java.util.TreeMap;

import com.sy277.app.config.URL;
import constants.StateEventKeys;

import app.pay.callback.ResultCallback;

import app.network.JsonCipher;

import com.sy277.app.core.data.BaseRepository;
import scheduler.SchedulerProvider;

import app.net.observer.ApiObserver2;

public class ServerListRequest extends BaseRepository {

    /**
     * resultCallback may be null: onSuccess checks it before use and it is also passed to
     * setListener. page and pageCount are sent as decimal strings.
     */
    public void requestServerList(int gameType, String dt, int page, int pageCount, ResultCallback resultCallback) {
        // Each state event carries this tag, so requests with a different game type or dt report
        // separately; for example gameType 1 and dt "today" give "1&today".
        String tag = gameType + "&" + dt;
        // A TreeMap iterates its keys in sorted order (api, dt, game_type, page, pagecount), and
        // that is the order createPostData and getHttpRequestApi see.
        TreeMap paramsMapPost = new TreeMap<>();
        paramsMapPost.put("api", "serverlist");
        paramsMapPost.put("dt", dt);
        paramsMapPost.put("page", String.valueOf(page));
        paramsMapPost.put("pagecount", String.valueOf(pageCount));
        paramsMapPost.put("game_type", String.valueOf(gameType));
        // Computed only after every parameter has been put into the map. A new parameter must be
        // added above this line.
        String signature = createPostData(paramsMapPost);
        // The same map is used three times: to build the URL, to make the signature and in the
        // observer's constructor.
        this.addDisposable(
                iApiService.postClaimData(URL.getHttpRequestApi(paramsMapPost), signature, getAesKeyToken()).compose(SchedulerProvider.applySchedulers()).subscribeWith(new ApiObserver2<BaseResponseVo>(paramsMapPost) {
                                                                                                                               @Override
                                                                                                                               public void onFailure(String message) {
                                                                                                                                   // Posts state "2". This override does not call
                                                                                                                                   // resultCallback itself.
                                                                                                                                   ServerListRequest.this.showPageState(StateEventKeys.SERVER_LIST, tag, "2");
                                                                                                                               }

                                                                                                                               @Override
                                                                                                                               protected void onBefore() {
                                                                                                                                   // super.onBefore runs before the loading state "1"
                                                                                                                                   // is posted.
                                                                                                                                   super.onBefore();
                                                                                                                                   ServerListRequest.this.showPageState(StateEventKeys.SERVER_LIST, tag, "1");
                                                                                                                               }

                                                                                                                               @Override
                                                                                                                               public void onSuccess(BaseResponseVo baseResponseVo) {

                                                                                                                                   // The typed response is written back to JSON so that
                                                                                                                                   // JsonCipher.localizeJson can rewrite the text
                                                                                                                                   // before it is parsed into a ServerListVo.
                                                                                                                                   Gson gson = new Gson();

                                                                                                                                   String json = JsonCipher.localizeJson(gson.toJson(baseResponseVo));

                                                                                                                                   // An anonymous TypeToken subclass records the target
                                                                                                                                   // type that Gson parses into.
                                                                                                                                   Type type = new TypeToken<ServerListVo>() {
                                                                                                                                   }.getType();

                                                                                                                                   // The whole BaseResponseVo JSON is read as a
                                                                                                                                   // ServerListVo, so that class's fields must match
                                                                                                                                   // the response's top-level keys.
                                                                                                                                   ServerListVo serverListVo = (ServerListVo) gson.fromJson(json, type);

                                                                                                                                   ResultCallback callback = resultCallback;
                                                                                                                                   // A null callback is skipped, but state "4" is still
                                                                                                                                   // posted.
                                                                                                                                   if (callback != null) {
                                                                                                                                       callback.onSuccess(serverListVo);
                                                                                                                                   }

                                                                                                                                   // Posted only after the callback returns. If the
                                                                                                                                   // callback throws, state "4" is never posted.
                                                                                                                                   ServerListRequest.this.showPageState(StateEventKeys.SERVER_LIST, tag, "4");
                                                                                                                               }
                                                                                                                           }.setListener(resultCallback))

        );
    }
}
