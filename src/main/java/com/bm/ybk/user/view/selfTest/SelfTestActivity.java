/*
 * Shows the body-map entry screen for self-testing. Each tappable area of the layout maps to a
 * fixed test id string, and goTest opens MyTestActivity with that id. The nav bar's introduce
 * action opens the explanation screen. The screen has no presenter, since createPresenter returns
 * null.
 */
package com.bm.ybk.user.view.selfTest;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;

import java.util.ArrayList;

/**
 * 我要自测
 */
public class SelfTestActivity extends BaseActivity {
    /**
     * Holds the activity itself so the anonymous listener in init can use it as a Context.
     */
    Context context = this;
    public ArrayList<Rect> al_rect = new ArrayList<Rect>();
    public int screemHeight; // 屏幕高宽
    public int screemWidth;
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_child)
    ImageView iv_child;
    @Bind(R.id.fl)
    FrameLayout fl;

    public static Intent getLauncher(Context context) {
        return new Intent(context, SelfTestActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_test;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(getString(R.string.st_title));
        nav.setTestIntroduceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyTestExplainActivity.getLauncher(context));
            }
        });
        // post runs the logging after the view is laid out, when getHeight reports the measured
        // size instead of 0.
        iv_child.post(new Runnable() {
            @Override
            public void run() {
                Log.e("yzh", iv_child.getHeight() + "------");
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means no presenter exists, and nothing in this class calls presenter.
        return null;
    }

    @OnClick(R.id.ll_head)
    public void goHead() {
        // Each handler passes one fixed id string. The ids are not in click-area order, so check
        // the mapping before renumbering or reordering handlers.
        goTest("1");
    }

    @OnClick(R.id.ll_ear)
    public void goEar() {
        goTest("2");
    }

    @OnClick(R.id.ll_shoudle)
    public void goShoudle() {
        goTest("5");
    }

    @OnClick(R.id.ll_spine)
    public void goSpine() {
        goTest("6");
    }

    @OnClick(R.id.ll_snap)
    public void gpSnap() {
        goTest("9");
    }

    @OnClick(R.id.ll_mouth)
    public void goMouth() {
        goTest("3");
    }

    @OnClick(R.id.ll_throat)
    public void goThroat() {
        goTest("4");
    }

    @OnClick(R.id.ll_hand)
    public void goHand() {
        goTest("7");
    }

    @OnClick(R.id.ll_crotch)
    public void goCroth() {
        goTest("8");
    }

    @OnClick(R.id.ll_foot)
    public void goFoot() {
        goTest("10");
    }

    /**
     * Both behaviour areas share this one handler and the id "11".
     */
    @OnClick({R.id.ll_behaviour_1, R.id.ll_behaviour_2})
    public void goBehavoiur() {
        goTest("11");
    }

    public void goTest(String id) {
        // The concatenation yields the same text for any non-null id; a null id would become the
        // text "null".
        startActivity(MyTestActivity.getLauncher(context, "" + id));
    }

}
