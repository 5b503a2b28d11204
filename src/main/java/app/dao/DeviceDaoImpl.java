/*
 * Keeps the rows of the `devices` table in step with DeviceBean objects through one RoomDatabase,
 * and reads them back. Whole beans are written by position: the insert adapter binds 56 columns,
 * and the update adapter binds the same 56 plus the id again for its WHERE clause. Single fields
 * or small groups of fields change through fixed-SQL statements, and each of those calls acquires,
 * binds, runs and releases its statement inside a transaction. Reads look up column indexes by
 * name and copy each row into a fresh DeviceBean, or read a single name or count column.
 * insertDevices wraps deleteAllDevices and the batch insert in one outer transaction, so the table
 * is swapped as a whole or not at all.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaviren.tpsadmin.models.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapters and the casts in their bind methods use raw types, with no type argument, so the
 * compiler warns about unchecked calls; the annotation silences those warnings for the whole
 * class.
 */
@SuppressWarnings("unchecked")
public final class DeviceDaoImpl implements DeviceDao {
  /**
   * Every query, transaction and statement in the class runs against this one database, which the
   * constructor stores and which never changes afterwards.
   */
  public final RoomDatabase __db;

  /**
   * Runs the full-row UPDATE for one bean; its bind fills 57 parameters, the last of which selects
   * the row by id.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfDeviceBean;

  /**
   * Runs the full-row INSERT; insertDevices hands it a whole list, and it binds and executes the
   * same SQL once per bean.
   */
  public final EntityInsertionAdapter __insertAdapterOfDeviceBean;

  /**
   * The statement with no WHERE clause and no parameters. It is used directly by deleteAllDevices
   * and, through that method, inside insertDevices.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllDevices;

  /**
   * Each statement field from here down belongs to exactly one update method below, and the order
   * of its placeholders is the order in which that method binds its values, with the id always
   * last.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateName;

  public final SharedSQLiteStatement __preparedStmtOfUpdateVehicleType;

  public final SharedSQLiteStatement __preparedStmtOfUpdateChasisNo;

  /**
   * Two SET columns, so updateInsProvider passes two values before the id.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateInsProvider;

  /**
   * Two SET columns, driver name first and then mobile number, followed by the id.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateDriver;

  public final SharedSQLiteStatement __preparedStmtOfUpdateIgnitionAlert;

  public final SharedSQLiteStatement __preparedStmtOfUpdateDin2Alert;

  /**
   * Mixes a text column and a numeric column, which is why updateOverspeedAndMaxSpeed binds its
   * own values and does not go through runUpdate.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateOverspeedAlert;

  /**
   * Four SET columns. updateAin1Alert binds them in the order alert, threshold, min, max, which is
   * not the order the bean lists them in.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateAin1Alert;

  /**
   * Writes movement_alert together with the odd_start_time and odd_end_time columns in one
   * statement, so all three change together or none do.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateMovementAlert;

  /**
   * Writes the anti-theft flag and both of its time columns in one statement, so the three stay
   * consistent with each other.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateAntiTheftAlert;

  /**
   * Each adapter and fixed-SQL statement is built once, here. Their SQL comes from createQuery()
   * and does not change afterwards, and all of them share this one __db.
   */
  public DeviceDaoImpl(RoomDatabase __db) {
    // Assigned before the adapters are built, because each adapter and statement below takes this
    // same database in its constructor.
    this.__db = __db;
    // The insert adapter. Its SQL names the columns explicitly, and its bind fills them strictly
    // by position.
    this.__insertAdapterOfDeviceBean = new EntityInsertionAdapter(__db) {
       @Override
      public String createQuery() {
        // 56 column names and 56 placeholders. Position n in bind must be the n-th column listed
        // here, so adding, removing or reordering a column means changing this SQL, both bind
        // methods and both row readers together. With OR ABORT, a row that breaks a table
        // constraint throws and undoes only that one statement; the caller's transaction decides
        // the rest.
        return "INSERT OR ABORT INTO `devices`(`id`,`name`,`anti_theft_alert`,`anti_theft_start_time`,`anti_theft_end_time`,`uniqueId`,`status`,`lastUpdate`,`positionId`,`username`,`vehicle_status`,`sim_mobile_no`,`sim_no`,`sim_network`,`creationTime`,`max_speed`,`max_temp`,`odd_start_time`,`odd_end_time`,`ext_bat_vol`,`int_bat_vol`,`model`,`avg_per_ltr`,`fuel_type`,`ins_policy_no`,`ins_exp_date`,`ins_provider`,`chasis_no`,`vehicle_type`,`remaining_service_days`,`vehicle_no`,`maint_message`,`service_start_date`,`service_end_date`,`fuel_tank_capacity`,`ignition_alert`,`route_start_time`,`route_end_time`,`last_command`,`service_status`,`movement_alert`,`overspeed_alert`,`din2`,`ain1`,`din2_alert`,`ain1_alert`,`ain1_alert_min`,`ain1_alert_max`,`ain1_alert_threshold`,`pollution_status`,`ins_status`,`pollution_exp_date`,`driver_name`,`driver_mob_no`,`driving_behaviour`,`device_model`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 56 from the bean's getters, in exactly the column order of the INSERT
      // above.
      @Override
      public void bind(SupportSQLiteStatement stmt, Object item) {
        // item must be a DeviceBean; any other type fails this cast with ClassCastException before
        // anything is bound.
        DeviceBean value = (DeviceBean) item;
        // The id goes in as a long with no null branch, so every inserted row carries the bean's
        // own id value.
        stmt.bindLong(1, value.getId());
        // Pattern for every text column: a null getter result binds SQL NULL, and anything else is
        // bound as text. For example, a bean with no name stores NULL in column 2, not an empty
        // string.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAnti_theft_alert() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnti_theft_alert());
        }
        if (value.getAnti_theft_start_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnti_theft_start_time());
        }
        if (value.getAnti_theft_end_time() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnti_theft_end_time());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUniqueId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getLastUpdate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastUpdate());
        }
        if (value.getPositionId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPositionId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUsername());
        }
        if (value.getVehicle_status() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVehicle_status());
        }
        if (value.getSim_mobile_no() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSim_mobile_no());
        }
        if (value.getSim_no() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSim_no());
        }
        if (value.getSim_network() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSim_network());
        }
        if (value.getCreationTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreationTime());
        }
        // max_speed and max_temp have no null branch. They are written as a long at position 16
        // and a double at position 17 straight from the getters.
        stmt.bindLong(16, value.getMax_speed());
        stmt.bindDouble(17, value.getMax_temp());
        if (value.getOdd_start_time() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOdd_start_time());
        }
        if (value.getOdd_end_time() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOdd_end_time());
        }
        // Both battery voltage values are bound as doubles at positions 20 and 21, again without a
        // null check.
        stmt.bindDouble(20, value.getExt_bat_vol());
        stmt.bindDouble(21, value.getInt_bat_vol());
        if (value.getModel() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getModel());
        }
        // avg_per_ltr is bound as a double at position 23, sitting between the text columns model
        // and fuel_type.
        stmt.bindDouble(23, value.getAvg_per_ltr());
        if (value.getFuel_type() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFuel_type());
        }
        if (value.getIns_policy_no() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getIns_policy_no());
        }
        if (value.getIns_exp_date() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getIns_exp_date());
        }
        if (value.getIns_provider() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getIns_provider());
        }
        if (value.getChasis_no() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getChasis_no());
        }
        if (value.getVehicle_type() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVehicle_type());
        }
        // remaining_service_days is bound as a long at position 30; the readers take it back with
        // getInt.
        stmt.bindLong(30, value.getRemaining_service_days());
        if (value.getVehicle_no() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getVehicle_no());
        }
        if (value.getMaint_message() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMaint_message());
        }
        if (value.getService_start_date() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getService_start_date());
        }
        if (value.getService_end_date() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getService_end_date());
        }
        // fuel_tank_capacity is bound as a long at position 35, the last numeric column in the
        // list.
        stmt.bindLong(35, value.getFuel_tank_capacity());
        if (value.getIgnition_alert() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getIgnition_alert());
        }
        if (value.getRoute_start_time() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getRoute_start_time());
        }
        if (value.getRoute_end_time() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getRoute_end_time());
        }
        if (value.getLast_command() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getLast_command());
        }
        if (value.getService_status() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getService_status());
        }
        if (value.getMovement_alert() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMovement_alert());
        }
        if (value.getOverspeed_alert() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getOverspeed_alert());
        }
        if (value.getDin2() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getDin2());
        }
        if (value.getAin1() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getAin1());
        }
        if (value.getDin2_alert() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getDin2_alert());
        }
        if (value.getAin1_alert() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getAin1_alert());
        }
        if (value.getAin1_alert_min() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getAin1_alert_min());
        }
        if (value.getAin1_alert_max() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getAin1_alert_max());
        }
        if (value.getAin1_alert_threshold() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getAin1_alert_threshold());
        }
        if (value.getPollution_status() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getPollution_status());
        }
        if (value.getIns_status() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getIns_status());
        }
        if (value.getPollution_exp_date() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getPollution_exp_date());
        }
        if (value.getDriver_name() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getDriver_name());
        }
        if (value.getDriver_mob_no() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getDriver_mob_no());
        }
        if (value.getDriving_behaviour() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getDriving_behaviour());
        }
        // Position 56 is the last placeholder of the INSERT. Any bean field not bound by this
        // point is simply not stored.
        if (value.getDevice_model() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getDevice_model());
        }
      }
    };
    // The full-row update adapter. It writes all 56 columns of the row whose id matches the bean's
    // id.
    this.__updateAdapterOfDeviceBean = new EntityDeletionOrUpdateAdapter(__db) {
       @Override
      public String createQuery() {
        // The same 56 columns in the same order as the INSERT, plus one WHERE placeholder, for 57
        // in all. OR ABORT makes a constraint violation throw instead of changing anything.
        return "UPDATE OR ABORT `devices` SET `id` = ?,`name` = ?,`anti_theft_alert` = ?,`anti_theft_start_time` = ?,`anti_theft_end_time` = ?,`uniqueId` = ?,`status` = ?,`lastUpdate` = ?,`positionId` = ?,`username` = ?,`vehicle_status` = ?,`sim_mobile_no` = ?,`sim_no` = ?,`sim_network` = ?,`creationTime` = ?,`max_speed` = ?,`max_temp` = ?,`odd_start_time` = ?,`odd_end_time` = ?,`ext_bat_vol` = ?,`int_bat_vol` = ?,`model` = ?,`avg_per_ltr` = ?,`fuel_type` = ?,`ins_policy_no` = ?,`ins_exp_date` = ?,`ins_provider` = ?,`chasis_no` = ?,`vehicle_type` = ?,`remaining_service_days` = ?,`vehicle_no` = ?,`maint_message` = ?,`service_start_date` = ?,`service_end_date` = ?,`fuel_tank_capacity` = ?,`ignition_alert` = ?,`route_start_time` = ?,`route_end_time` = ?,`last_command` = ?,`service_status` = ?,`movement_alert` = ?,`overspeed_alert` = ?,`din2` = ?,`ain1` = ?,`din2_alert` = ?,`ain1_alert` = ?,`ain1_alert_min` = ?,`ain1_alert_max` = ?,`ain1_alert_threshold` = ?,`pollution_status` = ?,`ins_status` = ?,`pollution_exp_date` = ?,`driver_name` = ?,`driver_mob_no` = ?,`driving_behaviour` = ?,`device_model` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object item) {
        // As in the insert adapter, anything other than a DeviceBean fails this cast before any
        // value is bound.
        DeviceBean value = (DeviceBean) item;
        // Position 1 writes the id column itself. Because the WHERE clause at position 57 uses the
        // same getId value, the row keeps its key. For example, a bean with id 7 runs SET id = 7 …
        // WHERE id = 7.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAnti_theft_alert() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnti_theft_alert());
        }
        if (value.getAnti_theft_start_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnti_theft_start_time());
        }
        if (value.getAnti_theft_end_time() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnti_theft_end_time());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUniqueId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getLastUpdate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastUpdate());
        }
        if (value.getPositionId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPositionId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUsername());
        }
        if (value.getVehicle_status() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVehicle_status());
        }
        if (value.getSim_mobile_no() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSim_mobile_no());
        }
        if (value.getSim_no() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSim_no());
        }
        if (value.getSim_network() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSim_network());
        }
        if (value.getCreationTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreationTime());
        }
        // The numeric columns sit at the same positions as in the insert adapter: 16, 17, 20, 21,
        // 23, 30 and 35.
        stmt.bindLong(16, value.getMax_speed());
        stmt.bindDouble(17, value.getMax_temp());
        if (value.getOdd_start_time() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOdd_start_time());
        }
        if (value.getOdd_end_time() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOdd_end_time());
        }
        stmt.bindDouble(20, value.getExt_bat_vol());
        stmt.bindDouble(21, value.getInt_bat_vol());
        if (value.getModel() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getModel());
        }
        stmt.bindDouble(23, value.getAvg_per_ltr());
        if (value.getFuel_type() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFuel_type());
        }
        if (value.getIns_policy_no() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getIns_policy_no());
        }
        if (value.getIns_exp_date() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getIns_exp_date());
        }
        if (value.getIns_provider() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getIns_provider());
        }
        if (value.getChasis_no() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getChasis_no());
        }
        if (value.getVehicle_type() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVehicle_type());
        }
        stmt.bindLong(30, value.getRemaining_service_days());
        if (value.getVehicle_no() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getVehicle_no());
        }
        if (value.getMaint_message() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMaint_message());
        }
        if (value.getService_start_date() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getService_start_date());
        }
        if (value.getService_end_date() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getService_end_date());
        }
        stmt.bindLong(35, value.getFuel_tank_capacity());
        if (value.getIgnition_alert() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getIgnition_alert());
        }
        if (value.getRoute_start_time() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getRoute_start_time());
        }
        if (value.getRoute_end_time() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getRoute_end_time());
        }
        if (value.getLast_command() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getLast_command());
        }
        if (value.getService_status() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getService_status());
        }
        if (value.getMovement_alert() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMovement_alert());
        }
        if (value.getOverspeed_alert() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getOverspeed_alert());
        }
        if (value.getDin2() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getDin2());
        }
        if (value.getAin1() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getAin1());
        }
        if (value.getDin2_alert() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getDin2_alert());
        }
        if (value.getAin1_alert() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getAin1_alert());
        }
        if (value.getAin1_alert_min() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getAin1_alert_min());
        }
        if (value.getAin1_alert_max() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getAin1_alert_max());
        }
        if (value.getAin1_alert_threshold() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getAin1_alert_threshold());
        }
        if (value.getPollution_status() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getPollution_status());
        }
        if (value.getIns_status() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getIns_status());
        }
        if (value.getPollution_exp_date() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getPollution_exp_date());
        }
        if (value.getDriver_name() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getDriver_name());
        }
        if (value.getDriver_mob_no() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getDriver_mob_no());
        }
        if (value.getDriving_behaviour() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getDriving_behaviour());
        }
        if (value.getDevice_model() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getDevice_model());
        }
        // The 57th parameter fills the WHERE clause. If no row has this id, nothing changes and
        // handle returns 0; this method never creates a missing row.
        stmt.bindLong(57, value.getId());
      }
    };
    // The statement has no WHERE clause, so it removes every row, including rows whose
    // service_status is EXPIRED that getAllDevices never shows.
    this.__preparedStmtOfDeleteAllDevices = new SharedSQLiteStatement(__db) {
       @Override
      public String createQuery() {
        final String _query = "DELETE FROM devices";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
       @Override
      public String createQuery() {
        // The new value is bound at position 1 and the id at position 2. In SQLite, == compares
        // the same way as =.
        final String query = "UPDATE devices SET name=? where id==?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateVehicleType = new SharedSQLiteStatement(__db) {
       @Override
      public String createQuery() {
        // Same two-placeholder shape as the name update: the value first, then the id.
        final String query = "UPDATE devices SET vehicle_type=? where id==?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateChasisNo = new SharedSQLiteStatement(__db) {
       @Override
      public String createQuery() {
        // One value and then the id, written through runUpdate by updateChasisNo.
        final String query = "UPDATE devices SET chasis_no=? where id==?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateInsProvider = new SharedSQLiteStatement(__db) {
       @Override
      public String createQuery() {
        // ins_provider comes first and ins_exp_date second, and updateInsProvider passes its
        // values in that same order.
        final String query = "UPDATE devices SET ins_provider=?,ins_exp_date=? where id==?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateDriver = new SharedSQLiteStatement(__db) {
       @Override
      public String createQuery() {
        // driver_name first and driver_mob_no second, matching the argument order in updateDriver.
        final String query = "UPDATE devices SET driver_name=?,driver_mob_no=? where id==?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateIgnitionAlert = new SharedSQLiteStatement(__db) {
       @Override
      public String createQuery() {
        // A single text column and the id, bound through runUpdate by updateIgnitionAlert.
        final String query = "UPDATE devices SET ignition_alert=? where id==?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateDin2Alert = new SharedSQLiteStatement(__db) {
       @Override
      public String createQuery() {
        // A single text column and the id, bound through runUpdate by updateDin2Alert.
        final String query = "UPDATE devices SET din2_alert=? where id==?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateOverspeedAlert = new SharedSQLiteStatement(__db) {
       @Override
      public String createQuery() {
        // Text at position 1, a number at position 2 and the id at position 3. The method that
        // uses it binds each position by hand.
        final String query = "UPDATE devices SET overspeed_alert=?,max_speed=? where id==?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateAin1Alert = new SharedSQLiteStatement(__db) {
       @Override
      public String createQuery() {
        // The SET order here is alert, threshold, min, max. updateAin1Alert takes its parameters
        // in this same order, so changing one of them means changing both.
        final String query = "UPDATE devices SET ain1_alert=?,ain1_alert_threshold=?,ain1_alert_min=?,ain1_alert_max=? where id==?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateMovementAlert = new SharedSQLiteStatement(__db) {
       @Override
      public String createQuery() {
        // The two time arguments of updateMovementAlert are written to odd_start_time and
        // odd_end_time, in that order.
        final String query = "UPDATE devices SET movement_alert=?,odd_start_time=?,odd_end_time=? where id==?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateAntiTheftAlert = new SharedSQLiteStatement(__db) {
       @Override
      public String createQuery() {
        // Flag, start time and end time, then the id, all written in one statement.
        final String query = "UPDATE devices SET anti_theft_alert=?,anti_theft_start_time=?,anti_theft_end_time=? where id==?";
        return query;
      }
    };
  }

  // Writes the bean over the existing row with the same id and returns the number of changed rows.
  @Override
  public int updateDevice(final DeviceBean deviceBean) {
    // handle() hands the statement back in its own finally, so it is returned even when execution
    // throws. In that case setTransactionSuccessful() is skipped and only endTransaction() runs.
    __db.beginTransaction();
    // A failure in binding, such as a bean of the wrong type, or in execution leaves the
    // transaction unmarked, so endTransaction rolls it back.
    try {
      // _total starts at 0 and takes the count that handle returns for the single bean. For
      // example, it is 1 when a row with the bean's id exists and 0 when none does.
      int _total = 0;
      _total += __updateAdapterOfDeviceBean.handle(deviceBean);
      // setTransactionSuccessful() is reached only when binding and execution finish without
      // throwing.
      __db.setTransactionSuccessful();
      // The value is returned before the finally block runs endTransaction. If the caller already
      // holds a transaction, that outer transaction still decides whether the change is kept.
      return _total;
    } finally {
      // endTransaction() runs on every path, after the statement has already been released.
      __db.endTransaction();
    }
  }

  /**
   * Removes every row and reports nothing back. When insertDevices calls it, the begin and end
   * calls inside nest in that method's transaction, so the delete is kept only if the outer
   * transaction also succeeds.
   */
  @Override
  public void deleteAllDevices() {
    // The statement is obtained before beginTransaction(). If obtaining it throws, neither
    // beginTransaction() nor endTransaction() runs.
    final SupportSQLiteStatement stmt = __preparedStmtOfDeleteAllDevices.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded. An empty table is not an error here.
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // In finally, endTransaction() runs before the statement is handed back to release(stmt).
      // Both happen whether or not execution threw.
      __db.endTransaction();
      __preparedStmtOfDeleteAllDevices.release(stmt);
    }
  }

  /**
   * Replaces the whole table with the given list in one transaction, so reloading the same ids
   * stores new and changed rows instead of failing on the primary key, and drops rows the list no
   * longer has.
   */
  @Override
  public void insertDevices(final List<DeviceBean> devices) {
    // This outer transaction is the one that decides the outcome: the inner begin and end in
    // deleteAllDevices alone cannot commit the delete.
    __db.beginTransaction();
    try {
      // The delete runs first, so the insert starts on an empty table. An empty list therefore
      // leaves the table with no rows at all.
      deleteAllDevices();
      // Each bean goes through the insert adapter's bind and runs as one INSERT. If any of them
      // throws, the next line is skipped, and both the delete and the earlier inserts are rolled
      // back, so the old rows remain.
      __insertAdapterOfDeviceBean.insert(devices);
      __db.setTransactionSuccessful();
    } finally {
      // Commits the delete and all inserts together only when setTransactionSuccessful was
      // reached; otherwise everything in this call is undone.
      __db.endTransaction();
    }
  }

  /**
   * Returns the name of every row, with no filter on service_status. The list can therefore be
   * longer than what getAllDevices returns. There is no ORDER BY, so the order is whatever SQLite
   * returns, and an empty table gives an empty list, not null.
   */
  @Override
  public List<String> getAllDeviceNames() {
    final String _sql = "SELECT name FROM devices";
    // The second argument is the number of placeholders in the SQL, which is 0 here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list is sized to the cursor's row count up front, so adding the items does not need to
      // grow it.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is safe because the query selects exactly one column.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed first, then _statement.release() runs. Both happen whether reading
      // finishes or throws.
      _statement.release();
    }
  }

  /**
   * Returns every row whose service_status is not 'EXPIRED'. Under SQL comparison rules, a row
   * whose service_status is NULL also fails that test and is left out. An empty result gives an
   * empty list, never null.
   */
  @Override
  public List<DeviceBean> getAllDevices() {
    final String _sql = "SELECT * FROM devices where service_status!='EXPIRED'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, once, before the loop, so the column order of SELECT * does not
      // matter here. If a column is missing, getColumnIndexOrThrow throws and no list is returned,
      // though the finally block still closes the cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAntiTheftAlert = _cursor.getColumnIndexOrThrow("anti_theft_alert");
      final int _cursorIndexOfAntiTheftStartTime = _cursor.getColumnIndexOrThrow("anti_theft_start_time");
      final int _cursorIndexOfAntiTheftEndTime = _cursor.getColumnIndexOrThrow("anti_theft_end_time");
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfLastUpdate = _cursor.getColumnIndexOrThrow("lastUpdate");
      final int _cursorIndexOfPositionId = _cursor.getColumnIndexOrThrow("positionId");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfVehicleStatus = _cursor.getColumnIndexOrThrow("vehicle_status");
      final int _cursorIndexOfSimMobileNo = _cursor.getColumnIndexOrThrow("sim_mobile_no");
      final int _cursorIndexOfSimNo = _cursor.getColumnIndexOrThrow("sim_no");
      final int _cursorIndexOfSimNetwork = _cursor.getColumnIndexOrThrow("sim_network");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfMaxSpeed = _cursor.getColumnIndexOrThrow("max_speed");
      final int _cursorIndexOfMaxTemp = _cursor.getColumnIndexOrThrow("max_temp");
      final int _cursorIndexOfOddStartTime = _cursor.getColumnIndexOrThrow("odd_start_time");
      final int _cursorIndexOfOddEndTime = _cursor.getColumnIndexOrThrow("odd_end_time");
      final int _cursorIndexOfExtBatVol = _cursor.getColumnIndexOrThrow("ext_bat_vol");
      final int _cursorIndexOfIntBatVol = _cursor.getColumnIndexOrThrow("int_bat_vol");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfAvg_per_ltr = _cursor.getColumnIndexOrThrow("avg_per_ltr");
      final int _cursorIndexOfFuel_type = _cursor.getColumnIndexOrThrow("fuel_type");
      final int _cursorIndexOfIns_policy_no = _cursor.getColumnIndexOrThrow("ins_policy_no");
      final int _cursorIndexOfIns_exp_date = _cursor.getColumnIndexOrThrow("ins_exp_date");
      final int _cursorIndexOfIns_provider = _cursor.getColumnIndexOrThrow("ins_provider");
      final int _cursorIndexOfChasis_no = _cursor.getColumnIndexOrThrow("chasis_no");
      final int _cursorIndexOfVehicleType = _cursor.getColumnIndexOrThrow("vehicle_type");
      final int _cursorIndexOfRemaining_service_days = _cursor.getColumnIndexOrThrow("remaining_service_days");
      final int _cursorIndexOfVehicle_no = _cursor.getColumnIndexOrThrow("vehicle_no");
      final int _cursorIndexOfMaint_message = _cursor.getColumnIndexOrThrow("maint_message");
      final int _cursorIndexOfService_start_date = _cursor.getColumnIndexOrThrow("service_start_date");
      final int _cursorIndexOfService_end_date = _cursor.getColumnIndexOrThrow("service_end_date");
      final int _cursorIndexOfFuel_tank_capacity = _cursor.getColumnIndexOrThrow("fuel_tank_capacity");
      final int _cursorIndexOfIgnition_alert = _cursor.getColumnIndexOrThrow("ignition_alert");
      final int _cursorIndexOfRoute_start_time = _cursor.getColumnIndexOrThrow("route_start_time");
      final int _cursorIndexOfRoute_end_time = _cursor.getColumnIndexOrThrow("route_end_time");
      final int _cursorIndexOfLast_command = _cursor.getColumnIndexOrThrow("last_command");
      final int _cursorIndexOfService_status = _cursor.getColumnIndexOrThrow("service_status");
      final int _cursorIndexOfMovement_alert = _cursor.getColumnIndexOrThrow("movement_alert");
      final int _cursorIndexOfOverspeed_alert = _cursor.getColumnIndexOrThrow("overspeed_alert");
      final int _cursorIndexOfDin2 = _cursor.getColumnIndexOrThrow("din2");
      final int _cursorIndexOfAin1 = _cursor.getColumnIndexOrThrow("ain1");
      final int _cursorIndexOfDin2Alert = _cursor.getColumnIndexOrThrow("din2_alert");
      final int _cursorIndexOfAin1Alert = _cursor.getColumnIndexOrThrow("ain1_alert");
      final int _cursorIndexOfAin1AlertMin = _cursor.getColumnIndexOrThrow("ain1_alert_min");
      final int _cursorIndexOfAin1AlertMax = _cursor.getColumnIndexOrThrow("ain1_alert_max");
      final int _cursorIndexOfAin1AlertThreshold = _cursor.getColumnIndexOrThrow("ain1_alert_threshold");
      final int _cursorIndexOfPollutionStatus = _cursor.getColumnIndexOrThrow("pollution_status");
      final int _cursorIndexOfInsStatus = _cursor.getColumnIndexOrThrow("ins_status");
      final int _cursorIndexOfPollutionExpDate = _cursor.getColumnIndexOrThrow("pollution_exp_date");
      final int _cursorIndexOfDriverName = _cursor.getColumnIndexOrThrow("driver_name");
      final int _cursorIndexOfDriverMobNo = _cursor.getColumnIndexOrThrow("driver_mob_no");
      final int _cursorIndexOfDrivingBehaviour = _cursor.getColumnIndexOrThrow("driving_behaviour");
      final int _cursorIndexOfDeviceModel = _cursor.getColumnIndexOrThrow("device_model");
      // Sized to the number of matching rows, so one DeviceBean is added per row without the list
      // having to grow.
      final List<DeviceBean> _result = new ArrayList<DeviceBean>(_cursor.getCount());
      // Each row builds a new bean and copies all 56 columns into it through setters. A column
      // left out here keeps the bean's default value.
      while(_cursor.moveToNext()) {
        final DeviceBean _item;
        _item = new DeviceBean();
        final long _tmpId;
        // The id is read as a long, the same width it was bound with.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpAnti_theft_alert;
        _tmpAnti_theft_alert = _cursor.getString(_cursorIndexOfAntiTheftAlert);
        _item.setAnti_theft_alert(_tmpAnti_theft_alert);
        final String _tmpAnti_theft_start_time;
        _tmpAnti_theft_start_time = _cursor.getString(_cursorIndexOfAntiTheftStartTime);
        _item.setAnti_theft_start_time(_tmpAnti_theft_start_time);
        final String _tmpAnti_theft_end_time;
        _tmpAnti_theft_end_time = _cursor.getString(_cursorIndexOfAntiTheftEndTime);
        _item.setAnti_theft_end_time(_tmpAnti_theft_end_time);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpLastUpdate;
        _tmpLastUpdate = _cursor.getString(_cursorIndexOfLastUpdate);
        _item.setLastUpdate(_tmpLastUpdate);
        final String _tmpPositionId;
        _tmpPositionId = _cursor.getString(_cursorIndexOfPositionId);
        _item.setPositionId(_tmpPositionId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final String _tmpVehicle_status;
        _tmpVehicle_status = _cursor.getString(_cursorIndexOfVehicleStatus);
        _item.setVehicle_status(_tmpVehicle_status);
        final String _tmpSim_mobile_no;
        _tmpSim_mobile_no = _cursor.getString(_cursorIndexOfSimMobileNo);
        _item.setSim_mobile_no(_tmpSim_mobile_no);
        final String _tmpSim_no;
        _tmpSim_no = _cursor.getString(_cursorIndexOfSimNo);
        _item.setSim_no(_tmpSim_no);
        final String _tmpSim_network;
        _tmpSim_network = _cursor.getString(_cursorIndexOfSimNetwork);
        _item.setSim_network(_tmpSim_network);
        final String _tmpCreationTime;
        _tmpCreationTime = _cursor.getString(_cursorIndexOfCreationTime);
        _item.setCreationTime(_tmpCreationTime);
        final int _tmpMax_speed;
        // max_speed, remaining_service_days and fuel_tank_capacity are bound as longs but read
        // back with getInt.
        _tmpMax_speed = _cursor.getInt(_cursorIndexOfMaxSpeed);
        _item.setMax_speed(_tmpMax_speed);
        final double _tmpMax_temp;
        // max_temp and the other columns bound with bindDouble are read back with getDouble.
        _tmpMax_temp = _cursor.getDouble(_cursorIndexOfMaxTemp);
        _item.setMax_temp(_tmpMax_temp);
        final String _tmpOdd_start_time;
        _tmpOdd_start_time = _cursor.getString(_cursorIndexOfOddStartTime);
        _item.setOdd_start_time(_tmpOdd_start_time);
        final String _tmpOdd_end_time;
        _tmpOdd_end_time = _cursor.getString(_cursorIndexOfOddEndTime);
        _item.setOdd_end_time(_tmpOdd_end_time);
        final double _tmpExt_bat_vol;
        _tmpExt_bat_vol = _cursor.getDouble(_cursorIndexOfExtBatVol);
        _item.setExt_bat_vol(_tmpExt_bat_vol);
        final double _tmpInt_bat_vol;
        _tmpInt_bat_vol = _cursor.getDouble(_cursorIndexOfIntBatVol);
        _item.setInt_bat_vol(_tmpInt_bat_vol);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        _item.setModel(_tmpModel);
        final double _tmpAvg_per_ltr;
        _tmpAvg_per_ltr = _cursor.getDouble(_cursorIndexOfAvg_per_ltr);
        _item.setAvg_per_ltr(_tmpAvg_per_ltr);
        final String _tmpFuel_type;
        _tmpFuel_type = _cursor.getString(_cursorIndexOfFuel_type);
        _item.setFuel_type(_tmpFuel_type);
        final String _tmpIns_policy_no;
        _tmpIns_policy_no = _cursor.getString(_cursorIndexOfIns_policy_no);
        _item.setIns_policy_no(_tmpIns_policy_no);
        final String _tmpIns_exp_date;
        _tmpIns_exp_date = _cursor.getString(_cursorIndexOfIns_exp_date);
        _item.setIns_exp_date(_tmpIns_exp_date);
        final String _tmpIns_provider;
        _tmpIns_provider = _cursor.getString(_cursorIndexOfIns_provider);
        _item.setIns_provider(_tmpIns_provider);
        final String _tmpChasis_no;
        _tmpChasis_no = _cursor.getString(_cursorIndexOfChasis_no);
        _item.setChasis_no(_tmpChasis_no);
        final String _tmpVehicle_type;
        _tmpVehicle_type = _cursor.getString(_cursorIndexOfVehicleType);
        _item.setVehicle_type(_tmpVehicle_type);
        final int _tmpRemaining_service_days;
        _tmpRemaining_service_days = _cursor.getInt(_cursorIndexOfRemaining_service_days);
        _item.setRemaining_service_days(_tmpRemaining_service_days);
        final String _tmpVehicle_no;
        _tmpVehicle_no = _cursor.getString(_cursorIndexOfVehicle_no);
        _item.setVehicle_no(_tmpVehicle_no);
        final String _tmpMaint_message;
        _tmpMaint_message = _cursor.getString(_cursorIndexOfMaint_message);
        _item.setMaint_message(_tmpMaint_message);
        final String _tmpService_start_date;
        _tmpService_start_date = _cursor.getString(_cursorIndexOfService_start_date);
        _item.setService_start_date(_tmpService_start_date);
        final String _tmpService_end_date;
        _tmpService_end_date = _cursor.getString(_cursorIndexOfService_end_date);
        _item.setService_end_date(_tmpService_end_date);
        final int _tmpFuel_tank_capacity;
        _tmpFuel_tank_capacity = _cursor.getInt(_cursorIndexOfFuel_tank_capacity);
        _item.setFuel_tank_capacity(_tmpFuel_tank_capacity);
        final String _tmpIgnition_alert;
        _tmpIgnition_alert = _cursor.getString(_cursorIndexOfIgnition_alert);
        _item.setIgnition_alert(_tmpIgnition_alert);
        final String _tmpRoute_start_time;
        _tmpRoute_start_time = _cursor.getString(_cursorIndexOfRoute_start_time);
        _item.setRoute_start_time(_tmpRoute_start_time);
        final String _tmpRoute_end_time;
        _tmpRoute_end_time = _cursor.getString(_cursorIndexOfRoute_end_time);
        _item.setRoute_end_time(_tmpRoute_end_time);
        final String _tmpLast_command;
        _tmpLast_command = _cursor.getString(_cursorIndexOfLast_command);
        _item.setLast_command(_tmpLast_command);
        final String _tmpService_status;
        _tmpService_status = _cursor.getString(_cursorIndexOfService_status);
        _item.setService_status(_tmpService_status);
        final String _tmpMovement_alert;
        _tmpMovement_alert = _cursor.getString(_cursorIndexOfMovement_alert);
        _item.setMovement_alert(_tmpMovement_alert);
        final String _tmpOverspeed_alert;
        _tmpOverspeed_alert = _cursor.getString(_cursorIndexOfOverspeed_alert);
        _item.setOverspeed_alert(_tmpOverspeed_alert);
        final String _tmpDin2;
        _tmpDin2 = _cursor.getString(_cursorIndexOfDin2);
        _item.setDin2(_tmpDin2);
        final String _tmpAin1;
        _tmpAin1 = _cursor.getString(_cursorIndexOfAin1);
        _item.setAin1(_tmpAin1);
        final String _tmpDin2_alert;
        _tmpDin2_alert = _cursor.getString(_cursorIndexOfDin2Alert);
        _item.setDin2_alert(_tmpDin2_alert);
        final String _tmpAin1_alert;
        _tmpAin1_alert = _cursor.getString(_cursorIndexOfAin1Alert);
        _item.setAin1_alert(_tmpAin1_alert);
        final String _tmpAin1_alert_min;
        _tmpAin1_alert_min = _cursor.getString(_cursorIndexOfAin1AlertMin);
        _item.setAin1_alert_min(_tmpAin1_alert_min);
        final String _tmpAin1_alert_max;
        _tmpAin1_alert_max = _cursor.getString(_cursorIndexOfAin1AlertMax);
        _item.setAin1_alert_max(_tmpAin1_alert_max);
        final String _tmpAin1_alert_threshold;
        _tmpAin1_alert_threshold = _cursor.getString(_cursorIndexOfAin1AlertThreshold);
        _item.setAin1_alert_threshold(_tmpAin1_alert_threshold);
        final String _tmpPollution_status;
        _tmpPollution_status = _cursor.getString(_cursorIndexOfPollutionStatus);
        _item.setPollution_status(_tmpPollution_status);
        final String _tmpIns_status;
        _tmpIns_status = _cursor.getString(_cursorIndexOfInsStatus);
        _item.setIns_status(_tmpIns_status);
        final String _tmpPollution_exp_date;
        _tmpPollution_exp_date = _cursor.getString(_cursorIndexOfPollutionExpDate);
        _item.setPollution_exp_date(_tmpPollution_exp_date);
        final String _tmpDriver_name;
        _tmpDriver_name = _cursor.getString(_cursorIndexOfDriverName);
        _item.setDriver_name(_tmpDriver_name);
        final String _tmpDriver_mob_no;
        _tmpDriver_mob_no = _cursor.getString(_cursorIndexOfDriverMobNo);
        _item.setDriver_mob_no(_tmpDriver_mob_no);
        final String _tmpDriving_behaviour;
        _tmpDriving_behaviour = _cursor.getString(_cursorIndexOfDrivingBehaviour);
        _item.setDriving_behaviour(_tmpDriving_behaviour);
        final String _tmpDevice_model;
        _tmpDevice_model = _cursor.getString(_cursorIndexOfDeviceModel);
        _item.setDevice_model(_tmpDevice_model);
        // Rows are added in the order the cursor returns them; the query has no ORDER BY.
        _result.add(_item);
      }
      // The list is returned after every row has been read. The finally block then closes the
      // cursor.
      return _result;
    } finally {
      _cursor.close();
      // Same order as in getAllDeviceNames: the cursor is closed, then _statement.release() runs,
      // on every path.
      _statement.release();
    }
  }

  /**
   * Sets overspeed_alert and max_speed together on the row with this id and returns the number of
   * rows changed, which is 0 when no such id exists. For example, (null, 80, 3) sets
   * overspeed_alert to NULL and max_speed to 80 on row 3.
   */
  @Override
  public int updateOverspeedAndMaxSpeed(final String overspeed_alert, final int maxSpeed,
      final long id) {
    // The statement is taken before beginTransaction(), and bound and run inside try. In finally,
    // endTransaction() comes before it is handed back, the same shape as every update method here.
    final SupportSQLiteStatement stmt = __preparedStmtOfUpdateOverspeedAlert.acquire();
    __db.beginTransaction();
    try {
      // _argIndex follows the placeholders one by one, from 1 to 3, in the order of the SQL.
      int _argIndex = 1;
      if (overspeed_alert == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, overspeed_alert);
      }
      _argIndex = 2;
      // The int speed is widened to a long for binding, so no value is lost.
      stmt.bindLong(_argIndex, maxSpeed);
      _argIndex = 3;
      // The id takes the last position because the WHERE placeholder comes after the SET
      // placeholders.
      stmt.bindLong(_argIndex, id);
      // executeUpdateDelete returns how many rows the UPDATE touched, and that count is what the
      // method returns.
      final int _result = stmt.executeUpdateDelete();
      // setTransactionSuccessful() is reached only after execution returns without throwing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOverspeedAlert.release(stmt);
    }
  }

  /**
   * Writes the four ain1 settings of one row in a single statement and returns the number of rows
   * changed. Any argument may be null and is then stored as NULL.
   */
  @Override
  public int updateAin1Alert(final String ain1_alert, final String ain1_alert_threshold,
      final String ain1_alert_min, final String ain1_alert_max, final long id) {
    // Acquired before the transaction starts, so a failure here leaves no transaction open and
    // needs no release.
    final SupportSQLiteStatement stmt = __preparedStmtOfUpdateAin1Alert.acquire();
    __db.beginTransaction();
    try {
      // Positions 1 to 4 follow the SET order alert, threshold, min, max. Passing min and max the
      // other way round would store each in the other's column.
      int _argIndex = 1;
      if (ain1_alert == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, ain1_alert);
      }
      _argIndex = 2;
      if (ain1_alert_threshold == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, ain1_alert_threshold);
      }
      _argIndex = 3;
      if (ain1_alert_min == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, ain1_alert_min);
      }
      _argIndex = 4;
      if (ain1_alert_max == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, ain1_alert_max);
      }
      // The id goes at position 5, after the four SET values, to fill the WHERE clause.
      _argIndex = 5;
      stmt.bindLong(_argIndex, id);
      // The result is 0 when no row has this id, and in that case nothing is written.
      final int _result = stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAin1Alert.release(stmt);
    }
  }

  /**
   * Writes movement_alert, and stores start_time and end_time in the odd_start_time and
   * odd_end_time columns, then returns the number of rows changed.
   */
  @Override
  public int updateMovementAlert(final String movement_alert, final String start_time,
      final String end_time, final long id) {
    final SupportSQLiteStatement stmt = __preparedStmtOfUpdateMovementAlert.acquire();
    __db.beginTransaction();
    try {
      // Each of the three text values may be null and is then stored as SQL NULL, not skipped, so
      // an existing value is cleared.
      int _argIndex = 1;
      if (movement_alert == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, movement_alert);
      }
      _argIndex = 2;
      if (start_time == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, start_time);
      }
      _argIndex = 3;
      if (end_time == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, end_time);
      }
      // Position 4 is the WHERE id placeholder.
      _argIndex = 4;
      stmt.bindLong(_argIndex, id);
      // A count of 0 means no row has this id and nothing was written.
      final int _result = stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMovementAlert.release(stmt);
    }
  }

  /**
   * Writes the anti-theft flag and both of its times on one row and returns the number of rows
   * changed.
   */
  @Override
  public int updateAntiTheftAlert(final String anti_theft_alert,
      final String anti_theft_start_time, final String anti_theft_end_time, final long id) {
    final SupportSQLiteStatement stmt = __preparedStmtOfUpdateAntiTheftAlert.acquire();
    __db.beginTransaction();
    try {
      // The same null-to-NULL rule as the other updates applies, so passing null for a time clears
      // that column on the row.
      int _argIndex = 1;
      if (anti_theft_alert == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, anti_theft_alert);
      }
      _argIndex = 2;
      if (anti_theft_start_time == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, anti_theft_start_time);
      }
      _argIndex = 3;
      if (anti_theft_end_time == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, anti_theft_end_time);
      }
      // Position 4 is the id, which selects the row.
      _argIndex = 4;
      stmt.bindLong(_argIndex, id);
      // This statement and the one in updateMovementAlert have the same shape but write different
      // columns, so each keeps its own statement field.
      final int _result = stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAntiTheftAlert.release(stmt);
    }
  }

  /**
   * Shared body of the seven updates below, in the same shape as the updates above: the values are
   * bound in SET order (null takes bindNull), then id, and the statement runs in a transaction.
   */
  private int runUpdate(final SharedSQLiteStatement statement, final long id,
      final String... values) {
    // Each statement passed in is a field built in the constructor. Acquiring it happens outside
    // try, so no release is needed if it fails.
    final SupportSQLiteStatement stmt = statement.acquire();
    __db.beginTransaction();
    try {
      // Positions start at 1, as in all SQLite parameter binding.
      int _argIndex = 1;
      // values must come in the statement's SET order and must number exactly its SET
      // placeholders; runUpdate itself does not check this count.
      for (String value : values) {
        if (value == null) {
          stmt.bindNull(_argIndex);
        } else {
          stmt.bindString(_argIndex, value);
        }
        _argIndex++;
      }
      // After the loop, _argIndex is values.length + 1, the WHERE position. For example, two
      // values "A" and "B" with id 5 bind "A" at 1, "B" at 2 and 5 at 3.
      stmt.bindLong(_argIndex, id);
      // Returns the count of changed rows, so every caller below gets 0 when the id does not
      // exist.
      final int _result = stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Hands back whichever statement was passed in, so every wrapper releases the same field it
      // acquired.
      statement.release(stmt);
    }
  }

  /**
   * Sets name on one row. For example, updateName(null, 4) stores NULL in the name column of row 4
   * and returns 1 if that row exists.
   */
  @Override
  public int updateName(final String name, final long id) {
    return runUpdate(__preparedStmtOfUpdateName, id, name);
  }

  /**
   * Sets vehicle_type on the row with this id and returns the number of rows changed.
   */
  @Override
  public int updateVehicleType(final String vehicle_type, final long id) {
    return runUpdate(__preparedStmtOfUpdateVehicleType, id, vehicle_type);
  }

  /**
   * Sets chasis_no on the row with this id and returns the number of rows changed.
   */
  @Override
  public int updateChasisNo(final String chasis_no, final long id) {
    return runUpdate(__preparedStmtOfUpdateChasisNo, id, chasis_no);
  }

  /**
   * Writes both insurance columns in one statement. Swapping the two text arguments would store
   * the date in the provider column, since both are bound by position.
   */
  @Override
  public int updateInsProvider(final String ins_provider, final String ins_exp_date,
      final long id) {
    return runUpdate(__preparedStmtOfUpdateInsProvider, id, ins_provider, ins_exp_date);
  }

  /**
   * Sets the driver's name and mobile number together, bound in that order, and returns the number
   * of rows changed.
   */
  @Override
  public int updateDriver(final String driver_name, final String driver_mob_no, final long id) {
    return runUpdate(__preparedStmtOfUpdateDriver, id, driver_name, driver_mob_no);
  }

  /**
   * Sets ignition_alert on one row and returns the number of rows changed; null clears the column.
   */
  @Override
  public int updateIgnitionAlert(final String ignition_alert, final long id) {
    return runUpdate(__preparedStmtOfUpdateIgnitionAlert, id, ignition_alert);
  }

  /**
   * Sets din2_alert on one row and returns the number of rows changed; null clears the column.
   */
  @Override
  public int updateDin2Alert(final String din2_alert, final long id) {
    return runUpdate(__preparedStmtOfUpdateDin2Alert, id, din2_alert);
  }

  /**
   * Looks up one row by id, whatever its service_status, so an EXPIRED device left out of
   * getAllDevices is still found here. Returns null when no row has this id.
   */
  @Override
  public DeviceBean getDevice(final long deviceId) {
    final String _sql = "SELECT * FROM devices WHERE id == ?";
    // Declares one parameter, which matches the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before the query runs, because __db.query executes the statement with its
    // current bindings.
    _statement.bindLong(_argIndex, deviceId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, as in getAllDevices, and the same missing-column rule applies:
      // the method throws before any bean is built.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAntiTheftAlert = _cursor.getColumnIndexOrThrow("anti_theft_alert");
      final int _cursorIndexOfAntiTheftStartTime = _cursor.getColumnIndexOrThrow("anti_theft_start_time");
      final int _cursorIndexOfAntiTheftEndTime = _cursor.getColumnIndexOrThrow("anti_theft_end_time");
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfLastUpdate = _cursor.getColumnIndexOrThrow("lastUpdate");
      final int _cursorIndexOfPositionId = _cursor.getColumnIndexOrThrow("positionId");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfVehicleStatus = _cursor.getColumnIndexOrThrow("vehicle_status");
      final int _cursorIndexOfSimMobileNo = _cursor.getColumnIndexOrThrow("sim_mobile_no");
      final int _cursorIndexOfSimNo = _cursor.getColumnIndexOrThrow("sim_no");
      final int _cursorIndexOfSimNetwork = _cursor.getColumnIndexOrThrow("sim_network");
      final int _cursorIndexOfCreationTime = _cursor.getColumnIndexOrThrow("creationTime");
      final int _cursorIndexOfMaxSpeed = _cursor.getColumnIndexOrThrow("max_speed");
      final int _cursorIndexOfMaxTemp = _cursor.getColumnIndexOrThrow("max_temp");
      final int _cursorIndexOfOddStartTime = _cursor.getColumnIndexOrThrow("odd_start_time");
      final int _cursorIndexOfOddEndTime = _cursor.getColumnIndexOrThrow("odd_end_time");
      final int _cursorIndexOfExtBatVol = _cursor.getColumnIndexOrThrow("ext_bat_vol");
      final int _cursorIndexOfIntBatVol = _cursor.getColumnIndexOrThrow("int_bat_vol");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfAvg_per_ltr = _cursor.getColumnIndexOrThrow("avg_per_ltr");
      final int _cursorIndexOfFuel_type = _cursor.getColumnIndexOrThrow("fuel_type");
      final int _cursorIndexOfIns_policy_no = _cursor.getColumnIndexOrThrow("ins_policy_no");
      final int _cursorIndexOfIns_exp_date = _cursor.getColumnIndexOrThrow("ins_exp_date");
      final int _cursorIndexOfIns_provider = _cursor.getColumnIndexOrThrow("ins_provider");
      final int _cursorIndexOfChasis_no = _cursor.getColumnIndexOrThrow("chasis_no");
      final int _cursorIndexOfVehicleType = _cursor.getColumnIndexOrThrow("vehicle_type");
      final int _cursorIndexOfRemaining_service_days = _cursor.getColumnIndexOrThrow("remaining_service_days");
      final int _cursorIndexOfVehicle_no = _cursor.getColumnIndexOrThrow("vehicle_no");
      final int _cursorIndexOfMaint_message = _cursor.getColumnIndexOrThrow("maint_message");
      final int _cursorIndexOfService_start_date = _cursor.getColumnIndexOrThrow("service_start_date");
      final int _cursorIndexOfService_end_date = _cursor.getColumnIndexOrThrow("service_end_date");
      final int _cursorIndexOfFuel_tank_capacity = _cursor.getColumnIndexOrThrow("fuel_tank_capacity");
      final int _cursorIndexOfIgnition_alert = _cursor.getColumnIndexOrThrow("ignition_alert");
      final int _cursorIndexOfRoute_start_time = _cursor.getColumnIndexOrThrow("route_start_time");
      final int _cursorIndexOfRoute_end_time = _cursor.getColumnIndexOrThrow("route_end_time");
      final int _cursorIndexOfLast_command = _cursor.getColumnIndexOrThrow("last_command");
      final int _cursorIndexOfService_status = _cursor.getColumnIndexOrThrow("service_status");
      final int _cursorIndexOfMovement_alert = _cursor.getColumnIndexOrThrow("movement_alert");
      final int _cursorIndexOfOverspeed_alert = _cursor.getColumnIndexOrThrow("overspeed_alert");
      final int _cursorIndexOfDin2 = _cursor.getColumnIndexOrThrow("din2");
      final int _cursorIndexOfAin1 = _cursor.getColumnIndexOrThrow("ain1");
      final int _cursorIndexOfDin2Alert = _cursor.getColumnIndexOrThrow("din2_alert");
      final int _cursorIndexOfAin1Alert = _cursor.getColumnIndexOrThrow("ain1_alert");
      final int _cursorIndexOfAin1AlertMin = _cursor.getColumnIndexOrThrow("ain1_alert_min");
      final int _cursorIndexOfAin1AlertMax = _cursor.getColumnIndexOrThrow("ain1_alert_max");
      final int _cursorIndexOfAin1AlertThreshold = _cursor.getColumnIndexOrThrow("ain1_alert_threshold");
      final int _cursorIndexOfPollutionStatus = _cursor.getColumnIndexOrThrow("pollution_status");
      final int _cursorIndexOfInsStatus = _cursor.getColumnIndexOrThrow("ins_status");
      final int _cursorIndexOfPollutionExpDate = _cursor.getColumnIndexOrThrow("pollution_exp_date");
      final int _cursorIndexOfDriverName = _cursor.getColumnIndexOrThrow("driver_name");
      final int _cursorIndexOfDriverMobNo = _cursor.getColumnIndexOrThrow("driver_mob_no");
      final int _cursorIndexOfDrivingBehaviour = _cursor.getColumnIndexOrThrow("driving_behaviour");
      final int _cursorIndexOfDeviceModel = _cursor.getColumnIndexOrThrow("device_model");
      final DeviceBean _result;
      // Only the first row is read; any later rows with the same id would be ignored. A result
      // with no rows skips the copy entirely.
      if(_cursor.moveToFirst()) {
        _result = new DeviceBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpAnti_theft_alert;
        _tmpAnti_theft_alert = _cursor.getString(_cursorIndexOfAntiTheftAlert);
        _result.setAnti_theft_alert(_tmpAnti_theft_alert);
        final String _tmpAnti_theft_start_time;
        _tmpAnti_theft_start_time = _cursor.getString(_cursorIndexOfAntiTheftStartTime);
        _result.setAnti_theft_start_time(_tmpAnti_theft_start_time);
        final String _tmpAnti_theft_end_time;
        _tmpAnti_theft_end_time = _cursor.getString(_cursorIndexOfAntiTheftEndTime);
        _result.setAnti_theft_end_time(_tmpAnti_theft_end_time);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _result.setUniqueId(_tmpUniqueId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpLastUpdate;
        _tmpLastUpdate = _cursor.getString(_cursorIndexOfLastUpdate);
        _result.setLastUpdate(_tmpLastUpdate);
        final String _tmpPositionId;
        _tmpPositionId = _cursor.getString(_cursorIndexOfPositionId);
        _result.setPositionId(_tmpPositionId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _result.setUsername(_tmpUsername);
        final String _tmpVehicle_status;
        _tmpVehicle_status = _cursor.getString(_cursorIndexOfVehicleStatus);
        _result.setVehicle_status(_tmpVehicle_status);
        final String _tmpSim_mobile_no;
        _tmpSim_mobile_no = _cursor.getString(_cursorIndexOfSimMobileNo);
        _result.setSim_mobile_no(_tmpSim_mobile_no);
        final String _tmpSim_no;
        _tmpSim_no = _cursor.getString(_cursorIndexOfSimNo);
        _result.setSim_no(_tmpSim_no);
        final String _tmpSim_network;
        _tmpSim_network = _cursor.getString(_cursorIndexOfSimNetwork);
        _result.setSim_network(_tmpSim_network);
        final String _tmpCreationTime;
        _tmpCreationTime = _cursor.getString(_cursorIndexOfCreationTime);
        _result.setCreationTime(_tmpCreationTime);
        final int _tmpMax_speed;
        _tmpMax_speed = _cursor.getInt(_cursorIndexOfMaxSpeed);
        _result.setMax_speed(_tmpMax_speed);
        final double _tmpMax_temp;
        _tmpMax_temp = _cursor.getDouble(_cursorIndexOfMaxTemp);
        _result.setMax_temp(_tmpMax_temp);
        final String _tmpOdd_start_time;
        _tmpOdd_start_time = _cursor.getString(_cursorIndexOfOddStartTime);
        _result.setOdd_start_time(_tmpOdd_start_time);
        final String _tmpOdd_end_time;
        _tmpOdd_end_time = _cursor.getString(_cursorIndexOfOddEndTime);
        _result.setOdd_end_time(_tmpOdd_end_time);
        final double _tmpExt_bat_vol;
        _tmpExt_bat_vol = _cursor.getDouble(_cursorIndexOfExtBatVol);
        _result.setExt_bat_vol(_tmpExt_bat_vol);
        final double _tmpInt_bat_vol;
        _tmpInt_bat_vol = _cursor.getDouble(_cursorIndexOfIntBatVol);
        _result.setInt_bat_vol(_tmpInt_bat_vol);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        _result.setModel(_tmpModel);
        final double _tmpAvg_per_ltr;
        _tmpAvg_per_ltr = _cursor.getDouble(_cursorIndexOfAvg_per_ltr);
        _result.setAvg_per_ltr(_tmpAvg_per_ltr);
        final String _tmpFuel_type;
        _tmpFuel_type = _cursor.getString(_cursorIndexOfFuel_type);
        _result.setFuel_type(_tmpFuel_type);
        final String _tmpIns_policy_no;
        _tmpIns_policy_no = _cursor.getString(_cursorIndexOfIns_policy_no);
        _result.setIns_policy_no(_tmpIns_policy_no);
        final String _tmpIns_exp_date;
        _tmpIns_exp_date = _cursor.getString(_cursorIndexOfIns_exp_date);
        _result.setIns_exp_date(_tmpIns_exp_date);
        final String _tmpIns_provider;
        _tmpIns_provider = _cursor.getString(_cursorIndexOfIns_provider);
        _result.setIns_provider(_tmpIns_provider);
        final String _tmpChasis_no;
        _tmpChasis_no = _cursor.getString(_cursorIndexOfChasis_no);
        _result.setChasis_no(_tmpChasis_no);
        final String _tmpVehicle_type;
        _tmpVehicle_type = _cursor.getString(_cursorIndexOfVehicleType);
        _result.setVehicle_type(_tmpVehicle_type);
        final int _tmpRemaining_service_days;
        _tmpRemaining_service_days = _cursor.getInt(_cursorIndexOfRemaining_service_days);
        _result.setRemaining_service_days(_tmpRemaining_service_days);
        final String _tmpVehicle_no;
        _tmpVehicle_no = _cursor.getString(_cursorIndexOfVehicle_no);
        _result.setVehicle_no(_tmpVehicle_no);
        final String _tmpMaint_message;
        _tmpMaint_message = _cursor.getString(_cursorIndexOfMaint_message);
        _result.setMaint_message(_tmpMaint_message);
        final String _tmpService_start_date;
        _tmpService_start_date = _cursor.getString(_cursorIndexOfService_start_date);
        _result.setService_start_date(_tmpService_start_date);
        final String _tmpService_end_date;
        _tmpService_end_date = _cursor.getString(_cursorIndexOfService_end_date);
        _result.setService_end_date(_tmpService_end_date);
        final int _tmpFuel_tank_capacity;
        _tmpFuel_tank_capacity = _cursor.getInt(_cursorIndexOfFuel_tank_capacity);
        _result.setFuel_tank_capacity(_tmpFuel_tank_capacity);
        final String _tmpIgnition_alert;
        _tmpIgnition_alert = _cursor.getString(_cursorIndexOfIgnition_alert);
        _result.setIgnition_alert(_tmpIgnition_alert);
        final String _tmpRoute_start_time;
        _tmpRoute_start_time = _cursor.getString(_cursorIndexOfRoute_start_time);
        _result.setRoute_start_time(_tmpRoute_start_time);
        final String _tmpRoute_end_time;
        _tmpRoute_end_time = _cursor.getString(_cursorIndexOfRoute_end_time);
        _result.setRoute_end_time(_tmpRoute_end_time);
        final String _tmpLast_command;
        _tmpLast_command = _cursor.getString(_cursorIndexOfLast_command);
        _result.setLast_command(_tmpLast_command);
        final String _tmpService_status;
        _tmpService_status = _cursor.getString(_cursorIndexOfService_status);
        _result.setService_status(_tmpService_status);
        final String _tmpMovement_alert;
        _tmpMovement_alert = _cursor.getString(_cursorIndexOfMovement_alert);
        _result.setMovement_alert(_tmpMovement_alert);
        final String _tmpOverspeed_alert;
        _tmpOverspeed_alert = _cursor.getString(_cursorIndexOfOverspeed_alert);
        _result.setOverspeed_alert(_tmpOverspeed_alert);
        final String _tmpDin2;
        _tmpDin2 = _cursor.getString(_cursorIndexOfDin2);
        _result.setDin2(_tmpDin2);
        final String _tmpAin1;
        _tmpAin1 = _cursor.getString(_cursorIndexOfAin1);
        _result.setAin1(_tmpAin1);
        final String _tmpDin2_alert;
        _tmpDin2_alert = _cursor.getString(_cursorIndexOfDin2Alert);
        _result.setDin2_alert(_tmpDin2_alert);
        final String _tmpAin1_alert;
        _tmpAin1_alert = _cursor.getString(_cursorIndexOfAin1Alert);
        _result.setAin1_alert(_tmpAin1_alert);
        final String _tmpAin1_alert_min;
        _tmpAin1_alert_min = _cursor.getString(_cursorIndexOfAin1AlertMin);
        _result.setAin1_alert_min(_tmpAin1_alert_min);
        final String _tmpAin1_alert_max;
        _tmpAin1_alert_max = _cursor.getString(_cursorIndexOfAin1AlertMax);
        _result.setAin1_alert_max(_tmpAin1_alert_max);
        final String _tmpAin1_alert_threshold;
        _tmpAin1_alert_threshold = _cursor.getString(_cursorIndexOfAin1AlertThreshold);
        _result.setAin1_alert_threshold(_tmpAin1_alert_threshold);
        final String _tmpPollution_status;
        _tmpPollution_status = _cursor.getString(_cursorIndexOfPollutionStatus);
        _result.setPollution_status(_tmpPollution_status);
        final String _tmpIns_status;
        _tmpIns_status = _cursor.getString(_cursorIndexOfInsStatus);
        _result.setIns_status(_tmpIns_status);
        final String _tmpPollution_exp_date;
        _tmpPollution_exp_date = _cursor.getString(_cursorIndexOfPollutionExpDate);
        _result.setPollution_exp_date(_tmpPollution_exp_date);
        final String _tmpDriver_name;
        _tmpDriver_name = _cursor.getString(_cursorIndexOfDriverName);
        _result.setDriver_name(_tmpDriver_name);
        final String _tmpDriver_mob_no;
        _tmpDriver_mob_no = _cursor.getString(_cursorIndexOfDriverMobNo);
        _result.setDriver_mob_no(_tmpDriver_mob_no);
        final String _tmpDriving_behaviour;
        _tmpDriving_behaviour = _cursor.getString(_cursorIndexOfDrivingBehaviour);
        _result.setDriving_behaviour(_tmpDriving_behaviour);
        final String _tmpDevice_model;
        _tmpDevice_model = _cursor.getString(_cursorIndexOfDeviceModel);
        _result.setDevice_model(_tmpDevice_model);
      } else {
        // Callers must handle null, which is what they get for an unknown id, instead of an
        // exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every row, including EXPIRED rows and rows with NULL service_status. For example, with
   * 3 rows of which one is EXPIRED, this returns 3 while getAllDevices returns 2 beans.
   */
  @Override
  public int getDeviceCount() {
    final String _sql = "SELECT COUNT(*) FROM devices";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) without GROUP BY always yields exactly one row, so the 0 branch is a fallback,
      // and an empty table reaches the first branch with a count of 0.
      if(_cursor.moveToFirst()) {
        // Column 0 is the count itself, the only column the query selects.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before _statement.release(), on every path.
      _statement.release();
    }
  }
}
