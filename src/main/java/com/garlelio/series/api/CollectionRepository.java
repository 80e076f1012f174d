/*
 * fetchCollection returns a MutableLiveData at once and sets it from one TMDB v3 request for the
 * given collection id. A 2xx response gives success with the body, and any other status gives
 * serverError with the status message. Failures that are IOExceptions give timeoutError or
 * networkError.
 */
package com.garlelio.series.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.series.pojo.moviedetail.collection.Collection;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.MovieApiService;
import com.garlelio.series.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches a movie collection with its parts.
 */
public class CollectionRepository {
    CollectionRepository instance;

    /**
     * Returns a new repository on every call and also keeps it in this object's field.
     */
    public CollectionRepository createInstance(){
        instance = new CollectionRepository();
        return instance;
    }

    public MutableLiveData<Resource<Collection>> fetchCollection(String collectionId){
        final MutableLiveData<Resource<Collection>> liveData = new MutableLiveData<>();
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getTmdbV3Api().create(MovieApiService.class);

        Call<Collection> call = apiService.getCollection(collectionId,"YOUR_TMDB_API_KEY");

        call.enqueue(new Callback<Collection>() {
            @Override
            public void onResponse(Call<Collection> call, Response<Collection> response) {
                if(response.isSuccessful()){
                    // The body is passed as read, even if it is null.
                    liveData.setValue(Resource.success(response.body()));
                }else{
                    liveData.setValue(Resource.serverError(response.message(), null));
                }
            }

            @Override
            public void onFailure(Call<Collection> call, Throwable t) {
                // Timeout is tested before IOException because it is a subclass of it; a failure
                // that is neither leaves the LiveData without a value.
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
