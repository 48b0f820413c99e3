package com.sy277.jp.api

import com.sy277.app.BaseApp
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 接口定义
 */
interface JPApiService {

    /**
     * 请求发送数据
     * @param data 发送数据
     * Suspend 为带协程的网络请求
     */
    @FormUrlEncoded
    @POST("/index.php/parkapp/index")
    suspend fun doPost(
        @Query("api") api: String,
        @Field("data") data: String,
        @Field("aeskey_token") token: String = BaseApp.instance().aesToken,
    ): ResponseBody

    /***********************************
     * Multipart
     */
    @Multipart
    @POST("/index.php/parkapp/index")
    suspend fun doPullPost(
        @Query("api") api: String,
        @Part("data") data: RequestBody,
        @Part("aeskey_token") token: RequestBody,
        @Part parts: MutableList<MultipartBody.Part>,
    ): ResponseBody

    /**************
     * 请求发送数据
     * @param data 发送数据
     * Suspend 为带协程的网络请求
     */
    @FormUrlEncoded
    @POST("/index.php/App/index")
    suspend fun do277Post(
        @Query("api") api: String,
        @Field("data") data: String,
        @Field("aeskey_token") token: String = BaseApp.instance().aesToken,
    ): ResponseBody

    /***********************************
     * Multipart
     */
    @Multipart
    @POST("/index.php/App/index")
    suspend fun do277PullPost(
        @Query("api") api: String,
        @Part("data") data: RequestBody,
        @Part("aeskey_token") token: RequestBody,
        @Part parts: MutableList<MultipartBody.Part>,
    ): ResponseBody
}
