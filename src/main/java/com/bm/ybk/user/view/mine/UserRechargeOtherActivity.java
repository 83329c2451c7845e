/*
 * Screen for recharging another user: the phone number is entered twice, or picked from contacts,
 * together with an amount. toRecharge hands the three texts to UserRechargePresenter. On success
 * the presenter is asked whether that number is registered, and checkSuccess opens
 * UserRechargePayActivity only when the answer is "yes". The contact icon first asks for
 * READ_CONTACTS on API 23 and later; once it is granted, a tap opens the system picker, whose
 * result fills both phone fields.
 */
package com.bm.ybk.user.view.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.AboutUsBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.UserRechargePresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.UserRechargeView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;

/**
 * 给他人充值界面
 */
public class UserRechargeOtherActivity extends BaseActivity<UserRechargeView, UserRechargePresenter> implements UserRechargeView {

    @Bind(R.id.et_phone)
    EditText mEtPhone;              //手机号
    @Bind(R.id.et_rephone)
    EditText mEtRephone;            //确认手机号
    @Bind(R.id.et_count)
    EditText mEtCount;              //充值金额
    @Bind(R.id.bt_next)
    Button mBtNext;                 //下一步
    @Bind(R.id.nav)
    NavBar nav;                     //标题
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, UserRechargeOtherActivity.class);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_recharge_other;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("充值");
    }

    @Override
    protected UserRechargePresenter createPresenter() {
        return new UserRechargePresenter();
    }

    @OnClick(R.id.bt_next)
    public void toRecharge() {
        // The presenter answers through the callbacks below: a toast for each failed input check,
        // or success.
        presenter.userRechargeToOtherPerRequest(getText(mEtPhone), getText(mEtRephone), getText(mEtCount));
    }

    @Override
    public void phoneValidationNull() {
        ToastMgr.show(R.string.user_money_phone_not);
    }

    @Override
    public void phoneValidationMiss() {
        ToastMgr.show(R.string.user_phone_miss);
    }

    @Override
    public void twoPhoneNotSame() {
        ToastMgr.show(R.string.user_phone_erro);
    }

    @Override
    public void moneyNull() {
        ToastMgr.show(R.string.user_money);
    }

    @Override
    public void success() {
        // success is the first of two steps. The registration check runs on the phone text as it
        // is now, and its answer comes back in checkSuccess.
        presenter.checkUserRegister(getText(mEtPhone));
    }

    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }

    @Override
    public void checkSuccess(AboutUsBean data) {
        // Only the exact string "yes" lets the user go on to pay; any other value shows the
        // not-registered toast.
        if (data.canRecharge.equals("yes")) {
            // The pay screen receives the amount and the first phone field, plus the fixed
            // arguments written here.
            startActivity(UserRechargePayActivity.getLaunchIntent(this, getText(mEtCount), "recharge", null, mEtPhone.getText().toString(),"2"));
        } else {
            ToastMgr.show("该号码未注册，无法充值");
        }
    }

    @OnClick(R.id.iv_openConnect)
    public void onClick() {
        // When permission is missing, checkPermission only starts the request and returns false,
        // so this tap opens nothing. The user taps again after granting.
        if (checkPermission()) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            // The picker is restricted to phone entries, so the returned uri points to a row that
            // carries Phone.NUMBER, which onActivityResult reads.
            intent.setType(Phone.CONTENT_TYPE);
            startActivityForResult(intent, 1);
        }
    }

    public boolean checkPermission() {
        boolean str=false;
        // Below API 23 permissions are granted at install time, so this returns true without
        // asking.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(UserRechargeOtherActivity.this, Manifest.permission.READ_CONTACTS);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(UserRechargeOtherActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 0);
                return str;
            } else {
                return true;
            }
        }
         return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a toast is shown here; the picker does not open by itself after the grant.
        if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            ToastMgr.show("通讯录访问权限已打开");
        } else {
            ToastMgr.show("权限被拒,请在设置页面打开通讯录权限");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is treated as a picked contact.
        if (resultCode == Activity.RESULT_OK) {
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            // Moves to the first row of the returned uri, which is the picked phone entry.
            cursor.moveToFirst();
            String usernumber = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));//获取联系人的电话号码
            // trim, then spaces and "+86" are removed, so "+86 138 1234 5678" becomes
            // "13812345678". Both fields get the same value, so the two-number match check passes
            // without retyping.
            mEtPhone.setText(usernumber.trim().replace(" ", "").replace("+86",""));
            mEtRephone.setText(usernumber.trim().replace(" ", "").replace("+86",""));
        }
    }

}
