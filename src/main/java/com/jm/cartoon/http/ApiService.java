/*
 * Declares the Retrofit endpoints that HttpHelper calls. Retrofit generates the implementation,
 * HttpHelper supplies every argument, and the Gson converter decodes each reply into its bean.
 * Each path starts with a slash, so it resolves against the host root of the base URL. All methods
 * except startSave and eventSave send the same four headers: the device id, a millisecond
 * timestamp, the token and a signature.
 */
package com.jm.cartoon.http;

import com.jm.cartoon.bean.BaseBean;
import com.jm.cartoon.bean.EventDataBean;
import com.jm.cartoon.bean.IsVipMemberBean;
import com.jm.cartoon.bean.MyInfoBean;
import com.jm.cartoon.bean.StartSaveBean;
import com.jm.cartoon.bean.UserOriginalBean;
import com.jm.cartoon.bean.UserTransBean;
import com.jm.cartoon.bean.UserUploadBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * Form-encoded body; HttpHelper passes Config.Android_ID both as the u_udid header and as the
     * androidid field.
     */
    @POST("/start/save")
    @FormUrlEncoded
    Call<StartSaveBean> startSave(@Header("u_udid") String u_udid,
                                  @Field("channel") String channel,
                                  @Field("sysOs") String sysOs,
                                  @Field("androidid") String androidid,
                                  @Field("idfa") String idfa);

    /**
     * No identifying headers here; the EventDataBean is serialized to JSON by the Gson converter
     * and sent as the whole request body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/event/save")
    Call<BaseBean> eventSave(@Body EventDataBean eventDataBean);

    /**
     * No body parameters, so only the four headers carry data; HttpHelper derives u_sign from the
     * same timestamp it sends in u_timestamp.
     */
    @POST("/user/original")
    Call<UserOriginalBean> userOriginal(@Header("u_udid") String u_udid,
                                        @Header("u_timestamp") long u_timestamp,
                                        @Header("u_token") String u_token,
                                        @Header("u_sign") String u_sign);

    /**
     * img travels as a URL-encoded form field, and HttpHelper always passes "jpg" as ext.
     */
    @POST("/user/upload")
    @FormUrlEncoded
    Call<UserUploadBean> userUpload(@Header("u_udid") String u_udid,
                                    @Header("u_timestamp") long u_timestamp,
                                    @Header("u_token") String u_token,
                                    @Header("u_sign") String u_sign,
                                    @Field("img") String img,
                                    @Field("ext") String ext);

    /**
     * key and style are sent as form fields next to the signed headers.
     */
    @POST("/user/trans")
    @FormUrlEncoded
    Call<UserTransBean> userTrans(@Header("u_udid") String u_udid,
                                  @Header("u_timestamp") long u_timestamp,
                                  @Header("u_token") String u_token,
                                  @Header("u_sign") String u_sign,
                                  @Field("key") String key,
                                  @Field("style") String style);

    /**
     * The method name here is feedback, while HttpHelper's wrapper for it is feeddback.
     */
    @POST("/lmessages/info/create")
    @FormUrlEncoded
    Call<BaseBean> feedback(@Header("u_udid") String u_udid,
                            @Header("u_timestamp") long u_timestamp,
                            @Header("u_token") String u_token,
                            @Header("u_sign") String u_sign,
                            @Field("content") String content);

    /**
     * Header-only call like userOriginal.
     */
    @POST("/user/myInfo")
    Call<MyInfoBean> myInfo(@Header("u_udid") String u_udid,
                            @Header("u_timestamp") long u_timestamp,
                            @Header("u_token") String u_token,
                            @Header("u_sign") String u_sign);

    /**
     * Header-only call like userOriginal; the reply decodes into IsVipMemberBean.
     */
    @POST("/user/existMember")
    Call<IsVipMemberBean> existMember(@Header("u_udid") String u_udid,
                                      @Header("u_timestamp") long u_timestamp,
                                      @Header("u_token") String u_token,
                                      @Header("u_sign") String u_sign);
}
