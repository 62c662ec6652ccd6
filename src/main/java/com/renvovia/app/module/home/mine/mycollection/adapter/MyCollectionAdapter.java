/*
 * Binds a list of collected items to RecyclerView rows of one shared layout, in one of two display
 * modes chosen by the type passed to the constructor. Mode 1 shows a course cover, title and
 * lecturer, plus a struck-through original price beside the sale price, with a unit picked from
 * the item's sub category. Mode 2 shows an avatar, a title and a formatted update time. Each row's
 * click listener reads the item's own type and categories, not the adapter's mode, to choose which
 * screen to open and which extras to pass. The list is stored by reference, so the caller must
 * notify the adapter after changing it.
 */
package com.renvovia.app.module.home.mine.mycollection.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.MyCollectionBean;
import com.renvovia.app.module.fm.bean.FMClassData;
import com.renvovia.app.module.fm.courseinfo.FMCourseMainActivity;
import com.renvovia.app.module.home.activity.ActivityRegistrationActivity;
import com.renvovia.app.module.unicorn.UnicornCourseInformationActivity;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.means.TimeUtils;

import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.MyViewHolder> {

    /**
     * Items are read by position on bind and again by layout position on click; the list is not
     * copied.
     */
    private List<MyCollectionBean.DataBean> data;
    /**
     * Display mode is fixed at construction: 1 for course rows and 2 for avatar and update-time
     * rows; any other value leaves the row's views as they were inflated or recycled.
     */
    private int type;
    /**
     * Holds only the view inflated most recently; each holder keeps its own reference.
     */
    private View view;
    /**
     * unit and img are scratch values rewritten on each mode 1 bind before use, so they carry
     * nothing between rows.
     */
    private String unit;
    private Context context;
    private String img;

    public MyCollectionAdapter(Context context, List<MyCollectionBean.DataBean> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    //创建相应的ViewHolder
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself, while passing parent still
        // lets the layout's size params apply.
        view = LayoutInflater.from(context).inflate(R.layout.item_collection_lv, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    //将创建的View和数据绑定
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // If the item or its course is null, no view is updated, but the click listener below is
        // still attached.
        MyCollectionBean.DataBean.CourseBean result = data.get(position).getCourse();
        MyCollectionBean.DataBean bean = data.get(position);
        if (data.size() > 0) {
            if (bean != null && result != null) {
                if (type == 1) {
                    GlideApp.with(context).asDrawable().load(result.getCover_img()).placeholder(R.drawable.loading_heng).error(R.drawable.loading_heng).into(holder.courseIv);
                    holder.title.setText(result.getName());
                    // Parent category 4 hides both price lines; any other shows them, since the
                    // row may be a recycled one.
                    if (bean.getParent_category_id() == 4) {
                        holder.time1.setVisibility(View.GONE);
                        holder.time2.setVisibility(View.GONE);
                    } else {
                        holder.time1.setVisibility(View.VISIBLE);
                        holder.time2.setVisibility(View.VISIBLE);
                    }
                    // unit and img are adapter fields, set for every row: sub category 1 prices
                    // per set, 2 per lesson, and any other id in plain yuan.
                    if (bean.getSub_category_id() == 1) {
                        unit = "元/套";
                        img = result.getCover_img();
                    } else if (bean.getSub_category_id() == 2) {
                        unit = "元/节";
                        img = result.getCover_img();
                    } else {
                        unit = "元";
                        img = result.getCover_img();
                    }
                    GlideApp.with(context).asDrawable().load(img).placeholder(R.drawable.loading_heng).error(R.drawable.loading_heng).into(holder.courseIv);
                    // Example: ori_price "99", sale_price "69" and sub category 2 give "原价:99元/节"
                    // and "69元/节". concat throws if either price is null.
                    holder.time1.setText("原价:" + result.getOri_price().concat(unit));
                    holder.time2.setText(result.getSale_price().concat(unit));
                    holder.position.setText("主讲人:" + result.getLecturer());
                    holder.name.setText(result.getPosition());
                    // Strike-through marks the original price; it is set on every mode 1 bind, not
                    // only when the holder is created.
                    holder.time1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (type == 2) {
                    GlideApp.with(context).asDrawable().load(result.getAvatar()).placeholder(R.drawable.loading_heng).into(holder.courseIv);
                    holder.title.setText(result.getName());
                    // update_time is parsed as milliseconds and must be a numeric string, or
                    // Long.valueOf throws NumberFormatException; time2 is not touched in this
                    // mode.
                    holder.time1.setText(TimeUtils.getDateFromMillisecond2Str(Long.valueOf(result.getUpdate_time())));
                }
            }
        }

        //列表监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read at click time instead of capturing position, so the
                // lookup follows the row after items shift.
                MyCollectionBean.DataBean bean = data.get(holder.getLayoutPosition());
                int type = bean.getType();

                // For parent category 1 or 2, course type 1 opens the course information screen
                // with sign "1" for category 2 and "2" for category 1. Course type 2 opens the
                // audio course screen, as lecture hall audio for category 1 and the other audio
                // type for category 2. Parent category 3 opens it as FM. Any other category or
                // course type does nothing.
                if (1 == type) {
                    //点击 item 调转页面
                    MyCollectionBean.DataBean.CourseBean course = bean.getCourse();
                    Bundle b = new Bundle();
                    b.putInt("cid", course.getId());
                    if (bean.getParent_category_id() == 1 || bean.getParent_category_id() == 2) {
                        if (course.getCourse_type() == 1) {
                            b.putString("sign", bean.getParent_category_id() == 2 ? "1" : "2");
                            IntentUtils.getIntents().Intent(context, UnicornCourseInformationActivity.class, b);
                        } else if (course.getCourse_type() == 2) {
                            Intent intent = new Intent(context, FMCourseMainActivity.class);
                            intent.putExtra("courseId", String.valueOf(course.getId()));
                            intent.putExtra("audiotype", bean.getParent_category_id() == 1 ? FMClassData.AUDIO_TYPE_LECTURE_HALL : FMClassData.AuDIO_TYPE_UNICORN);
                            context.startActivity(intent);
                        }
                    } else if (bean.getParent_category_id() == 3) {
                        Intent intent = new Intent(context, FMCourseMainActivity.class);
                        intent.putExtra("courseId", String.valueOf(course.getId()));
                        intent.putExtra("audiotype", FMClassData.AUDIO_TYPE_FM);
                        context.startActivity(intent);
                    }
                } else if (2 == type) {//活动
                    Bundle b = new Bundle();
                    // course_id must parse as an int, or parseInt throws; it is passed under the
                    // key cityId, and this branch starts from App.context rather than the
                    // adapter's context.
                    b.putInt("cityId", Integer.parseInt(bean.getCourse_id()));
                    IntentUtils.getIntents().Intent(App.context, ActivityRegistrationActivity.class, b);
                }
            }
        });
    }

    //获取item的数目用于绘制item数
    @Override
    public int getItemCount() {
        // Counts every item, including those left unbound because their course is null.
        return data.size();
    }

    /**
     * Looks up the six row views once per inflated row, so binds avoid repeated findViewById
     * calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView courseIv;
        private TextView title, name, position, time1, time2;

        public MyViewHolder(View view) {
            super(view);
            courseIv = view.findViewById(R.id.course_lv_ivsc);
            title = view.findViewById(R.id.course_lv_titlesc);
            name = view.findViewById(R.id.course_lv_namesc);
            position = view.findViewById(R.id.course_lv_positionsc);
            time1 = view.findViewById(R.id.course_lv_timesc);
            time2 = view.findViewById(R.id.course_lv_time2sc);
        }
    }
}
