/*
 * Lets a screen pick or shoot images, compress them and upload each one, reporting local paths and
 * upload results through callbacks. A subclass calls showPhotoPop, showPhotoCropPop or
 * showPhotoMultiPop, which stores the upload type and callbacks and shows a bottom popup whose
 * camera and album options are rebound on every call. The camera option runs through a permission
 * explanation dialog into the TakePhoto library, whose results arrive in takeSuccess. The album
 * option uses the system Photo Picker on Android 13+ and the document picker below that, and first
 * copies each chosen image into the cache. Both paths end in lubanCompress, whose success handler
 * calls uploadImage, which hands the server result to afterUploadCallback.
 */
package com.pellania.medicine.base;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.pellania.medicine.R;
import com.pellania.medicine.api.UploadApi;
import com.pellania.medicine.entity.UploadResult;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.interfaces.CallBackListener;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.Log;
import com.pellania.medicine.util.permission.PermissionX;
import com.pellania.medicine.util.permission.PermissionXUtil;
import com.pellania.medicine.util.permission.callback.OnRequestCallback;
import com.pellania.medicine.weight.MyDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements TakeResultListener so that camera and crop results come back to takeSuccess, and
 * InvokeListener so that TakePhoto's permission checks pass through invoke.
 */
public abstract class BasePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Proxy built lazily by getTakePhoto; onCreate builds it, so the click handlers can use the
     * field directly.
     */
    protected TakePhoto takePhoto;
    /**
     * The TakePhoto call that invoke held back while permissions were pending;
     * onRequestPermissionsResult passes it on so that call can go ahead.
     */
    protected InvokeParam invokeParam;
    /**
     * Square 1:1 crop settings, built together with takePhoto in getTakePhoto and used only by
     * showPhotoCropPop's camera option.
     */
    private CropOptions cropOptions;
    /**
     * Receives each parsed upload result; showPopView overwrites it on every popup show.
     */
    private CallBackListener<UploadResult> afterUploadCallback;
    /**
     * Receives the list of local paths for each selection; only showPhotoMultiPop assigns it, and
     * the other entry points leave whatever value it already holds.
     */
    private CallBackListener<List<String>> afterSelectCallback;

    /**
     * All four launchers are registered in initPickers and stay null if registration throws, which
     * is why every launch checks for null.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickSingleImageLauncher;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleImageLauncher;
    private ActivityResultLauncher<String[]> openMultipleDocsLauncher;
    private ActivityResultLauncher<String[]> openSingleDocLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto must exist and restore its own saved state before the base activity's onCreate
        // runs.
        getTakePhoto().onCreate(savedInstanceState);//必须添加
        super.onCreate(savedInstanceState);
        initPhotoPop();
        // registerForActivityResult must be called before the activity is started, so the
        // launchers are registered here and not lazily at click time.
        initPickers();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps TakePhoto's pending capture state across process death, so a camera result can
        // still be handled after the activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);//必须添加
        super.onSaveInstanceState(outState);
    }

    /**
     * Each callback follows the same order: copy the URI into the cache, start compress-and-upload
     * for each copy, then report the local paths. A URI that fails to copy is left out of the
     * list.
     */
    private void initPickers() {
        try {
            pickSingleImageLauncher = registerForActivityResult(
                    new ActivityResultContracts.PickVisualMedia(),
                    (Uri uri) -> {
                        // A null URI means the user closed the picker without choosing, and
                        // nothing is reported.
                        if (uri != null) {
                            List<String> selectImages = new ArrayList<>();
                            String selectPath = copyUriToCache(uri);
                            if (selectPath != null) {
                                selectImages.add(selectPath);
                                // Compression and upload finish later through Luban's listener, so
                                // afterSelectCallback gets the paths before any upload result
                                // exists.
                                lubanCompress(selectPath);
                                if (afterSelectCallback != null) afterSelectCallback.callback(selectImages);
                            }
                        }
                    }
            );
            // The Photo Picker contract caps the selection at nine images.
            pickMultipleImageLauncher = registerForActivityResult(
                    new ActivityResultContracts.PickMultipleVisualMedia(9),
                    (List<Uri> uris) -> {
                        if (uris != null && !uris.isEmpty()) {
                            List<String> selectImages = new ArrayList<>();
                            for (Uri uri : uris) {
                                String selectPath = copyUriToCache(uri);
                                if (selectPath != null) {
                                    selectImages.add(selectPath);
                                    lubanCompress(selectPath);
                                }
                            }
                            // On this path the list can come out empty when every copy failed, and
                            // it is still passed to the callback.
                            if (afterSelectCallback != null) afterSelectCallback.callback(selectImages);
                        }
                    }
            );
            // Fallback used below Android 13, where the system Photo Picker is not used.
            openMultipleDocsLauncher = registerForActivityResult(new ActivityResultContracts.OpenMultipleDocuments(), (List<Uri> uris) -> {
                if (uris == null || uris.isEmpty()) return;
                List<String> selectImages = new ArrayList<>();
                for (Uri uri : uris) {
                    // Takes a persistable read grant for each document URI that OpenDocument
                    // returned.
                    getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    String selectPath = copyUriToCache(uri);
                    if (selectPath != null) {
                        selectImages.add(selectPath);
                        lubanCompress(selectPath);
                    }
                }
                if (afterSelectCallback != null) afterSelectCallback.callback(selectImages);
            });
            openSingleDocLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), (Uri uri) -> {
                if (uri == null) return;
                getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String selectPath = copyUriToCache(uri);
                if (selectPath != null) {
                    List<String> selectImages = new ArrayList<>();
                    selectImages.add(selectPath);
                    lubanCompress(selectPath);
                    if (afterSelectCallback != null) afterSelectCallback.callback(selectImages);
                }
            });
        } catch (Exception ignored) {
        }
    }

    private void launchPickSingleImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && pickSingleImageLauncher != null) {
            pickSingleImageLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
            return;
        }
        if (openSingleDocLauncher != null)
            openSingleDocLauncher.launch(new String[]{"image/*"});
    }

    /**
     * Chooses between the Photo Picker and the document picker in the same way as
     * launchPickSingleImage; the picker itself enforces the selection limit.
     */
    private void launchPickMultipleImages(int maxCount) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && pickMultipleImageLauncher != null) {
            pickMultipleImageLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
            return;
        }
        if (openMultipleDocsLauncher != null)
            openMultipleDocsLauncher.launch(new String[]{"image/*"});
    }

    /**
     * Streams the content URI into app cache under image_pick, so that later steps work on a plain
     * file path. Returns null when the stream can't be opened or any I/O step throws.
     */
    private String copyUriToCache(Uri uri) {
        try {
            File cacheDir = new File(getCacheDir(), "image_pick");
            if (!cacheDir.exists()) cacheDir.mkdirs();
            // The file name starts with the current millisecond and is made unique, with a .jpg
            // suffix whatever the real source type.
            File cacheFile = File.createTempFile(System.currentTimeMillis() + "_", ".jpg", cacheDir);
            try (InputStream in = getContentResolver().openInputStream(uri);
                 FileOutputStream out = new FileOutputStream(cacheFile)) {
                // A provider may return a null stream, and then no path is returned.
                if (in == null) return null;
                // Copies in 8 KB chunks until read returns -1 at end of stream.
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) out.write(buf, 0, len);
            }
            return cacheFile.getAbsolutePath();
        } catch (Exception e) {
            Log.e("BasePhotoActivity", "copyUriToCache error: " + e.getMessage());
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Camera and crop results go to TakePhoto first; from there they reach takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);//必须添加
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the raw grant results into TakePhoto's permission type, and
        // handlePermissionsResult then resumes or drops the call saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions that the proxied TakePhoto method needs. WAIT means a request is
        // now in flight, so the call is kept for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // A multi-image result fills getImages; otherwise the single getImage is used. Original
        // paths are reported, not the paths TakePhoto compressed.
        List<String> selectImages = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(result.getImages())) {
            for (TImage image : result.getImages()) {
                selectImages.add(image.getOriginalPath());
            }
        } else {
            selectImages.add(result.getImage().getOriginalPath());
        }

        for (String str : selectImages) {
            // Starts a compress-and-upload chain for each image on its own, so uploads can finish
            // in any order.
            lubanCompress(str);
        }

        if (afterSelectCallback != null) afterSelectCallback.callback(selectImages);
    }

    /**
     * Luban writes the compressed copy into getImageTargetDir. On success the compressed file is
     * uploaded while the pre-compression path is kept alongside it; failures are only logged.
     */
    private void lubanCompress(String imagePath) {
        Luban.with(this)
                .load(imagePath)
                .ignoreBy(300/*忽略小于300k的图片*/)
                .setTargetDir(getImageTargetDir())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.e("aa", "onStart---");
                    }

                    @Override
                    public void onSuccess(File file) {
                        try {
                            // imagePath is the path as chosen (cache copy or camera original), and
                            // file is Luban's output, so the upload result can be matched back to
                            // the chosen image.
                            uploadImage(imagePath, file.getAbsolutePath());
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

    @Override
    public void takeFail(TResult result, String msg) {
        Log.e("aa", "takeFail---" + msg);
    }

    @Override
    public void takeCancel() {
        Log.e("aa", "takeCancel---");
    }

    /**
     * Uploads the compressed file under uploadImageType, which the last popup show set. The
     * callback fires only for a successful response whose data is not null.
     */
    private void uploadImage(String selectPath, String imagePath) {
        UploadApi.upload(uploadImageType, imagePath, response -> {
            DataResult<UploadResult> result = GsonUtil.parseResult(response, UploadResult.class);
            if (result.isSuccess()) {
                if (result.getData() != null) {
                    // Stores the selected local path on the result so the caller can tie the
                    // server record to the image it shows.
                    result.getData().setLocalPath(selectPath);
                    if (afterUploadCallback != null)
                        afterUploadCallback.callback(result.getData());
                }
            } else {
                // A failed response shows the server's message; afterUploadCallback is not called.
                showShortToast(result.getMsg());
            }
        });
    }

    /**
     * Lazily builds the TakePhoto instance together with the compress settings and crop options.
     */
    private TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping TakePhotoImpl in the invocation handler makes each call go through invoke
            // for permission checks first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
            // TakePhoto's own compression with a maximum size of 512000 (500 × 1024) runs before
            // takeSuccess; Luban then compresses the result again.
            takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(512000).create(), true);//设置压缩
            cropOptions = new CropOptions.Builder()
                    .setAspectX(1)
                    .setAspectY(1)
                    .setWithOwnCrop(false)
                    .create();
        }
        return takePhoto;
    }

    /**
     * Builds a new file URI for the camera to write into, named by the current millisecond under a
     * temp folder.
     */
    private Uri getImageCameraUri() {
        File filePublic = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, so the app cache
        // is used in its place.
        if (filePublic == null) filePublic = getCacheDir();
        File baseDir = filePublic;
        File tmpDir = new File(baseDir, "temp");
        if (!tmpDir.exists()) tmpDir.mkdirs();
        File file = new File(tmpDir, System.currentTimeMillis() + ".jpg");
        // The authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(this, "com.pellania.medicine.fileProvider", file);
    }

    /**
     * Output folder for Luban's compressed files, created on first use with the same cache
     * fallback as getImageCameraUri.
     */
    private String getImageTargetDir() {
        File filePublic = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (filePublic == null) filePublic = getCacheDir();
        File baseDir = filePublic;
        File tmpDir = new File(baseDir, "pics/tem/");
        if (!tmpDir.exists()) tmpDir.mkdirs();
        return tmpDir.getAbsolutePath();
    }

    /**
     * One popup view is shared by all three show methods; each show replaces its camera and album
     * click listeners.
     */
    View photoPopView;
    /**
     * Read by uploadImage when an upload starts, so a new show before earlier uploads finish
     * changes the type they use.
     */
    private String uploadImageType;
    PopupWindow photoPopup;
    LinearLayout photoPopupLayout;

    /**
     * 初始化popup
     */
    private void initPhotoPop() {
        // Built once in onCreate and reused each time the popup is shown.
        photoPopView = getLayoutInflater().inflate(R.layout.item_popup_photo, null);
        photoPopup = new PopupWindow(this);

        photoPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        photoPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets the popup close on outside touches on older platform
        // versions.
        photoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        photoPopup.setFocusable(true);
        photoPopup.setOutsideTouchable(true);
        photoPopup.setContentView(photoPopView);
        photoPopupLayout = photoPopView.findViewById(R.id.popLayout);
        //外层布局的点击事件
        View outsideView = photoPopView.findViewById(R.id.relative);
        // Tapping the dimmed outer area or Cancel closes the popup.
        outsideView.setOnClickListener(v -> dismissPhotoPop());
        //cancel
        photoPopView.findViewById(R.id.item_cancel).setOnClickListener(v -> dismissPhotoPop());
    }

    /**
     * 隐藏popup
     */
    private void dismissPhotoPop() {
        // Closes the popup, stops any animation on its inner layout, and sets the window alpha
        // back to fully opaque.
        photoPopup.dismiss();
        photoPopupLayout.clearAnimation();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    /**
     * Records which upload type and callback the next selection uses, then shows the popup at the
     * bottom of targetView's window.
     */
    private void showPopView(View targetView, String uploadImageType, CallBackListener<UploadResult> afterUploadCallback) {

        photoPopup.showAtLocation(targetView, Gravity.BOTTOM, 0, 0);
        this.uploadImageType = uploadImageType;
        this.afterUploadCallback = afterUploadCallback;
    }

    /**
     * An empty list counts as granted; on API 33+ getMediaPermissions is empty, so the album path
     * asks for nothing.
     */
    private boolean arePermissionsGranted(String... permissions) {
        if (permissions == null || permissions.length == 0) return true;
        for (String permission : permissions) {
            if (!PermissionX.isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Below Android 13 the camera file and album reads need storage access; from 13 on the Photo
     * Picker needs no storage permission.
     */
    private String[] getMediaPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ 走系统 Photo Picker，无需存储权限
            return new String[]{};
        } else {
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    /**
     * Shows an explanation dialog only while some permission is missing, then lets PermissionXUtil
     * run the request. The dialog closes and callback runs only once the permissions are reported
     * granted.
     */
    private void showPopPermission(String title, String content, OnRequestCallback callback, String... permissions) {
        boolean isPass = arePermissionsGranted(permissions);

        View popView;
        popView = getLayoutInflater().inflate(R.layout.select_permission, null);
        ((TextView) popView.findViewById(R.id.perm_title)).setText(title);
        ((TextView) popView.findViewById(R.id.perm_content)).setText(content);

        // Dialog pinned to the top of the screen so the system permission prompt below it stays
        // visible.
        MyDialog dialog = new MyDialog(this, Gravity.TOP, 0, 0, popView, R.style.DialogTheme);
        dialog.setCancelable(true);

        if (!isPass) {//需要申请动态权限的时候显示弹框
            dialog.show();
        }

        // Runs even when everything is already granted, and then the callback runs without a
        // dialog being shown.
        PermissionXUtil.checkPermission(context, () -> {
            if (dialog.isShowing()) dialog.dismiss();
            if (callback != null) callback.requestSuccess();
        }, permissions);
    }

    /**
     * Single-image flow with no crop step; results reach the caller only through
     * afterUploadCallback.
     */
    protected void showPhotoPop(View targetView, String uploadImageType, CallBackListener<UploadResult> afterUploadCallback) {
        showPopView(targetView, uploadImageType, afterUploadCallback);
        //拍照
        photoPopView.findViewById(R.id.item_camera).setOnClickListener(v -> {
            dismissPhotoPop();

            // Example below API 33: the list becomes CAMERA plus WRITE_EXTERNAL_STORAGE; from 13
            // on only CAMERA is asked for, with the shorter explanation text.
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.CAMERA);
            permissions.addAll(Arrays.asList(getMediaPermissions()));

            if (needLegacyStoragePermission()) {
                showPopPermission("相机/存储权限使用说明：", "用于拍照保存图片上传头像", () -> takePhoto.onPickFromCapture(getImageCameraUri()), permissions.toArray(new String[0]));
            } else {
                showPopPermission("相机权限使用说明：", "使用相机用于拍照上传头像", () -> takePhoto.onPickFromCapture(getImageCameraUri()), Manifest.permission.CAMERA);
            }
        });
        //相册选择
        photoPopView.findViewById(R.id.item_photo).setOnClickListener(v -> {
            // Below Android 13 storage permission is requested before the document picker opens;
            // from 13 on the Photo Picker opens at once.
            dismissPhotoPop();
            if (needLegacyStoragePermission()) {
                showPopPermission("存储权限使用说明：", "用于读取本地相册上传头像", this::launchPickSingleImage, getMediaPermissions());
            } else {
                launchPickSingleImage();
            }

        });
    }

    /**
     * Same as showPhotoPop, except that the camera photo goes through the 1:1 crop before
     * takeSuccess; the album option is the same single-image picker.
     */
    protected void showPhotoCropPop(View targetView, String uploadImageType, CallBackListener<UploadResult> afterUploadCallback) {
        showPopView(targetView, uploadImageType, afterUploadCallback);

        //拍照
        photoPopView.findViewById(R.id.item_camera).setOnClickListener(v -> {
            dismissPhotoPop();

            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.CAMERA);
            permissions.addAll(Arrays.asList(getMediaPermissions()));

            if (needLegacyStoragePermission()) {
                showPopPermission("相机/存储权限使用说明：", "用于拍照保存图片上传头像", () -> takePhoto.onPickFromCaptureWithCrop(getImageCameraUri(), cropOptions), permissions.toArray(new String[0]));
            } else {
                showPopPermission("相机权限使用说明：", "使用相机用于拍照上传头像", () -> takePhoto.onPickFromCaptureWithCrop(getImageCameraUri(), cropOptions), Manifest.permission.CAMERA);
            }
        });
        //相册选择
        photoPopView.findViewById(R.id.item_photo).setOnClickListener(v -> {
            dismissPhotoPop();
            if (needLegacyStoragePermission()) {
                showPopPermission("存储权限使用说明：", "用于读取本地相册上传头像", this::launchPickSingleImage, getMediaPermissions());
            } else {
                launchPickSingleImage();
            }
        });
    }

    /**
     * The only entry point that sets afterSelectCallback, so callers get the local paths at once
     * and each upload result later.
     */
    protected void showPhotoMultiPop(View targetView, String uploadImageType, CallBackListener<List<String>> afterSelectCallback, CallBackListener<UploadResult> afterUploadCallback) {
        // Set before the popup shows, so it is already in place when a selection comes back.
        this.afterSelectCallback = afterSelectCallback;
        showPopView(targetView, uploadImageType, afterUploadCallback);

        //拍照
        photoPopView.findViewById(R.id.item_camera).setOnClickListener(v -> {
            dismissPhotoPop();

            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.CAMERA);
            permissions.addAll(Arrays.asList(getMediaPermissions()));

            if (needLegacyStoragePermission()) {
                showPopPermission("相机/存储权限使用说明：", "用于拍照保存图片上传头像", () -> takePhoto.onPickFromCapture(getImageCameraUri()), permissions.toArray(new String[0]));
            } else {
                showPopPermission("相机权限使用说明：", "使用相机用于拍照上传头像", () -> takePhoto.onPickFromCapture(getImageCameraUri()), Manifest.permission.CAMERA);
            }

        });
        //相册选择
        photoPopView.findViewById(R.id.item_photo).setOnClickListener(v -> {
            dismissPhotoPop();
            if (needLegacyStoragePermission()) {
                // Asks for up to nine images, matching the Photo Picker's limit.
                showPopPermission("存储权限使用说明：", "用于读取本地相册上传头像", () -> launchPickMultipleImages(9), getMediaPermissions());
            } else {
                launchPickMultipleImages(9);
            }
        });
    }

    /**
     * True below API 33 (Android 13), where the album path goes through the legacy storage
     * permission and the camera asks for storage too.
     */
    private boolean needLegacyStoragePermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU;
    }

}
