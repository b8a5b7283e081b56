/*
 * An edit text that reports its text once editing ends: on the done, go or null editor action, or
 * when back is released while the keyboard is up. Both paths go through notifyFinished, which does
 * nothing until a listener is set and sends an empty string when getText is null.
 */
package com.brivano.loadsensing.wsapp.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that tells when the user is done with it: the keyboard's action key, or the
 * keyboard closed with back.
 */
public class CustomEditTextListenerEvents extends AppCompatEditText {

    public interface EditTextEventsListener {
        void onEditingFinished(String text);
    }

    public EditTextEventsListener listener;

    public CustomEditTextListenerEvents(Context context) {
        super(context);
    }

    public CustomEditTextListenerEvents(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditTextListenerEvents(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEditTextEventsListener(EditTextEventsListener listener) {
        this.listener = listener;
        // The editor action listener is installed only here, so a listener assigned straight to
        // the public field gets back-key events but not action-key events.
        setOnEditorActionListener((view, actionId, event) -> {
            // IME_NULL is the action id sent when enter comes from a hardware keyboard or the
            // field has no action set.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_NULL) {
                notifyFinished();
            }
            // Returning false leaves the action unconsumed, so the default handling, such as
            // closing the keyboard on done, still runs.
            return false;
        });
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the ACTION_UP half of the back press counts, so one press reports once instead of
        // twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            notifyFinished();
        }
        // The event is passed on so the normal back handling still closes the keyboard.
        return super.onKeyPreIme(keyCode, event);
    }

    private void notifyFinished() {
        if (listener != null) {
            listener.onEditingFinished(getText() != null ? getText().toString() : "");
        }
    }
}
