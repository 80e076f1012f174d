package com.garlelio.series.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class RetryInterceptor implements Interceptor {

    private final String logTag = RetryInterceptor.class.getSimpleName();

    /**
     * Only a 200 ends the loop. Any other code, including other 2xx codes, leads to another
     * attempt, with no cap on attempts.
     */
    private Response retryUntilSuccessful(Request request, Interceptor.Chain chain) throws JSONException, IOException {
        Request retryreq = request.newBuilder().build();
        Response responseRetry = chain.proceed(retryreq);
            while (responseRetry.code() != 200) {
                responseRetry = retryUntilSuccessful(retryreq,chain);
            }
        return responseRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if(response.code()!=200){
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
