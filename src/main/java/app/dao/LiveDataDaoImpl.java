/*
 * Maps LiveDataBean objects to and from rows of the livedata table through Room support
 * statements. The constructor builds statement adapters on the given RoomDatabase. insertAll,
 * updateAll and deleteAll each run one write inside their own transaction on that database.
 * getByStatus and count read rows back through pooled RoomSQLiteQuery objects and cursors. Enum,
 * boolean and nested-object fields are turned into text or integers on the way in, by toString,
 * the UtcDates helpers and a 1/0 flag, and are rebuilt by string comparison and Gson on the way
 * out.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.models.DeviceBean;
import com.quaviren.tpsadmin.models.LiveDataBean;
import com.quaviren.tpsadmin.models.VehicleStatus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class LiveDataDaoImpl implements LiveDataDao {
  /**
   * The database passed to the constructor; every adapter, shared statement, transaction and query
   * in this class runs on it.
   */
  public final RoomDatabase database;

  /**
   * Holds the 28-column INSERT used by insertAll; the adapter compiles the SQL from createQuery
   * and rebinds it for each entity.
   */
  public final EntityInsertionAdapter insertionAdapter;

  /**
   * Holds the full-row UPDATE used by updateAll, keyed on the entity's id.
   */
  public final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Parameterless DELETE used by deleteAll; it is acquired and released around each call rather
   * than compiled anew.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  public LiveDataDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter(database) {
        @Override
        public String createQuery() {
          // OR ABORT means a row whose id already exists fails that statement with a constraint
          // error instead of replacing the row. The column order here fixes the bind indexes 1 to
          // 28 used below.
          return "INSERT OR ABORT INTO `livedata`(`id`,`protocol`,`deviceId`,`status`,`serverTime`,`deviceTime`,`fixTime`,`valid`,`latitude`,`longitude`,`altitude`,`speed`,`course`,`address`,`attributes`,`last_movement_time`,`gsm`,`last_idle_time`,`ignition`,`ac`,`gps_satellite`,`battery`,`fuelLevel`,`odometer`,`ext_power`,`ain1_val`,`din2_val`,`details`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, Object item) {
          // The cast means the adapter accepts only LiveDataBean items. Nullable strings are bound
          // as SQL NULL, and primitive numbers are bound directly.
          LiveDataBean value = (LiveDataBean) item;
          stmt.bindLong(1, value.getId());
          if (value.getProtocol() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getProtocol());
          }
          stmt.bindLong(3, value.getDeviceId());
          String _tmp;
          // getStatus() is dereferenced without a check, so a bean with a null status throws
          // NullPointerException here and aborts the insert. The stored text is whatever toString
          // returns. getByStatus maps back only "MOVING" and "IDLE" and turns any other text into
          // NODATA.
          _tmp = value.getStatus().toString();
          if (_tmp == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmp);
          }
          if (value.getServerTime() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.getServerTime());
          }
          if (value.getDeviceTime() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, value.getDeviceTime());
          }
          if (value.getFixTime() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.getFixTime());
          }
          if (value.getValid() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, value.getValid());
          }
          stmt.bindDouble(9, value.getLatitude());
          stmt.bindDouble(10, value.getLongitude());
          stmt.bindDouble(11, value.getAltitude());
          stmt.bindDouble(12, value.getSpeed());
          stmt.bindDouble(13, value.getCourse());
          if (value.getAddress() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, value.getAddress());
          }
          if (value.getAttributes() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, value.getAttributes());
          }
          if (value.getLast_movement_time() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, value.getLast_movement_time());
          }
          stmt.bindLong(17, value.getGsm());
          if (value.getLast_idle_time() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, value.getLast_idle_time());
          }
          String _tmp_1;
          // On reading, only the text "ON" becomes Ignition.ON. Any other text, or a NULL from the
          // converter, reads back as OFF.
          _tmp_1 = UtcDates.ignitionToString(value.getIgnition());
          if (_tmp_1 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_1);
          }
          String _tmp_2;
          // Unlike ignition, on reading "ON" and "OFF" map to their constants and anything else,
          // including NULL, maps to Ac.NULL.
          _tmp_2 = UtcDates.acToString(value.getAc());
          if (_tmp_2 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_2);
          }
          stmt.bindLong(21, value.getGps_satellite());
          stmt.bindDouble(22, value.getBattery());
          stmt.bindDouble(23, value.getFuelLevel());
          stmt.bindLong(24, value.getOdometer());
          stmt.bindDouble(25, value.getExt_power());
          stmt.bindDouble(26, value.getAin1_val());
          final int _tmp_3;
          // The field is read directly and stored as 1 or 0. On reading, any non-zero value
          // becomes true, so a stored 1 reads back as true.
          _tmp_3 = value.din2_val ? 1 : 0;
          stmt.bindLong(27, _tmp_3);
          String _tmp_4;
          // The details object is stored as a JSON string from UtcDates.detailsToJson and is
          // rebuilt in getByStatus with Gson and DeviceBeanTypeToken.
          _tmp_4 = UtcDates.detailsToJson(value.getDetails());
          if (_tmp_4 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmp_4);
          }
        }
      };
    // Delete-by-id adapter: built but never kept.
    new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `livedata` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object item) {
        stmt.bindLong(1, ((LiveDataBean) item).getId());
      }
    };
    // The SET list writes all 28 columns, id included, and a 29th parameter carries the id for the
    // WHERE clause. A bean with id 5 therefore rewrites row 5 and sets its id to 5 again.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict during the update fail that statement rather than
        // being ignored or replaced.
        return "UPDATE OR ABORT `livedata` SET `id` = ?,`protocol` = ?,`deviceId` = ?,`status` = ?,`serverTime` = ?,`deviceTime` = ?,`fixTime` = ?,`valid` = ?,`latitude` = ?,`longitude` = ?,`altitude` = ?,`speed` = ?,`course` = ?,`address` = ?,`attributes` = ?,`last_movement_time` = ?,`gsm` = ?,`last_idle_time` = ?,`ignition` = ?,`ac` = ?,`gps_satellite` = ?,`battery` = ?,`fuelLevel` = ?,`odometer` = ?,`ext_power` = ?,`ain1_val` = ?,`din2_val` = ?,`details` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object item) {
        LiveDataBean value = (LiveDataBean) item;
        stmt.bindLong(1, value.getId());
        if (value.getProtocol() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProtocol());
        }
        stmt.bindLong(3, value.getDeviceId());
        String _tmp;
        // The same null-status rule as the insert applies here: a null status throws before the
        // row is written.
        _tmp = value.getStatus().toString();
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getServerTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getServerTime());
        }
        if (value.getDeviceTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceTime());
        }
        if (value.getFixTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFixTime());
        }
        if (value.getValid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getValid());
        }
        stmt.bindDouble(9, value.getLatitude());
        stmt.bindDouble(10, value.getLongitude());
        stmt.bindDouble(11, value.getAltitude());
        stmt.bindDouble(12, value.getSpeed());
        stmt.bindDouble(13, value.getCourse());
        if (value.getAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAddress());
        }
        if (value.getAttributes() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAttributes());
        }
        if (value.getLast_movement_time() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLast_movement_time());
        }
        stmt.bindLong(17, value.getGsm());
        if (value.getLast_idle_time() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLast_idle_time());
        }
        String _tmp_1;
        _tmp_1 = UtcDates.ignitionToString(value.getIgnition());
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_1);
        }
        String _tmp_2;
        _tmp_2 = UtcDates.acToString(value.getAc());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        stmt.bindLong(21, value.getGps_satellite());
        stmt.bindDouble(22, value.getBattery());
        stmt.bindDouble(23, value.getFuelLevel());
        stmt.bindLong(24, value.getOdometer());
        stmt.bindDouble(25, value.getExt_power());
        stmt.bindDouble(26, value.getAin1_val());
        final int _tmp_3;
        _tmp_3 = value.din2_val ? 1 : 0;
        stmt.bindLong(27, _tmp_3);
        String _tmp_4;
        _tmp_4 = UtcDates.detailsToJson(value.getDetails());
        if (_tmp_4 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_4);
        }
        // Binding the same id a second time keeps a bean tied to its own row. If no row has that
        // id, the statement changes nothing and raises no error.
        stmt.bindLong(29, value.getId());
      }
    };
    // With no parameters, an acquired statement can be executed as is, without binding.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes every row regardless of deviceId.
        final String _query = "DELETE FROM livedata";
        return _query;
      }
    };
    // Delete-by-device statement: built but never kept.
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM livedata where deviceId==?";
      }
    };
  }

  /**
   * Writes every entity in the list between database.beginTransaction() and
   * database.endTransaction(). An empty list inserts nothing but still reaches
   * database.setTransactionSuccessful().
   */
  public void insertAll(final List<LiveDataBean> liveDataList) {
    database.beginTransaction();
    try {
      // One statement is bound and executed once per entity rather than rebuilt for each row.
      // insert() releases it in its own finally, so an exception from any row still returns the
      // statement. It then skips database.setTransactionSuccessful() but still reaches
      // database.endTransaction().
      insertionAdapter.insert(liveDataList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The whole list goes to the update adapter in one call, with
   * database.setTransactionSuccessful() reached only if that call returns normally.
   */
  public void updateAll(final List<LiveDataBean> liveDataList) {
    database.beginTransaction();
    try {
      // handleMultiple runs the bound UPDATE once per bean. Its changed-row total is not kept, so
      // a bean that matched no row is not reported to the caller.
      updateAdapter.handleMultiple(liveDataList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public void deleteAll() {
    // Acquired before the try block, so it is released in the finally after
    // database.endTransaction() on every path, including when execution throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // The number of deleted rows is discarded. On an empty table this deletes zero rows and
      // still commits.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Returns a fully populated LiveDataBean for each row whose status text equals
   * status.toString(). A null status throws NullPointerException before any query runs.
   */
  public List<LiveDataBean> getByStatus(VehicleStatus status) {
    final String _sql = "SELECT * FROM livedata WHERE status == ?";
    // Takes a pooled query sized for one argument; the finally block returns it to the pool after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    String _tmp;
    _tmp = status.toString();
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      // Each column index is looked up once by name before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks a column, so a schema mismatch fails before
      // any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProtocol = _cursor.getColumnIndexOrThrow("protocol");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("serverTime");
      final int _cursorIndexOfDeviceTime = _cursor.getColumnIndexOrThrow("deviceTime");
      final int _cursorIndexOfFixTime = _cursor.getColumnIndexOrThrow("fixTime");
      final int _cursorIndexOfValid = _cursor.getColumnIndexOrThrow("valid");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfAltitude = _cursor.getColumnIndexOrThrow("altitude");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
      final int _cursorIndexOfCourse = _cursor.getColumnIndexOrThrow("course");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
      final int _cursorIndexOfLastMovementTime = _cursor.getColumnIndexOrThrow("last_movement_time");
      final int _cursorIndexOfGsm = _cursor.getColumnIndexOrThrow("gsm");
      final int _cursorIndexOfLastIdleTime = _cursor.getColumnIndexOrThrow("last_idle_time");
      final int _cursorIndexOfIgnition = _cursor.getColumnIndexOrThrow("ignition");
      final int _cursorIndexOfAc = _cursor.getColumnIndexOrThrow("ac");
      final int _cursorIndexOfGpsSatellite = _cursor.getColumnIndexOrThrow("gps_satellite");
      final int _cursorIndexOfBattery = _cursor.getColumnIndexOrThrow("battery");
      final int _cursorIndexOfFuelLevel = _cursor.getColumnIndexOrThrow("fuelLevel");
      final int _cursorIndexOfOdometer = _cursor.getColumnIndexOrThrow("odometer");
      final int _cursorIndexOfExtPower = _cursor.getColumnIndexOrThrow("ext_power");
      final int _cursorIndexOfAin1Val = _cursor.getColumnIndexOrThrow("ain1_val");
      final int _cursorIndexOfDin2Val = _cursor.getColumnIndexOrThrow("din2_val");
      final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
      // getCount only sizes the list. If no row matches, the method returns an empty list, not
      // null.
      final List<LiveDataBean> _result = new ArrayList<LiveDataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveDataBean _item;
        _item = new LiveDataBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProtocol;
        _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
        _item.setProtocol(_tmpProtocol);
        final long _tmpDeviceId;
        _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final VehicleStatus _tmpStatus;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        // The comparison is exact and case-sensitive. "moving", an unknown value or a NULL column
        // all become NODATA.
        if ("MOVING".equals(_tmp_1)) {
          _tmpStatus = VehicleStatus.MOVING;
        } else if ("IDLE".equals(_tmp_1)) {
          _tmpStatus = VehicleStatus.IDLE;
        } else  {
          _tmpStatus = VehicleStatus.NODATA;
        }
        _item.setStatus(_tmpStatus);
        final String _tmpServerTime;
        _tmpServerTime = _cursor.getString(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final String _tmpDeviceTime;
        _tmpDeviceTime = _cursor.getString(_cursorIndexOfDeviceTime);
        _item.setDeviceTime(_tmpDeviceTime);
        final String _tmpFixTime;
        _tmpFixTime = _cursor.getString(_cursorIndexOfFixTime);
        _item.setFixTime(_tmpFixTime);
        final String _tmpValid;
        _tmpValid = _cursor.getString(_cursorIndexOfValid);
        _item.setValid(_tmpValid);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final double _tmpAltitude;
        _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        _item.setAltitude(_tmpAltitude);
        final double _tmpSpeed;
        _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
        _item.setSpeed(_tmpSpeed);
        final double _tmpCourse;
        _tmpCourse = _cursor.getDouble(_cursorIndexOfCourse);
        _item.setCourse(_tmpCourse);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpAttributes;
        _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
        _item.setAttributes(_tmpAttributes);
        final String _tmpLast_movement_time;
        _tmpLast_movement_time = _cursor.getString(_cursorIndexOfLastMovementTime);
        _item.setLast_movement_time(_tmpLast_movement_time);
        final int _tmpGsm;
        _tmpGsm = _cursor.getInt(_cursorIndexOfGsm);
        _item.setGsm(_tmpGsm);
        final String _tmpLast_idle_time;
        _tmpLast_idle_time = _cursor.getString(_cursorIndexOfLastIdleTime);
        _item.setLast_idle_time(_tmpLast_idle_time);
        final LiveDataBean.Ignition _tmpIgnition;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfIgnition);
        // Only "ON" yields ON, so a NULL column or "OFF" both read as OFF.
        if ("ON".equals(_tmp_2)) {
          _tmpIgnition = LiveDataBean.Ignition.ON;
        } else {
          _tmpIgnition = LiveDataBean.Ignition.OFF;
        }
        _item.setIgnition(_tmpIgnition);
        final LiveDataBean.Ac _tmpAc;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAc);
        // This is a three-way decode, so a NULL or unrecognised ac column is kept apart from OFF
        // as Ac.NULL.
        if ("ON".equals(_tmp_3)) {
          _tmpAc = LiveDataBean.Ac.ON;
        } else if ("OFF".equals(_tmp_3)) {
          _tmpAc = LiveDataBean.Ac.OFF;
        } else  {
          _tmpAc = LiveDataBean.Ac.NULL;
        }
        _item.setAc(_tmpAc);
        final int _tmpGps_satellite;
        _tmpGps_satellite = _cursor.getInt(_cursorIndexOfGpsSatellite);
        _item.setGps_satellite(_tmpGps_satellite);
        final double _tmpBattery;
        _tmpBattery = _cursor.getDouble(_cursorIndexOfBattery);
        _item.setBattery(_tmpBattery);
        final double _tmpFuelLevel;
        _tmpFuelLevel = _cursor.getDouble(_cursorIndexOfFuelLevel);
        _item.setFuelLevel(_tmpFuelLevel);
        final long _tmpOdometer;
        _tmpOdometer = _cursor.getLong(_cursorIndexOfOdometer);
        _item.setOdometer(_tmpOdometer);
        final double _tmpExt_power;
        _tmpExt_power = _cursor.getDouble(_cursorIndexOfExtPower);
        _item.setExt_power(_tmpExt_power);
        final double _tmpAin1_val;
        _tmpAin1_val = _cursor.getDouble(_cursorIndexOfAin1Val);
        _item.setAin1_val(_tmpAin1_val);
        final boolean _tmpDin2_val;
        final int _tmp_4;
        // Stored as an integer; any non-zero value, such as 1, becomes true, and 0 or a NULL
        // column, which getInt returns as 0, becomes false.
        _tmp_4 = _cursor.getInt(_cursorIndexOfDin2Val);
        _tmpDin2_val = _tmp_4 != 0;
        _item.din2_val = _tmpDin2_val;
        final DeviceBean _tmpDetails;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDetails);
        // A new type token and Gson instance are created for every row. Gson.fromJson returns null
        // for a null string, so a NULL details column leaves details null.
        final Type _type = new DeviceBeanTypeToken().getType();
        _tmpDetails = new Gson().fromJson(_tmp_5, _type);
        _item.setDetails(_tmpDetails);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception; the cursor is closed first, then the pooled query is
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of rows in livedata.
   */
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM livedata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _result;
      // COUNT(*) yields exactly one row, even for an empty table, where that row holds 0. The
      // fallback to 0 covers only a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
