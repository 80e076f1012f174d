/*
 * Single hook that hands a tvdetail Season object to the implementer.
 */
package com.garlelio.series.callback;

import com.garlelio.series.pojo.tvdetail.Season;

public interface SeasonCallback {
    void onSeason(Season season);
}
