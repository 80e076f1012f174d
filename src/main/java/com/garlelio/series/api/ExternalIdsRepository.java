/*
 * Holds the context, person id and listener given at construction. On fetchExternalIds it sends
 * one TMDB v3 request and passes a successful answer to the listener. Failures are handled by
 * ListenerCallback, which shows a dialog on that context instead of telling the listener.
 */
package com.garlelio.series.api;

import android.content.Context;

import com.garlelio.series.callback.ExternalIdsCallback;
import com.garlelio.series.pojo.PopularPeople.ExternalIds;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.MovieApiService;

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
        // Exceptions thrown while building or enqueuing the call are printed and swallowed, so in
        // that case the listener gets no call at all.
        try {
            apiService.getPersonExternalIds(personId,"YOUR_TMDB_API_KEY").enqueue(new ListenerCallback<ExternalIds>(context) {
                @Override
                void onAnswer(ExternalIds body) {
                    listener.onExternalIds(body);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
