package com.renvovia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unicorn academy (sxy, parent 2) and lecture hall (djt, parent 1): channel lists, the course page with its classes
 * (also read by the FM audio pages) and getVidoeUrl, which resolves the play keys issued for bought paid classes.
 */
public class CourseApi implements StubServer.Api {
    /** Rows per page; the app takes a shorter page as the last one. */
    static final int SIZE = 10;
    static final String[] ROW = {"id", "uuid", "parent_id", "category_id", "name", "lecturer", "position", "avatar",
            "cover_img", "fangtu_img", "sale_price", "ori_price", "type", "course_type", "viewed_num", "update_time"};
    static final String[] COURSE = {"id", "uuid", "parent_id", "category_id", "name", "lecturer", "position", "avatar",
            "cover_img", "fangtu_img", "xksj_img", "content", "sale_price", "ori_price", "type", "course_type",
            "viewed_num", "update_time"};
    static final String[] CLASS = {"id", "uuid", "name", "type", "order", "content", "viewed_num", "video_time", "audio_time"};
    /** Play keys handed out for paid classes of bought courses: key -> video address. */
    private final Map<String, String> keys = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.route("GET", "/api/v2/sxyHome", r -> StubServer.ok(home(st, 2, r.intParam("page", 1))));
        s.route("GET", "/api/v2/djtHomeCourseByPage", r -> StubServer.ok(home(st, 1, r.intParam("page", 1))));
        s.route("GET", "/api/v2/sxyPinDaoDetailCourseByPage", r -> StubServer.ok(channel(st, 2, r)));
        s.route("GET", "/api/v2/djtPinDaoDetailCourseByPage", r -> StubServer.ok(channel(st, 1, r)));
        s.route("GET", "/api/v2/sxyGetClassInfoByCourseId", r -> info(st, 2, r));
        s.route("GET", "/api/v2/djtGetClassInfoByCourseId", r -> info(st, 1, r));
        s.route("GET", "/api/getVidoeUrl", r -> {
            String url = keys.get(String.valueOf(r.param("key")));
            return url == null ? StubServer.status(403, StubServer.fail(403, "请先购买")) : StubServer.ok(url);
        });
    }

    private static JsonObject home(Store st, int parent, int page) {
        JsonObject data = new JsonObject();
        data.add("courses", rows(StubServer.page(st.coursesByViews(c -> c.parent_id == parent), page, SIZE)));
        data.add("category", StubServer.GSON.toJsonTree(st.categories(parent)));
        return data;
    }

    private static JsonArray channel(Store st, int parent, StubServer.Req r) {
        int cat = r.intParam("categoryid", 0);
        return rows(StubServer.page(st.coursesByTime(c -> c.parent_id == parent && c.category_id == cat),
                r.intParam("page", 1), SIZE));
    }

    static JsonArray rows(List<Store.Course> courses) {
        JsonArray out = new JsonArray();
        for (Store.Course c : courses) {
            JsonObject row = StubServer.pick(c, ROW);
            row.addProperty("is_limit_free", c.limit_free);
            out.add(row);
        }
        return out;
    }

    /**
     * The course with its classes (all, or a page of SIZE when page is given), by FmApi's rules: a free course counts as
     * bought, preview and free classes play, paid classes only when bought.
     */
    private Object info(Store st, int parent, StubServer.Req r) {
        Store.Course c = st.course(r.intParam("courseid", 0));
        if (c == null || c.parent_id != parent) {
            return StubServer.status(404, StubServer.fail(404, "课程不存在"));
        }
        int user = r.intParam("userid", 0);
        boolean bought = FmApi.bought(st, user, c);
        JsonObject course = StubServer.pick(c, COURSE);
        course.addProperty("checkbuy", bought);
        course.addProperty("iscollect", st.collected(user, 1, c.id) ? 1 : 0);
        course.addProperty("audiotype", String.valueOf(c.parent_id));
        course.addProperty("classnum", String.valueOf(c.classes.size()));
        List<Store.Clazz> classes = r.param("page") == null ? c.classes : StubServer.page(c.classes, r.intParam("page", 1), SIZE);
        JsonArray list = new JsonArray();
        for (Store.Clazz k : classes) {
            JsonObject o = StubServer.pick(k, CLASS);
            boolean open = k.type != 1, play = open || bought;
            String video = k.video_url;
            if (!open && bought && video != null) {
                video = UUID.randomUUID().toString().replace("-", "");
                keys.put(video, k.video_url);
            }
            o.addProperty("video_url", play ? video : "");
            o.addProperty("sound_url", play ? k.sound_url : "");
            o.addProperty("checkbuy", play);
            o.addProperty("course_id", c.id);
            o.addProperty("course_name", c.name);
            for (String key : new String[]{"lecturer", "position", "avatar", "cover_img", "fangtu_img", "sale_price",
                    "ori_price", "parent_id", "course_type"}) {
                o.add(key, course.get(key));
            }
            o.addProperty("audiotype", String.valueOf(c.parent_id));
            list.add(o);
        }
        course.add("classlist", list);
        JsonArray data = new JsonArray();
        data.add(course);
        return StubServer.ok(data);
    }
}
