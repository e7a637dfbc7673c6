/*
 * Wraps a PopupWindow together with its context and window manager for subclasses such as
 * ListPopupMenu. The constructor installs a touch interceptor that closes the window on touches
 * outside it. setContentView must be called before configurePopup, which makes the window
 * touchable, focusable and closable by an outside touch at wrap-content size. The size,
 * dismiss-listener and update methods pass straight through to the wrapped window.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupWindowBase
{
    protected Context context;
    protected PopupWindow popupWindow;
    protected WindowManager windowManager;
    /**
     * Kept here so that configurePopup can check that content was provided.
     */
    private View contentView;

    public PopupWindowBase(Context context)
    {
        this.context = context;
        popupWindow = new PopupWindow(context);
        popupWindow.setTouchInterceptor(new OutsideTouchInterceptor(this));
        windowManager = ((WindowManager)context.getSystemService("window"));
    }

    /**
     * Empty hook; ListPopupMenu declares a public onDismiss that it registers as the window's
     * listener.
     */
    protected void onDismiss()
    {
    }

    protected final void configurePopup()
    {
        if (contentView == null)
            throw new IllegalStateException("setContentView was not called with a view to display.");
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Resets the size to WRAP_CONTENT, so any setWidth or setHeight must come after this call.
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(contentView);
    }

    public final void setContentView(View contentView)
    {
        this.contentView = contentView;
        popupWindow.setContentView(contentView);
    }

    public final void setWidth(int width)
    {
        popupWindow.setWidth(width);
    }

    public final void setHeight(int height)
    {
        popupWindow.setHeight(height);
    }

    public final void setOnDismissListener(PopupWindow.OnDismissListener listener)
    {
        popupWindow.setOnDismissListener(listener);
    }

    public final void update()
    {
        popupWindow.update();
    }

    public void dismiss()
    {
        popupWindow.dismiss();
    }
}
