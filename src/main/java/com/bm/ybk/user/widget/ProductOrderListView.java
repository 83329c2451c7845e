/*
 * Wraps a pull-to-refresh product-order list that loads more items on its own. The constructor
 * inflates the shared content-list layout and binds ptrResult. Callers store the left and right
 * button listeners, reach the layout through getPrtLayout, and pass each page of orders to
 * renderProjectData. That method creates the adapter on the first call and gives it the stored
 * listeners at that point.
 */
package com.bm.ybk.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.ProductOrderAdapter;
import com.bm.ybk.user.model.bean.ProductOrderBean;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class ProductOrderListView extends LinearLayout {

    @Bind(R.id.ptr_result)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrResult;
    private ProductOrderAdapter productOrderAdapter;
    /**
     * These hold the listeners until the adapter exists; they are copied into it only when it is
     * created.
     */
    private ProductOrderAdapter.LeftBtnListener leftBtnListener;
    private ProductOrderAdapter.RightBtnListener rightBtnListener;


    public ProductOrderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_content_list, this);
        // Binding must follow the inflate so ptrResult points at the child just added.
        ButterKnife.bind(this, this);
    }

    public PtrAutoLoadMoreLayout getPrtLayout(){
        return ptrResult;
    }

    public void renderProjectData(boolean isRefresh, List<ProductOrderBean> infomations) {
        if (null == productOrderAdapter) {
            productOrderAdapter = new ProductOrderAdapter(getContext());
            ptrResult.getPtrView().setAdapter(productOrderAdapter);
            // The listeners are handed over only when the adapter is first made, so
            // setleftBtnListener and setRightBtnListener must run before the first
            // renderProjectData; setting them later only changes these fields.
            productOrderAdapter.setleftBtnListener(leftBtnListener);
            productOrderAdapter.setRightBtnListener(rightBtnListener);
        }

        // A refresh hands the list to replaceAll; any other call hands it to addAll, as a further
        // page.
        if (isRefresh) {
            productOrderAdapter.replaceAll(infomations);
        } else {
            productOrderAdapter.addAll(infomations);
        }
    }

    public void setleftBtnListener(ProductOrderAdapter.LeftBtnListener  listener){
        leftBtnListener =  listener;
    }

    public void setRightBtnListener(ProductOrderAdapter.RightBtnListener  listener){
        rightBtnListener =  listener;
    }

}
