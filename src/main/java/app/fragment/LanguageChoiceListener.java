/*
 * Applies the language dialog's choice through the hosting UserSettingsFragment and stores the
 * chosen index as an int preference.
 */
package app.fragment;

import android.content.DialogInterface;

import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.Fragment.UserSettingsFragment;

/**
 * The language dialog's choice: 0 is "en", 1 is "hi". The choice is saved, applied, and the
 * host activity recreated so that its texts follow it.
 */
public class LanguageChoiceListener implements DialogInterface.OnClickListener {
    public final UserSettingsFragment fragment;

    public LanguageChoiceListener(UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any index other than 1 selects English.
        fragment.setAppLanguage(which == 1 ? "hi" : "en");
        UtcDates.writePreference(fragment.getContext(), "APP_LANGUAGE_CODE", which == 1 ? 1 : 0);
        dialog.dismiss();
        // Runs last, after the language is set, the preference written and the dialog dismissed,
        // so the rebuilt screen starts with the new setting.
        fragment.getActivity().recreate();
    }
}
