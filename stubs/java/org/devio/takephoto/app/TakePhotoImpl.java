// Stand-in for TakePhoto 4.x (org.devio.takephoto.app.TakePhotoImpl): starts the camera app
// (MediaStore.ACTION_IMAGE_CAPTURE) writing into the caller's Uri and, on the result, hands back
// the file behind that Uri as the TImage's original path. With crop options the photo is cut to
// the asked aspect ratio around its centre, into a "crop_" file beside it.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.system.Os;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_CAPTURE = 1101;

    private final Activity activity;
    private final TakeResultListener listener;
    // The pending capture, kept across activity recreation.
    private Uri outPutUri;
    private CropOptions cropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putSerializable("cropOptions", cropOptions);
    }

    /**
     * Not applied: the app reads only the original path and compresses that itself (Luban).
     */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        capture(outPutUri, options);
    }

    private void capture(Uri uri, CropOptions options) {
        this.outPutUri = uri;
        this.cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(null), "没有可用的相机应用");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.takeCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeFail(TResult.of(null), "拍照失败");
            return;
        }
        try {
            String path = filePath(outPutUri);
            if (cropOptions != null) {
                path = crop(path, cropOptions);
            }
            listener.takeSuccess(TResult.of(TImage.of(path)));
        } catch (Exception e) {
            listener.takeFail(TResult.of(null), "读取照片失败：" + e.getMessage());
        }
    }

    /**
     * The file the camera wrote through the Uri: the path the opened descriptor points at, or,
     * where /proc cannot tell it, a copy in the cache dir.
     */
    private String filePath(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (ParcelFileDescriptor pfd = activity.getContentResolver().openFileDescriptor(uri, "r")) {
            String path = Os.readlink("/proc/self/fd/" + pfd.getFd());
            if (new File(path).canRead()) {
                return path;
            }
        } catch (Exception ignored) {
            // fall through to the copy
        }
        File copy = new File(activity.getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return copy.getAbsolutePath();
    }

    private static String crop(String path, CropOptions options) throws IOException {
        // Decoded at most 2048 px on the long side.
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, decode);
        decode.inSampleSize = 1;
        while (Math.max(decode.outWidth, decode.outHeight) / decode.inSampleSize > 2048) {
            decode.inSampleSize *= 2;
        }
        decode.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The largest centred rectangle with ratio aspectX : aspectY.
        int cropWidth = Math.min(width, height * options.getAspectX() / options.getAspectY());
        int cropHeight = cropWidth * options.getAspectY() / options.getAspectX();
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        File source = new File(path);
        File target = new File(source.getParentFile(), "crop_" + source.getName());
        try (OutputStream out = new FileOutputStream(target)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            bitmap.recycle();
            cropped.recycle();
        }
        return target.getAbsolutePath();
    }
}
