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
    target.vehicle_name = Utils.findRequiredViewAsType(source, R.id.vehicalName, "field 'vehicle_name'", Spinner.class);
    target.logtype = Utils.findRequiredViewAsType(source, R.id.log_type_Txt, "field 'logtype'", Spinner.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'title_txt'", EditText.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount_Txt, "field 'amount'", EditText.class);
    target.content_txt = Utils.findRequiredViewAsType(source, R.id.content, "field 'content_txt'", EditText.class);
    target.imgLog = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgLog'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
