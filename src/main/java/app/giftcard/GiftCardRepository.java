package app.giftcard;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.welfare.MyGiftCardListVo;

import java.util.TreeMap;

import com.sy277.app.config.URL;
import constants.StateEventKeys;

import app.network.JsonCipher;

import com.sy277.app.core.data.BaseRepository;

import scheduler.SchedulerProvider;

import app.pay.callback.ResultCallback;
import app.net.observer.ApiObserver2;

/**
 * Loads the user's gift card list and reports its progress under StateEventKeys.USER_CARD.
 */
public class GiftCardRepository extends BaseRepository {
    public void loadGiftCards(int page, int pagecount, ResultCallback callback) {
        // A TreeMap keeps the keys in sorted order; page and pagecount are sent as decimal
        // strings.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("api", "user_card");
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pagecount));
        // The same map gives both the signed data field and the api query value.
        String sign = createPostData(params);
        addDisposable(iApiService.postClaimData(
                URL.getHttpRequestApi(params),
                sign,
                getAesKeyToken()
        ).toObservable().compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver2<BaseResponseVo>(params) {
                    @Override
                    public void onFailure(String error) {
                        // State "2" is posted on failure, "1" on start and "4" after success.
                        GiftCardRepository.this.showPageState(StateEventKeys.USER_CARD, "2");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        GiftCardRepository.this.showPageState(StateEventKeys.USER_CARD, "1");
                    }

                    @Override
                    public void onSuccess(BaseResponseVo vos) {
                        Gson gson = new Gson();
                        // The response is turned back into JSON so JsonCipher can convert its text
                        // before it is parsed as MyGiftCardListVo.
                        String localized = JsonCipher.localizeJson(gson.toJson(vos));
                        MyGiftCardListVo response = gson.fromJson(localized, new TypeToken<MyGiftCardListVo>() {}.getType());
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                        // Success is posted only after the callback has received the data.
                        GiftCardRepository.this.showPageState(StateEventKeys.USER_CARD, "4");
                    }
                }.bindCallback(callback))
        );
    }
}
