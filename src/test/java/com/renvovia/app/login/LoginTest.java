/*
 * Robolectric tests of LoginActivity's fragments (main, login by password, password change,
 * register), BindPhoneActivity and the WeChat sign-in answer, run against the stub store. Each
 * step types into fields, clicks through click(), which clears earlier toasts and runs the main
 * looper, then waits for the expected toast. SMS codes are read from the store's private smsCodes
 * map by reflection. Outcomes are checked in the "user" SharedPreferences and in the next activity
 * started. freshMobile supplies unused numbers, so the register, reset and bind tests create their
 * own users.
 */
package com.renvovia.app.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renvovia.app.R;
import com.renvovia.app.TestSupport;
import com.renvovia.app.app.App;
import com.renvovia.app.module.home.AllActivity;
import com.renvovia.app.module.home.mine.myset.aboutus.companyprofile.CompanyProfileActivity;
import com.renvovia.app.module.login.BindPhoneActivity;
import com.renvovia.app.module.login.LoginActivity;
import com.renvovia.app.module.login.loginmain.LoginMainFragment;
import com.renvovia.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoginTest {
    private Store store;
    private LoginActivity activity;

    /**
     * Each test gets a new LoginActivity; the idle lets the first fragment commit, so frag("main")
     * can find it.
     */
    @Before
    public void setUp() {
        store = TestSupport.server().store;
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
    }

    @Test
    public void smsCodeLogsIn() throws Exception {
        View main = frag("main");
        type(main, R.id.et_login_phone_number, "13800000002");
        click(main, R.id.btn_login_main_sms_code);
        waitToast("发送成功");
        // After a successful send, the code button stays disabled, and the stored token must equal
        // the store user's token.
        assertFalse(main.findViewById(R.id.btn_login_main_sms_code).isEnabled());
        type(main, R.id.et_login_sms_code, smsCode("13800000002"));
        click(main, R.id.btn_login_confirm);
        waitToast("登录成功");
        assertStarted(AllActivity.class);
        assertEquals("13800000002", prefs().getString("mobile", null));
        assertEquals(store.userByMobile("13800000002").token, prefs().getString("token", null));
    }

    @Test
    public void smsLoginRefusesBadPhoneAndWrongCode() throws Exception {
        View main = frag("main");
        // A 10-digit number is refused before sending, so the code button stays enabled.
        type(main, R.id.et_login_phone_number, "1380000000");
        click(main, R.id.btn_login_main_sms_code);
        waitToast("请输入正确的手机号");
        assertTrue(main.findViewById(R.id.btn_login_main_sms_code).isEnabled());
        type(main, R.id.et_login_phone_number, "13900000003");
        click(main, R.id.btn_login_main_sms_code);
        waitToast("发送成功");
        String code = smsCode("13900000003");
        // Picks whichever of 111111 and 222222 differs from the real code, so the entered code is
        // certainly wrong.
        type(main, R.id.et_login_sms_code, code.equals("111111") ? "222222" : "111111");
        click(main, R.id.btn_login_confirm);
        waitToast("验证码错误");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", prefs().getString("token", ""));
    }

    @Test
    public void passwordLogsInAndWrongOrMalformedIsRefused() {
        click(frag("main"), R.id.btn_login_btn_login_by_pw);
        View pw = frag("login_by_pw");
        type(pw, R.id.et_login_pw_phone_number, "1380000000");
        type(pw, R.id.et_login_pw, "lihua2024");
        click(pw, R.id.btn_login_pw_confirm);
        // Gives the app a second to show any further toast; with the count reset by click, exactly
        // one toast means only the format check answered.
        sleepIdle(1000);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(pw, R.id.et_login_pw_phone_number, "13800000002");
        type(pw, R.id.et_login_pw, "lihua2025");
        click(pw, R.id.btn_login_pw_confirm);
        waitToast("手机号或密码错误");
        assertEquals("", prefs().getString("token", ""));
        type(pw, R.id.et_login_pw, "lihua2024");
        click(pw, R.id.btn_login_pw_confirm);
        waitToast("登录成功");
        assertStarted(AllActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals(store.userByMobile("13800000002").id, prefs().getInt("id", 0));
    }

    @Test
    public void passwordResetReplacesOldPassword() throws Exception {
        String mobile = freshMobile();
        store.addUser(mobile, "oldpass12");
        click(frag("main"), R.id.btn_login_btn_login_by_pw);
        click(frag("login_by_pw"), R.id.btn_login_forget_pw);
        View ch = frag("changepw");
        type(ch, R.id.et_login_phone_number, mobile);
        click(ch, R.id.btn_login_change_pw_get_code);
        waitToast("发送成功");
        Button getCode = ch.findViewById(R.id.btn_login_change_pw_get_code);
        // After the code is sent, the button stays unclickable until 61 s of looper time run out
        // its countdown, which restores its label.
        assertFalse(getCode.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(getCode.isClickable());
        assertEquals("获取验证码", getCode.getText().toString());
        String code = smsCode(mobile);
        type(ch, R.id.et_login_sms_code, code);
        // "short12" has 7 characters and is refused for length before the code is checked.
        type(ch, R.id.et_login_pw_change_pw, "short12");
        click(ch, R.id.btn_login_confirm);
        waitToast("密码过短");
        type(ch, R.id.et_login_sms_code, code.equals("111111") ? "222222" : "111111");
        type(ch, R.id.et_login_pw_change_pw, "newpass12");
        click(ch, R.id.btn_login_confirm);
        waitToast("验证码错误");
        type(ch, R.id.et_login_sms_code, code);
        click(ch, R.id.btn_login_confirm);
        waitToast("修改成功");
        // A successful change returns to the main fragment; the old password is then refused and
        // the new one accepted.
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("main").isHidden());
        click(frag("main"), R.id.btn_login_btn_login_by_pw);
        passwordLogin(mobile, "oldpass12", "手机号或密码错误");
        passwordLogin(mobile, "newpass12", "登录成功");
    }

    @Test
    public void registeredUserCanLogIn() throws Exception {
        String mobile = freshMobile();
        click(frag("main"), R.id.btn_login_registe);
        View reg = frag("registe");
        type(reg, R.id.et_change_password_mobile, mobile);
        click(reg, R.id.btn_login_change_pw_get_code);
        waitToast("发送成功");
        type(reg, R.id.et_change_password_code, smsCode(mobile));
        // "pass1" breaks the 8–12 character rule; "regpass12" meets it.
        type(reg, R.id.et_change_password_password, "pass1");
        click(reg, R.id.btn_user_register_confirm);
        waitToast("请设置8-12位密码，数字和字母组合");
        type(reg, R.id.et_change_password_password, "regpass12");
        click(reg, R.id.btn_user_register_confirm);
        waitToast("注册成功");
        click(frag("main"), R.id.btn_login_btn_login_by_pw);
        passwordLogin(mobile, "regpass12", "登录成功");
    }

    @Test
    public void weChatIsUnavailableAndItsAnswerLeadsToBinding() throws Exception {
        click(frag("main"), R.id.btn_login_wx);
        // No WeChat app is installed under Robolectric, so the button only toasts. The answer is
        // then driven through wxAnswer with an openid no earlier run has used.
        waitToast("请安装微信");
        Intent bind = wxAnswer("wx-" + System.nanoTime(), "请绑定手机号");
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getIntExtra("thirdpartid", 0) > 0);
    }

    @Test
    public void bindPhoneSavesUserAndWeChatThenLogsIn() throws Exception {
        String openid = "wx-" + System.nanoTime(), mobile = freshMobile();
        Intent intent = wxAnswer(openid, "请绑定手机号");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        View root = bind.getWindow().getDecorView();
        type(root, R.id.et_phone_bind_phone_number, mobile);
        click(root, R.id.btn_bind_phone_sms_code);
        assertFalse(root.findViewById(R.id.btn_bind_phone_sms_code).isEnabled());
        // The confirm button gets its listener only after the code request is answered, so the
        // test waits for it.
        TestSupport.waitFor("code", () -> shadowOf(root.<View>findViewById(R.id.btn_bind_phone_confirm)).getOnClickListener() != null);
        String code = smsCode(mobile);
        // the server checks the code: the answer to the request didn't carry it
        type(root, R.id.et_bind_sms_code, code.equals("111111") ? "222222" : "111111");
        click(root, R.id.btn_bind_phone_confirm);
        waitToast("验证码错误");
        // A wrong code must not create the user.
        assertNull(store.userByMobile(mobile));
        type(root, R.id.et_bind_sms_code, code);
        click(root, R.id.btn_bind_phone_confirm);
        waitToast("绑定手机号成功");
        assertStarted(AllActivity.class);
        assertEquals(mobile, prefs().getString("mobile", null));
        assertEquals(store.userByMobile(mobile).token, prefs().getString("token", null));
        // Answering the same openid again now leads straight to AllActivity, which shows that the
        // binding was stored.
        assertEquals(AllActivity.class.getName(), wxAnswer(openid, "登陆成功").getComponent().getClassName());
    }

    @Test
    public void agreementLinksOpenCompanyProfile() {
        click(frag("main"), R.id.tv_login_agreement);
        assertStarted(CompanyProfileActivity.class);
        // Switches to the register fragment directly, and idles so it is shown before its link is
        // clicked.
        activity.switchFragment(LoginActivity.FRAGMENT_LOGIN_REGISTE);
        idle();
        click(frag("registe"), R.id.tv_user_register_agreement);
        assertStarted(CompanyProfileActivity.class);
    }

    private void passwordLogin(String mobile, String password, String toast) {
        View pw = frag("login_by_pw");
        type(pw, R.id.et_login_pw_phone_number, mobile);
        type(pw, R.id.et_login_pw, password);
        click(pw, R.id.btn_login_pw_confirm);
        waitToast(toast);
    }

    /** Runs LoginMainPresenter's answer to a WeChat sign-in for the openid; the screen started next. */
    private Intent wxAnswer(String openid, String toast) throws Exception {
        // Reaches the private mPresenter field and its private postWXInfo(ArrayMap), standing in
        // for the WeChat callback. Toasts are cleared first, so the toast waited for comes from
        // this call.
        LoginMainFragment f = (LoginMainFragment) activity.getSupportFragmentManager().findFragmentByTag("main");
        Field p = LoginMainFragment.class.getDeclaredField("mPresenter");
        p.setAccessible(true);
        Object presenter = p.get(f);
        Method post = presenter.getClass().getDeclaredMethod("postWXInfo", ArrayMap.class);
        post.setAccessible(true);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("openid", openid);
        map.put("nickname", "微信用户");
        ShadowToast.reset();
        post.invoke(presenter, map);
        waitToast(toast);
        return shadowOf(activity).getNextStartedActivity();
    }

    private View frag(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets ms milliseconds of wall-clock time pass through TestSupport.waitFor, with a deadline
     * instead of a plain sleep.
     */
    private static void sleepIdle(long ms) {
        long end = System.currentTimeMillis() + ms;
        TestSupport.waitFor("time", () -> System.currentTimeMillis() > end);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Clears toasts before the click, so an earlier identical toast cannot satisfy waitToast, and
     * idles afterwards to run the work the click posted.
     */
    private static void click(View root, int id) {
        ShadowToast.reset();
        root.findViewById(id).performClick();
        idle();
    }

    private static void waitToast(String text) {
        TestSupport.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void assertStarted(Class<?> cls) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
    }

    private static SharedPreferences prefs() {
        return App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    private String freshMobile() {
        String m;
        do {
            // "%08d" zero-pads to eight digits, so nextInt 42 gives "16600000042", 11 digits in
            // all. Numbers the store already knows are drawn again.
            m = String.format("166%08d", new Random().nextInt(100000000));
        } while (store.userByMobile(m) != null);
        return m;
    }

    @SuppressWarnings("unchecked")
    private String smsCode(String mobile) throws Exception {
        Field f = Store.class.getDeclaredField("smsCodes");
        f.setAccessible(true);
        // Reads the map while holding the store's monitor, so the read does not interleave with
        // code holding that lock; the result is null for a number that was never sent a code.
        synchronized (store) {
            return ((Map<String, String>) f.get(store)).get(mobile);
        }
    }
}
