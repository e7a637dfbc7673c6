package com.zaldevo.ch.mobile.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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
    PopupItemClickListener itemSelectedListener;
    boolean itemClicked;
    private MenuDismissListener dismissListener;
    private View anchorView;
    private ImageView arrowUp;
    private ImageView arrowDown;
    private FrameLayout scroller = null;
    private View.OnFocusChangeListener focusChangeListener = null;
    private View.OnTouchListener touchListener = null;
    private List items = new ArrayList();
    private List itemViews = new ArrayList();
    private int horizontalMargin = 0;
    private int verticalMargin = 0;
    private int itemTopMargin = 0;
    private int widthMode = 0;
    private boolean focusable = false;
    private int maxWidthPercent = -1;
    private LayoutInflater inflater;
    private View contentView;
    private LinearLayout itemContainer;
    private int itemLayoutRes;
    private int itemCount;
    private int animationType;
    private int nextChildIndex;
    private int styleType;

    public ListPopupMenu(Context paramContext, int styleType, int layoutRes, int itemLayoutRes, int widthMode, boolean focusable, int horizontalMarginDp, int verticalMarginDp)
    {
        super(paramContext);
        this.styleType = styleType;
        this.horizontalMargin = UiUtils.dpToPx(paramContext, (float) horizontalMarginDp);
        this.verticalMargin = UiUtils.dpToPx(paramContext, (float) verticalMarginDp);
        this.widthMode = widthMode;
        this.focusable = focusable;
        inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
        this.contentView = this.inflater.inflate(layoutRes, null);
        this.itemContainer = ((LinearLayout)this.contentView.findViewById(R.id.tracks));
        this.arrowUp = ((ImageView)this.contentView.findViewById(R.id.arrow_up));
        this.arrowDown = ((ImageView)this.contentView.findViewById(R.id.arrow_down));
        this.scroller = ((FrameLayout)this.contentView.findViewById(R.id.scroller));
        this.contentView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        setContentView(this.contentView);
        this.itemLayoutRes = itemLayoutRes;
        animationType = 3;
        itemCount = 0;
    }

    public final void setFocusChangeListener(View.OnFocusChangeListener paramOnFocusChangeListener)
    {
        focusChangeListener = paramOnFocusChangeListener;
    }

    public final void setTouchListener(View.OnTouchListener paramOnTouchListener)
    {
        touchListener = paramOnTouchListener;
    }

    public final void useDefaultMaxWidth()
    {
        maxWidthPercent = 70;
    }

    public final PopupItem getItem(int paramInt)
    {
        PopupItem localPopupItem = null;
        if ((this.items != null) && (paramInt >= 0) && (paramInt < this.items.size()))
            localPopupItem = (PopupItem)this.items.get(paramInt);
        return localPopupItem;
    }

    public final int findItemPosition(long paramLong)
    {
        if (this.items != null)
        {
            for (int i = 0; i < this.items.size(); i++)
            {
                if (((PopupItem)this.items.get(i)).getItemId() == paramLong)
                    return i;
            }
        }
        return 0;
    }

    public final void clearItems()
    {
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

    public final void setItemSelectedListener(PopupItemClickListener paramPopupItemClickListener)
    {
        itemSelectedListener = paramPopupItemClickListener;
    }

    public final void addItem(PopupItem paramPopupItem)
    {
        items.add(paramPopupItem);
        View localView = this.inflater.inflate(itemLayoutRes, null);
        String localTitle = paramPopupItem.getTitle();
        Drawable localDrawable = paramPopupItem.getIcon();
        int position = itemCount;
        int itemType = paramPopupItem.getItemType();
        UiUtils.applyFontRecursive(context, localView, 0, "sans-serif");
        ImageView localImageView = (ImageView)localView.findViewById(R.id.popup_item_imageview);
        TextView localTextView = (TextView)localView.findViewById(R.id.popup_item_textview);
        CheckBox localCheckBox = (CheckBox)localView.findViewById(R.id.popup_item_checkbox);
        if (localImageView != null)
        {
            if (localDrawable != null)
                localImageView.setImageDrawable(localDrawable);
            else
                localImageView.setVisibility(8);
            localImageView.setContentDescription(paramPopupItem.getDescription());
            localImageView.setAccessibilityDelegate(new ItemAccessibilityDelegate(this, localImageView, paramPopupItem));
        }
        if (localTextView != null)
        {
            if (localTitle != null)
                localTextView.setText(localTitle);
            else
                localTextView.setVisibility(8);
        }
        if (localCheckBox != null)
            localCheckBox.setVisibility(8);
        localView.setOnClickListener(new ItemClickListener(this, position, itemType, false));
        if (focusChangeListener != null)
            localView.setOnFocusChangeListener(focusChangeListener);
        if (touchListener != null)
            localView.setOnTouchListener(touchListener);
        localView.setFocusable(focusable);
        localView.setClickable(focusable);
        if ((styleType == 1) && (localView.getBackground() == null))
            localView.setBackgroundResource(R.drawable.selector_popup_dialog_item_bg);
        if ((itemTopMargin != 0) && (itemCount > 0))
        {
            LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, -2);
            localLayoutParams.topMargin = itemTopMargin;
            itemContainer.addView(localView, nextChildIndex, localLayoutParams);
        }
        else
        {
            itemContainer.addView(localView, nextChildIndex);
        }
        itemViews.add(localView);
        itemCount = (1 + itemCount);
        nextChildIndex = (1 + nextChildIndex);
    }

    public final void setItemSpacing()
    {
        itemTopMargin = UiUtils.dpToPx(context, 3.0F);
    }

    public final void clearSelection()
    {
        for (int i = 0; i < items.size(); i++)
        {
            PopupItem localPopupItem = (PopupItem)items.get(i);
            localPopupItem.setChecked(false);
            if (localPopupItem.getCheckBox() != null)
                localPopupItem.getCheckBox().setChecked(false);
        }
    }

    public final void selectItem(int paramInt)
    {
        PopupItem localPopupItem = getItem(paramInt);
        if (localPopupItem != null)
        {
            localPopupItem.setChecked(true);
            if (localPopupItem.getCheckBox() != null)
                localPopupItem.getCheckBox().setChecked(true);
            View localView;
            if ((itemViews != null) && (paramInt >= 0) && (paramInt < itemViews.size()))
                localView = (View)itemViews.get(paramInt);
            else
                localView = null;
            if (localView != null)
                localView.setSelected(true);
        }
    }

    @SuppressLint({ "NewApi" })
    public final void showAtAnchor(View paramView)
    {
        configurePopup();
        anchorView = paramView;
        itemClicked = false;
        int[] location = new int[2];
        paramView.getLocationOnScreen(location);
        Rect anchorRect = new Rect(location[0], location[1], location[0] + paramView.getWidth(), location[1] + paramView.getHeight());
        Rect displayFrame = new Rect();
        ((CHBaseActivity)context).getWindow().getDecorView().getWindowVisibleDisplayFrame(displayFrame);
        int screenWidth = displayFrame.width();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        int centerX = anchorRect.centerX();
        int anchorTop = anchorRect.top;
        int spaceBelow = screenHeight - anchorRect.bottom - BottomMenuFragment.menuHeight;
        int arrowWidth;
        if (arrowUp instanceof FaultPopupArrowView)
        {
            contentView.measure(-2, -2);
            arrowWidth = arrowUp.getMeasuredWidth();
        }
        else if (widthMode != 2)
        {
            arrowWidth = paramView.getWidth();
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
            ViewParent localViewParent;
            for (localViewParent = anchorView.getParent(); !(localViewParent instanceof FrameLayout); localViewParent = localViewParent.getParent()) {}
            ((FrameLayout)localViewParent).getLocationOnScreen(location);
            parentLeft = location[0];
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
            parentLeft = 0;
        }
        ViewGroup.LayoutParams scrollerParams = scroller.getLayoutParams();
        if (styleType == 1)
        {
            if (widthMode == 1)
                scrollerParams.width = paramView.getWidth() + UiUtils.dpToPx(context, 50.0F);
            else if (widthMode == 2)
                scrollerParams.width = paramView.getWidth();
            scrollerParams.height = -2;
        }
        setWidth(scrollerParams.width);
        setHeight(scrollerParams.height);
        contentView.measure(-2, -2);
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        if (maxWidthPercent > 0)
        {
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
        int arrowId;
        if (showAbove)
            arrowId = R.id.arrow_down;
        else
            arrowId = R.id.arrow_up;
        int popupX;
        if (centerX + popupWidth / 2.0F > screenWidth)
        {
            int left = screenWidth - popupWidth;
            if (left < parentLeft)
                left = parentLeft;
            popupX = left == parentLeft ? horizontalMargin + left : left - horizontalMargin;
        }
        else if (centerX - popupWidth / 2.0F < parentLeft)
        {
            popupX = parentLeft + horizontalMargin;
        }
        else
        {
            popupX = (int)(centerX - popupWidth / 2.0F);
            if (popupX < horizontalMargin + parentLeft)
                popupX = parentLeft + horizontalMargin;
        }
        int popupY;
        if (showAbove)
        {
            if (popupHeight > anchorTop - verticalMargin - 15)
            {
                if (styleType == 1)
                {
                    RelativeLayout.LayoutParams arrowDownParams = (RelativeLayout.LayoutParams)arrowDown.getLayoutParams();
                    scrollerParams.height = anchorTop - verticalMargin - 15 - arrowDown.getMeasuredHeight() - CHBaseActivity.pendingCount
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
                popupY = anchorRect.top - popupHeight - verticalMargin;
            }
        }
        else
        {
            int anchorBottom = anchorRect.bottom;
            if ((popupHeight > spaceBelow - verticalMargin - 15) && (styleType == 1))
                popupWindow.setHeight(spaceBelow - verticalMargin - 15);
            popupY = anchorBottom + verticalMargin;
        }
        int arrowCenter = centerX - popupX;
        View shownArrow;
        if (arrowId == R.id.arrow_up)
            shownArrow = arrowUp;
        else
            shownArrow = arrowDown;
        View hiddenArrow = arrowId == R.id.arrow_up ? arrowDown : arrowUp;
        ViewGroup.MarginLayoutParams localMarginLayoutParams = (ViewGroup.MarginLayoutParams)shownArrow.getLayoutParams();
        localMarginLayoutParams.width = arrowWidth;
        localMarginLayoutParams.leftMargin = (arrowCenter - arrowWidth / 2);
        shownArrow.bringToFront();
        shownArrow.setVisibility(View.VISIBLE);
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
        for (int i = 0; i < items.size(); i++)
        {
            ((View)itemViews.get(i)).setSelected(((PopupItem)items.get(i)).isChecked());
            if ((((PopupItem)items.get(i)).isChecked()) && (focusChangeListener != null))
            {
                ((View)itemViews.get(i)).requestFocus();
                focusChangeListener.onFocusChange((View)itemViews.get(i), true);
            }
        }
        popupWindow.showAtLocation(paramView, 0, popupX, popupY);
    }

    private void setArrowWidth(int arrowId, int paramInt)
    {
        ((ViewGroup.MarginLayoutParams)(arrowId == R.id.arrow_up ? arrowUp : arrowDown).getLayoutParams()).width = paramInt;
    }

    public final void setOnMenuDismissListener(MenuDismissListener paramMenuDismissListener)
    {
        setOnDismissListener(this);
        dismissListener = paramMenuDismissListener;
    }

    public final void onDismiss()
    {
        if ((!itemClicked) && (dismissListener != null))
            dismissListener.onDismissed();
    }
}
