/*
 * Shows an invitation poster built from the caller's name, avatar and invite code, including a QR
 * code of an invite URL, and lets the user share or save an image of that poster. initView fills
 * the views from the launching intent's extras. Every share or save button goes through
 * onSharerBtnClick, which first checks the permissions listed in PermissionsUtils. Each share path
 * captures the poster layout into a bitmap, turns it into an image with a thumbnail, and hands it
 * to the Umeng share SDK with this activity as callback, whose four methods report progress
 * through toasts. The SDK also relies on onActivityResult being forwarded and on release in
 * onDestroy.
 */
package com.renvovia.app.module.home.mine.myfriend;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.renvovia.app.R;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.utils.CaptureViewUtil;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.PermissionsUtils;
import com.renvovia.app.utils.TitleXML;
import com.renvovia.app.utils.ToastUtil;
import com.yzq.zxinglibrary.encode.CodeCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;

public class MyFriendActivity extends BaseActivity implements UMShareListener {

    private TextView mFriendName, mFriendName2;
    private ImageView mFriendErweima;
    private CircleImageView mFriendImg;
    /**
     * Holds the generated QR code and stays null when encoding fails.
     */
    private Bitmap bitmap;
    /**
     * The layout captured as the poster image for both sharing and saving, so whatever is drawn
     * inside it is what leaves the app.
     */
    private RelativeLayout mMyFriendRe;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The title bar's back image closes this screen, and its right tag opens
        // MyFriendDetailActivity with no extras.
        TitleXML titleXML = new TitleXML(this, "邀请好友", true, "邀请记录");

        titleXML.init()
                .setListener(new TitleXML.TitleXMLClick() {
                    @Override
                    public void onImage() {
                        finish();
                    }
                }, new TitleXML.OnRightTagClickListener() {
                    @Override
                    public void onClick() {
                        IntentUtils.getIntents().Intent(MyFriendActivity.this, MyFriendDetailActivity.class, null);
                    }
                });
    }

    @Override
    protected void initView() {
        mFriendName = findViewById(R.id.friend_name);
        mFriendImg = findViewById(R.id.friend_img);
        mFriendName2 = findViewById(R.id.friend_name2);
        mFriendErweima = findViewById(R.id.friend_erweima);
        mMyFriendRe = findViewById(R.id.my_friend_re);
        // getExtras() is dereferenced with no check, so the launcher must supply an extras bundle;
        // individual keys may be absent and then read as null.
        String name = getIntent().getExtras().getString("name");
        getIntent().getExtras().getString("mobile");
        String avatar = getIntent().getExtras().getString("avatar");
        String myInviteCode = getIntent().getExtras().getString("my_invite_code");
        // A missing name falls back to a fixed greeting on the first label, while the second label
        // gets the raw value, which a TextView shows as empty when it is null.
        if (name != null) {
            mFriendName.setText("我是" + name);
        } else {
            mFriendName.setText("我是好好学农");
        }
        mFriendName2.setText(name);
        // The launcher icon is shown while the avatar loads and also when the URL fails or is
        // null.
        GlideApp.with(this).asDrawable().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).load(avatar).into(mFriendImg);
        try {
            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            // Encodes the invite URL, with the invite code as its iv query parameter, into a 400
            // by 400 pixel QR bitmap. On WriterException the field stays null and the image view
            // keeps its layout content.
            bitmap = CodeCreator.createQRCode(
                    "http://invite.example/" + "award?iv=" + myInviteCode, 400, 400, null);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            mFriendErweima.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK completes shares that pass through another app only when the activity
        // result is forwarded to it here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_sharer_wx, R.id.btn_sharer_qq,
            R.id.btn_sharer_qzone, R.id.btn_sharer_moments,
            R.id.btn_sharer_weibo, R.id.btn_sharer_save})
    public void onSharerBtnClick(View view) {
        // Every button, saving included, is blocked until all permissions in
        // PermissionsUtils.permissions are granted; otherwise a toast reports failure and the user
        // is sent to the settings route in PermissionsUtils.
        if (EasyPermissions.hasPermissions(this, PermissionsUtils.permissions)) {
            switch (view.getId()) {
                case R.id.btn_sharer_wx:
                    sharerToWx();
                    break;
                case R.id.btn_sharer_qq:
                    callSharerQQ();
                    break;
                case R.id.btn_sharer_qzone:
                    callSharerQZone();
                    break;
                case R.id.btn_sharer_moments:
                    sharerToMoments();
                    break;
                case R.id.btn_sharer_weibo:
                    callSharerWeibo();
                    break;
                case R.id.btn_sharer_save:
                    // On Android 6.0 and later this asks for a further set of permissions under
                    // request code 123. The request is asynchronous, so savePoster runs during the
                    // same click without waiting for the answer.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.CALL_PHONE,
                                Manifest.permission.READ_LOGS,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.SET_DEBUG_APP,
                                Manifest.permission.SYSTEM_ALERT_WINDOW,
                                Manifest.permission.GET_ACCOUNTS,
                                Manifest.permission.WRITE_APN_SETTINGS
                        }, 123);
                    }
                    savePoster();
                    break;
            }

        } else {
            ToastUtil.showShort(this, "权限获取失败");
            PermissionsUtils.SettingPermissions(this, Arrays.asList(PermissionsUtils.permissions));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees what the share SDK holds for this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * 微信分享
     */
    private void sharerToWx() {
        // The poster is captured before the install check, so a failed capture shows its own toast
        // even when the app is missing. A null image means getUMSharerMedia has already reported
        // the failure, so nothing more is done.
        UMImage image = getUMSharerMedia();
        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
        if (!isInstall) {
            ToastUtil.showShort(this, "未安装微信");
            return;
        }
        if (image != null) {
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(image)
                    .setCallback(this)
                    .share();

        }
    }

    /**
     * 微信朋友圈分享
     */
    private void sharerToMoments() {
        UMImage image = getUMSharerMedia();
        // The moments share is gated on the same WEIXIN install check as the direct chat share,
        // since both go through that app.
        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
        if (!isInstall) {
            ToastUtil.showShort(this, "未安装微信");
            return;
        }
        if (image != null) {
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(image)
                    .setCallback(this)
                    .share();
        }
    }

    /**
     * QQ空间分享
     */
    private void callSharerQZone() {
        UMImage image = getUMSharerMedia();
        boolean installQzone = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QZONE);
        if (!installQzone) {
            ToastUtil.showShort(this, "未安装QQ空间");
            return;
        }
        if (image != null) {
            new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE)
                    .withMedia(image)
                    .setCallback(this)
                    .share();
        }
    }


    /**
     * 新浪微博分享
     */
    private void callSharerWeibo() {
        UMImage image = getUMSharerMedia();
        boolean installWeibo = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA);
        if (!installWeibo) {
            ToastUtil.showShort(this, "未安装微博");
            return;
        }
        if (image != null) {
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.SINA)
                    .withMedia(image)
                    .setCallback(this)
                    .share();
        }
    }

    /**
     * QQ分享
     */
    private void callSharerQQ() {
        UMImage image = getUMSharerMedia();
        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ);
        if (!isInstall) {
            ToastUtil.showShort(this, "未安装QQ");
            return;
        }
        if (image != null) {
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(image).setCallback(this)
                    .share();
        }
    }

    /**
     * 保存海报
     */
    private void savePoster() {
        // Uses its own CaptureViewUtil on the same layout that sharing captures; this local bitmap
        // shadows the QR code field. The boolean from captureAndSave picks the success or failure
        // toast.
        CaptureViewUtil captureViewUtil = new CaptureViewUtil();
        Bitmap bitmap = captureViewUtil.captureView(mMyFriendRe);
        boolean saveSuccess = captureViewUtil.captureAndSave(bitmap);
        if (saveSuccess) {
            Toast.makeText(this, "已保存至本地", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取分享内容
     *
     * @return UMImage
     */
    private UMImage getUMSharerMedia() {
        // Captures the poster layout. On failure it releases the helper, shows a toast and returns
        // null, which every share method treats as no share.
        CaptureViewUtil captureViewUtil = new CaptureViewUtil();
        Bitmap bitmap = captureViewUtil.captureView(mMyFriendRe);
        if (bitmap == null) {
            Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
            captureViewUtil.releaseResource();
            return null;
        }
        // The same bitmap is encoded twice, with 2048 as the second argument for the main image
        // and 32 for the thumbnail attached to it; the helper is released only after both
        // encodings are done.
        byte[] bitmap2Bytes = captureViewUtil.bitmap2Bytes(bitmap, 2048);
        UMImage image = new UMImage(this, bitmap2Bytes);
        UMImage thumb = new UMImage(this, captureViewUtil.bitmap2Bytes(bitmap, 32));
        image.setThumb(thumb);
        captureViewUtil.releaseResource();
        return image;
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {
        ToastUtil.showShort(this, "请稍后");
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtil.showShort(this, "分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.showShort(this, "分享已取消");
    }
}
