/*
 * Drives a banner ViewPager from the home image list and builds a matching row of radio-button
 * dots. Both constructors need a view that contains radioGroupBanner, because init rebuilds the
 * dots there right away. Each page inflates viewpager_imageview and loads its image with Glide;
 * when the item has a URL, a tap opens WebsActivity with it. A null or empty list still gives one
 * blank page, and the dots are hidden unless there are at least two pages.
 */
package com.pellania.medicine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.pellania.medicine.R;
import com.pellania.medicine.activity.WebsActivity;
import com.pellania.medicine.bean.HomeBean;

import java.util.List;

/**
 * 轮播图适配器
 *
 */
public class YImgScrollAdapter extends PagerAdapter {

    protected Context mContext;
    private List<View> viewList;
    private RadioGroup mIndicator;
    /**
     * Dot size in pixels, taken from the width of the img_lunbo bitmap. It sets the height of each
     * dot slot and the base for its width.
     */
    private int size;
    private List<HomeBean.ImageListBean> infors;
    private int imageType = 0;//非0时图片按FIT_CENTER显示
    private View view;

    public YImgScrollAdapter(Context context, List<HomeBean.ImageListBean> infors,View view) {
        mContext = context;
        this.infors = infors;
        this.view = view;
        init();
    }

    public YImgScrollAdapter(Context mContext, List<HomeBean.ImageListBean> infors, View view, int imageType) {
        this.mContext = mContext;
        this.infors = infors;
        this.view = view;
        this.imageType = imageType;
        init();
    }

    private void init() {
        // The drawable is cast to BitmapDrawable, so img_lunbo must be a bitmap resource.
        size = ((BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.img_lunbo)).getBitmap().getWidth();
        mIndicator = (RadioGroup) view.findViewById(R.id.radioGroupBanner);
        // Clearing first stops dots from piling up when a new adapter is built for the same banner
        // view.
        mIndicator.removeAllViews();
        if (getCount() > 1) {
            mIndicator.setVisibility(View.VISIBLE);
            for (int index = 0; index < getCount(); index++) {
                final RadioButton radioButton = new RadioButton(mContext);
                radioButton.setButtonDrawable(R.drawable.indicator_show);
                // The dot's id equals its page index, so the dot for page n has id n.
                radioButton.setId(index);
                radioButton.setScaleX(0.7f);
                radioButton.setScaleY(0.7f);
                radioButton.setClickable(false);
                LinearLayout.LayoutParams layoutParam;
                // Every dot except the last is 1.2 times as wide as it is tall, which leaves a gap
                // after it. For example, a 20 px bitmap gives 24 px slots and a 20 px last dot.
                if (index == (getCount() - 1)) {
                    layoutParam = new LinearLayout.LayoutParams(size,
                            size);
                } else {
                    layoutParam = new LinearLayout.LayoutParams((int) (size * 1.2),
                            size);
                }
                radioButton.setLayoutParams(layoutParam);
                // The first dot starts checked to match the pager's initial page.
                if (index == 0) {
                    radioButton.setChecked(true);
                }
                mIndicator.addView(radioButton);
            }
        } else {
            mIndicator.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the inflated views themselves, so a match is by object identity.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated with a null parent and attached to the container further down.
        View view = LayoutInflater.from(mContext).inflate(R.layout.viewpager_imageview, null);
        ImageView imageView = view.findViewById(R.id.imageView);

        if (imageType != 0) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // With no data the page stays blank and has no click handler, even though getCount still
        // reports one page.
        if (!isEmpty()) {

            if (infors.get(position) != null) {
                Glide.with(mContext).load(infors.get(position).getImage()).into(imageView);
            }

            view.setTag(position);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A tap does nothing when the item's URL is null or empty. Otherwise the URL
                    // is passed to WebsActivity as the "url" extra.
                    if (infors.get(position).getUrl() != null && !infors.get(position).getUrl().equals("")) {
                        Intent intent = new Intent(mContext, WebsActivity.class);
                        intent.putExtra("url", infors.get(position).getUrl());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
        // Index 0 puts the page first in the container. The same view is returned as the key that
        // destroyItem later removes.
        container.addView(view, 0);
        return view;
    }

    @Override
    public int getCount() {
        // Returns at least 1, so the pager always has a page. For example, an empty list gives 1
        // and three images give 3.
        if (infors == null || infors.size() == 0)
            return 1;
        return infors.size();
    }

    private boolean isEmpty() {
        return infors == null || infors.size() == 0;
    }

    /**
     * Exposes the dot group so callers can change the checked dot as pages change.
     */
    public ViewGroup getIndicator() {
        return mIndicator;
    }
}
