/*
 * Screen that lists the languages a user can pick, in a vertical RecyclerView. The context is
 * swapped in attachBaseContext, before onCreate runs, and applyOverrideConfiguration adjusts the
 * configuration the activity runs with. onCreate then builds a two-entry list from string
 * resources and hands it to LanguageAdapter with the row layout and this activity.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.ChangeLanguageModels;

import app.adapters.LanguageAdapter;

import java.util.ArrayList;

public class LanguageActivity extends AppCompatActivity  {

  public RecyclerView languageList;
  public ArrayList<ChangeLanguageModels>languages;

  @Override
  public void applyOverrideConfiguration(Configuration overrideConfiguration) {
    // Copies the base resources' configuration over the override and keeps only the override's
    // uiMode, so every other setting comes from the base context.
    if (overrideConfiguration != null) {
      int uiMode = overrideConfiguration.uiMode;
      overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
      overrideConfiguration.uiMode = uiMode;
    }
    super.applyOverrideConfiguration(overrideConfiguration);
  }

  @Override
  public void attachBaseContext(Context base) {
    // The activity's resources are taken from the context that UtcDates.withSavedLanguage returns,
    // not from base itself.
    Context patchedContext = UtcDates.withSavedLanguage(base);
    super.attachBaseContext(patchedContext);
  }


  @Override
  public void onBackPressed() {
    super.onBackPressed();

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    setContentView(R.layout.fragment_lunguge);
    setTitle(R.string.Change_Language);
    // Portrait is locked on every API level except O (API 26), where the requested orientation is
    // left unset.
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    languageList = findViewById(R.id.recyclerview_language);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    languageList.setLayoutManager(layoutManager);
    // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents change.
    languageList.setHasFixedSize(true);
    languageList.setNestedScrollingEnabled(false);
    languages=new ArrayList<>();
    // Each entry holds a string resource id, not text, so the label follows the current locale.
    languages.add(new ChangeLanguageModels(R.string.english));
    languages.add(new ChangeLanguageModels(R.string.hindi));

     languageList.setAdapter(new LanguageAdapter(languages, R.layout.language_design, LanguageActivity.this));
  }
}
