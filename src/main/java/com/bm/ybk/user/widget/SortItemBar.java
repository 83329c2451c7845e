/*
 * Builds a horizontal bar of text tabs for choosing a sort order, each tab backed by an ItemSpec
 * that holds its label, options and current ItemStatus. addItem creates the TextView, wraps it in
 * a centred container tagged with the item's index, and puts equal-weight spacers between items. A
 * click advances the tapped item's status, resets the others unless the tapped item is NO_SORT,
 * redraws drawables and selection through invalidate, and reports the new status. The listener is
 * expected to be set before any item can be clicked.
 */
package com.bm.ybk.user.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.ybk.user.R;
import com.corelibs.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序栏, 可实现:
 * 1. 升序排列
 * 2. 降序排列
 * 3. 2种排列的选择
 * 4. 位图更改
 * 5. 显示排序图标
 */
public class SortItemBar extends LinearLayout implements View.OnClickListener {

    /**
     * Indexed by position, and the tag stored on each item's container is its index in this list.
     */
    private List<ItemSpec> itemSpecs = new ArrayList<>();
    /**
     * The last clicked index, used by performItemClick to skip a repeat callback when an unchanged
     * SELECTED item is tapped again.
     */
    private int preClickedPosition;

    private OnSortItemClickedListener listener;

    public SortItemBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        int padding = DisplayUtil.dip2px(getContext(), 12);
        setPadding(padding, 0, padding, 0);
    }

    public void setOnSortItemClickedListener(OnSortItemClickedListener listener) {
        this.listener = listener;
    }

    /**
     * The default spec shows sort arrows, so its first click gives SELECTED_LOW_TO_HIGH.
     */
    public ItemSpec newItemSpec(String tag) {
        return new ItemSpec(tag, true, 0);
    }

    /**
     * With showSortIcon false, the item only switches to SELECTED and never shows arrows.
     */
    public ItemSpec newItemSpec(String tag, boolean showSortIcon) {
        return new ItemSpec(tag, showSortIcon, 0);
    }

    /**
     * A positive imageResId starts the item in NO_SORT with the image on the left. Its status then
     * never changes, because setStatus and resetStatus both leave NO_SORT alone.
     */
    public ItemSpec newItemSpec(String tag, int imageResId) {
        return new ItemSpec(tag, false, imageResId);
    }

    public void addItem(ItemSpec itemSpec) {
        addItem(itemSpec, false);
    }

    /**
     * The spacer goes in before the new container, so spacers sit only between items. Adding three
     * items, for example, gives the children item, spacer, item, spacer, item. The tag comes from
     * itemSpecs.size() before the append, so it matches the spec index (0, 1, 2) even though the
     * child indexes are 0, 2, 4.
     */
    public void addItem(ItemSpec itemSpec, boolean isDefault) {
        TextView itemView = createItemView(itemSpec);
        View container = createItemViewWrapper(itemView);

        if (itemSpecs.size() > 0) {
            addPlaceHolderView();
        }

        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setTag(itemSpecs.size());
        container.setOnClickListener(this);

        // invalidate draws on itemView, so the view is attached first. isDefault applies one
        // setStatus step without notifying the listener, so a default sortable item starts as
        // SELECTED_LOW_TO_HIGH.
        itemSpec.setItemView(itemView);
        if (isDefault) itemSpec.setStatus();
        itemSpec.invalidate();
        itemSpecs.add(itemSpec);
    }

    private TextView createItemView(ItemSpec itemSpec) {
        TextView itemView = new TextView(getContext());
        itemView.setText(itemSpec.getTag());
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // This color state list follows the selected state that invalidate toggles, which is how
        // the chosen tab is highlighted.
        itemView.setTextColor(ContextCompat.getColorStateList(getContext(), R.drawable.sort_item_text_color));
        itemView.setCompoundDrawablePadding(DisplayUtil.dip2px(getContext(), 3));
        itemView.setGravity(Gravity.CENTER);
        return itemView;
    }

    private View createItemViewWrapper(TextView itemView) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(itemView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return linearLayout;
    }

    private void addPlaceHolderView() {
        View placeHolder = new View(getContext());
        // With zero width and weight 1, the spacers share the leftover width equally and spread
        // the items across the bar.
        addView(placeHolder, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        ItemSpec itemSpec = itemSpecs.get(position);
        itemSpec.setStatus();
        resetOtherItemViewStatus(position);
        itemSpec.invalidate();
        performItemClick(position, itemSpec);
        preClickedPosition = position;
    }

    private void performItemClick(int position, ItemSpec itemSpec) {
        // Tapping the same SELECTED item again is not reported because its status did not change.
        // Tapping a sortable item again is reported because its direction flips from LOW_TO_HIGH
        // to HIGH_TO_LOW.
        if (preClickedPosition != position || itemSpec.getStatus() != ItemStatus.SELECTED)
            listener.onSortItemClicked(position, itemSpec.getStatus());
    }

    private void resetOtherItemViewStatus(int exceptPosition) {
        // Tapping a NO_SORT item leaves the current selection in place. Otherwise every other item
        // goes back to NORMAL, except NO_SORT items, which resetStatus keeps as they are.
        if (itemSpecs.get(exceptPosition).getStatus() != ItemStatus.NO_SORT) {
            int count = itemSpecs.size();
            for (int i = 0; i < count; i++) {
                if (i == exceptPosition) continue;
                ItemSpec itemSpec = itemSpecs.get(i);
                itemSpec.resetStatus();
                itemSpec.invalidate();
            }
        }
    }

    public interface OnSortItemClickedListener {
        void onSortItemClicked(int index, ItemStatus status);
    }

    public enum ItemStatus {
        NORMAL,
        NO_SORT,
        SELECTED,
        SELECTED_LOW_TO_HIGH,
        SELECTED_HIGH_TO_LOW,
    }

    /**
     * Holds one tab's label, display options and status. It is an inner class so that
     * getItemDrawable can use the bar's context.
     */
    public class ItemSpec {
        private String tag;
        private boolean showSortIcon = true;
        private int iconResId = 0;
        private TextView itemView;
        private ItemStatus status = ItemStatus.NORMAL;


        private ItemSpec(String tag, boolean showSortIcon, int iconResId) {
            this.tag = tag;
            this.showSortIcon = showSortIcon;
            this.iconResId = iconResId;

            if (this.iconResId > 0) {
                status = ItemStatus.NO_SORT;
            }
        }

        public TextView getItemView() {
            return itemView;
        }

        public void setItemView(TextView itemView) {
            this.itemView = itemView;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public boolean isShowSortIcon() {
            return showSortIcon;
        }

        public void setShowSortIcon(boolean showSortIcon) {
            this.showSortIcon = showSortIcon;
        }

        public int getIconResId() {
            return iconResId;
        }

        public void setIconResId(int iconResId) {
            this.iconResId = iconResId;
        }

        public ItemStatus getStatus() {
            return status;
        }

        /**
         * NORMAL becomes SELECTED_LOW_TO_HIGH when arrows are shown and SELECTED when they are
         * not. The two directions alternate on each call, and SELECTED and NO_SORT stay unchanged.
         */
        public void setStatus() {
            switch (status) {
                case NORMAL:
                    if (isShowSortIcon()) {
                        status = ItemStatus.SELECTED_LOW_TO_HIGH;
                    } else {
                        status = ItemStatus.SELECTED;
                    }
                    break;
                case SELECTED_LOW_TO_HIGH:
                    status = ItemStatus.SELECTED_HIGH_TO_LOW;
                    break;
                case SELECTED_HIGH_TO_LOW:
                    status = ItemStatus.SELECTED_LOW_TO_HIGH;
                    break;
            }
        }

        public void resetStatus() {
            if (this.status != ItemStatus.NO_SORT)
                this.status = ItemStatus.NORMAL;
        }

        /**
         * Redraws itemView from status, so setItemView must have been called first.
         * setCompoundDrawables replaces all four drawables, so setting an arrow clears any other
         * drawable.
         */
        public void invalidate() {
            switch (status) {
                case NORMAL:
                    if (isShowSortIcon()) {
                        setRightDrawableForItemView(itemView, R.mipmap.tab_normal);
                    }
                    itemView.setSelected(false);
                    break;
                case NO_SORT:
                    // Index 0 is the left drawable. The icon is loaded only when none is set, so
                    // repeated invalidate calls do not reload it.
                    if (itemView.getCompoundDrawables()[0] == null) {
                        seLeftDrawableForItemView(itemView, getIconResId());
                    }
                    break;
                case SELECTED:
                    itemView.setSelected(true);
                    break;
                case SELECTED_LOW_TO_HIGH:
                    setRightDrawableForItemView(itemView, R.mipmap.tab_up);
                    itemView.setSelected(true);
                    break;
                case SELECTED_HIGH_TO_LOW:
                    setRightDrawableForItemView(itemView, R.mipmap.tab_down);
                    itemView.setSelected(true);
                    break;
            }
        }

        private void setRightDrawableForItemView(TextView itemView, int resId) {
            itemView.setCompoundDrawables(null, null, getItemDrawable(resId), null);
        }

        private void seLeftDrawableForItemView(TextView itemView, int resId) {
            itemView.setCompoundDrawables(getItemDrawable(resId), null, null, null);
        }

        private Drawable getItemDrawable(int resId) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
            // Bounds are set here because setCompoundDrawables draws each drawable at its own
            // bounds instead of measuring it.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            return drawable;
        }
    }
}
