/*
 * Loads one title's details as Resource LiveData and opens its social pages. Each open method
 * returns at once on a null or empty id. Otherwise it appends the id to the site's base address,
 * starts the view and then logs the event through AnalyticsTracker.
 */
package com.garlelio.series.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garlelio.series.api.MovieDetailRepository;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.Resource;
import com.garlelio.series.utils.IntentHelper;
import com.garlelio.series.utils.AnalyticsTracker;

public class MovieShareViewModel extends AndroidViewModel {
    private MutableLiveData<Resource<Movie>> movie;

    public MovieShareViewModel(Application application) {
        super(application);
    }

    public LiveData<Resource<Movie>> getMovie() {
        return movie;
    }

    public void loadMovie(String mediaType, String id){
        movie = new MovieDetailRepository().create().fetchMovieDetail(mediaType,id);
    }

    /**
     * Logs before opening, unlike the other openers, so the event is recorded even if opening
     * fails.
     */
    public void followOnInstagram(Context context){
        new AnalyticsTracker(context).logFollowInsta();
        IntentHelper.openInstagram(context,"https://www.instagram.com/example_account/");
    }

    public void openFacebook(String facebook_id, Context context){
        if (facebook_id == null || facebook_id.isEmpty())
            return;

        String facebookUrl = IntentHelper.getFacebookPageUrl(context, "https://www.facebook.com/" + facebook_id, facebook_id);

        // Launched directly rather than through IntentHelper. The intent sets no
        // FLAG_ACTIVITY_NEW_TASK, so the context should be an Activity. If no app handles the
        // intent, startActivity throws ActivityNotFoundException before the log call runs.
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(facebookUrl)));

        new AnalyticsTracker(context).logSocialMedia("movie","facebook",context);

    }

    public void openInstagram(String instagram_id, Context context){
        if (instagram_id == null || instagram_id.isEmpty())
            return;

        IntentHelper.openInstagram(context,"https://www.instagram.com/" + instagram_id);

        new AnalyticsTracker(context).logSocialMedia("movie","instagram",context);

    }

    /**
     * Keeps the same guard and order as openInstagram: for a null or empty id nothing opens and
     * nothing is logged.
     */
    public void openTwitter(String twitter_id, Context context){
        if (twitter_id == null || twitter_id.isEmpty())
            return;

        IntentHelper.openTwitter(context, "https://www.twitter.com/" + twitter_id);

        new AnalyticsTracker(context).logSocialMedia("movie","twitter",context);

    }

}
