/*
 * Builds one OkHttp client and hands out Retrofit instances for several remote APIs, each with
 * Gson conversion and RxJava2 call adapters. The constructor must run before any getter, because
 * every getter passes the static httpClient that only the constructor assigns; otherwise Retrofit
 * receives a null client. Every base URL goes through server(), so setting the series.server
 * system property redirects all of them to one host, keeping each original host as a path segment.
 */
package com.garlelio.series.utils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClientProvider {

    // A single Retrofit instance is cached per provider; the first getter called decides its base URL.
    public Retrofit retrofit = null;
    /**
     * Static, so each new provider rebuilds it and replaces the client seen by every provider;
     * Retrofit instances that were already built keep the client they were built with.
     */
    public static OkHttpClient httpClient;

    public ApiClientProvider() {
        new RetryInterceptor();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor pass every request through without logging; raising it
        // to HEADERS or BODY turns logging on for every call made through this client.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // The connect, read and write timeouts are each 20 seconds; a call that stalls longer in
        // any phase fails with an exception from OkHttp.
        httpClientBuilder.connectTimeout(20, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(20, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(20, TimeUnit.SECONDS);
        httpClientBuilder.addInterceptor(interceptor);

        httpClient = httpClientBuilder.build();
    }

    public Retrofit getTmdbV3Api() {
        if (retrofit == null) {
            Retrofit.Builder builder =
                    new Retrofit.Builder()
                            .baseUrl(server("https://api.themoviedb.org/3/"))
                            .client(httpClient)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

            retrofit = builder.build();
        }

        return retrofit;
    }

    public Retrofit getTmdbV4Api() {
        if (retrofit == null) {
            Retrofit.Builder builder =
                    new Retrofit.Builder()
                            .baseUrl(server("https://api.themoviedb.org/4/"))
                            .client(httpClient)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

            retrofit = builder.build();
        }

        return retrofit;
    }

    public Retrofit getOmdbApi() {
        if (retrofit == null) {
            Retrofit.Builder builder =
                    new Retrofit.Builder()
                            .baseUrl(server("https://www.omdbapi.com"))
                            .client(httpClient)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

            retrofit = builder.build();
        }

        return retrofit;
    }

    public Retrofit getOpenSubtitlesApi() {
        if (retrofit == null) {
            Retrofit.Builder builder =
                    new Retrofit.Builder()
                            .baseUrl(server("https://rest.opensubtitles.org/"))
                            .client(httpClient)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

            retrofit = builder.build();
        }

        return retrofit;
    }

    public Retrofit getStreamingServerApi() {
        if (retrofit == null) {
            Retrofit.Builder builder =
                    new Retrofit.Builder()
                            .baseUrl(server("https://streaming-server.example/api/series2019/"))
                            .client(httpClient)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

            retrofit = builder.build();
        }

        return retrofit;
    }

    /**
     * Points a remote URL at the server that the system property "series.server" names, e.g.
     * http://127.0.0.1:8089, keeping the host as the first path segment. Unset, the URL stays.
     */
    public static String server(String url) {
        String server = System.getProperty("series.server");
        // The property is used as the replacement string of replaceFirst, so a $ or backslash
        // inside it is read as a group reference or an escape. Worked case: with the property set
        // to <server>, the v3 base becomes <server>/api.themoviedb.org/3/, because the pattern
        // consumes the scheme, the host and its slash, and $1 puts the host back as the first path
        // segment.
        return server == null ? url : url.replaceFirst("https://([^/]+)/?", server + "/$1/");
    }
}
