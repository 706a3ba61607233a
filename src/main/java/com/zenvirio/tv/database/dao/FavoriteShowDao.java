/*
 * Operations on favorite shows: insert, delete one by id or all, and list by id or all.
 */
package com.zenvirio.tv.database.dao;

import java.util.List;

public interface FavoriteShowDao {

  void insertFavoriteShow(FavoriteShow selectedMov);

  void deleteFavoriteShow(Integer show_id);

  void deleteAllShow();

  List<FavoriteShow> getFavoriteShow(int show_id);

  List<FavoriteShow> getAllFavoriteShow();
}
