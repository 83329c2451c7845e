/*
 * Shows the user's saved items under four tabs (technician, shop, project, article) above one
 * fragment container. init marks the technician label as current and asks a FragmentController
 * bound to fl_collection to add the technician fragment. Every tab click goes through
 * changeCurrentClickState, which restyles the old and new labels and hands the new fragment class
 * and tag to the same controller. currentTextView and mPositionIndex together record the selected
 * tab and must describe the same label.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.FragmentController;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;

public class UserCollectionActivity extends BaseActivity{
    @Bind(R.id.tv_technician)
    TextView mTvTechnician;
    @Bind(R.id.tv_shop)
    TextView mTvShop;
    @Bind(R.id.tv_project)
    TextView mTvProject;
    @Bind(R.id.tv_article)
    TextView mTvArticle;
    /**
     * Label of the selected tab. It is dereferenced on every switch, so init must set it before
     * any click can arrive.
     */
    private TextView currentTextView;
    /**
     * Position (0 to 3) of the selected tab, used to pick the unselected background for the label
     * being left. It starts at 0 to match the technician tab.
     */
    private int mPositionIndex = 0;
    private FragmentController mFragmentController;
    @Bind(R.id.iv_back)
    ImageView mIvBack;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, UserCollectionActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_collection;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Matches the initial mPositionIndex of 0, so the first switch restyles the technician
        // label with the left-edge line background.
        currentTextView = mTvTechnician;
        initFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    public void initFragment() {
        mFragmentController = new FragmentController(getSupportFragmentManager(), R.id.fl_collection);
        // The tag item_technician is the same one toTechnician passes later.
        mFragmentController.add(CollectionTechnicianFragment.class, "item_technician",null);

    }

    @OnClick(R.id.tv_technician)
    public void toTechnician() {
        changeCurrentClickState(0, mTvTechnician, CollectionTechnicianFragment.class, "item_technician");
    }

    @OnClick(R.id.tv_shop)
    public void toShop() {
        changeCurrentClickState(1, mTvShop, CollectionShopFragment.class, "item_shop");
    }

    @OnClick(R.id.tv_project)
    public void toProject() {
        changeCurrentClickState(2, mTvProject, CollectionProjectFragment.class, "item_project");
    }

    @OnClick(R.id.tv_article)
    public void toArticle() {
        changeCurrentClickState(3, mTvArticle, CollectionArticleFragment.class, "item_article");
    }

    /**
     * Does nothing when the tapped label is already current. Otherwise the new label takes the
     * main color and a shape for its position (left at 0, middle at 1 and 2, right at 3), and the
     * old label turns white and takes the line variant for its old position. Example: on shop (1),
     * tapping article (3) gives article order_title_style_right and shop
     * order_title_style_middle_line, and mPositionIndex becomes 3.
     */
    public void changeCurrentClickState(int positionIndex, TextView selectedTextView, Class<? extends Fragment> clazz, String tag) {
        if (selectedTextView != currentTextView) {
            selectedTextView.setTextColor(getResources().getColor(R.color.main));
            currentTextView.setTextColor(getResources().getColor(R.color.white));

            // The inner checks never test the new position itself, because the same-label guard
            // above already rules that case out.
            switch (positionIndex) {
                case 0:
                    selectedTextView.setBackgroundResource(R.drawable.order_title_style);
                    if (mPositionIndex == 1) {
                        currentTextView.setBackgroundResource(R.drawable.order_title_style_middle_line);
                    } else if (mPositionIndex == 2) {
                        currentTextView.setBackgroundResource(R.drawable.order_title_style_middle_line);
                    } else if (mPositionIndex == 3) {
                        currentTextView.setBackgroundResource(R.drawable.order_title_style_right_line);
                    }
                    break;

                case 1:
                    selectedTextView.setBackgroundResource(R.drawable.order_title_style_middle);
                    if (mPositionIndex == 0) {
                        currentTextView.setBackgroundResource(R.drawable.order_title_style_line);
                    } else if (mPositionIndex == 2) {
                        currentTextView.setBackgroundResource(R.drawable.order_title_style_middle_line);
                    } else if (mPositionIndex == 3) {
                        currentTextView.setBackgroundResource(R.drawable.order_title_style_right_line);
                    }
                    break;

                case 2:
                    selectedTextView.setBackgroundResource(R.drawable.order_title_style_middle);
                    if (mPositionIndex == 0) {
                        currentTextView.setBackgroundResource(R.drawable.order_title_style_line);
                    } else if (mPositionIndex == 1) {
                        currentTextView.setBackgroundResource(R.drawable.order_title_style_middle_line);
                    } else if (mPositionIndex == 3) {
                        currentTextView.setBackgroundResource(R.drawable.order_title_style_right_line);
                    }
                    break;

                case 3:
                    selectedTextView.setBackgroundResource(R.drawable.order_title_style_right);
                    if (mPositionIndex == 0) {
                        currentTextView.setBackgroundResource(R.drawable.order_title_style_line);
                    } else if (mPositionIndex == 1) {
                        currentTextView.setBackgroundResource(R.drawable.order_title_style_middle_line);
                    } else if (mPositionIndex == 2) {
                        currentTextView.setBackgroundResource(R.drawable.order_title_style_middle_line);
                    }
                    break;
            }
            // Both fields change together, so the next switch styles this label by its own
            // position.
            mPositionIndex = positionIndex;
            this.currentTextView = selectedTextView;

            // Reached only on a real change, so re-tapping the current tab adds no fragment.
            mFragmentController.add(clazz,tag,null);
        }
    }

    @OnClick(R.id.iv_back)
    public void toGoBack() {
        finish();
    }
}
