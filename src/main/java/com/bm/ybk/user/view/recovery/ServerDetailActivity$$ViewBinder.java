/*
 * Connects a ServerDetailActivity, or a subclass, to its layout. bind looks up each view by
 * resource id in source, casts it to the type of the matching target field and stores it, then
 * attaches click listeners that call the target's handler methods. unbind sets the same fields
 * back to null. bind needs every one of these ids to be present in source, because each lookup
 * goes through findRequiredView, which fails on a missing id instead of returning null. The
 * description strings name the field or method, so a failure says which binding broke.
 */
package com.bm.ybk.user.view.recovery;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;

/**
 * T is bounded by ServerDetailActivity so the binder can write its fields and call its handlers
 * directly. Those members therefore cannot be private.
 */
public class ServerDetailActivity$$ViewBinder<T extends com.bm.ybk.user.view.recovery.ServerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn. Each cast and each listener setup uses it
    // before the next lookup replaces it.
    View view;
    // castView converts the found view to nav's declared type. If the view in the layout has a
    // different type, the cast fails and this description appears in the error.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_server_projuct, "field 'tvServerProjuct'");
    target.tvServerProjuct = finder.castView(view, R.id.tv_server_projuct, "field 'tvServerProjuct'");
    view = finder.findRequiredView(source, R.id.view_server_projuct, "field 'viewServerProjuct'");
    // This view is stored without castView, so the field takes a plain View. The same holds for
    // the other view_* fields below.
    target.viewServerProjuct = view;
    view = finder.findRequiredView(source, R.id.tv_user_commnet, "field 'tvUserCommnet'");
    target.tvUserCommnet = finder.castView(view, R.id.tv_user_commnet, "field 'tvUserCommnet'");
    view = finder.findRequiredView(source, R.id.view_user_commnet, "field 'viewUserCommnet'");
    target.viewUserCommnet = view;
    view = finder.findRequiredView(source, R.id.tv_server_projuct_second, "field 'tvServerProjuctSecond'");
    target.tvServerProjuctSecond = finder.castView(view, R.id.tv_server_projuct_second, "field 'tvServerProjuctSecond'");
    view = finder.findRequiredView(source, R.id.view_server_projuct_second, "field 'viewServerProjuctSecond'");
    target.viewServerProjuctSecond = view;
    view = finder.findRequiredView(source, R.id.tv_user_commnet_second, "field 'tvUserCommnetSecond'");
    target.tvUserCommnetSecond = finder.castView(view, R.id.tv_user_commnet_second, "field 'tvUserCommnetSecond'");
    view = finder.findRequiredView(source, R.id.view_user_commnet_second, "field 'viewUserCommnetSecond'");
    target.viewUserCommnetSecond = view;
    view = finder.findRequiredView(source, R.id.sv_server_detail, "field 'svServerDetail'");
    target.svServerDetail = finder.castView(view, R.id.sv_server_detail, "field 'svServerDetail'");
    view = finder.findRequiredView(source, R.id.ll_serverd_detail_sespension, "field 'llServerdDetailSespension'");
    target.llServerdDetailSespension = finder.castView(view, R.id.ll_serverd_detail_sespension, "field 'llServerdDetailSespension'");
    // The resource id and the field name differ here. Error messages report the field name
    // llItemSelected.
    view = finder.findRequiredView(source, R.id.rl_ture_server_detail_selected, "field 'llItemSelected'");
    target.llItemSelected = finder.castView(view, R.id.rl_ture_server_detail_selected, "field 'llItemSelected'");
    // This view has both a field and a click handler. It is cast and stored first, then the same
    // view object gets the listener.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    // ButterKnife's debouncing listener ignores a click that arrives while a previous one is still
    // being handled. A fast double tap therefore does not run ivHeader() twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.ivHeader();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_workTime, "field 'tvWorkTime'");
    target.tvWorkTime = finder.castView(view, R.id.tv_workTime, "field 'tvWorkTime'");
    view = finder.findRequiredView(source, R.id.tv_care, "field 'tvCare'");
    target.tvCare = finder.castView(view, R.id.tv_care, "field 'tvCare'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.tv_love, "field 'tvLove'");
    target.tvLove = finder.castView(view, R.id.tv_love, "field 'tvLove'");
    view = finder.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo'");
    target.tvUserInfo = finder.castView(view, R.id.tv_user_info, "field 'tvUserInfo'");
    view = finder.findRequiredView(source, R.id.tv_user_book, "field 'tvUserBook'");
    target.tvUserBook = finder.castView(view, R.id.tv_user_book, "field 'tvUserBook'");
    view = finder.findRequiredView(source, R.id.tv_online_answer, "field 'tvOnlineAnswer'");
    target.tvOnlineAnswer = finder.castView(view, R.id.tv_online_answer, "field 'tvOnlineAnswer'");
    view = finder.findRequiredView(source, R.id.tv_online_answer_price, "field 'tvOnlineAnswerPrice'");
    target.tvOnlineAnswerPrice = finder.castView(view, R.id.tv_online_answer_price, "field 'tvOnlineAnswerPrice'");
    // tvOnlineAnswer and tvOnlineAnswerPrice above have no handler of their own. The onlineAnswer
    // click is attached to this ll_online_answer view instead.
    view = finder.findRequiredView(source, R.id.ll_online_answer, "field 'llOnlineAnswer' and method 'onlineAnswer'");
    target.llOnlineAnswer = finder.castView(view, R.id.ll_online_answer, "field 'llOnlineAnswer'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onlineAnswer();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_care, "field 'tvAddCare' and method 'addCare'");
    target.tvAddCare = finder.castView(view, R.id.tv_add_care, "field 'tvAddCare'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.addCare();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_up_down, "field 'ivUpDown' and method 'ivUpDown'");
    target.ivUpDown = finder.castView(view, R.id.iv_up_down, "field 'ivUpDown'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.ivUpDown();
      }
    });
    // From here on, views are looked up only to attach handlers, and no field keeps them, so
    // unbind has nothing to clear for them. findRequiredView still makes bind fail if one of these
    // ids is absent.
    view = finder.findRequiredView(source, R.id.rl_projuct_server, "method 'projuctServer'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.projuctServer();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_user_commnet, "method 'userComment'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.userComment();
      }
    });
    // Each *_second view gets its own handler rather than reusing projuctServer or userComment.
    view = finder.findRequiredView(source, R.id.rl_projuct_server_second, "method 'projuctServerSecond'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.projuctServerSecond();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_user_commnet_second, "method 'userCommentSecond'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.userCommentSecond();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_give_love, "method 'sendLove'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.sendLove();
      }
    });
  }

  /**
   * Nulls each field that bind assigned, dropping the references to the views. The click listeners
   * set in bind stay on the views. A field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvServerProjuct = null;
    target.viewServerProjuct = null;
    target.tvUserCommnet = null;
    target.viewUserCommnet = null;
    target.tvServerProjuctSecond = null;
    target.viewServerProjuctSecond = null;
    target.tvUserCommnetSecond = null;
    target.viewUserCommnetSecond = null;
    target.svServerDetail = null;
    target.llServerdDetailSespension = null;
    target.llItemSelected = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvWorkTime = null;
    target.tvCare = null;
    target.tvInfo = null;
    target.tvLove = null;
    target.tvUserInfo = null;
    target.tvUserBook = null;
    target.tvOnlineAnswer = null;
    target.tvOnlineAnswerPrice = null;
    target.llOnlineAnswer = null;
    target.tvAddCare = null;
    target.ivUpDown = null;
  }
}
