package com.garlelio.series.callback;

import android.app.Dialog;

/**
 * Hands over the Dialog with the rating, so the handler holds that instance.
 */
public interface DialogCallback {
    void onDialogAction(String rating, Dialog dialog);
}
