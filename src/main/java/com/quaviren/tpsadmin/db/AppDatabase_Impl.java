/*
 * Implements the app's Room database over SQLite. It defines five tables for live positions, a
 * command log, devices, world time zones and cameras, checks an existing schema against the
 * expected one, and hands out lazily built DAO objects. createOpenHelper wires a RoomOpenHelper
 * delegate into the platform open-helper factory, so creating, dropping, opening and validating
 * all run through that delegate when SQLite opens the file. The CREATE statements, the validation,
 * the invalidation tracker and clearAllTables each name the same five tables, so adding a table
 * means updating every one of those lists.
 */
package com.quaviren.tpsadmin.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.DeviceDao;
import app.dao.DeviceDaoImpl;
import app.dao.LiveDataDao;
import app.dao.LiveDataDaoImpl;
import app.dao.WorldTimezoneDao;
import app.dao.WorldTimezoneDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Each override below supplies one piece the Room runtime asks its database for: the open helper,
 * the invalidation tracker, table clearing, and the three DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Null until liveDataDao is first called. It is volatile so a thread reading it outside the
     * lock sees a fully built instance once another thread has published it.
     */
    public volatile LiveDataDao liveDataDaoInstance;

    /**
     * Cache for deviceDao, published the same way and null until first requested.
     */
    public volatile DeviceDao deviceDaoInstance;

    /**
     * Cache for worldTimezoneDao, published the same way and null until first requested.
     */
    public volatile WorldTimezoneDao worldTimezoneDaoInstance;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 3 is handed to the delegate, and RoomOpenHelper weighs it against the
        // stored version to decide whether to create, migrate or only validate. The first string
        // passed after the delegate must equal the hash that createAllTables writes into
        // room_master_table, or opening an existing file fails the integrity check.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // livedata declares no AUTOINCREMENT, unlike commands and camera, so its rows are
                // keyed by the id value written into them. Each NOT NULL here must pair with a
                // notNull=true Column in validateMigration, or an upgraded database fails that
                // check.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `livedata` (`id` INTEGER NOT NULL, `protocol` TEXT, `deviceId` "
                        + "INTEGER NOT NULL, `status` TEXT, `serverTime` TEXT, `deviceTime` TEXT, `fixTime` TEXT, "
                        + "`valid` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, "
                        + "`speed` REAL NOT NULL, `course` REAL NOT NULL, `address` TEXT, `attributes` TEXT, "
                        + "`last_movement_time` TEXT, `gsm` INTEGER NOT NULL, `last_idle_time` TEXT, `ignition` TEXT, "
                        + "`ac` TEXT, `gps_satellite` INTEGER NOT NULL, `battery` REAL NOT NULL, `fuelLevel` REAL NOT NULL, "
                        + "`odometer` INTEGER NOT NULL, `ext_power` REAL NOT NULL, `ain1_val` REAL NOT NULL, `din2_val` "
                        + "INTEGER NOT NULL, `details` TEXT, PRIMARY KEY(`id`))");
                // commands uses AUTOINCREMENT, so SQLite assigns ids and never reuses the number
                // of a deleted row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `commands` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                        + " `deviceId` INTEGER NOT NULL, `name` TEXT, `command` TEXT, `sendTime` TEXT)");
                // devices has 56 columns. Numeric ones such as max_speed, avg_per_ltr and
                // fuel_tank_capacity are NOT NULL, every TEXT column is nullable, and
                // validateMigration mirrors that split column by column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `devices` (`id` INTEGER NOT NULL, `name` TEXT, `anti_theft_alert`"
                        + " TEXT, `anti_theft_start_time` TEXT, `anti_theft_end_time` TEXT, `uniqueId` TEXT, `status`"
                        + " TEXT, `lastUpdate` TEXT, `positionId` TEXT, `username` TEXT, `vehicle_status` TEXT, "
                        + "`sim_mobile_no` TEXT, `sim_no` TEXT, `sim_network` TEXT, `creationTime` TEXT, `max_speed` INTEGER NOT NULL, `max_temp` REAL NOT NULL, `odd_start_time` TEXT, `odd_end_time` TEXT, `ext_bat_vol` REAL NOT NULL, `int_bat_vol` REAL NOT NULL, `model` TEXT, `avg_per_ltr` REAL NOT NULL, `fuel_type` TEXT, `ins_policy_no` TEXT, `ins_exp_date` TEXT, `ins_provider` TEXT, `chasis_no` TEXT, `vehicle_type` TEXT, `remaining_service_days` INTEGER NOT NULL, `vehicle_no` TEXT, `maint_message` TEXT, `service_start_date` TEXT, `service_end_date` TEXT, `fuel_tank_capacity` INTEGER NOT NULL, `ignition_alert` TEXT, `route_start_time` TEXT, `route_end_time` TEXT, `last_command` TEXT, `service_status` TEXT, `movement_alert` TEXT, `overspeed_alert` TEXT, `din2` TEXT, `ain1` TEXT, `din2_alert` TEXT, `ain1_alert` TEXT, `ain1_alert_min` TEXT, `ain1_alert_max` TEXT, `ain1_alert_threshold` TEXT, `pollution_status` TEXT, `ins_status` TEXT, `pollution_exp_date` TEXT, `driver_name` TEXT, `driver_mob_no` TEXT, `driving_behaviour` TEXT, `device_model` TEXT, PRIMARY KEY(`id`))");
                // worldtimezone is keyed by a caller-supplied id in the same way as livedata and
                // devices.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `worldtimezone` (`id` INTEGER NOT NULL, `country_code` TEXT, `country_name` TEXT, `zone_name` TEXT, PRIMARY KEY(`id`))");
                // camera gets AUTOINCREMENT ids like commands. Its deviceId is a plain NOT NULL
                // integer with no foreign key, so nothing in the schema ties it to a devices row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `camera` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` INTEGER NOT NULL, `cameraId` TEXT, `vehicle_name` TEXT, `username` TEXT, `password` TEXT, `cameraName` TEXT)");
                // Holds the schema hash. It is created with IF NOT EXISTS and left out of
                // dropAllTables, so it survives a drop-and-recreate cycle.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps exactly one hash row, because a second
                // run overwrites the row rather than adding another.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c6b46610436422f931e7f0448f3f66bb\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the five entity tables in creation order. With no foreign keys between
                // them, the order carries no constraint, and IF EXISTS lets a partly built
                // database be dropped without error.
                _db.execSQL("DROP TABLE IF EXISTS `livedata`");
                _db.execSQL("DROP TABLE IF EXISTS `commands`");
                _db.execSQL("DROP TABLE IF EXISTS `devices`");
                _db.execSQL("DROP TABLE IF EXISTS `worldtimezone`");
                _db.execSQL("DROP TABLE IF EXISTS `camera`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // The null check covers a database built with no callbacks. When callbacks exist,
                // they run in the order they were registered.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open handle before anything else, so the tracker set up next and any
                // later work on this database object use this connection.
                mDatabase = _db;
                // Sets up change tracking on the connection. User onOpen callbacks run only after
                // this step, so they operate on a database whose tracking is already in place.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // Builds the expected shape of livedata so it can be compared with what
                // TableInfo.read finds on disk. Each Column takes a name, a type, a notNull flag
                // and a primary-key position. id is position 1 as the only key column, and every
                // other column is 0. The capacity of 28 equals the column count.
                final HashMap<String, TableInfo.Column> _columnsLiveData = new HashMap<String, TableInfo.Column>(28);
                _columnsLiveData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsLiveData.put("protocol", new TableInfo.Column("protocol", "TEXT", false, 0));
                _columnsLiveData.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0));
                _columnsLiveData.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                _columnsLiveData.put("serverTime", new TableInfo.Column("serverTime", "TEXT", false, 0));
                _columnsLiveData.put("deviceTime", new TableInfo.Column("deviceTime", "TEXT", false, 0));
                _columnsLiveData.put("fixTime", new TableInfo.Column("fixTime", "TEXT", false, 0));
                _columnsLiveData.put("valid", new TableInfo.Column("valid", "TEXT", false, 0));
                _columnsLiveData.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
                _columnsLiveData.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
                _columnsLiveData.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0));
                _columnsLiveData.put("speed", new TableInfo.Column("speed", "REAL", true, 0));
                _columnsLiveData.put("course", new TableInfo.Column("course", "REAL", true, 0));
                _columnsLiveData.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                _columnsLiveData.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0));
                _columnsLiveData.put("last_movement_time", new TableInfo.Column("last_movement_time", "TEXT", false, 0));
                _columnsLiveData.put("gsm", new TableInfo.Column("gsm", "INTEGER", true, 0));
                _columnsLiveData.put("last_idle_time", new TableInfo.Column("last_idle_time", "TEXT", false, 0));
                _columnsLiveData.put("ignition", new TableInfo.Column("ignition", "TEXT", false, 0));
                _columnsLiveData.put("ac", new TableInfo.Column("ac", "TEXT", false, 0));
                _columnsLiveData.put("gps_satellite", new TableInfo.Column("gps_satellite", "INTEGER", true, 0));
                _columnsLiveData.put("battery", new TableInfo.Column("battery", "REAL", true, 0));
                _columnsLiveData.put("fuelLevel", new TableInfo.Column("fuelLevel", "REAL", true, 0));
                _columnsLiveData.put("odometer", new TableInfo.Column("odometer", "INTEGER", true, 0));
                _columnsLiveData.put("ext_power", new TableInfo.Column("ext_power", "REAL", true, 0));
                _columnsLiveData.put("ain1_val", new TableInfo.Column("ain1_val", "REAL", true, 0));
                _columnsLiveData.put("din2_val", new TableInfo.Column("din2_val", "INTEGER", true, 0));
                _columnsLiveData.put("details", new TableInfo.Column("details", "TEXT", false, 0));
                // The sets are empty because the CREATE statement declares no foreign keys or
                // indices for this table.
                final HashSet<TableInfo.ForeignKey> _foreignKeysLiveData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLiveData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLiveData = new TableInfo("livedata", _columnsLiveData, _foreignKeysLiveData, _indicesLiveData);
                // Reads the table's actual columns, keys and indices from the open database. This
                // is what a migration has left behind.
                final TableInfo _existingLiveData = TableInfo.read(_db, "livedata");
                // Any difference in a column's name, type, nullness or key position stops
                // validation here, and the remaining tables go unchecked. For example, if a
                // migration left latitude nullable, the message shows notNull=true under Expected
                // and notNull=false under Found.
                if (! _infoLiveData.equals(_existingLiveData)) {
                    throw new IllegalStateException("Migration didn't properly handle livedata(com.quaviren.tpsadmin.models.LiveDataBean).\n"
                            + " Expected:\n" + _infoLiveData + "\n"
                            + " Found:\n" + _existingLiveData);
                }
                // commands has five expected columns, with the autoincrement id as its sole key
                // column.
                final HashMap<String, TableInfo.Column> _columnsCommands = new HashMap<String, TableInfo.Column>(5);
                _columnsCommands.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCommands.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0));
                _columnsCommands.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsCommands.put("command", new TableInfo.Column("command", "TEXT", false, 0));
                _columnsCommands.put("sendTime", new TableInfo.Column("sendTime", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCommands = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCommands = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCommands = new TableInfo("commands", _columnsCommands, _foreignKeysCommands, _indicesCommands);
                // As with livedata, the on-disk shape is read and compared field by field through
                // TableInfo.equals.
                final TableInfo _existingCommands = TableInfo.read(_db, "commands");
                if (! _infoCommands.equals(_existingCommands)) {
                    throw new IllegalStateException("Migration didn't properly handle commands(com.quaviren.tpsadmin.models.CommandLogBean).\n"
                            + " Expected:\n" + _infoCommands + "\n"
                            + " Found:\n" + _existingCommands);
                }
                // devices has 56 expected columns, with the capacity sized to match. Each notNull
                // flag here must track the CREATE statement exactly, so a column added to one must
                // be added to the other with the same type and nullness.
                final HashMap<String, TableInfo.Column> _columnsDevices = new HashMap<String, TableInfo.Column>(56);
                _columnsDevices.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsDevices.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsDevices.put("anti_theft_alert", new TableInfo.Column("anti_theft_alert", "TEXT", false, 0));
                _columnsDevices.put("anti_theft_start_time", new TableInfo.Column("anti_theft_start_time", "TEXT", false, 0));
                _columnsDevices.put("anti_theft_end_time", new TableInfo.Column("anti_theft_end_time", "TEXT", false, 0));
                _columnsDevices.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", false, 0));
                _columnsDevices.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                _columnsDevices.put("lastUpdate", new TableInfo.Column("lastUpdate", "TEXT", false, 0));
                _columnsDevices.put("positionId", new TableInfo.Column("positionId", "TEXT", false, 0));
                _columnsDevices.put("username", new TableInfo.Column("username", "TEXT", false, 0));
                _columnsDevices.put("vehicle_status", new TableInfo.Column("vehicle_status", "TEXT", false, 0));
                _columnsDevices.put("sim_mobile_no", new TableInfo.Column("sim_mobile_no", "TEXT", false, 0));
                _columnsDevices.put("sim_no", new TableInfo.Column("sim_no", "TEXT", false, 0));
                _columnsDevices.put("sim_network", new TableInfo.Column("sim_network", "TEXT", false, 0));
                _columnsDevices.put("creationTime", new TableInfo.Column("creationTime", "TEXT", false, 0));
                _columnsDevices.put("max_speed", new TableInfo.Column("max_speed", "INTEGER", true, 0));
                _columnsDevices.put("max_temp", new TableInfo.Column("max_temp", "REAL", true, 0));
                _columnsDevices.put("odd_start_time", new TableInfo.Column("odd_start_time", "TEXT", false, 0));
                _columnsDevices.put("odd_end_time", new TableInfo.Column("odd_end_time", "TEXT", false, 0));
                _columnsDevices.put("ext_bat_vol", new TableInfo.Column("ext_bat_vol", "REAL", true, 0));
                _columnsDevices.put("int_bat_vol", new TableInfo.Column("int_bat_vol", "REAL", true, 0));
                _columnsDevices.put("model", new TableInfo.Column("model", "TEXT", false, 0));
                _columnsDevices.put("avg_per_ltr", new TableInfo.Column("avg_per_ltr", "REAL", true, 0));
                _columnsDevices.put("fuel_type", new TableInfo.Column("fuel_type", "TEXT", false, 0));
                _columnsDevices.put("ins_policy_no", new TableInfo.Column("ins_policy_no", "TEXT", false, 0));
                _columnsDevices.put("ins_exp_date", new TableInfo.Column("ins_exp_date", "TEXT", false, 0));
                _columnsDevices.put("ins_provider", new TableInfo.Column("ins_provider", "TEXT", false, 0));
                _columnsDevices.put("chasis_no", new TableInfo.Column("chasis_no", "TEXT", false, 0));
                _columnsDevices.put("vehicle_type", new TableInfo.Column("vehicle_type", "TEXT", false, 0));
                _columnsDevices.put("remaining_service_days", new TableInfo.Column("remaining_service_days", "INTEGER", true, 0));
                _columnsDevices.put("vehicle_no", new TableInfo.Column("vehicle_no", "TEXT", false, 0));
                _columnsDevices.put("maint_message", new TableInfo.Column("maint_message", "TEXT", false, 0));
                _columnsDevices.put("service_start_date", new TableInfo.Column("service_start_date", "TEXT", false, 0));
                _columnsDevices.put("service_end_date", new TableInfo.Column("service_end_date", "TEXT", false, 0));
                _columnsDevices.put("fuel_tank_capacity", new TableInfo.Column("fuel_tank_capacity", "INTEGER", true, 0));
                _columnsDevices.put("ignition_alert", new TableInfo.Column("ignition_alert", "TEXT", false, 0));
                _columnsDevices.put("route_start_time", new TableInfo.Column("route_start_time", "TEXT", false, 0));
                _columnsDevices.put("route_end_time", new TableInfo.Column("route_end_time", "TEXT", false, 0));
                _columnsDevices.put("last_command", new TableInfo.Column("last_command", "TEXT", false, 0));
                _columnsDevices.put("service_status", new TableInfo.Column("service_status", "TEXT", false, 0));
                _columnsDevices.put("movement_alert", new TableInfo.Column("movement_alert", "TEXT", false, 0));
                _columnsDevices.put("overspeed_alert", new TableInfo.Column("overspeed_alert", "TEXT", false, 0));
                _columnsDevices.put("din2", new TableInfo.Column("din2", "TEXT", false, 0));
                _columnsDevices.put("ain1", new TableInfo.Column("ain1", "TEXT", false, 0));
                _columnsDevices.put("din2_alert", new TableInfo.Column("din2_alert", "TEXT", false, 0));
                _columnsDevices.put("ain1_alert", new TableInfo.Column("ain1_alert", "TEXT", false, 0));
                _columnsDevices.put("ain1_alert_min", new TableInfo.Column("ain1_alert_min", "TEXT", false, 0));
                _columnsDevices.put("ain1_alert_max", new TableInfo.Column("ain1_alert_max", "TEXT", false, 0));
                _columnsDevices.put("ain1_alert_threshold", new TableInfo.Column("ain1_alert_threshold", "TEXT", false, 0));
                _columnsDevices.put("pollution_status", new TableInfo.Column("pollution_status", "TEXT", false, 0));
                _columnsDevices.put("ins_status", new TableInfo.Column("ins_status", "TEXT", false, 0));
                _columnsDevices.put("pollution_exp_date", new TableInfo.Column("pollution_exp_date", "TEXT", false, 0));
                _columnsDevices.put("driver_name", new TableInfo.Column("driver_name", "TEXT", false, 0));
                _columnsDevices.put("driver_mob_no", new TableInfo.Column("driver_mob_no", "TEXT", false, 0));
                _columnsDevices.put("driving_behaviour", new TableInfo.Column("driving_behaviour", "TEXT", false, 0));
                _columnsDevices.put("device_model", new TableInfo.Column("device_model", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDevices = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDevices = new HashSet<TableInfo.Index>(0);
                // Built with empty key and index sets, because the CREATE statement for devices
                // declares only the primary key.
                final TableInfo _infoDevices = new TableInfo("devices", _columnsDevices, _foreignKeysDevices, _indicesDevices);
                final TableInfo _existingDevices = TableInfo.read(_db, "devices");
                // A mismatch reports both shapes in full, which for 56 columns is the quickest way
                // to spot the single column that differs.
                if (! _infoDevices.equals(_existingDevices)) {
                    throw new IllegalStateException("Migration didn't properly handle devices(com.quaviren.tpsadmin.models.DeviceBean).\n"
                            + " Expected:\n" + _infoDevices + "\n"
                            + " Found:\n" + _existingDevices);
                }
                // worldtimezone has four expected columns, with id at key position 1 and all three
                // text columns nullable.
                final HashMap<String, TableInfo.Column> _columnsWorldtimezone = new HashMap<String, TableInfo.Column>(4);
                _columnsWorldtimezone.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsWorldtimezone.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0));
                _columnsWorldtimezone.put("country_name", new TableInfo.Column("country_name", "TEXT", false, 0));
                _columnsWorldtimezone.put("zone_name", new TableInfo.Column("zone_name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWorldtimezone = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWorldtimezone = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWorldtimezone = new TableInfo("worldtimezone", _columnsWorldtimezone, _foreignKeysWorldtimezone, _indicesWorldtimezone);
                final TableInfo _existingWorldtimezone = TableInfo.read(_db, "worldtimezone");
                // Reached only if livedata, commands and devices all matched, because each earlier
                // mismatch throws first.
                if (! _infoWorldtimezone.equals(_existingWorldtimezone)) {
                    throw new IllegalStateException("Migration didn't properly handle worldtimezone(com.quaviren.tpsadmin.models.WorldTimezone).\n"
                            + " Expected:\n" + _infoWorldtimezone + "\n"
                            + " Found:\n" + _existingWorldtimezone);
                }
                // camera has seven expected columns. deviceId is the only non-key column marked
                // notNull, matching its NOT NULL in the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsCamera = new HashMap<String, TableInfo.Column>(7);
                _columnsCamera.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCamera.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0));
                _columnsCamera.put("cameraId", new TableInfo.Column("cameraId", "TEXT", false, 0));
                _columnsCamera.put("vehicle_name", new TableInfo.Column("vehicle_name", "TEXT", false, 0));
                _columnsCamera.put("username", new TableInfo.Column("username", "TEXT", false, 0));
                _columnsCamera.put("password", new TableInfo.Column("password", "TEXT", false, 0));
                _columnsCamera.put("cameraName", new TableInfo.Column("cameraName", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCamera = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCamera = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCamera = new TableInfo("camera", _columnsCamera, _foreignKeysCamera, _indicesCamera);
                final TableInfo _existingCamera = TableInfo.read(_db, "camera");
                // Last of the five checks. If it passes, validateMigration returns normally and
                // the open proceeds.
                if (! _infoCamera.equals(_existingCamera)) {
                    throw new IllegalStateException("Migration didn't properly handle camera(com.quaviren.tpsadmin.models.CameraBean).\n"
                            + " Expected:\n" + _infoCamera + "\n"
                            + " Found:\n" + _existingCamera);
                }
            }
        }, "c6b46610436422f931e7f0448f3f66bb", "fe1ff15666ba7501fd6a60212bca2c57");
        // Wraps the delegate in a platform open-helper configuration that carries the context and
        // database name from the builder's configuration, with the delegate as its callback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The configured factory builds the helper. The delegate methods above run only once a
        // readable or writable database is first requested from it.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Lists the tables whose writes the tracker watches. A table left out here would change
        // without notifying observers of queries that read it.
        return new InvalidationTracker(this, "livedata","commands","devices","worldtimezone","camera");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below
        // all run synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes share one transaction, so an exception part way through rolls back
            // every delete made so far.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `livedata`");
            _db.execSQL("DELETE FROM `commands`");
            _db.execSQL("DELETE FROM `devices`");
            _db.execSQL("DELETE FROM `worldtimezone`");
            _db.execSQL("DELETE FROM `camera`");
            // Without this mark, endTransaction would roll the deletes back instead of committing
            // them.
            super.setTransactionSuccessful();
        } finally {
            // Sits in finally, so the transaction is closed even when a delete throws.
            super.endTransaction();
            // A full WAL checkpoint moves logged pages into the main file before VACUUM runs. The
            // cursor is closed at once, because only the side effect of the query is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller held an outer transaction,
            // endTransaction above closed only the inner level, so VACUUM is skipped.
            if (!_db.inTransaction()) {
                // Rebuilds the database file to give back the space freed by the deletes.
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public LiveDataDao liveDataDao() {
        // Fast path with no locking once the instance exists. The volatile read guarantees that
        // the object seen here is fully constructed.
        if (liveDataDaoInstance != null) {
            return liveDataDaoInstance;
        } else {
            // Locks on the database object itself. All three DAO getters share this monitor.
            synchronized(this) {
                // Checked again under the lock, because another thread may have created the
                // instance between the first check and taking the monitor. Without this second
                // check, two DAO objects could be built and one of them lost.
                if(liveDataDaoInstance == null) {
                    liveDataDaoInstance = new LiveDataDaoImpl(this);
                }
                // Returned while still holding the lock, so the caller gets the instance that is
                // now stored in the field.
                return liveDataDaoInstance;
            }
        }
    }

    /**
     * Same lazy single-instance pattern as liveDataDao, held in deviceDaoInstance.
     */
    @Override
    public DeviceDao deviceDao() {
        // Unlocked read first. Only the first callers, while the field is still null, contend for
        // the shared monitor.
        if (deviceDaoInstance != null) {
            return deviceDaoInstance;
        } else {
            synchronized(this) {
                // Because the lock is shared with the other getters, building this DAO briefly
                // blocks a concurrent first call to liveDataDao or worldTimezoneDao.
                if(deviceDaoInstance == null) {
                    deviceDaoInstance = new DeviceDaoImpl(this);
                }
                return deviceDaoInstance;
            }
        }
    }

    /**
     * Same lazy single-instance pattern. It returns a WorldTimezoneDaoImpl held in
     * worldTimezoneDaoInstance.
     */
    @Override
    public WorldTimezoneDao worldTimezoneDao() {
        if (worldTimezoneDaoInstance != null) {
            return worldTimezoneDaoInstance;
        } else {
            synchronized(this) {
                // The re-check under the lock means concurrent first callers all receive the one
                // instance that gets stored.
                if(worldTimezoneDaoInstance == null) {
                    worldTimezoneDaoInstance = new WorldTimezoneDaoImpl(this);
                }
                return worldTimezoneDaoInstance;
            }
        }
    }
}
