package com.renvovia.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Search: GET api/v2/hotWords (SearchWordsBean), GET api/v2/searchAll?keyword= (SearchBean). */
public class SearchApi implements StubServer.Api {
    /** A course row of SearchBean. */
    static final String[] ROW = {"id", "name", "cover_img", "lecturer", "position", "sale_price", "ori_price", "type",
            "course_type"};
    /** SearchBean's list per section (parent_id 1, 2, 3). */
    static final String[] SECTIONS = {"djtcourse", "sxycourse", "fmcourse"};

    @Override
    public void register(StubServer s) {
        Store st = s.store;
        s.route("GET", "/api/v2/hotWords", r -> StubServer.ok(st.hotWords()));
        s.route("GET", "/api/v2/searchAll", r -> {
            String kw = r.param("keyword") == null ? "" : r.param("keyword").trim();
            JsonObject data = new JsonObject();
            for (int p = 1; p <= SECTIONS.length; p++) {
                final int parent = p;
                List<Store.Course> found = kw.isEmpty() ? new ArrayList<>()
                        : st.coursesByViews(c -> c.parent_id == parent && matches(c, kw));
                data.add(SECTIONS[p - 1], StubServer.pickAll(found, ROW));
            }
            return StubServer.ok(data);
        });
    }

    /** The keyword appears in the course's name, lecturer or lecturer's position. */
    static boolean matches(Store.Course c, String kw) {
        for (String f : new String[]{c.name, c.lecturer, c.position}) {
            if (f != null && f.contains(kw)) {
                return true;
            }
        }
        return false;
    }
}
