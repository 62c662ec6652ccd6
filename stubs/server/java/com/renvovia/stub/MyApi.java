package com.renvovia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The my tab: getUserInfoByMobile/{mobile} (GetUserInfoBean), getPicUrl?key (CodeBean), PUT user/{id}
 * (PersonalBean), mystatistic/{id} (MyCountBean), user/{id}/activities (MyActivityBean, token), v2
 * user/{id}/collections?type (MyCollectionBean, token), user/{id}/courses (MyCourseBean), myInviteList/{uid}
 * (MyFriendDetailBean), the poster pages. Invite earnings follow the app's rules: 10% of the invited friends' paid
 * course orders and 5% of their invitees'.
 */
public class MyApi implements StubServer.Api {
    static final int PAGE_SIZE = 10;

    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.route("GET", "/api/v1/getUserInfoByMobile/{mobile}", r -> {
            Store.User u = st.userByMobile(r.path("mobile"));
            if (u == null) {
                return StubServer.status(404, StubServer.fail(404, "用户不存在"));
            }
            JsonObject data = StubServer.pick(u, "id", "name", "avatar", "my_invite_code");
            data.addProperty("zz_coin", String.valueOf(u.zz_coin));
            data.addProperty("gold_coin", income(st, u.id).toPlainString());
            return StubServer.ok(data);
        });
        s.route("GET", "/api/v1/getPicUrl", r -> {
            Store.User u = st.userByMobile(String.valueOf(r.param("key")));
            return u == null ? StubServer.fail(404, "用户不存在") : StubServer.ok(u.avatar);
        });
        s.route("PUT", "/api/v1/user/{id}", r -> {
            Store.User u = st.user(r.intPath("id"));
            if (u == null) {
                return StubServer.status(404, StubServer.fail(404, "用户不存在"));
            }
            String name = r.param("name"), avatar = r.param("avatar");
            if (name != null && name.trim().isEmpty()) {
                return StubServer.status(400, StubServer.fail(400, "请输入昵称"));
            }
            synchronized (st) {
                u.name = name == null ? u.name : name.trim();
                u.avatar = avatar == null ? u.avatar : avatar;
            }
            JsonObject o = StubServer.ok(null);
            o.addProperty("msg", "修改成功");
            return o;
        });
        s.route("GET", "/api/v1/mystatistic/{id}", r -> {
            int id = r.intPath("id");
            if (st.user(id) == null) {
                return StubServer.fail(404, "用户不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("total_income", income(st, id).toPlainString());
            data.addProperty("invite_num", st.users(u -> u.invited_by == id).size());
            return StubServer.ok(data);
        });
        s.route("GET", "/api/v1/user/{id}/activities", r -> {
            Store.User u = owner(st, r);
            if (u == null) {
                return StubServer.status(401, StubServer.fail(401, "请先登录"));
            }
            List<Store.Event> events = new ArrayList<>();
            for (Store.Order o : st.orders(o -> o.user_id == u.id && "activity".equals(o.kind) && o.status != 2)) {
                Store.Event e = st.event(o.activity_id);
                if (e != null && !events.contains(e)) {
                    events.add(e);
                }
            }
            JsonArray rows = new JsonArray();
            for (Store.Event e : StubServer.page(events, r.intParam("page", 1), PAGE_SIZE)) {
                rows.add(StubServer.pick(e, "id", "name", "avatar", "organizer", "time"));
            }
            return StubServer.ok(rows);
        });
        s.route("GET", "/api/v2/user/{id}/collections", r -> {
            Store.User u = owner(st, r);
            if (u == null) {
                return StubServer.status(401, StubServer.fail(401, "请先登录"));
            }
            int type = r.intParam("type", 1);
            JsonArray rows = new JsonArray();
            for (Store.Collection c : StubServer.page(st.collections(u.id, type), r.intParam("page", 1), PAGE_SIZE)) {
                JsonObject row = new JsonObject(), course;
                row.addProperty("type", type);
                row.addProperty("course_id", String.valueOf(c.target_id));
                if (type == 1) {
                    Store.Course k = st.course(c.target_id);
                    course = StubServer.pick(k, "id", "name", "cover_img", "avatar", "lecturer", "position", "ori_price",
                            "sale_price", "course_type");
                    course.addProperty("update_time", String.valueOf(k.update_time));
                    row.addProperty("parent_category_id", k.parent_id);
                    row.addProperty("sub_category_id", 1);
                } else {
                    Store.Event e = st.event(c.target_id);
                    course = StubServer.pick(e, "id", "name", "avatar");
                    course.addProperty("update_time", e.time);
                }
                row.add("course", course);
                rows.add(row);
            }
            return StubServer.ok(rows);
        });
        s.route("GET", "/api/v1/user/{id}/courses", r -> {
            int id = r.intPath("id");
            if (st.user(id) == null) {
                return StubServer.status(404, StubServer.fail(404, "用户不存在"));
            }
            List<Store.Order> paid = st.orders(o -> o.user_id == id && "course".equals(o.kind) && o.status == 1);
            paid.sort(Comparator.comparingInt(o -> st.course(o.course_id) == null ? Integer.MAX_VALUE : st.course(o.course_id).parent_id));
            JsonArray rows = new JsonArray();
            for (Store.Order o : StubServer.page(paid, r.intParam("page", 1), PAGE_SIZE)) {
                rows.add(boughtRow(st, o));
            }
            return StubServer.ok(rows);
        });
        s.route("GET", "/api/v1/myInviteList/{uid}", r -> {
            int id = r.intPath("uid");
            List<Store.User> friends = st.users(u -> u.invited_by == id);
            friends.sort(Comparator.comparingLong((Store.User u) -> u.bind_time).reversed());
            JsonArray rows = new JsonArray();
            for (Store.User f : friends) {
                rows.add(StubServer.pick(f, "name", "avatar", "bind_time"));
            }
            return StubServer.ok(rows);
        });
        for (String poster : new String[]{"/", "/sharesxy", "/sharedjt", "/djtaudio", "/sxyaudio"}) {
            s.route("GET", poster, r -> {
                Store.Course k = st.course(r.intParam("c2", 0));
                if (k == null) {
                    return StubServer.status(404, StubServer.fail(404, "课程不存在"));
                }
                return StubServer.html("<html><body><img src=\"" + k.cover_img + "\"/><h2>" + k.name + "</h2><p>"
                        + r.param("n") + " 邀请你一起学习</p><p>邀请码 " + r.param("iv") + "</p></body></html>");
            });
        }
    }

    /** The user of the path's id when the request's token is theirs. */
    private static Store.User owner(Store st, StubServer.Req r) {
        Store.User u = st.userByToken(r.authorization());
        return u != null && String.valueOf(u.id).equals(r.path("id")) ? u : null;
    }

    /** A bought course (coursetype 1) or FM class (coursetype 2); an empty list when it is gone from the catalogue. */
    private static JsonObject boughtRow(Store st, Store.Order o) {
        Store.Course k = st.course(o.course_id);
        JsonObject row = new JsonObject(), item;
        JsonArray list = new JsonArray();
        row.addProperty("parentid", k == null ? 0 : k.parent_id);
        row.addProperty("coursetype", o.class_id > 0 ? 2 : 1);
        if (k != null) {
            item = StubServer.pick(k, "id", "name", "cover_img", "lecturer", "course_type");
            item.addProperty("update_time", String.valueOf(k.update_time));
            for (Store.Clazz c : k.classes) {
                if (c.id == o.class_id) {
                    item.addProperty("id", c.id);
                    item.addProperty("name", c.name);
                }
            }
            list.add(item);
        }
        row.add("course", list);
        return row;
    }

    /** 10% of what the user's invitees paid for courses, 5% of what their invitees paid. */
    static BigDecimal income(Store st, int userId) {
        BigDecimal total = BigDecimal.ZERO;
        for (Store.User f : st.users(u -> u.invited_by == userId)) {
            total = total.add(paid(st, f.id).multiply(new BigDecimal("0.10")));
            for (Store.User g : st.users(u -> u.invited_by == f.id)) {
                total = total.add(paid(st, g.id).multiply(new BigDecimal("0.05")));
            }
        }
        return total.setScale(2, java.math.RoundingMode.HALF_UP);
    }

    private static BigDecimal paid(Store st, int userId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Order o : st.orders(o -> o.user_id == userId && "course".equals(o.kind) && o.status == 1)) {
            sum = sum.add(new BigDecimal(o.pay == null || o.pay.isEmpty() ? "0" : o.pay));
        }
        return sum;
    }
}
