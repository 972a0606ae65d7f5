/*
 * Retrofit declaration of two POST endpoints, each returning an Observable for an RxJava call
 * adapter.
 */
package com.elvatia.basemvvmandroid.data.net;

import com.elvatia.basemvvmandroid.data.net.request.UserProfileRequest;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RestApi {

    /**
     * Response<Void> exposes the status code and headers while discarding any body.
     */
    @POST("users")
    Observable<Response<Void>> updateUserProfile(@Body UserProfileRequest request);

    /**
     * Sent as url-encoded form fields instead of a JSON body.
     */
    @FormUrlEncoded
    @POST("users/login")
    Observable<Object> login(@Field("email") String email, @Field("password") String password);
}
