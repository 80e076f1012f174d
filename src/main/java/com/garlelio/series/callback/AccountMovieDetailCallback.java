/*
 * Single hook that hands an AccountMovieDetail object to the implementer.
 */
package com.garlelio.series.callback;

import com.garlelio.series.pojo.AccountDetail.AccountMovieDetail;

public interface AccountMovieDetailCallback {
    void onAccountMovieDetail(AccountMovieDetail accountMovieDetail);
}
