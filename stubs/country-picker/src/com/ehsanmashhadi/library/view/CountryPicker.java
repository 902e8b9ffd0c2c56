// Stand-in for com.ehsanmashhadi:country-picker's CountryPicker (the package is not served here):
// the builder calls the app makes and show(), which lists a few countries in a dialog and hands
// the tapped one to the selection listener.
package com.ehsanmashhadi.library.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ehsanmashhadi.library.model.Country;

import java.util.Arrays;
import java.util.List;

public class CountryPicker {

    public interface OnCountrySelectedListener {
        void onCountrySelected(Country country);
    }

    /**
     * Only these seven countries are offered, unlike the library, which lists every country.
     */
    private static final List<Country> COUNTRIES = Arrays.asList(
            new Country("India", "in", "+91"),
            new Country("Saudi Arabia", "sa", "+966"),
            new Country("United Arab Emirates", "ae", "+971"),
            new Country("United Kingdom", "gb", "+44"),
            new Country("United States", "us", "+1"),
            new Country("Brazil", "br", "+55"),
            new Country("Portugal", "pt", "+351"));

    private final Builder builder;

    private CountryPicker(Builder builder) {
        this.builder = builder;
    }

    public void show(AppCompatActivity activity) {
        String[] items = new String[COUNTRIES.size()];
        for (int i = 0; i < items.length; i++) {
            Country c = COUNTRIES.get(i);
            items[i] = builder.showingDialCode ? c.getName() + " (" + c.getDialCode() + ")" : c.getName();
        }
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> {
                    if (builder.listener != null) builder.listener.onCountrySelected(COUNTRIES.get(which));
                })
                .show();
    }

    public static class Builder {
        private final Context context;
        private OnCountrySelectedListener listener;
        private boolean showingDialCode;
        /**
         * The flag, search and style settings and the context are kept but never read by show(),
         * so the dialog shows plain names with no flags, search or styling, unlike the library.
         */
        private boolean showingFlag;
        private boolean enablingSearch;
        private int style;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCountrySelectionListener(OnCountrySelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder showingDialCode(boolean showingDialCode) {
            this.showingDialCode = showingDialCode;
            return this;
        }

        public Builder showingFlag(boolean showingFlag) {
            this.showingFlag = showingFlag;
            return this;
        }

        public Builder enablingSearch(boolean enablingSearch) {
            this.enablingSearch = enablingSearch;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker(this);
        }
    }
}
