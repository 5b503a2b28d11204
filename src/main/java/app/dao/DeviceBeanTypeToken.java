package app.dao;

import com.google.gson.reflect.TypeToken;
import com.quaviren.tpsadmin.models.DeviceBean;

/**
 * Gson type of the DeviceBean stored as JSON in livedata.details.
 */
public class DeviceBeanTypeToken extends TypeToken<DeviceBean> {
}
