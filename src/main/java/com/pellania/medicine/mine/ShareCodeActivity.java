/*
 * Shows the user's share code image and saves it to the photo album. initData asks
 * DoctorApi.shareCode for a string and has Glide load it into ivShareCode. The save button
 * snapshots the displayed image through the view's drawing cache and hands the bitmap to
 * SaveUtils.saveBitmapToAlbum. On Android Q and above it saves at once; below Q it first shows an
 * explanation dialog and requests WRITE_EXTERNAL_STORAGE through PermissionXUtil, saving inside
 * that callback.
 */
package com.pellania.medicine.mine;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pellania.medicine.R;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityShareCodeBinding;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.SaveUtils;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.util.permission.PermissionXUtil;
import com.pellania.medicine.weight.MyDialog;

public class ShareCodeActivity extends BaseActivity {

    ActivityShareCodeBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityShareCodeBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The returned string is used directly as Glide's image source. An empty result leaves the
        // image blank, and a failure toasts the server message.
        DoctorApi.shareCode(response -> {
            DataResult result = GsonUtil.parseResult(response, String.class);
            if (result.isSuccess()) {
                String shareCode = (String) result.getData();
                if (StringUtil.isNotEmpty(shareCode)) {
                    Glide.with(context).load(shareCode).into(mBinding.ivShareCode);
                }
            } else {
                showShortToast(result.getMsg());
            }
        });
    }

    @Override
    public void initEvent() {
        mBinding.txSave.setOnClickListener(v -> {
            // From Android Q no storage permission is requested before saving.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The bitmap is taken from what the view currently draws, so tapping save before
                // Glide finishes snapshots the blank view. The boolean result drives both the
                // toast and the operateLog outcome.
                mBinding.ivShareCode.setDrawingCacheEnabled(true);
                mBinding.ivShareCode.buildDrawingCache();
                Bitmap bmp = mBinding.ivShareCode.getDrawingCache();

                boolean isSave = SaveUtils.saveBitmapToAlbum(context, bmp);
                showShortToast(isSave ? "保存成功" : "保存失败");

                operateLog("click", "save_share_code", "保存关注码：" + (isSave ? "成功" : "失败"));
            } else {
                View permissionView = getLayoutInflater().inflate(R.layout.select_permission, null);
                TextView titleTv = permissionView.findViewById(R.id.perm_title);
                titleTv.setText("存储空间权限使用说明：");

                TextView contentTv = permissionView.findViewById(R.id.perm_content);
                contentTv.setText("便于您使用该功能保存图片到相册");

                // The explanation dialog is pinned to the top of the screen and stays open while
                // the permission request runs.
                MyDialog dialog = new MyDialog(ShareCodeActivity.this,Gravity.TOP,0, 0, permissionView, R.style.DialogTheme);
                dialog.setCancelable(true);
                dialog.show();

                //动态获取权限
                PermissionXUtil.checkPermission(context, () -> {
                    // The explanation dialog is closed first, if still showing, before the same
                    // snapshot-and-save steps as the Q branch run.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    mBinding.ivShareCode.setDrawingCacheEnabled(true);
                    mBinding.ivShareCode.buildDrawingCache();
                    Bitmap bmp = mBinding.ivShareCode.getDrawingCache();

                    boolean isSave = SaveUtils.saveBitmapToAlbum(context, bmp);
                    showShortToast(isSave ? "保存成功" : "保存失败");

                    operateLog("click", "save_share_code", "保存关注码：" + (isSave ? "成功" : "失败"));
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    @Override
    public String pageName() {
        return "关注码";
    }
}
