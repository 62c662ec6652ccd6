package com.renvovia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Events: activityCities (CitiesBean), activityCity/{id}/activities?page (ActivitiesBean), activity/{id}
 * (ActivityBean, collect per iflogin/userid), activity/{id}/activitytickets (AdmissionTicketBean), POST
 * activityOrders (PlaceOrderBean: an unpaid "activity" order; the ticket's count left goes down).
 */
public class EventApi implements StubServer.Api {
    /** Events per page of a city's list. */
    static final int PAGE_SIZE = 5;

    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.route("GET", "/api/v1/activityCities", r -> StubServer.ok(st.cities()));
        s.route("GET", "/api/v1/activityCity/{id}/activities", r -> {
            int city = Integer.parseInt(r.path("id"));
            JsonArray rows = new JsonArray();
            for (Store.Event e : StubServer.page(st.events(e -> e.city_id == city), r.intParam("page", 1), PAGE_SIZE)) {
                rows.add(StubServer.pick(e, "id", "avatar", "name", "organizer", "time"));
            }
            return StubServer.ok(rows);
        });
        s.route("GET", "/api/v1/activity/{id}", r -> {
            Store.Event e = st.event(Integer.parseInt(r.path("id")));
            if (e == null) {
                return StubServer.fail(404, "活动不存在");
            }
            JsonObject o = StubServer.pick(e, "id", "banner", "name", "time", "address", "content", "latitude", "longitude");
            boolean on = r.intParam("iflogin", 0) == 1 && st.collected(r.intParam("userid", 0), 2, e.id);
            o.addProperty("collect", on ? 1 : 0);
            return StubServer.ok(o);
        });
        s.route("GET", "/api/v1/activity/{id}/activitytickets", r -> {
            Store.Event e = st.event(Integer.parseInt(r.path("id")));
            if (e == null) {
                return StubServer.fail(404, "活动不存在");
            }
            synchronized (st) {
                return StubServer.ok(e.tickets);
            }
        });
        s.route("POST", "/api/v1/activityOrders", r -> order(st, r));
    }

    private static Object order(Store st, StubServer.Req r) {
        int userId = r.intParam("user_id", 0), number = r.intParam("ticket_num", 0);
        if (st.user(userId) == null) {
            return StubServer.fail(401, "请先登录");
        }
        Store.Event e = st.event(r.intParam("activity_id", 0));
        int ticketId = r.intParam("ticket_id", 0);
        Store.Ticket t = e == null ? null : e.tickets.stream().filter(x -> x.id == ticketId).findFirst().orElse(null);
        if (t == null) {
            return StubServer.fail(404, "门票不存在");
        }
        String[] form = {r.param("name"), r.param("mobile"), r.param("email"), r.param("company"), r.param("position")};
        for (String f : form) {
            if (f == null || f.trim().isEmpty()) {
                return StubServer.fail(400, "请填写报名信息");
            }
        }
        Store.Order o;
        synchronized (st) {
            if (number < 1 || number > t.number) {
                return StubServer.fail(400, t.number == 0 ? "门票已售完" : "门票数量不足");
            }
            t.number -= number;
            o = st.addOrder("activity", userId, new BigDecimal(t.price).multiply(BigDecimal.valueOf(number)).toPlainString());
            o.activity_id = e.id;
            o.ticket_id = t.id;
            o.number = number;
            o.name = form[0];
            o.phone = form[1];
            o.mailbox = form[2];
            o.company = form[3];
            o.position = form[4];
        }
        JsonObject data = StubServer.pick(o, "order_num", "pay");
        data.addProperty("id", String.valueOf(o.id));
        data.addProperty("user_id", String.valueOf(o.user_id));
        data.addProperty("create_time", String.valueOf(o.create_time));
        JsonObject answer = StubServer.ok(data);
        answer.addProperty("msg", "报名成功");
        return answer;
    }
}
