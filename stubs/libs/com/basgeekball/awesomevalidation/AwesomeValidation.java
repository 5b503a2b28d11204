/*
 * Stand-in for AwesomeValidation 4.x (com.basgeekball.awesomevalidation), which no registry here
 * serves. validate() checks each field's whole text against its pattern (Matcher.matches), sets
 * the message as the error of each failing field, clears it on passing ones, and returns whether
 * all passed.
 */
package com.basgeekball.awesomevalidation;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AwesomeValidation {
    private final List<EditText> fields = new ArrayList<>();
    private final List<Pattern> patterns = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();

    /**
     * The style is ignored in this stub, unlike the real class, which picks its validator by
     * style.
     */
    public AwesomeValidation(ValidationStyle style) {
    }

    public void addValidation(EditText field, String regex, String message) {
        addValidation(field, Pattern.compile(regex), message);
    }

    public void addValidation(EditText field, Pattern pattern, String message) {
        fields.add(field);
        patterns.add(pattern);
        messages.add(message);
    }

    public boolean validate() {
        boolean valid = true;
        for (int i = 0; i < fields.size(); i++) {
            EditText field = fields.get(i);
            if (patterns.get(i).matcher(field.getText().toString()).matches()) {
                field.setError(null);
            } else {
                field.setError(messages.get(i));
                valid = false;
            }
        }
        return valid;
    }
}
