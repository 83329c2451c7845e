/*
 * Shows a web page or an HTML string inside the app, with a title bar, a back button and a load
 * progress bar. The intent from getLaunchIntent carries the title, the URL and the HTML. It also
 * says whether page titles may replace the bar title, and holds a recharge flag that reveals a
 * button leading to login or to the account screen. Links open in the same WebView, and the back
 * key walks its history before closing the screen.
 */
package com.bm.ybk.user.view;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.mine.UserCountActivity;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;

/**
 * H5 页面,仅做内容显示
 */
public class WebActivity extends BaseActivity {

    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_HTML = "EXTRA_HTML";
    public static final String EXTRA_OVERRIDE_TITLE = "EXTRA_OVERRIDE_TITLE";
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.web)
    WebView web;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_submit_return)
    TextView tvSubmitReturn;

    /**
     * Set from EXTRA_OVERRIDE_TITLE at the end of init, where a missing extra gives false; when
     * true, each title the page reports replaces the bar text.
     */
    private boolean isOverrideTitle = true;

    /**
     * isRecharge is stored as a string; only the value "2" makes the submit-return button visible.
     */
    public static Intent getLaunchIntent(Context context, String title, String url, String html, boolean isOverrideTitle, String isRecharge) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_HTML, html);
        intent.putExtra(EXTRA_OVERRIDE_TITLE, isOverrideTitle);
        intent.putExtra("isRecharge", isRecharge);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Checking for null or blank first keeps the equals call below off a missing extra.
        if (ValidationUtil.validateStringNotNull(getIntent().getStringExtra("isRecharge"))) {
            if (getIntent().getStringExtra("isRecharge").equals("2")) {
                tvSubmitReturn.setVisibility(View.VISIBLE);
            }
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String html = getIntent().getStringExtra(EXTRA_HTML);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A null or empty title leaves whatever text the layout defines.
        if (title != null && title.length() > 0) {
            tvTitle.setText(title);
        }
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setSupportMultipleWindows(true);

        // 不使用缓存，每次都从网络加载
        web.getSettings().setAppCacheEnabled(false);
        web.getSettings().setDatabaseEnabled(false);
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // DOM storage stays enabled even though the app cache and database are off.
        web.getSettings().setDomStorageEnabled(true);
        web.requestFocus();
        web.setWebViewClient(mClient);
        web.setWebChromeClient(mChromeClient);
        // Non-empty HTML takes precedence over the URL and is rendered with an empty base URL;
        // otherwise EXTRA_URL is loaded.
        if (html != null && html.length() > 0) {
            web.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
        } else web.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        isOverrideTitle = getIntent().getBooleanExtra(EXTRA_OVERRIDE_TITLE, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Loads every link target in this same WebView and returns true, so navigation stays inside
     * the screen rather than going to a browser.
     */
    private WebViewClient mClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling on any certificate error stops that load, so such pages never show.
            handler.cancel();
        }
    };
    private WebChromeClient mChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            setNewProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (isOverrideTitle)
                tvTitle.setText(title);
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * Shows the bar on each progress update and hides it once progress reaches 100, so the bar
     * reappears when a new page starts loading.
     */
    private void setNewProgress(int newProgress) {
        progress.setVisibility(View.VISIBLE);
        progress.setProgress(newProgress);
        if (newProgress >= 100) progress.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        // Back first steps through the WebView's history; with no history left it closes the
        // screen.
        if (web.canGoBack() && keyCoder == KeyEvent.KEYCODE_BACK) {
            web.goBack();
            return true;
        } else if (keyCoder == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCoder, event);
    }

    @OnClick(R.id.tv_submit_return)
    public void tv_submit_return() {
        // Without a saved user the button opens login, otherwise the account screen.
        if(UserHelper.getSavedUser() == null) {
            startActivity(LoginActivity.getLaunchedIntent(this));
        }
        else {
            startActivity(UserCountActivity.getLaunchIntent(this));
        }
    }
}
