/*
 * Account registration screen. On first run it fills the local timezone table, then binds the form
 * and sets up three flows. When the username field loses focus, EmailCheckFocusListener runs an
 * existence check. Picking a country reloads the timezone suggestions for that country from the
 * Room DAO. The submit button validates every field, checks that the two passwords match, and
 * sends a PUT with all values in the query string. Any success reply opens LoginActivity and
 * closes this screen; errors go to UtcDates.showErrorToast.
 */
package com.quaviren.tpsadmin.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import app.dao.WorldTimezoneDao;
import app.network.ApiRequest;
import app.network.CallbackErrorListener;
import app.network.CallbackListener;
import app.network.RequestQueueHolder;
import app.network.ResponseCallback;
import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.android.material.datepicker.UtcDates;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.APISuccessResponse;
import com.quaviren.tpsadmin.models.WorldTimezone;

import java.text.MessageFormat;
import java.util.List;
import java.util.TimeZone;

public class NewUser extends AppCompatActivity {
        public Button submitButton;
        public TextInputEditText firstName;
        public TextInputEditText lastName;
        /**
         * Public because EmailCheckFocusListener reads it through its owner reference to build the
         * check URL.
         */
        public TextInputEditText username;
        public TextInputEditText password;
        public TextInputEditText retypePassword;
        public TextInputEditText email;
        public TextInputEditText mobileNo;
        /**
         * The country picker is filled in onCreate. The timezone picker gets an adapter only after
         * a country is picked, so until then it offers no suggestions.
         */
        public AutoCompleteTextView countryPicker, timeZonePicker;
        /**
         * Country names loaded from the DAO in onCreate, used as the backing list of the country
         * adapter.
         */
        public List<String> countries;
        /**
         * Replaced by a themed dialog on each valid submit. The request callback dismisses
         * whichever dialog this field holds when it runs.
         */
        public ProgressDialog progressDialog;
        public AppDatabase database;
        public Gson gson=new Gson();
        /**
         * Recreated on each submit click, so rules added by an earlier click are not registered a
         * second time on the same validator.
         */
        public AwesomeValidation validation;
           @SuppressLint("WrongConstant")
           @Override
           public void onCreate(Bundle savedInstanceState) {

                      super.onCreate(savedInstanceState);


// Initialising the Screen layout
                      setContentView(R.layout.newuser);
                      setTitle(R.string.create_new_account);


//Lock portrait orientation except on Android 8.0
                      if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {

                      } else {
                                 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                      }

//Initialising database.

                      database = AppDatabase.getInstance(this);
                      WorldTimezoneDao timezoneDao = database.worldTimezoneDao();
                      // Fills the table only when it is empty. populateData therefore runs on the
                      // first launch, and later launches reuse the stored rows.
                      if (timezoneDao.count()==0){
                                 timezoneDao.saveAll(WorldTimezone.populateData());
                      }
                      progressDialog = new ProgressDialog(NewUser.this);

//Initializing form fields

                          this.firstName = (TextInputEditText) findViewById(R.id.first_name);
                          this.lastName = (TextInputEditText) findViewById(R.id.last_name);
                          this.username = (TextInputEditText) findViewById(R.id.username_text);
                          this.password = (TextInputEditText) findViewById(R.id.password);
                          this.retypePassword = (TextInputEditText) findViewById(R.id.retype_pass);
                          this.email = (TextInputEditText) findViewById(R.id.email);
                          this.countryPicker = findViewById(R.id.countryPicker);
                          this.timeZonePicker = findViewById(R.id.timeZone);
                          this.mobileNo = (TextInputEditText) findViewById(R.id.mobile_no);
                          // Both views are handed to the focus listener. progressBar is also shown
                          // again by the submit success callback.
                          final ImageView statusIcon = findViewById(R.id.img);
                          final ProgressBar progressBar = findViewById(R.id.progressbar);
                          this.submitButton = (Button) findViewById(R.id.new_user);


// When the user name field loses focus, check whether the account already exists
                      username.setOnFocusChangeListener(new EmailCheckFocusListener(this, progressBar, statusIcon));
                      // Must run after the fill above, or a first launch would offer an empty
                      // country list.
                      countries = timezoneDao.getCountryNames();
                      Log.d("country", countries.size() + "");
                      ArrayAdapter<String> adapter = new ArrayAdapter(NewUser.this, R.layout.newuser_spinner,
                                                                                             R.id.new_userspinner, countries);
                                 countryPicker.setAdapter(adapter);
                                 // With a threshold of 1, suggestions appear as soon as one
                                 // character is typed.
                                 countryPicker.setThreshold(1);
                          // When click on submit button validation if valid create new user account
                      submitButton.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                            public void onClick(View v) {
                                                // The new validator must exist before the
                                                // addValidation calls below, which register their
                                                // rules on it.
                                                initializeAwesomeValidation();
                                                // The trimmed values are the ones sent to the
                                                // server. The password-match check further down
                                                // reads the fields directly instead.
                                                String fName = firstName.getText().toString().trim();
                                                String lName = lastName.getText().toString().trim();
                                                final String uName = username.getText().toString().trim();
                                                final String pass = password.getText().toString().trim();
                                                String rpass = retypePassword.getText().toString().trim();
                                                final String eMail = email.getText().toString().trim();
                                                final String mNo = mobileNo.getText().toString().trim();
                                                final String tZone = timeZonePicker.getText().toString().trim();
                                                final String country = countryPicker.getText().toString().trim();
                                                            // The pattern needs at least one non-whitespace
                                                            // character, so "" and "   " fail while "  Ann"
                                                            // passes. It only tests that text is present, so the
                                                            // email and mobile fields accept any format.
                                                            validation.addValidation(firstName, "(?m)^\\s*\\S+[\\s\\S]*$", "Enter First Name");
                                                            validation.addValidation(lastName, "(?m)^\\s*\\S+[\\s\\S]*$", "Enter Last Name");
                                                            validation.addValidation(username, "(?m)^\\s*\\S+[\\s\\S]*$", "Enter User Name");
                                                            validation.addValidation(password, "(?m)^\\s*\\S+[\\s\\S]*$", "Enter Password");
                                                            validation.addValidation(retypePassword, "(?m)^\\s*\\S+[\\s\\S]*$", "Enter Retype Password ");
                                                            validation.addValidation(email, "(?m)^\\s*\\S+[\\s\\S]*$", "Enter Email");
                                                            validation.addValidation(mobileNo, "(?m)^\\s*\\S+[\\s\\S]*$", "Enter Mobile Number");
                                                            // The two pickers are checked the same way as plain
                                                            // text, so typed text that matches no list entry
                                                            // also passes.
                                                            validation.addValidation(countryPicker, "(?m)^\\s*\\S+[\\s\\S]*$", "Select country");
                                                            validation.addValidation(timeZonePicker, "(?m)^\\s*\\S+[\\s\\S]*$", "Select Timezone");
                                                if (validation.validate()) {
                                                            // Compares the raw text, not the trimmed pass: "
                                                            // abc" and "abc" count as different here, although
                                                            // both would send "abc".
                                                            if (password.getText().toString().equals(retypePassword.getText().toString())) {
                                                                       // A dialog themed with CustomTextSize replaces the
                                                                       // one created in onCreate, and a new one is made on
                                                                       // every valid submit.
                                                                       progressDialog = new ProgressDialog(new ContextThemeWrapper(NewUser.this, R.style.CustomTextSize));
                                                                       progressDialog.setMessage("Please Wait..");
                                                                       progressDialog.show();
                                                                       // Every value is percent-encoded, so characters such
                                                                       // as & or = cannot split or add query parameters;
                                                                       // "a&b" is sent as "a%26b". MessageFormat fills the
                                                                       // eight placeholders in argument order.
                                                                       String URL = MessageFormat.format("https://school.quaviren.com/anonymous/v1.0/user/user?uname={0}&pass={1}&email={2}&mob={3}&firstname={4}&lastname={5}&country={6}&timezone={7}",Uri.encode(uName),Uri.encode(pass),Uri.encode(eMail),Uri.encode(mNo),Uri.encode(fName),Uri.encode(lName),Uri.encode(country),Uri.encode(tZone));
                                                                       Cache cache=RequestQueueHolder.getInstance(NewUser.this).getRequestQueue().getCache();
                                                                       // Clears the response cache of the shared queue that
                                                                       // this request is added to below, so no earlier
                                                                       // cached response is reused afterwards.
                                                                       cache.clear();
                                                                       ResponseCallback callback = new ResponseCallback() {
                                                                                  @Override
                                                                                  public void onError(VolleyError errorMsg) {
                                                                                             // Only the dialog is closed on error. The form keeps
                                                                                             // its values, so the user can submit again.
                                                                                             progressDialog.dismiss();
                                                                                             UtcDates.showErrorToast(errorMsg,NewUser.this);
                                                                                  }
                                                                                  @Override
                                                                                  public void onSuccess(Object result) {
                                                                                             // Any success reply moves to LoginActivity and
                                                                                             // finishes this activity before the body is read.
                                                                                             // The status field therefore only decides the toast,
                                                                                             // not whether the user stays on this screen.
                                                                                             progressBar.setVisibility(View.VISIBLE);
                                                                                             Intent loginIntent = new Intent(NewUser.this, LoginActivity.class);
                                                                                             startActivity(loginIntent);
                                                                                             finish();
                                                                                             progressDialog.dismiss();
                                                                                             // The status and message come from the reply's
                                                                                             // string form, parsed by Gson into
                                                                                             // APISuccessResponse.
                                                                                             APISuccessResponse successResponse = gson.fromJson(result.toString(), APISuccessResponse.class);
                                                                                             // Both branches build the same custom toast from the
                                                                                             // server message, so success and failure differ only
                                                                                             // in their text.
                                                                                             if ("success".equals(successResponse.getStatus())) {
                                                                                                        LayoutInflater inflater = getLayoutInflater();
                                                                                                        View layout = inflater.inflate(R.layout.custom_toast,
                                                                                                                                               (ViewGroup) findViewById(R.id.custom_toast_container));
                                                                                                        TextView txt = (TextView) layout.findViewById(R.id.text);
                                                                                                        txt.setText(successResponse.getMessage());
                                                                                                        Toast toast = new Toast(NewUser.this);
                                                                                                        toast.setDuration(Toast.LENGTH_SHORT);
                                                                                                        toast.setView(layout);
                                                                                                        toast.show();
                                                                                             } else {
                                                                                                        LayoutInflater inflater = getLayoutInflater();
                                                                                                        View layout = inflater.inflate(R.layout.custom_toast,
                                                                                                                                               (ViewGroup) findViewById(R.id.custom_toast_container));
                                                                                                        TextView txt = (TextView) layout.findViewById(R.id.text);
                                                                                                        txt.setText(successResponse.getMessage());
                                                                                                        Toast toast = new Toast(NewUser.this);
                                                                                                        toast.setDuration(Toast.LENGTH_SHORT);
                                                                                                        toast.setView(layout);
                                                                                                        toast.show();
                                                                                             }

                                                                                  }
                                                                       };
                                                                       // Both wrappers hold the same callback, so Volley's
                                                                       // success path reaches onSuccess and its error path
                                                                       // reaches onError.
                                                                       ApiRequest request = new ApiRequest(Request.Method.PUT, URL, new CallbackListener(callback), new CallbackErrorListener(callback));

                                                                       // Only the timeout argument is set to 0. The retry
                                                                       // count and backoff multiplier stay at Volley's
                                                                       // defaults.
                                                                       request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                                                                       // Adds the request to the same RequestQueueHolder
                                                                       // queue whose cache was cleared above.
                                                                       RequestQueueHolder.getInstance(NewUser.this).getRequestQueue().add(request);

                                                            } else {
                                                                       // On a mismatch no request is sent and no dialog is
                                                                       // shown. Only this toast appears, and the form stays
                                                                       // filled.
                                                                       LayoutInflater inflater = getLayoutInflater();
                                                                       View layout = inflater.inflate(R.layout.custom_toast,
                                                                                                              (ViewGroup) findViewById(R.id.custom_toast_container));
                                                                       TextView txt = (TextView) layout.findViewById(R.id.text);
                                                                       txt.setText(R.string.password_and_retype_password_are_not_same);
                                                                       Toast toast = new Toast(NewUser.this);
                                                                       toast.setDuration(Toast.LENGTH_SHORT);
                                                                       toast.setView(layout);
                                                                       toast.show();
                                                            }
                                                }
                                    }
                      });

                      countryPicker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                 @Override
                                 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // Clears any zone picked for the previous country
                                            // before the new list loads, so a zone is never left
                                            // paired with a different country.
                                            timeZonePicker.setText("");
                                            WorldTimezoneDao timezoneDao = database.worldTimezoneDao();
                                            // After a selection the field holds the chosen entry's
                                            // text, which is the key getZoneNamesForCountry looks
                                            // up.
                                            String country = countryPicker.getText().toString();
                                            List<String> timezones = timezoneDao.getZoneNamesForCountry(country);
                                            ArrayAdapter<String> adapter = new ArrayAdapter(NewUser.this, R.layout.newuser_spinner, R.id.new_userspinner, timezones);
                                            timeZonePicker.setAdapter(adapter);

                                 }
                      });
                      String[] timezones = TimeZone.getAvailableIDs();
           }

           private void initializeAwesomeValidation() {
                      // Discards the previous validator and every rule it held. Callers add their
                      // rules after this call.
                      validation = new AwesomeValidation(ValidationStyle.BASIC);
           }
}
