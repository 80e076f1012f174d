/*
 * Exposes one season of a show as Resource LiveData, given the show id and season number as
 * Strings. The field is null until loadSeason runs, and each call swaps in a new object from a
 * fresh SeasonLoader.
 */
package com.garlelio.series.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garlelio.series.api.SeasonLoader;
import com.garlelio.series.pojo.tvdetail.Season;
import com.garlelio.series.utils.Resource;

public class SeasonViewModel extends ViewModel {
    private MutableLiveData<Resource<Season>> season;

    public SeasonViewModel() {
    }


    public LiveData<Resource<Season>> getSeason() {
        return season;
    }

    public void loadSeason(String show_id, String season_number) {
        season =new SeasonLoader().create().loadSeason(show_id,season_number);
    }
}
