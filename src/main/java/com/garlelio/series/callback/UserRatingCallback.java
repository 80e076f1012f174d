/*
 * Single hook that hands a UserRating object to the implementer.
 */
package com.garlelio.series.callback;

import com.garlelio.series.pojo.AccountDetail.UserRating;

public interface UserRatingCallback {
    void onUserRating(UserRating userRating);
}
