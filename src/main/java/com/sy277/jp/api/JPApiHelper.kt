/*
 * Sends app requests through one Retrofit service and turns the raw replies into typed objects.
 * initApi must run before anything else, because every other member reads the lateinit fields it
 * sets. Each send method takes the sorted parameter map, uses its "api" entry as the endpoint
 * query and passes the whole map to Http277 to build the payload. apiCall runs one of those sends
 * on the IO dispatcher, converts the body text with ZhGsonHelper, parses it into RR<T> and reacts
 * to login and identity states; fromJson applies the same conversion and parse to a plain string.
 */
package com.sy277.jp.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sy277.app.config.URL
import com.sy277.app.network.ZhGsonHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Retrofit
import java.io.File
import java.util.TreeMap

/**
 * Http接口统一处理类
 */
object JPApiHelper {

    /*** Google Gson */
    lateinit var mGson: Gson

    /*** Retrofit */
    lateinit var mRetrofit: Retrofit

    /*** RequestService */
    lateinit var mApiService: JPApiService

    /**
     * Reading any lateinit field before this call throws. No converter factory is added, so the
     * service returns raw ResponseBody and all parsing happens in apiCall or fromJson.
     */
    fun initApi() {
        mGson = Gson()
        mRetrofit = Retrofit.Builder()
            .baseUrl(URL.getServerUrl())
            .client(JPOkHttpClientHelper.getClient())
            .build()
        mApiService = mRetrofit.create(JPApiService::class.java)
    }

    /***************************
     * 发送数据
     */
    suspend fun doPost(map: TreeMap<String, String>): ResponseBody {
        // A map without "api" sends an empty query value, and the aeskey_token field takes its
        // default from BaseApp.
        return mApiService.doPost(
            api = map["api"] ?: "",
            data = Http277.createPostData(map)
        )
    }

    /***************************
     * 277 发送数据
     */
    suspend fun do277Post(map: TreeMap<String, String>): ResponseBody {
        return mApiService.do277Post(
            api = map["api"] ?: "",
            data = Http277.createPostData(map)
        )
    }

    /**************************
     * Multipart
     * 发送数据
     */
    suspend fun doPullPost(map: TreeMap<String, String>, fileMap: TreeMap<String, File>): ResponseBody {
        // The multipart form wraps the payload and token as RequestBody parts and sends the file
        // map as the extra parts list.
        return mApiService.doPullPost(
            api = map["api"] ?: "",
            data = Http277.createData(Http277.createPostData(map)),
            token = Http277.createToken(),
            parts = Http277.createFilePostData(fileMap)
        )
    }

    /**************************
     * 277 Multipart
     * 发送数据
     */
    suspend fun do277PullPost(map: TreeMap<String, String>, fileMap: TreeMap<String, File>): ResponseBody {
        return mApiService.do277PullPost(
            api = map["api"] ?: "",
            data = Http277.createData(Http277.createPostData(map)),
            token = Http277.createToken(),
            parts = Http277.createFilePostData(fileMap)
        )
    }

    /**
     * api调用统一检测
     * 异步请求
     */
    suspend inline fun <reified T> apiCall(crossinline call: suspend CoroutineScope.() -> ResponseBody): RR<T>? {
        return withContext(Dispatchers.IO) {
            var mResult: RR<T>? = null
            // Failures from the request, reading the body or conversion happen outside the try, so
            // they reach the caller.
            val mResponseBody = call()
            val mJsonData = ZhGsonHelper.converts(mResponseBody.string())
            try {
                val type = object : TypeToken<RR<T>>() {}.type
                // Parse errors are swallowed, which leaves mResult null and makes the call return
                // null.
                mResult = mGson.fromJson(mJsonData, type)
            } catch (e: Exception) {
            } finally {
                //未登录、未实名处理
                if (mResult != null) {
                    // The exception message is the state, so a reply whose msg alone is "no_login"
                    // throws with whatever the state holds.
                    if (mResult.state == "no_login" || mResult.msg == "no_login") {
                        throw  RuntimeException(mResult.state)
                    }

                    if (mResult.state == "no_idcard" || mResult.msg == "no_idcard") {
                        throw  RuntimeException(mResult.state)
                    }

                    if (mResult.msg == "未登录" || mResult.msg == "未实名") {
                        // This cancels the withContext scope, so the caller gets a
                        // CancellationException instead of the result.
                        cancel()
                    }
                }
            }
            mResult
        }
    }

    /********************************
     * 统一解析 json
     * b = JPApiHelper.fromJson<ArrayList<TestBean>>(a)
     */
    inline fun <reified T> fromJson(json: String): T?{
        val mJsonData = ZhGsonHelper.converts(json)
        return try {
            // Because T is reified, the token keeps the full generic type, for example
            // ArrayList<TestBean>.
            val type = object : TypeToken<T>() {}.type
            mGson.fromJson(mJsonData, type)
        } catch (e: Exception) {
            // Only parse errors become null; an exception from the conversion step still
            // propagates.
            null
        }
    }
}
