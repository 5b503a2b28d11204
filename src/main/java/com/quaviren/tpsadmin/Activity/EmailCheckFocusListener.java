/*
 * Checks the NewUser username against the server each time that field loses focus, and clears the
 * earlier verdict when the field gains focus again. The three public fields are read by
 * AccountCheckCallback, which hides the progress bar and sets the icon when the reply arrives.
 */
package com.quaviren.tpsadmin.Activity;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.material.datepicker.UtcDates;

import java.text.MessageFormat;

public class EmailCheckFocusListener implements View.OnFocusChangeListener {
           /**
            * Gives access to the username field and serves as the context for the request and for
            * resource lookups in the callback.
            */
           public final NewUser owner;
           public final ProgressBar progressBar;
           public final ImageView statusIcon;

           public EmailCheckFocusListener(NewUser owner, ProgressBar progressBar, ImageView statusIcon) {
                      this.owner = owner;
                      this.progressBar = progressBar;
                      this.statusIcon = statusIcon;
           }

           @Override
           public void onFocusChange(View v, boolean hasFocus) {
                      if (!hasFocus) {
                                 progressBar.setVisibility(View.VISIBLE);
                                 // Uri.encode percent-encodes the trimmed name, so "a b/c" becomes
                                 // "a%20b%2Fc" and stays a single path segment.
                                 String URL = MessageFormat.format("https://school.quaviren.com/anonymous/v1.0/checkAccount/{0}", Uri.encode(owner.username.getText().toString().trim()));
                                 UtcDates.sendGetForString(owner, URL, new AccountCheckCallback(EmailCheckFocusListener.this));
                      } else {
                                 // The icon is hidden while the field has focus, so an earlier
                                 // result is not shown while the name is being edited.
                                 statusIcon.setVisibility(View.GONE);
                      }

           }
}
