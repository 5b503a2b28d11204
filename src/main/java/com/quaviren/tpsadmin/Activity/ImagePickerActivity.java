/*
 * Runs one pick-and-crop round trip for a calling screen. onCreate reads crop settings from the
 * launch intent, asks Dexter for camera and storage permission, then starts either the camera
 * (request 0) or the gallery picker (request 1). onActivityResult turns either result into a Uri
 * for cropImage, which starts UCropActivity under REQUEST_CROP; that result also returns to
 * onActivityResult, which hands the cropped Uri back to the caller. Camera photos sit in the
 * external cache "camera" folder and are reached through getCameraUri, so capture start and result
 * must use the same cameraFileName. Refused permissions, cancelled screens and unknown request
 * codes end in finishCancelled.
 */
package com.quaviren.tpsadmin.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.quaviren.tpsadmin.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ImagePickerActivity extends AppCompatActivity {
    /**
     * Tag used when a crop error is logged in onActivityResult; its value is the simple class
     * name, "ImagePickerActivity".
     */
    public static final String logTag = ImagePickerActivity.class.getSimpleName();
    /**
     * Static so that onActivityResult can rebuild the same camera Uri that was handed to the
     * camera app. It is set just before capture starts and must not change until the result
     * arrives; it is kept in the instance state too, for a process killed meanwhile.
     */
    public static String cameraFileName;
    /**
     * Both flags are reset in onCreate from the launch intent, where a missing extra gives false;
     * they decide whether cropImage adds the ratio and size options at all.
     */
    public boolean aspectRatioLocked = false,
            limitBitmapSize = false;
    /**
     * Defaults kept when the launch intent omits the matching extra: a 16:9 ratio, a 1000 by 1000
     * pixel ceiling and compression quality 80.
     */
    public int aspectRatioX = 16,
            aspectRatioY = 9,
            maxWidth = 1000,
            maxHeight = 1000,
            compressionQuality = 80;

    /**
     * Writes the crop to the cache dir under the last path segment of the source's DISPLAY_NAME, so
     * a later crop of a file with the same name overwrites the earlier output.
     */
    public final void cropImage(Uri sourceUri) {
        File cacheDir = getCacheDir();
        // Only the first row of the query result is read, for the source's display name.
        Cursor cursor = getContentResolver().query(sourceUri, null, null, null, null);
        cursor.moveToFirst();

        int nameColumn = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
        String displayName = cursor.getString(nameColumn);
        cursor.close();

        // For example, a display name "a/b.jpg" gives a destination of cacheDir/b.jpg.
        Uri destinationUri = Uri.fromFile(new File(cacheDir, new File(displayName).getName()));

        Bundle uCropOptions = new Bundle();
        // Styling and the optional limits go into their own bundle, which is merged into the
        // intent extras below.
        uCropOptions.putInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, compressionQuality);
        //Toolbar color
        uCropOptions.putInt(UCrop.Options.EXTRA_TOOL_BAR_COLOR, ContextCompat.getColor(this, R.color.colorPrimary));
        //Statusbar color
        uCropOptions.putInt(UCrop.Options.EXTRA_STATUS_BAR_COLOR, ContextCompat.getColor(this, R.color.colorPrimary));
        //Color of the controls
        uCropOptions.putInt(UCrop.Options.EXTRA_UCROP_COLOR_WIDGET_ACTIVE, ContextCompat.getColor(this, R.color.colorPrimary));
        if (aspectRatioLocked) {
            // The int fields are widened to floats for the ratio extras, so the defaults become
            // 16.0 and 9.0.
            float aspectRatioX = this.aspectRatioX, aspectRatioY = this.aspectRatioY;
            uCropOptions.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, aspectRatioX);
            uCropOptions.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, aspectRatioY);
        }
        if (limitBitmapSize) {
            int maxWidth = this.maxWidth,
                    maxHeight = this.maxHeight;
            // These extras cap the size of the cropped bitmap, 1000 by 1000 unless the launch
            // intent set other values.
            uCropOptions.putInt(UCrop.EXTRA_MAX_SIZE_X, maxWidth);
            uCropOptions.putInt(UCrop.EXTRA_MAX_SIZE_Y, maxHeight);
        }

        // The crop screen is started with an explicit intent whose extras hold the input Uri, the
        // cache-dir output Uri and the merged options; REQUEST_CROP routes its result back to
        // onActivityResult.
        Intent uCropIntent = new Intent();
        Bundle uCropIntentBundle = new Bundle();
        uCropIntentBundle.putParcelable(UCrop.EXTRA_INPUT_URI, sourceUri);
        uCropIntentBundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri);
        uCropIntentBundle.putAll(uCropOptions);
        uCropIntent.setClass(this, UCropActivity.class);
        uCropIntent.putExtras(uCropIntentBundle);
        startActivityForResult(uCropIntent, UCrop.REQUEST_CROP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 0: camera capture, 1: gallery pick
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote into the file named before capture, so its Uri is rebuilt
                    // from the static name instead of being read from data.
                    Uri cameraUri = getCameraUri(cameraFileName);
                    cropImage(cameraUri);
                } else {
                    finishCancelled();
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery returns the picked image's content Uri in data.
                    Uri galleryUri = data.getData();
                    cropImage(galleryUri);
                } else {
                    finishCancelled();
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    // A successful crop without data has no output to report, so it is handled as
                    // a cancel.
                    if(data == null) {
                        finishCancelled();
                    }else {
                        Uri croppedFileUri = UCrop.getOutput(data);
                        Intent intent = new Intent();
                        // The caller gets the cropped file's Uri as a Parcelable extra under the
                        // key "path".
                        intent.putExtra("path",croppedFileUri);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else {
                    finishCancelled();
                }
                break;
            case UCrop.RESULT_ERROR:
                // The error carried in data is logged before the activity finishes cancelled.
                final Throwable cropError = UCrop.getError(data);
                Log.e(logTag, "Crop error: " + cropError);
                finishCancelled();
                break;
            // Any other request code also returns RESULT_CANCELED.
            default:
                finishCancelled();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_add_log);

        // Portrait is forced on every release except Android 8.0 (API 26), where the requested
        // orientation is left unchanged.
        if( Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Intent intent = getIntent();
        if (intent != null) {
            // Each int extra falls back to the current field value, so absent keys keep the
            // defaults; the Y ratio is read under the key "aspect_ratio_Y".
            aspectRatioX = intent.getIntExtra("aspect_ratio_x", aspectRatioX);
            aspectRatioY = intent.getIntExtra("aspect_ratio_Y", aspectRatioY);
            compressionQuality = intent.getIntExtra("compression_quality", compressionQuality);
            aspectRatioLocked = intent.getBooleanExtra("lock_aspect_ratio", false);
            limitBitmapSize = intent.getBooleanExtra("set_bitmap_max_width_height", false);
            maxWidth = intent.getIntExtra("max_width", maxWidth);
            maxHeight = intent.getIntExtra("max_height", maxHeight);
            // Yields -1 when the extra is absent; only 0 selects the camera, and every other
            // value, -1 included, takes the gallery branch.
            int option = intent.getIntExtra("image_picker_option", -1);

            if (savedInstanceState != null) {
                // Recreated while the camera, gallery or crop screen was in front: its result is
                // still to come, so nothing is started (or deleted) again.
                cameraFileName = savedInstanceState.getString("camera_file_name");
            } else if (option == 0) {
                // Dexter requests whichever of the two permissions are still missing and calls the
                // listener with one combined report.
                Dexter.withActivity(this)
                        .withPermissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        // Photos from earlier captures are deleted first, so only
                                        // the new capture's file is left in the camera folder.
                                        clearCameraCache(ImagePickerActivity.this);
                                        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        // Capture only starts when some app can handle
                                        // ACTION_IMAGE_CAPTURE.
                                        if (captureIntent.resolveActivity(getPackageManager()) != null) {
                                            Uri photoUri;
                                            File photoFile = null;
                                            try {
                                                // The name comes from the current time in
                                                // milliseconds, e.g. JPEG_123456789.jpg;
                                                // Locale.ENGLISH keeps the digits ASCII whatever the
                                                // device locale.
                                                cameraFileName = String.format(Locale.ENGLISH, "JPEG_%d.jpg", System.currentTimeMillis());
                                                File photoDir = new File(getExternalCacheDir(), "camera");
                                                if (!photoDir.exists()) {
                                                    photoDir.mkdirs();
                                                }
                                                photoFile = new File(photoDir, cameraFileName);
                                                // The empty file the camera will write into is
                                                // created before its Uri is handed out.
                                                photoFile.createNewFile();
                                            } catch (IOException e) {
                                                Toast.makeText(ImagePickerActivity.this, "Failed to save image file.", Toast.LENGTH_LONG).show();
                                                photoFile = null;
                                                // After a failure photoFile stays null, so the check
                                                // below starts no capture.
                                                finishCancelled();
                                            }
                                            if (photoFile != null) {
                                                // This matches the Uri that onActivityResult
                                                // rebuilds for request 0, since both come from
                                                // getCameraUri with the same cameraFileName.
                                                photoUri = getCameraUri(cameraFileName);
                                                if (photoUri != null) {
                                                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                                    startActivityForResult(captureIntent, 0);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    finishCancelled();
                                }
                            }
                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // Continuing lets the permission request go ahead instead of
                                // stopping at the rationale callback.
                                token.continuePermissionRequest();
                            }
                        }).check();
            } else {
                Dexter.withActivity(this)
                        .withPermissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    // The picker lists external image content, and its result
                                    // comes back as request 1.
                                    Intent intent = new Intent(Intent.ACTION_PICK,
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(intent, 1);
                                } else {
                                    finishCancelled();
                                }
                            }
                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        } else {
            // With no launch intent, no picker starts and the activity stays open after the toast.
            Toast.makeText(getApplicationContext(), "Empty error!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The capture file name is saved so that onCreate can restore it when the activity is
        // recreated with a saved state.
        outState.putString("camera_file_name", cameraFileName);
    }

    public final void finishCancelled() {
        // The result carries no extras, so a caller can tell this path only by RESULT_CANCELED.
        Intent intent = new Intent();
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    public final Uri getCameraUri(String cameraFileName) {

            // Builds external-cache/camera/<name>, creating the folder if it is missing; the file
            // itself is not created here.
            File photoDir = new File(getExternalCacheDir(), "camera");
            if (!photoDir.exists()) {
                photoDir.mkdirs();
            }
            File photoFile = new File(photoDir, cameraFileName);
            // The Uri is issued by the FileProvider whose authority is the package name plus
            // ".provider", giving the camera app a content Uri instead of a raw file path.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
            return uri;
    }
    public static void clearCameraCache(Context context) {
        File photoDir = new File(context.getExternalCacheDir(), "camera");
        // Only entries directly inside the folder are deleted; the folder itself stays.
        if (photoDir.exists() && photoDir.isDirectory()) {
            File[] photos = photoDir.listFiles();
            for (File photo : photos) {
                photo.delete();
            }
        }
    }
}
