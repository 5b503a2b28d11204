/*
 * Stores country and time-zone name rows in the worldtimezone table and reads them back through
 * Room. The constructor builds an insertion adapter that saveAll drives inside one transaction.
 * getZoneNamesForCountry, getCountryNames and count each run a read query on the same database.
 * Each read closes its cursor and releases its pooled query in a finally block.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaviren.tpsadmin.models.WorldTimezone;

import java.util.ArrayList;
import java.util.List;

public final class WorldTimezoneDaoImpl implements WorldTimezoneDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertionAdapter;

  public WorldTimezoneDaoImpl(RoomDatabase database) {
    this.database = database;
    // Binds id and then three nullable strings in the column order of the INSERT, with a null
    // field stored as SQL NULL.
    this.insertionAdapter = new EntityInsertionAdapter(database) {
        @Override
        public String createQuery() {
          return "INSERT OR ABORT INTO `worldtimezone`(`id`,`country_code`,`country_name`,`zone_name`) VALUES (?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, Object item) {
          WorldTimezone value = (WorldTimezone) item;
          stmt.bindLong(1, value.getId());
          if (value.getCountry_code() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getCountry_code());
          }
          if (value.getCountry_name() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getCountry_name());
          }
          if (value.getZone_name() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.getZone_name());
          }
        }
      };
  }

  /**
   * Inserts all rows in one transaction; with OR ABORT a row whose id exists fails the whole call.
   */
  public void saveAll(WorldTimezone[] rows) {
    database.beginTransaction();
    try {
      insertionAdapter.insert(rows);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Lists zone names whose country_name equals the argument exactly. A null argument binds NULL,
   * and NULL == NULL is never true in SQL, so that call returns an empty list.
   */
  public List<String> getZoneNamesForCountry(String countryName) {
    final String _sql = "SELECT zone_name FROM worldtimezone WHERE country_name == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (countryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryName);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is zone_name, the only selected column; a NULL zone_name is added to the list as
        // null.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public List<String> getCountryNames() {
    // DISTINCT leaves one entry per country name. If any row has a NULL country_name, a single
    // null appears first, because SQLite sorts NULL before text in ascending order.
    final String _sql = "SELECT DISTINCT country_name FROM worldtimezone order by country_name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * COUNT(*) always returns one row, so the 0 fallback applies only if the cursor is empty.
   */
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM worldtimezone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _result;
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
