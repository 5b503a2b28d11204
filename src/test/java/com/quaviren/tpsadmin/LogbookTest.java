/*
 * Tests the logbook destination, drawer index 5, against the server's entries: the list, adding
 * through the AddLogFragment activity started by intent, editing through Update_Log_fragment shown
 * in the home screen's host, deleting after a confirm dialog, and attaching photos through
 * ImagePickerActivity and uCrop. Each change is checked twice, in the UI and by reading the
 * logbook back from the server with a fresh admin token. One test holds the server's monitor while
 * it acts, so replies wait and both forms are saved before their log types load.
 */
package com.quaviren.tpsadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.tpsadmin.Activity.ImagePickerActivity;
import com.quaviren.tpsadmin.Fragment.AddLogFragment;
import com.quaviren.tpsadmin.Fragment.Update_Log_fragment;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import app.fragment.LogbookFragment;

/**
 * Each test starts from openLogbook, which waits for the two entries the server starts with; the
 * server is new for each test, so changes made in one test never reach another.
 */
public class LogbookTest extends DrawerScreenTest {

    /** FileProvider keeps the folders of the first test that used it in a static cache. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Reads the private static sCache by reflection and clears it; without this, getUriForFile
        // in a later test would map paths with another test's roots.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private RecyclerView list() {
        // Looked up from the home activity on each call, since the fragment's view is replaced
        // whenever the destination changes.
        return home.findViewById(R.id.card_recycler_view);
    }

    private String logbook() throws Exception {
        // Logs in again on each call to get a token, which also rewrites the stored session
        // preferences.
        return call("GET", "/api/v1.0/logbook/all?access_token=" + loginAs("admin", "admin123"));
    }

    private void openLogbook() throws Exception {
        open(5);
        // Two rows is the starting count: Fuel refill and Brake service.
        waitFor(() -> rows(list()) != null && rows(list()).length == 2);
    }

    private AddLogFragment newEntryForm() {
        // The add menu item starts AddLogFragment by intent; Robolectric only records the intent,
        // so the test starts the activity from it.
        shadowOf(home).clickMenuItem(R.id.action_add);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AddLogFragment.class.getName(), next.getComponent().getClassName());
        AddLogFragment form = start(AddLogFragment.class, next);
        // The log type spinner gets its adapter when the types arrive;
        // entriesSavedBeforeTheLogTypesArriveAreNotSent checks that saving before then sends
        // nothing.
        waitFor(() -> form.logTypeSpinner.getAdapter() != null);
        return form;
    }

    /** Types the title, amount and description and saves. */
    private static void fill(View form, String title, String amount, String description) {
        ((EditText) form.findViewById(R.id.titleTxt)).setText(title);
        ((EditText) form.findViewById(R.id.amount_Txt)).setText(amount);
        ((EditText) form.findViewById(R.id.content)).setText(description);
        form.findViewById(R.id.logSave).performClick();
    }

    @Test
    public void theListShowsTheEntriesOfTheUsersVehicles() throws Exception {
        openLogbook();
        View row = row(list(), "Fuel refill");
        // Description, vehicle, amount and log type must all show within the same row as the
        // title.
        for (String text : new String[] {"Full tank at depot pump", "Car 01", "2500", "Fuel"}) {
            assertTrue(text, showsText(row, text));
        }
        assertTrue(showsText(row(list(), "Brake service"), "Bus 07"));
    }

    @Test
    public void aNewEntryIsSentAsMultipartAndListed() throws Exception {
        openLogbook();
        AddLogFragment form = newEntryForm();
        ((Spinner) form.findViewById(R.id.vehicalName)).setSelection(1);
        ((Spinner) form.findViewById(R.id.log_type_Txt)).setSelection(2);
        // Vehicle position 1 and log type position 2 become deviceId 102 and log_type Toll in the
        // request, and the new row lists the entry under Bus 07.
        fill(form.getWindow().getDecorView(), "Highway toll", "150", "Toll plaza at the bypass");
        // Waiting for the form to finish, then reading the toast, confirms the save completed
        // before the server is read.
        waitFor(form::isFinishing);
        assertEquals("Created successfully", toastText());
        // The readback must hold these fields in this order, with amount as the number 150.
        assertTrue(logbook().contains("\"deviceId\":102,\"log_title\":\"Highway toll\",\"log_message\":\"Toll plaza at the bypass\",\"log_type\":\"Toll\",\"amount\":150"));
        // The list shows the new row only after the home screen resumes, as it does when the form
        // activity closes.
        backHome();
        waitFor(() -> rows(list()).length == 3 && showsText(row(list(), "Highway toll"), "Bus 07"));
    }

    @Test
    public void anEntryWithoutTitleIsRefused() throws Exception {
        openLogbook();
        AddLogFragment form = newEntryForm();
        fill(form.getWindow().getDecorView(), "", "150", "Toll plaza at the bypass");
        // An empty title sets an error on the title field and keeps the form open, and the
        // server's logbook must still lack the description.
        assertEquals("Enter title Name", String.valueOf(((EditText) form.findViewById(R.id.titleTxt)).getError()));
        assertFalse(form.isFinishing());
        assertFalse(logbook().contains("Toll plaza"));
    }

    @Test
    public void anEntryIsEditedInTheFormPrefilledFromTheServer() throws Exception {
        openLogbook();
        // The edit button swaps the host to Update_Log_fragment; waiting for amount 2500 and the
        // type adapter means both the entry and the log types have loaded.
        row(list(), "Fuel refill").findViewById(R.id.log_update).performClick();
        waitFor(() -> screen() instanceof Update_Log_fragment && "2500".equals(((Update_Log_fragment) screen()).amountTxt.getText().toString())
                && ((Update_Log_fragment) screen()).logTypeSpinner.getAdapter() != null);
        View form = screen().getView();
        assertEquals("Fuel refill", ((EditText) form.findViewById(R.id.titleTxt)).getText().toString());
        assertEquals("Full tank at depot pump", ((EditText) form.findViewById(R.id.content)).getText().toString());
        // The picker is started for a result through the home activity, so the answer is given to
        // home and reaches the form from there.
        form.findViewById(R.id.img_profile).performClick();
        Intent pick = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        // The path extra carries the file URI of a fresh JPEG.
        answer(home, Activity.RESULT_OK, new Intent().putExtra("path", Uri.fromFile(photo("receipt.jpg"))));
        fill(form, "Fuel refill 40 l", "2600", "Full tank at depot pump");
        // After saving, the host goes back to LogbookFragment and the reloaded list shows the new
        // title.
        waitFor(() -> screen() instanceof LogbookFragment && rows(list()) != null && showsText(list(), "Fuel refill 40 l"));
        assertEquals("Updated successfully", toastText());
        String saved = call("GET", "/api/v1.0/logbook/601?access_token=" + loginAs("admin", "admin123"));
        // Record 601 is Fuel refill; the readback must show the new title, amount 2600 and an
        // image name starting log_601_, so the photo went with the update.
        assertTrue(saved, saved.contains("\"log_title\":\"Fuel refill 40 l\",\"amount\":2600,") && saved.contains("\"log_img_name\":\"log_601_"));
    }

    @Test
    public void entriesSavedBeforeTheLogTypesArriveAreNotSent() throws Exception {
        openLogbook();
        AddLogFragment form;
        synchronized (server) { // the stand-in answers under this lock, so the log types wait
            // Both forms are filled and saved while replies are held, so neither has its log types
            // yet.
            shadowOf(home).clickMenuItem(R.id.action_add);
            form = start(AddLogFragment.class, shadowOf(home).getNextStartedActivity());
            fill(form.getWindow().getDecorView(), "Highway toll", "150", "Toll plaza at the bypass");
            // The home screen still shows the logbook, so Fuel refill's edit button opens
            // Update_Log_fragment in the host while the add form runs as its own activity.
            row(list(), "Fuel refill").findViewById(R.id.log_update).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            fill(screen().getView(), "Fuel refill 40 l", "2600", "Full tank at depot pump");
        }
        // Once the lock is released the types arrive, but the earlier saves must not be sent late:
        // the add form stays open and the server holds neither title.
        waitFor(() -> form.logTypeSpinner.getAdapter() != null && ((Update_Log_fragment) screen()).logTypeSpinner.getAdapter() != null);
        assertFalse(form.isFinishing());
        String saved = logbook();
        assertFalse(saved, saved.contains("Highway toll") || saved.contains("Fuel refill 40 l"));
    }

    @Test
    public void anEntryIsDeletedAfterConfirming() throws Exception {
        openLogbook();
        // Delete asks first; the request follows the dialog's yes button.
        row(list(), "Brake service").findViewById(R.id.log_delete).performClick();
        dialogView().findViewById(R.id.btn_yes).performClick();
        // The toast confirms the delete, and the list then drops from two rows to one.
        waitFor(() -> "Deleted successfully".equals(toastText()));
        assertFalse(logbook().contains("Brake service"));
        waitFor(() -> rows(list()) != null && rows(list()).length == 1);
    }

    /** A small JPEG in the camera cache folder, which the app's file provider serves. */
    private File photo(String name) throws Exception {
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured folders, so the photo must be written here.
        File photo = new File(app.getExternalCacheDir(), "camera/" + name);
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 40 by 30 bitmap compressed at quality 90 gives a small but valid JPEG.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /** Hands the activity's latest started-for-result intent the result of running it. */
    private static void answer(Activity activity, int code, Intent data) {
        ShadowActivity shadow = shadowOf(activity);
        // Takes the next for-result intent rather than peeking, so each call uses up one recorded
        // start; a second answer with no new start finds null and throws.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, code, data);
    }

    @Test
    public void aPickedPhotoIsSentWithTheEntryAndShownInItsDetailsFullSizeOnTap() throws Exception {
        openLogbook();
        AddLogFragment form = newEntryForm();
        form.findViewById(R.id.img_profile).performClick();
        // Peeked, not taken, so the same intent is still queued when the picker's result is
        // answered to the form below.
        Intent pick = shadowOf(form).peekNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());

        // The picker asks the gallery, then crops (uCrop stand-in) what the gallery returned.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picker runs from the form's recorded intent and, with the permissions granted,
        // starts an ACTION_PICK for result.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        waitFor(() -> shadowOf(picker).peekNextStartedActivityForResult() != null);
        assertEquals(Intent.ACTION_PICK, shadowOf(picker).peekNextStartedActivityForResult().intent.getAction());
        // The gallery's answer is a content URI under the app's provider authority, not a file
        // URI.
        Uri gallery = FileProvider.getUriForFile(app, "com.quaviren.tpsadmin.provider", photo("truck.jpg"));
        answer(picker, Activity.RESULT_OK, new Intent().setData(gallery));
        Intent crop = shadowOf(picker).peekNextStartedActivityForResult().intent;
        // uCrop runs on the crop intent; its recorded result code and intent are then handed back
        // to the picker, which must finish.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        answer(picker, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(picker.isFinishing());

        // The picker's own result goes to the form, which keeps the image URI and sends it when
        // saving.
        answer(form, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertNotNull(form.imageUri);
        fill(form.getWindow().getDecorView(), "Windscreen", "900", "Crack fixed");
        waitFor(form::isFinishing);
        // An image name starting log_ shows the photo was uploaded with the new entry.
        assertTrue(logbook().contains("\"log_img_name\":\"log_"));

        backHome();
        waitFor(() -> rows(list()).length == 3);
        // Tapping the row opens a details dialog; tapping its image opens the full-size view, and
        // the cross closes it, leaving no showing latest dialog.
        row(list(), "Windscreen").performClick();
        assertTrue(dialogShows("Crack fixed") && dialogShows("900") && dialogShows("Car 01"));
        ImageView image = dialogView().findViewById(R.id.img_icon);
        // Images load asynchronously, so each check waits for a drawable.
        waitFor(() -> image.getDrawable() != null);
        image.performClick();
        ImageView fullSize = dialogView().findViewById(R.id.image_logbook);
        waitFor(() -> fullSize.getDrawable() != null);
        dialogView().findViewById(R.id.image_cros).performClick();
        assertNull(dialogView());
    }

    @Test
    public void aCameraPhotoIsCroppedWhenTheProcessWasKilledWhileTheCameraWasInFront() throws Exception {
        openLogbook();
        AddLogFragment form = newEntryForm();
        form.findViewById(R.id.img_profile).performClick();
        // The option extra is put on the recorded intent before the picker is built from it.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent.putExtra("image_picker_option", 0);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Robolectric's package manager resolves nothing by default, so a handler for
        // ACTION_IMAGE_CAPTURE is registered for the capture intent to resolve.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ActivityController<ImagePickerActivity> picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup();
        waitFor(() -> shadowOf(picker.get()).peekNextStartedActivityForResult() != null);
        // EXTRA_OUTPUT is where the camera would write; the crop must later start from this same
        // URI.
        Uri shot = shadowOf(picker.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Built from the static cameraFileName before the simulated process death below sets it to
        // null.
        File photo = new File(app.getExternalCacheDir(), "camera/" + ImagePickerActivity.cameraFileName);

        // The process dies while the camera is in front (static fields are lost) and the picker is
        // recreated from its saved state before the camera's result arrives.
        Bundle state = new Bundle();
        // The saved bundle is all the recreated picker receives from the old one.
        picker.pause().stop().saveInstanceState(state);
        // Nulling the static field models the lost memory, so the name has to come back through
        // the saved state.
        ImagePickerActivity.cameraFileName = null;
        // Runs posted and delayed main-looper work due within 20 seconds before the new picker
        // exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        ImagePickerActivity again = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup(state).get();
        // Called directly with null data, as a capture written to EXTRA_OUTPUT returns no data
        // intent; the picker must locate the file from its restored state.
        again.onActivityResult(0, Activity.RESULT_OK, null);
        Intent crop = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop input must equal the capture output, so the restored picker pointed at the same
        // file.
        assertEquals(shot, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        assertTrue(photo.exists());
    }
}
