/*
 * Wraps one Retrofit HttpService in a lazily created singleton so callers can send JSON POST or
 * query-string GET requests to relative paths and get a Gson-decoded object back through
 * HttpCallBack. Each send method enqueues the call asynchronously, reads the raw body as text on
 * success, decodes it into the caller's class and reports either onSuccess or one onFail message.
 * The Gson instance and the static service are shared by all requests.
 */
package com.gartaro.wxtd.http;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gartaro.wxtd.entity.User;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 网络请求的一点简单封装
 */
public class HttpHelper {

    private static HttpHelper httpHelper;

    private Gson gson;

    /**
     * Static proxy assigned in the same branch that creates the instance, so it is already set by
     * the time any send method can run.
     */
    private static HttpService httpService;

    private HttpHelper() {
        super();
        gson = new Gson();
    }

    public static HttpHelper getInstance() {
        if (httpHelper == null) {
            httpHelper = new HttpHelper();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            OkHttpClient okHttpClient = builder.build();

            // No converter factory is added, so the service only exchanges raw RequestBody and
            // ResponseBody and all JSON work happens here. A relative url such as "login" is
            // appended to this base path, while one starting with "/" replaces it.
            Retrofit retrofit = new Retrofit.Builder().baseUrl("http://service.example:8888/wxtd/")
                    .client(okHttpClient)
                    .build();
            httpService = retrofit.create(HttpService.class);
        }
        return httpHelper;
    }

    /**
     * POST请求
     *
     * @param url    接口路径
     * @param user    请求参数对象
     * @param callBack 回调接口
     */
    public void sendPost(Context context, String url, User user, final HttpCallBack callBack, Class resultClass) {
        // A null user serialises to the JSON literal null, so the body is then "null" rather than
        // an empty object.
        String json = gson.toJson(user);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), json);
        // The token header is passed as an empty string; Content-Type comes from the annotation on
        // HttpService.
        Call<ResponseBody> call = httpService.sendPost("", url, requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null && response.isSuccessful()) {
                    try {
                        // The body text can be read only once; a read error or malformed JSON is
                        // caught below and turned into onFail instead of escaping the callback.
                        callBack.onSuccess(gson.fromJson(response.body().string(), resultClass));
                    } catch (IOException | JsonSyntaxException e) {
                        callBack.onFail("返回数据为空");
                        e.printStackTrace();
                    }
                } else {
                    if (response != null) {
                        // For a non-2xx status only the HTTP reason phrase is passed on; the error
                        // body is not read.
                        callBack.onFail(response.message());
                    } else {
                        callBack.onFail("返回数据为空");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network errors and cancellations arrive here; getMessage can itself return null,
                // so onFail may receive null.
                String message = t == null ? "网络请求失败" : t.getMessage();
                callBack.onFail(message);
            }
        });
    }


    /**
     * GET请求
     */
    public void sendGet(Context context, String url, Map paramsMap, final HttpCallBack callBack, Class resultClass) {
        Call<ResponseBody> call = httpService.sendGet(url, paramsMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null && response.isSuccessful()) {
                    try {
                        callBack.onSuccess(gson.fromJson(response.body().string(), resultClass));
                    } catch (IOException | JsonSyntaxException e) {
                        callBack.onFail("返回数据为空");
                        e.printStackTrace();
                    }
                } else {
                    if (response != null) {
                        callBack.onFail(response.message());
                    } else {
                        callBack.onFail("返回数据为空");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                String message = t == null ? "网络请求失败" : t.getMessage();
                callBack.onFail(message);
            }
        });
    }


    /**
     * onSuccess gets the resultClass instance typed as Object, so callers cast it.
     */
    public interface HttpCallBack {
        //Success回调主线程
        void onSuccess(Object o);

        void onFail(String message);
    }
}
