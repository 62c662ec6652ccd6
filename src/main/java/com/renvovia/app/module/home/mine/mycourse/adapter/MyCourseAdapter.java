/*
 * Binds each entry of the course list to a row showing its first course's cover, name, lecturer
 * and update time, and turns a tap on that row into the launch of a course screen. getView reuses
 * recycled rows through a ViewHolder kept in the row's tag, then installs a fresh click listener
 * on every bind. The listener reads the entry at the bound position again when tapped and routes
 * on parentid together with either the course's course_type or the entry's coursetype, storing
 * these in fields shared by all rows before building the intent.
 */
package com.renvovia.app.module.home.mine.mycourse.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.MyCourseBean;
import com.renvovia.app.module.fm.bean.FMClassData;
import com.renvovia.app.module.fm.courseinfo.FMCourseMainActivity;
import com.renvovia.app.module.fm.manuscript.FMManuscriptActivity;
import com.renvovia.app.module.unicorn.UnicornCourseInformationActivity;
import com.renvovia.app.utils.AdapterUtils;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.means.TimeUtils;

import java.util.List;

/**
 * The list arrives through the base class, which exposes it as mDatas; getView indexes it
 * directly, so position must lie within its size.
 */
public class MyCourseAdapter extends AdapterUtils<MyCourseBean.DataBean> {
    public MyCourseAdapter(List<MyCourseBean.DataBean> mDatas) {
        super(mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its four
        // child views are cached in a holder on the tag, letting later binds skip the findViewById
        // lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(App.context, R.layout.item_course_lv, null);
            holder.courseIv = convertView.findViewById(R.id.course_lv_iv);
            holder.title = convertView.findViewById(R.id.course_lv_title);
            holder.name = convertView.findViewById(R.id.course_lv_name);
            holder.time = convertView.findViewById(R.id.course_lv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyCourseBean.DataBean data = mDatas.get(position);
        // Only the first course of an entry is shown. A null entry or an empty course list gives
        // null, and then the holder's views are not written, so they keep whatever the inflated or
        // recycled row already showed.
        final MyCourseBean.DataBean.CourseBean course = data != null && data.getCourse().size() > 0 ? data.getCourse().get(0) : null;
        if (course != null) {
            // The placeholder drawable stays visible until Glide has loaded the cover URL into the
            // image view.
            GlideApp
                    .with(App.appContext)
                    .asDrawable()
                    .load(course.getCover_img())
                    .placeholder(R.drawable.loading_heng)
                    .into(holder.courseIv);
            holder.title.setText(course.getName());
            holder.name.setText("主讲人:" + course.getLecturer());
            holder.time.setText(TimeUtils.getDateFromMillisecond2Str(Long.valueOf(course.getUpdate_time())));

        }
        // Each bind replaces the previous listener, so a recycled row acts on the position it was
        // last bound to.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // course was captured at bind time; a row bound without a course ignores taps.
                // Otherwise the entry is read again from mDatas at tap time rather than reusing
                // the captured one.
                if (mDatas == null || mDatas.size() <= 0 || course == null) {
                    return;
                }
                courseBean = mDatas.get(position).getCourse().get(0);
                parentid = mDatas.get(position).getParentid();
                coursetype = mDatas.get(position).getCoursetype();
                Bundle bundle = new Bundle();
                // cid in this bundle is delivered only on the course_type 1 path; the other paths
                // build their own Intent with different keys.
                bundle.putInt("cid", courseBean.getId());
                // parentid 1 and 2 branch on the course's course_type, parentid 3 on the entry's
                // coursetype, and any other combination starts nothing. Example: parentid 2 with
                // course_type 1 opens the course-information screen with sign "1", while parentid
                // 1 sends sign "2".
                if (parentid == 1 || parentid == 2) {
                    if (courseBean.getCourse_type() == 1) {    //课程事件类型为图文, 跳课程详情
                        bundle.putString("sign", parentid == 2 ? "1" : "2");
                        IntentUtils.getIntents().Intent(App.appContext, UnicornCourseInformationActivity.class, bundle);
                    } else if (courseBean.getCourse_type() == 2) { //课程事件类型为音频, 跳转播放源页面
                        Intent intent = new Intent(App.appContext, FMCourseMainActivity.class);
                        // courseId is sent as a String and parentId as an int here, while the
                        // manuscript path sends parentId as a String, so each receiving screen has
                        // to read the type it is given.
                        intent.putExtra("courseId", String.valueOf(courseBean.getId()));
                        // parentid 1 selects the lecture-hall audio type and parentid 2 the other
                        // type.
                        intent.putExtra("audiotype", parentid == 1 ? FMClassData.AUDIO_TYPE_LECTURE_HALL : FMClassData.AuDIO_TYPE_UNICORN);
                        intent.putExtra("parentId", parentid);
                        v.getContext().startActivity(intent);
                    }
                } else if (parentid == 3) {
                    if (coursetype == 1) {
                        Intent intent = new Intent(v.getContext(), FMCourseMainActivity.class);
                        intent.putExtra("courseId", String.valueOf(courseBean.getId()));
                        intent.putExtra("audiotype", FMClassData.AUDIO_TYPE_FM);
                        v.getContext().startActivity(intent);
                    } else if (coursetype == 2) {
                        Intent intent = new Intent(v.getContext(), FMManuscriptActivity.class);
                        intent.putExtra("classId", String.valueOf(courseBean.getId()));
                        intent.putExtra("parentId", String.valueOf(parentid));
                        intent.putExtra("audiotype", FMClassData.AUDIO_TYPE_FM);
                        v.getContext().startActivity(intent);
                    }

                }

            }
        });
        return convertView;
    }

    private class ViewHolder {
        private ImageView courseIv;
        private TextView title, name, time;
    }

    /**
     * These fields are shared by all rows. Each click overwrites them.
     */
    private MyCourseBean.DataBean.CourseBean courseBean;
    private int parentid;
    private int coursetype;


    /**
     * Returns an empty array rather than null, so the adapter offers no autofill options.
     */
    @Override
    @Nullable
    public CharSequence[] getAutofillOptions() {
        return new CharSequence[0];
    }
}
