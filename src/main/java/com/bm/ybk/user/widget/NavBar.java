/*
 * Provides a top navigation bar that callers configure piece by piece. The constructor inflates
 * view_nav into this FrameLayout, binds the child views and makes the back icon finish the hosting
 * Activity. Callers then turn parts on or off through methods that set visibility, text and click
 * listeners: a title, a location, right-side icon or texts, or one of several search boxes. The
 * search box with a type dropdown keeps a PopupMenu, and getSearchType and getSearchTypePosition
 * read the choice back from it, so those getters need showSearch(int, int) to have run first.
 */
package com.bm.ybk.user.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.ybk.common.widget.PopupMenu;
import com.bm.ybk.user.R;
import com.bm.ybk.user.util.StatusBarUtil;
import com.corelibs.utils.IMEUtil;

import java.util.Arrays;

/*
 * 导航栏
 */
public class NavBar extends FrameLayout {

    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.ll_fake_search)
    LinearLayout llFakeSearch;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_right_second)
    TextView tvRightSecond;
    @Bind(R.id.tv_search_type)
    TextView tvSearchType;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.tv_test_introduce)
    TextView tv_test_introduce;
    @Bind(R.id.ll_fake_edit_search)
    LinearLayout llFakeEditSearch;
    @Bind(R.id.ll_stutas_color)
    LinearLayout llStutasColor;
    @Bind(R.id.et_searchs)
    EditText etSearchs;

    /**
     * Stays null until the first showSearch(int, int) call; getSearchTypePosition and
     * getSearchType dereference it and throw NullPointerException before that call.
     */
    private PopupMenu searchMenu;


    public NavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_nav, this);
        // Binding must follow the inflate so the fields point at the children just added, and
        // initView needs ivBack to be bound.
        ButterKnife.bind(this, this);
        initView();

    }

    private void initView() {
        ivBack.setOnClickListener(defaultBackListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init reaches initView, even though it is declared below. The cast needs the bar's context to
     * be an Activity, or a back click throws ClassCastException.
     */
    private final OnClickListener defaultBackListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            ((Activity) getContext()).finish();
        }
    };

    /**
     * Makes the status-bar strip exactly as tall as the system status bar, so content under it
     * starts below the bar when the window draws beneath it; the context must be an Activity.
     */
    public void initSystemBarWithImmerged() {
        ViewGroup.LayoutParams layoutParams = llStutasColor.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusbarHeigth((Activity) getContext());
        llStutasColor.setLayoutParams(layoutParams);
    }

    /**
     * Shows the back icon again and replaces the default finish-on-click behaviour with the given
     * listener.
     */
    public void setOnBackClickedListener(OnClickListener listener) {
        ivBack.setVisibility(VISIBLE);
        ivBack.setOnClickListener(listener);
    }

    /**
     * GONE frees the icon's space in the layout, whereas hideBackInvisible keeps the space and
     * only hides the icon.
     */
    public void hideBack() {
        ivBack.setVisibility(GONE);
    }

    public void hideBackInvisible() {
        ivBack.setVisibility(INVISIBLE);
    }

    public void setTitle(String title) {
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);
    }

    public void setTitle(int title) {
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);
    }

    /**
     * 隐藏左侧返回按钮
     */
    public void hintLeftBackIcon() {
        ivBack.setVisibility(GONE);
    }


    /**
     * The back icon is hidden so the location text takes its place on the left.
     */
    public void showLocation(OnClickListener listener) {
        ivBack.setVisibility(GONE);
        tvLocation.setVisibility(VISIBLE);
        tvLocation.setOnClickListener(listener);
    }

    public void setLocation(String location) {
        ivBack.setVisibility(GONE);
        tvLocation.setVisibility(VISIBLE);
        tvLocation.setText(location);
    }

    /**
     * The title is hidden so the clickable fake search box can take its place.
     */
    public void showFakeSearch(OnClickListener listener) {
        tvTitle.setVisibility(GONE);
        llFakeSearch.setVisibility(VISIBLE);
        llFakeSearch.setOnClickListener(listener);
    }

    public void showRightIcon(int icon, OnClickListener listener) {
        ivRight.setVisibility(VISIBLE);
        ivRight.setImageResource(icon);
        ivRight.setOnClickListener(listener);
    }

    public void showRightText(int text, OnClickListener listener) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(text);
        tvRight.setOnClickListener(listener);
    }

    /**
     * Writes to tvRightSecond, the same view that getTvRight reads, not to tvRight.
     */
    public void setTvRight(int title) {
        tvRightSecond.setText(title);
    }

    public String getTvRight() {
        return tvRightSecond.getText().toString();
    }

    /**
     * Shows both right-side texts, each with its own listener.
     */
    public void showRightText(int firstText, int secondText, OnClickListener firstListener, OnClickListener secondListener) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(firstText);
        tvRight.setOnClickListener(firstListener);

        tvRightSecond.setVisibility(VISIBLE);
        tvRightSecond.setText(secondText);
        tvRightSecond.setOnClickListener(secondListener);
    }

    public void setRightSecondText(String title) {
        tvRightSecond.setText(title);
    }

    public void setRightText(String title) {
        tvRight.setText(title);
    }


    public void hintRightText() {
        tvRight.setVisibility(GONE);
    }

    public void showRightText() {
        tvRight.setVisibility(VISIBLE);
    }


    /**
     * 设置带搜索目录的搜索框
     *
     * @param typeArrayId
     * @param defaultIndex
     */
    public void showSearch(int typeArrayId, int defaultIndex) {
        tvTitle.setVisibility(GONE);
        llSearch.setVisibility(VISIBLE);
        // The menu and its first label are set up once only; a later call keeps the existing menu
        // and its selection, and its typeArrayId and defaultIndex are not used.
        if (null == searchMenu) {
            searchMenu = new PopupMenu(getContext());
            String[] types = getResources().getStringArray(typeArrayId);
            // defaultIndex must be a valid index into the string array, or
            // ArrayIndexOutOfBoundsException is thrown.
            String currentType = types[defaultIndex];

            tvSearchType.setText(currentType);

            // Choosing an item copies its text into the type label, so the label tracks the menu's
            // selection.
            searchMenu.setup(Arrays.asList(types), currentType, new PopupMenu.OnMenuSelectedListener() {
                @Override
                public void onMenuSelected(int position, String data) {
                    setSearchType(data);
                }
            });

        }

        // The click listener is set again on every call and opens the menu as a dropdown anchored
        // below the type label.
        tvSearchType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                searchMenu.showAsDropDown(tvSearchType);
            }
        });
    }

    /**
     * Trimmed, so input made only of spaces comes back as an empty string; getEdit returns the
     * same text untrimmed.
     */
    public String getSearchText() {
        return etSearch.getText().toString().trim();
    }

    public int getSearchTypePosition() {
        return searchMenu.getSelectedItem();
    }

    //关闭输入法
    public void closeIME() {
        IMEUtil.closeIME(etSearch, getContext());
    }

    public String getSearchType() {
        return searchMenu.getSelectedItemString();
    }

    public void setSearchType(String type) {
        tvSearchType.setText(type);
    }

    public void setNavBackground(int backgroundRes) {
        ivBg.setImageResource(backgroundRes);
    }

    public ImageView getTitleBg() {
        return ivBg;
    }

    public void setNavTransparent() {
        // Passes a color resource where an image resource is expected, so the background image
        // becomes that color.
        setNavBackground(R.color.transparent);
    }

    public void setTestIntroduceListener(OnClickListener onClickListener) {
        tv_test_introduce.setVisibility(View.VISIBLE);
        tv_test_introduce.setOnClickListener(onClickListener);
    }

    /**
     * Hides the title and shows the editable search box, with the same hint that setSearchHintText
     * sets.
     */
    public void showEditSearch() {
        etSearch.setHint("请输入搜索关键字");
        tvTitle.setVisibility(GONE);
        llFakeEditSearch.setVisibility(VISIBLE);
    }

    /**
     * 设置提示语
     */
    public void setSearchHintText() {
        etSearch.setHint("请输入搜索关键字");
    }


    /**
     * Does the same as showEditSearch and also switches the right text to the shallow text color.
     */
    public void showSearch() {
        etSearch.setHint("请输入搜索关键字");
        tvTitle.setVisibility(GONE);
        tvRight.setTextColor(getResources().getColor(R.color.text_color_shallow));
        llFakeEditSearch.setVisibility(VISIBLE);
    }

    public String getEdit() {
        return etSearch.getText().toString();
    }

    /**
     * Reads the second search box, etSearchs, not etSearch; the result is trimmed like
     * getSearchText.
     */
    public String getSearchTexts() {
        return etSearchs.getText().toString().trim();
    }

    public void setSearchTextsNull() {
        etSearchs.setText("");
    }
}
