/*
 * Wires the five tab views of MainActivity to its onViewClicked handler and undoes that wiring in
 * unbind. No fields are injected; each tab view is kept only so unbind can reach it again.
 */
package com.peldetec.shop.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewTabExchange;

  private View viewTabMessage;

  private View viewTabVow;

  private View viewTabPersonal;

  private View viewTabSystem;

  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks the id, naming the method in its message,
    // so every tab id must exist in activity_main.
    view = Utils.findRequiredView(source, R.id.tab_exchange, "method 'onViewClicked'");
    viewTabExchange = view;
    // A click that arrives after an earlier one, before the main thread's queue has run, is
    // dropped, so two fast taps switch pages once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_message, "method 'onViewClicked'");
    viewTabMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_vow, "method 'onViewClicked'");
    viewTabVow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_personal, "method 'onViewClicked'");
    viewTabPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_system, "method 'onViewClicked'");
    viewTabSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a repeated unbind throw this exception instead of a
    // NullPointerException on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listeners releases the activity, which each anonymous listener holds through
    // target.
    viewTabExchange.setOnClickListener(null);
    viewTabExchange = null;
    viewTabMessage.setOnClickListener(null);
    viewTabMessage = null;
    viewTabVow.setOnClickListener(null);
    viewTabVow = null;
    viewTabPersonal.setOnClickListener(null);
    viewTabPersonal = null;
    viewTabSystem.setOnClickListener(null);
    viewTabSystem = null;
  }
}
