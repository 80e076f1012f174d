package com.garlelio.series.api;

import android.content.Context;

import com.garlelio.series.callback.ProfileImageCallback;
import com.garlelio.series.pojo.PopularPeople.Info.ProfileImage;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.DialogUtils;
import com.garlelio.series.utils.MovieApiService;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches a person's profile pictures for the person page.
 */
public class ProfileImageRepository {
    private Context context;
    String personId;
    ProfileImageCallback listener;

    public ProfileImageRepository(Context context, String personId, ProfileImageCallback listener) {
        this.context = context;
        this.personId = personId;
        this.listener = listener;
    }

    public void fetchProfileImage() {
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getTmdbV3Api().create(MovieApiService.class);
        try {
            Call<ProfileImage> call = apiService.getPersonImages(personId,"YOUR_TMDB_API_KEY");
            call.enqueue(new Callback<ProfileImage>() {
                @Override
                public void onResponse(Call<ProfileImage> call, Response<ProfileImage> response) {
                    if (response.isSuccessful()) {
                        listener.onProfileImage(response.body());
                    }
                }

                @Override
                public void onFailure(Call<ProfileImage> call, Throwable t) {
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
