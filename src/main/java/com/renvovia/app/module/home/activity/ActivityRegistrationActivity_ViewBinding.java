/*
 * Binds the views of ActivityRegistrationActivity's layout to that activity's fields, and sends
 * taps on the add and reduce ticket buttons to its modifyTicketCount method, using ButterKnife's
 * runtime helpers. The one-argument constructor searches under the window's decor view, while the
 * two-argument one can search under any root. Each required lookup throws if the id is missing or
 * the view has the wrong type, and the exception message names the field or method. unbind
 * reverses the whole binding and can succeed only once.
 */
package com.renvovia.app.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.renvovia.app.R;
import com.renvovia.app.utils.means.MapContainer;

public class ActivityRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private ActivityRegistrationActivity target;

  /**
   * Holds the add button so that unbind can remove the click listener set on it.
   */
  private View view2131230898;

  /**
   * Holds the reduce button for the same reason as view2131230898.
   */
  private View view2131230899;

  @UiThread
  public ActivityRegistrationActivity_ViewBinding(ActivityRegistrationActivity target) {
    // Searches from the decor view, so the activity's content view must already be set when this
    // runs or every required lookup will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRegistrationActivity_ViewBinding(final ActivityRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    target.registrationIv = Utils.findRequiredViewAsType(source, R.id.registration_iv, "field 'registrationIv'", ImageView.class);
    target.registrationTitle = Utils.findRequiredViewAsType(source, R.id.registration_title, "field 'registrationTitle'", TextView.class);
    target.registrationTime = Utils.findRequiredViewAsType(source, R.id.registration_time, "field 'registrationTime'", TextView.class);
    target.registrationAddress = Utils.findRequiredViewAsType(source, R.id.registration_address, "field 'registrationAddress'", TextView.class);
    target.registrationDetails = Utils.findRequiredViewAsType(source, R.id.registration_details, "field 'registrationDetails'", WebView.class);
    target.ticketPrice = Utils.findRequiredViewAsType(source, R.id.ticket_price, "field 'ticketPrice'", TextView.class);
    target.ticketTotalPrice = Utils.findRequiredViewAsType(source, R.id.ticket_total_price, "field 'ticketTotalPrice'", TextView.class);
    target.ticketTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_ticket_count, "field 'ticketTotalCount'", TextView.class);
    target.ticketLeftCount = Utils.findRequiredViewAsType(source, R.id.ticket_left_count, "field 'ticketLeftCount'", TextView.class);
    target.registrationBm = Utils.findRequiredViewAsType(source, R.id.registration_bm, "field 'registrationBm'", Button.class);
    target.registrationMap = Utils.findRequiredViewAsType(source, R.id.registration_map, "field 'registrationMap'", MapView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    target.registrationSv = Utils.findRequiredViewAsType(source, R.id.registration_sv, "field 'registrationSv'", ScrollView.class);
    target.registrationCoBtn = Utils.findRequiredViewAsType(source, R.id.registration_co_btn, "field 'registrationCoBtn'", Button.class);
    // Both buttons call the same modifyTicketCount. The clicked view p0 is passed along, and it is
    // the only thing that tells the two buttons apart.
    view = Utils.findRequiredView(source, R.id.btn_ticket_add, "method 'modifyTicketCount'");
    view2131230898 = view;
    // Clicks are debounced: after one is delivered, further taps are ignored until the re-enable
    // that was posted to the view has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyTicketCount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ticket_reduce, "method 'modifyTicketCount'");
    view2131230899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyTicketCount(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRegistrationActivity target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registrationIv = null;
    target.registrationTitle = null;
    target.registrationTime = null;
    target.registrationAddress = null;
    target.registrationDetails = null;
    target.ticketPrice = null;
    target.ticketTotalPrice = null;
    target.ticketTotalCount = null;
    target.ticketLeftCount = null;
    target.registrationBm = null;
    target.registrationMap = null;
    target.mapContainer = null;
    target.registrationSv = null;
    target.registrationCoBtn = null;

    // Removing the listeners drops the views' references to target, which the anonymous listeners
    // captured.
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
  }
}
