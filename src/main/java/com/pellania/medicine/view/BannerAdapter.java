/*
 * Supplies one Glide-loaded image page per Image to a ViewPager and, in the constructor, rebuilds
 * the dot indicator inside the given banner layout with one non-clickable dot per image. The
 * adapter only builds the dots and checks the first one; moving the checked dot on page change is
 * left to the caller through getIndicator. The pager creates and removes pages on demand, and each
 * page's root view also serves as its key object.
 */
package com.pellania.medicine.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.pellania.medicine.R;
import com.pellania.medicine.databinding.ViewBannerImageBinding;
import com.pellania.medicine.entity.Image;

import java.util.List;

/**
 * 首页轮播图适配器（BannerView）：每页一张图片；圆点指示器放在轮播区域的 radioGroupBanner 中，
 * 当前页的圆点由调用方在翻页时选中（getIndicator）
 */
public class BannerAdapter extends PagerAdapter {

    private final Context context;

    private final List<Image> images;

    // 圆点指示器
    private final RadioGroup indicator;

    /**
     * bannerLayout：轮播区域，须包含 radioGroupBanner
     */
    public BannerAdapter(Context context, List<Image> images, RelativeLayout bannerLayout) {
        this.context = context;
        this.images = images;
        indicator = bannerLayout.findViewById(R.id.radioGroupBanner);
        // A new adapter on the same banner replaces the old dots.
        indicator.removeAllViews();
        // 只有一张图时不显示圆点
        if (images.size() > 1) {
            // 8 dp in pixels: at density 2.0 each dot is 16 px square with 8 px margins on both
            // sides, so neighbouring dots sit 16 px apart.
            int size = (int) (8 * context.getResources().getDisplayMetrics().density);
            for (int i = 0; i < images.size(); i++) {
                RadioButton radioButton = new RadioButton(context);
                radioButton.setButtonDrawable(createDot(size));
                // 圆点只随翻页变化，不可点击
                radioButton.setClickable(false);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(size, size);
                params.setMargins(size / 2, 0, size / 2, 0);
                indicator.addView(radioButton, params);
            }
            ((RadioButton) indicator.getChildAt(0)).setChecked(true);
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    // 选中：白色圆点；未选中：半透明白色圆点
    private StateListDrawable createDot(int size) {
        StateListDrawable dot = new StateListDrawable();
        // Order matters because StateListDrawable uses the first matching state set, and the empty
        // set matches every state, so it must come after the checked entry.
        dot.addState(new int[]{android.R.attr.state_checked}, createOval(size, 0xFFFFFFFF));
        dot.addState(new int[]{}, createOval(size, 0x80FFFFFF));
        return dot;
    }

    private GradientDrawable createOval(int size, int color) {
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(color);
        oval.setSize(size, size);
        return oval;
    }

    public ViewGroup getIndicator() {
        return indicator;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's root view itself, so identity is enough to match a
        // view to its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false and the view is added explicitly, so instantiateItem can return
        // that same root as the page key.
        ViewBannerImageBinding binding = ViewBannerImageBinding.inflate(LayoutInflater.from(context), container, false);
        Glide.with(context).load(images.get(position).getImage()).into(binding.image);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
