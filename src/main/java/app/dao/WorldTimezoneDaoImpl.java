package app.dao;

import android.database.Cursor;

import b.s.c_2;
import b.s.e_2;
import b.s.g_2;
import b.u.a.f_2;

import com.quaviren.tpsadmin.models.WorldTimezone;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the `worldtimezone` table, whose four columns are id, country_code,
 * country_name and zone_name.
 */
public final class WorldTimezoneDaoImpl implements Dao {
  public final e_2 database;

  public final c_2 insertionAdapter;

  public WorldTimezoneDaoImpl(e_2 database) {
    this.database = database;
    this.insertionAdapter = new c_2(database) {
        @Override
        public String c() {
          // OR ABORT makes a conflicting insert fail rather than overwrite an existing row.
          return "INSERT OR ABORT INTO `worldtimezone`(`id`,`country_code`,`country_name`,`zone_name`) VALUES (?,?,?,?)";
        }

        @Override
        public void a(f_2 stmt, Object item) {
          WorldTimezone value = (WorldTimezone) item;
          stmt.a(1, value.getId());
          if (value.getCountry_code() == null) {
            stmt.a(2);
          } else {
            stmt.a(2, value.getCountry_code());
          }
          if (value.getCountry_name() == null) {
            stmt.a(3);
          } else {
            stmt.a(3, value.getCountry_name());
          }
          if (value.getZone_name() == null) {
            stmt.a(4);
          } else {
            stmt.a(4, value.getZone_name());
          }
        }
      };
  }

  /**
   * Matches country_name exactly as stored. A null name takes the index-only branch instead of
   * binding the string.
   */
  public List<String> getZoneNamesForCountry(String countryName) {
    final String _sql = "SELECT zone_name FROM worldtimezone WHERE country_name == ?";
    final g_2 _statement = g_2.a(_sql, 1);
    int _argIndex = 1;
    if (countryName == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, countryName);
    }
    final Cursor _cursor = database.a(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects only zone_name, so it is column 0.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  public List<String> getCountryNames() {
    // DISTINCT collapses repeated countries, since each country can have several zones. Ascending
    // order follows the column's collation.
    final String _sql = "SELECT DISTINCT country_name FROM worldtimezone order by country_name asc";
    final g_2 _statement = g_2.a(_sql, 0);
    final Cursor _cursor = database.a(_statement);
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
      _statement.b();
    }
  }

  /**
   * Same single-row COUNT(*) read as in LiveDataDaoImpl, returning 0 if the cursor has no first
   * row.
   */
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM worldtimezone";
    final g_2 _statement = g_2.a(_sql, 0);
    final Cursor _cursor = database.a(_statement);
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
      _statement.b();
    }
  }
}
