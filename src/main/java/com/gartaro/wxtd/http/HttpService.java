/*
 * Declares two generic Retrofit endpoints whose full relative path is given per call; both return
 * the raw body for manual decoding.
 */
package com.gartaro.wxtd.http;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HttpService {

    /**
     * Retrofit rejects a null map, a null key or a null value here.
     */
    @GET
    Call<ResponseBody> sendGet(@Url String url, @QueryMap Map<String, Object> paramsMap);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST
    Call<ResponseBody> sendPost(@Header("token") String token, @Url String url, @Body RequestBody body);
}
