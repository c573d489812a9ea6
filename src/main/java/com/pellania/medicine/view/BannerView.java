/*
 * A plain ViewPager subclass with the two standard constructors, so it can be created from code or
 * from an XML layout.
 */
package com.pellania.medicine.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 首页轮播图控件，页面由 BannerAdapter 提供
 */
public class BannerView extends ViewPager {

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
