/*
 * Switches the app language when a language row is tapped, chosen by row position. Position 0
 * selects en with stored code 0, position 1 selects hi with stored code 1, and any other position
 * does nothing.
 */
package app.adapters;

import android.view.View;

import com.google.android.material.datepicker.UtcDates;

import app.ui.handlers.LanguageActivity;

public class LanguageClickListener implements View.OnClickListener {
    public final int position;
    public final LanguageAdapter adapter;

    public LanguageClickListener(LanguageAdapter languageAdapter, int position) {
        this.adapter = languageAdapter;
        this.position = position;
    }

    public void onClick(View v) {
        if (this.position == 0) {
            // Nothing happens unless the adapter's context is a LanguageActivity, since the
            // language call, the preference write and recreate all cast it to that activity.
            if (this.adapter.context instanceof LanguageActivity) {
                UtcDates.setAppLanguage((LanguageActivity) this.adapter.context, "en");
                UtcDates.writePreference((LanguageActivity) this.adapter.context, "APP_LANGUAGE_CODE", 0);
                ((LanguageActivity) this.adapter.context).recreate();
            }
        } else if (this.position == 1 && (this.adapter.context instanceof LanguageActivity)) {
            UtcDates.setAppLanguage((LanguageActivity) this.adapter.context, "hi");
            UtcDates.writePreference((LanguageActivity) this.adapter.context, "APP_LANGUAGE_CODE", 1);
            ((LanguageActivity) this.adapter.context).recreate();
        }
    }
}
