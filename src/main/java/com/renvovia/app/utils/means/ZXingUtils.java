/*
 * Encodes text with ZXing's QRCodeWriter into a BitMatrix of the requested size. Each module is
 * then copied into an int array as a black or white pixel, and that array fills an ARGB_8888
 * bitmap.
 */
package com.renvovia.app.utils.means;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code bitmaps made with ZXing.
 */
public class ZXingUtils {

    /** A black-on-white QR code of the text, width x height pixels; null for empty text or bad sizes. */
    public static Bitmap createQRImage(String text, int width, int height) {
        if (TextUtils.isEmpty(text) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text be encoded. H is the highest QR error-correction level.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // The margin is the quiet zone in modules; 1 keeps the white border narrow.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            // Any encoding failure, such as text too long for a QR code, gives null instead of a
            // bitmap.
            e.printStackTrace();
            return null;
        }
        // Pixels are stored row by row: with width 200, point (5, 2) lands at index 2 * 200 + 5 =
        // 405.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
