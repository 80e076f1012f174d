/*
 * Loads one page of popular people from the API and publishes those with a profile image path and
 * an id as a Resource list in a LiveData. The returned LiveData gets its value only when the
 * enqueued call completes. Kept people are added to the results field, which belongs to the
 * repository instance and is shared by every call made on it.
 */
package com.garlelio.series.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.series.pojo.PopularPeople.PopularPeopleResults;
import com.garlelio.series.pojo.PopularPeople.Result;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.MovieApiService;
import com.garlelio.series.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopularPeopleRepository {
    /**
     * Never cleared: loading page 1 and then page 2 on the same instance adds page 2's people
     * after page 1's in this one list.
     */
    List<Result> results = new ArrayList<>();
    PopularPeopleRepository instance;

    public PopularPeopleRepository create(){
        instance = new PopularPeopleRepository();
        return instance;
    }
    public MutableLiveData<Resource<List<Result>>> loadPopularPeople(Integer page){
        final MutableLiveData<Resource<List<Result>>> liveData = new MutableLiveData<>();
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getTmdbV3Api().create(MovieApiService.class);
        Call<PopularPeopleResults> call = apiService.getPopularPeople("YOUR_TMDB_API_KEY",page);
        call.enqueue(new Callback<PopularPeopleResults>() {
            @Override
            public void onResponse(Call<PopularPeopleResults> call, Response<PopularPeopleResults> response) {
                if(response.isSuccessful()){
                    // only people with a profile picture and an id are kept
                    for(Result result : response.body().getResults()){
                        if(result.getProfilePath()!=null && result.getId()!=null)
                            results.add(result);
                    }
                    liveData.setValue(Resource.success(results));
                }else{
                    // Server errors carry null data, so observers see no list even when earlier
                    // pages have already filled results.
                    liveData.setValue(Resource.serverError("servererror",null));
                }
            }

            @Override
            public void onFailure(Call<PopularPeopleResults> call, Throwable t) {
                // The timeout is tested before IOException because it is a subclass of it; other
                // throwables leave the LiveData without a value.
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
