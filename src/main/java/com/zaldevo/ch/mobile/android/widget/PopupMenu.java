/*
 * Shows a list in a PopupWindow next to an anchor view, with an arrow image pointing at the
 * anchor's centre. show measures the content and places it below the anchor, or above it when it
 * does not fit below and there is more room above. It keeps the left edge between parentLeft and
 * the right screen edge, then positions the visible arrow. Every shown menu goes into a static set
 * so dismissAll can close them together. setSelectedIndex checks one row and copies its label onto
 * the anchor button.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.fragment.BottomMenuFragment;
import com.zaldevo.ch.mobile.android.util.UiUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class PopupMenu extends PopupWindowBase implements PopupWindow.OnDismissListener {
    /**
     * Static and shared by all instances; filled in show and emptied in dismiss, it only ever
     * holds PopupMenu objects.
     */
    private static Set openMenus = new HashSet();

    private Button anchorButton = null;
    /**
     * Only value 1 is set here. It sizes the list width from widthMode and lets show shorten the
     * window to the available room.
     */
    private int mode;
    private TextArrayAdapter adapter = null;
    private ListView listView = null;
    private View listViewParent = null;
    private LayoutInflater inflater;
    private View contentView2;
    private ImageView arrowUp;
    private ImageView arrowDown;
    private int arrowMargin = 0;
    private int verticalOffset = 0;
    /**
     * Room kept free at the screen bottom for the bottom menu; the constructor sets it to 0 when
     * the host activity has no R.id.bottom_menu view.
     */
    private int bottomMenuOffset = BottomMenuFragment.menuHeight;
    /**
     * 1 makes the list the anchor width plus 50 dp, and 2 the anchor width. 2 also makes the arrow
     * 0 wide unless the arrow is a FaultPopupArrowView.
     */
    private int widthMode = 0;
    private int selectedIndex = -1;
    /**
     * 3 selects the top-centre pop-up or pop-down animation in show; any other value leaves the
     * window's animation unchanged.
     */
    private int animationStyle;

    public PopupMenu(Context context, Button anchorButton, int layoutResourceId) {
        super(context);
        this.anchorButton = anchorButton;
        mode = 1;
        arrowMargin = UiUtils.dpToPx(context, 0.0f);
        verticalOffset = UiUtils.dpToPx(context, 2.0f);
        widthMode = 2;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (context instanceof Activity && ((Activity) context).findViewById(R.id.bottom_menu) == null) {
            bottomMenuOffset = 0;
        }
        // The layout must contain arrow_up, arrow_down and listview; listview_parent is optional
        // and is checked for null in show.
        contentView2 = inflater.inflate(layoutResourceId, null);
        arrowUp = (ImageView) contentView2.findViewById(R.id.arrow_up);
        arrowDown = (ImageView) contentView2.findViewById(R.id.arrow_down);
        listView = (ListView) contentView2.findViewById(R.id.listview);
        listViewParent = contentView2.findViewById(R.id.listview_parent);
        contentView2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(contentView2);
        animationStyle = 3;
    }

    public final void setAdapter(TextArrayAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(this.adapter);
    }

    public final TextArrayAdapter getAdapter() {
        return adapter;
    }

    public final void setMultipleChoiceMode() {
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    public final void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        listView.setOnItemClickListener(onItemClickListener);
    }

    public final void show(View anchor) {
        show(anchor, false);
    }

    @SuppressLint("NewApi")
    public final void show(View anchor, boolean update) {
        int yOffset = 0;
        int parentLeft = 0;

        configurePopup();

        // anchor position on screen
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());

        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();

        int anchorCenterX = anchorRect.centerX();
        // Both spaces are in screen pixels. topSpace runs from the activity's root view top to the
        // anchor. bottomSpace runs from the anchor to the screen bottom, minus the bottom menu.
        int topSpace = anchorRect.top - CHBaseActivity.rootViewTop;
        int bottomSpace = screenHeight - anchorRect.bottom - bottomMenuOffset;

        ViewGroup.LayoutParams params = null;

        // find first FrameLayout ancestor
        try {
            // Walks up from anchorButton, not from the anchor argument. A null anchorButton, or no
            // FrameLayout ancestor (getParent() then yields null), throws here. parentLeft
            // then stays 0.
            ViewParent parent = anchorButton.getParent();
            while (!(parent instanceof FrameLayout)) {
                parent = parent.getParent();
            }
            ((FrameLayout) parent).getLocationOnScreen(location);
            parentLeft = location[0];
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The size is read from listview_parent when present, else from the list itself; in mode 1
        // the new size is written back to the same object.
        if (listViewParent != null) {
            params = listViewParent.getLayoutParams();
        } else {
            params = listView.getLayoutParams();
        }

        if (mode == 1) {
            if (widthMode == 1) {
                params.width = anchor.getWidth() + UiUtils.dpToPx(context, 50.0f);
            } else if (widthMode == 2) {
                params.width = anchor.getWidth();
            }
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Outside mode 1, the window takes whatever size the layout parameters already hold.
        setWidth(params.width);
        setHeight(params.height);

        contentView2.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int height = contentView2.getMeasuredHeight();
        int width = contentView2.getMeasuredWidth();

        // Goes above only when the content does not fit below with verticalOffset plus a 30 px
        // margin, and there is more room above. Example: bottomSpace 300, verticalOffset 6, height
        // 400 gives 400 > 264. With topSpace 800 it goes above; with topSpace 250 it stays below
        // and is shortened.
        boolean showAbove = height > bottomSpace - verticalOffset - 30 && topSpace > bottomSpace;
        int arrowID = showAbove ? R.id.arrow_down : R.id.arrow_up;

        int arrowWidth = 0;

        // A FaultPopupArrowView keeps its own measured width. Otherwise the arrow spans the anchor
        // width, or is 0 wide in widthMode 2.
        if (arrowUp instanceof FaultPopupArrowView) {
            contentView2.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            arrowWidth = arrowUp.getMeasuredWidth();
        } else {
            if (widthMode != 2) {
                arrowWidth = anchor.getWidth();
            }
        }

        ViewGroup.MarginLayoutParams arrowLayoutParams = (ViewGroup.MarginLayoutParams) (arrowID == R.id.arrow_up ? arrowUp
                .getLayoutParams() : arrowDown.getLayoutParams());
        arrowLayoutParams.width = arrowWidth;

        // Centres the popup on the anchor's centre, clamped to the right screen edge and to
        // parentLeft on the left. Example: screenWidth 1080, width 400, centre 1000. Then
        // 1000 + 200 > 1080, so xOffset = 680 minus arrowMargin.
        int xOffset = 0;
        if (anchorCenterX + width / 2.0f > screenWidth) {
            xOffset = screenWidth - width;
            if (xOffset < parentLeft) {
                xOffset = parentLeft;
            }
            if (xOffset == parentLeft) {
                xOffset += arrowMargin;
            } else {
                xOffset -= arrowMargin;
            }
        } else if (anchorCenterX - width / 2.0f < parentLeft) {
            xOffset = parentLeft + arrowMargin;
        } else {
            xOffset = (int) (anchorCenterX - width / 2.0f);
            if (xOffset < parentLeft + arrowMargin) {
                xOffset = parentLeft + arrowMargin;
            }
        }

        if (showAbove) {
            // If it does not fit above either, it is pinned to CHBaseActivity.rootViewTop + 30.
            // In mode 1 the window is also shortened to the room above.
            if (height > topSpace - verticalOffset - 30) {
                yOffset = CHBaseActivity.rootViewTop + 30;

                if (mode == 1) {
                    // The list leaves room for two arrow heights inside the shortened window.
                    params.height = topSpace - verticalOffset - 30 - arrowDown.getMeasuredHeight() * 2;
                    popupWindow.setHeight(topSpace - verticalOffset - 30);
                }
            } else {
                // It fits above, so its bottom edge sits verticalOffset above the anchor's top.
                yOffset = anchorRect.top - height - verticalOffset;
            }
        } else {
            // Below, it starts verticalOffset under the anchor. In mode 1, a window taller than
            // the room below is cut to bottomSpace - verticalOffset - 30.
            yOffset = anchorRect.bottom;

            if (height > bottomSpace - verticalOffset - 30) {
                if (mode == 1) {
                    popupWindow.setHeight(bottomSpace - verticalOffset - 30);
                }
            }
            yOffset += +verticalOffset;
        }
        // The arrow's centre goes under the anchor centre, measured from the popup's left edge.
        // Example: anchorCenterX 1000, xOffset 680 and arrowWidth 40 give leftMargin 300.
        int arrowPos = anchorCenterX - xOffset;
        View arrowView = arrowID == R.id.arrow_up ? arrowUp : arrowDown;
        View hideArrow = arrowID == R.id.arrow_up ? arrowDown : arrowUp;

        arrowLayoutParams = (ViewGroup.MarginLayoutParams) arrowView.getLayoutParams();
        arrowLayoutParams.width = arrowWidth;
        arrowLayoutParams.leftMargin = arrowPos - arrowWidth / 2;

        // Brought to front so it draws over the list. The other arrow is made INVISIBLE, which
        // still keeps its layout space.
        arrowView.bringToFront();
        arrowView.setVisibility(View.VISIBLE);
        hideArrow.setVisibility(View.INVISIBLE);

        switch (animationStyle) {
            case 3:
                popupWindow.setAnimationStyle(showAbove ? R.style.Animations_PopUpMenu_Top_Center : R.style.Animations_PopDownMenu_Top_Center);
                break;
            default:
                break;
        }
        // store menu to close it down if needed

        if (update) {
            popupWindow.update(xOffset, yOffset, popupWindow.getWidth(), popupWindow.getHeight());
        } else {
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, yOffset);
        }
        // A HashSet keeps one entry even when the same menu is shown or updated repeatedly.
        openMenus.add(this);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Removed after super.dismiss, so dismissAll no longer reaches a dismissed menu.
        openMenus.remove(this);
    }

    @Override
    public final void onDismiss() {
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setSelectedIndex(int selectedIndex) {
        // Negative indexes are ignored and keep the previous selection. Otherwise all rows are
        // unchecked before the new one is checked, so one row stays checked even in
        // multiple-choice mode.
        if (selectedIndex >= 0) {
            this.selectedIndex = selectedIndex;
            for (int i = 0; i < adapter.getCount(); i++) {
                listView.setItemChecked(i, false);
            }
            listView.setItemChecked(selectedIndex, true);
            listView.setSelection(selectedIndex);
            if (anchorButton != null && adapter.getCount() > 0) {
                anchorButton.setText(adapter.getItemLabel(selectedIndex));
            }
        }
    }

    public static void dismissAll() {
        // iterate over copy to prevent concurrent modification
        Iterator i = new ArrayList(openMenus).iterator();
        while (i.hasNext()) {
            // dismiss resolves to PopupMenu.dismiss, which already removes the menu from
            // openMenus.
            PopupWindowBase popupWindow = (PopupWindowBase) i.next();
            popupWindow.dismiss();
            openMenus.remove(popupWindow);
        }
    }
}
