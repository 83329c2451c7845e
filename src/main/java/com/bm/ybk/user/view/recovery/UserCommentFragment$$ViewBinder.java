/*
 * Connects a UserCommentFragment to its layout. bind finds the comment list and the two header
 * texts by id and fails if any is missing; unbind sets the same three fields back to null. The
 * fragment can therefore use these fields only between bind and unbind.
 */
package com.bm.ybk.user.view.recovery;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.CustomListView;

public class UserCommentFragment$$ViewBinder<T extends UserCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'listContent'");
    target.listContent = finder.castView(view, R.id.lv_content, "field 'listContent'");
    view = finder.findRequiredView(source, R.id.tv_user_comment_good, "field 'tvUserCommentGood'");
    target.tvUserCommentGood = finder.castView(view, R.id.tv_user_comment_good, "field 'tvUserCommentGood'");
    view = finder.findRequiredView(source, R.id.tv_user_comment_num, "field 'tvUserCommentNum'");
    target.tvUserCommentNum = finder.castView(view, R.id.tv_user_comment_num, "field 'tvUserCommentNum'");
  }

  @Override public void unbind(T target) {
    target.listContent = null;
    target.tvUserCommentGood = null;
    target.tvUserCommentNum = null;
  }
}
