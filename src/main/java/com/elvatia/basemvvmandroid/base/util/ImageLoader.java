/*
 * Picasso helpers. load puts a drawable resource into a square, center-cropped image.
 * addPlaceholder inserts a full-size image view behind a ConstraintLayout's existing children, and
 * loadPlaceholder fills a view with an image scaled to the screen width.
 */
package com.elvatia.basemvvmandroid.base.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hlmsoft.karaoke.tv.R;
import com.squareup.picasso.Picasso;

public final class ImageLoader {

    /**
     * size is a dimension resource id, not pixels; resizeDimen resolves it and uses the result for
     * both width and height.
     */
    public static void load(ImageView imageView, int resId, int size) {
        //Load with picasso
        Picasso
                .get()
                .load(resId)
                .resizeDimen(size, size)
                .centerCrop()
                .into(imageView);
    }

    public static void addPlaceholder(Activity context, ConstraintLayout rootView) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Offsets the image by the toolbar-height dimension, so it starts below that band instead
        // of at the top edge.
        params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.common_toolbar_height);
        // Index 0 places the view first among the children, so it is drawn beneath all of them.
        rootView.addView(imageView, 0, params);
        loadPlaceholder(context, imageView, R.drawable.bg_place_holder);
    }

    public static void loadPlaceholder(Activity context, ImageView imageView, int placeID) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Height is 0.63 of the display width: for example, 1080 px wide gives (int) 680.4 = 680
        // px. The primary color shows while loading and also when loading fails.
        Picasso.get()
                .load(placeID)
                .placeholder(R.color.colorPrimary)
                .error(R.color.colorPrimary)
                .resize(width, (int) (width * 0.63))
                .into(imageView);
    }
}
