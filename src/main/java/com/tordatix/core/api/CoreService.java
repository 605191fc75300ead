/*
 * Declares Retrofit endpoints for a generic HTTP layer in which callers supply the URL or path,
 * headers and parameters on every call. Every method except download takes a Kotlin Continuation
 * and returns Object, which is the Java form of a suspend function. Those methods must therefore
 * be called from a coroutine and resolve to the raw Response of ResponseBody. download instead
 * returns a Call that the caller executes or enqueues, with a RANGE header so a transfer can
 * resume from an offset. No body is parsed here.
 */
package com.tordatix.core.api;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Response;

public interface CoreService {

    @Streaming
    @GET
    @NotNull
    Call<ResponseBody> download(@Header("RANGE") @NotNull String range, @Url @NotNull String url);

    @PUT
    @Nullable
    Object doPut(@Url @NotNull String url,
        @HeaderMap @NotNull HashMap<String, String> headers,
        @Body @NotNull RequestBody body,
        @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Parameters travel in the query string because no body is declared for DELETE.
     */
    @DELETE
    @Nullable
    Object doDelete(@Url @NotNull String url,
        @HeaderMap @NotNull HashMap<String, String> headers,
        @QueryMap @NotNull Map<String, Object> params,
        @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * With encoded = true the path is inserted as given, so its slashes are not escaped before it
     * is resolved against the base URL. params are sent as form fields.
     */
    @POST("{path}")
    @FormUrlEncoded
    @Nullable
    Object doPost(@Path(encoded = true, value = "path") @NotNull String url,
        @HeaderMap @NotNull HashMap<String, String> headers,
        @FieldMap @NotNull HashMap<String, Object> params,
        @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Sends a caller-built body, such as JSON, to a relative path, and streams the reply instead
     * of buffering it.
     */
    @POST("{path}")
    @Streaming
    @Nullable
    Object doBody(@Path(encoded = true, value = "path") @NotNull String url,
        @HeaderMap @NotNull HashMap<String, String> headers,
        @Body @NotNull RequestBody body,
        @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Unlike the other methods, this one takes headers before the URL.
     */
    @Streaming
    @GET
    @Nullable
    Object doGet(@HeaderMap @NotNull HashMap<String, String> headers,
        @Url @NotNull String url,
        @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * params go to the query string, while partMap supplies the multipart body parts, each keyed
     * by part name.
     */
    @POST
    @Multipart
    @Nullable
    Object upload(@Url @NotNull String api,
        @HeaderMap @NotNull HashMap<String, String> headers,
        @QueryMap @NotNull Map<String, Object> params,
        @PartMap @NotNull Map<String, RequestBody> partMap,
        @NotNull Continuation<? super Response<ResponseBody>> continuation);
}
