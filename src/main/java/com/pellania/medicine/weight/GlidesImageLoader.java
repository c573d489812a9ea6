/*
 * Banner image loader that hands each item to Glide, first unwrapping it to its image address when
 * it is built with type "1".
 */
package com.pellania.medicine.weight;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pellania.medicine.entity.Image;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图（Banner）图片加载：Glide
 * type "1"：图片项为 entity.Image（药品图片），加载其图片地址；其他 type 的图片项即为图片地址
 */
public class GlidesImageLoader extends ImageLoader {

    private final String type;

    public GlidesImageLoader(String type) {
        this.type = type;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // With type "1" every item must be an Image, or the cast throws ClassCastException.
        Object model = "1".equals(type) ? ((Image) path).getImage() : path;
        Glide.with(context).load(model).into(imageView);
    }
}
