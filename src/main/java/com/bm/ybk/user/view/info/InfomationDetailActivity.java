/*
 * Shows one information article: a title, an HTML body in a WebView, a comment count and a
 * pull-to-refresh comment list, with share and favourite actions in the nav bar and a comment box.
 * getLaunchIntent puts the article id in the "InfoId" extra and the category index in the "type"
 * extra. Each presenter request reads the id from the intent again. The presenter answers through
 * the render methods, and renderInfomation stores the article that sharing later reads. The
 * favourite label serves as state: its text decides whether a tap adds or removes the favourite.
 */
package com.bm.ybk.user.view.info;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareHelp;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bm.ybk.common.model.bean.ListDataInfomationDetail;
import com.bm.ybk.common.widget.DialogNornalStyle;
import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.InfomationDetailBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.InfomationDetailPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.InfomationDetailView;
import com.bm.ybk.user.widget.InfomationDetailListView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.IMEUtil;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

public class InfomationDetailActivity extends BaseActivity<InfomationDetailView, InfomationDetailPresenter> implements View.OnClickListener, InfomationDetailView, PtrAutoLoadMoreLayout.RefreshLoadCallback, AdapterView.OnItemClickListener {

    @Bind(R.id.nav)
    NavBar nar;
    @Bind(R.id.list_content)
    InfomationDetailListView listContent;
    @Bind(R.id.et_comment)
    EditText etComment;

    /**
     * The share dialog, built on the first share tap and reused after that.
     */
    private Dialog dialog;

    /**
     * tvTitle, wvContent and tvCommentNum live in the list header inflated by initListView, so
     * they are null until that runs.
     */
    private TextView tvTitle;

    private WebView wvContent;

    private TextView tvCommentNum;

    private boolean falg = false;

    /**
     * The last article the presenter rendered. It is null until then, and share taps do nothing
     * while it is.
     */
    private ListDataInfomationDetail<InfomationDetailBean> detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nar.setTitle(R.string.infomation_detail_title);
        nar.showRightText(R.string.infomation_detail_shared, R.string.infomation_detail_collection, this, this);
        // The header views must exist before the request below, because renderInfomation writes
        // into them.
        initListView();
        // true asks for the first page; the id falls back to 0 if the intent lacks "InfoId".
        presenter.requestInfomationDetailData(true, getIntent().getLongExtra("InfoId", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the foreground, so the favourite label is queried again, for
        // example after the user comes back from LoginActivity.
        presenter.requestIsCollection(getIntent().getLongExtra("InfoId", 0));
    }

    public void initListView() {
        listContent.getPrtLayout().setRefreshLoadCallback(this);
        // The same layout getPrtLayout returned on the line above; the header and list settings
        // below go to its inner list view.
        PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrAutoLoadMoreLayout = listContent.getPrtLayout();
        View view = LayoutInflater.from(this).inflate(R.layout.activity_info_detail_header, null);
        tvTitle = ((TextView) view.findViewById(R.id.tv_title));
        wvContent = ((WebView) view.findViewById(R.id.wv_content));
        tvCommentNum = ((TextView) view.findViewById(R.id.tv_comment_num));
        // Title, body and count scroll with the comments as the list's header row.
        ptrAutoLoadMoreLayout.getPtrView().addHeaderView(view);
        ptrAutoLoadMoreLayout.getPtrView().setDividerHeight(0);
        // Row taps only hide the keyboard; see onItemClick.
        ptrAutoLoadMoreLayout.getPtrView().setOnItemClickListener(this);
    }

    @Override
    protected InfomationDetailPresenter createPresenter() {
        return new InfomationDetailPresenter();
    }


    /**
     * type is the category index, 0 to 3, that sendCommentMsg maps to a category name.
     */
    public static Intent getLaunchIntent(Context context, long InfoId, int type) {
        return new Intent(context, InfomationDetailActivity.class)
                .putExtra("InfoId", InfoId)
                .putExtra("type", type);
    }

    /**
     * Works only once dialog exists. It routes the two share rows and the cancel row to this
     * activity's onClick.
     */
    public void initDialogWidget() {
        ((LinearLayout) dialog.findViewById(R.id.ll_chat_friend)).setOnClickListener(this);
        ((LinearLayout) dialog.findViewById(R.id.ll_chat_com)).setOnClickListener(this);
        ((LinearLayout) dialog.findViewById(R.id.ll_cancel)).setOnClickListener(this);
    }


    /**
     * One handler serves the nav bar's two right-hand texts and the three dialog rows, dispatched
     * by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_chat_friend:
                // Shares to a WeChat chat: picture, title and intro come from detail, and the link
                // carries detail.id. The dialog is built only once detail was non-null, so detail
                // is set here.
                ShareHelp.showShare(this,
                        Wechat.NAME,
                        false,
                        ValidationUtil.getPicUrl(detail.img),
                        getResources(),
                        ValidationUtil.getCurrentStr(detail.title),
                        ValidationUtil.getCurrentStr(detail.intro),
                        "http://203.0.113.10:8084/yibk-app/share/inforDetails?id=" + detail.id);
                dialog.dismiss();
                break;

            // The same share as above, sent to WeChat Moments instead of a single chat.
            case R.id.ll_chat_com:
                ShareHelp.showShare(this,
                        WechatMoments.NAME,
                        false,
                        ValidationUtil.getPicUrl(detail.img),
                        getResources(),
                        ValidationUtil.getCurrentStr(detail.title),
                        ValidationUtil.getCurrentStr(detail.intro),
                        "http://203.0.113.10:8084/yibk-app/share/inforDetails?id=" + detail.id);
                dialog.dismiss();
                break;

            case R.id.ll_cancel:
                dialog.dismiss();
                break;

            // The share text. It is ignored until an article has loaded.
            case R.id.tv_right:
                if (detail == null) {
                    break;
                }
                // The first tap only builds the dialog and wires its rows; later taps show the
                // same dialog again.
                if (dialog == null) {
                    dialog = DialogNornalStyle.dialogStyleFromIOS(this, R.layout.dialog_nornal_ios);
                    initDialogWidget();
                } else {
                    dialog.show();
                }
                break;

            // The favourite text. A logged-out user goes to login instead.
            case R.id.tv_right_second:
                if (UserHelper.getSavedUser() != null) {
                    // The label text is the state. If it shows the add string, "0" is sent;
                    // otherwise "1" is sent. renderInfomationCollectionResult treats "1" as
                    // removal and any other value as added.
                    if (nar.getTvRight().equals(getResources().getString(R.string.infomation_detail_collection))) {
                        presenter.requestCollection(getIntent().getLongExtra("InfoId", 0), "0");
                    } else {
                        presenter.requestCollection(getIntent().getLongExtra("InfoId", 0), "1");
                    }
                } else {
                    startActivity(LoginActivity.getLaunchedIntent(this));
                }
                break;

            default:
                break;
        }
    }


    @OnClick(R.id.btn_send)
    public void sendCommentMsg() {
        // Commenting needs a saved user; without one, login opens and nothing is sent.
        if (UserHelper.getSavedUser() == null) {
            startActivity(LoginActivity.getLaunchedIntent(this));
            return;
        }

        // Stays "" when the type extra is outside 0 to 3.
        String detailType = "";

        // Uses the same index-to-name order as InfomationFragment, so type 2 gives "news".
        // "knowldege" is spelled as the code has it.
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                detailType = "training";
                break;

            case 1:
                detailType = "knowldege";
                break;

            case 2:
                detailType = "news";
                break;

            case 3:
                detailType = "message";
                break;

        }
        // Sends the raw text. An empty comment comes back through
        // renderInfomationCommentContentNull.
        presenter.requestComment(etComment.getText().toString(), getIntent().getLongExtra("InfoId", 0), detailType);
    }


    @Override
    public void showSingleRequestLoading() {
        hideLoading();
    }

    @Override
    public void renderInfomation(boolean refresh, ListDataInfomationDetail<InfomationDetailBean> detail) {
        // Kept so the share dialog can read title, intro, image and id later.
        this.detail = detail;
        tvTitle.setText(detail.title);

        // JavaScript is turned on before the load, so scripts inside the article body can run.
        wvContent.getSettings().setJavaScriptEnabled(true);
        // The article HTML goes unchanged into a fixed page. The page adds a 10px body padding and
        // caps images at the page width with automatic height, so wide pictures fit the screen.
        wvContent.loadDataWithBaseURL(null, "<!DOCTYPE html>" +
                "<html>" +
                "<head>" +
                "<meta charset=\"UTF-8\">" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\">" +
                "<meta content=\"yes\" name=\"apple-mobile-web-app-capable\">" +
                "<meta content=\"black\" name=\"apple-mobile-web-app-status-bar-style\">" +
                "<meta content=\"telephone=no\" name=\"format-detection\">" +
                "<style type=\"text/css\">" +
                "body { font-family: Arial,\"microsoft yahei\",Verdana; " +
                "padding:0;\t" +
                "margin:0px 0px 0px 0px; " +
                "font-size:12px; " +
                "color:#000; " +
                "background: #fff; " +
                "overflow-x:hidden; " +
                "}" +
                "body,div,fieldset,form,h1,h2,h3,h4,h5,h6,html,p,span { -webkit-text-size-adjust: none" +
                "}" +
                "h1,h2,h3,h4,h5,h6 { font-weight:normal; }" +
                "applet,dd,div,dl,dt,h1,h2,h3,h4,h5,h6,html,iframe,img,object,p,span {\t" +
                "padding: 0;\t" +
                "margin: 15px 0px 0px 0px;\t" +
                "border: none" +
                "}" +
                "img {padding:0; margin:0; vertical-align:top; border: none}" +
                "li,ul {list-style: none outside none; padding: 0; margin: 0}" +
                "input[type=text],select {-webkit-appearance:none; " +
                "-moz-appearance: none; " +
                "margin:0; padding:0; " +
                "background:none; " +
                "border:none; font-size:12px; " +
                "text-indent:3px; " +
                "font-family: Arial,\"microsoft yahei\",Verdana;" +
                "}" +
                "body { width:100%; padding:10px; box-sizing:border-box;}" +
                "p { color:#666; line-height:1.6em;} " +
                "img { max-width:100%; width:auto !important; height:auto !important;}" +
                "</style>" +
                "</head>" +
                "<body>" +
                detail.content +
                "</body>" +
                "</html>", "text/html", "UTF-8", null);

        // The count is placed between the resource text and a closing parenthesis added here.
        tvCommentNum.setText(getResources().getString(R.string.infomation_detail_comment_num) + detail.counts + ")");
        // refresh passes through, so the list widget knows whether this is a first page or a
        // further one.
        listContent.renderProjectData(refresh, detail.comment);
    }

    @Override
    public void renderInfomationCollection(String status) {
        // A status that validateStringNotNull accepts and that is not "1" shows the cancel text.
        // "1" or a rejected status shows the add text. So "0" shows cancel.
        if (ValidationUtil.validateStringNotNull(status) && !status.equals("1")) {
            nar.setTvRight(R.string.infomation_detail_collection_cal);
        } else {
            nar.setTvRight(R.string.infomation_detail_collection);
        }
    }

    @Override
    public void renderInfomationCollectionResult(String type) {
        // "1" is the value onClick sends when the label was not the add text, so it means the
        // favourite was removed.
        if (type.equals("1")) {
            ToastMgr.show("已取消收藏");
            nar.setTvRight(R.string.infomation_detail_collection);
        } else {
            ToastMgr.show("收藏成功");
            nar.setTvRight(R.string.infomation_detail_collection_cal);
        }
    }

    @Override
    public void renderInfomationCommentContentNull() {
        ToastMgr.show(R.string.infomation_detail_comment_null);
    }

    /**
     * Clears the box and hides the keyboard, then reloads from the first page so the new comment
     * and count appear.
     */
    @Override
    public void renderInfomationCommentContentSuccess() {
        ToastMgr.show(R.string.infomation_detail_comment_success);
        etComment.setText("");
        IMEUtil.closeIME(etComment, this);
        presenter.requestInfomationDetailData(true, getIntent().getLongExtra("InfoId", 0));
    }

    /**
     * Drops the login state and saved user, opens login and finishes, so Back does not return to a
     * screen that needs the old token.
     */
    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }

    @Override
    public void onLoadingCompleted() {
        hideLoading();
    }

    /**
     * Stops further load-more calls. onRefreshing turns them back on.
     */
    @Override
    public void onAllPageLoaded() {
        listContent.getPrtLayout().disableLoading();
    }

    // 数据加载提示
    @Override
    public void showLoading() {
        listContent.getPrtLayout().setRefreshing();
    }

    @Override
    public void hideLoading() {
        listContent.getPrtLayout().complete();
    }

    // 数据加载回调
    @Override
    public void onLoading(PtrFrameLayout frame) {
        // false asks for the next page of comments rather than starting over.
        presenter.requestInfomationDetailData(false, getIntent().getLongExtra("InfoId", 0));
    }


    // 刷新回调
    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Only a manual pull reloads; an auto refresh is ignored here. It also re-enables the
        // load-more that onAllPageLoaded may have turned off.
        if (!frame.isAutoRefresh()) {
            listContent.getPrtLayout().enableLoading();
            presenter.requestInfomationDetailData(true, getIntent().getLongExtra("InfoId", 0));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on any row, header included, just closes the keyboard.
        IMEUtil.closeIME(etComment, this);
    }
}
