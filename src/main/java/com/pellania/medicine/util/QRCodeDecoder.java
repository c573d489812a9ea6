/*
 * Decodes a QR code from a Bitmap with ZXing on the calling thread. It copies the pixels into a
 * luminance source, binarizes them with HybridBinarizer and runs a reader limited to QR codes. It
 * returns the text, or null when the bitmap is null or decoding fails.
 */
package com.pellania.medicine.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 识别图片中的二维码 (zxing)
 */
public class QRCodeDecoder {

    private static final String TAG = "QRCodeDecoder";

    /**
     * 同步识别
     *
     * @return 二维码内容，没有识别到时返回 null
     */
    public static String syncDecodeQRCode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One int per pixel is allocated on every call. For example, a 1080x1920 bitmap needs
            // 2,073,600 ints, about 8 MB.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);

            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
            // TRY_HARDER spends more time searching for a code, and CHARACTER_SET makes the reader
            // decode the text as UTF-8.
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

            // When no code is found, decode throws NotFoundException. Catching Exception turns
            // that and any other failure into null.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            Log.w(TAG, "syncDecodeQRCode: " + e);
            return null;
        }
    }
}
