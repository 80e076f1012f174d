/*
 * Two hooks: one receives a loaded Account, the other a message string.
 */
package com.garlelio.series.callback;

import com.garlelio.series.pojo.AccountDetail.Account;

public interface AccountCallback {
    void onAccountLoaded(Account account);

    void onMessage(String message);
}
