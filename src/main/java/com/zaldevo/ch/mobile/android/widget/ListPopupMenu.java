/*
 * Builds a popup list menu from PopupItem rows and shows it next to an anchor view with a pointer
 * arrow. addItem inflates one row per item into the tracks container and appends to two parallel
 * lists, so that index i in items matches index i in itemViews. showAtAnchor measures the content,
 * places the popup above or below the anchor depending on the space, keeps it within the screen
 * and the nearest FrameLayout ancestor, lines the arrow up with the anchor centre and shows the
 * window. Row clicks set itemClicked, so onDismiss reports only closes made without a selection.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.zaldevo.ch.mobile.android.fragment.BottomMenuFragment;
import com.zaldevo.ch.mobile.android.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public final class ListPopupMenu extends PopupWindowBase implements PopupWindow.OnDismissListener
{
    /**
     * Package-visible so ItemClickListener can call it; when it is null, a click only closes the
     * menu.
     */
    PopupItemClickListener itemSelectedListener;
    /**
     * Reset on every showAtAnchor; a row click sets it just before dismiss.
     */
    boolean itemClicked;
    private MenuDismissListener dismissListener;
    private View anchorView;
    private ImageView arrowUp;
    private ImageView arrowDown;
    private FrameLayout scroller = null;
    private View.OnFocusChangeListener focusChangeListener = null;
    private View.OnTouchListener touchListener = null;
    /**
     * Index-aligned with itemViews: addItem appends to both, and clearItems empties both.
     */
    private List items = new ArrayList();
    private List itemViews = new ArrayList();
    private int horizontalMargin = 0;
    private int verticalMargin = 0;
    private int itemTopMargin = 0;
    /**
     * For styleType 1, mode 1 makes the scroller the anchor width plus 50 dp and mode 2 makes it
     * exactly the anchor width. Mode 2 also sets the arrow width to 0 unless the arrow is a
     * FaultPopupArrowView.
     */
    private int widthMode = 0;
    private boolean focusable = false;
    /**
     * Maximum popup width as a percentage of the visible display width; any value that is not
     * positive means no cap.
     */
    private int maxWidthPercent = -1;
    private LayoutInflater inflater;
    private View contentView;
    private LinearLayout itemContainer;
    private int itemLayoutRes;
    private int itemCount;
    private int animationType;
    /**
     * The container position for the next row. It grows with itemCount and is reset with it.
     */
    private int nextChildIndex;
    private int styleType;

    public ListPopupMenu(Context context, int styleType, int layoutRes, int itemLayoutRes, int widthMode, boolean focusable, int horizontalMarginDp, int verticalMarginDp)
    {
        super(context);
        this.styleType = styleType;
        // Margins arrive in dp and are stored in pixels.
        this.horizontalMargin = UiUtils.dpToPx(context, (float) horizontalMarginDp);
        this.verticalMargin = UiUtils.dpToPx(context, (float) verticalMarginDp);
        this.widthMode = widthMode;
        this.focusable = focusable;
        inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
        this.contentView = this.inflater.inflate(layoutRes, null);
        // layoutRes must contain tracks, arrow_up, arrow_down and scroller views; showAtAnchor
        // uses each of them directly.
        this.itemContainer = ((LinearLayout)this.contentView.findViewById(R.id.tracks));
        this.arrowUp = ((ImageView)this.contentView.findViewById(R.id.arrow_up));
        this.arrowDown = ((ImageView)this.contentView.findViewById(R.id.arrow_down));
        this.scroller = ((FrameLayout)this.contentView.findViewById(R.id.scroller));
        this.contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(this.contentView);
        this.itemLayoutRes = itemLayoutRes;
        // 3 is the only animation type that showAtAnchor's switch handles.
        animationType = 3;
        itemCount = 0;
    }

    public final void setFocusChangeListener(View.OnFocusChangeListener listener)
    {
        focusChangeListener = listener;
    }

    public final void setTouchListener(View.OnTouchListener listener)
    {
        touchListener = listener;
    }

    public final void useDefaultMaxWidth()
    {
        // Caps the popup at 70% of the visible display width when it is shown.
        maxWidthPercent = 70;
    }

    public final PopupItem getItem(int position)
    {
        // Out-of-range positions return null instead of throwing.
        PopupItem item = null;
        if ((this.items != null) && (position >= 0) && (position < this.items.size()))
            item = (PopupItem)this.items.get(position);
        return item;
    }

    public final int findItemPosition(long itemId)
    {
        if (this.items != null)
        {
            for (int i = 0; i < this.items.size(); i++)
            {
                if (((PopupItem)this.items.get(i)).getItemId() == itemId)
                    return i;
            }
        }
        // Returns 0 when no item has the id, so a miss looks the same as a match on the first row.
        return 0;
    }

    public final void clearItems()
    {
        // Creates a new list instead of clearing the old one; itemViews, the rows and both
        // counters are reset with it.
        items = new ArrayList();
        itemContainer.removeAllViews();
        itemViews.clear();
        itemCount = 0;
        nextChildIndex = 0;
    }

    public final View getAnchorView()
    {
        return anchorView;
    }

    public final void setItemSelectedListener(PopupItemClickListener listener)
    {
        itemSelectedListener = listener;
    }

    public final void addItem(PopupItem item)
    {
        items.add(item);
        View itemView = this.inflater.inflate(itemLayoutRes, null);
        String title = item.getTitle();
        Drawable icon = item.getIcon();
        // The count before this item is added becomes the row's position, which the click listener
        // reports back.
        int position = itemCount;
        int itemType = item.getItemType();
        UiUtils.applyFontRecursive(context, itemView, 0, "sans-serif");
        ImageView imageView = (ImageView)itemView.findViewById(R.id.popup_item_imageview);
        TextView textView = (TextView)itemView.findViewById(R.id.popup_item_textview);
        CheckBox checkBox = (CheckBox)itemView.findViewById(R.id.popup_item_checkbox);
        if (imageView != null)
        {
            // A missing icon or title hides that view, so the row shows only what is set.
            if (icon != null)
                imageView.setImageDrawable(icon);
            else
                imageView.setVisibility(View.GONE);
            imageView.setContentDescription(item.getDescription());
            // The icon starts with the plain description; the delegate adds the hint only while it
            // is hovered.
            imageView.setAccessibilityDelegate(new ItemAccessibilityDelegate(this, imageView, item));
        }
        if (textView != null)
        {
            if (title != null)
                textView.setText(title);
            else
                textView.setVisibility(View.GONE);
        }
        if (checkBox != null)
            checkBox.setVisibility(View.GONE);
        // keepOpenOnClick is always false here, so clicking any row whose position resolves to an
        // item closes the menu.
        itemView.setOnClickListener(new ItemClickListener(this, position, itemType, false));
        if (focusChangeListener != null)
            itemView.setOnFocusChangeListener(focusChangeListener);
        if (touchListener != null)
            itemView.setOnTouchListener(touchListener);
        // Focusable and clickable both follow the constructor's focusable flag.
        itemView.setFocusable(focusable);
        itemView.setClickable(focusable);
        // Style 1 gives the row a selector background only when the row layout does not already
        // have one.
        if ((styleType == 1) && (itemView.getBackground() == null))
            itemView.setBackgroundResource(R.drawable.selector_popup_dialog_item_bg);
        // The extra spacing goes above every row except the first, and only after setItemSpacing
        // has been called.
        if ((itemTopMargin != 0) && (itemCount > 0))
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = itemTopMargin;
            itemContainer.addView(itemView, nextChildIndex, params);
        }
        else
        {
            itemContainer.addView(itemView, nextChildIndex);
        }
        itemViews.add(itemView);
        itemCount = (1 + itemCount);
        nextChildIndex = (1 + nextChildIndex);
    }

    public final void setItemSpacing()
    {
        // 3 dp converted to pixels; this affects only rows added after the call.
        itemTopMargin = UiUtils.dpToPx(context, 3.0F);
    }

    public final void clearSelection()
    {
        // Clears both each item's flag and its attached CheckBox; the row views' selected state is
        // refreshed from the flags on the next showAtAnchor.
        for (int i = 0; i < items.size(); i++)
        {
            PopupItem item = (PopupItem)items.get(i);
            item.setChecked(false);
            if (item.getCheckBox() != null)
                item.getCheckBox().setChecked(false);
        }
    }

    public final void selectItem(int position)
    {
        // Out-of-range positions give null, so nothing happens for them.
        PopupItem item = getItem(position);
        if (item != null)
        {
            item.setChecked(true);
            if (item.getCheckBox() != null)
                item.getCheckBox().setChecked(true);
            View itemView;
            if ((itemViews != null) && (position >= 0) && (position < itemViews.size()))
                itemView = (View)itemViews.get(position);
            else
                itemView = null;
            // Marks the row selected straight away; showAtAnchor sets it again from the item's
            // flag.
            if (itemView != null)
                itemView.setSelected(true);
        }
    }

    @SuppressLint({ "NewApi" })
    public final void showAtAnchor(View anchor)
    {
        // Must come first: it resets the window size to WRAP_CONTENT, so the sizes set later in
        // this method are the ones that apply.
        configurePopup();
        anchorView = anchor;
        // Cleared so that a dismiss left over from an earlier showing cannot hide this one from
        // the dismiss listener.
        itemClicked = false;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The anchor's bounds in screen coordinates, used for every placement decision below.
        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
        Rect displayFrame = new Rect();
        ((CHBaseActivity)context).getWindow().getDecorView().getWindowVisibleDisplayFrame(displayFrame);
        // Width comes from the activity's visible display frame, so context must be a
        // CHBaseActivity. Height comes from the full default display.
        int screenWidth = displayFrame.width();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        int centerX = anchorRect.centerX();
        int anchorTop = anchorRect.top;
        // The bottom menu's height is also taken out of the space below the anchor.
        int spaceBelow = screenHeight - anchorRect.bottom - BottomMenuFragment.menuHeight;
        int arrowWidth;
        // A FaultPopupArrowView arrow keeps its own measured width; other arrows match the anchor
        // width, except in width mode 2, where the width is 0.
        if (arrowUp instanceof FaultPopupArrowView)
        {
            contentView.measure(-2, -2);
            arrowWidth = arrowUp.getMeasuredWidth();
        }
        else if (widthMode != 2)
        {
            arrowWidth = anchor.getWidth();
        }
        else
        {
            arrowWidth = 0;
        }
        setArrowWidth(R.id.arrow_down, arrowWidth);
        setArrowWidth(R.id.arrow_up, arrowWidth);
        // left edge of the nearest FrameLayout ancestor, used as the popup's left bound
        int parentLeft;
        try
        {
            ViewParent parent;
            // Climbs to the first FrameLayout ancestor. If there is none, the climb reaches null
            // and throws, and the catch uses 0 as the left bound.
            for (parent = anchorView.getParent(); !(parent instanceof FrameLayout); parent = parent.getParent()) {}
            ((FrameLayout)parent).getLocationOnScreen(location);
            parentLeft = location[0];
        }
        catch (Exception e)
        {
            e.printStackTrace();
            parentLeft = 0;
        }
        ViewGroup.LayoutParams scrollerParams = scroller.getLayoutParams();
        // Only style 1 resizes the scroller; other styles pass the layout's own scroller size to
        // the window.
        if (styleType == 1)
        {
            if (widthMode == 1)
                scrollerParams.width = anchor.getWidth() + UiUtils.dpToPx(context, 50.0F);
            else if (widthMode == 2)
                scrollerParams.width = anchor.getWidth();
            scrollerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        setWidth(scrollerParams.width);
        setHeight(scrollerParams.height);
        // Measured after the window size is set, to get the content's natural width and height.
        contentView.measure(-2, -2);
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        if (maxWidthPercent > 0)
        {
            // For example, 70% of a 1080 px frame is 756 px; wider content sets the window to 756
            // and is measured again.
            int maxWidth = maxWidthPercent * screenWidth / 100;
            if (popupWidth > maxWidth)
            {
                setWidth(maxWidth);
                contentView.measure(-2, -2);
                popupWidth = contentView.getMeasuredWidth();
                popupHeight = contentView.getMeasuredHeight();
            }
        }
        // show above the anchor when it does not fit below and there is more room above
        boolean showAbove = (popupHeight > spaceBelow - verticalMargin - 15) && (anchorTop > spaceBelow);
        // The arrow goes on the side that faces the anchor: arrow_down when the popup is above,
        // arrow_up when it is below.
        int arrowId;
        if (showAbove)
            arrowId = R.id.arrow_down;
        else
            arrowId = R.id.arrow_up;
        int popupX;
        // Overflow on the right puts the right edge at the screen edge, but never left of
        // parentLeft, then moves it inward by the margin. For example, screen 1080, popup 400 and
        // centre 1000 give left 680 and x = 680 minus the margin.
        if (centerX + popupWidth / 2.0F > screenWidth)
        {
            int left = screenWidth - popupWidth;
            if (left < parentLeft)
                left = parentLeft;
            popupX = left == parentLeft ? horizontalMargin + left : left - horizontalMargin;
        }
        else if (centerX - popupWidth / 2.0F < parentLeft)
        {
            // Overflow on the left puts the popup at the parent's left edge plus the margin.
            popupX = parentLeft + horizontalMargin;
        }
        else
        {
            // Centred on the anchor, but kept at least one margin inside the parent's left edge.
            popupX = (int)(centerX - popupWidth / 2.0F);
            if (popupX < horizontalMargin + parentLeft)
                popupX = parentLeft + horizontalMargin;
        }
        int popupY;
        if (showAbove)
        {
            // Content taller than the space above is placed at y=15. Style 1 also shrinks the
            // window and scroller to fit; other styles keep their height.
            if (popupHeight > anchorTop - verticalMargin - 15)
            {
                if (styleType == 1)
                {
                    RelativeLayout.LayoutParams arrowDownParams = (RelativeLayout.LayoutParams)arrowDown.getLayoutParams();
                    // The scroller gets what remains of that space after the arrow's height, its
                    // top margin and the activity's root view offset.
                    scrollerParams.height = anchorTop - verticalMargin - 15 - arrowDown.getMeasuredHeight() - CHBaseActivity.rootViewTop
                            - arrowDownParams.topMargin;
                    popupWindow.setHeight(anchorTop - verticalMargin - 15);
                    popupY = 15;
                }
                else
                {
                    popupY = 15;
                }
            }
            else
            {
                // When it fits, the popup's bottom sits verticalMargin above the anchor's top.
                popupY = anchorRect.top - popupHeight - verticalMargin;
            }
        }
        else
        {
            int anchorBottom = anchorRect.bottom;
            // Below the anchor, style 1 caps the window to the space below; the top sits
            // verticalMargin under the anchor.
            if ((popupHeight > spaceBelow - verticalMargin - 15) && (styleType == 1))
                popupWindow.setHeight(spaceBelow - verticalMargin - 15);
            popupY = anchorBottom + verticalMargin;
        }
        // The anchor centre relative to the popup's left edge. For example, centre 500, popupX 300
        // and arrow width 40 give a left margin of 180.
        int arrowCenter = centerX - popupX;
        View shownArrow;
        if (arrowId == R.id.arrow_up)
            shownArrow = arrowUp;
        else
            shownArrow = arrowDown;
        View hiddenArrow = arrowId == R.id.arrow_up ? arrowDown : arrowUp;
        ViewGroup.MarginLayoutParams arrowParams = (ViewGroup.MarginLayoutParams)shownArrow.getLayoutParams();
        arrowParams.width = arrowWidth;
        arrowParams.leftMargin = (arrowCenter - arrowWidth / 2);
        // Brought to the front so the arrow draws over the content it overlaps.
        shownArrow.bringToFront();
        shownArrow.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the unused arrow keeps its space in the layout.
        hiddenArrow.setVisibility(View.INVISIBLE);
        switch (animationType)
        {
            case 3:
                popupWindow.setAnimationStyle(showAbove ? R.style.Animations_PopUpMenu_Top_Center
                        : R.style.Animations_PopDownMenu_Top_Center);
                break;
            default:
                break;
        }
        // Copies each item's checked flag to its row. A checked row also requests focus, and the
        // focus listener is called directly with true.
        for (int i = 0; i < items.size(); i++)
        {
            ((View)itemViews.get(i)).setSelected(((PopupItem)items.get(i)).isChecked());
            if ((((PopupItem)items.get(i)).isChecked()) && (focusChangeListener != null))
            {
                ((View)itemViews.get(i)).requestFocus();
                focusChangeListener.onFocusChange((View)itemViews.get(i), true);
            }
        }
        // x and y are the offsets computed above, applied with no gravity.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, popupX, popupY);
    }

    /**
     * Any id other than arrow_up changes arrowDown.
     */
    private void setArrowWidth(int arrowId, int width)
    {
        ((ViewGroup.MarginLayoutParams)(arrowId == R.id.arrow_up ? arrowUp : arrowDown).getLayoutParams()).width = width;
    }

    public final void setOnMenuDismissListener(MenuDismissListener listener)
    {
        // Registers this menu as the window's dismiss listener, so that onDismiss can filter out
        // closes caused by a row click.
        setOnDismissListener(this);
        dismissListener = listener;
    }

    public final void onDismiss()
    {
        // Reports only closes that did not come from a row click, e.g. a touch outside the popup.
        if ((!itemClicked) && (dismissListener != null))
            dismissListener.onDismissed();
    }
}
