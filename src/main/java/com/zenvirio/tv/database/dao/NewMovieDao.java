/*
 * Room data access interface for new_movies: a list insert that replaces clashing rows, a delete
 * of every row, and a read of every row.
 */
package com.zenvirio.tv.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface NewMovieDao {

    @Insert(onConflict = REPLACE)
    void insertNewMovie(List<NewMovies> moviesList);

    @Query("DELETE FROM new_movies")
    void deleteAllMovies();

    @Query("SELECT * from new_movies")
    List<NewMovies> getAllMovies();
}
