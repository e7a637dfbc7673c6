/*
 * An EditText that shows device names, built to be non-focusable, without suggestions and with a
 * Done action. When the text is not focused, setEllipsizedText capitalises the name, cuts it to
 * the view's width and highlights a match. When a parent fragment is set, starting a text action
 * mode reports "ACTION_MODE_KEEP_SELECTED" to it. Releasing Back then clears focus through the
 * fragment's dummy layout and asks the fragment for a refresh. setParentFragment must be called
 * first; until then both fragment paths are skipped.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.BaseFragment;
import com.zaldevo.ch.mobile.android.fragment.DeviceListFragment;
import com.zaldevo.ch.mobile.android.util.UiUtils;

@SuppressLint("ClickableViewAccessibility")
public class AccessoriesEditText extends EditText {
	
	/**
	 * Null until setParentFragment is called; every use below checks for null first.
	 */
	BaseFragment parentFragment = null;
    private Context context = null;
    /** Told by NotifyListenerRunnable; nothing sets one yet. */
    NotifyListener listener = null;

    interface NotifyListener {
        void onNotify();
    }
	
	public AccessoriesEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
        this.context = context;
        setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Not focusable in either touch or key mode, so the name cannot be edited until other code
        // makes the view focusable.
        setFocusable(false);
        setFocusableInTouchMode(false);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setBackgroundResource(R.drawable.selector_device_name_bg);
	}
	
	
	public void setParentFragment(BaseFragment parentFragment) {
		this.parentFragment = parentFragment;
	}
	
	
	@Override
	public ActionMode startActionMode(ActionMode.Callback callback) {
		// The caller's callback is wrapped before it reaches the framework, so the action mode
		// runs through ListenerHolder.
		callback = new ListenerHolder(this, callback);
        if (parentFragment != null) {
            parentFragment.onTitleChanged("ACTION_MODE_KEEP_SELECTED");
        }
		return super.startActionMode(callback);
	}
	
	
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		boolean handled = false;

        // Only the release of Back is handled, so the press event passes through unhandled. The
        // parent fragment must be a DeviceListFragment here, because it is cast to one.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && parentFragment != null) {
            ((DeviceListFragment) parentFragment).resetAdapterFocus();
            //clear focus
            View superParent = parentFragment.getView();
            View dummyLayout = superParent.findViewById(R.id.dummy_layout);
            // Moving focus to the dummy layout takes it off this field, so the next
            // setEllipsizedText call ellipsizes the name again.
            dummyLayout.requestFocus();
            parentFragment.onItemSelected(4);
            
            ((DeviceListFragment) parentFragment).requestHostRefresh();
            // Returning true consumes Back before the input method sees it.
            handled = true;
        }
		return handled;
	}

    public void setEllipsizedText(String text, String highlightText)
    {
        // The colour resource is read in its string form so that it can be passed to
        // highlightMatch.
        String highlightColor = context.getResources().getString(R.color.accessories_green);

        // While the field has focus, the raw text is set unchanged, so the user sees and edits the
        // full name.
        if (!isFocused()){
            int maxPaddingPx = UiUtils.dpToPx(context, 18);
            int maxW = getWidth() - maxPaddingPx;

            //capitalize text
            String capitalizedName = UiUtils.capitalize(text);
            text = TextUtils.ellipsize(capitalizedName, getPaint(), maxW, TextUtils.TruncateAt.END).toString();

            // A null result means nothing was highlighted, and the ellipsized text is kept as it
            // is.
            String highlighted = UiUtils.highlightMatch(highlightText, text, highlightColor);
             if (highlighted != null){
                 text = highlighted;
             }
        }

        // Both branches pass through Html.fromHtml, so the highlight markup is rendered and any
        // markup characters in a name are treated as markup too.
        setText(Html.fromHtml(text));
    }
}
