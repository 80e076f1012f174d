/*
 * Single hook that receives a list of PopularPeople Result objects.
 */
package com.garlelio.series.callback;

import com.garlelio.series.pojo.PopularPeople.Result;

import java.util.List;

public interface PopularPeopleCallback {
    void onPopularPeople(List<Result> results);
}
