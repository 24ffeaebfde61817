package com.selrivio.earnmoney.network;

import b.w;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit = null;

    /**
     * Returns one shared Retrofit instance created on the first call. Only the client built during
     * that call is kept. Clients built on later calls are not used, so client settings apply only
     * before the first call.
     */
    public static Retrofit getRetrofit() {

        w httpClient = new w().x()
                .a(5L, TimeUnit.MINUTES)
                .b(5L, TimeUnit.MINUTES)
                .c(5L, TimeUnit.MINUTES)
                .a();

        //Defining the Retrofit using Builder
        if(retrofit == null){
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://www.backend.example")
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create()) //Here we are using the GsonConverterFactory to directly convert json data to object
                    .build();
        }
        return retrofit;
    }
}
