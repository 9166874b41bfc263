/*
 * Limits input to digits, at most CODE_LENGTH of them, and watches the text. Whenever the text
 * becomes exactly CODE_LENGTH long, every registered InputCompleteListener gets the whole code.
 * Listeners are never removed, and clearContent empties the field so the next code can be typed.
 */
package com.dranemex.module.calculator.mvp.ui.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/** Entry of a numeric code of fixed length; listeners hear the code once all digits are in. */
public class VerifyEditText extends EditText {
    public static final int CODE_LENGTH = 4;

    public interface InputCompleteListener {
        void complete(String content);
    }

    private final List<InputCompleteListener> listeners = new ArrayList<>();

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps input at four characters, so the length check in afterTextChanged can be met but
        // never passed.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit that leaves exactly four characters fires the listeners, so they can be
                // called more than once over the field's life.
                if (s.length() == CODE_LENGTH) {
                    String content = s.toString();
                    // Iterates a copy, so a listener that adds another listener during complete()
                    // does not disturb the loop.
                    for (InputCompleteListener l : new ArrayList<>(listeners)) {
                        l.complete(content);
                    }
                }
            }
        });
    }

    public void addInputCompleteListener(InputCompleteListener listener) {
        listeners.add(listener);
    }

    public void clearContent() {
        setText("");
    }
}
