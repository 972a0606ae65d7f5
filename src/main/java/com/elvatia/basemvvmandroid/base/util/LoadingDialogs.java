/*
 * Shows a non-cancelable material dialog with a transparent background that wraps the loading
 * layout, with an optional caption.
 */
package com.elvatia.basemvvmandroid.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hlmsoft.karaoke.tv.R;

public class LoadingDialogs {

    public static MaterialDialog show(Context context) {
        // Passing null skips the caption step below.
        return show(context, null);
    }

    public static MaterialDialog show(Context context, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);

        // The true flag wraps the custom view in a scroll view.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(view, true)
                .backgroundColorRes(R.color.transparent)
                .cancelable(false);

        // Null or empty text skips this block, so the caption view keeps the visibility the layout
        // gives it.
        if (!TextUtils.isEmpty(text)) {
            TextView loadingText = (TextView) DeviceUtils.findView(view, R.id.loading_text);
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(text);
        }

        // Returns the dialog already shown; since the user cannot cancel it, the caller must keep
        // it and dismiss it.
        return builder.show();
    }
}
