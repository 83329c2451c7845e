/*
 * Binds a list of DoctorProjectBean items to item_server_projuct rows, showing name, price, unit
 * and intro, and choosing by project type which of two action buttons appears and what the first
 * one says. Each button gets a ServerProjuctBtn handler that remembers the row position and
 * forwards the tapped view and that position to the one ServerProjuctBtnListener registered
 * through setServerProjuctBtnListener. The handler calls that listener without a check, so it has
 * to be registered before any button can be tapped. The data list is stored by reference, so
 * changes to it appear once the list is redrawn.
 */
package com.bm.ybk.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.DoctorProjectBean;
import com.bm.ybk.user.util.ValidationUtil;
import com.corelibs.utils.ViewHolder;

import java.util.List;

public class ServerProjuctAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<DoctorProjectBean> listData;
    private ServerProjuctBtnListener serverProjuctBtnListener;

    public ServerProjuctAdapter(Context context, List<DoctorProjectBean> listData) {
        this.inflater = LayoutInflater.from(context);
        this.listData = listData;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The bean is read first, then a passed-in convertView is reused or a new row inflated, so
        // the fields below are rewritten on each call.
        DoctorProjectBean bean = (DoctorProjectBean) getItem(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_server_projuct, null);
        }

        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_title);
        TextView tvMoney = ViewHolder.get(convertView, R.id.tv_money);
        TextView tvM = ViewHolder.get(convertView, R.id.tv_m);
        TextView tvContent = ViewHolder.get(convertView, R.id.tv_content);
        TextView tvComeRehabilitation = ViewHolder.get(convertView, R.id.tv_come_rehabilitation);
        TextView tvComeComment = ViewHolder.get(convertView, R.id.tv_come_comment);

        // The rehabilitation button is made visible for any project that has a type; the recovery
        // branch may then hide it again.
        if (ValidationUtil.validateStringNotNull(bean.projectType)) {
            tvComeRehabilitation.setVisibility(View.VISIBLE);
            switch (bean.projectType) {
                case "recovery":
                    //0：不可以 1：可以
                    if (ValidationUtil.validateStringNotNull(bean.canAssess) && ValidationUtil.validateStringNotNull(bean.canRecovery)) {
                        // Both flags are compared as the strings 0 and 1: both 1 shows both
                        // buttons, canAssess 1 with canRecovery 0 shows only the comment button,
                        // and canAssess 0 with canRecovery 1 hides the comment button.
                        if (bean.canAssess.equals("1") && bean.canRecovery.equals("1")) {
                            tvComeComment.setVisibility(View.VISIBLE);
                        } else if (bean.canAssess.equals("1") && bean.canRecovery.equals("0")) {
                            tvComeRehabilitation.setVisibility(View.GONE);
                            tvComeComment.setVisibility(View.VISIBLE);
                        } else if (bean.canAssess.equals("0") && bean.canRecovery.equals("1")) {
                            tvComeComment.setVisibility(View.GONE);
                        }
                    }
                    tvComeRehabilitation.setText("上门康复");
                    break;
                case "masseur":
                    //按摩都不能测试
                    tvComeComment.setVisibility(View.GONE);
                    tvComeRehabilitation.setText("上门推拿");
                    break;
                case "spa":
                    //spa都不能测试
                    tvComeComment.setVisibility(View.GONE);
                    tvComeRehabilitation.setText("中医理疗");
                    break;
            }
        }
        tvTitle.setText(bean.projectName);
        // recoveryPrice becomes a string by concatenation and is trimmed by getMoney before the
        // currency sign is put in front.
        tvMoney.setText("￥" + getMoney("" + bean.recoveryPrice));
       // The suffix joins standard and units after a slash; a standard of 60 with units min gives
       // /60min.
       tvM.setText("/"+bean.recoveryStandard+bean.recoveryUnits);
        tvContent.setText(bean.intro);
        // A new listener is attached on every bind so the captured position always matches the row
        // this recycled view now shows.
        tvComeRehabilitation.setOnClickListener(new ServerProjuctBtn(position));
        tvComeComment.setOnClickListener(new ServerProjuctBtn(position));
        return convertView;
    }

    /**
     * Strips trailing zeros and then a dangling dot, but only when a dot is present, so whole
     * numbers keep their zeros: 12.50 gives 12.5, 100.00 gives 100. and then 100, and 100 stays
     * 100 instead of losing its zeros.
     */
    public String getMoney(String money) {
        return money.contains(".") && money.length() > 1 ? money.replaceAll("0+$", "").replaceAll("\\.$", "") : money;
    }

    public void setServerProjuctBtnListener(ServerProjuctBtnListener serverProjuctBtnListener) {
        this.serverProjuctBtnListener = serverProjuctBtnListener;
    }

    /**
     * The adapter's listener field is read at click time, not at bind time, so a listener set
     * after binding still gets the click.
     */
    private final class ServerProjuctBtn implements View.OnClickListener {

        private int position;

        public ServerProjuctBtn(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            serverProjuctBtnListener.ServerProjuctBtnOnclik(v, position);

        }
    }

    /**
     * Receives the tapped TextView, which tells the two buttons apart by its id, and the row
     * position to look up in the list.
     */
    public interface ServerProjuctBtnListener {
        void ServerProjuctBtnOnclik(View v, int position);
    }

}
