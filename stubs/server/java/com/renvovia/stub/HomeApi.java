package com.renvovia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** Home tab: GET api/v2/home (HomeBean), getHotCourseMore and getAllLimitFree (TjCourseBean), link pages. */
public class HomeApi implements StubServer.Api {
    /** Rows per list in the home answer (the app shows 3 of them). */
    static final int HOME_ROWS = 6;
    /** A course row of HomeBean / TjCourseBean. */
    static final String[] ROW = {"id", "parent_id", "name", "lecturer", "position", "cover_img", "sale_price",
            "ori_price", "type", "course_type"};

    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.route("GET", "/api/v2/home", r -> StubServer.ok(home(st)));
        s.route("GET", "/api/v2/getHotCourseMore", r -> StubServer.ok(rows(st.coursesByViews(c -> c.recommend == 1), 0)));
        s.route("GET", "/api/v2/getAllLimitFree", r -> StubServer.ok(rows(st.coursesByTime(c -> c.limit_free == 1), 0)));
        s.route("GET", "/pages/{name}", r -> {
            Store.Page p = st.page(r.path("name"));
            return p == null ? StubServer.status(404, StubServer.fail(404, "no page"))
                    : StubServer.html("<html><head><title>" + p.title + "</title></head><body>" + p.body + "</body></html>");
        });
    }

    static JsonObject home(Store st) {
        JsonArray banners = new JsonArray();
        for (Store.Banner b : st.banners()) {
            JsonObject o = StubServer.pick(b, "type", "pic_url", "link_url", "course_id");
            Store.Course c = b.type == 1 ? st.course(b.course_id) : null;
            o.addProperty("parent_id", c == null ? 0 : c.parent_id);
            o.addProperty("course_type", c == null ? 0 : c.course_type);
            banners.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("banner", banners);
        data.add("recommendcourse", rows(st.coursesByViews(c -> c.recommend == 1), HOME_ROWS));
        data.add("limitfree", rows(st.coursesByTime(c -> c.limit_free == 1), HOME_ROWS));
        data.add("newcourse", rows(st.coursesByTime(c -> c.is_new == 1), HOME_ROWS, "xksj_img"));
        return data;
    }

    /** Course rows with the ROW keys and the extra ones, at most max of them (0 = all). */
    static JsonArray rows(List<Store.Course> courses, int max, String... extra) {
        JsonArray out = new JsonArray();
        for (Store.Course c : courses) {
            if (max > 0 && out.size() == max) {
                break;
            }
            JsonObject row = StubServer.pick(c, ROW);
            for (String k : extra) {
                row.add(k, StubServer.pick(c, k).get(k));
            }
            out.add(row);
        }
        return out;
    }
}
