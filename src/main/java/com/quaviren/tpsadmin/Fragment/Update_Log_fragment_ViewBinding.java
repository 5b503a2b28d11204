/*
 * Assigns the fragment's two spinners, three text fields and photo view from the inflated layout.
 * Each view is looked up by its id and cast by Utils.findRequiredViewAsType, whose string names
 * the field for its error message.
 */
package com.quaviren.tpsadmin.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.quaviren.tpsadmin.R;

public class Update_Log_fragment_ViewBinding implements Unbinder {
  public Update_Log_fragment_ViewBinding(Update_Log_fragment target, View source) {
    target.vehicleSpinner = Utils.findRequiredViewAsType(source, R.id.vehicalName, "field 'vehicleSpinner'", Spinner.class);
    target.logTypeSpinner = Utils.findRequiredViewAsType(source, R.id.log_type_Txt, "field 'logTypeSpinner'", Spinner.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", EditText.class);
    target.amountTxt = Utils.findRequiredViewAsType(source, R.id.amount_Txt, "field 'amountTxt'", EditText.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTxt'", EditText.class);
    target.imgLog = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgLog'", ImageView.class);
  }

  /**
   * Nothing is cleared here, so the target's fields still hold their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
