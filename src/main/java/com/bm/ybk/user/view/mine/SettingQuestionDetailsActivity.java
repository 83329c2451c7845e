/*
 * Detail page for one frequently asked question. The SettingQuestionBean passed by getLaunchIntent
 * supplies the question text, shown at once, and the id used to fetch the full details. When
 * SettingQuestionDetailsPresenter returns, success overwrites the question with the fetched one
 * and renders the answer's HTML content.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.SettingQuestionBean;
import com.bm.ybk.user.presenter.SettingQuestionDetailsPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.SettingQuestionDetailsView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;

/**
 * 常见问题详情
 */
public class SettingQuestionDetailsActivity extends BaseActivity<SettingQuestionDetailsView, SettingQuestionDetailsPresenter> implements SettingQuestionDetailsView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_question)
    TextView tvQuestion;
    @Bind(R.id.tv_content)
    TextView tvContent;

    public static Intent getLaunchIntent(Context context, SettingQuestionBean bean) {
        // The bean travels as a Serializable extra under the key "bean", which init reads back
        // with the same key.
        return new Intent(context, SettingQuestionDetailsActivity.class).putExtra("bean", bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_question_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("常见问题");
        // This needs the "bean" extra set by getLaunchIntent; without it, bean is null and reading
        // bean.question throws.
        SettingQuestionBean bean = (SettingQuestionBean) getIntent().getSerializableExtra("bean");
        tvQuestion.setText(bean.question);
        presenter.getQuestionDetails(bean.id);
    }

    @Override
    protected SettingQuestionDetailsPresenter createPresenter() {
        return new SettingQuestionDetailsPresenter();
    }

    @Override
    public void success(SettingQuestionBean body) {
        tvQuestion.setText(body.question);
        // Content that fails validateStringNotNull leaves tvContent unchanged, while the question
        // text is still replaced.
        if (ValidationUtil.validateStringNotNull(body.content)) {
            tvContent.setText(Html.fromHtml(body.content));
        }
    }
}
