/*
 * Plain holder the trailer dialogs read from: callers fill it with setters before a dialog is
 * shown, and no field carries a Gson annotation. Every field is a String, including year, ratings
 * and duration, so callers turn numbers into text before setting them, and a field never set stays
 * null.
 */
package com.zenvirio.tv.trailer;

/**
 * Texts and links shown by the trailer dialogs. youtbeSource (spelled so in the callers) is the
 * YouTube id or link of the trailer.
 */
public class TrailerModel {

    private String movieName;

    private String imdbId;

    private String movieYear;

    /**
     * Stored as text, so a score such as 7.5 is set as "7.5" and shown without conversion.
     */
    private String ratings;

    /**
     * Text as well, so the caller decides the units and format before setting it.
     */
    private String movieDuration;

    private String movieGenre;

    private String movieDescription;

    private String moviePoster;

    private String movieBackdrop;

    /**
     * Holds either a bare id or a full link, so code that builds a YouTube URL from it must tell
     * the two apart first.
     */
    private String youtbeSource;

    private String director;

    /**
     * A single string, so a list of actors must be joined by the caller before it is set.
     */
    private String cast;

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getImdbId() {
        return imdbId;
    }

    public void setImdbId(String imdbId) {
        this.imdbId = imdbId;
    }

    public String getMovieYear() {
        return movieYear;
    }

    public void setMovieYear(String movieYear) {
        this.movieYear = movieYear;
    }

    public String getRatings() {
        return ratings;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public String getMovieDuration() {
        return movieDuration;
    }

    public void setMovieDuration(String movieDuration) {
        this.movieDuration = movieDuration;
    }

    public String getMovieGenre() {
        return movieGenre;
    }

    public void setMovieGenre(String movieGenre) {
        this.movieGenre = movieGenre;
    }

    public String getMovieDescription() {
        return movieDescription;
    }

    public void setMovieDescription(String movieDescription) {
        this.movieDescription = movieDescription;
    }

    public String getMoviePoster() {
        return moviePoster;
    }

    public void setMoviePoster(String moviePoster) {
        this.moviePoster = moviePoster;
    }

    public String getMovieBackdrop() {
        return movieBackdrop;
    }

    public void setMovieBackdrop(String movieBackdrop) {
        this.movieBackdrop = movieBackdrop;
    }

    public String getYoutbeSource() {
        return youtbeSource;
    }

    public void setYoutbeSource(String youtbeSource) {
        this.youtbeSource = youtbeSource;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

}
