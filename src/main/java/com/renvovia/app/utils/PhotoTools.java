/*
 * Runs a camera or gallery flow that ends with an image written to one file and a callback.
 * setType fixes the target file and the flow type, and setOutputXY sets the crop size. takePhoto
 * or pickAlbum then starts a system activity, and the host activity must pass its results to
 * onAcitivityResult. A gallery pick or an icon photo goes through photoZoom's crop into the same
 * file. A finished crop, or the direct camera result for the face and ID types, then calls the
 * listener with the file path.
 */
package com.renvovia.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

public class PhotoTools {
    /**
     * 头像设置
     */
    public static final int TYPE_ICON = 1;
    /**
     * 人脸图片
     */
    public static final int TYPE_FACE_ONE = 3;
    /**
     * 口型对比
     */
    public static final int TYPE_MOUTH_TWO = 4;
    /**
     * 手持证件
     */
    public static final int TYPE_IDCARD_HAND = 5;
    /**
     * 相册请求码
     */
    public static final int SELECT_PHOTO_ACTION = 2;
    /**
     * 照相请求码
     */
    public static final int TAKE_PHOTO_ACTION = 1;
    /**
     * 显示图片请求码
     */
    public static final int CUT_PHOTO_ACTION = 3;
    /**
     * 取消
     */
    public static final int CANCEL_PHOTO_ACTION = 0;

    private Uri mImageUri;
    private Activity mActivity;
    private int type;/*      * 图片路径，为显示使用       */
    /**
     * Path of the target file, passed to the listener once the image is saved; mImageUri is the
     * file URI of the same path.
     */
    private String mImagePath;
    /**
     * Copy of mImageUri taken when the camera starts; it becomes the crop source when
     * TAKE_PHOTO_ACTION returns.
     */
    private Uri tempUri;
    private int outputX;//裁减后x值
    private int outputY;//裁减后y值
    private OnImageSaveListener mOnImageSaveListener;

    public PhotoTools(Activity activity) {
        mActivity = activity;
    }

    /**
     * Must run before takePhoto or pickAlbum, because both flows write into mImageUri.
     */
    public void setType(int type, String path) {
        this.type = type;
        mImagePath = path;
        mImageUri = Uri.fromFile(new File(path));
    }

    public void setOutputXY(int outputX, int outputY) {
        this.outputX = outputX;
        this.outputY = outputY;
    }

    public void takePhoto() {
        try {
            tempUri = mImageUri;
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);

            // Face, mouth and ID photos are started with the crop request code, so their result
            // goes straight to the listener without cropping. An icon photo returns with
            // TAKE_PHOTO_ACTION and is cropped next. Any other type launches nothing.
            switch (type) {
                case TYPE_IDCARD_HAND:
                case PhotoTools.TYPE_FACE_ONE:
                case PhotoTools.TYPE_MOUTH_TWO:
                    mActivity.startActivityForResult(captureIntent,
                            PhotoTools.CUT_PHOTO_ACTION);
                    break;
                case PhotoTools.TYPE_ICON:
                    mActivity.startActivityForResult(captureIntent, PhotoTools.TAKE_PHOTO_ACTION);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mActivity, "123", Toast.LENGTH_SHORT).show();

        }
    }

    public void pickAlbum() {
        try {
            Intent photoIntent = new Intent(Intent.ACTION_PICK, null);
            photoIntent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            mActivity.startActivityForResult(photoIntent, PhotoTools.SELECT_PHOTO_ACTION);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mActivity, "系统相册未找到", Toast.LENGTH_SHORT).show();
        }
    }

    public void photoZoom(Uri uri, int xx, int yy, Uri path) {
        Log.e("test", "photoZoom: width: " + xx + "height: " + yy);
        // The same xx and yy serve as both the aspect ratio and the output size; for example, 300
        // and 300 ask for a square crop of 300 by 300 pixels.
        Intent zoomIntent = new Intent("com.android.camera.action.CROP");

        zoomIntent.setDataAndType(uri, "image/*");        /*          * 设置裁剪          */
        zoomIntent.putExtra("crop", true);
        /*          * aspectX aspectY 是宽高的比例          */
        zoomIntent.putExtra("aspectX", xx);
        zoomIntent.putExtra("aspectY", yy);

        /*          * outputX outputY 是裁剪图片宽高         */
        zoomIntent.putExtra("outputX", xx);
        zoomIntent.putExtra("outputY", yy);
        // The crop writes its result to the given URI instead of returning bitmap data, which is
        // why return-data is false.
        zoomIntent.putExtra("output", path);
        zoomIntent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        zoomIntent.putExtra("return-data", false);
        try {
            mActivity.startActivityForResult(zoomIntent, CUT_PHOTO_ACTION);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mActivity, "系统截图未找到", Toast.LENGTH_SHORT).show();

        }
    }

    public void onAcitivityResult(int requestCode, int resultCode, Intent data) {
        // CANCEL_PHOTO_ACTION is 0, the value of Activity.RESULT_CANCELED, so a cancelled camera,
        // gallery or crop step ends the flow here.
        if (resultCode == CANCEL_PHOTO_ACTION) {
            return;
        }

        if (requestCode == SELECT_PHOTO_ACTION) {

            if (data != null) {
                // The picked image's URI is cropped into the target file; outputX and outputY stay
                // 0 unless setOutputXY ran.
                photoZoom(data.getData(), outputX, outputY, mImageUri);
            }
        } else if (requestCode == TAKE_PHOTO_ACTION) {
            photoZoom(tempUri, outputX, outputY, mImageUri);
        } else if (requestCode == CUT_PHOTO_ACTION) {
            //通知图片存储完毕
            if (mOnImageSaveListener != null) {
                mOnImageSaveListener.onImageSave(mImagePath);
            }
        }
    }

    public void setOnImageSaveListener(OnImageSaveListener onImageSaveListener) {
        mOnImageSaveListener = onImageSaveListener;
    }

    public interface OnImageSaveListener {
        void onImageSave(String imagePath);
    }


}
