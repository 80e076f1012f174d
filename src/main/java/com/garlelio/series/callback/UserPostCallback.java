package com.garlelio.series.callback;

import com.garlelio.series.pojo.AccountDetail.UserPostResponse;

/**
 * Delivers a post response paired with its list type in one call.
 */
public interface UserPostCallback {
    void onUserPostResult(UserPostResponse userPostResponse, String listType);
}
