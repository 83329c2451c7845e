/*
 * Binds the score history list (ushlv_score) of UserScoreHistoryFragment into mUshlvScore and
 * clears that field in unbind. If the layout lacks the id, bind fails with the field name.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.layoutview.UserScoreHistoryListView;

public class UserScoreHistoryFragment$$ViewBinder<T extends UserScoreHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ushlv_score, "field 'mUshlvScore'");
    target.mUshlvScore = finder.castView(view, R.id.ushlv_score, "field 'mUshlvScore'");
  }

  @Override
  public void unbind(T target) {
    target.mUshlvScore = null;
  }
}
