/*
 * Declares Retrofit POST endpoints for the captcha service, each returning an RxJava Observable of
 * a BaseResponse wrapper. The caller builds the raw RequestBody, so encoding of the payload is up
 * to it.
 */
package com.pellania.medicine.network;

import com.pellania.medicine.entity.captcha.CaptchaCheckIt;
import com.pellania.medicine.entity.captcha.CaptchaGetIt;
import com.pellania.medicine.entity.captcha.WordCaptchaGetIt;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ServerApi {
    @POST("captcha/get")
    Observable<BaseResponse<CaptchaGetIt>> getAsync(@Body RequestBody body);
    /**
     * Same captcha/get path as getAsync, but the reply is deserialized as WordCaptchaGetIt, so the
     * caller chooses the method that matches the captcha type it requested.
     */
    @POST("captcha/get")
    Observable<BaseResponse<WordCaptchaGetIt>> getWordCaptchaAsync(@Body RequestBody body);
    @POST("captcha/check")
    Observable<BaseResponse<CaptchaCheckIt>> checkAsync(@Body RequestBody body);
}
