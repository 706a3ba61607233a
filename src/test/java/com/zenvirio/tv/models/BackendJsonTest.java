package com.zenvirio.tv.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zenvirio.tv.models.epg.EpgModel;
import com.zenvirio.tv.models.series.SeriesInfoModel;
import com.zenvirio.tv.vmodels.UserInfo;

import java.util.ArrayList;

import org.junit.Test;

/** How the models read the backend's JSON where the code relies on a type (as Retrofit's Gson converter reads it). */
public class BackendJsonTest {

    private final Gson gson = new Gson();

    @Test
    public void epgTimesReadAsTextAndAsIntegers() {
        EpgModel epg = gson.fromJson("{\"response\":[{\"title\":\"TmV3cw==\",\"start\":\"1700000000\","
                + "\"end\":\"1700001800\",\"startTimestamp\":1700000000,\"stopTimestamp\":1700001800}]}", EpgModel.class);
        // LiveScreen subtracts the timestamps into an int and parses start/end as text.
        assertEquals(1800, epg.getResponse().get(0).getStopTimestamp() - epg.getResponse().get(0).getStartTimestamp());
        assertEquals(1700000000, Integer.parseInt(epg.getResponse().get(0).getStart()));
    }

    @Test
    public void episodesAreAnArrayListAndARefusalKeepsItsResponse() {
        SeriesInfoModel info = gson.fromJson("{\"response\":{\"seasons\":[{\"title\":\"S1\",\"episodes\":"
                + "[{\"id\":5,\"title\":\"E1\",\"index\":1}]}]}}", SeriesInfoModel.class);
        // SeriesDetails casts the episode list to ArrayList to hand it to the player.
        assertTrue(info.getResponse().getSeasons().get(0).getEpisodes() instanceof ArrayList);

        UserInfo refused = gson.fromJson("{\"success\":false,\"response\":{}}", UserInfo.class);
        // The screens check getResponse() != null before getSuccess().
        assertNotNull(refused.getResponse());
        assertFalse(refused.getSuccess());
    }
}
