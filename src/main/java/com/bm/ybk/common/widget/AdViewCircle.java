/*
 * Auto-scrolling image carousel. setAds builds one ImageView and one dot per ad, then wires a
 * ViewPager whose adapter maps positions modulo the ad count, so paging keeps going forward when
 * there are three or more ads. A Handler posts a runnable every SCROLL_SPEED ms that moves the
 * pager one page ahead. Each page selection cancels and reposts that runnable and updates the dots
 * and the "n/total" counter. Attaching to the window starts the timer and detaching stops it, and
 * a tap on an image reports its ad index to the OnAdClickedListener.
 */
package com.bm.ybk.common.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.ybk.common.R;
import com.corelibs.utils.DisplayUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdViewCircle extends FrameLayout implements View.OnClickListener {
    private ViewPager vp_ads;
    private LinearLayout ll_dots;
    private TextView tv_count;

    /**
     * Number of ads; every pager position is reduced modulo this value to find the ImageView and
     * dot to use.
     */
    private int count = 0;
    private List<IAd> ads;
    private List<ImageView> images;
    private List<View> dots;

    public AdViewCircle(Context context) {
        super(context);
        init();
    }

    public AdViewCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_ad, this);
        vp_ads = (ViewPager) view.findViewById(R.id.vp_ads);
        ll_dots = (LinearLayout) view.findViewById(R.id.ll_dots);
        tv_count = (TextView) view.findViewById(R.id.tv_count);
    }

    /**
     * Must run before the pager has an adapter. The dots are still built and updated, but are
     * hidden in favour of the text counter.
     */
    public void setAds(List<IAd> ads) {
        this.ads = ads;
        initViews();
        initViewPager();
        ll_dots.setVisibility(GONE);
        tv_count.setVisibility(VISIBLE);
    }

    private OnAdClickedListener listener;

    public void setOnAdClickedListener(OnAdClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the parallel lists of dots and images, both indexed by ad position, which the adapter
     * and page listener rely on.
     */
    private void initViews() {
        count = ads.size();
        images = new ArrayList<>();
        dots = new ArrayList<>();
        // 构造小圆点
        for (int i = 0; i < count; i++) {
            View view = buildChildView();
            ll_dots.addView(view);
            dots.add(view);
        }
        // 构造图片
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            // The ad index is stored as the tag so onClick can report which ad was tapped.
            imageView.setTag(i);
            imageView.setOnClickListener(this);
            // If an image fails to load, default_icon is shown instead.
            Picasso.with(getContext()).load(ads.get(i).getImage()).error(R.mipmap.default_icon).into(imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            images.add(imageView);
        }
    }

    /**
     * Highlights the first dot and shows "1/count" for page 0, then schedules the first automatic
     * advance.
     */
    private void initViewPager() {
        vp_ads.setAdapter(new RecommendAdAdapter());
        vp_ads.setOnPageChangeListener(new RecommendAdPageChangedListener());
        vp_ads.setCurrentItem(0);
        if (count > 0) dots.get(0).setBackgroundResource(R.drawable.dot_focused);
        tv_count.setText(1 + "/" + count);
        // 添加定时滚动
        handler.postDelayed(runnable, SCROLL_SPEED);
    }

    // 滚动速度
    public static final int SCROLL_SPEED = 4000;
    // 最近一次实例化的图片索引
    private int add = 0;

    class RecommendAdPageChangedListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Example with 5 ads: virtual page 12 gives index 2, so dot 2 is focused and the counter
         * reads "3/5". Removing the pending runnable before reposting restarts the full 4-second
         * wait after a manual swipe.
         */
        public void onPageSelected(int arg0) {
            handler.removeCallbacks(runnable);
            int index = arg0 % count;
            for (int i = 0; i < count; i++) {
                if (i == index) {
                    dots.get(i).setBackgroundResource(R.drawable.dot_focused);
                } else {
                    dots.get(i).setBackgroundResource(R.drawable.dot_normal);
                }
            }
            tv_count.setText(index + 1 + "/" + count);
            handler.postDelayed(runnable, SCROLL_SPEED);
        }
    }

    class RecommendAdAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // 少于3张时不循环
            return count < 3 ? count : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same ImageView serves every virtual position with the same remainder. Because of
            // this, it is detached from its current parent before being added, and its index is
            // recorded in add for destroyItem.
            int i = position % count;
            add = i;
            if (images.get(i).getParent() != null) {
                ((ViewPager) images.get(i).getParent()).removeView(images.get(i));
            }
            container.addView(images.get(i));
            return images.get(i);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            int i = position % count;
            // 正好3张时，不移除刚实例化的同一张图片
            if (count != 3 || Math.abs(add - i) != 0) {
                container.removeView(images.get(i));
            }
        }
    }

    private Handler handler = new Handler();
    /**
     * Advances one virtual page and does not repost itself. The next tick is scheduled only by
     * onPageSelected.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            int i = vp_ads.getCurrentItem();
            vp_ads.setCurrentItem(i + 1);
        }
    };

    /**
     * 声明：广告接口
     */
    public interface IAd {
        String getImage();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the scroll timer whenever the view is attached.
        handler.postDelayed(runnable, SCROLL_SPEED);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending advance so the pager is not driven after the view leaves the window.
        handler.removeCallbacks(runnable);
    }

    /**
     * 构造小圆点
     */
    private View buildChildView() {
        // An 8dp square dot with 3dp margins on the left and right, starting in the unfocused
        // style.
        View view = new View(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                DisplayUtil.dip2px(getContext(), 8),
                DisplayUtil.dip2px(getContext(), 8));
        view.setBackgroundResource(R.drawable.dot_normal);
        lp.setMargins(DisplayUtil.dip2px(getContext(), 3), 0, DisplayUtil.dip2px(getContext(), 3), 0);
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer ad index set in initViews.
        int position = (Integer) v.getTag();
        if (listener != null) listener.onAdClicked((ImageView) v, position);
    }

    /**
     * 广告点击事件
     */
    public interface OnAdClickedListener {
        void onAdClicked(ImageView view, int position);
    }
}
