/*
 * Wraps ApiService in a process-wide singleton that runs each request asynchronously and reports
 * the outcome through ResponseCallback. Every request method reads identity from static Config.
 * The signed ones stamp the current time, derive a signature from it with BaseUtils.getSign, and
 * add Config.TOKEN. Config values are read when a request is made, so they must be set before the
 * calls that use them. Each reply passes through deliver, which splits 2xx statuses from the rest.
 */
package com.jm.cartoon.http;

import com.jm.cartoon.bean.BaseBean;
import com.jm.cartoon.bean.Config;
import com.jm.cartoon.bean.EventDataBean;
import com.jm.cartoon.bean.IsVipMemberBean;
import com.jm.cartoon.bean.MyInfoBean;
import com.jm.cartoon.bean.StartSaveBean;
import com.jm.cartoon.bean.UserOriginalBean;
import com.jm.cartoon.bean.UserTransBean;
import com.jm.cartoon.bean.UserUploadBean;
import com.jm.cartoon.utils.BaseUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpHelper {

    /**
     * Built by Retrofit in the constructor; every request method goes through it.
     */
    private ApiService apiService;
    private static final String BASE_URL = "https://api.toonstudio.example";//正式地址
    /**
     * Only the String constructor changes this; the default constructor builds Retrofit from
     * BASE_URL.
     */
    private String baseUrl = BASE_URL;
    /**
     * Created by the first getInstance call of either overload and never replaced afterwards.
     */
    private static HttpHelper instance;
    private static OkHttpClient okHttpClient;

    private HttpHelper(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
         apiService = retrofit.create(ApiService.class);
    }
    /**
     * Same as the default constructor but with a given base URL; Retrofit's builder throws
     * IllegalArgumentException for a URL it cannot parse or whose path does not end in a slash.
     */
    private HttpHelper(String baseUrl) {
        this.baseUrl = baseUrl;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * The outer null test skips the lock once the instance exists, and the second test inside the
     * lock stops two racing threads from both constructing one.
     */
    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null)
                    instance = new HttpHelper();
            }
        }
        return instance;
    }

    /**
     * baseUrl takes effect only if this call creates the instance; once either overload has run,
     * every later call returns that same instance whatever URL is passed.
     */
    public static HttpHelper getInstance(String baseUrl) {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null)
                    instance = new HttpHelper(baseUrl);
            }
        }
        return instance;
    }

    /**
     * 创建okHttpClient,设置拦截器,设置超时时间
     */
    public OkHttpClient getOkHttpClient() {
        //添加一个log拦截器,日志不输出
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        //可以设置请求过滤的水平,body,basic,headers
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The interceptor built above is attached only when the static client is first created; on
        // later calls it is dropped and the cached client is returned.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)          //设置出现错误进行重新连接。
                    .connectTimeout(180, TimeUnit.SECONDS)   //设置超时为180秒
                    .readTimeout(180, TimeUnit.SECONDS)      //设置读取超时为180秒
                    .writeTimeout(180, TimeUnit.SECONDS)     //设置写入超时为180秒
                    .addInterceptor(httpLoggingInterceptor)  //添加拦截器
                    .build();
        }
        return okHttpClient;
    }


    /**
     * Sends Config's identifiers with no token or signature; a transport or decoding failure
     * reports throwable.toString(), which gives the exception class and message.
     */
    public void startSave(final ResponseCallback<StartSaveBean> responseCallback) {
        Call<StartSaveBean> call = apiService.startSave(Config.Android_ID, Config.channel, Config.SysOS, Config.Android_ID, Config.idfa);
        // enqueue runs the request off the calling thread; on Android, Retrofit by default
        // delivers onResponse and onFailure on the main thread.
        call.enqueue(new Callback<StartSaveBean>() {
            @Override
            public void onResponse(Call<StartSaveBean> call, Response<StartSaveBean> response) {
                deliver(response, responseCallback);
            }

            @Override
            public void onFailure(Call<StartSaveBean> call, Throwable throwable) {
                responseCallback.onFailed(throwable.toString());
            }
        });
    }


    /**
     * Config is not read here; everything the server gets comes from eventDataBean.
     */
    public void eventSave(EventDataBean eventDataBean, final ResponseCallback<BaseBean> responseCallback) {
        Call<BaseBean> call = apiService.eventSave(eventDataBean);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                deliver(response, responseCallback);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable throwable) {
                responseCallback.onFailed(throwable.toString());
            }
        });
    }

    public void userOriginal(final ResponseCallback<UserOriginalBean> responseCallback) {
        // One timestamp feeds both the header and getSign as its decimal text, so a millisecond
        // value of 1234 is sent as u_timestamp 1234 and signed as "1234".
        long u_timestamp = System.currentTimeMillis();
        String u_token = Config.TOKEN;
        String u_sign = BaseUtils.getSign(String.valueOf(u_timestamp));
        Call<UserOriginalBean> call = apiService.userOriginal(Config.Android_ID, u_timestamp, u_token, u_sign);
        call.enqueue(new Callback<UserOriginalBean>() {
            @Override
            public void onResponse(Call<UserOriginalBean> call, Response<UserOriginalBean> response) {
                deliver(response, responseCallback);
            }

            @Override
            public void onFailure(Call<UserOriginalBean> call, Throwable throwable) {
                responseCallback.onFailed(throwable.toString());
            }
        });
    }

    /**
     * img is passed through unchanged and ext is fixed to "jpg".
     */
    public void userUpload(String img, final ResponseCallback<UserUploadBean> responseCallback) {
        long u_timestamp = System.currentTimeMillis();
        String u_token = Config.TOKEN;
        String u_sign = BaseUtils.getSign(String.valueOf(u_timestamp));
        Call<UserUploadBean> call = apiService.userUpload(Config.Android_ID, u_timestamp, u_token, u_sign, img, "jpg");
        call.enqueue(new Callback<UserUploadBean>() {
            @Override
            public void onResponse(Call<UserUploadBean> call, Response<UserUploadBean> response) {
                deliver(response, responseCallback);
            }

            @Override
            public void onFailure(Call<UserUploadBean> call, Throwable throwable) {
                responseCallback.onFailed(throwable.toString());
            }
        });
    }

    /**
     * Same signed-header steps as userOriginal, plus key and style as form fields.
     */
    public void userTrans(String key, String style, final ResponseCallback<UserTransBean> responseCallback) {
        long u_timestamp = System.currentTimeMillis();
        String u_token = Config.TOKEN;
        String u_sign = BaseUtils.getSign(String.valueOf(u_timestamp));
        Call<UserTransBean> call = apiService.userTrans(Config.Android_ID, u_timestamp, u_token, u_sign, key, style);
        call.enqueue(new Callback<UserTransBean>() {
            @Override
            public void onResponse(Call<UserTransBean> call, Response<UserTransBean> response) {
                deliver(response, responseCallback);
            }

            @Override
            public void onFailure(Call<UserTransBean> call, Throwable throwable) {
                responseCallback.onFailed(throwable.toString());
            }
        });
    }

    /**
     * Same signed-header steps, posting content to the feedback endpoint.
     */
    public void feeddback(String content, final ResponseCallback<BaseBean> responseCallback) {
        long u_timestamp = System.currentTimeMillis();
        String u_token = Config.TOKEN;
        String u_sign = BaseUtils.getSign(String.valueOf(u_timestamp));
        Call<BaseBean> call = apiService.feedback(Config.Android_ID, u_timestamp, u_token, u_sign, content);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                deliver(response, responseCallback);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable throwable) {
                responseCallback.onFailed(throwable.toString());
            }
        });
    }

    /**
     * Same signed-header steps, with no body fields.
     */
    public void myInfo(final ResponseCallback<MyInfoBean> responseCallback) {
        long u_timestamp = System.currentTimeMillis();
        String u_token = Config.TOKEN;
        String u_sign = BaseUtils.getSign(String.valueOf(u_timestamp));
        Call<MyInfoBean> call = apiService.myInfo(Config.Android_ID, u_timestamp, u_token, u_sign);
        call.enqueue(new Callback<MyInfoBean>() {
            @Override
            public void onResponse(Call<MyInfoBean> call, Response<MyInfoBean> response) {
                deliver(response, responseCallback);
            }

            @Override
            public void onFailure(Call<MyInfoBean> call, Throwable throwable) {
                responseCallback.onFailed(throwable.toString());
            }
        });
    }

    /**
     * Same signed-header steps; the result type is IsVipMemberBean.
     */
    public void existMember(final ResponseCallback<IsVipMemberBean> responseCallback) {
        long u_timestamp = System.currentTimeMillis();
        String u_token = Config.TOKEN;
        String u_sign = BaseUtils.getSign(String.valueOf(u_timestamp));
        Call<IsVipMemberBean> call = apiService.existMember(Config.Android_ID, u_timestamp, u_token, u_sign);
        call.enqueue(new Callback<IsVipMemberBean>() {
            @Override
            public void onResponse(Call<IsVipMemberBean> call, Response<IsVipMemberBean> response) {
                deliver(response, responseCallback);
            }

            @Override
            public void onFailure(Call<IsVipMemberBean> call, Throwable throwable) {
                responseCallback.onFailed(throwable.toString());
            }
        });
    }


    /**
     * onResponse runs for any HTTP status. A non-2xx reply, whose body() is null, goes to onFailed.
     */
    private static <T> void deliver(Response<T> response, ResponseCallback<T> responseCallback) {
        // isSuccessful holds only for status codes 200 through 299. Such a reply can still hand
        // onSuccess a null body, for instance on 204. Only the HTTP status decides here; any
        // status field inside the body is left to the callback.
        if (response.isSuccessful()) {
            responseCallback.onSuccess(response.body());
        } else {
            // response.toString() gives a short summary with the status code and URL; the error
            // body itself is not read.
            responseCallback.onFailed(response.toString());
        }
    }

    /**
     * Each request reports through exactly one of these: onSuccess with the decoded body for a 2xx
     * reply, or onFailed with a text message for any other status or a failure.
     */
    public interface ResponseCallback<T> {
        void onSuccess(T data);

        void onFailed(String errorMsg);
    }
}
