/*
 * Checks a company booking form and, if every check passes, sends it through the remote API and
 * tells the view the result. bespeak first rejects any date less than one full day after today. It
 * then checks the fields in a fixed order and reports only the first failure through view.error.
 * The API proxy is created in attachView, so bespeak must run only after a view is attached.
 */
package com.bm.ybk.user.presenter;

import android.text.TextUtils;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.api.CompanyEntranceApi;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.CompanyEntranceView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CompanyEntrancePresenter extends BasePresenter<CompanyEntranceView>{
    /**
     * Proxy for the booking endpoint. It stays null until attachView runs.
     */
    private CompanyEntranceApi api;
    @Override
    public void attachView(CompanyEntranceView view) {
        super.attachView(view);
        // A new proxy is created on every attach and replaces any earlier one.
        api = ApiFactory.getFactory().create(CompanyEntranceApi.class);
    }

    public void bespeak(String time, String peopleNumber, String companyName,
                        String cityName, String companyAddress, String contact,
                        String phone, String position, String remarks) {
        Date currentDate = new Date();
        // The chosen date and today's date both go through this yyyy-MM-dd pattern. Both become
        // midnight in the default time zone, so the time of day has no effect on the comparison.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            long scheduled = sdf.parse(time).getTime();
            long currentLong = sdf.parse(sdf.format(currentDate)).getTime();
            long oneDayLong = 24 * 60 * 60 * 1000;
            // Example: choosing today gives a difference of 0, which is below 86,400,000 ms, so it
            // is rejected. Choosing tomorrow gives exactly 86,400,000 and passes. Earlier dates
            // give negative differences and are also rejected.
            if ((scheduled - currentLong) < oneDayLong) {
                view.error("必须提前一天预约,请重新选择时间");
                return;
            }
        } catch (Exception e) {
            // If time cannot be parsed, the trace is printed and the date check is skipped, so the
            // field checks below still run.
            e.printStackTrace();
        }

        // Checks stop at the first failing field. The phone is checked for emptiness before its
        // format is validated.
        if (TextUtils.isEmpty(peopleNumber)) {
            view.error("人数不能为空");
        } else if (TextUtils.isEmpty(companyName)) {
            view.error("公司名称不能为空");
        } else if (TextUtils.isEmpty(cityName)) {
            view.error("城市名称不能为空");
        } else if (TextUtils.isEmpty(companyAddress)) {
            view.error("公司地址不能为空");
        } else if (TextUtils.isEmpty(contact)) {
            view.error("联系人不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            view.error("联系电话不能为空");
        } else if (!ValidationUtil.validatePhone(phone)) {
            view.error("联系电话输入有误，请重新输入");
        } else if (TextUtils.isEmpty(position)) {
            view.error("职位不能为空");
        } else if (TextUtils.isEmpty(remarks)) {
            view.error("备注不能为空");
        } else {
            view.showLoading();
            api.bespeak(time,peopleNumber,companyName,cityName,companyAddress,contact,phone,position,remarks)
                    .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>() {
                        @Override
                        public void success(BaseData baseData) {
                            // hideLoading is called only from this success path.
                            view.hideLoading();
                            view.bespeakSuccess();
                        }
                    });
        }
    }

}
