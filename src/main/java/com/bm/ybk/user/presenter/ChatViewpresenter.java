/*
 * Submits a chat service order for the saved user and reports the resulting SubmitOrderBean to a
 * ChatView. The API is created in onViewAttached, which must run before submitChatOrder, and the
 * call is bound to the presenter lifecycle.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.ChatViewApi;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.view.interfaces.ChatView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class ChatViewpresenter extends BasePresenter<ChatView> {
    private ChatViewApi api;


    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(ChatViewApi.class);
    }

    public void submitChatOrder(int enumcounselServiceTypeId,String counselServiceTypeName,String fee) {
        view.showLoading();
        // The int type id is turned into a string by concatenation, so 4 becomes "4". Fee is
        // passed before the type name, the reverse of this method's parameter order, so the
        // arguments must stay in the order ChatViewApi.sumbitOrder expects.
        api.sumbitOrder(UserHelper.getSavedUser().token,enumcounselServiceTypeId+"",fee,counselServiceTypeName)
                .compose(new ResponseTransformer<BaseData<SubmitOrderBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<SubmitOrderBean>>(view) {
                    @Override
                    public void success(BaseData<SubmitOrderBean> data) {
                        view.orderSuccess(data.data);
                    }
                    @Override
                    public boolean operationError(BaseData<SubmitOrderBean> listDataBaseData, int code, String msg) {
                        // Codes 2 and 3 are reported through tokenError, and every code returns
                        // false.
                        if(code==2||code==3){
                            view.tokenError();
                       }
                        return false;
                    }
                });
    }

}
