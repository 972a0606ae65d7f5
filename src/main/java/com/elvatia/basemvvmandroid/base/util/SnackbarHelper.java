/*
 * Shows a long snackbar anchored to the given view, with its background set to the dark primary
 * color.
 */
package com.elvatia.basemvvmandroid.base.util;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.hlmsoft.karaoke.tv.R;

public class SnackbarHelper {
    public static void showMessage(String message, View view) {
        final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);

        View snackView = snackbar.getView();
        // Setting the background on the snackbar's root view replaces its default background
        // before it is shown.
        snackView.setBackgroundResource(R.color.colorPrimaryDark);

        snackbar.show();
    }

}
