/*
 * A popup window that shows a titled list of PopupItem rows, with an optional header checkbox that
 * checks or unchecks all of them. The constructor inflates the layout and wires the header.
 * setItems must be called before getItem, toggleItem or a header tap have items to work on, and
 * setCallback before the header is tapped. showAt sizes the list to a share of the screen width,
 * caps its height at 80% of the usable height and centres the popup.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.zaldevo.ch.mobile.android.adapter.PopupMenuAdapter;
import com.zaldevo.ch.mobile.android.swipe.HeaderCheckCallback;
import com.zaldevo.ch.mobile.android.util.UiUtils;

/**
 * A PopupMenu that contains a ListView.
 */
public final class PopupListPanel extends PopupWindowBase {
    private View headerView = null;
    private ListView listView = null;
    PopupMenuAdapter adapter = null;

    /**
     * Share of the screen width given to the list: the constructor sets 30 on tablets and 70
     * otherwise.
     */
    private int widthPercent = 70;
    private String title = null;
    private boolean showHeaderCheckbox = false;

    /**
     * Set by setCallback; HeaderCheckClickListener calls it on each header tap.
     */
    HeaderCheckCallback callback = null;

    private LayoutInflater inflater;
    int titleResId;
    private View rootView;
    /**
     * 1 and 2 pick an animation in showAt; the constructor always sets 2.
     */
    private int animationStyle;

    public PopupListPanel(Context context, int titleResId, boolean showHeaderCheckbox) {
        super(context);

        widthPercent = UiUtils.isTablet(context) ? 30 : 70;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.titleResId = titleResId;
        this.title = context.getString(this.titleResId);
        this.showHeaderCheckbox = showHeaderCheckbox;

        rootView = inflater.inflate(R.layout.popup_dialog_panel_listview, null);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        headerView = rootView.findViewById(R.id.header);
        listView = (ListView) rootView.findViewById(R.id.listview);
        listView.setItemsCanFocus(true);

        // Without the header, the top padding grows from 3 dp to 9 dp, matching the bottom.
        int margin = UiUtils.dpToPx(this.context, 3.0F);
        int bottomMargin = UiUtils.dpToPx(this.context, 9.0F);
        if (this.showHeaderCheckbox) {
            headerView.setVisibility(View.VISIBLE);
            rootView.setPadding(margin, margin, margin, bottomMargin);

            final TriStateCheckBox checkBox = (TriStateCheckBox) headerView.findViewById(R.id.header_checkbox);
            // The whole header row takes the tap, not only the checkbox.
            headerView.setOnClickListener(new HeaderCheckClickListener(this, checkBox));
        } else {
            headerView.setVisibility(View.GONE);
            rootView.setPadding(margin, bottomMargin, margin, bottomMargin);
        }

        TextView headerTextView = (TextView) headerView.findViewById(R.id.header_textview);
        if (headerTextView != null) {
            headerTextView.setText(title);
        }

        setContentView(rootView);
        animationStyle = 2;
    }

    /**
     * Mulitiselectable ListViewに追加された項目オブジェクトを取得する.<br/>
     * このメソッドは{@link #setItems(PopupItem[])}を呼び出していない場合、常にnullを返します.
     *
     * @param index 取得する項目のインデックス.
     * @return 項目オブジェクト.
     */
    public final PopupItem getItem(int index) {
        // Returns null when setItems was never called or the index is out of range; both
        // exceptions are caught and logged.
        PopupItem item = null;

        try {
            item = adapter.items[index];
        } catch (Exception e) {
            e.printStackTrace();
        }

        return item;
    }

    /**
     * リストアイテムにPopupItemの配列を追加します.
     *
     * @param items PopupItemの配列.
     */
    public final void setItems(PopupItem[] items) {
        adapter = new PopupMenuAdapter(context, items);
        listView.setAdapter(adapter);
    }

    /**
     * 各リストアイテムをクリックしたときのシングルクリックリスナをセットするメソッド.
     *
     * @param listener AbsListViewのOnItemClickListener.
     */
    public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public final void setCallback(HeaderCheckCallback callback) {
        this.callback = callback;
    }

    /**
     * MutliselectableListViewのスクロールで指定した位置にアイテムを表示する.
     *
     * @param position スクロールするアイテムの位置.
     */
    public final void setChecked(int position) {
        // Sets only the ListView's own checked state and scrolls to the position; PopupItem flags
        // are not touched here.
        if (listView != null) {
            try {
                // インデックスを指定して選択状態に変更
                listView.setItemChecked(position, true);
                listView.setSelection(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 指定された位置の項目の選択状態を逆にする.
     *
     * @param index 選択状態を変更するアイテムのインデックス (0～n).
     */
    public final void toggleItem(int index) {
        PopupItem item = getItem(index);

        // A null item (no items yet or a bad index) makes this a no-op.
        if (item != null) {
            item.setChecked(!item.isChecked());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * ListViewに表示された項目の選択状態をすべてクリアする.
     */
    public final void clearChecked() {
        if (listView != null && adapter != null) {
            // Like setChecked, this clears only the ListView's checked state, not the PopupItem
            // flags.
            for (int i = 0; i < adapter.getCount(); i++) {
                listView.setItemChecked(i, false);
            }
        }
    }

    /**
     * 座標で指定したViewの上にポップアップパネルを表示する.
     *
     * @param anchor 座標を持つView.
     */
    public final void showAt(final View anchor) {
        configurePopup();

        final int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        final Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        // The usable height excludes CHBaseActivity.rootViewTop, which is added back to yPos so
        // the popup is centred below that offset.
        int screenHeight = windowManager.getDefaultDisplay().getHeight() - CHBaseActivity.rootViewTop;

        // For example, a 1080 px wide phone gives 70% = 756 px; a tablet gets 30%.
        int width = (int) (screenWidth * (widthPercent / 100f));
        final ViewGroup.LayoutParams listLayout = listView.getLayoutParams();
        listLayout.width = width;

        // This first measure decides whether to cap the list; with screenHeight 1800, content
        // taller than 1440 px caps the list at 1440, and shorter content keeps its height.
        rootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (rootView.getMeasuredHeight() > (int) (screenHeight * 0.8)) {
            listLayout.height = (int) (screenHeight * 0.8);
        }

        if (showHeaderCheckbox) {
            final ViewGroup.LayoutParams headerLayout = headerView.getLayoutParams();
            headerLayout.width = width;
        }

        // The second measure uses the new width and height to centre the popup, e.g. xPos =
        // (screenWidth - measured width) / 2.
        rootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int xPos = (screenWidth - rootView.getMeasuredWidth()) / 2;
        final int yPos = ((screenHeight - rootView.getMeasuredHeight()) / 2) + CHBaseActivity.rootViewTop;
        final int centerPos = anchorRect.centerY();

        switch (animationStyle) {
            case 1:
                popupWindow.setAnimationStyle(R.style.Animations_PopDownMenu_Right_Center);
                break;
            case 2:
                popupWindow.setAnimationStyle(R.style.Animations_PopDownMenu_Center);
                break;
        }

        final int x;
        if (UiUtils.isTablet(context)) {
            // On tablets x is clamped between anchor left minus the list width and anchor right.
            // Example: screenWidth 2000, width 600 and measured width 620 give xPos 690; with an
            // anchor spanning 100 to 300, max(690, -500) = 690 and min(690, 300) = 300, so the
            // popup starts at the anchor's right edge.
            x = Math.min(Math.max(xPos, anchorRect.left - width), anchorRect.right);
        } else {
            x = xPos;
        }

        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, yPos);
    }

    /**
     * Viewの全選択／選択解除の状態を変更する.
     *
     * @param state 全選択／選択解除状態.
     */
    public final void setHeaderState(final int state) {
        // Ignored when the panel was built without a header checkbox.
        if(showHeaderCheckbox) {
            final TriStateCheckBox headerCheckbox = (TriStateCheckBox) headerView.findViewById(R.id.header_checkbox);
            headerCheckbox.setState(state);
        }
    }
}
