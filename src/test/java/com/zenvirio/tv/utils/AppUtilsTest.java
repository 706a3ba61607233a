package com.zenvirio.tv.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The conversions the screens show and the cache check rests on. */
public class AppUtilsTest {

    @Test
    public void durationsReadAsHoursMinutesAndClockTime() {
        assertEquals("1h20min", AppUtils.timeConversion(4800));
        assertEquals("0h05min", AppUtils.timeConversion(359));
        assertEquals("0h00min", AppUtils.timeConversion(0));
        assertEquals("01:02:03", AppUtils.convertMillisTotTime(3_723_000L));
        assertEquals("00:00:00", AppUtils.convertMillisTotTime(-5L));
    }

    @Test
    public void fileSizeIsMegabytesThatParseAsAFloat() {
        // AndPlayerApp wipes the cache past 350 by Float.parseFloat of this value.
        assertEquals(351.5f, Float.parseFloat(AppUtils.getFileSize((long) (351.5 * 1024 * 1024))), 0.001f);
        assertEquals(0f, Float.parseFloat(AppUtils.getFileSize(0)), 0f);
    }
}
