/*
 * Sets up the app's Room database named tps_admin, which holds settings, device and live-data
 * tables, and upgrades older files through two ordered migrations. Callers go through getInstance,
 * which builds the database once via buildDatabase and then reuses that shared static instance.
 * The abstract DAO getters are implemented by Room's generated subclass.
 */
package com.quaviren.tpsadmin.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dao.DeviceDao;
import app.dao.LiveDataDao;
import app.dao.WorldTimezoneDao;

/**
 * Room walks from the file's stored version up to 3 by chaining MIGRATION_1_2 and MIGRATION_2_3,
 * so a version-1 file runs both in order.
 */
@Database(entities = {SettingsMst.class, DeviceMst.class, LiveDataMst.class}, exportSchema = true, version = 3)
public abstract class AppDatabase extends RoomDatabase {
    // Holds the instance that getInstance creates on its first call.
    public static AppDatabase instance;

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
db.execSQL("ALTER TABLE `devices` ADD COLUMN last_command TEXT ");

        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
// SQLite adds one column per ALTER statement, and nullable TEXT columns leave existing rows NULL.
db.execSQL("ALTER TABLE `devices` ADD COLUMN din2_alert TEXT");
db.execSQL("ALTER TABLE `devices` ADD COLUMN ain1_alert TEXT");
            db.execSQL("ALTER TABLE `devices` ADD COLUMN ain1_alert_min TEXT");
            db.execSQL("ALTER TABLE `devices` ADD COLUMN ain1_alert_max TEXT");
            db.execSQL("ALTER TABLE `devices` ADD COLUMN ain1_alert_threshold TEXT");
            db.execSQL("ALTER TABLE `devices` ADD COLUMN ain1 TEXT");
            db.execSQL("ALTER TABLE `devices` ADD COLUMN din2 TEXT");
            db.execSQL("ALTER TABLE `devices` ADD COLUMN ins_status TEXT");
            db.execSQL("ALTER TABLE `devices` ADD COLUMN pollution_status TEXT");
            db.execSQL("ALTER TABLE `devices` ADD COLUMN driver_name TEXT");
            db.execSQL("ALTER TABLE `devices` ADD COLUMN driver_mob_no TEXT");
            db.execSQL("ALTER TABLE `devices` ADD COLUMN driving_behaviour TEXT");
            db.execSQL("ALTER TABLE `devices` ADD COLUMN pollution_exp_date TEXT");
            db.execSQL("ALTER TABLE `devices` ADD COLUMN service_status TEXT" );
            // A NOT NULL column needs a DEFAULT so existing rows can be filled, so every existing
            // device row gets 0 here.
            db.execSQL("ALTER TABLE `devices` ADD COLUMN remaining_service_days INTEGER NOT NULL DEFAULT 0");
            ///livedata
            db.execSQL("ALTER TABLE `livedata` ADD COLUMN ain1_val REAL NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE `livedata` ADD COLUMN din2_val INTEGER NOT NULL DEFAULT 0");
db.execSQL("ALTER TABLE `livedata` ADD COLUMN odometer INTEGER NOT NULL DEFAULT 0");
db.execSQL("ALTER TABLE `livedata` ADD COLUMN ext_power REAL NOT NULL DEFAULT 0");
db.execSQL("ALTER TABLE `livedata` ADD COLUMN last_idle_time TEXT");
            // validateMigration also checks devices.device_model and the commands, worldtimezone
            // and camera tables, which no step above adds; add them where the file lacks them.
            Cursor devices = db.query("SELECT * FROM `devices` LIMIT 0");
            // A LIMIT 0 query returns no rows but still exposes the column names, and
            // getColumnIndex gives -1 when a column is absent. The column is therefore added only
            // when missing, which avoids a duplicate-column error.
            if (devices.getColumnIndex("device_model") < 0) {
                db.execSQL("ALTER TABLE `devices` ADD COLUMN device_model TEXT");
            }
            devices.close();
            // IF NOT EXISTS leaves tables that are already present untouched.
            db.execSQL("CREATE TABLE IF NOT EXISTS `commands` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` INTEGER NOT NULL, `name` TEXT, `command` TEXT, `sendTime` TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `worldtimezone` (`id` INTEGER NOT NULL, `country_code` TEXT, `country_name` TEXT, `zone_name` TEXT, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `camera` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` INTEGER NOT NULL, `cameraId` TEXT, `vehicle_name` TEXT, `username` TEXT, `password` TEXT, `cameraName` TEXT)");

        }
    };

    // Synchronized and registering both migrations, this allows DAO queries on the main thread.
    public static synchronized AppDatabase buildDatabase(Context context) {
        Log.d("AppDatabase", "Init....");
        return Room.databaseBuilder(context,
                AppDatabase.class, "tps_admin")
                .addMigrations(MIGRATION_1_2,MIGRATION_2_3)
                .allowMainThreadQueries().build();
    }

    // Synchronized, so concurrent first calls build only one database, and later calls ignore
    // their context argument.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null)
            instance = buildDatabase(context);
        return instance;
    }

    public abstract WorldTimezoneDao worldTimezoneDao();

    public abstract DeviceDao deviceDao();


    public abstract LiveDataDao liveDataDao();
}
