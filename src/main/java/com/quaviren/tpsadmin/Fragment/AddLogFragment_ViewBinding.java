/*
 * Binds the six form views of an AddLogFragment from a given root view, writing straight into its
 * public fields.
 */
package com.quaviren.tpsadmin.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.tpsadmin.R;

/**
 * Binds the form views of an AddLogFragment by id.
 */
public class AddLogFragment_ViewBinding implements Unbinder {

    /**
     * findRequiredViewAsType fails with the quoted field description when an id is absent or has
     * another view type; saveButton is not bound here.
     */
    public AddLogFragment_ViewBinding(AddLogFragment addLogFragment, View view) {
        addLogFragment.vehicleSpinner = Utils.findRequiredViewAsType(view, R.id.vehicalName,  "field 'vehicleSpinner'", Spinner.class);
        addLogFragment.logTypeSpinner =Utils.findRequiredViewAsType(view, R.id.log_type_Txt,  "field 'logTypeSpinner'", Spinner.class);
        addLogFragment.titleTxt = Utils.findRequiredViewAsType(view, R.id.titleTxt, "field 'titleTxt'", EditText.class);
        addLogFragment.amountTxt = Utils.findRequiredViewAsType(view, R.id.amount_Txt,"field 'amountTxt'", EditText.class);
        addLogFragment.contentTxt = Utils.findRequiredViewAsType(view, R.id.content,"field 'contentTxt'", EditText.class);
        addLogFragment.imgLog = Utils.findRequiredViewAsType(view, R.id.img_profile, "field 'imgLog'", ImageView.class);
           }

    /**
     * Leaves the bound fields set; nothing is released.
     */
    @Override
    public void unbind() {
    }

}
