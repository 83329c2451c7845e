/*
 * Connects SelfTestActivity to its body-map layout. bind stores the nav bar, child image and frame
 * layout in the activity's fields, then attaches a debounced click listener to each of twelve
 * tappable areas, each calling one go method on the activity. unbind nulls the three fields but
 * leaves the listeners on their views.
 */
package com.bm.ybk.user.view.selfTest;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class SelfTestActivity$$ViewBinder<T extends SelfTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn, and every listener is set before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.iv_child, "field 'iv_child'");
    target.iv_child = finder.castView(view, R.id.iv_child, "field 'iv_child'");
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = finder.castView(view, R.id.fl, "field 'fl'");
    // findRequiredView throws with the quoted description when the bound layout lacks the id, so
    // every id here must exist in that layout.
    view = finder.findRequiredView(source, R.id.ll_head, "method 'goHead'");
    // Each anonymous listener captures target, which is why the parameter is declared final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHead();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ear, "method 'goEar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goEar();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shoudle, "method 'goShoudle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShoudle();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_spine, "method 'goSpine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSpine();
      }
    });
    // The method named in the description and the call must match the activity's gpSnap exactly.
    view = finder.findRequiredView(source, R.id.ll_snap, "method 'gpSnap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gpSnap();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mouth, "method 'goMouth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMouth();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_throat, "method 'goThroat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goThroat();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hand, "method 'goHand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHand();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_crotch, "method 'goCroth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCroth();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_foot, "method 'goFoot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFoot();
      }
    });
    // Both behaviour areas, ll_behaviour_1 and ll_behaviour_2, get separate listeners that call
    // the same goBehavoiur, so either tap starts the same test.
    view = finder.findRequiredView(source, R.id.ll_behaviour_1, "method 'goBehavoiur'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBehavoiur();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_behaviour_2, "method 'goBehavoiur'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBehavoiur();
      }
    });
  }

  /**
   * Only fields are cleared, and the click listeners keep their captured reference to target for
   * as long as the views hold them.
   */
  @Override
  public void unbind(T target) {
    target.nav = null;
    target.iv_child = null;
    target.fl = null;
  }
}
