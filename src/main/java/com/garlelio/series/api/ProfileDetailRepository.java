/*
 * Keeps the context, person id and listener from construction and, on fetchProfileDetail, sends
 * one TMDB v3 request through ListenerCallback. Only a 2xx answer reaches the listener. An error
 * status is dropped without notice, and a timeout or lost connection shows a dialog on the stored
 * context.
 */
package com.garlelio.series.api;

import android.content.Context;

import com.garlelio.series.callback.ProfileDetailCallback;
import com.garlelio.series.pojo.PopularPeople.Info.ProfileDetail;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.MovieApiService;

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
        // Anything thrown while creating or enqueuing the call is printed and ignored, and the
        // listener is left uncalled.
        try {
            apiService.getPersonDetails(personId,"YOUR_TMDB_API_KEY").enqueue(new ListenerCallback<ProfileDetail>(context) {
                @Override
                void onAnswer(ProfileDetail body) {
                    listener.onProfileDetail(body);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
