/*
 * Shows the detail screen for one store, whose id and type arrive as Intent extras. The presenter
 * loads the store by id, and renderData fills the header texts and the image carousel. A two-page
 * pager shows the store's projects and its evaluations, and both fragments receive the same id and
 * type. The drag layout's touch mode follows three sources: RxBus "EVENT_DRAG" events, the project
 * fragment's drag listener, and the drag state of the selected page. Collection state is queried
 * on each resume, and the nav bar's right-hand text is the state that the collect toggle later
 * reads.
 */
package com.bm.ybk.user.view.rehabilitation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareHelp;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bm.ybk.common.subscriber.RxBusSubscriber;
import com.bm.ybk.common.widget.AdViewCircle;
import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.DragBean;
import com.bm.ybk.user.model.bean.ShopDetail;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.RehabilitationStorePresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.RehabilitationStoreDetailView;
import com.bm.ybk.user.widget.NavBar;
import com.bm.ybk.user.widget.ShareEntirePopupWindow;
import com.bm.ybk.user.widget.layoutview.DragTopLayout;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BaseFragment;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class RehabilitationStoreDetailActivity extends BaseActivity<RehabilitationStoreDetailView, RehabilitationStorePresenter> implements RehabilitationStoreDetailView, ShareEntirePopupWindow.OnShareItemClickedListener {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tv_store_project)
    TextView tv_store_project;
    @Bind(R.id.tv_evaluation)
    TextView tv_evaluation;
    @Bind(R.id.view_project)
    View view_project;
    @Bind(R.id.view_evalution)
    View view_evalution;
    @Bind(R.id.tv_store_intro)
    TextView tv_store_intro;
    @Bind(R.id.tv_store_address)
    TextView tv_store_address;
    @Bind(R.id.tv_store_phone)
    TextView tv_store_phone;
    @Bind(R.id.drag_layout)
    DragTopLayout drag_layout;

    @Bind(R.id.v_ad)
    AdViewCircle v_ad;
    @Bind(R.id.tv_store_name)
    TextView tvStoreName;
    @Bind(R.id.drag_content_view)
    LinearLayout dragContentView;
    /**
     * These hold the pager's fragments. getItem sets them, and so does instantiateItem, which also
     * picks up fragments the FragmentManager restored. onPageSelected reads their drag state
     * through these fields.
     */
    private ServerProjectFragment serverProjectFragment;
    private StoreEvalutionFragment storeEvalutionFragment;
    private ShareEntirePopupWindow shareWindow;
    /**
     * Stays null until renderData runs; while it is null, a share click only dismisses the popup.
     */
    private ShopDetail shopDetail;

    /**
     * Type 0 selects the first of two screen titles and any other value selects the second. Both
     * extras are also copied into each pager fragment's arguments.
     */
    public static Intent getLauncher(Context context, String id,int type) {
        Intent intent = new Intent(context, RehabilitationStoreDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type",type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rehabilitation_store_detail;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on every resume, not only once in init, so the collect label is refreshed
        // after returning from another screen such as login.
        presenter.requestIsCollection(getIntent().getStringExtra("id"));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing "type" extra reads as 0, so it gets the first title.
        if (getIntent().getIntExtra("type",0)==0){
            nav.setTitle("康复门店");
        }
        else {
            nav.setTitle("推拿门店");
        }
        // The first listener is for share and the second for collect. The collect label's text is
        // later rewritten by the collection render methods.
        nav.showRightText(R.string.action_share, R.string.action_collect, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 分享
                showShareWindow();

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 收藏

                collect();

            }
        });
        viewPager.setAdapter(new MCAdapter(getSupportFragmentManager()));

        presenter.getData(getIntent().getStringExtra("id"));
        // Bound to the activity lifecycle so the subscription ends with the screen. Any DragBean
        // posted under this tag sets the drag layout's touch mode directly.
        RxBus.getDefault().toObservable(DragBean.class, "EVENT_DRAG")
                .compose(this.<DragBean>bindToLifecycle())
                .subscribe(new RxBusSubscriber<DragBean>() {
                    @Override
                    public void receive(DragBean data) {
                        drag_layout.setTouchMode(data.drag);
                    }
                });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case highlights one tab label and shows its underline, dims the other, and
                // applies the drag mode that the newly shown fragment reports. The fragment fields
                // must already be set by the adapter before a page change arrives.
                switch (position) {
                    case 0:
                        tv_store_project.setTextColor(getResources().getColor(R.color.main));
                        tv_evaluation.setTextColor(getResources().getColor(R.color.text_color_main));
                        view_project.setVisibility(View.VISIBLE);
                        view_evalution.setVisibility(View.INVISIBLE);
                        drag_layout.setTouchMode(serverProjectFragment.getDrag());
                        break;
                    case 1:
                        tv_store_project.setTextColor(getResources().getColor(R.color.text_color_main));
                        tv_evaluation.setTextColor(getResources().getColor(R.color.main));
                        view_project.setVisibility(View.INVISIBLE);
                        view_evalution.setVisibility(View.VISIBLE);
                        drag_layout.setTouchMode(storeEvalutionFragment.getDrag());
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected RehabilitationStorePresenter createPresenter() {
        return new RehabilitationStorePresenter();
    }

    @Override
    public void renderData(final ShopDetail shopDetail) {
        // Kept so that sharing can build its title, text, image and link from the loaded store.
        this.shopDetail = shopDetail;
        tvStoreName.setText(shopDetail.shopName);
        tv_store_intro.setText(shopDetail.intro);
        tv_store_address.setText(shopDetail.shopAddress);
        tv_store_phone.setText(shopDetail.telephone);
        if (serverProjectFragment == null) {
            serverProjectFragment = new ServerProjectFragment();
        }
        // Lets the project fragment switch the drag layout's touch mode while its content scrolls.
        serverProjectFragment.setDragListener(new ServerProjectFragment.DragListener() {
            @Override
            public void enableDrag(boolean drag) {
                drag_layout.setTouchMode(drag);
            }
        });
        List<AdViewCircle.IAd> iAds=new ArrayList<>();
        // Each image URL is wrapped in an IAd that returns it. The loop variable is final so the
        // anonymous class can capture it. With no images the carousel receives an empty list.
        for (final String ad:shopDetail.imgs){
            iAds.add(new AdViewCircle.IAd() {
                @Override
                public String getImage() {
                    return ad;
                }
            });
        }
        v_ad.setAds(iAds);
    }

    @Override
    public void renderInfomationCollection(String result) {

        // A result that ValidationUtil accepts and that is not "1" shows the cancel-collection
        // label. Any other result, "1" included, shows the collect label.
        if (ValidationUtil.validateStringNotNull(result) && !result.equals("1")) {
            nav.setTvRight(R.string.infomation_detail_collection_cal);
        } else {
            nav.setTvRight(R.string.infomation_detail_collection);
        }
    }

    @Override
    public void renderInfomationCollectionResult(String result) {
        // A reply of "1" is reported as a removed collection and resets the label to collect.
        // Every other reply is reported as a successful collection.
        if (result.equals("1")) {
            ToastMgr.show("已取消收藏");
            nav.setTvRight(R.string.infomation_detail_collection);
        } else {
            ToastMgr.show("收藏成功");
            nav.setTvRight(R.string.infomation_detail_collection_cal);
        }
    }

    @Override
    public void tokenError() {
        // Clears the auth context and the saved user before opening login. finish() removes this
        // screen so that Back does not return to it.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(RehabilitationStoreDetailActivity.this));
        finish();
    }

    @Override
    public void onShareItemClicked(View view, int position) {
        if (shopDetail == null) {
            shareWindow.dismiss();
            return;
        }
        // Position 0 shares to a WeChat chat and every other position shares to WeChat Moments.
        // Both use the same picture, title, intro and a link that ends with the shop id.
        if (position == 0) {
            ShareHelp.showShare(this, Wechat.NAME, false,
                    ValidationUtil.getPicUrl(shopDetail.picture), getResources(),
                    ValidationUtil.getCurrentStr(shopDetail.shopName), ValidationUtil.getCurrentStr(shopDetail.intro),"http://203.0.113.10:8084/yibk-app/share/rehabilitationStoreDetails?id="+shopDetail.id);
        } else {
            ShareHelp.showShare(this, WechatMoments.NAME, false,
                    ValidationUtil.getPicUrl(shopDetail.picture), getResources(),
                    ValidationUtil.getCurrentStr(shopDetail.shopName), ValidationUtil.getCurrentStr(shopDetail.intro),"http://203.0.113.10:8084/yibk-app/share/rehabilitationStoreDetails?id="+shopDetail.id);

        }
        shareWindow.dismiss();
    }

    /**
     * A fixed two-page adapter: page 0 holds the project fragment and page 1 the evaluation
     * fragment.
     */
    class MCAdapter extends FragmentPagerAdapter {

        public MCAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment the manager already holds for this position, such as one
            // restored after recreation, and calls getItem only when there is none. Storing the
            // returned item keeps the fields pointing at the fragment actually shown.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                serverProjectFragment = (ServerProjectFragment) item;
            } else {
                storeEvalutionFragment = (StoreEvalutionFragment) item;
            }
            return item;
        }

        @Override
        public Fragment getItem(int position) {

            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    // The fragment is reused if renderData created it first. The arguments carry
                    // the same type and id as this screen's Intent.
                    if (serverProjectFragment == null) {
                        serverProjectFragment = new ServerProjectFragment();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",getIntent().getIntExtra("type",0));
                    bundle.putString("id",getIntent().getStringExtra("id"));
                    serverProjectFragment.setArguments(bundle);
                    fragment = serverProjectFragment;
                    break;
                case 1:
                    if (storeEvalutionFragment == null) {
                        storeEvalutionFragment = new StoreEvalutionFragment();
                    }
                    Bundle b = new Bundle();
                    b.putInt("type",getIntent().getIntExtra("type",0));
                    b.putString("id",getIntent().getStringExtra("id"));
                    storeEvalutionFragment.setArguments(b);
                    fragment = storeEvalutionFragment;
                    break;
            }
            return fragment;
        }
    }

    private void showShareWindow() {
        // Created once and reused, with this activity registered to receive the chosen share
        // target.
        if (shareWindow == null) {
            shareWindow = new ShareEntirePopupWindow(this);
            shareWindow.setOnShareItemClickedListener(this);
        }

        shareWindow.showAtBottom(nav);
    }

    private void collect() {
        // Logged-out users are sent to login instead. When the label reads collect, the code sends
        // "0"; otherwise it sends "1". The reply is handled in renderInfomationCollectionResult.
        if (UserHelper.getSavedUser() != null) {
            if (nav.getTvRight().equals(getResources().getString(R.string.infomation_detail_collection))) {
                presenter.requestCollection(getIntent().getStringExtra("id"), "0");
            } else {
                presenter.requestCollection(getIntent().getStringExtra("id"), "1");
            }
        } else {
            startActivity(LoginActivity.getLaunchedIntent(this));
        }
    }

    @OnClick(R.id.tv_store_project)
    public void gpProject() {
        // Only moves the pager. The tab styling and drag mode are updated in onPageSelected.
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_evaluation)
    public void goEvaluation() {
        viewPager.setCurrentItem(1);
    }
}
