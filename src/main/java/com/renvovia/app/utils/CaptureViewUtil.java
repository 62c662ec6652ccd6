/*
 * Turns views into images and writes them out. captureView draws a view, or the full child of a
 * set scroll view, into a new bitmap and remembers it. bitmap2Bytes compresses a bitmap to JPEG
 * under a size limit, and captureAndSave writes one to the shared pictures folder. releaseResource
 * frees the remembered bitmap and drops the views, so a bitmap from captureView must not be used
 * after that call.
 */
package com.renvovia.app.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import com.renvovia.app.app.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Draws a view (or the whole content of a scroll view / web view) into a bitmap, compresses it
 * and saves it to the pictures collection.
 */
public class CaptureViewUtil {

    private ScrollView mScrollView;
    private WebView mWebView;
    /**
     * The last bitmap made by captureView; only this one is recycled by releaseResource.
     */
    private Bitmap mBitmap;

    public void setScrollView(ScrollView scrollView) {
        this.mScrollView = scrollView;
    }

    public void setWebView(WebView webView) {
        this.mWebView = webView;
    }

    /** The whole content of the scroll view, or else of the web view; null when nothing is laid out. */
    public Bitmap captureView() {
        // The scroll view's first child has the full content height, while the scroll view itself
        // spans only its visible part.
        if (mScrollView != null && mScrollView.getChildCount() > 0) {
            return captureView(mScrollView.getChildAt(0));
        }
        return captureView(mWebView);
    }

    /** The view drawn on white at its laid-out size; null when it has no size. */
    public Bitmap captureView(View view) {
        // A view not yet laid out has zero size, and createBitmap rejects zero sizes.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no alpha, so without this white fill, transparent areas would come out black.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        mBitmap = bitmap;
        return bitmap;
    }

    /** JPEG bytes of at most maxKb kilobytes: lowers the quality first, then halves the size. */
    public byte[] bitmap2Bytes(Bitmap bitmap, int maxKb) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // Long arithmetic keeps a large maxKb from overflowing int; a maxKb of 100 gives a limit
        // of 102400 bytes.
        long limit = maxKb * 1024L;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps down from 100 through 90 and so on to 10, and stops there even if the
        // output is still too large.
        while (out.size() > limit && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        Bitmap current = bitmap;
        // Next, both sides are halved at that quality, for example 1080x1920 to 540x960 to
        // 270x480, stopping at 1x1.
        while (out.size() > limit && (current.getWidth() > 1 || current.getHeight() > 1)) {
            Bitmap scaled = Bitmap.createScaledBitmap(current, Math.max(1, current.getWidth() / 2),
                    Math.max(1, current.getHeight() / 2), true);
            // Recycles only the scaled copies made here; the caller's bitmap is left intact.
            if (current != bitmap) {
                current.recycle();
            }
            current = scaled;
            out.reset();
            current.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (current != bitmap) {
            current.recycle();
        }
        return out.toByteArray();
    }

    /** Saves the bitmap as a JPEG in the pictures collection; true when written. */
    public boolean captureAndSave(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        // The millisecond timestamp gives each save its own file name.
        String name = "poster_" + System.currentTimeMillis() + ".jpg";
        try {
            // From Android Q on, a MediaStore row is inserted and written through its stream;
            // older versions write a file directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = App.appContext.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // Places the image under the Pictures folder of shared storage.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                OutputStream out = resolver.openOutputStream(uri);
                if (out == null) {
                    return false;
                }
                try {
                    return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } finally {
                    out.close();
                }
            }
            // Creates the Pictures folder when it is missing, and returns false if that fails.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            File file = new File(dir, name);
            boolean written;
            FileOutputStream out = new FileOutputStream(file);
            try {
                written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            if (written) {
                // The scan broadcast makes the new file appear in the media collection.
                App.appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
            return written;
        } catch (IOException | SecurityException e) {
            return false;
        }
    }

    /** Recycles the last captured bitmap and drops the views. */
    public void releaseResource() {
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        mBitmap = null;
        mScrollView = null;
        mWebView = null;
    }
}
