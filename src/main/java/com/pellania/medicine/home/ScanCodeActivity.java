/*
 * Starts a ZXing barcode scan through ZxingActivity as soon as the screen opens, then checks the
 * scanned text with the server as an invite code. A valid code opens AgentActivity with the code
 * as "inviteCode". An empty scan or an invalid code shows a toast and finishes. A request error
 * shows the server message and leaves the screen open.
 */
package com.pellania.medicine.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.pellania.medicine.R;
import com.pellania.medicine.activity.AgentActivity;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityScanCodeBinding;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;

/**
 * 扫一扫
 */
public class ScanCodeActivity extends BaseActivity {
    ActivityScanCodeBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityScanCodeBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setCaptureActivity(ZxingActivity.class);
        // The scan result comes back through onActivityResult.
        integrator.initiateScan();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returns null for results not started by the integrator, so those are ignored here.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String code = result.getContents();
            // Contents are also empty when the user cancels the scan.
            if (StringUtil.isEmpty(code)) {
                //二维码无效，请重新扫描
                showShortToast(R.string.invite_code_error);
                finish();
            } else {
                showProgressDialog();

                String contents = result.getContents();
                DoctorApi.inviteCodeExist(contents, response -> {
                    // The progress dialog is dismissed first, whatever the response.
                    dismissProgressDialog();
                    DataResult<Boolean> dataResult = GsonUtil.parseResult(response, Boolean.class);
                    if (dataResult.isSuccess()) {
                        if (dataResult.getData()) {
                            //有效邀请码
                            Intent intent = new Intent(context, AgentActivity.class);
                            intent.putExtra("inviteCode", contents);
                            toActivity(intent);
                        } else {
                            //二维码无效，请重新扫描
                            showShortToast(R.string.invite_code_error);
                        }
                        // Reached for both valid and invalid codes; the server-error branch does
                        // not finish.
                        finish();
                    } else {
                        showShortToast(dataResult.getMsg());
                    }
                });
            }
        }
    }

    @Override
    public String pageName() {
        return "扫一扫-相机";
    }
}
