/*
 * Starts a barcode scan as soon as the screen is created and passes the scanned text on to
 * AgentActivity. onCreate shows the layout, sets ZxingActivity as ZXing's capture screen and
 * launches the scan. The result comes back through onActivityResult, which closes this screen once
 * a parsed result arrives, whether or not it has content.
 */
package com.pellania.medicine.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.activity.AgentActivity;
import com.pellania.medicine.databinding.ActivityScanQrCodeBinding;

public class ScanQrCodeActivity extends BaseActivity {
    private static final int REQUEST_CODE = 1001;// 定义发送请求码
    ActivityScanQrCodeBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityScanQrCodeBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.setCaptureActivity(ZxingActivity.class);
        intentIntegrator.initiateScan();//方法发起扫描。
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("扫码结果分析", "Cancelled");
        // parseActivityResult returns null for results that did not come from the scan request, so
        // those are ignored and the screen stays open. Null contents means the scan was cancelled
        // or read nothing.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(this, "扫描结果为空", Toast.LENGTH_LONG).show();
                finish();
            } else {
                String inviteCode = result.getContents();
                Intent intent = new Intent(this, AgentActivity.class);
                // The scanned text is passed unchanged as inviteCode, tagged with type "2".
                intent.putExtra("type", "2");
                intent.putExtra("inviteCode", inviteCode);
                startActivity(intent);
                finish();
            }
        }
    }
}
