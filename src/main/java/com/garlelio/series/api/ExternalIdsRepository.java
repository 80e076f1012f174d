package com.garlelio.series.api;

import android.content.Context;

import com.garlelio.series.callback.ExternalIdsCallback;
import com.garlelio.series.pojo.PopularPeople.ExternalIds;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.DialogUtils;
import com.garlelio.series.utils.MovieApiService;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches a person's Facebook, Instagram and Twitter ids for the person page.
 */
public class ExternalIdsRepository {
    private Context context;
    String personId;
    ExternalIdsCallback listener;

    public ExternalIdsRepository(Context context, String personId, ExternalIdsCallback listener) {
        this.context = context;
        this.personId = personId;
        this.listener = listener;
    }

    public void fetchExternalIds() {
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getTmdbV3Api().create(MovieApiService.class);
        try {
            Call<ExternalIds> call = apiService.getPersonExternalIds(personId,"YOUR_TMDB_API_KEY");
            call.enqueue(new Callback<ExternalIds>() {
                @Override
                public void onResponse(Call<ExternalIds> call, Response<ExternalIds> response) {
                    if (response.isSuccessful()) {
                        listener.onExternalIds(response.body());
                    }
                }

                @Override
                public void onFailure(Call<ExternalIds> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        DialogUtils.showServerUnavailableDialog(context);

                    } else if (t instanceof IOException) {
                        DialogUtils.showNoInternetDialog(context);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
