/*
 * Each share first gets a client from getApi, which creates and registers one and stops with a
 * toast if WeChat is missing. It then builds a WXMediaMessage around an image or a web page and
 * adds a JPEG thumbnail from thumb. Finally send wraps the message in a request with a unique
 * transaction and the target scene.
 */
package com.renvovia.app.wxapi;

import android.graphics.Bitmap;

import com.renvovia.app.app.App;
import com.renvovia.app.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares to WeChat through the WeChat SDK. scene 0 is a chat, 1 is Moments.
 */
public class WxShareAndLoginUtils {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Edge length of the thumbnail in pixels; the source is scaled to this square whatever its
     * aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    public static void WxBitmapShare(Bitmap bitmap, int scene) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        IWXAPI api = getApi();
        if (api == null) {
            return;
        }
        // The image object holds the full bitmap; thumbData is the separate small preview.
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.thumbData = thumb(bitmap);
        send(api, "img", msg, scene);
    }

    public static void WxUrlShare(String url, String title, String description, Bitmap thumb, int scene) {
        IWXAPI api = getApi();
        if (api == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // For web pages the thumbnail is optional; a null or recycled bitmap just leaves it out.
        if (thumb != null && !thumb.isRecycled()) {
            msg.thumbData = thumb(thumb);
        }
        send(api, "webpage", msg, scene);
    }

    /** The registered API, or null (with a toast) when WeChat is not installed. */
    private static IWXAPI getApi() {
        // Every call creates a new API object and registers it with APP_ID before it is used.
        IWXAPI api = WXAPIFactory.createWXAPI(App.appContext, APP_ID, false);
        api.registerApp(APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShort(App.appContext, "您还未安装微信客户端");
            return null;
        }
        return api;
    }

    private static void send(IWXAPI api, String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the message type followed by the millisecond clock, so each request
        // carries its own id.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1 goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /** A small JPEG thumbnail within WeChat's 32 KB limit. */
    private static byte[] thumb(Bitmap bitmap) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops by 10 from 90 until the bytes fit THUMB_LENGTH_LIMIT or quality reaches
        // 10. At 10 the result is returned even if it is still too large.
        while (out.size() > WXMediaMessage.THUMB_LENGTH_LIMIT && quality > 10) {
            quality -= 10;
            out.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // createScaledBitmap may return the source when it is already 150 by 150; only a new copy
        // is recycled, so the caller's bitmap stays usable.
        if (scaled != bitmap) {
            scaled.recycle();
        }
        return out.toByteArray();
    }
}
