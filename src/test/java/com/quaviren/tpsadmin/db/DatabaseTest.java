/*
 * Tests AppDatabase and its DAOs on Robolectric's SQLite, without any screen. setUp clears the
 * static instance so each test builds a fresh database through getInstance, and tearDown closes
 * it. The tests cover replacing devices on a repeated insert, leaving expired services out of
 * getAllDevices, and round trips of live data with enums and an embedded device. They also cover
 * an update query that changes only its own columns and opening a hand-built version-1 file so the
 * upgrade runs on it.
 */
package com.quaviren.tpsadmin.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.quaviren.tpsadmin.models.DeviceBean;
import com.quaviren.tpsadmin.models.LiveDataBean;
import com.quaviren.tpsadmin.models.VehicleStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.dao.DeviceDao;
import app.dao.LiveDataDaoImpl;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Without this, getInstance would return the instance that the previous test's tearDown
        // closed.
        AppDatabase.instance = null;
    }

    @After
    public void tearDown() {
        // instance is closed without a null check, so every test must call getInstance at least
        // once.
        AppDatabase.instance.close();
    }

    /**
     * Each device gets the driver name "driver " plus its id and no mobile number, which the
     * update test relies on.
     */
    private static DeviceBean device(long id, String name, String serviceStatus) {
        DeviceBean d = new DeviceBean();
        d.setId(id);
        d.setName(name);
        d.setService_status(serviceStatus);
        d.setDriver_name("driver " + id);
        return d;
    }

    @Test
    public void storesDevicesAndLiveDataThroughTheDaos() {
        DeviceDao dao = AppDatabase.getInstance(context).deviceDao();
        List<DeviceBean> devices = Arrays.asList(device(1, "Car", "ACTIVE"), device(2, "Bus", "EXPIRED"));
        dao.insertDevices(devices);
        devices.get(0).setName("Car renamed");
        dao.insertDevices(devices); // the screens store the whole list on every load
        // The second insert replaced the two rows by id rather than adding more, so the count
        // stays 2.
        assertEquals(2, dao.getDeviceCount());
        assertEquals(1, dao.getAllDevices().size()); // expired services are left out
        // The single row returned is the first device, with the name given in the second insert.
        assertEquals("Car renamed", dao.getAllDevices().get(0).getName());

        LiveDataDaoImpl live = (LiveDataDaoImpl) AppDatabase.getInstance(context).liveDataDao();
        LiveDataBean bean = new LiveDataBean();
        bean.setId(5);
        bean.setStatus(VehicleStatus.MOVING);
        bean.setIgnition(LiveDataBean.Ignition.ON);
        bean.setAc(LiveDataBean.Ac.OFF);
        // The live row carries the renamed device as its details. That device comes back with the
        // live row when read.
        bean.setDetails(devices.get(0));
        live.insertAll(Arrays.asList(bean));
        bean.setSpeed(42);
        // Speed 42 is set only after the insert, so reading 42.0 shows that updateAll wrote it.
        live.updateAll(Arrays.asList(bean));
        LiveDataBean read = live.getByStatus(VehicleStatus.MOVING).get(0);
        assertEquals(42.0, read.getSpeed(), 0);
        assertEquals(LiveDataBean.Ignition.ON, read.getIgnition());
        assertEquals(LiveDataBean.Ac.OFF, read.getAc());
        assertEquals("Car renamed", read.getDetails().getName());
        // The query filters by the status stored as its enum, so IDLE finds nothing.
        assertEquals(0, live.getByStatus(VehicleStatus.IDLE).size());
    }

    @Test
    public void anUpdateChangesOnlyItsColumns() {
        DeviceDao dao = AppDatabase.getInstance(context).deviceDao();
        dao.insertDevices(Arrays.asList(device(1, "Car", "ACTIVE"), device(2, "Bus", "ACTIVE")));
        // updateDriver returns the number of changed rows: 1 for the single matching id.
        assertEquals(1, dao.updateDriver("Asha", "9000000000", 1));
        DeviceBean changed = dao.getDevice(1);
        assertEquals("Asha", changed.getDriver_name());
        assertEquals("9000000000", changed.getDriver_mob_no());
        assertEquals("Car", changed.getName());
        assertEquals("driver 2", dao.getDevice(2).getDriver_name());
        // Device 2 keeps its own driver name and its null mobile number.
        assertNull(dao.getDevice(2).getDriver_mob_no());
    }

    @Test
    public void upgradesAVersion1FileKeepingItsRows() {
        // The file is created under "tps_admin", the database path AppDatabase opens next, so the
        // upgrade runs on these tables.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("tps_admin"), null);
        db.execSQL("CREATE TABLE `devices` (`id` INTEGER NOT NULL, `name` TEXT, `anti_theft_alert` TEXT, `anti_theft_start_time` TEXT, `anti_theft_end_time` TEXT, `uniqueId` TEXT, `status` TEXT, `lastUpdate` TEXT, `positionId` TEXT, `username` TEXT, `vehicle_status` TEXT, `sim_mobile_no` TEXT, `sim_no` TEXT, `sim_network` TEXT, `creationTime` TEXT, `max_speed` INTEGER NOT NULL, `max_temp` REAL NOT NULL, `odd_start_time` TEXT, `odd_end_time` TEXT, `ext_bat_vol` REAL NOT NULL, `int_bat_vol` REAL NOT NULL, `model` TEXT, `avg_per_ltr` REAL NOT NULL, `fuel_type` TEXT, `ins_policy_no` TEXT, `ins_exp_date` TEXT, `ins_provider` TEXT, `chasis_no` TEXT, `vehicle_type` TEXT, `vehicle_no` TEXT, `maint_message` TEXT, `service_start_date` TEXT, `service_end_date` TEXT, `fuel_tank_capacity` INTEGER NOT NULL, `ignition_alert` TEXT, `route_start_time` TEXT, `route_end_time` TEXT, `movement_alert` TEXT, `overspeed_alert` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE `livedata` (`id` INTEGER NOT NULL, `protocol` TEXT, `deviceId` INTEGER NOT NULL, `status` TEXT, `serverTime` TEXT, `deviceTime` TEXT, `fixTime` TEXT, `valid` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `speed` REAL NOT NULL, `course` REAL NOT NULL, `address` TEXT, `attributes` TEXT, `last_movement_time` TEXT, `gsm` INTEGER NOT NULL, `ignition` TEXT, `ac` TEXT, `gps_satellite` INTEGER NOT NULL, `battery` REAL NOT NULL, `fuelLevel` REAL NOT NULL, `details` TEXT, PRIMARY KEY(`id`))");
        // The NOT NULL number columns have no defaults in this schema, so the insert must give
        // them values.
        db.execSQL("INSERT INTO devices(id, name, max_speed, max_temp, ext_bat_vol, int_bat_vol, avg_per_ltr, fuel_tank_capacity) VALUES(7, 'Old van', 60, 0, 0, 0, 0, 0)");
        // Version 1 marks the file as old, so opening it through AppDatabase runs the upgrade.
        db.setVersion(1);
        // The handle is closed before AppDatabase opens the same file.
        db.close();

        DeviceDao dao = AppDatabase.getInstance(context).deviceDao();
        DeviceBean kept = dao.getDevice(7);
        assertEquals("Old van", kept.getName());
        // The row survives the upgrade with its name and maximum speed unchanged.
        assertEquals(60, kept.getMax_speed());
        assertEquals(1, dao.updateIgnitionAlert("ON", 7)); // a column the upgrade added
        assertEquals("ON", dao.getDevice(7).getIgnition_alert());
    }
}
