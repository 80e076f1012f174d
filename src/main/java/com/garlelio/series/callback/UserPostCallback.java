package com.garlelio.series.callback;

import com.garlelio.series.pojo.AccountDetail.UserPostResponse;

/**
 * Delivers a post response paired with an action string in one call.
 */
public interface UserPostCallback {
    void onUserPostResult(UserPostResponse userPostResponse, String action);
}
