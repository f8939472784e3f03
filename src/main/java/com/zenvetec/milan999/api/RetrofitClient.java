package com.zenvetec.milan999.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit that the screens send their requests through. The server's address is the
 * system property milan999.api.url, by default the bidding server's stand-in on this machine.
 */
public class RetrofitClient {
    /**
     * Retrofit refuses a base URL that does not end in "/", so milan999.api.url needs the trailing
     * slash too.
     */
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    /**
     * A new Retrofit is built on every call, so a change to the property applies to the next
     * request.
     */
    public static Retrofit getRetrofit() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("milan999.api.url", DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks land on the main thread, where the screens show their toasts.
                .callbackExecutor(mainThread::post)
                .build();
    }
}
