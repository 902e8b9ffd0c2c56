// Stand-in for com.devs:readmoreoption's ReadMoreOption (the package is not served here): only
// the builder and addReadMoreTo the app calls. Text longer than the limit (a number of lines or of
// characters) is cut and followed by a "more" label; tapping it shows the whole text with a "less"
// label, which cuts it again.
package com.devs.readmoreoption;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class ReadMoreOption {

    public static final int TYPE_LINE = 1;
    public static final int TYPE_CHARACTER = 2;

    private final int textLength;
    private final int textLengthType;
    private final String moreLabel;
    private final String lessLabel;
    private final int moreLabelColor;
    private final int lessLabelColor;
    private final boolean labelUnderLine;

    private ReadMoreOption(Builder b) {
        textLength = b.textLength;
        textLengthType = b.textLengthType;
        moreLabel = b.moreLabel;
        lessLabel = b.lessLabel;
        moreLabelColor = b.moreLabelColor;
        lessLabelColor = b.lessLabelColor;
        labelUnderLine = b.labelUnderLine;
    }

    public void addReadMoreTo(final TextView textView, final CharSequence text) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (textLengthType == TYPE_CHARACTER) {
            showLess(textView, text, textLength);
            return;
        }
        textView.setText(text);
        textView.post(() -> {
            Layout layout = textView.getLayout();
            if (layout == null || textView.getLineCount() <= textLength) return;
            showLess(textView, text, Math.max(0, layout.getLineEnd(textLength - 1) - moreLabel.length() - 4));
        });
    }

    private void showLess(final TextView textView, final CharSequence text, int end) {
        if (text.length() <= end) {
            textView.setText(text);
            return;
        }
        SpannableStringBuilder s = new SpannableStringBuilder(text, 0, end).append("... ");
        appendLabel(s, moreLabel, moreLabelColor, () -> showMore(textView, text, end));
        textView.setText(s, TextView.BufferType.SPANNABLE);
    }

    private void showMore(final TextView textView, final CharSequence text, final int end) {
        SpannableStringBuilder s = new SpannableStringBuilder(text).append(' ');
        appendLabel(s, lessLabel, lessLabelColor, () -> showLess(textView, text, end));
        textView.setText(s, TextView.BufferType.SPANNABLE);
    }

    private void appendLabel(SpannableStringBuilder s, String label, final int color, final Runnable onTap) {
        int start = s.length();
        s.append(label);
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onTap.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(labelUnderLine);
                ds.setColor(color);
            }
        }, start, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static class Builder {
        private int textLength = 100;
        private int textLengthType = TYPE_CHARACTER;
        private String moreLabel = "read more";
        private String lessLabel = "read less";
        private int moreLabelColor;
        private int lessLabelColor;
        private boolean labelUnderLine;

        public Builder(Context context) {
        }

        public Builder textLength(int length, int type) {
            textLength = length;
            textLengthType = type;
            return this;
        }

        public Builder moreLabel(String label) {
            moreLabel = label;
            return this;
        }

        public Builder lessLabel(String label) {
            lessLabel = label;
            return this;
        }

        public Builder moreLabelColor(int color) {
            moreLabelColor = color;
            return this;
        }

        public Builder lessLabelColor(int color) {
            lessLabelColor = color;
            return this;
        }

        public Builder labelUnderLine(boolean underline) {
            labelUnderLine = underline;
            return this;
        }

        /** The expanding animation is not reproduced: the text changes at once. */
        public Builder expandAnimation(boolean animate) {
            return this;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption(this);
        }
    }
}
