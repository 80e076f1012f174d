package com.garlelio.series.utils;

import j.z.a.i_2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

/**
 * Builds one shared OkHttp client and hands out Retrofit instances for the movie, subtitle and
 * streaming back ends.
 */
public class ApiClientProvider {

    // A single Retrofit instance is cached per provider; the first getter called decides its base URL.
    public Retrofit retrofit = null;
    public static OkHttpClient httpClient;

    /**
     * Each construction rebuilds the static httpClient, so any Retrofit built afterwards by any
     * provider uses the newest client. Every call gets 20-second connect, read and write timeouts.
     */
    public ApiClientProvider() {
        new RetryInterceptor();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // At Level NONE the logging interceptor stays in the chain but writes nothing. Raising the
        // level turns on request and response logging for every call.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(20, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(20, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(20, TimeUnit.SECONDS);
        httpClientBuilder.addInterceptor(interceptor);

        httpClient = httpClientBuilder.build();
    }

    /**
     * The trailing slash makes relative paths such as "movie/popular" resolve under /3/.
     * Retrofit's builder rejects a base URL with a path that lacks the trailing slash.
     */
    public Retrofit getTmdbV3Api() {
        if (retrofit == null) {
            Retrofit.Builder builder =
                    new Retrofit.Builder()
                            .baseUrl("https://api.themoviedb.org/3/")
                            .client(httpClient)
                            .addConverterFactory(JsonConverterProvider.create())
                            .addCallAdapterFactory(j.a0.a.a.f());

            retrofit = builder.build();
        }

        return retrofit;
    }

    public Retrofit getTmdbV4Api() {
        if (retrofit == null) {
            Retrofit.Builder builder =
                    new Retrofit.Builder()
                            .baseUrl("https://api.themoviedb.org/4/")
                            .client(httpClient)
                            .addConverterFactory(i_2.d())
                            .addCallAdapterFactory(j.a0.a.a.f());

            retrofit = builder.build();
        }

        return retrofit;
    }

    /**
     * This base has no path, so relative endpoints resolve against the host root.
     */
    public Retrofit getOmdbApi() {
        if (retrofit == null) {
            Retrofit.Builder builder =
                    new Retrofit.Builder()
                            .baseUrl("https://www.omdbapi.com")
                            .client(httpClient)
                            .addConverterFactory(i_2.d())
                            .addCallAdapterFactory(j.a0.a.a.f());

            retrofit = builder.build();
        }

        return retrofit;
    }

    public Retrofit getOpenSubtitlesApi() {
        if (retrofit == null) {
            Retrofit.Builder builder =
                    new Retrofit.Builder()
                            .baseUrl("https://rest.opensubtitles.org/")
                            .client(httpClient)
                            .addConverterFactory(i_2.d())
                            .addCallAdapterFactory(j.a0.a.a.f());

            retrofit = builder.build();
        }

        return retrofit;
    }

    public Retrofit getStreamingServerApi() {
        if (retrofit == null) {
            Retrofit.Builder builder =
                    new Retrofit.Builder()
                            .baseUrl("https://streaming-server.example/api/series2019/")
                            .client(httpClient)
                            .addConverterFactory(i_2.d())
                            .addCallAdapterFactory(j.a0.a.a.f());

            retrofit = builder.build();
        }

        return retrofit;
    }
}
