/*
 * create builds a one-off OkHttpClient from a shared base client, then a Retrofit service whose
 * bodies arrive as strings inside RxJava Observables. subscribe runs such an Observable off the
 * main thread and translates Retrofit's HTTP errors. serverUrl applies the server override to a
 * base address. token and param are fixed into the client when create runs, so each request with
 * different values needs its own create call.
 */
package com.lanvelio.net.http.retrofit;

import net.http.error.HttpStatusException;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Builds the services the app calls. Every call of a built service is a POST of two form fields:
 * {@code token} (the session token, "" before login) and {@code param} (the request as JSON text).
 * The system property {@code gps.server} (e.g. {@code http://127.0.0.1:8080}), when set, replaces
 * the scheme, host and port of every base address.
 */
public class RetrofitHelper {
    public static final String SERVER_PROPERTY = "gps.server";

    /**
     * Shared so that each newBuilder() reuses its connection pool and dispatcher instead of
     * starting a client from scratch.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static <T> T create(String baseUrl, final String token, final String param, Class<T> service) {
        OkHttpClient client = CLIENT.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Whatever method and body the service interface declares, this interceptor
                // replaces them with a POST of these two fields, so the interface method decides
                // only the path and headers.
                return chain.proceed(chain.request().newBuilder().post(new FormBody.Builder()
                        .add("token", token == null ? "" : token)
                        .add("param", param == null ? "" : param)
                        .build()).build());
            }
        }).build();
        return new Retrofit.Builder()
                .baseUrl(serverUrl(baseUrl))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Runs the call on an io thread and delivers on the main thread; a non-2xx reply arrives as
     * HttpStatusException with its status code.
     */
    public static <T> Subscription subscribe(Observable<T> observable, Subscriber<? super T> subscriber) {
        return observable
                .onErrorResumeNext(new Func1<Throwable, Observable<T>>() {
                    @Override
                    public Observable<T> call(Throwable e) {
                        // Only Retrofit's HttpException is translated: a 404 reply becomes
                        // HttpStatusException with code 404. IOException and every other error
                        // pass through unchanged.
                        if (e instanceof HttpException) {
                            HttpException http = (HttpException) e;
                            return Observable.error(new HttpStatusException(http.code(), http.message()));
                        }
                        return Observable.error(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static HttpUrl serverUrl(String baseUrl) {
        // HttpUrl.get throws IllegalArgumentException on a malformed address, both for baseUrl and
        // for the property value.
        HttpUrl url = HttpUrl.get(baseUrl);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        // Only scheme, host and port are replaced; the base path is kept. port() gives the
        // scheme's default when the override names none, so an https override without a port uses
        // 443.
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
