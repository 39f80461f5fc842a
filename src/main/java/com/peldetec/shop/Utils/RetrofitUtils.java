package com.peldetec.shop.Utils;

import android.os.Handler;
import android.os.Looper;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * Builds the app's Retrofit. Server setting: the Java system property "shop.server"
 * (e.g. http://127.0.0.1:18080/). When set, it is the base URL and the last interceptor sends
 * every request (all Domain-Name domains and the WeChat sns calls too) to its scheme/host/port;
 * when unset the app talks to the hosts the code names.
 */
public class RetrofitUtils {
    private static final String BASE_URL = "https://www.shop.example/";

    public static Retrofit retrofit() {
        String server = System.getProperty("shop.server");
        OkHttpClient.Builder builder = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);
        if (server != null) {
            HttpUrl target = HttpUrl.get(server);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        return new Retrofit.Builder()
                .baseUrl(server != null ? server : BASE_URL)
                .client(builder.build())
                // Answers are handled on the main thread, also where Retrofit does not detect Android.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
