/*
 * Drives the profile tab. It shows either login placeholders or the saved user's name, phone,
 * points, coupon count and avatar, and each menu row opens a related screen. onResume redraws from
 * the saved user on every return to the tab and then asks the presenter for fresh data.
 * successUserInfo and success refresh the same views. Every navigation handler goes through
 * checkLogin first, so a visitor who is not logged in is sent to login instead.
 */
package com.bm.ybk.user.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.CouponBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.MinePresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.appointment.CouponActivity;
import com.bm.ybk.user.view.interfaces.MineView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseFragment;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment<MineView, MinePresenter> implements MineView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(R.string.tab_mine);
        nav.hintLeftBackIcon();
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    /**
     * 登录后回到此页时刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        User user = UserHelper.getSavedUser();
        // With no saved user, every text is blanked and the avatar reset, so a previous user's
        // details do not stay on screen after logout.
        if (user == null) {
            ivHead.setImageResource(R.mipmap.default_header);
            tvName.setText("登录/注册");
            tvPhone.setText("");
            tvScore.setText("");
            tvCoupon.setText("");
            return;
        }
        // The saved copy is drawn first, and the presenter is asked for fresh data afterwards.
        successUserInfo(user);
        presenter.userInfo();
        presenter.requestDate();
    }

    @Override
    public void successUserInfo(User userBean) {
        tvName.setText(userBean.nickName);
        tvPhone.setText(userBean.cellphone);
        // Converted to a string so setText never gets a bare number, which it would read as a
        // resource id.
        tvScore.setText(userBean.point + "");
        // Without a headImg, the avatar is left as it was, either the default or an earlier image.
        if (ValidationUtil.validateStringNotNull(userBean.headImg)) {
            // The head_photo_margin dimension doubles as the square decode size. centerCrop fills
            // that square, the oval transform rounds it, and default_header is shown if loading
            // fails.
            int size = (int) getResources().getDimension(R.dimen.head_photo_margin);
            Picasso.with(getActivity()).load(ValidationUtil.getPicUrl(userBean.headImg))
                    .resize(size, size).error(R.mipmap.default_header).centerCrop()
                    .transform(new RoundedTransformationBuilder().oval(true).build())
                    .into(ivHead);
        }
    }

    @Override
    public void success(CouponBean couponBeen) {
        // A null coupon result keeps the previous coupon text.
        if (couponBeen != null) {
            tvCoupon.setText(couponBeen.couponCount);
        }
    }

    /**
     * 未登录时去登录
     */
    private boolean checkLogin() {
        // Returns false after starting login when no user is saved; callers open their screen only
        // on true.
        if (UserHelper.getSavedUser() == null) {
            startActivity(LoginActivity.getLaunchedIntent(getActivity()));
            return false;
        }
        return true;
    }

    @OnClick(R.id.rl_user)
    public void toUserinfo() {
        if (checkLogin()) {
            startActivity(UserinfoActivity.getLaunchIntent(getActivity()));
        }
    }

    /**
     * 头像预览与修改
     */
    @OnClick(R.id.iv_head)
    public void toHeadPreview() {
        if (checkLogin()) {
            // checkLogin has just confirmed a saved user, so headImg is read from a non-null user
            // here.
            startActivity(new Intent(getActivity(), ImagePreviewActivity.class)
                    .putExtra("imageUrl", ValidationUtil.getPicUrl(UserHelper.getSavedUser().headImg)));
        }
    }

    @OnClick(R.id.ll_count)
    public void toCount() {
        if (checkLogin()) {
            startActivity(UserCountActivity.getLaunchIntent(getActivity()));
        }
    }

    @OnClick(R.id.ll_coupon)
    public void toCoupon() {
        if (checkLogin()) {
            startActivity(CouponActivity.getLaunchIntent(getActivity(), false));
        }
    }

    @OnClick(R.id.ll_score)
    public void toScore() {
        if (checkLogin()) {
            startActivity(UserScoreActivity.getLaunchIntent(getActivity()));
        }
    }

    @OnClick(R.id.rl_score_mall)
    public void toScoreMall() {
        if (checkLogin()) {
            startActivity(ScoreMallActivity.getLaunchIntent(getActivity()));
        }
    }

    @OnClick(R.id.rl_collection)
    public void toCollection() {
        if (checkLogin()) {
            startActivity(UserCollectionActivity.getLaunchIntent(getActivity()));
        }
    }

    @OnClick(R.id.rl_archives)
    public void toArchives() {
        if (checkLogin()) {
            startActivity(UserArchivesActivity.getLaunchIntent(getActivity()));
        }
    }

    @OnClick(R.id.rl_consult)
    public void toConsult() {
        if (checkLogin()) {
            startActivity(MineConsultActivity.getLaunchIntent(getActivity()));
        }
    }

    @OnClick(R.id.rl_contants)
    public void toContants() {
        if (checkLogin()) {
            startActivity(UserContantsActivity.getLaunchIntent(getActivity(), 0));
        }
    }

    @OnClick(R.id.rl_setting)
    public void toSetting() {
        if (checkLogin()) {
            startActivity(SettingActivity.getLaunchIntent(getActivity()));
        }
    }
}
