/*
 * Binds a list of FMHomeCoursesData entries into recommended-course rows and adds one footer row
 * after them that shows a load-state text. getItemCount and getItemViewType together put the
 * footer at index size(), so every callback reads the list field, and that field must match what
 * RecyclerView was last told. The footer text comes from loadTip or from the list size. The footer
 * holder is kept in myFooterHolder so setLoadTip can change its text in place. Row clicks are
 * passed to the optional listener together with the row's layout position.
 */
package com.renvovia.app.module.fm.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.FMHomeCoursesData;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.ToastUtil;

import java.util.List;

public class RecommendCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FMHomeCoursesData> recommendcourse;
    /**
     * Only the most recently created footer holder is kept, and setLoadTip writes to it directly.
     */
    private MyFooterHolder myFooterHolder;
    /**
     * Null until setLoadTip is called. Once set, it takes priority over the list-size check in
     * onCreateViewHolder.
     */
    private String loadTip;
    /**
     * getItemViewType returns this for every position at or past the list size, and with
     * getItemCount that is only the last index.
     */
    private static final int VIEW_TYPE_FOOTER = 1;
    private static final int VIEW_TYPE_NORMAL = 0;


    public RecommendCourseAdapter(Context context, List<FMHomeCoursesData> recommendcourse) {
        this.context = context;
        this.recommendcourse = recommendcourse;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_NORMAL) {
            View view = LayoutInflater.from(context).inflate(R.layout.unicorn_less_recyclerview_layout,
                    viewGroup, false);
            final MyViewHolder holder = new MyViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured when the holder is
                    // created, because the same holder is rebound to other rows as it is recycled.
                    int position = holder.getLayoutPosition();
                    // The listener field is read on each click, so a listener set after rows exist
                    // still receives clicks. With no listener set, a click does nothing.
                    if (listener != null) {
                        listener.onRecommendCourseSuccess(position);
                    }
                }
            });
            return holder;
        } else {
            myFooterHolder = new MyFooterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_footer, viewGroup, false));
            // A tip set before the footer existed wins; else the count is checked, only when the
            // footer holder is created. Later list changes leave this text until setLoadTip.
            if (loadTip != null) {
                myFooterHolder.tvItemFooter.setText(loadTip);
            } else if (recommendcourse.size() < 10) {
                myFooterHolder.tvItemFooter.setText(R.string.text_footer_no_more);
            }
            return myFooterHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders need no binding, so only MyViewHolder rows are filled. Any exception
        // thrown while filling a row is caught and its message shown as a short toast, so one bad
        // entry does not stop the other rows from binding.
        if (recommendcourse != null) {
            try {
                if (holder instanceof MyViewHolder) {
                    initNormalItem(holder, position);
                }
            } catch (Exception e) {
                ToastUtil.showShort(App.appContext, e.getMessage());
            }
        }
    }

    public void initNormalItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Returns early for the footer index, and for a list that setDataList has replaced with a
        // shorter one.
        if (recommendcourse == null || position >= recommendcourse.size()) {
            return;
        }
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        FMHomeCoursesData fmCourseList = recommendcourse.get(position);
        String course_URL = fmCourseList.getCoverImg();
        String Ctitle = fmCourseList.getName();
        String name = fmCourseList.getLecturer();
        String mes = fmCourseList.getPosition();
        String new_price = fmCourseList.getSalePrice();
        String old_Price = fmCourseList.getOriPrice();
        int staus = fmCourseList.getType();
        int type = fmCourseList.getCourseType();
        // Course type 1 shows the video label and type 2 the audio label. Any other value leaves
        // both labels as the recycled holder last had them.
        if (type == 1) {
            myViewHolder.video.setVisibility(View.VISIBLE);
            myViewHolder.audio.setVisibility(View.GONE);
        } else if (type == 2) {
            myViewHolder.video.setVisibility(View.GONE);
            myViewHolder.audio.setVisibility(View.VISIBLE);
        }

        GlideApp.with(context).load(course_URL).into(myViewHolder.img);
        myViewHolder.title.setText(Ctitle);
        myViewHolder.name.setText(name);
        myViewHolder.mes.setText(mes);

//        给有些字放大
        SpannableString ss = new SpannableString(fmCourseList.getSalePrice().concat("金谷粒"));
        // Only the sale price part is enlarged. For a sale price of "99", the text is "99金谷粒" and
        // indexOf("金") returns 2, so characters 0 and 1 are drawn at 1.2 times the normal size.
        ss.setSpan(new RelativeSizeSpan(1.2f), 0,
                ss.toString().indexOf("金"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Type 0 shows the free label and type 1 the spanned price. Other values keep the price
        // text from the previous binding.
        if (staus == 0) {
            myViewHolder.price.setText("免费听");
        } else if (staus == 1) {
            myViewHolder.price.setText(ss);
        }
        myViewHolder.old_price.setText(old_Price);
        // Strike-through is added to the paint's other flags.
        myViewHolder.old_price.getPaint().setFlags(myViewHolder.old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The strings are compared exactly, so "9.9" and "9.90" count as different and the
        // struck-through old price stays visible.
        if (new_price.equals(old_Price)) {
            myViewHolder.old_price.setVisibility(View.GONE);
        } else {
            myViewHolder.old_price.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // One slot past the data holds the footer. For 3 courses the count is 4: positions 0–2 are
        // course rows and position 3 is the footer. An empty or null list gives 0, so no footer is
        // shown either.
        if (recommendcourse != null && recommendcourse.size() > 0) {
            return recommendcourse.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= recommendcourse.size())
            return VIEW_TYPE_FOOTER;
        else
            return VIEW_TYPE_NORMAL;
    }

    /**
     * Swaps the backing list without notifying RecyclerView. The item count and the footer
     * position are both computed from this field, so the caller must call a notify method
     * afterwards.
     */
    public void setDataList(List<FMHomeCoursesData> fmCourseList) {
        this.recommendcourse = fmCourseList;
    }

    /**
     * 更改底部加载更多提示语
     */
    public void setLoadTip(String tip) {
        // The tip is stored for footers created later and, if a footer already exists, written
        // into it at once.
        loadTip = tip;
        if (myFooterHolder != null)
            myFooterHolder.tvItemFooter.setText(tip);
    }

    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView title, name, mes, price, old_price, video, audio;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.hotcourse_rv_img);
            title = itemView.findViewById(R.id.less_rv_title);
            name = itemView.findViewById(R.id.less_rv_name);
            mes = itemView.findViewById(R.id.less_rv_mes);
            price = itemView.findViewById(R.id.less_rv_price);
            old_price = itemView.findViewById(R.id.less_rv_old_price);
            video = itemView.findViewById(R.id.hotcourse_rv_type_video);
            audio = itemView.findViewById(R.id.hotcourse_rv_type_audio);

        }
    }

    public class MyFooterHolder extends RecyclerView.ViewHolder {
        TextView tvItemFooter;

        MyFooterHolder(View view) {
            super(view);
            tvItemFooter = view.findViewById(R.id.tv_list_footer);
        }
    }

    /**
     * Receives the adapter position of a clicked course row. It may be null.
     */
    onRecommendCourseListener listener;

    public void setOnRecommendCourseListener(onRecommendCourseListener listener) {
        this.listener = listener;
    }

    public interface onRecommendCourseListener {
        void onRecommendCourseSuccess(int position);
    }
}
