/*
 * Retrofit declarations for the app's POST calls, each returning the server reply as
 * BaseResponseVo. Three methods target the fixed /index.php/App/index path and carry the api name
 * as a query parameter, while the two claim-data methods take the full URL per call. Form variants
 * send data and aeskey_token as form fields; multipart variants send them as text parts beside the
 * file parts.
 */
package app.network;

import com.sy277.app.core.data.model.BaseResponseVo;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    @FormUrlEncoded
    @POST("/index.php/App/index")
    Flowable<BaseResponseVo> postForm(
            @Query("api") String api,
            @Field("data") String data,
            @Field("aeskey_token") String aeskeyToken);

    /**
     * The unnamed List<MultipartBody.Part> is added part by part as built, so each part must carry
     * its own name and headers.
     */
    @Multipart
    @POST("/index.php/App/index")
    Flowable<BaseResponseVo> postMultipart(
            @Query("api") String api,
            @Part("data") RequestBody data,
            @Part("aeskey_token") RequestBody aeskeyToken,
            @Part List<MultipartBody.Part> parts);

    /**
     * Same request as postForm but returned as an RxJava Observable, which, unlike Flowable, has
     * no backpressure support.
     */
    @FormUrlEncoded
    @POST("/index.php/App/index")
    Observable<BaseResponseVo> postFormAsync(
            @Query("api") String api,
            @Field("data") String data,
            @Field("aeskey_token") String aeskeyToken);

    /**
     * The call of the repositories: url is URL.getHttpRequestApi(params), the endpoint with the api
     * name in its query.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResponseVo> postClaimData(
            @Url String url,
            @Field("data") String data,
            @Field("aeskey_token") String aeskeyToken);

    /**
     * postClaimData with files: data and token as text parts next to the file parts.
     */
    @Multipart
    @POST
    Flowable<BaseResponseVo> postClaimDataWithPic(
            @Url String url,
            @Part("data") RequestBody data,
            @Part("aeskey_token") RequestBody aeskeyToken,
            @Part List<MultipartBody.Part> parts);
}
