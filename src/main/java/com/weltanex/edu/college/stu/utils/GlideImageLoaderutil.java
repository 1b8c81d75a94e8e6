/*
 * Loads each banner image with Glide, accepting whatever path object the banner passes,
 * center-cropped into the view. The main default background color is shown while loading and on
 * failure.
 */
package com.weltanex.edu.college.stu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weltanex.edu.college.stu.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 描述：轮播图的 Glide 图片加载器
 */
public class GlideImageLoaderutil extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .placeholder(R.color.main_default_bg)
                .error(R.color.main_default_bg)
                .centerCrop()
                .into(imageView);
    }
}
