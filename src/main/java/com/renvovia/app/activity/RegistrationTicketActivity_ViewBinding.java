/*
 * Connects RegistrationTicketActivity's two TextView fields to layout views and clears them again.
 * The one-argument constructor searches the activity's decor view, while the other searches any
 * given root. findRequiredViewAsType throws if an id is missing or has another type.
 */
package com.renvovia.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class RegistrationTicketActivity_ViewBinding implements Unbinder {
  private RegistrationTicketActivity target;

  @UiThread
  public RegistrationTicketActivity_ViewBinding(RegistrationTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationTicketActivity_ViewBinding(RegistrationTicketActivity target,
      View source) {
    this.target = target;

    target.ticketTv = Utils.findRequiredViewAsType(source, R.id.ticket_tv, "field 'ticketTv'", TextView.class);
    target.ticketBm = Utils.findRequiredViewAsType(source, R.id.ticket_bm, "field 'ticketBm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationTicketActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketTv = null;
    target.ticketBm = null;
  }
}
