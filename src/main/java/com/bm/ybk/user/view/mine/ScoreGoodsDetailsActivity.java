/*
 * Displays one score-goods item taken from the launch intent. It shows the point price, title,
 * cover image and an HTML description rendered in a WebView. It uses no presenter. Its confirm
 * button hands the same bean on to ScoreExchangeActivity, which closes this screen through
 * AppManager after a successful exchange.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.ScoreGoodsBean;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.squareup.picasso.Picasso;

/**
 * 积分商品详情
 */
public class ScoreGoodsDetailsActivity extends BaseActivity {


    /**
     * Extra key shared by getLaunchIntent and init. It has the same text as
     * ScoreExchangeActivity's key, though each class reads only its own constant.
     */
    public static final String GOODS_BEAN = "goods_bean";

    public static Intent getLaunchIntent(Context context, ScoreGoodsBean bean) {
        Intent intent = new Intent(context, ScoreGoodsDetailsActivity.class);
        intent.putExtra(GOODS_BEAN, bean);
        return intent;
    }

    @Bind(R.id.nav_bar)
    NavBar navBar;
    @Bind(R.id.iv_content)
    ImageView ivContent;
    @Bind(R.id.tv_total_score)
    TextView tvTotalScore;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.wb_content)
    WebView wbContent;
    /**
     * The item being shown; set in init and forwarded unchanged to the exchange screen.
     */
    private ScoreGoodsBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_goods_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Every later line dereferences bean, so launching without the extra fails here in init.
        bean = (ScoreGoodsBean) getIntent().getSerializableExtra(GOODS_BEAN);
        navBar.setTitle("积分兑换");
        tvTotalScore.setText(String.valueOf(bean.point) + "积分");
        tvName.setText(bean.title);
        // Fixed page head with a device-width, non-scalable viewport and CSS. That CSS pads the
        // body and limits images to the screen width, so server HTML fits the WebView without
        // horizontal scrolling.
        String html = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\"><meta content=\"yes\" name=\"apple-mobile-web-app-capable\"><meta content=\"black\" name=\"apple-mobile-web-app-status-bar-style\"><meta content=\"telephone=no\" name=\"format-detection\"><style type=\"text/css\">body { font-family: Arial,\"microsoft yahei\",Verdana; padding:0;\tmargin:0px 0px 0px 0px; font-size:12px; color:#000; background: #fff; overflow-x:hidden; }body,div,fieldset,form,h1,h2,h3,h4,h5,h6,html,p,span { -webkit-text-size-adjust: none}h1,h2,h3,h4,h5,h6 { font-weight:normal; }applet,dd,div,dl,dt,h1,h2,h3,h4,h5,h6,html,iframe,img,object,p,span {\tpadding: 0;\tmargin: 15px 0px 0px 0px;\tborder: none}img {padding:0; margin:0; vertical-align:top; border: none}li,ul {list-style: none outside none; padding: 0; margin: 0}input[type=text],select {-webkit-appearance:none; -moz-appearance: none; margin:0; padding:0; background:none; border:none; font-size:12px; text-indent:3px; font-family: Arial,\"microsoft yahei\",Verdana;}body { width:100%; padding:10px; box-sizing:border-box;}p { color:#666; line-height:1.6em;} img { max-width:100%; width:auto !important; height:auto !important;}</style></head><body>";
        StringBuilder builder = new StringBuilder(html);
        // The item's content is inserted into the body as is, between the fixed head and the
        // closing tags.
        builder.append(bean.content);
        builder.append("</body></html>");
        // Loaded with an empty base URL and explicit utf-8 encoding so the Chinese text and inline
        // markup render as written.
        wbContent.loadDataWithBaseURL("", builder.toString(), "text/html", "utf-8", "");
        if (ValidationUtil.validateStringNotNull(bean.cover)) {
            Picasso.with(getViewContext()).load(ValidationUtil.getPicUrl(bean.cover))
                    .error(R.mipmap.default_icon)
                    .into(ivContent);
        }
    }

    /**
     * Returns null because this screen has no presenter and never calls one.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Opens the exchange screen for the same bean; this activity stays in the stack until the
     * exchange succeeds.
     */
    @OnClick(R.id.tv_confirm)
    public void onClick() {
        startActivity(ScoreExchangeActivity.getLaunchIntent(getViewContext(), bean));
    }
}
