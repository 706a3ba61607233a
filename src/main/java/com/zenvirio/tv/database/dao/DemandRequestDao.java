/*
 * Operations on demand requests: insert or replace one row, delete all rows, list all rows.
 */
package com.zenvirio.tv.database.dao;

import java.util.List;

public interface DemandRequestDao {

  void inserDemandRequest(DemandRequest selectedMovies);
  void deleteAllDemand();
  List<DemandRequest> getDemandRequest();
}
