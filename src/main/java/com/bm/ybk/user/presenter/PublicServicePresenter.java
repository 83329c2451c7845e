/*
 * Validates a public service sign-up form (name, age, phone, city, remark) and, when every check
 * passes, submits it through PublicSeviceEntryApi and tells the view on success. Validation stops
 * at the first failing field and shows a toast built from a string resource.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.R;
import com.bm.ybk.user.model.api.PublicSeviceEntryApi;
import com.bm.ybk.user.model.bean.ConsumerBean;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.PublicServiceView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.ToastMgr;

public class PublicServicePresenter extends BasePresenter<PublicServiceView> {
    private PublicSeviceEntryApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(PublicSeviceEntryApi.class);
    }

    /**
     * Nothing is sent and no loading is shown when judge fails, and the returned ConsumerBean is
     * not read.
     */
    public void commitData(String name, String age, String phone, String city, String remark) {
        if (judge(name, age, phone, city, remark)) {
            view.showLoading();
            api.PublicSeviceEntry(name, age, phone, city, remark).compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<ConsumerBean>>(view) {
                        @Override
                        public void success(BaseData<ConsumerBean> consumerBeanBaseData) {
                            view.commitData();
                        }
                    });
        }
    }

    /**
     * Checks the fields in this order: name, age, phone present, phone format, city. remark is
     * never checked, and an empty name together with a bad phone shows only the name toast.
     */
    private boolean judge(String name, String age, String phone, String city, String remark) {
        if (stringIsNull(name)) {
            ToastMgr.show(getContext().getResources().getString(R.string.ps_input_name));
            return false;
        }
        // invalidateAge returning true means the age is unacceptable, so true here rejects the
        // form.
        if(ValidationUtil.invalidateAge(age)){
            ToastMgr.show(getContext().getResources().getString(R.string.ps_input_age));
            return false;
        }
        if (stringIsNull(phone)) {
            ToastMgr.show(getContext().getResources().getString(R.string.ps_input_phone));
            return false;
        }
        // The format check runs only after the emptiness check, so an empty phone gets the input
        // prompt rather than the wrong-phone message.
        if (!ValidationUtil.validatePhone(phone)) {
            ToastMgr.show(getContext().getResources().getString(R.string.ps_wrong_phone));
            return false;
        }
        if (stringIsNull(city)) {
            ToastMgr.show(getContext().getResources().getString(R.string.ps_input_address));
            return false;
        }
        return true;
    }
}
