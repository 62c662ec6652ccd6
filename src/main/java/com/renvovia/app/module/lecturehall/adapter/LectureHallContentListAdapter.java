/*
 * A RecyclerView adapter that lists courses and adds one footer row after them. getItemCount
 * reports the course count plus one, and getItemViewType gives the last position to the footer.
 * When the footer is created, its holder is kept so setLoadTip can change its text later. Each
 * course row shows a Glide-loaded cover, the text fields and a sale price whose number is enlarged
 * through a span and builder that all binds share. A row click goes to the video or the audio
 * callback, depending on the course type.
 */
package com.renvovia.app.module.lecturehall.adapter;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.module.lecturehall.bean.main.LectureHallCoursesData;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.ToastUtil;

import java.util.List;

/**
 * Describe:微学府内容列表适配器
 */
public class LectureHallContentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for course rows, used for positions 0 to dataList.size() - 1.
     */
    private final static int VIEW_TYPE_NORMAL = 0;
    /**
     * View type for the single trailing row at position dataList.size().
     */
    private final static int VIEW_TYPE_FOOTER = 1;

    /**
     * Points at the most recently created footer holder so setLoadTip can reach it, and stays null
     * until a footer has been created.
     */
    private LectureHallContentFooterHolder mLectureHallContentFooterHolder;

    /**
     * A course with type 1 calls the video method and type 2 calls the audio method, each with the
     * adapter position and the course id.
     */
    public interface onItemClickListener {
        void onItemVideoClick(View view, int position,int id);
        void onItemAudioClick(View view, int position,int id);
    }
    private onItemClickListener mOnItemClickListener;

    private List<LectureHallCoursesData> dataList;
    /**
     * Sizes the sale-price digits to 1.2 times their normal size; every bind reuses the same
     * instance.
     */
    private RelativeSizeSpan mRelativeSizeSpan;
    /**
     * One builder shared by every course row, emptied at the start of each bind before the price
     * is written into it.
     */
    private SpannableStringBuilder mSpannableStringBuilder;


    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder creation replaces the shared builder and span, and later binds use
        // whichever pair was made last.
        mSpannableStringBuilder = new SpannableStringBuilder();
        mRelativeSizeSpan = new RelativeSizeSpan(1.2f);
        if (viewType == VIEW_TYPE_NORMAL) {
            return new LectureHallContentListHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_lecture_hall_main, parent, false));
        } else {
            mLectureHallContentFooterHolder = new LectureHallContentFooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, parent, false));
            // The size is checked only when the footer is created: with 7 courses the footer
            // starts with the no-more text, while with 10 or more it keeps the layout's default
            // text until setLoadTip changes it.
            if (dataList.size() < 10) {
                mLectureHallContentFooterHolder.tvItemFooter.setText(R.string.text_footer_no_more);
            }
            return mLectureHallContentFooterHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders are not filled here; their text comes only from creation and setLoadTip.
        if (dataList != null) {
            try {
                //初始化普通Item
                if (holder instanceof LectureHallContentListHolder) {
                    initNormalItem(holder, position);
                }
            } catch (Exception e) {
                ToastUtil.showShort(App.appContext, e.getMessage());
            }
        }
    }

    /**
     * 初始化普通Item，将数据展示到适当的位置
     *
     * @param holder Item对应的Holder
     * @param i      索引
     */
    private void initNormalItem(@NonNull final RecyclerView.ViewHolder holder, final int i) {
        // The footer position equals dataList.size(), so this guard also rejects that index.
        if (dataList == null || i >= dataList.size()) {
            return;
        }
        final LectureHallContentListHolder viewHolder = (LectureHallContentListHolder) holder;
        //设置Item的点击事件
        if (mOnItemClickListener != null) {
         // The click handler reads getLayoutPosition when the click happens, not the bound index,
         // so it follows the row's current position. A course type other than 1 or 2 calls neither
         // method.
         viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (dataList.get(viewHolder.getLayoutPosition()).getCourseType() == 1){
                     mOnItemClickListener.onItemVideoClick(viewHolder.itemView, viewHolder.getLayoutPosition(),dataList.get(viewHolder.getLayoutPosition()).getId());
                 } if (dataList.get(viewHolder.getLayoutPosition()).getCourseType() == 2){
                    mOnItemClickListener.onItemAudioClick(viewHolder.itemView,viewHolder.getLayoutPosition(),dataList.get(viewHolder.getLayoutPosition()).getId());
                 }
             }
         });
        }
        // Without clearing, the previous row's price and suffix would stay in front of this row's
        // price.
        if (mSpannableStringBuilder.length() > 0) {
            mSpannableStringBuilder.clear();
        }

        // Glide shows the loading drawable as placeholder and on error, and first requests a
        // thumbnail at half the target size.
        GlideApp.with(viewHolder.itemView)
                .asDrawable()
                .load(dataList.get(i).getCoverImg())
                .placeholder(R.drawable.loading_heng)
                .thumbnail(0.5f)
                .error(R.drawable.loading_heng)
                .into(viewHolder.ivCourseCover);
        viewHolder.tvTitle.setText(dataList.get(i).getName());
        viewHolder.tvLecturer.setText(dataList.get(i).getLecturer());
        mSpannableStringBuilder.append(dataList.get(i).getSalePrice());
        // The span covers only the price characters; for a price "99" it covers [0, 2).
        // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended at the end out of the span, so the suffix
        // added below stays normal size.
        mSpannableStringBuilder.setSpan(mRelativeSizeSpan, 0, dataList.get(i).getSalePrice().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.tvPosition.setText(dataList.get(i).getPosition());
        viewHolder.tvSalePrice.setText(mSpannableStringBuilder.append("金谷粒"));
        viewHolder.tvOrigPrice.setText(dataList.get(i).getOriPrice());
        // Types other than 1 or 2 leave both tags as the previous bind of this recycled view set
        // them.
        if (dataList.get(i).getCourseType() == 1){
            viewHolder.tvTagAudio.setVisibility(View.GONE);
            viewHolder.tvTagVideo.setVisibility(View.VISIBLE);
        }
        if (dataList.get(i).getCourseType() == 2){
            viewHolder.tvTagAudio.setVisibility(View.VISIBLE);
            viewHolder.tvTagVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // An empty or unset list shows no rows and no footer; 5 courses give 6 rows, with the
        // footer at position 5.
        if (dataList == null || dataList.size() <= 0) {
            return 0;
        } else {
            return dataList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
            // dataList is dereferenced without a null check; a null list makes getItemCount return
            // 0, so RecyclerView does not ask for view types then.
            if (position < dataList.size()) {
                return VIEW_TYPE_NORMAL;
            } else {
                return VIEW_TYPE_FOOTER;
            }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Only the reference is stored, and the adapter does not notify RecyclerView on its own.
     */
    public void setDataList(List<LectureHallCoursesData> dataList) {
        this.dataList = dataList;
    }

    /**
     * Does nothing until a footer holder exists, and updates only the last one created.
     */
    public void setLoadTip(String loadTip) {
        if (mLectureHallContentFooterHolder != null) {
            mLectureHallContentFooterHolder.tvItemFooter.setText(loadTip);
        }
    }

    /**
     * Looks up every course-row view once. setPaintFlags replaces all paint flags on the original
     * price with only the strike-through flag.
     */
    class LectureHallContentListHolder extends RecyclerView.ViewHolder {
        ImageView ivCourseCover;
        TextView tvTitle,tvLecturer, tvPosition, tvSalePrice, tvOrigPrice,tvTagVideo,tvTagAudio;

        LectureHallContentListHolder(View itemView) {
            super(itemView);
            ivCourseCover = itemView.findViewById(R.id.iv_lecture_hall_content_item_cover);
            tvTitle = itemView.findViewById(R.id.tv_lecture_hall_content_item_title);
            tvLecturer = itemView.findViewById(R.id.tv_lecture_hall_content_item_lecturer);
            tvOrigPrice = itemView.findViewById(R.id.tv_lecture_hall_content_item_origin_price);
            tvPosition = itemView.findViewById(R.id.tv_lecture_hall_content_item_position);
            tvSalePrice = itemView.findViewById(R.id.tv_lecture_hall_content_item_price);
            tvTagVideo = itemView.findViewById(R.id.tv_lecture_hall_content_item_video_tag);
            tvTagAudio = itemView.findViewById(R.id.tv_lecture_hall_content_item_audio_tag);
            //为原价添加一条删除线
            tvOrigPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        }
    }

    class LectureHallContentFooterHolder extends RecyclerView.ViewHolder {
        TextView tvItemFooter;

        LectureHallContentFooterHolder(View itemView) {
            super(itemView);
            tvItemFooter = itemView.findViewById(R.id.tv_list_footer);
        }
    }

}
