/*
 * Gathers the app's static helpers: SharedPreferences access typed by value, locale switching,
 * JSON REST calls sent through RequestQueueHolder's queue with results routed to a
 * ResponseCallback, and error toasts chosen by Volley error type. It also maps vehicle and alert
 * types to drawables and sounds, does spherical geometry on LatLng points, and converts livedata
 * fields to stored text. It keeps no state of its own; everything lives in the preference file,
 * the shared queue and the default Locale.
 */
package com.google.android.material.datepicker;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.libraries.maps.model.LatLng;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.Activity.MyApplication;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.DeviceBean;
import com.quaviren.tpsadmin.models.LiveDataBean;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import app.network.ApiRequest;
import app.network.CallbackErrorListener;
import app.network.CallbackListener;
import app.network.RequestQueueHolder;
import app.network.ResponseCallback;
import app.text.TextBuilderUtils;

/**
 * The app's own static helper (not Material's class of the same name): preferences, locale,
 * REST calls through the shared Volley queue, error toasts, vehicle icons, map geometry and the
 * Room converters of the livedata table.
 */
public final class UtcDates {
    /**
     * Every read and write goes to this one private preference file, so keys must be unique across
     * the app.
     */
    private static final String PREFS = "tps_admin_prefs";
    /**
     * Mean Earth radius in metres. distanceKm divides by 1000 to get km, and computeOffset takes
     * metres directly.
     */
    private static final double EARTH_RADIUS = 6371009;

    private UtcDates() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Reads a preference typed by its default. */
    public static Object readPreference(Context context, String key, Object def) {
        SharedPreferences p = prefs(context);
        if (def instanceof Boolean) return p.getBoolean(key, (Boolean) def);
        if (def instanceof Integer) return p.getInt(key, (Integer) def);
        if (def instanceof Float) return p.getFloat(key, (Float) def);
        if (def instanceof Long) return p.getLong(key, (Long) def);
        return p.getString(key, (String) def);
    }

    /** Writes a preference; a value of another type is stored as JSON text. */
    public static void writePreference(Context context, String key, Object value) {
        SharedPreferences.Editor e = prefs(context).edit();
        if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value == null || value instanceof String) e.putString(key, (String) value);
        else e.putString(key, new Gson().toJson(value));
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        e.apply();
    }

    /**
     * Both listeners wrap the same callback, so it hears either success or failure of this one
     * request. A null body sends no body and keeps the default content type. The request runs
     * asynchronously, so this returns before any result.
     */
    private static void send(Context context, int method, String url, JSONObject body, ResponseCallback callback) {
        Request<String> request = new ApiRequest(method, url, body == null ? null : body.toString(),
                new CallbackListener(callback), new CallbackErrorListener(callback));
        RequestQueueHolder.getInstance(context).getRequestQueue().add(request);
    }

    /** GET; the body text goes to onSuccess. */
    public static void sendGet(Context context, String url, ResponseCallback callback) {
        // The bodyless helpers differ only in HTTP method; any parameters must already be encoded
        // into the url.
        send(context, Request.Method.GET, url, null, callback);
    }

    /** GET, for the callers that read the body as a String. */
    public static void sendGetForString(Context context, String url, ResponseCallback callback) {
        send(context, Request.Method.GET, url, null, callback);
    }

    /** PUT with the parameters in the query string. */
    public static void sendPutWithQuery(Context context, String url, ResponseCallback callback) {
        send(context, Request.Method.PUT, url, null, callback);
    }

    /** DELETE. */
    public static void sendDelete(Context context, String url, ResponseCallback callback) {
        send(context, Request.Method.DELETE, url, null, callback);
    }

    /** PUT with a JSON body (updates). */
    public static void sendPut(Context context, String url, JSONObject body, ResponseCallback callback) {
        send(context, Request.Method.PUT, url, body, callback);
    }

    /** POST with a JSON body (creates). */
    public static void sendPost(Context context, String url, JSONObject body, ResponseCallback callback) {
        send(context, Request.Method.POST, url, body, callback);
    }

    /** Shows the error toast for a failed request. */
    public static void showErrorToast(VolleyError error, Context context) {
        // Falls back to the application context so a detached screen can still show the toast; if
        // neither context exists, nothing is shown.
        if (context == null) context = MyApplication.appContext;
        if (context == null) return;
        String message = null;
        // Order matters: NoConnectionError is a subclass of NetworkError, so it is tested first to
        // get its own message.
        if (error instanceof TimeoutError) {
            message = "The connection has timed out! Try again later.";
        } else if (error instanceof NoConnectionError) {
            message = "No Internet Connection found !";
        } else if (error instanceof AuthFailureError || error instanceof ServerError) {
            message = "Oops! Something went wrong";
            // The server body is parsed only when a response exists and the error is an auth
            // failure or has status 400. Its error_description replaces the generic text. A body
            // that is not JSON or lacks that field leaves the generic message.
            if (error.networkResponse != null && (error instanceof AuthFailureError || error.networkResponse.statusCode == 400)) {
                try {
                    message = new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8)).getString("error_description");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (error instanceof NetworkError) {
            message = "Network Error !";
        } else if (error instanceof ParseError) {
            message = "Data Parse Error !";
        }
        // A plain VolleyError, or any type not tested above, gets no message and so no toast.
        if (message == null) return;
        View layout = LayoutInflater.from(context).inflate(R.layout.custom_toast_error, null);
        TextView textView = layout.findViewById(R.id.text);
        textView.setText(message);
        TextBuilderUtils.showToastWithDuration(new Toast(context), Toast.LENGTH_SHORT, layout);
    }

    /** A context whose resources use the given language. */
    public static Context withLanguage(Context base, String lang) {
        // Also changes the process-wide default Locale. The base context is left as it was; only
        // the returned context carries the new configuration, so resources must be read through
        // it.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    /** A context in the saved app language. */
    public static Context withSavedLanguage(Context base) {
        // Uses the key that setAppLanguage writes, with English when nothing has been saved.
        return withLanguage(base, (String) readPreference(base, "APP_LANGUAGE", "en"));
    }

    /**
     * Saves the app language and applies it to the application's resources. A screen's own resources
     * are shared with every screen made with the same configuration, so they are left alone.
     */
    public static void setAppLanguage(Context context, String lang) {
        // The preference is written before the configuration changes, so a screen recreated
        // afterwards through withSavedLanguage gets the same language.
        writePreference(context, "APP_LANGUAGE", lang);
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = context.getApplicationContext().getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** List icon of a vehicle type. */
    public static int vehicleIcon(String vehicleType) {
        // String.valueOf turns null into the text null, so a missing type reaches default instead
        // of throwing. Matching is case sensitive, so bike or any unknown type gets the car icon;
        // the three marker methods follow the same rule.
        switch (String.valueOf(vehicleType)) {
            case "BIKE": return R.drawable.vehicle_bike;
            case "BUS": return R.drawable.vehicle_bus;
            case "TRUCK": return R.drawable.vehicle_truck;
            default: return R.drawable.vehicle_car;
        }
    }

    /** Map marker of an idle vehicle. */
    public static int idleMarkerIcon(String vehicleType) {
        switch (String.valueOf(vehicleType)) {
            case "BIKE": return R.drawable.marker_bike_idle;
            case "BUS": return R.drawable.marker_bus_idle;
            case "TRUCK": return R.drawable.marker_truck_idle;
            default: return R.drawable.marker_car_idle;
        }
    }

    /** Map marker of a moving vehicle. */
    public static int movingMarkerIcon(String vehicleType) {
        switch (String.valueOf(vehicleType)) {
            case "BIKE": return R.drawable.marker_bike_moving;
            case "BUS": return R.drawable.marker_bus_moving;
            case "TRUCK": return R.drawable.marker_truck_moving;
            default: return R.drawable.marker_car_moving;
        }
    }

    /** Map marker of an offline vehicle. */
    public static int offlineMarkerIcon(String vehicleType) {
        switch (String.valueOf(vehicleType)) {
            case "BIKE": return R.drawable.marker_bike_offline;
            case "BUS": return R.drawable.marker_bus_offline;
            case "TRUCK": return R.drawable.marker_truck_offline;
            default: return R.drawable.marker_car_offline;
        }
    }

    /** Great-circle distance in km. */
    public static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        // Haversine formula. Example: two points one degree of latitude apart on one meridian give
        // dLat 0.017453 rad and h 7.615e-5. Then 2·asin(√h) is 0.017453 rad, times 6,371,009 m is
        // about 111,195 m, returned as 111.195 km.
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = hav(dLat) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * hav(dLon);
        return 2 * Math.asin(Math.sqrt(h)) * EARTH_RADIUS / 1000.0;
    }

    /**
     * Equals (1 − cos x) / 2; computing it through the sine keeps precision for the small angles
     * between nearby points.
     */
    public static double hav(double x) {
        double sin = Math.sin(x * 0.5);
        return sin * sin;
    }

    /** Heading from one point to another, degrees clockwise from north in [-180, 180). */
    public static double computeHeading(LatLng from, LatLng to) {
        double fromLat = Math.toRadians(from.latitude);
        double toLat = Math.toRadians(to.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        // atan2 of the east and north components of the initial bearing gives radians in (−π, π].
        double heading = Math.atan2(Math.sin(dLng) * Math.cos(toLat),
                Math.cos(fromLat) * Math.sin(toLat) - Math.sin(fromLat) * Math.cos(toLat) * Math.cos(dLng));
        double deg = Math.toDegrees(heading);
        // Java's % keeps the dividend's sign, hence the added 360 and the second % 360. Examples:
        // 90 gives 270 − 180 = 90, and due south, 180, gives (0 + 360) % 360 − 180 = −180, so
        // results fall in [−180, 180).
        return ((deg + 180) % 360 + 360) % 360 - 180;
    }

    /** The point the given distance (m) away along the given heading (degrees). */
    public static LatLng computeOffset(LatLng from, double distance, double heading) {
        // Turns metres into the angle subtended at the Earth's centre, in radians, for the
        // spherical formulas below.
        distance /= EARTH_RADIUS;
        heading = Math.toRadians(heading);
        double fromLat = Math.toRadians(from.latitude);
        double fromLng = Math.toRadians(from.longitude);
        double cosDistance = Math.cos(distance);
        double sinDistance = Math.sin(distance);
        double sinFromLat = Math.sin(fromLat);
        double cosFromLat = Math.cos(fromLat);
        double sinLat = cosDistance * sinFromLat + sinDistance * cosFromLat * Math.cos(heading);
        double dLng = Math.atan2(sinDistance * cosFromLat * Math.sin(heading), cosDistance - sinFromLat * sinLat);
        return new LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(fromLng + dLng));
    }

    /** Room converter of LiveDataBean.ignition. */
    public static String ignitionToString(LiveDataBean.Ignition ignition) {
        // Stores the constant's name, so renaming an enum constant changes what rows hold; null
        // stays null.
        return ignition == null ? null : ignition.name();
    }

    /** Room converter of LiveDataBean.ac. */
    public static String acToString(LiveDataBean.Ac ac) {
        return ac == null ? null : ac.name();
    }

    /** Room converter of LiveDataBean.details. */
    public static String detailsToJson(DeviceBean details) {
        // Stores the whole bean as Gson JSON; DeviceBeanTypeToken supplies the type to read it
        // back with.
        return details == null ? null : new Gson().toJson(details);
    }

    /** Notification sound of an alert type, as the channels of MyApplication use them. */
    public static Uri notificationSound(String messageType) {
        int sound;
        // Null becomes the text null and, like any unknown type, gets the general sound; both
        // ignition events share one sound.
        switch (String.valueOf(messageType)) {
            case "IGNITION_ON": case "IGNITION_OFF": sound = R.raw.ignitionon; break;
            case "AC_ON": sound = R.raw.vehicle_ac_on; break;
            case "AC_OFF": sound = R.raw.vehicle_ac_off; break;
            case "DOOR_OPEN": sound = R.raw.vehicle_door_open; break;
            case "DOOR_CLOSE": sound = R.raw.vehicle_door_closed; break;
            case "SEATBELT_ATTACH": sound = R.raw.seatbelt_attached; break;
            case "SEATBELT_DETACH": sound = R.raw.seatbelt_detached; break;
            case "OVERSPEED": sound = R.raw.vehicle_overspeed; break;
            case "THEFT_ALERT": sound = R.raw.alarmbuzzer; break;
            case "TOWING": sound = R.raw.vehicle_towing_alert; break;
            case "SOS": sound = R.raw.sos; break;
            case "LOWBATTERY_ALERT": sound = R.raw.vehicle_low_battery; break;
            case "POWERCUT_ALERT": sound = R.raw.vehicle_battery_disconnected; break;
            case "ACCIDENT": sound = R.raw.vehicle_accident_warning; break;
            case "COMMAND_RESPONSE": sound = R.raw.command_msg; break;
            default: sound = R.raw.general_notification;
        }
        // An android.resource URI names a package and a numeric resource id. The package is
        // written out here, so it must equal the installed app's package for the sound to resolve.
        return Uri.parse("android.resource://com.quaviren.tpsadmin/" + sound);
    }
}
