package com.renvovia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Orders and payment: course orders, coin payment (the balance must cover the price), the users' course and
 * event orders, cancel (an event order's tickets go back), details, checkBuy. Alipay and WeChat pay are billing
 * stand-ins: they answer the order string / prepay parameters and pay nothing. Status in answers: -1 cancelled
 * (store 2), 0 unpaid, 1 paid.
 */
public class OrderApi implements StubServer.Api {

    /** Year memberships (yearpayid, checkBuy's productid) and their price; 2 is the unicorn academy's year. */
    static final Map<Integer, String> YEAR_PRICES = java.util.Collections.singletonMap(2, "1980");
    static final int PAGE_SIZE = 10;
    /** Order id -> year membership it buys. */
    private final Map<Integer, Integer> yearPay = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.route("POST", "/api/v1/courseOrders", r -> {
            Store.User u = st.user(r.intParam("uid", 0));
            if (u == null) {
                return StubServer.fail(401, "请先登录");
            }
            int year = r.intParam("yearpayid", 0);
            Store.Clazz clazz = clazz(st, r.param("classid"));
            Store.Course c = clazz != null ? st.courseOfClass(clazz.id) : course(st, r.param("courseid"));
            String price = year > 0 ? YEAR_PRICES.get(year) : c == null ? null : c.sale_price;
            if (price == null) {
                return StubServer.fail(404, "课程不存在");
            }
            Store.Order o = st.addOrder("course", u.id, price);
            o.course_id = c == null ? 0 : c.id;
            o.class_id = clazz == null ? 0 : clazz.id;
            o.moduletype = r.intParam("moduletype", 0);
            if (year > 0) {
                yearPay.put(o.id, year);
            }
            JsonObject data = StubServer.pick(o, "id", "user_id", "order_num", "pay", "create_time");
            JsonObject ok = StubServer.ok(data);
            ok.addProperty("msg", "下单成功");
            return ok;
        });
        s.route("POST", "/api/v1/paymentbyzzcoin", r -> {
            Store.User u = st.user(r.intParam("uid", 0));
            Store.Order o = st.order(r.intParam("ordernum", 0));
            if (u == null || o == null || o.user_id != u.id) {
                return StubServer.fail(404, "订单不存在");
            }
            synchronized (st) {
                if (o.status != 0) {
                    return StubServer.fail(400, o.status == 1 ? "订单已支付" : "订单已取消");
                }
                double price = Double.parseDouble(o.pay);
                if (u.zz_coin < price) {
                    return StubServer.fail(402, "金谷粒余额不足");
                }
                u.zz_coin -= price;
                st.markPaid(o, "zzcoin");
            }
            JsonObject ok = StubServer.ok(null);
            ok.addProperty("msg", "支付成功");
            return ok;
        });
        s.route("POST", "/api/v1/alipay", r -> {
            Store.Order o = st.orderByNum(String.valueOf(r.param("out_trade_no")));
            if (o == null || o.status != 0) {
                return StubServer.fail(404, "订单不存在或不可支付");
            }
            JsonObject data = new JsonObject();
            // The string has out_trade_no, total_amount and subject as top-level fields and no
            // sign or sign_type. A real Alipay app-pay order string is different: it puts the
            // trade fields in a biz_content JSON value and carries an RSA signature.
            data.addProperty("data", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.order_num
                    + "&total_amount=" + o.pay + "&subject=" + r.param("subject"));
            return StubServer.ok(data);
        });
        s.route("POST", "/api/v1/wxpay2", r -> {
            Store.Order o = st.orderByNum(String.valueOf(r.param("out_trade_no")));
            if (o == null || o.status != 0) {
                return StubServer.fail(404, "订单不存在或不可支付");
            }
            JsonObject data = new JsonObject();
            data.addProperty("appid", "wxstub");
            data.addProperty("partnerid", "stub");
            data.addProperty("prepayid", "wx" + o.order_num);
            data.addProperty("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is the hex String.hashCode of the order number joined with the price,
            // and no package field is sent. Real WeChat Pay app parameters are different: they
            // include package set to Sign=WXPay and a sign computed with MD5 or HMAC-SHA256 over
            // the sorted parameters and the merchant's API key.
            data.addProperty("sign", Integer.toHexString((o.order_num + o.pay).hashCode()));
            return StubServer.ok(data);
        });
        s.route("GET", "/api/v1/user/{id}/courseOrders", r -> {
            int uid = r.intPath("id");
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Order o : StubServer.page(st.orders(o -> o.user_id == uid && "course".equals(o.kind)), r.intParam("page", 1), PAGE_SIZE)) {
                rows.add(courseOrder(st, o));
            }
            return StubServer.ok(rows);
        });
        s.route("GET", "/api/v1/user/{id}/activityOrders", r -> {
            int uid = r.intPath("id");
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Order o : StubServer.page(st.orders(o -> o.user_id == uid && "activity".equals(o.kind)), r.intParam("page", 1), PAGE_SIZE)) {
                rows.add(activityOrder(st, o));
            }
            return StubServer.ok(rows);
        });
        s.route("POST", "/api/v1/cancleCourseOrder", r -> cancel(st, r, "course"));
        s.route("POST", "/api/v1/cancleActivityOrder", r -> cancel(st, r, "activity"));
        s.route("GET", "/api/v1/courseOrder/{id}", r -> {
            Store.Order o = st.order(r.intPath("id"));
            return o == null || !"course".equals(o.kind) ? StubServer.fail(404, "订单不存在") : StubServer.ok(courseOrder(st, o));
        });
        s.route("GET", "/api/v1/activityOrder/{id}", r -> {
            Store.Order o = st.order(r.intPath("id"));
            return o == null || !"activity".equals(o.kind) ? StubServer.fail(404, "订单不存在") : StubServer.ok(activityOrder(st, o));
        });
        s.route("POST", "/api/v1/checkBuy", r -> {
            int uid = r.param("userid") != null ? r.intParam("userid", 0) : r.intParam("uid", 0), product = r.intParam("productid", 0);
            boolean bought = !st.orders(o -> o.user_id == uid && o.status == 1 && Integer.valueOf(product).equals(yearPay.get(o.id))).isEmpty();
            return StubServer.ok(String.valueOf(bought));
        });
    }

    private static Object cancel(Store st, StubServer.Req r, String kind) {
        Store.Order o = st.order(r.intParam("id", 0));
        synchronized (st) {
            if (o == null || !kind.equals(o.kind) || o.status != 0) {
                return StubServer.fail(400, "订单不可取消");
            }
            o.status = 2;
            Store.Event e = st.event(o.activity_id);
            if (e != null) {
                e.tickets.stream().filter(t -> t.id == o.ticket_id).forEach(t -> t.number += o.number);
            }
        }
        return StubServer.ok(null);
    }

    private JsonObject courseOrder(Store st, Store.Order o) {
        JsonObject row = order(o);
        row.addProperty("sub_type", yearPay.containsKey(o.id) ? 1 : 0);
        JsonArray course = new JsonArray();
        Store.Course c = st.course(o.course_id);
        if (c != null) {
            course.add(StubServer.pick(c, "id", "name", "lecturer", "position", "cover_img", "avatar"));
        }
        row.add("course", course);
        return row;
    }

    private static JsonObject activityOrder(Store st, Store.Order o) {
        JsonObject row = order(o);
        Store.Event e = st.event(o.activity_id);
        if (e != null) {
            JsonObject a = StubServer.pick(e, "name", "avatar", "organizer");
            a.addProperty("city_id", String.valueOf(e.city_id));
            row.add("activity", a);
        }
        return row;
    }

    /** The order's common fields; times in milliseconds. */
    private static JsonObject order(Store.Order o) {
        JsonObject row = StubServer.pick(o, "id", "order_num", "pay", "create_time", "pay_time");
        row.addProperty("status", o.status == 2 ? -1 : o.status);
        return row;
    }

    /** A course by uuid or id. */
    static Store.Course course(Store st, String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        List<Store.Course> found = st.courses(c -> key.equals(c.uuid) || key.equals(String.valueOf(c.id)));
        return found.isEmpty() ? null : found.get(0);
    }

    /** A class by uuid or id. */
    static Store.Clazz clazz(Store st, String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        for (Store.Course c : st.courses(x -> true)) {
            for (Store.Clazz k : c.classes) {
                if (key.equals(k.uuid) || key.equals(String.valueOf(k.id))) {
                    return k;
                }
            }
        }
        return null;
    }
}
