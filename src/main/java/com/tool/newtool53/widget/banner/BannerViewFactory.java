/*
 * Gives BannerView a fresh center-cropped ImageView for each position, using the resource id at
 * that position in the list it was built with.
 */
package com.tool.newtool53.widget.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Makes the banner's view for a position: an image of the drawable id at that position.
 */
public class BannerViewFactory implements BannerView.ViewFactory {

    private final List<Integer> drawableIds;

    public BannerViewFactory(List<Integer> drawableIds) {
        this.drawableIds = drawableIds;
    }

    @Override
    public View create(int position, ViewGroup parent) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The id list must be at least as long as the banner's data list, or get throws for the
        // later positions.
        image.setImageResource(drawableIds.get(position));
        return image;
    }
}
