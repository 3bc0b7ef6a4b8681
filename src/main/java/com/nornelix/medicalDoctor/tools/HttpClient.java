/*
 * Singleton that holds one Retrofit instance built on the server base URL. It uses an OkHttpClient
 * that retries on connection failure, Gson for response bodies and RxJava Observables for calls.
 * Callers reach the generated MedexApiService through getMedexApiService.
 */
package com.nornelix.medicalDoctor.tools;

import com.google.gson.Gson;
import com.nornelix.commonlib.MyConstants;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {

    private OkHttpClient client;
    private Gson gson;
    private Retrofit retrofit;

    private static HttpClient instance;
    private MedexApiService medexApiService;

    private HttpClient() {
        client = new OkHttpClient.Builder().retryOnConnectionFailure(true).build();

        retrofit = new Retrofit.Builder()
                .baseUrl(MyConstants.SERVER_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        medexApiService = retrofit.create(MedexApiService.class);

    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public MedexApiService getMedexApiService() {
        return medexApiService;
    }

}
