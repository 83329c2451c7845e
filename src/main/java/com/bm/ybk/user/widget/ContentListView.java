/*
 * Shows one paged pull-to-refresh list that can hold projects, technicians or outlets, switching
 * between them on demand. Each render call lazily creates that kind's adapter and attaches it to
 * the inner list only when the current type differs. It then replaces or appends rows, and
 * currentType also tags item clicks passed to the host listener. Project rows wire their two
 * buttons to login checks, confirmation dialogs and appointment or report-upload screens, handing
 * the recovery button to a host callback. The string helpers below format prices and distances for
 * row labels.
 */
package com.bm.ybk.user.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ybk.user.R;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.Outlet;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.Technician;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.appointment.AppointmentInfoActivity;
import com.bm.ybk.user.view.appointment.UploadReportActivity;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class ContentListView extends FrameLayout {
    /**
     * Records which adapter is attached to the list. It is also passed to click listeners, so the
     * host knows what kind of row was tapped.
     */
    public enum Type {
        TYPE_PROJECT,
        TYPE_TECHNICIAN,
        TYPE_OUTLET,
    }

    /**
     * Host callback for row taps: position comes from the list, and t is the type rendered at tap
     * time.
     */
    public interface OnContentItemClickedListener {
        void onContentItemClicked(AdapterView<?> parent, View view, int position, Type t);
    }

    @Bind(R.id.ptr_result)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrResult;

    private ProjectAdapter projectAdapter;
    private TechnicianAdapter technicianAdapter;
    private OutletAdapter outletAdapter;

    /**
     * Stays null until the first render call, so the first render of any type always attaches its
     * adapter.
     */
    private Type currentType;
    private OnContentItemClickedListener listener;
    /**
     * TechnicianAdapter reads this while binding, so a change only affects rows bound afterwards.
     */
    private boolean showChooseBox = false;
    /**
     * Must be set before a recovery row's right button is tapped, because that click calls it
     * directly.
     */
    private OnclickRightBtun onclickRightBtun;

    public ContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_content_list, this);
        ButterKnife.bind(this, this);
        initView();
    }

    /**
     * Registered once, but the listener field is read at click time, so a listener set later still
     * takes effect.
     */
    private void initView() {
        ptrResult.getPtrView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onContentItemClicked(parent, view, position, currentType);
                }
            }
        });
    }

    /**
     * Call before rendering technicians; rows already on screen keep their checkbox visibility
     * until they are rebound.
     */
    public void setShowChooseBox(boolean show) {
        showChooseBox = show;
    }

    public void setOnContentItemClickedListener(OnContentItemClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Raw-typed return; the wrapped list inside is reached through getPtrView, as initView does.
     */
    public PtrAutoLoadMoreLayout getPrtLayout() {
        return ptrResult;
    }


    /**
     * With reload true every row is replaced, as for a first page or a refresh; with false another
     * page is appended. Example: switching from technicians back to projects with reload false
     * appends to the project rows kept in projectAdapter from before.
     */
    public void renderProjectData(boolean reload, List<Project> listData) {
        if (projectAdapter == null) {
            projectAdapter = new ProjectAdapter(getContext());
        }
        // Reattaching only on a type change avoids resetting the list on every appended page.
        if (currentType != Type.TYPE_PROJECT) {
            ptrResult.getPtrView().setAdapter(projectAdapter);
            currentType = Type.TYPE_PROJECT;
        }
        if (reload) {
            projectAdapter.replaceAll(listData);
        } else {
            projectAdapter.addAll(listData);
        }
    }

    /**
     * Same lazy-create, attach-on-switch and replace-or-append steps as renderProjectData, applied
     * to technician rows.
     */
    public void renderTechnicianData(boolean reload, List<Technician> listData) {
        if (technicianAdapter == null) {
            technicianAdapter = new TechnicianAdapter(getContext());
        }
        if (currentType != Type.TYPE_TECHNICIAN) {
            ptrResult.getPtrView().setAdapter(technicianAdapter);
            currentType = Type.TYPE_TECHNICIAN;
        }
        if (reload) {
            technicianAdapter.replaceAll(listData);
        } else {
            technicianAdapter.addAll(listData);
        }
    }

    /**
     * Same lazy-create, attach-on-switch and replace-or-append steps as renderProjectData, applied
     * to outlet rows.
     */
    public void renderOutletData(boolean reload, List<Outlet> listData) {
        if (outletAdapter == null) {
            outletAdapter = new OutletAdapter(getContext());
        }
        if (currentType != Type.TYPE_OUTLET) {
            ptrResult.getPtrView().setAdapter(outletAdapter);
            currentType = Type.TYPE_OUTLET;
        }
        if (reload) {
            outletAdapter.replaceAll(listData);
        } else {
            outletAdapter.addAll(listData);
        }
    }

    /**
     * Binds one project row. Click listeners are set again on each bind because rows are recycled
     * and each listener must capture the current item.
     */
    public class ProjectAdapter extends QuickAdapter<Project> {
        public ProjectAdapter(Context context) {
            super(context, R.layout.item_project);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, Project item) {
            // The price passes through getMoney, so "88.00" shows as "￥88". The count label fills
            // R.string.project_count with chooseCount.
            helper.setText(R.id.tv_title, item.projectName)
                    .setText(R.id.tv_price, "￥" + getMoney(item.recoveryPrice))
                    .setText(R.id.tv_count, String.format(getContext().getString(R.string.project_count), item.chooseCount))
                    .setText(R.id.tv_money_m, "/" + item.recoveryStandard + item.recoveryUnits);
            TextView textView = (TextView) helper.getView(R.id.tv_content);
            textView.setText(item.intro);

            // With a picture, Picasso loads the URL from ValidationUtil.getPicUrl into a square
            // crop of content_list_icon_height pixels with 10dp rounded corners, falling back to
            // default_icon on error.
            if (!TextUtils.isEmpty(item.picture)) {
                int cornerRadius = DisplayUtil.dip2px(getContext(), 10);
                int heightAndWdith = (int) context.getResources().getDimension(R.dimen.content_list_icon_height);
                RequestCreator creator = Picasso.with(context).load(ValidationUtil.getPicUrl(item.picture)).resize(heightAndWdith, heightAndWdith).error(R.mipmap.default_icon).centerCrop().transform(new RoundedTransformationBuilder().cornerRadius(cornerRadius).build());
                helper.setImageBuilder(R.id.iv_icon, creator);
            } else {
                // Cancelling first stops a pending load started for a recycled row from later
                // replacing the default icon.
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                Picasso.with(context).cancelRequest(ivIcon);
                ivIcon.setImageResource(R.mipmap.default_icon);
            }
            // Only recovery projects show tv_pg. The switch also labels tv_recovery per type, and
            // any other projectType leaves both views as they were.
            TextView tvPg = (TextView) helper.getView(R.id.tv_pg);
            // recovery: 上门康复, masseur: 上门推拿, spa: 中医理疗
            switch (item.projectType) {
                case "recovery":
                    tvPg.setVisibility(View.VISIBLE);
                    TextView reservation = (TextView) helper.getView(R.id.tv_recovery);
                    reservation.setText("上门康复");
                    break;
                case "masseur":
                    tvPg.setVisibility(View.GONE);
                    reservation = (TextView) helper.getView(R.id.tv_recovery);
                    reservation.setText("上门推拿");
                    break;
                case "spa":
                    tvPg.setVisibility(View.GONE);
                    reservation = (TextView) helper.getView(R.id.tv_recovery);
                    reservation.setText("中医理疗");
                    break;
            }
            // tv_pg is visible only for recovery rows, so this click path serves that type.
            tvPg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-out user is sent to login instead of seeing the dialog.
                    if (UserHelper.getSavedUser() == null) {
                        context.startActivity(LoginActivity.getLaunchedIntent(context));
                    } else {
                        {
                            // The positive button uploads a report for this project; the negative
                            // button books a RECOVERY_TEST appointment.
                            new MaterialDialog.Builder(context)
                                    .content(R.string.pd_test_hint)
                                    .positiveText(R.string.action_upload)
                                    .negativeText(R.string.action_test)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Passes the project itself and an empty string, where
                                            // renderTestHintDialog passes null and "no".
                                            context.startActivity(UploadReportActivity.getLaunchIntent(context, getType(item), item, "", "", "-1"));

                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            context.startActivity(AppointmentInfoActivity.getLaunchIntent(context, item, AppointmentInfoActivity.ProjectType.RECOVERY_TEST, "-1", ""));
                                        }
                                    }).build().show();


                        }
                    }
                }
            });

            // The right button dispatches on projectType at click time, using the item captured
            // for this bind.
            TextView tvRecovery = (TextView) helper.getView(R.id.tv_recovery);
            tvRecovery.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    switch (item.projectType) {
                        case "recovery":
                            // Recovery projects are handed to the host through onclickRightBtun,
                            // with no login check here.
                            onclickRightBtun.onclickRightBtn(item);
                            break;
                        case "masseur":
                            // Massage and spa projects both need a saved user, then open the
                            // appointment screen with MESSAGE or PHYSIOTHERAPY respectively.
                            if (UserHelper.getSavedUser() == null) {
                                context.startActivity(LoginActivity.getLaunchedIntent(context));
                            } else {
                                getContext().startActivity(AppointmentInfoActivity.getLaunchIntent(getContext(), item, AppointmentInfoActivity.ProjectType.MESSAGE, "-1", ""));
                            }
                            break;
                        case "spa":
                            if (UserHelper.getSavedUser() == null) {
                                context.startActivity(LoginActivity.getLaunchedIntent(context));
                            } else {
                                getContext().startActivity(AppointmentInfoActivity.getLaunchIntent(getContext(), item, AppointmentInfoActivity.ProjectType.PHYSIOTHERAPY, "-1", ""));

                            }
                            break;


                    }
                }
            });
        }
    }

    /**
     * Drops a decimal part made only of zeros: "12.00" and "12." both give "12", while "12.50" and
     * "12" come back unchanged. The check looks at the text after the last dot.
     */
    public String getMoney(String money) {
        if (money.contains(".") && money.length() > 1 && money.substring(money.lastIndexOf(".") + 1).matches("0*")) {
            return money.substring(0, money.lastIndexOf("."));
        }

        return money;
    }

    /**
     * Maps projectType to the numeric code sent to UploadReportActivity: recovery gives 0, masseur
     * 1, spa 2, and anything else -1.
     */
    public int getType(Project item) {
        switch (item.projectType) {// recovery: 上门康复, masseur: 上门推拿, spa: 中医理疗
            case "masseur":
                return 1;
            case "spa":
                return 2;
            case "recovery":
                return 0;
        }
        return -1;
    }

    public void setOnclickRightBtun(OnclickRightBtun onclickRightBtun) {
        this.onclickRightBtun = onclickRightBtun;
    }

    public interface OnclickRightBtun {
        void onclickRightBtn(Project item);
    }

    /**
     * Yes/no question for a recovery project. Yes opens the upload-or-test hint dialog; no books a
     * plain RECOVERY appointment, passing null where the tv_pg flow passes "-1".
     */
    public void renderTestDialog(final Project item) {
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .content(R.string.pd_test_message)
                .positiveText(R.string.action_yes)
                .negativeText(R.string.action_no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        renderTestHintDialog(item);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        getContext().startActivity(AppointmentInfoActivity.getLaunchIntent(getContext(), item, AppointmentInfoActivity.ProjectType.RECOVERY, null, ""));
                    }
                })
                .build();
        dialog.show();

    }

    /**
     * Second step after renderTestDialog. Upload opens the report screen with the getType code but
     * no project; test books RECOVERY_TEST for the project.
     */
    private void renderTestHintDialog(final Project item) {
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .content(R.string.pd_test_hint)
                .positiveText(R.string.action_upload)
                .negativeText(R.string.action_test)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        getContext().startActivity(UploadReportActivity.getLaunchIntent(getContext(), getType(item), null, "", "no", "-1"));
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        getContext().startActivity(AppointmentInfoActivity.getLaunchIntent(getContext(), item, AppointmentInfoActivity.ProjectType.RECOVERY_TEST, null, ""));
                    }
                })
                .build();
        dialog.show();


    }

    /**
     * First trims the input to two decimals. Values of 1 or more get the 公里 suffix, and smaller
     * ones are multiplied by 1000 and get 米. Examples: "0.5" becomes "0.50" and shows as "500.0米";
     * "3.456" is cut to "3.45" and shows as "3.45公里". Input failing validateStringNotNull shows
     * "0.00".
     */
    public String getDistance(String distance) {
        return ValidationUtil.validateStringNotNull(distance) ? Double.parseDouble(saveTwoMoeny(distance)) < 1 ? (Double.parseDouble(saveTwoMoeny(distance)) * 1000) + "米" : saveTwoMoeny(distance) + "公里" : "0.00";
    }

    /**
     * Forces exactly two decimals by truncating, not rounding: "5" gives "5.00", "5.1" gives
     * "5.10", and "5.129" gives "5.12".
     */
    public String saveTwoMoeny(String moneys) { //是否带小数点
        if (moneys.contains(".")) {
            int pointIndex = moneys.indexOf(".");//获取小数点的位置
            String startStr = moneys.substring(0, pointIndex);
            String lastStr = moneys.substring(pointIndex + 1, moneys.length());
            // A single decimal digit is padded with a zero, exactly two are kept, and more than
            // two are cut to the first two.
            if (lastStr.length() == 1) {
                moneys = moneys + "0";
            } else if (lastStr.length() != 2) {
                moneys = startStr + "." + lastStr.substring(0, 2);
            }
        } else {
            moneys += ".00";
        }
        return moneys;
    }

    /**
     * Replaces exactly "0.00" with " < 0.01" and returns any other input as is.
     */
    public String getLastStr(String str) {
        return str.equals("0.00") ? " < 0.01" : str;
    }

    /**
     * Binds an outlet row. Distance goes through getDistance and the phone number through the
     * outlet_phone format string.
     */
    public class OutletAdapter extends QuickAdapter<Outlet> {
        public OutletAdapter(Context context) {
            super(context, R.layout.item_outlet);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, Outlet item) {
            helper.setText(R.id.tv_title, item.shopName)
                    .setText(R.id.tv_distance, getDistance(item.distance))
                    .setText(R.id.tv_phone, String.format(getContext().getString(R.string.outlet_phone), item.telephone))
                    .setText(R.id.tv_address, item.shopAddress);
            // Uses the same rounded, resized Picasso load as project rows; with no picture,
            // iv_icon is left as it was.
            if (!TextUtils.isEmpty(item.picture)) {
                int cornerRadius = DisplayUtil.dip2px(getContext(), 10);
                int heightAndWdith = (int) context.getResources().getDimension(R.dimen.content_list_icon_height);
                RequestCreator creator = Picasso.with(context).load(ValidationUtil.getPicUrl(item.picture)).error(R.mipmap.default_icon).resize(heightAndWdith, heightAndWdith).centerCrop().transform(new RoundedTransformationBuilder().cornerRadius(cornerRadius).build());
                helper.setImageBuilder(R.id.iv_icon, creator);
            }
        }
    }

    /**
     * Binds a technician row. The headImg URL is loaded as given, without
     * ValidationUtil.getPicUrl, and cropped to an oval.
     */
    public class TechnicianAdapter extends QuickAdapter<Technician> {
        public TechnicianAdapter(Context context) {
            super(context, R.layout.item_technician);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, Technician item) {
            // A missing comment falls back to "0.00%", and cb_choose follows showChooseBox at bind
            // time.
            helper.setText(R.id.tv_title, item.name)
                    .setText(R.id.tv_sub_title, String.format(getContext().getString(R.string.technician_experience), item.experience))
                    .setText(R.id.tv_distance, getDistance(item.distance))
                    .setText(R.id.tv_good_reputation, ValidationUtil.validateStringNotNull(item.comment) ? item.comment : "0.00%")
                    .setText(R.id.tv_service_count, String.valueOf(item.counts))
                    .setText(R.id.tv_technician_title, item.name)
                    .setText(R.id.tv_content, item.intro)
                    .setVisible(R.id.cb_choose, showChooseBox);
            if (!TextUtils.isEmpty(item.headImg)) {
                int heightAndWdith = (int) context.getResources().getDimension(R.dimen.content_list_icon_height);
                RequestCreator creator = Picasso.with(context).load(item.headImg).error(R.mipmap.default_header).resize(heightAndWdith, heightAndWdith).centerCrop().transform(new RoundedTransformationBuilder().oval(true).build());
                helper.setImageBuilder(R.id.iv_icon, creator);
            } else {
                // Cancels any pending load from the recycled row before showing default_header.
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                Picasso.with(context).cancelRequest(ivIcon);
                ivIcon.setImageResource(R.mipmap.default_header);
            }
        }
    }
}
