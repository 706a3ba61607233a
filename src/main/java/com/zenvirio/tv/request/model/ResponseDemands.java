/*
 * Wraps the movie and series demand counters that arrive together in one JSON response, under the
 * keys movie and series. Either field stays null when its key is absent.
 */
package com.zenvirio.tv.request.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseDemands implements Serializable {


    /**
     * Fixed stream version for Java serialization of this object.
     */
    private static final long serialVersionUID = -5548886228188208046L;

    @SerializedName("movie")
    @Expose
    private MovieDemand movie;

    @SerializedName("series")
    @Expose
    private SeriesDemand series;

    public MovieDemand getMovie() {
        return movie;
    }

    public void setMovie(MovieDemand movie) {
        this.movie = movie;
    }

    public SeriesDemand getSeries() {
        return series;
    }

    public void setSeries(SeriesDemand series) {
        this.series = series;
    }

}
