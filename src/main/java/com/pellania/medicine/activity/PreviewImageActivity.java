/*
 * Shows one image full-screen on a black background and closes on tap. onCreate builds the
 * ImageView in code and then runs the three init steps in order. initView reads the thumbnail's
 * screen position and size from the intent and, when both sizes are positive, animates the view
 * from that rectangle to full size once layout is done. initData loads the image with Glide.
 */
package com.pellania.medicine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.util.CommonUtils;

/**
 * 图片预览：extra imageUrl（网络地址或本地路径）；locationX、locationY、width、height 为缩略图在屏幕上的
 * 位置和大小，有则图片从缩略图处放大进入。点击关闭
 */
public class PreviewImageActivity extends BaseActivity {

    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        // Each value defaults to 0 when the extra is absent, which makes the size check below skip
        // the animation.
        int locationX = getIntent().getIntExtra(CommonUtils.SpaceImageDetail.LOCATIONX, 0);
        int locationY = getIntent().getIntExtra(CommonUtils.SpaceImageDetail.LOCATIONY, 0);
        int width = getIntent().getIntExtra(CommonUtils.SpaceImageDetail.WIDTH, 0);
        int height = getIntent().getIntExtra(CommonUtils.SpaceImageDetail.HEIGHT, 0);
        // Opened from a web page there is no thumbnail, so the image shows without the animation.
        if (width <= 0 || height <= 0) {
            return;
        }
        // 布局完成后：从缩略图的位置和大小放大到全屏
        imageView.post(() -> {
            // Runs after layout, when getWidth and getHeight give the full-screen size that the
            // scale factors divide by.
            int[] location = new int[2];
            imageView.getLocationOnScreen(location);
            // With the pivot at the top-left corner, scaling shrinks toward that corner, and the
            // translation then places it on the thumbnail's corner.
            imageView.setPivotX(0);
            imageView.setPivotY(0);
            // Example: a 200 x 150 thumbnail in a 1080 x 1920 view gives scales of about 0.185 and
            // 0.078.
            imageView.setScaleX((float) width / imageView.getWidth());
            imageView.setScaleY((float) height / imageView.getHeight());
            // Offsets are relative to the view's own screen position. A thumbnail at (40, 600) and
            // a view at (0, 72) give (40, 528).
            imageView.setTranslationX(locationX - location[0]);
            imageView.setTranslationY(locationY - location[1]);
            // Brings all four values back to identity in 300 ms, so the image grows from the
            // thumbnail to full screen.
            imageView.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(300).start();
        });
    }

    @Override
    public void initData() {
        Glide.with(context).load(getIntent().getStringExtra(CommonUtils.SpaceImageDetail.IMAGEURL)).into(imageView);
    }

    @Override
    public void initEvent() {
        imageView.setOnClickListener(v -> finish());
    }
}
