package com.renvovia.stub;

import com.google.gson.JsonObject;

/** Sign-in: phone + password (loginbymobilepwd); answers LoginBean. */
public class LoginApi implements StubServer.Api {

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
