package com.selrivio.earnmoney.network;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit = null;

    /**
     * Returns one shared Retrofit instance created on the first call. Only the client built during
     * that call is kept. Clients built on later calls are not used, so client settings apply only
     * before the first call. The system property backend.url replaces the server's address.
     */
    public static Retrofit getRetrofit() {

        OkHttpClient httpClient = new OkHttpClient().newBuilder()
                .connectTimeout(5L, TimeUnit.MINUTES)
                .readTimeout(5L, TimeUnit.MINUTES)
                .writeTimeout(5L, TimeUnit.MINUTES)
                .build();

        //Defining the Retrofit using Builder
        if(retrofit == null){
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("backend.url", "https://www.backend.example"))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create()) //Here we are using the GsonConverterFactory to directly convert json data to object
                    .build();
        }
        return retrofit;
    }
}
