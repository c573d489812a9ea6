/*
 * Saves a Bitmap as a PNG in the shared Pictures folder, named IMG_ plus the current time in
 * milliseconds. On Android 10 and later it inserts a pending MediaStore entry, writes to it and
 * then clears the pending flag. Older systems write a file directly and ask the media scanner to
 * index it. Every failure path, exceptions included, returns false.
 */
package com.pellania.medicine.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 保存图片到相册
 */
public class SaveUtils {

    private static final String TAG = "SaveUtils";

    /**
     * 以 PNG 保存到系统相册 (Pictures 目录)。Android 10 以下需要存储权限。
     *
     * @return 是否保存成功
     */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        String fileName = "IMG_" + System.currentTimeMillis() + ".png";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                // IS_PENDING set to 1 keeps the entry hidden from other apps while it is being
                // written.
                values.put(MediaStore.Images.Media.IS_PENDING, 1);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                boolean ok;
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // openOutputStream may return null, and compress returns false when encoding
                    // fails. The quality value 100 has no effect on lossless PNG.
                    ok = out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                if (!ok) {
                    // Removing the entry keeps a failed save from leaving an empty image in the
                    // gallery.
                    resolver.delete(uri, null, null);
                    return false;
                }
                values.clear();
                // Clearing the pending flag publishes the image; without this update it would stay
                // hidden.
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                resolver.update(uri, values, null, null);
                return true;
            } else {
                // On these older systems, writing here needs the storage permission. Without it,
                // FileOutputStream throws and the catch returns false.
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!dir.exists() && !dir.mkdirs()) {
                    return false;
                }
                File file = new File(dir, fileName);
                boolean ok;
                try (OutputStream out = new FileOutputStream(file)) {
                    ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                if (!ok) {
                    // Removes the partly written file so a failed save leaves nothing behind.
                    file.delete();
                    return false;
                }
                // 通知相册扫描新图片
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
                return true;
            }
        } catch (Exception e) {
            Log.e(TAG, "saveBitmapToAlbum: " + e.getMessage());
            return false;
        }
    }
}
