/*
 * Connects a StoreEvalutionFragment's comment list and its two header TextViews to the inflated
 * views. bind looks up each id as a required view in the source and casts it into the field, so a
 * layout without any one of them fails at bind time. unbind clears the same three fields.
 */
package com.bm.ybk.user.view.rehabilitation;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;

public class StoreEvalutionFragment$$ViewBinder<T extends StoreEvalutionFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.list_content, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_content, "field 'listView'");

    view = finder.findRequiredView(source, R.id.tv_user_comment_num, "field 'tvUserCommentNum'");
    target.tvUserCommentNum = finder.castView(view, R.id.tv_user_comment_num, "field 'tvUserCommentNum'");

    view = finder.findRequiredView(source, R.id.tv_user_comment_good, "field 'tvUserCommentGood'");
    target.tvUserCommentGood = finder.castView(view, R.id.tv_user_comment_good, "field 'tvUserCommentGood'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the views so the fragment does not keep them after unbinding.
    target.listView = null;
    target.tvUserCommentNum = null;
    target.tvUserCommentGood = null;
  }
}
