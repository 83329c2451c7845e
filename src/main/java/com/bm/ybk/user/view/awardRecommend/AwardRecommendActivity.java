/*
 * Shows the user's referral totals and lets them share a referral link through WeChat, WeChat
 * Moments, QQ or SMS. At init a logged-in user's totals are requested through requestDate and
 * shown by success; a logged-out user is sent to login instead. Tapping recommend first asks the
 * presenter for a share id. sharedSuccess stores that id and only then shows the share popup, so
 * every shared link carries the id from the latest request. The SMS option picks a contact and
 * opens the messaging app with preset text for that number.
 */
package com.bm.ybk.user.view.awardRecommend;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareHelp;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.AwardRecommendBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.AwardRecommendPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.AwardRecommendView;
import com.bm.ybk.user.widget.NavBar;
import com.bm.ybk.user.widget.ShareEntirePopupWindowAdd;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;

import java.util.List;

public class AwardRecommendActivity extends BaseActivity<AwardRecommendView, AwardRecommendPresenter> implements AwardRecommendView {
    @Bind(R.id.nav)
    NavBar nav;
    /**
     * The activity itself, used for the popup, the share calls and screen launches.
     */
    Context context = this;
    ShareEntirePopupWindowAdd shareEntirePopupWindow;
    /**
     * Filled by success. While it is unset or fails validation, shares use an empty body.
     */
    private String content;//推荐文字
    /**
     * Filled by sharedSuccess and appended as the share id on the share page link.
     */
    private String ciphertext;// 好友分享密文字码

    @Bind(R.id.tv_friendsNum)
    TextView tvFriendsNum;//推荐好友总数
    @Bind(R.id.tv_counts)
    TextView tvCounts;//推荐好友赠送积分总数
    @Bind(R.id.tv_content)
    TextView tvContent;//积分规则
    @Bind(R.id.tv_jf_sum)
    TextView tvJfSum;//赠送积分总数

    /**
     * Stays null until success runs, and goRecommendDetail ignores taps until then.
     */
    private AwardRecommendBean data;

    public static Intent getLauncher(Context context) {
        Intent intent = new Intent(context, AwardRecommendActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_award_recommend;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(getString(R.string.ar_title));
        shareEntirePopupWindow = new ShareEntirePopupWindowAdd(context);
        shareEntirePopupWindow.setOnShareItemClickedListener(new ShareEntirePopupWindowAdd.OnShareItemClickedListener() {
            @Override
            public void onShareItemClicked(View view, int resource) {
                // Indexes 0 to 3 pick the channel. Any other index does nothing.
                switch (resource) {
                    case 0://微信
                        // Every link share uses the same fixed title, the body described above,
                        // and the share page link with ciphertext appended.
                        ShareHelp.showShare(context,
                                Wechat.NAME, false, null, AwardRecommendActivity.this.getResources(),
                                "好友推荐",
                                ValidationUtil.validateStringNotNull(content) ? content : "",
                                "http://203.0.113.10:8084/app/share/sharePage?type=custom&&shareId=" + ciphertext);
                        break;
                    case 1://朋友圈
                        ShareHelp.showShare(context,
                                WechatMoments.NAME, false, null, AwardRecommendActivity.this.getResources(),
                                "好友推荐",
                                ValidationUtil.validateStringNotNull(content) ? content : "",
                                "http://203.0.113.10:8084/app/share/sharePage?type=custom&&shareId=" + ciphertext);
                        break;
                    case 2://QQ
                        ShareHelp.showShare(context, QQ.NAME, false, null, AwardRecommendActivity.this.getResources(),
                                "好友推荐",
                                ValidationUtil.validateStringNotNull(content) ? content : "",
                                "http://203.0.113.10:8084/app/share/sharePage?type=custom&&shareId=" + ciphertext);

                        break;
                    case 3://短信
                        sendToSmsFriends();
                        break;
                }
            }
        });
        // Statistics are requested only for a logged-in user. Anyone else is redirected and this
        // screen closes.
        if (AuthorityContext.getContext().isLoggedIn()) {
            presenter.requestDate();
        } else {
            startActivity(LoginActivity.getLaunchedIntent(context));
            finish();
        }
    }

    @Override
    protected AwardRecommendPresenter createPresenter() {
        return new AwardRecommendPresenter();
    }


    @OnClick({R.id.rl_award})
    public void goRecommendDetail() {
        // Guards against taps that arrive before the statistics have loaded.
        if (data == null) {
            return;
        }
        startActivity(RecommendDetailActivity.getLauncher(context, data.allFriendCounts, data.allFriendPointCounts));
    }


    @OnClick(R.id.tv_recomend)
    public void recomendFriend() {//推荐好友
        // The share popup is not shown here; it waits for sharedSuccess to deliver a share id.
        presenter.requestSharedId();
    }

    /**
     * 发短信 通讯录
     */
    private void sendToSmsFriends() {
        // Without contacts permission a request is made and nothing else happens, so the user must
        // choose SMS again after granting.
        if (checkPermission()) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // The phone content type makes the picker return a phone-number row, whose data1
            // column onActivityResult reads as the number.
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            AwardRecommendActivity.this.startActivityForResult(intent, 1);
        }
    }

    public boolean checkPermission() {
        boolean flag = true;
        // Runtime permissions apply from API 23. On older versions this returns true.
        if (Build.VERSION.SDK_INT >= 23) {
            int callPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
            if (callPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        0);
                return false;
            }
        }
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a denial is reported. A grant shows nothing and the action is not resumed.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            //权限被拒
            ToastMgr.show("权限被拒,请在设置页面打开相关权限");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, which does not return RESULT_OK, does nothing.
        if (resultCode == RESULT_OK) {
            //得到被选中联系人通讯
            Uri contactData = data.getData();
            // Only the first row of the picked contact is read, and its data1 value is taken as
            // the phone number.
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            String usernumber = cursor.getString(cursor.getColumnIndex("data1"));
            String phone_connect_sms = "欢迎加入健安家~~~~";
            // Without SEND_SMS a request is made and this number is dropped, so the user has to
            // pick the contact again.
            if (checkPermissionSMS()) {//获取短信的权限
                // An smsto URI with sms_body opens a messaging app with the number and text
                // prefilled. The message is not sent from here.
                Uri uri = Uri.parse("smsto:" + usernumber);
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                sendIntent.putExtra("sms_body", phone_connect_sms);
                startActivity(sendIntent);
            }
        }
    }

    public boolean checkPermissionSMS() {
        boolean flag = true;
        if (Build.VERSION.SDK_INT >= 23) {
            int callPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS);
            if (callPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.SEND_SMS},
                        0);
                return false;
            }
        }
        return flag;
    }

    /**
     * Keeps the bean for goRecommendDetail. Appending "" turns each value into text; rate1 fills
     * the total-points view.
     */
    @Override
    public void success(AwardRecommendBean data) {
        this.data = data;
        content = data.content;
        tvFriendsNum.setText(data.allFriendCounts + "");
        tvCounts.setText(data.allFriendPointCounts + "");
        tvJfSum.setText(data.rate1 + "");
        tvContent.setText(data.content + "");

    }

    @Override
    public void successList(List<AwardRecommendBean> data) {

    }

    @Override
    public void sharedSuccess(AwardRecommendBean data) {
        // The id is saved before the popup opens, so share clicks use it right away.
        ciphertext = data.ciphertext;
        shareEntirePopupWindow.showAtBottom(nav);
    }

    @Override
    public void tokenError() {
        // On a token error the user is logged out, the saved User is cleared, and login replaces
        // this screen.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }
}
