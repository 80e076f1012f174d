/*
 * Single hook that hands an AccountMovieDetailAlternative object to the implementer, nothing else.
 */
package com.garlelio.series.callback;

import com.garlelio.series.pojo.AccountDetail.AccountMovieDetailAlternative;

public interface MovieDetailAlternativeCallback {
    void onMovieDetailAlternative(AccountMovieDetailAlternative accountMovieDetailAlternative);
}
