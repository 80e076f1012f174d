/*
 * Built with a context, a person id and a listener, it sends one TMDB v3 request on each
 * fetchProfileImage call and forwards a 2xx body to the listener through ListenerCallback. No
 * other outcome reaches the listener: error statuses are dropped, and timeouts or network losses
 * show a dialog instead.
 */
package com.garlelio.series.api;

import android.content.Context;

import com.garlelio.series.callback.ProfileImageCallback;
import com.garlelio.series.pojo.PopularPeople.Info.ProfileImage;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.MovieApiService;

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
        // An exception here is printed and swallowed, and no listener method runs.
        try {
            apiService.getPersonImages(personId,"YOUR_TMDB_API_KEY").enqueue(new ListenerCallback<ProfileImage>(context) {
                @Override
                void onAnswer(ProfileImage body) {
                    listener.onProfileImage(body);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
