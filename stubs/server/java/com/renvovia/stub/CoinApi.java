/*
 * Routes read users and orders from the shared Store. A recharge adds a coin order whose pay is
 * the tier's amount, so chargetypeid 3 gives pay 68. The account detail lists that user's coin
 * orders as plus rows at their creation time, and zzcoin-paid orders as minus rows at their pay
 * time.
 */
package com.renvovia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The coins account: the balance (myZZCoin/{uid}, data = the balance as text), createzzcoinorder (an unpaid
 * "coin" order for the tier, ZhenzhibiOrder), getaccountdetail (AccountDetailBean: recharge orders and coin payments),
 * and the billing stand-ins rechargeCardBind and learnCardBind, which refuse every card.
 */
public class CoinApi implements StubServer.Api {
    /** Recharge tiers by chargetypeid (1..6): the amount paid, equal to the coins it buys. */
    static final String[] TIERS = {"6", "30", "68", "98", "298", "488"};
    static final String[] STATES = {"未支付", "已支付", "已取消"};

    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.route("GET", "/api/v1/myZZCoin/{uid}", r -> {
            Store.User u = st.user(r.intPath("uid"));
            return u == null ? StubServer.fail(404, "用户不存在") : StubServer.ok(String.valueOf(u.zz_coin));
        });
        s.route("POST", "/api/v1/createzzcoinorder", r -> {
            Store.User u = st.user(r.intParam("user_id", 0));
            int tier = r.intParam("chargetypeid", 0);
            if (u == null) {
                return StubServer.fail(401, "请先登录");
            }
            if (tier < 1 || tier > TIERS.length) {
                return StubServer.fail(400, "没有对应的充值类型");
            }
            Store.Order o = st.addOrder("coin", u.id, TIERS[tier - 1]);
            o.chargetypeid = tier;
            JsonObject data = StubServer.pick(o, "order_num", "pay");
            data.addProperty("item", "充值" + o.pay + "金谷粒");
            return StubServer.ok(data);
        });
        s.route("GET", "/api/v1/getaccountdetail", r -> {
            int uid = r.intParam("user_id", 0);
            if (st.user(uid) == null) {
                return StubServer.fail(404, "用户不存在");
            }
            JsonArray rows = new JsonArray();
            for (Store.Order o : st.orders(o -> o.user_id == uid && ("coin".equals(o.kind) || "zzcoin".equals(o.pay_way)))) {
                JsonObject row = new JsonObject();
                boolean recharge = "coin".equals(o.kind);
                row.addProperty("item", recharge ? "充值" + o.pay + "金谷粒（" + STATES[o.status] + "）" : paidFor(st, o));
                row.addProperty("time", String.valueOf(recharge ? o.create_time : o.pay_time));
                row.addProperty("coin", (recharge ? "+" : "-") + o.pay);
                rows.add(row);
            }
            return StubServer.ok(rows);
        });
        s.route("POST", "/api/v1/rechargeCardBind", r -> redeem(st, r, "卡券兑换暂未开通，兑换码无法使用"));
        s.route("POST", "/api/v1/learnCardBind", r -> redeem(st, r, "学习卡激活暂未开通，激活码无法使用"));
    }

    /** Billing stand-in: every card is refused with the message. */
    private static Object redeem(Store st, StubServer.Req r, String refused) {
        if (st.user(r.intParam("uid", 0)) == null) {
            return StubServer.fail(401, "请先登录");
        }
        boolean blank = r.param("code") == null || r.param("code").trim().isEmpty();
        return blank ? StubServer.fail(400, "请输入兑换码") : StubServer.fail(403, refused);
    }

    private static String paidFor(Store st, Store.Order o) {
        Store.Course c = st.course(o.course_id);
        Store.Event e = st.event(o.activity_id);
        return "activity".equals(o.kind) ? "活动报名《" + (e == null ? "" : e.name) + "》" : "购买课程《" + (c == null ? "" : c.name) + "》";
    }
}
