/*
 * Hosts a four-tab screen. `init` registers a RongIM connection-status listener, builds the tab
 * labels, wires `TabNavigator` with this activity as the content provider, and installs an
 * interceptor that blocks the third tab for logged-out users. The provider methods `getTabView`,
 * `getArgs`, `getFragmentClasses` and `getTabTags` are all indexed by the same tab position. An
 * RxBus subscriber takes `OrderSubmitSuccess` events, switches to the third tab, stores the event
 * in that tab's argument bundle and forwards it to `OrderFragment`. Back needs two presses within
 * two seconds to finish, and `onDestroy` unsubscribes and clears stored locations.
 */
package com.bm.ybk.user.view.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.ybk.common.subscriber.RxBusSubscriber;
import com.bm.ybk.common.util.LocationHelper;
import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.info.InfoFragment;
import com.bm.ybk.user.view.mine.MineFragment;
import com.bm.ybk.user.view.order.OrderFragment;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.tab.InterceptedFragmentTabHost;
import com.corelibs.views.tab.TabChangeInterceptor;
import com.corelibs.views.tab.TabNavigator;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imlib.RongIMClient;

import java.io.Serializable;

public class MainActivity extends BaseActivity implements TabNavigator.TabNavigatorContent {

    @Bind(android.R.id.tabhost)
    InterceptedFragmentTabHost tabHost;

    private TabNavigator navigator = new TabNavigator();

    /**
     * Tab labels, assigned in `init`. Their order must match `bgRecourse` and
     * `getFragmentClasses`, and the interceptor compares tags against index 2.
     */
    private String[] tabTags;
    /**
     * Tab icons by position, in the same order as `tabTags`.
     */
    private int[] bgRecourse = new int[]{R.drawable.tab_1_bg, R.drawable.tab_2_bg, R.drawable.tab_3_bg, R.drawable.tab_4_bg};
    /**
     * Argument bundle handed only to the third tab through `getArgs`. `showOrderView` puts the
     * latest order event into it under "data", and `getArgs` returns this same instance.
     */
    Bundle arg = new Bundle();

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        RongIM.getInstance();
        RongIMClient.getInstance();
        //设置连接状态监听器
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            Log.d("AAAA", "用户端init: 监听器成功");

            RongIM.getInstance().getRongIMClient();
            // The listener is registered only when both the IM instance and its client exist;
            // otherwise kick-offline handling below never runs.
            RongIMClientWrapper.setConnectionStatusListener(new MyConnectionStatusListener());
        }
        // Labels are filled before `navigator.setup` and the interceptor, because both use this
        // activity as the provider that reads `tabTags`.
        tabTags = new String[]{
                getString(R.string.tab_main),
                getString(R.string.tab_info),
                getString(R.string.tab_order),
                getString(R.string.tab_mine)};
        navigator.setup(this, tabHost, this, getSupportFragmentManager(), R.id.real_tab_content);

        //设置tab拦截器控制页面跳转，判断用户是否登录
        navigator.setTabChangeInterceptor(new TabChangeInterceptor() {
            @Override
            public boolean canTab(String tag) {
                // Returns true for every tag except the third tab's, which is allowed only when
                // logged in. For example, tag `tabTags[2]` with no login gives `!true || false`,
                // which is false.
                return !tag.equals(tabTags[2]) || AuthorityContext.getContext().isLoggedIn();
            }

            @Override
            public void onTabIntercepted(String tag) {
                // Sends the user to the login screen instead of the order tab.
                startActivity(LoginActivity.getLaunchedIntent(MainActivity.this));
            }
        });
        registerListener();
    }

    /**
     * Kept so `onDestroy` can unsubscribe the RxBus listener.
     */
    private RxBusSubscriber<MainActivity.OrderSubmitSuccess> orderSubscriber;

    /**
     * 注册rxBus监听
     */
    public void registerListener() {
        // Subscribes for `OrderSubmitSuccess` events under the tag `MainActivity`'s simple name,
        // so senders must use that tag to reach this screen.
        RxBus.getDefault().toObservable(MainActivity.OrderSubmitSuccess.class, MainActivity.class.getSimpleName()).subscribe(orderSubscriber = new RxBusSubscriber<MainActivity.OrderSubmitSuccess>() {
            @Override
            public void receive(MainActivity.OrderSubmitSuccess orderSubmitSuccess) {

                showOrderView(orderSubmitSuccess);
            }
        });
    }

    /**
     * 跳到订单页并把订单数据传给订单页
     */
    public void showOrderView(MainActivity.OrderSubmitSuccess orderSubmitSuccess) {
        // Index 2 is the order tab, matching position 2 in `getFragmentClasses`.
        tabHost.setCurrentTab(2);
        //跳到订单
        arg.putSerializable("data", orderSubmitSuccess);//将这次的对象存进去，
        // Besides storing the event in the bundle, it is also sent over RxBus under
        // `OrderFragment`'s simple-name tag.
        RxBus.getDefault().send(orderSubmitSuccess, OrderFragment.class.getSimpleName());
    }

    //订单提交成功传到订单的数据
    public static class OrderSubmitSuccess implements Serializable {
        public int type;
        public String statue;
        public String orderType;

        public OrderSubmitSuccess(int type, String statue, String orderType) {
            this.type = type;
            this.statue = statue;
            this.orderType = orderType;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public View getTabView(int position) {
        // Inflated with no parent. `position` indexes both `bgRecourse` and `tabTags`, so only 0–3
        // are valid.
        View v = getLayoutInflater().inflate(R.layout.view_tab_content, null);
        ImageView im = (ImageView) v.findViewById(R.id.iv_tab_icon);
        TextView tv = (TextView) v.findViewById(R.id.tv_tab_text);
        im.setImageResource(bgRecourse[position]);
        tv.setText(tabTags[position]);
        return v;
    }

    @Override
    public Bundle getArgs(int position) {
        // Only the order tab gets arguments; every other position gets null.
        if (position == 2) {
            return arg;
        }
        return null;
    }

    @Override
    public Class[] getFragmentClasses() {
        // This array order defines tab positions 0–3.
        return new Class[]{HomeFragment.class,
                InfoFragment.class,
                OrderFragment.class,
                MineFragment.class};
    }

    @Override
    public String[] getTabTags() {
        return tabTags;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is always reported as handled, so only the double-press logic decides
        // whether to exit; other keys go to the superclass.
        boolean isExit = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                isExit = true;
                doublePressBackToast();
                break;
            default:
                isExit = super.onKeyUp(keyCode, event);
                break;
        }
        return isExit;
    }

    private boolean isBackPressed = false;

    /**
     * A first press sets the flag and shows a hint, and a press while the flag is set finishes the
     * activity. Every press also posts a 2000 ms reset. For example, presses at 0 ms and 1500 ms
     * exit, but presses at 0 ms and 2500 ms only show the hint again.
     */
    private void doublePressBackToast() {
        if (!isBackPressed) {
            isBackPressed = true;
            showToast("再次点击返回退出程序");
        } else {
            finish();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isBackPressed = false;
            }
        }, 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever the request code, returns to the first tab.
        if (resultCode == RESULT_OK)
            tabHost.setCurrentTab(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When a new intent arrives and no user is saved, for example once user info has been
        // cleared, the first tab is shown.
        if (UserHelper.getSavedUser() == null) {
            tabHost.setCurrentTab(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribed before teardown so no further order events reach this activity.
        if (orderSubscriber != null) orderSubscriber.unsubscribe();
        super.onDestroy();
        // Both the current and the located positions held by `LocationHelper` are cleared when
        // this screen is destroyed.
        LocationHelper.newInstance(this).clearCurrentLocation();
        LocationHelper.newInstance(this).clearLocatedLocation();
    }

    /**
     * 连接连接状态监听器，以获取与服务器的连接状态
     */
    private class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {

        @Override
        public void onChanged(ConnectionStatus connectionStatus) {
            Log.i("chat", "用户端----MyConnectionStatusListener = " + connectionStatus);
            // Only being kicked by another client is acted on; every other status is just logged.
            if (connectionStatus == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                //账户已在其他设备登录，被踢下线
                showToast("用户账户已在其他设备登录 , 账号已退出");
                //清空连接
                if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                    // Logs out of both IM layers, guarded by the same null checks as the listener
                    // registration.
                    RongIM.getInstance().logout();
                    RongIMClient.getInstance().logout();
                }
                //清空登录
                AuthorityContext.getContext().loggedOut();
                // Clears both the authority state and the saved user, so later login checks treat
                // the user as logged out.
                UserHelper.clearUserInfo(User.class);
                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                // `NEW_TASK` is added because the intent is built inside a listener callback; the
                // new intent reopens this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        }
    }


}
