package com.renvovia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * FM section and the audio player: fmHome (FMHomeBean), fmPinDaoDetailCourseByPage (FMPinDaoDetailBean),
 * fmGetClassInfoByCourseId (FMCourseBean, one page of classes), fmBoFangQi (FMCourseBean, the playable classes of a
 * course of any section) and getFMClassInfoByClassId/{id} (FMClassBean). Pages of 10; a class plays when the user
 * bought its course, the course is free, or the class is free (0) or a preview (-1).
 */
public class FmApi implements StubServer.Api {
    static final int PAGE = 10;
    static final String[] COURSE = {"id", "uuid", "name", "lecturer", "position", "avatar", "cover_img", "fangtu_img",
            "ori_price", "sale_price", "type", "course_type", "viewed_num", "update_time"};

    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.route("GET", "/api/v2/fmHome", r -> {
            JsonObject data = new JsonObject();
            data.add("courses", StubServer.pickAll(StubServer.page(st.coursesByTime(c -> c.parent_id == 3), r.intParam("page", 1), PAGE), COURSE));
            data.add("category", StubServer.GSON.toJsonTree(st.categories(3)));
            return StubServer.ok(data);
        });
        s.route("GET", "/api/v2/fmPinDaoDetailCourseByPage", r -> {
            int cat = r.intParam("categoryid", 0);
            return StubServer.ok(StubServer.pickAll(StubServer.page(st.coursesByTime(c -> c.parent_id == 3 && c.category_id == cat),
                    r.intParam("page", 1), PAGE), COURSE));
        });
        s.route("GET", "/api/v2/fmGetClassInfoByCourseId", r -> {
            Store.Course c = st.course(r.intParam("courseid", 0));
            if (c == null || c.parent_id != 3) {
                return StubServer.status(404, StubServer.fail(404, "课程不存在"));
            }
            return courseInfo(st, c, r.intParam("userid", 0), r.intParam("page", 1));
        });
        s.route("GET", "/api/v2/fmBoFangQi", r -> {
            Store.Course c = st.course(r.intParam("courseid", 0));
            if (c == null || c.parent_id != r.intParam("parentid", 0)) {
                return StubServer.status(404, StubServer.fail(404, "课程不存在"));
            }
            int uid = r.intParam("userid", 0);
            JsonArray list = new JsonArray();
            for (Store.Clazz k : c.classes) {
                if (playable(st, uid, c, k)) {
                    list.add(clazz(st, uid, c, k));
                }
            }
            JsonObject course = StubServer.pick(c, COURSE);
            course.add("classlist", list);
            JsonArray data = new JsonArray();
            data.add(course);
            return StubServer.ok(data);
        });
        s.route("GET", "/api/v2/getFMClassInfoByClassId/{classId}", r -> {
            int parent = r.intParam("parentid", 0);
            for (Store.Course c : st.courses(x -> x.parent_id == parent)) {
                for (Store.Clazz k : c.classes) {
                    if (String.valueOf(k.id).equals(r.path("classId"))) {
                        JsonObject o = clazz(st, r.intParam("userid", 0), c, k);
                        o.addProperty("content", k.content);
                        return StubServer.ok(o);
                    }
                }
            }
            return StubServer.fail(404, "课时不存在");
        });
    }

    static boolean bought(Store st, int uid, Store.Course c) {
        return c.type == 0 || st.bought(uid, c.id);
    }

    static boolean playable(Store st, int uid, Store.Course c, Store.Clazz k) {
        return k.type <= 0 || bought(st, uid, c);
    }

    /**
     * FMCourseBean of a course of any section: the course, whether the user may play it all (checkbuy), collected
     * (iscollect), audiotype (= parent_id), class count and the page of its classes.
     */
    static JsonObject courseInfo(Store st, Store.Course c, int uid, int page) {
        JsonObject o = StubServer.pick(c, COURSE);
        o.addProperty("content", c.content);
        o.addProperty("checkbuy", bought(st, uid, c));
        o.addProperty("iscollect", st.collected(uid, 1, c.id) ? 1 : 0);
        o.addProperty("audiotype", String.valueOf(c.parent_id));
        o.addProperty("classnum", String.valueOf(c.classes.size()));
        JsonArray list = new JsonArray();
        for (Store.Clazz k : StubServer.page(new ArrayList<>(c.classes), page, PAGE)) {
            list.add(clazz(st, uid, c, k));
        }
        o.add("classlist", list);
        JsonArray data = new JsonArray();
        data.add(o);
        return StubServer.ok(data);
    }

    /** FMClassData of one class; the sound only for a class the user may play. */
    static JsonObject clazz(Store st, int uid, Store.Course c, Store.Clazz k) {
        boolean play = playable(st, uid, c, k);
        JsonObject o = StubServer.pick(k, "id", "uuid", "name", "type", "viewed_num", "audio_time");
        o.addProperty("sound_url", play ? k.sound_url : "");
        o.addProperty("checkbuy", play);
        o.addProperty("course_id", c.id);
        o.addProperty("course_name", c.name);
        for (String key : new String[]{"lecturer", "position", "avatar", "cover_img", "fangtu_img", "ori_price", "sale_price"}) {
            o.add(key, StubServer.pick(c, key).get(key));
        }
        o.addProperty("audiotype", String.valueOf(c.parent_id));
        o.addProperty("parent_id", String.valueOf(c.parent_id));
        o.addProperty("course_type", String.valueOf(c.course_type));
        return o;
    }
}
