/*
 * Operations on favorite channels: insert or replace, delete by channel source or all, and list by
 * source, by a string key, or all.
 */
package com.zenvirio.tv.database.dao;

import java.util.List;

public interface FavoriteChannelDao {

  void insertFavoriteChannel(FavoriteChannel selectedMovie);
  void deleteFavoriteChannel(Integer movie_id);

  void deleteAllChannel();

  List<FavoriteChannel> getFavoriteChannel(Integer channelSource);

  List<FavoriteChannel> getAllChannel();

  List<FavoriteChannel> getChannelById(String channelId);
}
