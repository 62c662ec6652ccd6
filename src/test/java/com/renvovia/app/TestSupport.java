package com.renvovia.app;

import android.os.Looper;

import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.LoginBean;
import com.renvovia.app.utils.LoginUtil;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.callback.HttpCallback;
import com.renvovia.stub.StubServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stub server, waiting for its answers on the main looper, and a
 * signed-in user (test classes that use the server carry @ConscryptMode(OFF)).
 */
public final class TestSupport {
    /** A seeded user. */
    public static final String MOBILE = "13800000001", PASSWORD = "zhangming1";

    private TestSupport() {
    }

    /** The stub server; also turns ButterKnife's static click debounce back on, which stays off when a test ends before its re-enabling post runs. */
    public static StubServer server() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return StubServer.start();
    }

    /** Idles the main looper until done holds, for 15 s at most. */
    public static void waitFor(String what, Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (done.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Signs the seeded user in through the password login and saves the user as the login screen does. */
    public static LoginBean.DataBean login() {
        server();
        final LoginBean[] answer = new LoginBean[1];
        Map<String, String> map = new HashMap<>();
        map.put("mobile", MOBILE);
        map.put("password", PASSWORD);
        OkHttpUtils.getInstance().post("https://api.example/api/v1/loginbymobilepwd", map, new HttpCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                answer[0] = bean;
            }

            @Override
            public void onError(int code, String msg) {
                fail("login failed: " + code + " " + msg);
            }
        });
        waitFor("login", () -> answer[0] != null);
        assertTrue(answer[0].getMsg(), answer[0].isSuccess());
        LoginUtil.getInstance().saveData(App.appContext, answer[0].getData());
        return answer[0].getData();
    }
}
