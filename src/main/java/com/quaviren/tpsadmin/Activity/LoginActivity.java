/*
 * Signs a user in through a password-grant token request, saves the returned tokens and related
 * values as preferences, then sends an installation record and opens HomeActivity. A login click
 * validates the two fields and queues the token request on the shared request queue. Its success
 * callback stores the tokens and checks the fine-location permission. If the permission is held
 * and the provider is on, registerInstallation runs at once; if not, permission request 200 leads
 * to onRequestPermissionsResult, which calls it after a grant. The locationHelper field links
 * these paths, and onResume and onPause attach and detach its location listener.
 */
package com.quaviren.tpsadmin.Activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.room.Room;

import app.location.LocationTracker;
import app.location.LocationUpdateListener;
import app.network.ApiRequest;
import app.network.CallbackErrorListener;
import app.network.CallbackListener;
import app.network.RequestQueueHolder;
import app.network.ResponseCallback;
import app.ui.handlers.CancelClickListener;
import app.ui.handlers.LogoutConfirmListener;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.datepicker.UtcDates;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.OAuthTokenResponse;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the typed credentials and the location tracker in fields so the click handler, the
 * asynchronous network callbacks and the lifecycle methods all work on the same values.
 */
public class LoginActivity extends AppCompatActivity {
    public Intent forgetPasswordIntent;
    /**
     * Trimmed copies taken at click time; userName is saved under USERNAME after a successful
     * login, so it is the same value that was sent in the token request.
     */
    public String userName, password;
    public ProgressDialog progressDialog;
    /**
     * Validation errors are shown on these layouts, and the click handler reads the typed text
     * through their edit texts.
     */
    public TextInputLayout userNameLayout,passwordLayout;
    /**
     * Stays null until a login succeeds with the permission held or the permission is granted
     * later; registerInstallation, onResume and onPause all check for null before using it.
     */
    public LocationTracker locationHelper;

    /**
     * Static wrapper that opens this app's settings page for code that only holds a reference to
     * the activity.
     */
    public static void openAppSettingsFor(LoginActivity activity) {
        activity.openAppSettings();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's current configuration over the override and keeps only the
        // incoming uiMode, so the override can change night mode and nothing else; a null override
        // goes to super unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with UtcDates.withLanguage and "en" before attaching it;
        // applyAppLanguage later changes the locale from the stored preference.
        super.attachBaseContext(UtcDates.withLanguage(newBase, "en"));
    }
    /**
     * Needs locationHelper to be set; without it, a dialog pointing to app settings appears
     * instead. Each missing coordinate becomes 0.0 and is formatted with six decimals in the
     * default locale, so 12.3456789 is sent as "12.345679". A default locale that uses a comma as
     * decimal separator produces "12,345679".
     */
    public void registerInstallation() {
        double latitude = 0.0;
        double longitude = 0.0;
        if (locationHelper != null) {
            if (locationHelper.currentLocation != null) {
                latitude = locationHelper.resolveLocation(locationHelper.currentLocation).getLatitude();
            }
            if (locationHelper.currentLocation != null) {
                longitude = locationHelper.resolveLocation(locationHelper.currentLocation).getLongitude();
            }
            // Both values are written by the Firebase callback in onCreate; if that callback has
            // not run yet, the empty default is sent.
            String fcmId = (String) UtcDates.readPreference(LoginActivity.this, "FIREBASE_ID", "");
            String uniqueInstallationId = (String) UtcDates.readPreference(LoginActivity.this, "USER_UNIQUE_INSTALLATION_ID", "");
            JSONObject registerInstallationJSONObject = new JSONObject();
            try {
                registerInstallationJSONObject.put("installation_lat", String.format("%.6f", ((locationHelper.currentLocation == null) ? 0.0 : locationHelper.resolveLocation(locationHelper.currentLocation).getLatitude())));
                registerInstallationJSONObject.put("fcmId", fcmId);
                registerInstallationJSONObject.put("uniqueId", uniqueInstallationId);
                registerInstallationJSONObject.put("installation_lon", String.format("%.6f", ((locationHelper.currentLocation == null) ? 0.0 : locationHelper.resolveLocation(locationHelper.currentLocation).getLongitude())));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Uses the access token that the login success callback saved just before this call;
            // MessageFormat puts it in place of {0}.
            String installationUrl = MessageFormat.format("https://portal.example/api/v1.0/appuser?access_token={0}", (String) UtcDates.readPreference(LoginActivity.this, "ACCESS_TOKEN", ""));
            // On success HomeActivity opens and this activity finishes, so Back does not return to
            // the login screen; on error a toast appears and the user stays here.
            UtcDates.sendPost(LoginActivity.this, installationUrl, registerInstallationJSONObject, new ResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    Intent homeIntent = new Intent(LoginActivity.this, HomeActivity.class);
                    startActivity(homeIntent);
                    finish();
                }

                @Override
                public void onError(VolleyError error) {
                    UtcDates.showErrorToast(error, LoginActivity.this);
                }
            });
        } else {
            // Reached only when no tracker exists, which means neither the login success path nor
            // the permission-result path has created one.
            String message = "This app needs permission to use this feature. You can grant them in app settings.";
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Need Permissions");
            alertDialog.setMessage(message);
            alertDialog.setPositiveButton("GOTO SETTINGS", new LogoutConfirmListener(LoginActivity.this));
            alertDialog.setNegativeButton("Cancel", new CancelClickListener(LoginActivity.this));
            alertDialog.show();
        }
    }

    /**
     * Opens this package's system details page, where the user can grant permissions by hand.
     */
    public final void openAppSettings() {
        Intent settingIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        settingIntent.setData(uri);
        // Request code 101 marks the return from the settings page.
        startActivityForResult(settingIntent, 101);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        AppDatabase database = AppDatabase.getInstance(this);
        // Only API 26 (Build.VERSION_CODES.O) is left unlocked; every other version is held in
        // portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Placeholder dialog; each valid login click replaces it with a themed one, and the
        // network callbacks dismiss whatever the field holds at that moment.
        progressDialog = new ProgressDialog(this);
        // Subscribes to the "general" topic every time the activity is created.
        FirebaseMessaging.getInstance().subscribeToTopic("general").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                task.isSuccessful();
            }
        });
        // Reads APP_LANGUAGE and sets the default locale, which also changes number formatting in
        // registerInstallation.
        applyAppLanguage();
        TextView forgetPasswordView = findViewById(R.id.forget_password);
        forgetPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPasswordIntent = new Intent(LoginActivity.this, ForgetPasswardActivity.class);
                startActivity(forgetPasswordIntent);
            }
        });
        findViewById(R.id.sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, NewUser.class));
            }
        });

        userNameLayout=(TextInputLayout) findViewById(R.id.username);
        passwordLayout= (TextInputLayout) findViewById(R.id.password);
        TextInputEditText userName = (TextInputEditText) findViewById(R.id.user_name);
        TextInputEditText password = (TextInputEditText) findViewById(R.id.pass_word);
        // The token arrives asynchronously, and the activity-scoped listener is dropped when the
        // activity stops, so a login can finish before FIREBASE_ID is stored.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(LoginActivity.this, new OnSuccessListener<com.google.firebase.iid.InstanceIdResult>() {
            @Override
            public void onSuccess(com.google.firebase.iid.InstanceIdResult instanceIdResult) {
                String fcmToken = instanceIdResult.getToken();
                UtcDates.writePreference(LoginActivity.this, "FIREBASE_ID", fcmToken);
                // The installation id is made once and kept for every later start.
                if (((String) UtcDates.readPreference(LoginActivity.this, "USER_UNIQUE_INSTALLATION_ID", "")).isEmpty()) {
                    // A random UUID such as 8-4-4-4-12 hex groups becomes 32 uppercase hex
                    // characters with the hyphens removed.
                    UtcDates.writePreference(LoginActivity.this, "USER_UNIQUE_INSTALLATION_ID", UUID.randomUUID().toString().replaceAll("-", "").toUpperCase());
                }
            }
        });
        Button loginButton = (Button) findViewById(R.id.login);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is read and checked only when the username passes, so with both
                // fields empty only the username error is shown.
                boolean isUsernameValid = true;
                boolean isPasswordValid =true;
                // Trimming makes input made only of spaces count as empty; the password is trimmed
                // the same way, so its leading and trailing spaces are never sent.
                LoginActivity.this.userName=userNameLayout.getEditText().getText().toString().trim();
                if(LoginActivity.this.userName.isEmpty()){
                    userNameLayout.setError("Enter the user name");
                    isUsernameValid=false;

                }else{
                    userNameLayout.setError(null);
                }
                if(isUsernameValid){
                    LoginActivity.this.password=passwordLayout.getEditText().getText().toString().trim();
                    if(LoginActivity.this.password.isEmpty()){
                        passwordLayout.setError("Enter the password");
                        isPasswordValid=false;
                    }else{
                        passwordLayout.setError(null);
                    }
                    if(isPasswordValid){
                        // The themed context sets the dialog's text style; both callbacks dismiss
                        // this instance through the field.
                        progressDialog = new ProgressDialog(new ContextThemeWrapper(LoginActivity.this, R.style.CustomTextSize));
                        progressDialog.setTitle("Signing up");
                        progressDialog.setMessage("Please Wait..");
                        progressDialog.show();
                        // Uri.encode percent-encodes the credentials so reserved characters cannot
                        // break the query: "a b&c" becomes "a%20b%26c".
                        String url = MessageFormat.format("https://portal.example/oauth/token?grant_type=password&username={0}&password={1}", Uri.encode(LoginActivity.this.userName), Uri.encode(LoginActivity.this.password));
                        ResponseCallback loginCallback = new ResponseCallback() {
                            @Override
                            public void onError(VolleyError error) {
                                // Dismissed before any branch runs, so the spinner closes even
                                // when no branch below matches and no message is shown.
                                progressDialog.dismiss();

                                // The order matters because Volley's NoConnectionError is a
                                // subclass of NetworkError: if the NetworkError check came first,
                                // it would catch offline failures and show the wrong message.
                                if (error instanceof TimeoutError) {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast_error, (ViewGroup) findViewById(R.id.custom_toast_container_err));
                                    TextView textView = layout.findViewById(R.id.text);
                                    textView.setText("The connection has timed out! Try again later.");
                                    Toast toast = new Toast(LoginActivity.this);
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setView(layout);
                                    toast.show();

                                } else if (error instanceof NoConnectionError) {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast_error, (ViewGroup) findViewById(R.id.custom_toast_container_err));
                                    TextView textView = layout.findViewById(R.id.text);
                                    textView.setText("No Internet Connection found !");
                                    Toast toast = new Toast(LoginActivity.this);
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setView(layout);
                                    toast.show();

                                } else if (error instanceof AuthFailureError) {
                                    // The response body is decoded as UTF-8 JSON and its
                                    // error_description is shown; if the body is not JSON or lacks
                                    // that key, the exception is printed and no toast appears.
                                    String errorMessage = null;
                                    String errorString = null;
                                    try {
                                        errorString = new String(error.networkResponse.data, "UTF-8");
                                        JSONObject errorJson = new JSONObject(errorString);
                                        errorMessage = errorJson.getString("error_description");

                                        LayoutInflater inflater = getLayoutInflater();
                                        View layout = inflater.inflate(R.layout.custom_toast_error, (ViewGroup) findViewById(R.id.custom_toast_container_err));
                                        TextView textView = layout.findViewById(R.id.text);
                                        textView.setText(errorMessage);
                                        Toast toast = new Toast(LoginActivity.this);
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        toast.setView(layout);
                                        toast.show();

                                    } catch (JSONException | UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }

                                } else if (error instanceof ServerError) {
                                    final NetworkResponse errorResponse = error.networkResponse;
                                    // Only status 400 has its body parsed for error_description;
                                    // any other server status shows the generic message.
                                    if (errorResponse.statusCode == 400) {
                                        String errorMessage = null;
                                        String errorString = null;
                                        String encodingString = null;
                                        try {
                                            encodingString = "UTF-8";
                                            errorString = new String(errorResponse.data, encodingString);
                                            JSONObject errorJson = new JSONObject(errorString);
                                            errorMessage = errorJson.getString("error_description");

                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast_error, (ViewGroup) findViewById(R.id.custom_toast_container_err));
                                            TextView textView = layout.findViewById(R.id.text);
                                            textView.setText(errorMessage);
                                            Toast toast = new Toast(LoginActivity.this);
                                            toast.setDuration(Toast.LENGTH_SHORT);
                                            toast.setView(layout);
                                            toast.show();

                                        } catch (JSONException | UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }

                                    } else {

                                        LayoutInflater inflater = getLayoutInflater();
                                        View layout = inflater.inflate(R.layout.custom_toast_error, (ViewGroup) findViewById(R.id.custom_toast_container_err));
                                        TextView textView = layout.findViewById(R.id.text);
                                        textView.setText("Oops! Something went wrong");
                                        Toast toast = new Toast(LoginActivity.this);
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        toast.setView(layout);
                                        toast.show();
                                    }
                                } else if (error instanceof NetworkError) {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast_error, (ViewGroup) findViewById(R.id.custom_toast_container_err));
                                    TextView textView = layout.findViewById(R.id.text);
                                    textView.setText("Network Error !");
                                    Toast toast = new Toast(LoginActivity.this);
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setView(layout);
                                    toast.show();
                                } else if (error instanceof ParseError) {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast_error, (ViewGroup) findViewById(R.id.custom_toast_container_err));
                                    TextView textView = layout.findViewById(R.id.text);
                                    textView.setText("Data Parse Error !");
                                    Toast toast = new Toast(LoginActivity.this);
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }

                            @Override
                            public void onSuccess(Object response) {
                                // Gson maps the response text onto OAuthTokenResponse; if
                                // access_token is missing the method does nothing more, and since
                                // the dialog is already closed the user gets no message.
                                progressDialog.dismiss();
                                Gson gson = new Gson();
                                OAuthTokenResponse oAuthnRes = gson.fromJson(response.toString(), OAuthTokenResponse.class);
                                if (oAuthnRes.getAccess_token() != null) {
                                    // registerInstallation reads ACCESS_TOKEN right afterwards to
                                    // build its URL, so these writes must come before the
                                    // permission check below.
                                    UtcDates.writePreference(LoginActivity.this, "ACCESS_TOKEN", oAuthnRes.getAccess_token());
                                    UtcDates.writePreference(LoginActivity.this, "USER_ROLE", oAuthnRes.getUser_role());
                                    UtcDates.writePreference(LoginActivity.this, "REFRESH_TOKEN", oAuthnRes.getRefresh_token());
                                    UtcDates.writePreference(LoginActivity.this, "LOGIN_STATUS", true);
                                    UtcDates.writePreference(LoginActivity.this, "USERNAME", LoginActivity.this.userName);
                                    // A fixed value is written under this key on every successful
                                    // login, replacing whatever was stored before.
                                    UtcDates.writePreference(LoginActivity.this, "SEND_COMMAND_DEFAULT_PASSWORD", "5555");
                                    // If the permission is already held, the installation is
                                    // registered here; if not, request code 200 sends the flow to
                                    // onRequestPermissionsResult.
                                    boolean access_fine_loc = (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ? true : false;
                                    if (access_fine_loc) {
                                        locationHelper=new LocationTracker(LoginActivity.this);
                                        // With the provider off, the user is told and sent to
                                        // location settings, and registerInstallation is not
                                        // called on this path.
                                        if (locationHelper.isProviderEnabled(locationHelper.getProvider())) {
                                            registerInstallation();
                                        } else {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_container));
                                            TextView textView = layout.findViewById(R.id.text);
                                            textView.setText("Please enable Location Service");
                                            Toast toast = new Toast(LoginActivity.this);
                                            toast.setDuration(Toast.LENGTH_SHORT);
                                            toast.setView(layout);
                                            toast.show();
                                            LocationTracker.openLocationSettings(LoginActivity.this);
                                        }
                                    } else {
                                        ActivityCompat.requestPermissions(LoginActivity.this,new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                                    }
                                }
                            }
                        };
                        // Clear the shared queue's cached responses before requesting a new token
                        RequestQueueHolder.getInstance(LoginActivity.this).getRequestQueue().getCache().clear();
                        // Both wrappers send results to loginCallback, so one object handles
                        // success and every kind of failure.
                        Request<?> request = new ApiRequest(Request.Method.POST, url, new CallbackListener(loginCallback), new CallbackErrorListener(loginCallback));
                        // The initial timeout is 0 ms with Volley's default retry count and
                        // backoff; the retry policy grows the timeout by timeout × multiplier, and
                        // 0 × any multiplier stays 0.
                        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        RequestQueueHolder.getInstance(LoginActivity.this).getRequestQueue().add(request);
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Removes the listener and clears the field so updates stop while paused and onResume does
        // not stop a listener that is already gone.
        if (locationHelper != null) {
            LocationListener listener = locationHelper.locationListener;
            if (listener != null) {
                locationHelper.locationManager.removeUpdates(listener);
                locationHelper.locationListener = null;
            }
        }
        super.onPause();
    }

    /*After permission*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 200, sent from the login success path, is handled here; a cancelled request
        // arrives with an empty result array and is ignored.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Creates a new tracker and replaces any earlier one; registerInstallation runs
                // only when its provider is enabled, otherwise location settings open.
                locationHelper=new LocationTracker(this);
                if (locationHelper == null) {
                    LocationTracker.openLocationSettings(this);
                } else if (!locationHelper.isProviderEnabled(locationHelper.getProvider())) {
                    LocationTracker.openLocationSettings(this);
                }else{
                    registerInstallation();
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before a tracker exists, resume does nothing; afterwards any old listener is stopped
        // first, so only one listener is ever registered.
        if (locationHelper != null) {
            if (locationHelper.locationListener != null) {
                locationHelper.stopUpdates();
            }
            // Uses the last known fix only until a live update has arrived, so
            // registerInstallation can send real coordinates before the first update.
            if (!locationHelper.locationReceived) {
                locationHelper.currentLocation=locationHelper.getLastKnownLocation();
            }
            locationHelper.locationListener = new LocationUpdateListener(locationHelper);
            // A minimum distance of 0 means an update is delivered at each minUpdateTime interval
            // even if the device has not moved.
            locationHelper.locationManager.requestLocationUpdates(locationHelper.getProvider(),locationHelper.minUpdateTime, 0, locationHelper.locationListener);
        }
    }
    /**
     * Reads APP_LANGUAGE, defaulting to "en", sets it as the process default locale and on the
     * base resources, then writes it back, so the first run stores "en".
     */
    public void applyAppLanguage() {
        String lang = (String) UtcDates.readPreference(this, "APP_LANGUAGE", "en");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        UtcDates.writePreference(LoginActivity.this, "APP_LANGUAGE", lang);
    }
}
