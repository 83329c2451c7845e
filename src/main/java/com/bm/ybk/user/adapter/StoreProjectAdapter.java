/*
 * Binds Project items to item_store_project rows for in-store services, showing name, price, intro
 * and a picture, and choosing by project type whether the evaluation button appears and what the
 * recovery button says. Tapping evaluation opens a dialog that starts UploadReportActivity or
 * AppointInfoOutActivity with the shopId and, for uploads, the code getType derives from the
 * constructor's type. Tapping recovery hands the item to the StoreProjuctBtnListener set through
 * setServerProjuctBtnListener, which must be set before rows can be tapped.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.appointment.AppointInfoOutActivity;
import com.bm.ybk.user.view.appointment.UploadReportActivity;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class StoreProjectAdapter extends QuickAdapter<Project> {

    private StoreProjuctBtnListener storeProjuctBtnListener;
    /**
     * Category given by the caller and read only through getType, where 0 and 2 get their own
     * codes.
     */
    private int type;
    private String shopId;
    /**
     * Context kept for image loading, building the dialog and starting activities.
     */
    Context context;

    public StoreProjectAdapter(Context context, int type, String shopId) {
        super(context, R.layout.item_store_project);
        this.context = context;
        this.type = type;
        this.shopId = shopId;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final Project item) {

        //0：不可以 1：可以
        switch (item.projectType) {
            // Only recovery projects can show the evaluation button, and only when canAssess is
            // exactly 1; masseur and spa always hide it.
            case "recovery":
                //可以测试
                if (item.canAssess.equals("1")) {
                    ((TextView) helper.getView(R.id.tv_evaluation)).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) helper.getView(R.id.tv_evaluation)).setVisibility(View.GONE);
                }
                ((TextView) helper.getView(R.id.tv_recovery)).setText("到店康复");
                break;
            case "masseur":
                ((TextView) helper.getView(R.id.tv_evaluation)).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_recovery)).setText("到店推拿");
                break;
            case "spa":
                ((TextView) helper.getView(R.id.tv_evaluation)).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_recovery)).setText("中医理疗");
                break;
        }
        // Both click listeners capture the final item, so each tap acts on the project this row
        // was last bound to.
        helper.setText(R.id.tv_title, item.projectName).setText(R.id.tv_price, "￥" + item.recoveryPrice)
                .setText(R.id.tv_content, item.intro).setOnClickListener(R.id.tv_evaluation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renderTestHintDialog(item);
            }
        }).setOnClickListener(R.id.tv_recovery, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storeProjuctBtnListener.storeProjuctBtnListener(item);
            }
        });
        // TextUtils.isEmpty is true for both null and an empty picture path.
        if (!TextUtils.isEmpty(item.picture)) {
            int corner = DisplayUtil.dip2px(context, 10);
            int size = (int) context.getResources().getDimension(R.dimen.content_list_icon_height);


            // The picture path goes through ValidationUtil.getPicUrl before loading; a failed load
            // falls back to default_icon, and the image is cropped to a square of
            // content_list_icon_height.
            RequestCreator requestCreator = Picasso.with(context).load(ValidationUtil.getPicUrl(item.picture)).error(R.mipmap.default_icon).resize(size, size).centerCrop()
                    .transform(new RoundedTransformationBuilder().cornerRadius(corner).build());
            helper.setImageBuilder(R.id.iv_icon, requestCreator);
        } else {
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            // Cancelling first stops a load still pending from an earlier row of this recycled
            // view from replacing the default icon.
            Picasso.with(context).cancelRequest(ivIcon);
            ivIcon.setImageResource(R.mipmap.default_icon);
        }


    }

    public void setServerProjuctBtnListener(StoreProjuctBtnListener storeProjuctBtnListener) {
        this.storeProjuctBtnListener = storeProjuctBtnListener;
    }

    private void renderTestHintDialog(final Project item) {
        // The positive (upload) button starts UploadReportActivity with getType() and shopId; the
        // negative (test) button starts AppointInfoOutActivity with the fixed code 3 and the tag
        // test. A new dialog is built and shown on each tap.
        new MaterialDialog.Builder(context).content(R.string.pd_test_hint).positiveText(R.string.action_upload).negativeText(R.string.action_test).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                //上传报告
                context.startActivity(UploadReportActivity.getLaunchIntent(context, getType(), item, "", shopId, "-1"));
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                context.startActivity(AppointInfoOutActivity.getLaunchIntent(context, 3, "test", item, item.id, shopId, ""));
            }
        }).build().show();
    }

    /**
     * Maps the constructor's type to a code: 0 gives 3, 2 gives 4, and every other value, such as
     * 1, gives 5.
     */
    public int getType() {
        if (type == 0) {
            //类型（0：O2O骨科  2：O2O按摩）
            return 3;
        } else if (type == 2) {
            //类型（0：O2O骨科  2：O2O按摩）
            return 4;
        } else {
            return 5;
        }
    }

    /**
     * Maps the project type string to codes 3, 4 and 5 for recovery, masseur and spa; any other
     * type returns -1.
     */
    public int getProjectType(Project item) {
        int flag = -1;
        switch (item.projectType) {
            case "recovery":
                flag = 3;
                break;
            case "masseur":
                flag = 4;
                break;
            case "spa":
                flag = 5;
                break;
        }
        return flag;
    }

    /**
     * Receives the whole Project whose recovery button was tapped.
     */
    public interface StoreProjuctBtnListener {
        void storeProjuctBtnListener(Project bean);
    }

}
