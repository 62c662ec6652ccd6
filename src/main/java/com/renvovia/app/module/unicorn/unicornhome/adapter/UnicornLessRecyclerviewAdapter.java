/*
 * Shows a list of course rows followed by one footer row. getItemCount adds the footer slot, and
 * getItemViewType marks every position at or past the list size as the footer. Each course row
 * shows a cover, title, lecturer, a video or audio tag, and a price, and a tap opens either a
 * video-course screen or an audio-course screen. The most recently created footer holder is kept
 * in a field so that setLoadTip can change its text after binding. The adapter reads the list it
 * was given, so callers change that list and then call notifyDataSetChanged.
 */
package com.renvovia.app.module.unicorn.unicornhome.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.UnicornHomeCoursesData;
import com.renvovia.app.module.fm.bean.FMClassData;
import com.renvovia.app.module.fm.courseinfo.FMCourseMainActivity;
import com.renvovia.app.module.unicorn.UnicornCourseInformationActivity;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.ToastUtil;

import java.util.List;

public class UnicornLessRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * View type codes: getItemViewType returns FOOTER for a position at or past courses.size() and
	 * NORMAL otherwise.
	 */
	private static final int VIEW_TYPE_FOOTER = 1;
	private static final int VIEW_TYPE_NORMAL = 0;
	private Context context;
	private List<UnicornHomeCoursesData> courses;
	/**
	 * Overwritten on every bind, so it only holds the last bound course; the click handler looks
	 * its course up again by layout position.
	 */
	private UnicornHomeCoursesData coursesBean;
	private View view;
	/**
	 * Only the latest footer holder is kept; setLoadTip does nothing until a footer has been
	 * created.
	 */
	private MyLessFooterHolder myLessFooterHolder;
	
	public UnicornLessRecyclerviewAdapter(Context context,List<UnicornHomeCoursesData> courses){
		this.context = context;
		this.courses = courses;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_NORMAL) {
			return  new MyLessViewHolder(LayoutInflater.from(context).inflate(R.layout.unicorn_less_recyclerview_layout,parent,false));
		}
		myLessFooterHolder = new MyLessFooterHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_footer, parent, false));
		// The footer starts with the no-more text when the list has fewer than 10 courses at the
		// moment the footer is created, for example with 7 courses; otherwise it keeps the
		// layout's default text.
		if (courses.size()<10) {
			myLessFooterHolder.tvItemFooter.setText(R.string.text_footer_no_more);
		}
		return myLessFooterHolder;
	}
	
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (courses != null){
			// Any exception thrown while binding a row is caught, and its message is shown as a
			// short toast instead of propagating; footer rows are not bound here.
			try {
				if (holder instanceof MyLessViewHolder) {
					initNormalItem(holder,position);
				}
			} catch (Exception e) {
				ToastUtil.showShort(App.appContext,e.getMessage());
			}
		}
	}
	
	public void initNormalItem(RecyclerView.ViewHolder viewHolder,int position) {
		// This check skips the footer position, which equals courses.size().
		if (courses != null && position < courses.size()) {
			MyLessViewHolder holder = (MyLessViewHolder) viewHolder;
			coursesBean = courses.get(position);
			String cover_img = coursesBean.getCoverImg();
			String name = coursesBean.getName();
			String lecturer = coursesBean.getLecturer();
			String lecturerPosition = coursesBean.getPosition();
			String sale_price = coursesBean.getSalePrice();
			String ori_price = coursesBean.getOriPrice();
			int type = coursesBean.getType();
			int courseType = coursesBean.getCourseType();
			
			// A courseType of 1 shows the video tag and a courseType of 2 shows the audio tag.
			if (courseType == 1) {
				holder.video.setVisibility(View.VISIBLE);
				holder.audio.setVisibility(View.GONE);
			} else if (courseType == 2) {
				holder.video.setVisibility(View.GONE);
				holder.audio.setVisibility(View.VISIBLE);
			}
			
			GlideApp.with(context).load(cover_img).into(holder.img);
			holder.title.setText(name);
			holder.name.setText(lecturer);
			holder.mes.setText(lecturerPosition);
			// This builds the sale price followed by the currency suffix and enlarges the number
			// part 1.2 times: the span covers 0 up to the first "金", so "30" becomes "30金谷粒" with
			// indices 0 to 2 enlarged.
			SpannableString ss = new SpannableString(coursesBean.getSalePrice().concat("金谷粒"));
			ss.setSpan(new RelativeSizeSpan(1.2f), 0, ss.toString().indexOf("金"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			// A type of 0 shows the free label, and a type of 1 shows the styled price built
			// above.
			if (type == 0) {
				holder.price.setText("免费听");
			} else if (type == 1) {
				holder.price.setText(ss);
			}
			holder.old_price.setText(ori_price);
			// setFlags replaces the paint's whole flag set with strike-through only.
			holder.old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			// The struck-through original price is hidden when it matches the sale price, and shown
			// again otherwise, since the row may be a recycled one.
			if (sale_price.equals(ori_price)) {
				holder.old_price.setVisibility(View.GONE);
			} else {
				holder.old_price.setVisibility(View.VISIBLE);
			}
			// A new listener replaces the old one on each bind; the course is taken from the
			// holder's layout position at click time, not from the position captured here.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Log.d("UUUU++++++++++","dfghjkl");
					int layoutPosition = viewHolder.getLayoutPosition();
					UnicornHomeCoursesData chosen_course = courses.get(layoutPosition);
					Bundle data = new Bundle();
					data.putInt("cid", chosen_course.getId());
					if (chosen_course.getCourseType() == 1) {
						// Video courses pass the course id as "cid", plus sign "1" when parentId
						// is 2 and "2" for any other parentId.
						data.putString("sign", chosen_course.getParentId() == 2 ? "1" : "2");
						IntentUtils.getIntents().Intent(context, UnicornCourseInformationActivity.class, data);
					} else if (chosen_course.getCourseType() == 2) {
						// Audio courses pass the id as a string under "courseId"; audiotype is the
						// lecture-hall type when parentId is 1 and the other audio type otherwise.
						Intent intent = new Intent(context, FMCourseMainActivity.class);
						intent.putExtra("courseId", String.valueOf(chosen_course.getId()));
						intent.putExtra("audiotype", chosen_course.getParentId()
								== 1 ? FMClassData.AUDIO_TYPE_LECTURE_HALL : FMClassData.AuDIO_TYPE_UNICORN);
						context.startActivity(intent);
					}
				}
			});
		}
	}


	
	@Override
	public int getItemCount() {
		// A null or empty list gives 0 rows, so no footer is shown either; 5 courses give 6 rows,
		// with position 5 as the footer.
		if (courses != null && courses.size() > 0) {
			return courses.size() + 1;
		}
		return 0;
	}
	
	public class MyLessViewHolder extends RecyclerView.ViewHolder {
		ImageView img;
		TextView title;
		TextView name;
		TextView mes;
		TextView price;
		TextView old_price;
		TextView video;
		TextView audio;
		public MyLessViewHolder(View view) {
			super(view);
			img = view.findViewById(R.id.hotcourse_rv_img);
			title = view.findViewById(R.id.less_rv_title);
			name = view.findViewById(R.id.less_rv_name);
			mes = view.findViewById(R.id.less_rv_mes);
			price = view.findViewById(R.id.less_rv_price);
			old_price = view.findViewById(R.id.less_rv_old_price);
			video = view.findViewById(R.id.hotcourse_rv_type_video);
			audio = view.findViewById(R.id.hotcourse_rv_type_audio);
		}
	}
	
	public class MyLessFooterHolder extends RecyclerView.ViewHolder {
		TextView tvItemFooter;
		
		MyLessFooterHolder(View view) {
			super(view);
			tvItemFooter = view.findViewById(R.id.tv_list_footer);
		}
	}
	
	@Override
	public int getItemViewType(int position) {
		if (position >= courses.size()) {
			return VIEW_TYPE_FOOTER;
		} else {
			return VIEW_TYPE_NORMAL;
		}
	}
	/**
	 * Changes the footer text, for example to loading or no-more, without rebinding the list.
	 */
	public void setLoadTip(String tip) {
		if (myLessFooterHolder != null){
			myLessFooterHolder.tvItemFooter.setText(tip);
		}
	}
}
