package com.garlelio.series.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class RetryInterceptor implements Interceptor {

    private final String logTag = RetryInterceptor.class.getSimpleName();

    private static final int MAX_RETRIES = 3;

    /**
     * A successful (2xx) answer ends the loop. Any other answer is closed and the request sent
     * again, up to MAX_RETRIES times after the first attempt; the last answer is returned as is.
     */
    private Response retryUntilSuccessful(Request request, Interceptor.Chain chain) throws JSONException, IOException {
        Request retryreq = request.newBuilder().build();
        Response responseRetry = chain.proceed(retryreq);
        int retries = 1;
            while (!responseRetry.isSuccessful() && retries++ < MAX_RETRIES) {
                responseRetry.close();
                responseRetry = chain.proceed(retryreq);
            }
        return responseRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if(!response.isSuccessful()){
            response.close();
            Response responseRetry = null;
            try {
                responseRetry = retryUntilSuccessful(request,chain);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return responseRetry;
        }
        // Only responses that succeed on the first try are logged. Retried ones return above
        // without logging.
        Logger.log(logTag, "INTERCEPTED:$ " + response.toString());
        return response;
    }
}
