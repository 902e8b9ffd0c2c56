/*
 * Callback that receives a selected position, a view and a two-dimensional array of checked text
 * views.
 */
package com.mivavik.player;

import android.view.View;
import android.widget.CheckedTextView;

public interface ClickDeligateInterface {
    void onSelected(int position, View view, CheckedTextView[][] checkedTextViews);
}
