/*
 * Declares bulk inserts and updates of live vehicle rows, a full clear, a count, and one filtered
 * read that selects rows by VehicleStatus.
 */
package app.dao;

import com.quaviren.tpsadmin.models.LiveDataBean;
import com.quaviren.tpsadmin.models.VehicleStatus;

import java.util.List;

/**
 * Reads and writes the livedata table. LiveDataDaoImpl is the implementation.
 */
public interface LiveDataDao {
    void insertAll(List<LiveDataBean> liveDataList);

    void updateAll(List<LiveDataBean> liveDataList);

    void deleteAll();

    List<LiveDataBean> getByStatus(VehicleStatus status);

    int count();
}
