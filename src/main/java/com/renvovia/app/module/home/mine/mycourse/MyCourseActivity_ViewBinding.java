/*
 * Butter Knife binding that finds the four required views of a MyCourseActivity by id at
 * construction, assigns them to its fields and clears them on unbind. findRequiredViewAsType
 * throws if a view is missing or of another type, naming the field in the message.
 */
package com.renvovia.app.module.home.mine.mycourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;
import com.renvovia.app.utils.means.SwipeRefreshView;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    // Uses the activity window's decor view as the source, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    this.target = target;

    target.mycourseSrv = Utils.findRequiredViewAsType(source, R.id.mycourse_srv, "field 'mycourseSrv'", SwipeRefreshView.class);
    target.mycourseLv = Utils.findRequiredViewAsType(source, R.id.mycourse_lv, "field 'mycourseLv'", ListView.class);
    target.course_li_layout = Utils.findRequiredViewAsType(source, R.id.course_li_layout, "field 'course_li_layout'", RelativeLayout.class);
    target.my_course = Utils.findRequiredViewAsType(source, R.id.my_course, "field 'my_course'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycourseSrv = null;
    target.mycourseLv = null;
    target.course_li_layout = null;
    target.my_course = null;
  }
}
