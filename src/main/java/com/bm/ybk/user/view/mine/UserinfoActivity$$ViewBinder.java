/*
 * Binds UserinfoActivity's views and click handlers from its inflated layout, and clears the view
 * fields again on unbind. bind assigns five view fields. It then attaches listeners to three row
 * views, so that tapping them calls the activity's rlPhoto, rlGender and rlAge.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class UserinfoActivity$$ViewBinder<T extends UserinfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so each of these
    // ids must exist in the layout; castView then types the found view to the field.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.iv_user_header, "field 'ivUserHeader'");
    target.ivUserHeader = finder.castView(view, R.id.iv_user_header, "field 'ivUserHeader'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.ev_name, "field 'evName'");
    target.evName = finder.castView(view, R.id.ev_name, "field 'evName'");
    view = finder.findRequiredView(source, R.id.rl_photo, "method 'rlPhoto'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap runs rlPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gender, "method 'rlGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlGender();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_age, "method 'rlAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlAge();
      }
    });
  }

  @Override public void unbind(T target) {
    target.nav = null;
    target.ivUserHeader = null;
    target.tvGender = null;
    target.tvAge = null;
    target.evName = null;
  }
}
