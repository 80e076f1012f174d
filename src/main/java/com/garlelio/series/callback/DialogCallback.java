package com.garlelio.series.callback;

import android.app.Dialog;

/**
 * Hands over the Dialog with the action, so the handler holds that instance.
 */
public interface DialogCallback {
    void onDialogAction(String action, Dialog dialog);
}
