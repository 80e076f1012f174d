/*
 * Starts one asynchronous request for an account's lists and returns a LiveData that receives a
 * single Resource once the answer or the failure arrives. Nothing is cached. Every call builds a
 * new client, service and LiveData, so two calls send two requests and give two independent
 * LiveData objects.
 */
package com.garlelio.series.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.series.pojo.List.CustomList;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.MovieApiService;
import com.garlelio.series.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the first page of lists a TMDB v4 account made, by its account object id.
 */
public class CustomListRepository {
    CustomListRepository instance;

    public CustomListRepository createInstance(){
        instance = new CustomListRepository();
        return instance;
    }

    /**
     * The returned LiveData holds no value until the callback runs, so observers see nothing
     * before the answer. The page is fixed at "1", so later pages of a long list are never asked
     * for.
     */
    public MutableLiveData<Resource<CustomList>> fetchCustomList(String accountObjectId){
        final MutableLiveData<Resource<CustomList>> liveData = new MutableLiveData<>();
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getTmdbV4Api().create(MovieApiService.class);

        Call<CustomList> call = apiService.getCustomLists("Bearer YOUR_TMDB_V4_ACCESS_TOKEN",accountObjectId,"1");

        call.enqueue(new Callback<CustomList>() {
            @Override
            public void onResponse(Call<CustomList> call, Response<CustomList> response) {
                if(response.isSuccessful()){
                    liveData.setValue(Resource.success(response.body()));
                }else{
                    liveData.setValue(Resource.serverError(response.message(), null));
                }
            }

            @Override
            public void onFailure(Call<CustomList> call, Throwable t) {
                // SocketTimeoutException is itself an IOException, so the timeout test must come
                // first. Otherwise timeouts would be reported as network errors.
                if (t instanceof SocketTimeoutException) {
                    liveData.setValue(Resource.timeoutError(t.getMessage(), null));

                } else if (t instanceof IOException) {
                    liveData.setValue(Resource.networkError(t.getMessage(), null));
                }
            }
        });
        return liveData;
    }
}
