/*
 * Builds request bodies for multipart calls. Plain strings and the app's AES token become
 * text/plain bodies, and files become form-data parts. String parameters are merged with common
 * parameters, serialized, AES-encrypted and Base64-encoded into one payload string.
 */
package com.sy277.jp.api;

import android.util.Log;

import com.sy277.app.BaseApp;
import com.sy277.app.network.OkGoApiBuilder;
import app.crypto.AesUtil;
import app.crypto.Base64Encoder;
import com.sy277.app.network.utils.ChannelUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Http277 {
    public static RequestBody createData(String postData){
        RequestBody requestBody=RequestBody.create( MediaType.parse("text/plain"),postData);
        return requestBody;
    }

    /**
     * Reads the token from the BaseApp singleton at call time, so each call sends whatever value
     * is held then.
     */
    public static RequestBody createToken(){
        RequestBody requestBody=RequestBody.create( MediaType.parse("text/plain"), BaseApp.instance().getAesToken());
        return requestBody;
    }

    /**
     * TreeMap iteration yields the parts sorted by field name; each key is the form field and the
     * file's own name is the upload filename.
     */
    public static List<MultipartBody.Part> createFilePostData(TreeMap<String, File> fileTreeMap){
        List<MultipartBody.Part> parts=new ArrayList<>();
        for (String s : fileTreeMap.keySet()) {
            File file=fileTreeMap.get(s);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData(s, file.getName(), requestBody);
            parts.add(part);
        }

        return parts;
    }

    /**
     * Returns null if any step throws, since postMap then stays empty; otherwise returns the
     * encrypted, Base64-encoded parameter string.
     */
    public static String createPostData(TreeMap<String, String> externalParams){

        TreeMap<String,String> allParams=new OkGoApiBuilder().addCommonParams(externalParams);

        TreeMap<String, String> postMap=new TreeMap<>();

        try {
            String dataStr= ChannelUtils.MapToString(allParams);
            Log.d("Retrofit", "createPostData");

            String encrypt = AesUtil.getInstance().encrypt(dataStr);
            String base64=new String(Base64Encoder.encode(encrypt.getBytes()));
            //不请求参数上传方式。使用base64和ase加密
            postMap.put("data",base64);
        }catch (Exception e){
            e.printStackTrace();
        }
        return postMap.get("data");
    }
}
