/*
 * Draws an EditText as a row of fixed-size boxes in place of its usual text, with one character
 * per box. The constructor reads the box count, sizes the boxes in dp and caps the input at that
 * count. Unless the layout sets inputType, it also limits input to numbers. onSelectionChanged
 * keeps the caret at the end, onMeasure sizes the view for the whole row, and onDraw paints the
 * boxes and characters itself. After every text change the listener hears whether all boxes are
 * full.
 */
package com.mivavik.otpcustomview.otpedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.solvofen.R;

/**
 * An OTP or PIN field drawn as a row of length boxes (app:length, 4 by default), one digit in
 * each. The box the next digit goes into is outlined in the text colour, the others in grey. In
 * password mode each digit shows as a dot.
 */
public class OtpTextView extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * Box count from app:length; it also sets the input cap and the fill test reported to the
     * listener.
     */
    private final int length;
    private final float boxSize;
    private final float boxSpacing;
    private final float boxRadius;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private boolean password = false;
    private OTPListener otpListener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public OtpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OtpTextView);
        length = array.getInt(R.styleable.OtpTextView_length, 4);
        array.recycle();
        float density = getResources().getDisplayMetrics().density;
        // Example: at density 2 a box is 96 px with 16 px gaps, so 4 boxes need 4*96 + 3*16 = 432
        // px plus padding.
        boxSize = 48 * density;
        boxSpacing = 8 * density;
        boxRadius = 6 * density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(1.5f * density);
        digitPaint.setTextAlign(Paint.Align.CENTER);
        // The background and cursor are turned off, and onDraw does not call super, so only the
        // boxes and characters drawn there appear.
        setBackground(null);
        setCursorVisible(false);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        // A layout that sets android:inputType keeps it; otherwise only numbers are accepted.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "inputType") == null) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports true only when the text fills every box exactly; the length filter keeps
                // the text from growing beyond length.
                if (otpListener != null) otpListener.addTextChange(s.length() == length);
            }
        });
    }

    public void textOnChangeListener(OTPListener listener) {
        otpListener = listener;
    }

    public String getOtp() {
        return getText() == null ? "" : getText().toString();
    }

    public void setOTP(String otp) {
        // The text passes through the length filter, so a longer code is cut to length characters,
        // and the listener fires just as it does for typing.
        setText(otp);
    }

    public void isPassword(boolean isPassword) {
        password = isPassword;
        invalidate();
    }

    /** Focuses the field and opens the keyboard on it. */
    public void requestFocusOTP() {
        requestFocus();
        post(() -> {
            InputMethodManager imm =
                    (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Digits are only typed or deleted at the end.
        int end = getText() == null ? 0 : getText().length();
        // Any caret move or selection away from the end is replaced by a caret at the end.
        // setSelection calls back into this method, which then passes the call on to super.
        if (selStart != end || selEnd != end) {
            setSelection(end);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text view still lays out its text, which its own touch and selection code uses.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = (int) (length * boxSize + (length - 1) * boxSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) boxSize + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or smaller size from the parent win over the row's own size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        // When the view is narrower than the full row, the boxes shrink to fit while the gaps stay
        // fixed; they never grow past boxSize. Example: 300 px of space, 4 boxes and 24 px gaps
        // give (300 - 72) / 4 = 57 px per box.
        float size = Math.min(boxSize, (available - (length - 1) * boxSpacing) / length);
        float rowWidth = length * size + (length - 1) * boxSpacing;
        float left = getPaddingLeft() + (available - rowWidth) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        String otp = getOtp();
        int textColor = getCurrentTextColor();
        digitPaint.setColor(textColor);
        digitPaint.setTextSize(getTextSize());
        for (int i = 0; i < length; i++) {
            float x = left + i * (size + boxSpacing);
            box.set(x, top, x + size, top + size);
            // Only the box at index otp.length() is highlighted, and only while the view has
            // focus; when all boxes are full, no box is highlighted.
            boxPaint.setColor(i == otp.length() && hasFocus() ? textColor : Color.GRAY);
            canvas.drawRoundRect(box, boxRadius, boxRadius, boxPaint);
            if (i < otp.length()) {
                String digit = password ? "\u2022" : String.valueOf(otp.charAt(i));
                // Shifts the baseline so the glyph's span from ascent to descent is centred on the
                // box's centre.
                float baseline = box.centerY() - (digitPaint.descent() + digitPaint.ascent()) / 2f;
                canvas.drawText(digit, box.centerX(), baseline, digitPaint);
            }
        }
    }
}
