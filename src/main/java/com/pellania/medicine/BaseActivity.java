/*
 * Base for the app's screens. onCreate registers each instance with YSetManager, stores it as
 * mContext and sets a light status bar. Subclasses then use the helpers for toasts, input checks,
 * hiding the keyboard, a storage permission request and swapping fragments in R.id.content. The
 * messaging handle api stays null until a subclass calls regToWx.
 */
package com.pellania.medicine;

import android.Manifest;
import android.content.Context;
import android.media.AsyncPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pellania.medicine.util.StatusBarUtil;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * This is evaluated once, when the class loads: it takes the external storage root if storage
     * is mounted at that moment, and the fixed fallback path otherwise.
     */
    private static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";//保存到SD卡
    public static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/hxd/";
    protected Context mContext;
    public static final String AppId="YOUR_WECHAT_APP_ID";

    protected IWXAPI api;
    protected final int TIME = 60;
    protected String audioUri;

    protected AsyncPlayer asyncPlayer;//播放音乐

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets YSetManager.finishAll close this screen along with the others.
        YSetManager.add(this);
        mContext = this;
        StatusBarUtil.setStatusBarLightMode(getWindow());
    }

    protected void regToWx() {
        // Subclasses must call this before touching api, which is null until then.
        api = WXAPIFactory.createWXAPI(BaseActivity.this, AppId, true);
        api.registerApp(AppId);
    }

    //动态权限
    protected void requestPer() {
        // Request code 1 identifies this request when its result comes back to
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
    }

    protected void hideInputMethod(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public final static boolean isNull(String str) {
        // Whitespace-only input counts as null, so "  " gives true.
        return str == null || "".equals(str.trim());
    }

    public static boolean isNumeric(String str){
        // An empty string skips the loop and returns true, and null throws. A sign or decimal
        // point, as in "-3", gives false.
        for (int i = 0; i < str.length(); i++){
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))){
                return false;
            }
        }
        return true;
    }

    public void showToast(String str) {
        // A call from another thread shows the toast from the main thread, and returns at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
        } else {
            runOnUiThread(() -> Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * The public void method(View) signature lets a layout's onClick attribute call it.
     */
    public void back(View view) {
        finish();
    }


    /**
     * The class name doubles as the fragment tag, so through this method each class has at most
     * one instance. Switching from A to B adds B once, hides A and every other fragment, and shows
     * B. Switching back reuses the hidden A with its state.
     */
    protected void toogleFragment(Class<? extends Fragment> fragmentCls) {
        FragmentManager fm = getSupportFragmentManager();
        String fragmentName = fragmentCls.getName();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment f = fm.findFragmentByTag(fragmentName);
        try {
            if (f == null) {
                f = fragmentCls.newInstance();
                transaction.add(R.id.content, f, fragmentName);
            }
        } catch (Exception e) {
        }
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && !fragment.equals(f)) {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.show(f);
        transaction.commit();
    }

    protected Boolean checkIsNUll(TextView tv, String tip) {
        // Unlike isNull, a field holding only spaces counts as filled. A true result means the
        // field is empty and the tip toast has already been shown.
        if (tv.getText().toString().length() == 0) {
            Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
