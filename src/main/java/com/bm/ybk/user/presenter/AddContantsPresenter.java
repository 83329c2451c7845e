/*
 * Presenter that creates or edits a contact record. Each public method validates its form fields
 * in a fixed order and stops at the first empty or short value, passing that one message to
 * view.fail. It then maps the sex text to a code and sends the request with the saved user's
 * token. On success the returned ContantsBean is broadcast on RxBus under a tag that tells an add
 * from an edit, and the view is told to finish.
 */
package com.bm.ybk.user.presenter;

import android.text.TextUtils;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.CommonContantsApi;
import com.bm.ybk.user.model.bean.ContantsBean;
import com.bm.ybk.user.view.interfaces.AddContantsView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.rxbus.RxBus;

public class AddContantsPresenter extends BasePresenter<AddContantsView>{
    private CommonContantsApi api;
    /**
     * Gender code for addContants and, below, for updataContants. Each is set only when sex is
     * exactly 男 or 女, and it is kept between calls because it is a field.
     */
    private String gender;
    private String mGender;
    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(CommonContantsApi.class);
    }

    /**
     * Checks run in order: contact name, phone, address, house number, service person, sex,
     * birthday, relationship. Only the first failure is reported, since each check returns.
     * idFirst, idSecond and defaultFlag are passed through unchecked.
     */
    public void addContants(String userName,String phone,String addressDetails,String houseNumber,String childName,
                            String sex, String birthday,String relationship,String idFirst,String idSecond,String defaultFlag){
        if(TextUtils.isEmpty(userName)){
            view.fail("请填写联系人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            view.fail("请输入手机号");
            return;
        }
        // Only length is tested. For example, a 10-character phone is rejected here, while an
        // 11-character one passes.
        if (phone.length() < 11) {
            view.fail("手机号格式不正确");
            return;
        }
        if(TextUtils.isEmpty(addressDetails)){
            view.fail("请输入详细地址");
            return;
        }
        if(TextUtils.isEmpty(houseNumber)){
            view.fail("请输入门牌号");
            return;
        }
        if(TextUtils.isEmpty(childName)){
            view.fail("请输入服务人名字");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            view.fail("请输入性别");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            view.fail("请输入出生年月日");
            return;
        }
        if (TextUtils.isEmpty(relationship)) {
            view.fail("请填写关系");
            return;
        }
        // Maps the displayed sex to the code the api expects: 男 becomes "1" and 女 becomes "0".
        if(sex.equals("男"))
        {
            gender = "1";
        }
        else if(sex.equals("女"))
        {
            gender = "0";
        }

        // getSavedUser() is dereferenced directly, so a saved user must exist by this point.
        api.addContants(UserHelper.getSavedUser().token,userName,phone,addressDetails,houseNumber,childName
                ,gender,birthday,relationship,idFirst,idSecond,defaultFlag)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ContantsBean>>(view) {
                    @Override
                    public void success(BaseData data) {
                        // Listeners for "add_bean" receive the new ContantsBean before the view
                        // reacts to success.
                        RxBus.getDefault().send(data.data, "add_bean");
                        view.success();
                    }

                    @Override
                    public boolean operationError(BaseData<ContantsBean> contantsBeanBaseData, int status, String msg) {
                        if (status == 3 || status == 2) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }

    /**
     * Same validation idea as addContants, with its own order (contact name, service person,
     * phone, address, house number, sex, birthday, relationship) and its own messages, and it
     * shows loading before the request.
     */
    public void updataContants(long id, String names, String childNames, String phones, String addressDetails, String houseNumbers,
            String sex, String birthdays, String relationships, String id_firsts, String id_seconds,String defaultFlag){
        if(TextUtils.isEmpty(names)){
            view.fail("联系人姓名不能为空!");
            return;
        }
        if (TextUtils.isEmpty(childNames)) {
            view.fail("服务人姓名不能为空!");
            return;
        }
        if(TextUtils.isEmpty(phones)){
            view.fail("手机号不能为空!");
            return;
        }
        if(phones.length()<11){
            view.fail("手机号格式不正确!");
            return;
        }
        if(TextUtils.isEmpty(addressDetails)){
            view.fail("详细地址不能为空!");
            return;
        }
        if(TextUtils.isEmpty(houseNumbers)){
            view.fail("门牌号不能为空!");
            return;
        }
        if(TextUtils.isEmpty(sex)){
            view.fail("性别不能为空!");
            return;
        }
        if(TextUtils.isEmpty(birthdays)){
            view.fail("出生年月不能为空!");
            return;
        }
        if(TextUtils.isEmpty(relationships)){
            view.fail("关系不能为空!");
            return;
        }

        if(sex.equals("男"))
        {
            mGender = "1";
        }
        else if(sex.equals("女"))
        {
            mGender = "0";
        }
        view.showLoading();
        // The api takes phone, address and house number before the service person name, which is a
        // different order from this method's parameters, so keep the two in line when editing.
        api.updataContants(UserHelper.getSavedUser().token,id,names,phones,addressDetails,houseNumbers,childNames,
                mGender,birthdays,relationships,id_firsts,id_seconds,defaultFlag)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ContantsBean>>(view) {
                    @Override
                    public void success(BaseData data) {
                        // Broadcasts under "updata_bean", so edit listeners are kept apart from
                        // add listeners.
                        RxBus.getDefault().send(data.data, "updata_bean");
                        view.success();
                    }

                    @Override
                    public boolean operationError(BaseData<ContantsBean> contantsBeanBaseData, int status,
                            String msg) {
                        if (status == 3 || status == 2) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
}
