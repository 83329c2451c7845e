/*
 * Shows a one-to-one consultation chat with the partner whose id arrives in the launch URI. init
 * reads targetId, title and leftTime from the URI and decides whether sending is still allowed. It
 * then fills the shared chats list from RongIMClient history and registers a listener that appends
 * new messages from the same partner. send and that listener both turn Rong messages into ChatBean
 * rows through toChat and then notify the adapter. When time is up, again asks the presenter for a
 * new chat order, and orderSuccess forwards that order to the payment screen.
 */
package com.bm.ybk.user.view.mine;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.ChatViewAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.ChatBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.ChatViewpresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.ChatView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 咨询聊天（rong://包名/conversation/private?targetId=&title=&leftTime=&evaluate=）
 */
public class ChatViewActivity extends BaseActivity<ChatView, ChatViewpresenter> implements ChatView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_left_time)
    TextView tvLeftTime;
    @Bind(R.id.lv_chat)
    ListView lvChat;
    @Bind(R.id.ll_send)
    LinearLayout llSend;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_again)
    TextView tvAgain;

    /**
     * Backing list shared with the adapter; each change is followed by
     * adapter.notifyDataSetChanged so the ListView shows it.
     */
    private List<ChatBean> chats = new ArrayList<>();
    private ChatViewAdapter adapter;
    /**
     * targetId and title stay null when the activity is opened without a data URI, and the title
     * then falls back to the default heading.
     */
    private String targetId;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Uri uri = getIntent().getData();
        if (uri != null) {
            targetId = uri.getQueryParameter("targetId");
            title = uri.getQueryParameter("title");
            String leftTime = uri.getQueryParameter("leftTime");
            //咨询时间已用完：只能再次咨询
            if (!ValidationUtil.validateStringNotNull(leftTime) || !leftTime.matches("\\d+") || Integer.parseInt(leftTime) <= 0) {
                tvLeftTime.setText("本次咨询已结束");
                llSend.setVisibility(View.GONE);
                tvAgain.setVisibility(View.VISIBLE);
            } else {
                // leftTime is read as seconds and cut down to whole minutes. "150" shows 2
                // minutes, and "59" shows 0 minutes while sending stays enabled.
                tvLeftTime.setText("剩余咨询时间：" + Long.parseLong(leftTime) / 60 + "分钟");
            }
        }
        nav.setTitle(ValidationUtil.validateStringNotNull(title) ? title : "在线咨询");
        User user = UserHelper.getSavedUser();
        // The adapter gets the logged-in user's id as a string, or "" when no user is saved.
        adapter = new ChatViewAdapter(this, chats, user == null ? "" : user.id + "");
        lvChat.setAdapter(adapter);
        //与该技师的会话记录，及打开期间收到的该技师消息
        for (Message message : RongIMClient.getInstance().getHistoryMessages(targetId)) {
            chats.add(toChat(message));
        }
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                // Messages from any other conversation return false and leave the list untouched.
                // Only this partner's messages are appended and redrawn.
                if (!message.getTargetId().equals(targetId)) return false;
                chats.add(toChat(message));
                adapter.notifyDataSetChanged();
                return true;
            }
        });
    }

    /**
     * Converts a Rong message into a display row. Sent messages carry the saved user's id,
     * nickname and full avatar URL; received ones carry targetId and title and no avatar.
     */
    private ChatBean toChat(Message message) {
        User user = UserHelper.getSavedUser();
        ChatBean chat = new ChatBean();
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            chat.id = user == null ? "" : user.id + "";
            chat.name = user == null ? null : user.nickName;
            chat.headerUrl = user != null && ValidationUtil.validateStringNotNull(user.headImg) ? ValidationUtil.getPicUrl(user.headImg) : null;
        } else {
            chat.id = targetId;
            chat.name = title;
        }
        chat.content = message.getContent().getContent();
        // Only hour and minute are kept, so a message sent at 14:05 yesterday and one sent at
        // 14:05 today show the same time.
        chat.time = new SimpleDateFormat("HH:mm").format(new Date(message.getSentTime()));
        return chat;
    }

    @Override
    protected ChatViewpresenter createPresenter() {
        return new ChatViewpresenter();
    }

    @OnClick(R.id.tv_send)
    public void send() {
        User user = UserHelper.getSavedUser();
        // Sending needs a logged-in user, and that user also supplies the sender details toChat
        // puts on the echoed message. An empty input shows a toast, and nothing is sent.
        if (user == null) {
            startActivity(LoginActivity.getLaunchedIntent(this));
            return;
        }
        if (!ValidationUtil.validateStringNotNull(getText(etContent))) {
            showToast("请输入内容");
            return;
        }
        RongIMClient.getInstance().sendMessage(targetId, TextMessage.obtain(getText(etContent)), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                // The input is cleared only in onSuccess, so the typed text stays in the field
                // unless the send is confirmed.
                chats.add(toChat(message));
                adapter.notifyDataSetChanged();
                etContent.setText("");
            }
        });
    }

    @OnClick(R.id.tv_again)
    public void again() {
        if (UserHelper.getSavedUser() == null) {
            startActivity(LoginActivity.getLaunchedIntent(this));
        } else if (ValidationUtil.validateStringNotNull(targetId) && targetId.matches("\\d+")) {
            presenter.submitChatOrder(Integer.parseInt(targetId), "2", null);
        }
    }

    @Override
    public void orderSuccess(SubmitOrderBean bean) {
        // The chat title is copied into the order as doctorName before the order goes to the
        // payment screen, with actuallyPaid as the amount string.
        bean.doctorName = title;
        startActivity(UserRechargePayActivity.getLaunchIntent(this, bean.actuallyPaid + "", "chatOrder", bean, "", ""));
    }

    @Override
    public void tokenError() {
        // A rejected token clears the saved user, marks the authority context as logged out and
        // replaces this screen with login.
        UserHelper.clearUserInfo(User.class);
        AuthorityContext.getContext().loggedOut();
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }
}
