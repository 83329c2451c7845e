/*
 * Checks a comment's text and score, then posts them with the order id and the saved user's token
 * through OrderCommentApi, telling the view on success. Content is checked before score, and only
 * one missing-field callback fires per call. Error codes 2 and 3 from the server go to
 * view.tokenError.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.OrderCommentApi;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.OrderCommentView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class OrderCommentParenter extends BasePresenter<OrderCommentView> {
    private OrderCommentApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(OrderCommentApi.class);
    }

    public void requestComment(String orderId, String content, String score) {
        // If both content and score fail, only commentContentNull is called, because the else-if
        // chain stops at the first match.
        if (!ValidationUtil.validateStringNotNull(content)) {
            view.commentContentNull();
        } else if (!ValidationUtil.validateStringNotNull(score)) {
            view.starNull();
        } else {
            view.showLoading();
            // The score travels as a string. orderId is not checked here and is sent as given, in
            // the order token, orderId, content, score.
            api.addCommnet(UserHelper.getSavedUser().token, orderId, content, score)
                    .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            view.success();
                        }

                        @Override
                        public boolean operationError(BaseData baseData, int errorCode, String message) {
                            if (errorCode == 2 || errorCode == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }
    }

}
