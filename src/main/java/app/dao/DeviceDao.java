/*
 * Declares the operations on stored devices: bulk insert and delete-all to replace the table, a
 * whole-row update, per-field updates keyed by the device id, and reads of all rows, one row, the
 * names and the count. Each per-field update takes only its new values plus the row id, so a
 * caller can change one setting without sending a whole DeviceBean.
 */
package app.dao;

import com.quaviren.tpsadmin.models.DeviceBean;

import java.util.List;

/**
 * Reads and writes the devices table. DeviceDaoImpl is the implementation.
 */
public interface DeviceDao {
    int updateDevice(DeviceBean deviceBean);

    void insertDevices(List<DeviceBean> devices);

    void deleteAllDevices();

    List<String> getAllDeviceNames();

    List<DeviceBean> getAllDevices();

    int updateName(String name, long id);

    int updateVehicleType(String vehicle_type, long id);

    int updateChasisNo(String chasis_no, long id);

    int updateInsProvider(String ins_provider, String ins_exp_date, long id);

    int updateDriver(String driver_name, String driver_mob_no, long id);

    int updateIgnitionAlert(String ignition_alert, long id);

    int updateDin2Alert(String din2_alert, long id);

    int updateOverspeedAndMaxSpeed(String overspeed_alert, int maxSpeed, long id);

    int updateAin1Alert(String ain1_alert, String ain1_alert_threshold, String ain1_alert_min,
            String ain1_alert_max, long id);

    int updateMovementAlert(String movement_alert, String start_time, String end_time, long id);

    int updateAntiTheftAlert(String anti_theft_alert, String anti_theft_start_time,
            String anti_theft_end_time, long id);

    DeviceBean getDevice(long deviceId);

    int getDeviceCount();
}
