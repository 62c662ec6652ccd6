/*
 * Checks the search screen against the stub server's store. Each test builds a fresh
 * HomeSearchActivity, types into its box and compares the three section result lists with courses
 * the store picks by the same match rule. Typing alone starts a search, so search() only sets the
 * text and polls until every list holds exactly the expected titles in order. expected() filters
 * by section, parent_id 1 to 3 mapped onto LISTS, and by the word; assertCourseRoute checks which
 * screen a tapped row opens. The last two tests build the search views in code, with and without
 * attributes.
 */
package com.renvovia.app.search;

import android.content.Intent;
import android.util.AttributeSet;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.home.HomeTest;
import com.renvovia.app.module.fm.courseinfo.FMCourseMainActivity;
import com.renvovia.app.module.homesearch.HomeSearchActivity;
import com.renvovia.app.module.homesearch.search.SearchByParentidView;
import com.renvovia.app.module.homesearch.search.SearchView;
import com.renvovia.app.module.unicorn.UnicornCourseInformationActivity;
import com.renvovia.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renvovia.app.TestSupport.server;
import static com.renvovia.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** HomeSearchActivity: hot words, search by keyword, history, back. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SearchTest {
    /**
     * Result lists for sections 1, 2 and 3, in that order; list(section) indexes them with section
     * - 1.
     */
    private static final int[] LISTS = {R.id.search_rv_djt, R.id.search_rv_sxy, R.id.search_rv_fm};
    private Store store;
    private HomeSearchActivity a;
    private EditText box;

    @Before
    public void setUp() {
        store = server().store;
        a = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        box = a.findViewById(R.id.et_search);
    }

    private RecyclerView list(int section) {
        return a.findViewById(LISTS[section - 1]);
    }

    /** The courses of the section whose name, lecturer or position holds the word. */
    private List<Store.Course> expected(int section, String w) {
        // The section must match and the word must occur in the name, lecturer or position; the
        // order coursesByViews returns is the order the rows must have.
        return store.coursesByViews(c -> c.parent_id == section && (c.name.contains(w) || c.lecturer.contains(w) || c.position.contains(w)));
    }

    /** Types the word and waits until every section list shows its expected rows. */
    private void search(String w) {
        box.setText(w);
        // Polls until, in all three sections, the adapter is set, the row count equals the
        // expected count and each row's title matches the expected course at the same index; an
        // empty expected list needs zero rows.
        waitFor("results for " + w, () -> {
            for (int s = 1; s <= 3; s++) {
                RecyclerView rv = list(s);
                if (rv.getAdapter() == null || rv.getChildCount() != expected(s, w).size()) {
                    return false;
                }
                for (int r = 0; r < rv.getChildCount(); r++) {
                    String title = ((TextView) rv.getChildAt(r).findViewById(R.id.less_rv_title)).getText().toString();
                    if (!title.equals(expected(s, w).get(r).name)) {
                        return false;
                    }
                }
            }
            return true;
        });
    }

    private boolean shown(int id) {
        // isShown is true only when the view and every ancestor are visible, so a hidden parent
        // panel counts as not shown.
        return a.findViewById(id).isShown();
    }

    @Test
    public void hotWordTapFillsTheBoxAndSearches() {
        RecyclerView words = a.findViewById(R.id.home_search_rv);
        List<Store.HotWord> hot = store.hotWords();
        // Each hot-word row shows its word, and shows the hot marker only when is_hot is 1.
        waitFor("hot words", () -> words.getChildCount() == hot.size());
        for (int i = 0; i < hot.size(); i++) {
            View w = words.getChildAt(i);
            assertEquals(hot.get(i).hot_word, ((TextView) w.findViewById(R.id.home_search_hotrv_name)).getText().toString());
            assertEquals(hot.get(i).is_hot == 1, w.findViewById(R.id.home_search_hotrv_img).getVisibility() == View.VISIBLE);
        }
        // Tapping a word puts it in the box and shows it in a toast; the search that follows is
        // awaited like a typed one.
        words.getChildAt(0).performClick();
        assertEquals(hot.get(0).hot_word, box.getText().toString());
        assertEquals("我收到了" + hot.get(0).hot_word, ShadowToast.getTextOfLatestToast());
        search(hot.get(0).hot_word);
        assertTrue(shown(R.id.search_result));
    }

    @Test
    public void keywordFindsCoursesPerSectionAndRowOpensTheCourse() {
        // At least one section must have rows, and the first row of section 2 is tapped, so this
        // word needs a match in section 2.
        search("基金经理");
        assertTrue(list(1).getChildCount() + list(2).getChildCount() + list(3).getChildCount() > 0);
        assertTrue(shown(R.id.search_rv_djt) && !shown(R.id.home_search_no_result) && !shown(R.id.home_search_li));
        list(2).getChildAt(0).performClick();
        assertCourseRoute(shadowOf(a).getNextStartedActivity(), expected(2, "基金经理").get(0));
    }

    @Test
    public void historyKeepsSearchedWordsUntilConfirmedClear() {
        search("赵一鸣");
        search("何静");
        // Clearing the box brings the history back, with the word searched later listed first.
        box.setText("");
        ListView history = a.findViewById(R.id.listView);
        assertTrue(shown(R.id.search_history) && !shown(R.id.no_search_history));
        List<String> words = new ArrayList<>();
        for (int i = 0; i < history.getAdapter().getCount(); i++) {
            words.add(history.getAdapter().getItem(i).toString());
        }
        assertTrue(words.toString(), words.indexOf("何静") >= 0 && words.indexOf("何静") < words.indexOf("赵一鸣"));

        a.findViewById(R.id.tv_clear).performClick();
        // dialog_delete_no keeps the history as it was; dialog_delete_ok below empties it and
        // swaps in the empty-history view.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_delete_no).performClick();
        assertEquals(words.size(), history.getAdapter().getCount());
        a.findViewById(R.id.tv_clear).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_delete_ok).performClick();
        assertEquals(0, history.getAdapter().getCount());
        assertTrue(!shown(R.id.search_history) && shown(R.id.no_search_history));
    }

    @Test
    public void backClosesTheScreen() {
        a.findViewById(R.id.search_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void resultsShowAgainAfterAnEmptySearch() {
        // A word with no match shows the no-result view; the next real search must bring all three
        // lists back rather than leave them hidden.
        search("无此课程");
        assertTrue(shown(R.id.home_search_no_result) && !shown(R.id.search_rv_djt));
        search("赵一鸣");
        assertTrue(!shown(R.id.home_search_no_result) && shown(R.id.search_rv_djt) && shown(R.id.search_rv_sxy) && shown(R.id.search_rv_fm));
    }

    @Test
    public void resultRowsRoutePerSectionAndCourseType() {
        // Every row of every section is tapped for both words; rows line up with expected() by
        // index, which search() has already ensured.
        for (String w : new String[]{"赵一鸣", "何静"}) {
            search(w);
            for (int s = 1; s <= 3; s++) {
                for (int r = 0; r < list(s).getChildCount(); r++) {
                    list(s).getChildAt(r).performClick();
                    assertCourseRoute(shadowOf(a).getNextStartedActivity(), expected(s, w).get(r));
                }
            }
        }
    }

    @Test
    public void recycledRowsShowTheOldPriceOfADiscount() {
        search("的");
        for (int s = 1; s <= 3; s++) {
            // The section number goes in the message so a failure names the list.
            assertEquals("section " + s, View.VISIBLE, HomeTest.recycledOldPrice(list(s), expected(s, "的")).getVisibility());
        }
    }

    /** Video courses of sections 1/2 open the course page (sign "2"/"1"), the rest the FM page with the section's audio type. */
    private static void assertCourseRoute(Intent i, Store.Course c) {
        String what = "course " + c.id;
        // For example, a video course (course_type 1) in section 2 opens the course page with sign
        // 1, and one in section 1 opens it with sign 2; a section-3 course opens the FM page
        // whatever its type, with audiotype 3.
        if (c.parent_id != 3 && c.course_type == 1) {
            assertEquals(what, UnicornCourseInformationActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(what, c.id, i.getIntExtra("cid", -1));
            assertEquals(what, c.parent_id == 2 ? "1" : "2", i.getStringExtra("sign"));
        } else {
            assertEquals(what, FMCourseMainActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(what, String.valueOf(c.id), i.getStringExtra("courseId"));
            assertEquals(what, String.valueOf(c.parent_id), i.getStringExtra("audiotype"));
        }
    }

    @Test
    public void viewsBuiltInCodeReadDefaultAttributes() {
        // Views built with only a context, with no attribute set, still get a positive text size
        // from their defaults.
        assertTrue(((EditText) new SearchView(a).findViewById(R.id.et_search)).getTextSize() > 0);
        assertTrue(((EditText) new SearchByParentidView(a).findViewById(R.id.et_search)).getTextSize() > 0);
    }

    /** At density 2 a 12sp size from the layout shows as 24 px, as the default does; typing reports the word. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void viewsShowTheLayoutTextSizeAndReportTheWord() {
        // box comes from the layout, built under this xhdpi configuration; 12sp at density 2 and
        // font scale 1 is 24 px.
        assertEquals(24, box.getTextSize(), 0.01);
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.textSizeSearch, "12sp").build();
        assertEquals(24, ((EditText) new SearchView(a, attrs).findViewById(R.id.et_search)).getTextSize(), 0.01);
        SearchByParentidView v = new SearchByParentidView(a, attrs);
        assertEquals(24, v.et_search.getTextSize(), 0.01);
        List<String> words = new ArrayList<>();
        // The listener receives the word; setting the text once must report it exactly once, as
        // typed.
        v.setOnClickSearch(words::add);
        v.et_search.setText("何静");
        assertEquals(Arrays.asList("何静"), words);
    }
}
