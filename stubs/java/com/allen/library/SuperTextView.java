package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the SuperTextView library view: a TextView whose centre text, e_4, shows the text
 * given to setCenterTextString.
 */
public class SuperTextView extends TextView {
    public final SuperTextView e_4 = this;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterTextString(String text) {
        setText(text);
    }
}
