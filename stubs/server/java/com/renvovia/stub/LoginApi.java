package com.renvovia.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Sign-in, SMS codes (sent, never answered; checked here), password reset, registration, WeChat login and phone binding; answers LoginBean/CodeBean. */
public class LoginApi implements StubServer.Api {

    /** WeChat openids seen by wxlogin; thirdpartid = index + 1. */
    private final List<String> openids = new ArrayList<>();

    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.route("POST", "/api/v1/loginbymobilepwd", r -> {
            Store.User u = st.userByMobile(r.param("mobile"));
            if (u == null || !u.password.equals(r.param("password"))) {
                return StubServer.fail(401, "手机号或密码错误");
            }
            st.signIn(u);
            return loginAnswer(u);
        });
        s.route("GET", "/api/v1/getMessage", r -> {
            String mobile = r.param("mobile");
            if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
                return StubServer.fail(400, "手机号不正确");
            }
            st.newSmsCode(mobile);
            return message(StubServer.ok(null), "发送成功");
        });
        s.route("POST", "/api/v1/login", r -> {
            String mobile = r.param("mobile");
            if (!st.checkSmsCode(mobile, r.param("code"))) {
                return StubServer.fail(401, "验证码错误");
            }
            Store.User u = st.userByMobile(mobile);
            if (u == null) {
                return StubServer.fail(404, "该手机号未注册");
            }
            st.signIn(u);
            return loginAnswer(u);
        });
        s.route("POST", "/api/v1/updatePwd", r -> {
            Store.User u = st.userByMobile(r.param("mobile"));
            String password = r.param("password");
            if (u == null) {
                return StubServer.fail(404, "该手机号未注册");
            } else if (!st.checkSmsCode(u.mobile, r.param("code"))) {
                return StubServer.fail(401, "验证码错误");
            } else if (password == null || password.length() < 8) {
                return StubServer.fail(400, "密码过短");
            }
            synchronized (st) {
                u.password = password;
            }
            return message(StubServer.ok(null), "修改成功");
        });
        s.route("POST", "/api/v1/regist", r -> {
            String mobile = r.param("mobile"), password = r.param("password");
            if (st.userByMobile(mobile) != null) {
                return StubServer.fail(409, "该手机号已注册");
            } else if (!st.checkSmsCode(mobile, r.param("code"))) {
                return StubServer.fail(401, "验证码错误");
            } else if (password == null || password.length() < 8) {
                return StubServer.fail(400, "密码过短");
            }
            Store.User u = st.addUser(mobile, password);
            st.signIn(u);
            return message(loginAnswer(u), "注册成功");
        });
        s.route("POST", "/api/wxlogin", r -> {
            String openid = r.param("openid");
            if (openid == null || openid.isEmpty()) {
                return StubServer.fail(400, "openid missing");
            }
            String id;
            synchronized (openids) {
                if (!openids.contains(openid)) {
                    openids.add(openid);
                }
                id = String.valueOf(openids.indexOf(openid) + 1);
            }
            List<Store.User> bound = st.users(u -> id.equals(u.thirdpartid));
            if (bound.isEmpty()) {
                JsonObject data = new JsonObject();
                data.addProperty("thirdpartid", Integer.parseInt(id));
                JsonObject o = StubServer.fail(404, "请绑定手机号");
                o.add("data", data);
                return o;
            }
            st.signIn(bound.get(0));
            return loginAnswer(bound.get(0));
        });
        s.route("POST", "/api/wxbind", r -> {
            String mobile = r.param("mobile");
            int id = r.intParam("thirdpartid", 0);
            synchronized (openids) {
                if (id < 1 || id > openids.size()) {
                    return StubServer.fail(404, "微信账号不存在");
                }
            }
            if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
                return StubServer.fail(400, "手机号不正确");
            } else if (!st.checkSmsCode(mobile, r.param("code"))) {
                return StubServer.fail(401, "验证码错误");
            } else if (!st.users(x -> String.valueOf(id).equals(x.thirdpartid)).isEmpty()) {
                return StubServer.fail(409, "该微信已绑定手机号");
            }
            Store.User u = st.userByMobile(mobile);
            if (u == null) {
                u = st.addUser(mobile, UUID.randomUUID().toString());
            }
            synchronized (st) {
                u.thirdpartid = String.valueOf(id);
            }
            st.signIn(u);
            return message(loginAnswer(u), "绑定成功");
        });
    }

    private static JsonObject message(JsonObject o, String msg) {
        o.addProperty("msg", msg);
        return o;
    }

    /** LoginBean for the signed-in user. */
    static JsonObject loginAnswer(Store.User u) {
        JsonObject data = StubServer.pick(u, "id", "name", "mobile", "token", "avatar", "my_invite_code", "thirdpartid");
        data.addProperty("zz_coin", String.valueOf(u.zz_coin));
        data.addProperty("bonus_points", 0);
        JsonObject o = StubServer.ok(data);
        o.addProperty("msg", "登录成功");
        return o;
    }
}
