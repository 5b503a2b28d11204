/*
 * Stores a batch of timezone rows and reads them back as country names, then as zone names within
 * one country.
 */
package app.dao;

import com.quaviren.tpsadmin.models.WorldTimezone;

import java.util.List;

/**
 * Reads and writes the worldtimezone table. WorldTimezoneDaoImpl implements it.
 */
public interface WorldTimezoneDao {
    int count();

    void saveAll(WorldTimezone[] rows);

    List<String> getCountryNames();

    List<String> getZoneNamesForCountry(String countryName);
}
