/*
 * Shows a course's lessons both as a ListView and as a strip of numbered tabs, and passes the
 * chosen lesson's video URL to the host through one of two listener interfaces. init reads cid and
 * sign from the arguments that newInstance stored, then hands this fragment to UniornCidPresenter
 * (sign "1") or LectureHallCidPresenter (sign "2") with the saved user id. The matching success
 * callback installs a new adapter, builds one tab per lesson and wires the tab and row listeners.
 * Those listeners share state: a row tap selects the tab at the same index, and the tab listener
 * highlights the row through the adapter's tab position and then plays the lesson, offers a try or
 * shows the toast, by lesson type and purchase flag.
 */
package com.renvovia.app.module.unicorn.unicornfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvovia.app.R;
import com.renvovia.app.adapter.LectureHallCidAdapter;
import com.renvovia.app.api.iview.IUnicornCidView;
import com.renvovia.app.api.iview.LectureHallCidView;
import com.renvovia.app.api.iview.UnicornCountView;
import com.renvovia.app.api.presenter.LectureHallCidPresenter;
import com.renvovia.app.api.presenter.UnicornCountPresenter;
import com.renvovia.app.api.presenter.UniornCidPresenter;
import com.renvovia.app.app.App;
import com.renvovia.app.base.BaseFragment;
import com.renvovia.app.model.entity.LectureHallCidBean;
import com.renvovia.app.model.entity.SxyCountViewNumBean;
import com.renvovia.app.model.entity.UnicornCidBean;
import com.renvovia.app.model.entity.UnicornPriceBean;
import com.renvovia.app.module.unicorn.unicornfragment.adapter.UnicornCidRecyclerviewAdapter;
import com.renvovia.app.utils.means.FlingNestedScrollView;
import com.renvovia.app.utils.means.GrapeListview;

import java.util.List;

public class Fragment_ViewPager1 extends BaseFragment implements IUnicornCidView, LectureHallCidView,UnicornCountView {
    /**
     * Course id and list source read from the arguments in init; sign picks which presenter and
     * success callback fill the list.
     */
    private int cid;
    private String sign;
    private UniornCidPresenter presenter;
    /**
     * Lessons from the unicorn response; stays null until onUnicornCidSuccess, and the tab and row
     * listeners index it by position.
     */
    public List<UnicornCidBean.DataBean.ClasslistBean> data;
    private LectureHallCidPresenter lectureHallCidPresenter;
    /**
     * Lessons from the lecture-hall response, indexed by tab and row position in the same way as
     * data.
     */
    private List<LectureHallCidBean.DataBean.ClasslistBean> lecturedata;
    private UnicornCountPresenter unicornCountPresenter;
    private UnicornCidBean.DataBean dataBean;
    private LectureHallCidBean.DataBean lecturedataBean;
    /**
     * Receives purchased lessons (type 1 with checkbuy "true"); when null, such a selection only
     * highlights its row.
     */
    private fragmentToActivity listener;
    public UnicornCidRecyclerviewAdapter adapter;
    /**
     * Reused for each tab's label while the tabs are built, so afterwards it holds the last tab's
     * text view.
     */
    private TextView textView;
    private String position;
    private String title;
    private ConstraintLayout unicorn_course;
    private LinearLayout loading_course;
    private TextView mUnicornXiaojiesize;
    private View mUnicornView;
    private ListView mCourseLvD;
    public TabLayout mUnicornTab;
    private FlingNestedScrollView mCourseScroll;
    private SharedPreferences user;

    /**
     * Receives lessons of type 0 or -1; when null, such a selection only highlights its row.
     */
    private tryFragmentToActivity trylistener;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set by unicornCountSuccess from the count response.
     */
    private int class_viewnum;
    public LectureHallCidAdapter lectureHallCidAdapter;

    /**
     * Stores cid under "course_id" and sign under "sign"; init reads back these same keys, so
     * renaming one side breaks the lookup.
     */
    public static Fragment_ViewPager1 newInstance(int cid, String sign) {
        //fragment接收参数
        Fragment_ViewPager1 fragment = new Fragment_ViewPager1();
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", cid);
        bundle.putString("sign", sign);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Binds the views, reads the arguments, starts at most one list request and installs a first
     * adapter.
     */
    @Override
    protected void init(View view) {
        mUnicornXiaojiesize = view.findViewById(R.id.unicorn_xiaojiesize);
        mUnicornView = view.findViewById(R.id.unicorn_view);
        mCourseLvD = view.findViewById(R.id.course_lv_d);
        mUnicornTab = view.findViewById(R.id.unicorn_tab);
        mCourseScroll = view.findViewById(R.id.course_scroll);
        loading_course = view.findViewById(R.id.loading_course);
        unicorn_course = view.findViewById(R.id.unicorn_course);

        // The user id sent with the request comes from the "user" preferences; a missing id is
        // sent as 0.
        user = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);

        mCourseLvD.setVerticalScrollBarEnabled(false);

        GrapeListview.getTotalHeightofListView(mCourseLvD);
        mCourseLvD.setFocusable(false);

        // Without arguments cid stays 0 and sign stays null, so neither branch below sends a
        // request.
        if (getArguments() != null) {
            cid = getArguments().getInt("course_id");
            sign = getArguments().getString("sign");
        }
        // sign "1" uses this fragment as the IUnicornCidView whose onUnicornCidSuccess builds the
        // list; "2" uses it as the LectureHallCidView for onLectureHallCidSuccess; any other value
        // sends nothing and the list stays empty.
        if (sign != null && sign.equals("1")) {
            presenter = new UniornCidPresenter(this);
            presenter.getUnicornPresenter(cid, user.getInt("id", 0));
        } else if (sign != null && sign.equals("2")) {
            lectureHallCidPresenter = new LectureHallCidPresenter(this);
            lectureHallCidPresenter.getLectureHallCidPresenter(cid, user.getInt("id", 0));
        }

        // data is still null here unless a response has already arrived; onUnicornCidSuccess
        // replaces this adapter with one over the received lessons.
        adapter = new UnicornCidRecyclerviewAdapter(data);

        mCourseLvD.setAdapter(adapter);

        GrapeListview.getTotalHeightofListView(mCourseLvD);

        unicornCountPresenter = new UnicornCountPresenter(this);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.course_listview_d;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Reads only the first DataBean of the response, so the response's data list must hold at
     * least one entry, and shows its classlist.
     */
    @Override
    public void onUnicornCidSuccess(UnicornCidBean entity) {
        dataBean = entity.getData().get(0);
        data = entity.getData().get(0).getClasslist();

        // A new adapter is built because the one from init was made over the list that data
        // referred to at that time.
        adapter = new UnicornCidRecyclerviewAdapter(data);

        mCourseLvD.setAdapter(adapter);
        GrapeListview.getTotalHeightofListView(mCourseLvD);

        adapter.notifyDataSetChanged();
        // An empty lesson list shows the unicorn_course view and hides the tabs, the divider view
        // and the scroll area; a non-empty list does the reverse.
        if (data.size() == 0) {
            unicorn_course.setVisibility(View.VISIBLE);
            mUnicornTab.setVisibility(View.GONE);
            mUnicornView.setVisibility(View.GONE);
            mCourseScroll.setVisibility(View.GONE);
        } else {
            unicorn_course.setVisibility(View.GONE);
            mUnicornTab.setVisibility(View.VISIBLE);
            mUnicornView.setVisibility(View.VISIBLE);
            mCourseScroll.setVisibility(View.VISIBLE);
        }
        // Puts the lesson count into the label; for example, 12 lessons give (共12节).
        mUnicornXiaojiesize.setText("(共" + data.size() + "节)");
        // The first lesson's type sets the numbering of every tab; an empty list falls back to 0,
        // and the loop then adds no tabs.
        int type = data.isEmpty() ? 0 : data.get(0).getType();
        // One tab per lesson, so tab i and row i both mean data.get(i). If the first lesson has
        // type -1, tab 0 is labelled 预 and later tabs count from 1, so three lessons give 预, 1, 2.
        // Otherwise three lessons give 1, 2, 3.
        for (int i = 0; i < data.size(); i++) {
            mUnicornTab.addTab(mUnicornTab.newTab());
            TabLayout.Tab tabAt = mUnicornTab.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(R.layout.unicorn_course_tab_layout);
                textView = tabAt.getCustomView().findViewById(R.id.tv_txt);
                if (type == -1 && i == 0) {
                    textView.setText("预");
                } else {
                    if (type != -1) {
                        textView.setText(String.valueOf(i + 1));
                    } else {
                        textView.setText(String.valueOf(i));
                    }
                }
            }
        }

        // The tab listener is the one place that acts on a choice; row taps reach it by selecting
        // a tab.
        mUnicornTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (data == null || data.size() <= 0) {
                    return;
                }
                // The tab position is used directly as the index into data, which relies on the
                // one-tab-per-lesson loop above.
                UnicornCidBean.DataBean.ClasslistBean classlistBean = data.get(tab.getPosition());
                int type = classlistBean.getType();
                String video_url = classlistBean.getVideo_url();
                String name = classlistBean.getName();
                // Types 0 and -1 highlight the row and send the URL, name and position to
                // trylistener. For type 1, checkbuy "false" shows the toast and highlights the row
                // without playing, and "true" highlights the row and sends to listener. Any other
                // type or checkbuy value does nothing.
                if (type == 0 || type == -1) {
                    selectTabsxy(tab);
                    if (trylistener != null) {
                        trylistener.tryVideo_urlSuccess(video_url, name, tab.getPosition());
                    }
                } else if (type == 1) {
                    String checkbuy = classlistBean.getCheckbuy();
                    if (checkbuy.equals("false")) {
                        toast();
                        adapter.setTabposition(tab.getPosition());
                        adapter.notifyDataSetChanged();
                    } else if (checkbuy.equals("true")) {
                        selectTabsxy(tab);
                        if (listener != null) {
                            listener.video_urlSuccess(video_url, name, tab.getPosition());
                        }
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Same handling as onTabSelected, so tapping the tab that is already selected plays or
            // prompts again.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (data == null || data.size() <= 0) {
                    return;
                }
                UnicornCidBean.DataBean.ClasslistBean classlistBean = data.get(tab.getPosition());
                int type = classlistBean.getType();
                String video_url = classlistBean.getVideo_url();
                String name = classlistBean.getName();
                if (type == 0 || type == -1) {
                    selectTabsxy(tab);
                    if (trylistener != null) {
                        trylistener.tryVideo_urlSuccess(video_url, name, tab.getPosition());
                    }
                } else if (type == 1) {
                    String checkbuy = classlistBean.getCheckbuy();
                    if (checkbuy.equals("false")) {
                        toast();
                        adapter.setTabposition(tab.getPosition());
                        adapter.notifyDataSetChanged();
                    } else if (checkbuy.equals("true")) {
                        selectTabsxy(tab);
                        if (listener != null) {
                            listener.video_urlSuccess(video_url, name, tab.getPosition());
                        }
                    }
                }

            }
        });

        // A list row tap highlights the row and selects the tab at the same index, whose listener
        // then plays the lesson or shows the toast. This needs one tab per row, or getTabAt returns
        // null.
        mCourseLvD.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (data == null || data.size() <= 0) {
                    return;
                }
                // All three branches do the same steps; a type other than 0, -1 or 1, or a
                // checkbuy other than "false" or "true", leaves the highlight unchanged and
                // selects no tab.
                UnicornCidBean.DataBean.ClasslistBean classlistBean = data.get(position);
                int type = classlistBean.getType();
                if (type == 0 || type == -1) {
                    adapter.setTabposition(position);
                    adapter.notifyDataSetChanged();
                    mUnicornTab.getTabAt(position).select();
                } else if (type == 1) {
                    String checkbuy = classlistBean.getCheckbuy();
                    if (checkbuy.equals("false")) {
                        adapter.setTabposition(position);
                        adapter.notifyDataSetChanged();
                        mUnicornTab.getTabAt(position).select();
                    } else if (checkbuy.equals("true")) {
                        adapter.setTabposition(position);
                        adapter.notifyDataSetChanged();
                        mUnicornTab.getTabAt(position).select();
                    }
                }
            }
        });
    }

    /**
     * Price responses change nothing in this fragment.
     */
    @Override
    public void onUnicornPriceSuccess(UnicornPriceBean entity) {

    }

    /**
     * Mirrors onUnicornCidSuccess for the lecture-hall list, with the same empty-state switch, tab
     * labels and selection rules. It reads lecturedata and highlights rows through
     * lectureHallCidAdapter by way of selectTabdjt.
     */
    @Override
    public void onLectureHallCidSuccess(LectureHallCidBean entity) {
        // Needs the response's data list to hold at least one entry.
        lecturedataBean = entity.getData().get(0);
        lecturedata = entity.getData().get(0).getClasslist();

        lectureHallCidAdapter = new LectureHallCidAdapter(lecturedata);

        mCourseLvD.setAdapter(lectureHallCidAdapter);
        GrapeListview.getTotalHeightofListView(mCourseLvD);

        lectureHallCidAdapter.notifyDataSetChanged();
        if (lecturedata.size() == 0) {
            unicorn_course.setVisibility(View.VISIBLE);
            mUnicornTab.setVisibility(View.GONE);
            mUnicornView.setVisibility(View.GONE);
            mCourseScroll.setVisibility(View.GONE);
        } else {
            unicorn_course.setVisibility(View.GONE);
            mUnicornTab.setVisibility(View.VISIBLE);
            mUnicornView.setVisibility(View.VISIBLE);
            mCourseScroll.setVisibility(View.VISIBLE);
        }
        mUnicornXiaojiesize.setText("(共" + lecturedata.size() + "节)");
        int type = lecturedata.isEmpty() ? 0 : lecturedata.get(0).getType();
        for (int i = 0; i < lecturedata.size(); i++) {
            mUnicornTab.addTab(mUnicornTab.newTab());
            TabLayout.Tab tabAt = mUnicornTab.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(R.layout.unicorn_course_tab_layout);
                textView = tabAt.getCustomView().findViewById(R.id.tv_txt);
                if (type == -1 && i == 0) {
                    textView.setText("预");
                } else {
                    if (type != -1) {
                        textView.setText(String.valueOf(i + 1));
                    } else {
                        textView.setText(String.valueOf(i));
                    }
                }
            }
        }

        // Unlike the unicorn listener, onTabSelected here also logs the selected position.
        mUnicornTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (lecturedata == null || lecturedata.size() <= 0) {
                    return;
                }
                LectureHallCidBean.DataBean.ClasslistBean classlistBean = lecturedata.get(tab.getPosition());
                int type = classlistBean.getType();
                String video_url = classlistBean.getVideo_url();
                String name = classlistBean.getName();
                if (type == 0 || type == -1) {
                    selectTabdjt(tab);
                    Log.d("UUUUU===", tab.getPosition() + "");
                    if (trylistener != null) {
                        trylistener.tryVideo_urlSuccess(video_url, name, tab.getPosition());
                    }
                } else if (type == 1) {
                    String checkbuy = classlistBean.getCheckbuy();
                    if (checkbuy.equals("false")) {
                        toast();
                        lectureHallCidAdapter.setTabposition(tab.getPosition());
                        lectureHallCidAdapter.notifyDataSetChanged();
                    } else if (checkbuy.equals("true")) {
                        selectTabdjt(tab);
                        if (listener != null) {
                            listener.video_urlSuccess(video_url, name, tab.getPosition());
                        }
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (lecturedata == null || lecturedata.size() <= 0) {
                    return;
                }
                LectureHallCidBean.DataBean.ClasslistBean classlistBean = lecturedata.get(tab.getPosition());
                int type = classlistBean.getType();
                String video_url = classlistBean.getVideo_url();
                String name = classlistBean.getName();
                if (type == 0 || type == -1) {
                    selectTabdjt(tab);
                    if (trylistener != null) {
                        trylistener.tryVideo_urlSuccess(video_url, name, tab.getPosition());
                    }
                } else if (type == 1) {
                    String checkbuy = classlistBean.getCheckbuy();
                    if (checkbuy.equals("false")) {
                        toast();
                        lectureHallCidAdapter.setTabposition(tab.getPosition());
                        lectureHallCidAdapter.notifyDataSetChanged();
                    } else if (checkbuy.equals("true")) {
                        selectTabdjt(tab);
                        if (listener != null) {
                            listener.video_urlSuccess(video_url, name, tab.getPosition());
                        }
                    }
                }

            }
        });

        // Uses the same row-to-tab routing as the unicorn list, so lecturedata needs as many tabs
        // as rows.
        mCourseLvD.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (lecturedata == null || lecturedata.size() <= 0) {
                    return;
                }
                LectureHallCidBean.DataBean.ClasslistBean classlistBean = lecturedata.get(position);
                int type = classlistBean.getType();
                if (type == 0 || type == -1) {
                    lectureHallCidAdapter.setTabposition(position);
                    lectureHallCidAdapter.notifyDataSetChanged();
                    mUnicornTab.getTabAt(position).select();
                } else if (type == 1) {
                    String checkbuy = classlistBean.getCheckbuy();
                    if (checkbuy.equals("false")) {
                        lectureHallCidAdapter.setTabposition(position);
                        lectureHallCidAdapter.notifyDataSetChanged();
                        mUnicornTab.getTabAt(position).select();
                    } else if (checkbuy.equals("true")) {
                        lectureHallCidAdapter.setTabposition(position);
                        lectureHallCidAdapter.notifyDataSetChanged();
                        mUnicornTab.getTabAt(position).select();
                    }
                }
            }
        });
    }

    /**
     * Shows the toast_layout view for the short duration, with no gravity and zero offsets; the
     * tab listeners call it for a type 1 lesson whose checkbuy is "false".
     */
    public void toast() {
        Toast toast = new Toast(getActivity());
        //加载Toast布局
        View toastRoot = LayoutInflater.from(getActivity()).inflate(R.layout.toast_layout, null);
        //Toast的控制
        toast.setView(toastRoot);
        toast.setDuration(Toast.LENGTH_SHORT);
        //设置toast显示位置
        toast.setGravity(Gravity.NO_GRAVITY, 0, 0);
        toast.show();
    }

    /**
     * Stores the view count and redraws only the unicorn list through adapter; the lecture-hall
     * adapter is not refreshed here.
     */
    @Override
    public void unicornCountSuccess(SxyCountViewNumBean entity) {
        class_viewnum = entity.getData().getClass_viewnum();
        adapter.notifyDataSetChanged();
    }

    /**
     * Highlights the tab's row in the lecture-hall list; lectureHallCidAdapter is only set once
     * onLectureHallCidSuccess has run.
     */
    public void selectTabdjt(TabLayout.Tab tab) {
        lectureHallCidAdapter.setTabposition(tab.getPosition());
        lectureHallCidAdapter.notifyDataSetChanged();
    }


    /**
     * Highlights the tab's row in the unicorn list; the adapter's tab position marks the current
     * lesson.
     */
    public void selectTabsxy(TabLayout.Tab tab) {
        adapter.setTabposition(tab.getPosition());
        adapter.notifyDataSetChanged();
    }


    /*fragment与activity交流接口*/
    public interface fragmentToActivity {
        /**
         * Receives the video URL, lesson name and index of a purchased type 1 lesson.
         */
        void video_urlSuccess(String video_url, String name, int position);
    }

    /**
     * Passing null stops purchased-lesson callbacks, and selections then only highlight rows.
     */
    public void setonFragmentToActivity(fragmentToActivity listener) {
        this.listener = listener;
    }

    public interface tryFragmentToActivity {
        /**
         * Receives the same three values as video_urlSuccess, for lessons of type 0 or -1.
         */
        void tryVideo_urlSuccess(String video_url, String name, int position);
    }

    public void setontryFragmentToActivity(tryFragmentToActivity trylistener) {
        this.trylistener = trylistener;
    }
}
