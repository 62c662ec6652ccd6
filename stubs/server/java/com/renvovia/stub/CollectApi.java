/*
 * Toggle checks the user, then checks that the course (looked up by class id when sub_category_id
 * is 2) or the event exists, before it sets the collected flag.
 */
package com.renvovia.stub;

import com.google.gson.JsonObject;

/**
 * Collections of courses (type 1) and events (type 2), kept per user in the store:
 * ClassCollection, ClassCancelCollection (CancelCourseOrdersBean) and isCollection (CollectionBean).
 */
public class CollectApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.route("POST", "/api/v2/ClassCollection", r -> toggle(st, r, true));
        s.route("POST", "/api/v2/ClassCancelCollection", r -> toggle(st, r, false));
        s.route("POST", "/api/v2/isCollection", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("iscollection", st.collected(r.intParam("userid", 0), r.intParam("type", 1), r.intParam("courseid", 0)));
            return StubServer.ok(data);
        });
    }

    private static Object toggle(Store st, StubServer.Req r, boolean on) {
        int userId = r.intParam("user_id", 0), targetId = r.intParam("course_id", 0), type = r.intParam("type", 1);
        if (st.user(userId) == null) {
            return StubServer.fail(401, "请先登录");
        }
        if (type == 1 ? (r.intParam("sub_category_id", 1) == 2 ? st.courseOfClass(targetId) : st.course(targetId)) == null
                : st.event(targetId) == null) {
            return StubServer.fail(404, "不存在");
        }
        st.setCollected(userId, type, targetId, on);
        JsonObject o = StubServer.ok(null);
        o.addProperty("msg", on ? "收藏成功" : "已取消收藏");
        return o;
    }
}
