/*
 * Text span that, during both measurement and drawing, sets the given typeface on the paint. It
 * can also override the text colour and the text size.
 */
package com.mivavik.views.customview;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Using these class custom font property can add into text
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private float fontSize = 0;
    private Typeface newType;
    private Boolean isFontChangesRequired = false;
    private int textColor = 0;

    public CustomTypefaceSpan(String family, Integer color, Typeface type, Boolean isFontSizeRequired, float size) {
        super(family);
        newType = type;
        textColor = color;
        fontSize = size;
        isFontChangesRequired = isFontSizeRequired;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, newType);
    }

    private void applyCustomTypeFace(Paint paint, Typeface tf) {
        // A colour of 0 means "keep the paint's colour", so fully transparent black cannot be
        // applied through this span.
        if (textColor != 0) {
            paint.setColor(textColor);
        }
        // Applying the size in both measure and draw keeps the measured text width consistent with
        // the drawn text.
        if (isFontChangesRequired)
            paint.setTextSize(fontSize);

        paint.setTypeface(tf);
    }
}
