/*
 * Collects a doctor's certification details and up to two certificate photos, then submits them
 * with the chosen authentication mode. Hospital, department, name, title and any earlier photo
 * URLs arrive as intent extras. initPop builds the mode-list popup and the camera/gallery popup,
 * and initData fetches the modes. Tapping a photo slot sets type to "1" or "2". TakePhoto hands
 * the picture to takeSuccess, Luban compresses it, and getUpload stores the returned URL in
 * authImage or authImages while removing the old URL from images. The submit button merges the new
 * URLs into images in slot order and calls getAuthDoctor.
 */
package com.pellania.medicine.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.DoctorAuthAdapter;
import com.pellania.medicine.bean.DoctorAuthModeBean;
import com.pellania.medicine.bean.UploadBean;
import com.pellania.medicine.bean.User;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.ActivityAuthenticationBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements TakePhoto's result listener to receive picked photos. It also implements
 * InvokeListener so the TakePhoto proxy can ask this activity to check permissions before each
 * call.
 */
public class DoctorAuthenticationActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    ActivityAuthenticationBinding mBinding;
    private PopupWindow pop = null;
    DoctorAuthAdapter authAdapter;

    private PopupWindow popWindow = null;
    private LinearLayout ll_identity_popup;
    private LinearLayout ll_popup;
    TextView cameraBtn, photoBtn, cancelBtn;

    /**
     * Tells which photo slot the next upload fills: "1" for the first and "2" for the second. The
     * slot taps set it, and onCreate restores it from saved state.
     */
    String type;
    private TakePhoto takePhoto;
    String iconPath;
    private InvokeParam invokeParam;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;

    private String identity;
    private String authType;
    private String authTypeName;
    private String hospitalId = "",hospitalDepartmentId = "",hospitalName="",hospitalDepartmentName="";
    private String realName;
    private String academic;
    private View parentView;

    /**
     * Only a value of 1 makes onCreate show the photo URLs passed in images. Any other value,
     * including the default 0 when the extra is missing, starts both slots empty.
     */
    private int authStatus;
    /**
     * Holds the server URLs sent on submit, with index 0 for the first slot and index 1 for the
     * second. onCreate replaces it with either the intent list or a fresh empty list.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Holds the latest uploaded URL for the first slot, at most one entry because getUpload clears
     * it before adding. Its emptiness also tells getUpload whether the old first URL has already
     * been removed from images.
     */
    private List<String> authImage = new ArrayList<>();
    /**
     * Holds the latest uploaded URL for the second slot in the same way. The submit button empties
     * it after merging its entry into images.
     */
    private List<String> authImages = new ArrayList<>();

    private static final String SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/pics/tem/";
    /**
     * The server's mode list. The same list is given to authAdapter, so popup row positions index
     * straight into it.
     */
    private List<DoctorAuthModeBean.CrmDoctorAuthModeBean> list;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * verifyStoragePermissions requests both of these together under request code 1.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores which slot a pending capture belongs to, because the camera or gallery may
        // return after the activity has been recreated.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
        }
        mBinding = ActivityAuthenticationBinding.inflate(LayoutInflater.from(mContext));
        parentView = mBinding.getRoot();
        setContentView(parentView);

        // Asks for storage access up front. Capture files from getImageCropUri and Luban's output
        // from getPath are both written to external storage.
        verifyStoragePermissions(this);

        identity = getIntent().getStringExtra("identity");
        hospitalId = getIntent().getStringExtra("hospitalId");
        hospitalDepartmentId = getIntent().getStringExtra("hospitalDepartmentId");
        hospitalName = getIntent().getStringExtra("hospitalName");
        hospitalDepartmentName = getIntent().getStringExtra("hospitalDepartmentName");
        academic = getIntent().getStringExtra("academic");
        realName = getIntent().getStringExtra("realName");
        authType = getIntent().getStringExtra("authType");
        authTypeName = getIntent().getStringExtra("authTypeName");
        // This is null when the extra is missing. The branches below then put an empty list in its
        // place, so later add and remove calls always have a list.
        images = getIntent().getStringArrayListExtra("images");
        authStatus = getIntent().getIntExtra("authStatus",0);

        // An empty or missing name keeps the layout's default text. initData may overwrite this
        // label once the modes load.
        if (authTypeName != null && !authTypeName.equals("")) {
            mBinding.selectDoctorMode.setText(authTypeName);
        }

        // With one URL only the first slot shows an image; with two URLs both slots do. Example:
        // with images [a], image shows a while imgs stays visible as the empty second slot.
        if (authStatus==1){
            if (images != null && images.size() > 0) {
                mBinding.img.setVisibility(View.GONE);
                mBinding.image.setVisibility(View.VISIBLE);
                // Both slots use the same 10-pixel rounded-corner transform.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                Glide.with(this).load("" + images.get(0)).apply(options).into(mBinding.image);


                if (images != null && images.size() > 1) {
                    mBinding.imgs.setVisibility(View.GONE);
                    mBinding.images.setVisibility(View.VISIBLE);
                    Glide.with(this).load("" + images.get(1)).apply(options).into(mBinding.images);
                }else{
                    mBinding.imgs.setVisibility(View.VISIBLE);
                    mBinding.images.setVisibility(View.GONE);
                }
            }else{
                images = new ArrayList<>();
                mBinding.img.setVisibility(View.VISIBLE);
                mBinding.image.setVisibility(View.GONE);
            }
        }else{
            images = new ArrayList<>();
            mBinding.img.setVisibility(View.VISIBLE);
            mBinding.image.setVisibility(View.GONE);
            mBinding.imgs.setVisibility(View.VISIBLE);
            mBinding.images.setVisibility(View.GONE);
        }
        // initPop must run before initData because the mode request's callback fills authAdapter,
        // which initPop creates.
        initPop();
        initData();
        // Both photo slots open the same camera/gallery popup and record their slot in type, which
        // getUpload reads when the upload returns.
        mBinding.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_popup.startAnimation(AnimationUtils.loadAnimation(DoctorAuthenticationActivity.this, R.anim.activity_translate_in));
                popWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                type = "1";
            }
        });

        mBinding.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_popup.startAnimation(AnimationUtils.loadAnimation(DoctorAuthenticationActivity.this, R.anim.activity_translate_in));
                popWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                type = "2";
            }
        });

        mBinding.selectDoctorMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_identity_popup.startAnimation(AnimationUtils.loadAnimation(DoctorAuthenticationActivity.this, R.anim.activity_translate_in));
                pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
            }
        });

        // Merges the pending uploads into images, then sends the form. Example: starting from [a,
        // b] and replacing both photos, getUpload has already emptied images, so p goes in at
        // index 0 and q at min(1, 1) = 1, giving [p, q].
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("aa","hospitalId----"+hospitalId+"hospitalDepartmentId---"+hospitalDepartmentId+
                        "hospitalName---"+hospitalName+"hospitalDepartmentName-----"+hospitalDepartmentName);

                Log.e("aa","images111-------------"+authImage.size()+"aa-----"+authImages.size());

                if (authImage!=null && authImage.size()>0){
                    for (int i = 0;i<authImage.size();i++){
                        // authImage holds at most one URL, so this puts the new first photo at
                        // index 0, ahead of any kept second URL. Example: with [b] kept, p gives
                        // [p, b].
                        images.add(0,authImage.get(i));
                    }
                }

                // The second photo goes to index 1, or to index 0 when images is still empty.
                if (authImages!=null && authImages.size()>0){
                    for (int i = 0;i<authImages.size();i++){
                        images.add(Math.min(1, images.size()),authImages.get(i));
                    }
                }
                // Because both lists are cleared, tapping submit again sends images as already
                // merged and does not add the same URLs a second time.
                authImage.clear();
                authImages.clear();

                Log.e("aa","images-------------"+images.size());
                getAuthDoctor();
            }
        });
    }

    /**
     * Sends the form fields and the merged images to the server. On code 0 it opens AuditActivity,
     * sets result code 7 for the caller and closes; otherwise it shows the server's message and
     * the form stays open.
     */
    public void getAuthDoctor() {
        User.getInstance().getAuthDoctor(identity, hospitalId,hospitalDepartmentId,academic, realName, authType, images,
                hospitalName,hospitalDepartmentName,new YResultCallback() {
                    @Override
                    public void result(YResultBean result) {
                        super.result(result);
                        if (result.code == 0) {
                            startActivity(new Intent(DoctorAuthenticationActivity.this, AuditActivity.class));
                            setResult(7);
                            finish();
                        } else {
                            showToast(result.msg);
                        }
                    }
                });
    }

    /**
     * Checks only the write permission but requests both read and write under request code 1. Any
     * exception is printed and swallowed so that onCreate continues.
     */
    public static void verifyStoragePermissions(Activity activity) {
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                //如果没有写sd卡权限
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares TakePhoto with compression limits and fetches the authentication modes. On success
     * with a non-empty list, the first mode becomes the shown label and authType, replacing any
     * values taken from the intent, and the adapter receives the list.
     */
    public void initData() {
        takePhoto = getTakePhoto();
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();

        // The limits are 50 * 1024 = 51200 bytes and 800 pixels.
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(compressConfig, true);

        User.getInstance().getAuthDoctorModeList(new YResultCallback() {
            @Override
            public void result(YResultBean result) {
                super.result(result);
                if (result.code == 0) {
                    DoctorAuthModeBean bean = (DoctorAuthModeBean) result.data;
                    list = bean.getCrm_doctor_auth_mode();
                    if (bean.getCrm_doctor_auth_mode() != null && bean.getCrm_doctor_auth_mode().size() > 0) {
                        mBinding.selectDoctorMode.setText(bean.getCrm_doctor_auth_mode().get(0).getName());
                        authType = bean.getCrm_doctor_auth_mode().get(0).getValue();
                        authAdapter.setNewData(bean.getCrm_doctor_auth_mode());
                    }
                } else {
                    showToast(result.msg);
                }
            }
        });
    }

    /**
     * Builds the TakePhoto instance once, wrapped by TakePhotoInvocationHandler so that each call
     * first passes through invoke for a permission check. onSaveInstanceState and onActivityResult
     * use this getter, so they still work before initData has set the field.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto keep its pending capture state, and type the slot it fills, if the
        // activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        outState.putString("type", type);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles the camera and gallery results first, and this is what leads to
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Gives each capture a new file in external storage's temp folder, named by the current time
     * in milliseconds. It creates the folder first so the camera has somewhere to write.
     */
    private Uri getImageCropUri() {
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    /**
     * Builds two bottom popups: pop lists the authentication modes, and popWindow offers camera,
     * gallery and cancel. Both have a transparent background and are focusable and
     * outside-touchable, so a touch outside closes them.
     */
    private void initPop() {
        pop = new PopupWindow(this);
        View viewpop = getLayoutInflater().inflate(R.layout.item_popupwindows_identity, null);
        ll_identity_popup = (LinearLayout) viewpop.findViewById(R.id.ll_identity_popup);
        RecyclerView recyclerView = viewpop.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        authAdapter = new DoctorAuthAdapter(null);
        recyclerView.setAdapter(authAdapter);
        pop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);

        pop.setContentView(viewpop);//设置弹出窗体的视图

        // The position indexes list, the same list that initData gave to authAdapter, so the label
        // and authType match the tapped row.
        authAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBinding.selectDoctorMode.setText(list.get(position).getName());
                authType = list.get(position).getValue();
                pop.dismiss();
            }
        });

        // Tapping the popup's root area also closes it, stops the slide-in animation and sets the
        // window alpha back to fully opaque.
        RelativeLayout mPicPopupWindow = viewpop.findViewById(R.id.picpopwindow);
        //选择窗体之外的区域，窗体消失
        mPicPopupWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_identity_popup.clearAnimation();

                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        popWindow = new PopupWindow(this);

        View viewPopupwindows = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        ll_popup = (LinearLayout) viewPopupwindows.findViewById(R.id.ll_popup);

        popWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setContentView(viewPopupwindows);

        cameraBtn = (TextView) viewPopupwindows.findViewById(R.id.item_popupwindows_camera);
        photoBtn = (TextView) viewPopupwindows.findViewById(R.id.item_popupwindows_Photo);
        cancelBtn = (TextView) viewPopupwindows.findViewById(R.id.item_popupwindows_cancel);

        // Each button closes the popup the same way before it acts. The camera writes to a new
        // file from getImageCropUri.
        cameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                ll_popup.clearAnimation();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                takePhoto.onPickFromCapture(getImageCropUri());
            }
        });
        photoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                ll_popup.clearAnimation();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                takePhoto.onPickFromGallery();

            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                ll_popup.clearAnimation();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Receives the original path of the photo, compresses it with Luban into getPath's folder and
     * uploads the compressed file. Files under Luban's 100 KB threshold are passed through
     * uncompressed.
     */
    @Override
    public void takeSuccess(TResult result) {
        iconPath = result.getImage().getOriginalPath();

        Luban.with(this)
                .load(iconPath)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.e("aa", "onStart---");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.e("aa", "onSuccess---" + file.getAbsolutePath());
                        // Exceptions thrown while starting the upload are printed and dropped.
                        // Compression errors reach onError and are only logged, so the slot stays
                        // as it was.
                        try {
                            getUpload(file.getAbsolutePath());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("aa", "onError---" + e.getMessage());
                    }
                }).launch();
    }

    /**
     * Uploads the file under the "doctor_cert" category. A non-empty returned URL goes into the
     * slot chosen by type and is shown there. An empty URL changes nothing, and a failed request
     * shows the server's message.
     */
    public void getUpload(String filePath) {
        User.getInstance().getUpload("doctor_cert", filePath, new YResultCallback() {
            @Override
            public void result(YResultBean result) {
                super.result(result);
                if (result.code == 0) {
                    UploadBean bean = (UploadBean) result.data;
                    String filePath = bean.getFilePath();
                    if (filePath != null && !filePath.equals("")) {
                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                        if (type.equals("1")) {
                            // The old first URL is removed only on the first replacement of that
                            // slot, while authImage is still empty; later replacements just swap
                            // authImage's entry. Example: [a, b] becomes [b] on the first upload
                            // and stays [b] on the next.
                            if (images!=null && authImage.isEmpty() && images.size()>0){
                                images.remove(0);
                            }

                            if (authImage!=null){
                                authImage.clear();
                            }

                            authImage.add(filePath);

                            mBinding.img.setVisibility(View.GONE);
                            mBinding.image.setVisibility(View.VISIBLE);
                            Glide.with(DoctorAuthenticationActivity.this).load("" + filePath).apply(options).into(mBinding.image);
                        } else {

                            // Drops the old second URL if it is still in images. Once the first URL
                            // has been dropped, it sits at index 0. Example: [a, b] becomes [a], and [b] becomes [].
                            if (images!=null && authImages.isEmpty() && authImage.isEmpty() && images.size()>1){
                                images.remove(1);
                            }else if (images!=null && authImages.isEmpty() && !authImage.isEmpty() && images.size()>0){
                                images.remove(0);
                            }

                            if (authImages!=null){
                                authImages.clear();
                            }

                            // Like authImage, authImages keeps only the newest upload for its
                            // slot.
                            authImages.add(filePath);

                            mBinding.imgs.setVisibility(View.GONE);
                            mBinding.images.setVisibility(View.VISIBLE);
                            Glide.with(DoctorAuthenticationActivity.this).load("" + filePath).apply(options).into(mBinding.images);
                        }

                    }
                } else {
                    Toast.makeText(DoctorAuthenticationActivity.this, result.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returns the external-storage folder for Luban's output and creates it if needed. mkdirs
     * returns false when the folder already exists, and the path is returned either way.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/pics/tem/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * A failed pick leaves both slots and images unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * A cancelled pick also leaves both slots and images unchanged.
     */
    @Override
    public void takeCancel() {

    }

    /**
     * Hands the permission outcome to PermissionManager, which uses the invokeParam saved by
     * invoke to resume the waiting TakePhoto call once access is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * The TakePhoto proxy calls this before each call. A WAIT result means permissions are being
     * requested, so invokeParam is kept for onRequestPermissionsResult.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
