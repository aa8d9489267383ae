/*
 * Loads an image from a URL or file path into an ImageView with Glide, optionally clipped to a
 * circle. The two-argument Load is the plain, non-round case.
 */
package com.zenrenex.app.common.utils;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 图片加载（网络地址或本地文件路径）
 */
public class ImageManager {

    public static void Load(String url, ImageView imageView) {
        Load(url, imageView, false);
    }

    /**
     * @param round true 时显示为圆形（头像）
     */
    public static void Load(String url, final ImageView imageView, boolean round) {
        // Round mode decodes a Bitmap and center-crops it. Overriding setResource wraps the bitmap
        // in a circular RoundedBitmapDrawable before it reaches the view, instead of setting the
        // bitmap directly.
        if (round) {
            Glide.with(imageView.getContext()).load(url).asBitmap().centerCrop()
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory
                                    .create(imageView.getResources(), resource);
                            drawable.setCircular(true);
                            imageView.setImageDrawable(drawable);
                        }
                    });
        } else {
            // Plain mode lets Glide set the decoded image on the view itself.
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }
}
