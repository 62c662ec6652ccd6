package com.renvovia.stub;

/** The coins account: the balance (myZZCoin/{uid}, data = the balance as text). */
public class CoinApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.route("GET", "/api/v1/myZZCoin/{uid}", r -> {
            Store.User u = st.user(parseInt(r.path("uid")));
            return u == null ? StubServer.fail(404, "用户不存在") : StubServer.ok(String.valueOf(u.zz_coin));
        });
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
