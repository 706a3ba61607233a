/*
 * Operations on favorite movies: insert, delete by id, by type or all, look up by integer id or by
 * string stream id, and two listings that take no argument.
 */
package com.zenvirio.tv.database.dao;

import java.util.List;

public interface FavoriteMovieDao {

  void insertFavoriteMovie(FavoriteMovies selectedMovie);


  void deleteFavoriteMovie(Integer movie_id);

  void deleteMoviesByType(Integer movieType);

  void deleteAllMovies();

  List<FavoriteMovies> getFavoriteMovies(Integer movieId);

  List<FavoriteMovies> getFavoriteMoviesById(String streamId);

  List<FavoriteMovies> getPopcornMovies();

  List<FavoriteMovies> getXstreamMovies();
}
