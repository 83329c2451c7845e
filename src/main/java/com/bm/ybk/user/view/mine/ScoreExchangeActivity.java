/*
 * Shows the score-goods item passed in the launch intent and redeems it for points against a
 * chosen delivery contact. init reads the goods bean, fills the image, name and price, and asks
 * the presenter for address data. Address state arrives through getAddress, which shows a contact
 * and records its id, or chooseAddress, which reveals the prompt. The top row opens an address
 * picker whose result comes back through onActivityResult into getAddress. On confirm the saved
 * balance and contactsId are checked before the order is sent. After exchangeSuccess the saved
 * balance is lowered locally and, once the dialog closes, the order list opens and this and the
 * details screen finish.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.ContantsBean;
import com.bm.ybk.user.model.bean.ScoreGoodsBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.ScoreExchangePresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.ScoreExchangeView;
import com.bm.ybk.user.view.rehabilitation.SelectedServerAddressActivity;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.common.AppManager;
import com.corelibs.utils.ToastMgr;
import com.squareup.picasso.Picasso;

import java.io.Serializable;

public class ScoreExchangeActivity extends BaseActivity<ScoreExchangeView, ScoreExchangePresenter> implements ScoreExchangeView {

    /**
     * Intent extra key for the goods bean; getLaunchIntent writes it and init reads it back under
     * the same key.
     */
    public final static String GOODS_BEAN = "goods_bean";

    @Bind(R.id.nav_bar)
    NavBar navBar;
    @Bind(R.id.tv_choice)
    TextView tvChoice;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_house_number)
    TextView tvHouseNumber;
    @Bind(R.id.iv_content)
    ImageView ivContent;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.bt_confirm)
    Button btConfirm;
    @Bind(R.id.et_remarks)
    EditText etRemarks;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.ll_info)
    LinearLayout llInfo;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.ll_door)
    LinearLayout llDoor;

    /**
     * Takes any Serializable, but init casts the extra to ScoreGoodsBean. Callers must therefore
     * pass that type, as ScoreGoodsDetailsActivity does.
     */
    public static Intent getLaunchIntent(Context context, Serializable bean) {
        Intent intent = new Intent(context, ScoreExchangeActivity.class);
        intent.putExtra(GOODS_BEAN, bean);
        return intent;
    }

    /**
     * Set once in init and read by initText, the confirm check and exchangeSuccess. All of these
     * assume init has run with a valid extra.
     */
    private ScoreGoodsBean goodsBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_exchange;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        navBar.setTitle("积分兑换");
        // If the extra is absent this is null, and initText dereferences it right after.
        goodsBean = (ScoreGoodsBean) getIntent().getSerializableExtra(GOODS_BEAN);
        presenter.requestSelectedServerAddressListData();
        initText();
    }


    @Override
    protected ScoreExchangePresenter createPresenter() {
        return new ScoreExchangePresenter();
    }

    /**
     * The balance is recomputed on the device from the saved user, not from the server. For
     * example, a saved 500 points minus an item's 120 leaves 380, which is persisted so
     * ScoreMallActivity.onResume shows the new figure.
     */
    @Override
    public void exchangeSuccess(int point) {
        User user = UserHelper.getSavedUser();
        user.point = UserHelper.getSavedUser().point - goodsBean.point;
        UserHelper.saveUser(user);
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("兑换成功")
                .positiveText("确定")
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        startActivity(ScoreOrderListActivity.getLaunchIntent(getViewContext()));
                        // Expects ScoreGoodsDetailsActivity to still be open in AppManager's
                        // stack, as it is when this screen was reached from it. The details screen
                        // is closed too, so back navigation does not return to the redeemed item.
                        AppManager.getAppManager().getActivity(ScoreGoodsDetailsActivity.class).finish();
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }

    /**
     * Reveals the three info rows and fills them. Storing data.id here is what allows confirm to
     * submit; this path serves both the presenter's default address and the picker's result.
     */
    @Override
    public void getAddress(ContantsBean data) {
        llInfo.setVisibility(View.VISIBLE);
        llAddress.setVisibility(View.VISIBLE);
        llDoor.setVisibility(View.VISIBLE);
        contactsId = data.id;
        tvUserName.setText(data.name);
        tvPhone.setText(data.telephone);
        tvAddress.setText(data.fullAddress);
        tvHouseNumber.setText(data.doorplate);
    }

    /**
     * Only reveals the "choose" prompt; the info rows keep their current visibility and contactsId
     * stays as it was.
     */
    @Override
    public void chooseAddress() {
        tvChoice.setVisibility(View.VISIBLE);
    }

    /**
     * Id of the selected contact. The value 0 means none has been chosen, and confirm refuses to
     * submit while it is 0.
     */
    private int contactsId;

    @OnClick({R.id.bt_confirm, R.id.rl_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_top:
                startActivityForResult(SelectedServerAddressActivity.getLaunchIntent(this), 0);
                break;
            case R.id.bt_confirm:
                // Checks are ordered points first, then address. For example, a balance of 100
                // against an item costing 120 gives -20 and shows the insufficient-points toast. A
                // balance exactly equal to the cost gives 0 and passes.
                if (UserHelper.getSavedUser().point - goodsBean.point < 0) {
                    ToastMgr.show("您剩余的积分不足");
                } else if (contactsId == 0) {
                    ToastMgr.show("请选择收货地址");
                } else {
                    // Ids are sent as strings built by concatenation, with the remark text from
                    // etRemarks and the item's point cost.
                    presenter.comiteOrder(goodsBean.id + "", contactsId + "", getText(etRemarks), goodsBean.point);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored, leaving the previously shown address and
        // contactsId unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 0 matches the startActivityForResult call made for rl_top.
                case 0:
                    // The key "contantsBean" must match the one the address picker puts into its
                    // result intent.
                    ContantsBean contantsBean = (ContantsBean) data.getSerializableExtra("contantsBean");
                    getAddress(contantsBean);
                    break;
            }
        }

    }

    /**
     * Fills the goods card from goodsBean; called from init after the bean is read.
     */
    private void initText(){
        tvScore.setText(String.valueOf(goodsBean.point) + "积分");
        tvGoodsName.setText(goodsBean.title);
        // The cover image is only requested when the cover passes validateStringNotNull. A failed
        // load falls back to default_icon.
        if (ValidationUtil.validateStringNotNull(goodsBean.cover)) {
            Picasso.with(getViewContext()).load(ValidationUtil.getPicUrl(goodsBean.cover)).error(R.mipmap.default_icon).into(ivContent);
        }
    }
}
