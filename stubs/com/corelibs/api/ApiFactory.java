// Small working replacement for corelibs' ApiFactory: one Retrofit (Gson, RxJava) on the base URL given to init().
package com.corelibs.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {
    private static ApiFactory factory;
    private final Retrofit retrofit;

    private ApiFactory(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static void init(String baseUrl) {
        factory = new ApiFactory(baseUrl);
    }

    public static ApiFactory getFactory() {
        return factory;
    }

    public <T> T create(Class<T> api) {
        return retrofit.create(api);
    }
}
