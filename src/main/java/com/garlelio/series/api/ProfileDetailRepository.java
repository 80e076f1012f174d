package com.garlelio.series.api;

import android.content.Context;

import com.garlelio.series.callback.ProfileDetailCallback;
import com.garlelio.series.pojo.PopularPeople.Info.ProfileDetail;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.DialogUtils;
import com.garlelio.series.utils.MovieApiService;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches a person's biography and dates for the person page.
 */
public class ProfileDetailRepository {
    private Context context;
    String personId;
    ProfileDetailCallback listener;

    public ProfileDetailRepository(Context context, String personId, ProfileDetailCallback listener) {
        this.context = context;
        this.personId = personId;
        this.listener = listener;
    }

    public void fetchProfileDetail() {
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getTmdbV3Api().create(MovieApiService.class);
        try {
            Call<ProfileDetail> call = apiService.getPersonDetails(personId,"YOUR_TMDB_API_KEY");
            call.enqueue(new Callback<ProfileDetail>() {
                @Override
                public void onResponse(Call<ProfileDetail> call, Response<ProfileDetail> response) {
                    if (response.isSuccessful()) {
                        listener.onProfileDetail(response.body());
                    }
                }

                @Override
                public void onFailure(Call<ProfileDetail> call, Throwable t) {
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
