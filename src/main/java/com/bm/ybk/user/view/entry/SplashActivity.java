/*
 * Shows the start screen and lets SplashPresenter decide where to go next. The presenter, started
 * with "user", calls back toMain, toGuilder or toSelectedCity, and each of these opens its screen
 * and finishes this one. Before the main screen opens, a saved user's rongToken is used to connect
 * to the RongIM chat service, but only from the app's main process. MyReceiveMessageListener turns
 * a received message into a system notification that opens ChatViewActivity.
 */
package com.bm.ybk.user.view.entry;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.bm.ybk.common.presenter.SplashPresenter;
import com.bm.ybk.common.view.interfaces.SplashView;
import com.bm.ybk.user.App;
import com.bm.ybk.user.R;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.view.main.MainActivity;
import com.bm.ybk.user.view.main.SelectCityActivity;
import com.bm.ybk.user.view.mine.ChatViewActivity;
import com.corelibs.base.BaseActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class SplashActivity extends BaseActivity<SplashView, SplashPresenter> implements SplashView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        presenter.start("user");
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void toMain() {

        // The connection is attempted only when a user is saved; with no saved user, the main
        // screen still opens.
        if (UserHelper.getSavedUser() != null) {
            connect(UserHelper.getSavedUser().rongToken);
        }

        startActivity(MainActivity.getLaunchIntent(this));
        finish();
    }

    @Override
    public void toGuilder() {
        startActivity(GuilderActivity.getLaunchIntent(this));
        finish();
    }

    @Override
    public void toSelectedCity() {
        startActivity(SelectCityActivity.getLaunchIntent(this));
        finish();
    }

    private void connect(String Token) {

        // Comparing the package name with the current process name limits the connection to the
        // app's main process.
        if (getApplicationInfo().packageName.equals(App.getCurProcessName(getApplicationContext()))) {

            RongIM.connect(Token, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {

                }

                /**
                 *  连接融云成功
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {

                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    private class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
        int notifyId = 0;

        @Override
        public boolean onReceived(Message message, int left) {

            // Request code 0 and flags 0 give every notification the same intent, which opens
            // ChatViewActivity.
            PendingIntent contentIntent = PendingIntent.getActivity(SplashActivity.this, 0, new Intent(SplashActivity.this, ChatViewActivity.class), 0);

            // The sender's user id becomes the title, and getNotification builds the Notification
            // from the builder.
            Notification notify2 = new Notification.Builder(getViewContext())
                    .setSmallIcon(R.mipmap.app_logo)
                    .setTicker("您收到新的消息")
                    .setContentTitle(message.getSenderUserId())
                    .setContentText("您收到一条消息，请点击查看")
                    .setContentIntent(contentIntent).getNotification();
            // FLAG_AUTO_CANCEL removes the notification when the user taps it.
            notify2.flags |= Notification.FLAG_AUTO_CANCEL;
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The post-increment gives each message its own id (0, 1, 2 and so on), so while this
            // listener exists a new notification does not replace an earlier one.
            manager.notify(notifyId++, notify2);
            return false;
        }
    }
}
