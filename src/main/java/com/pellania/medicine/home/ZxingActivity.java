/*
 * Hosts the barcode scanner screen. onCreate inflates the layout, builds a CaptureManager from the
 * launching intent around the layout's barcode view and starts decoding. Each later lifecycle,
 * state-saving and permission callback is forwarded to that manager. onCreate creates the manager
 * before any other callback can run, so the forwarding methods never see a null manager.
 */
package com.pellania.medicine.home;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.journeyapps.barcodescanner.CaptureManager;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ZxingBinding;

/**
 * 扫码界面：ScanCodeActivity 通过 IntentIntegrator.setCaptureActivity 打开，扫码结果由 CaptureManager
 * 返回给 ScanCodeActivity
 */
public class ZxingActivity extends BaseActivity {
    ZxingBinding mBinding;

    private CaptureManager capture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ZxingBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        // The manager takes its scan settings from the intent and its saved state from
        // savedInstanceState, and decode() is called only after that setup.
        capture = new CaptureManager(this, mBinding.bvBarcode);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();

        initView();
        initData();
        initEvent();
    }

    /**
     * initView, initData and initEvent are empty; all setup happens in onCreate above.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed on so the manager can react to a permission request it may have
        // made for the camera.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
