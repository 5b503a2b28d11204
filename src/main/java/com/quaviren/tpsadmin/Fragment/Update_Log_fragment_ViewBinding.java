package com.quaviren.tpsadmin.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;

import c.b.a_2;

import com.quaviren.tpsadmin.R;

public class Update_Log_fragment_ViewBinding implements Unbinder {
  public Update_Log_fragment_ViewBinding(Update_Log_fragment target, View source) {
    target.vehicle_name = a_2.a(source, R.id.vehicalName, "field 'vehicle_name'", Spinner.class);
    target.logtype = a_2.a(source, R.id.log_type_Txt, "field 'logtype'", Spinner.class);
    target.title_txt = a_2.a(source, R.id.titleTxt, "field 'title_txt'", EditText.class);
    target.amount = a_2.a(source, R.id.amount_Txt, "field 'amount'", EditText.class);
    target.content_txt = a_2.a(source, R.id.content, "field 'content_txt'", EditText.class);
    target.imgLog = a_2.a(source, R.id.img_profile, "field 'imgLog'", ImageView.class);
  }
}
