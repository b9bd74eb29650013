/*
 * Unit checks for HttpUrlUtil's URL helpers and for GsonConvert's JSON round trip, run under
 * Robolectric.
 */
package com.brarovia.video.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoUtilsTest {
    @Test
    public void namesAndEncoding() {
        // The sample has a space in the name and a plus in the query. getRealFileName drops the
        // path and extension, encoding turns both the space and the plus into %20, and
        // getSimpleUrl drops the query and decodes %20.
        String url = "http://h/files/my video.vep?t=1+2";
        assertEquals("my video", HttpUrlUtil.getRealFileName(url));
        assertEquals("http://h/files/my%20video.vep?t=1%202", HttpUrlUtil.getEncodedFileNameUrl(url));
        assertEquals("http://h/a b.mp4", HttpUrlUtil.getSimpleUrl("http://h/a%20b.mp4?x=1"));
        // A malformed escape gives an empty string rather than an exception.
        assertEquals("", HttpUrlUtil.decodeUrl("%zz"));
        // The extension checks ignore letter case and the query part.
        assertTrue(HttpUrlUtil.isM3U8AndMP4("http://h/a.M3U8?x"));
        assertFalse(HttpUrlUtil.isMP4("http://h/a.m3u8"));
    }

    @Test
    public void gsonConvertRoundTrip() {
        // Made as an anonymous subclass; null must map to null in both directions.
        GsonConvert<List<Integer>> convert = new GsonConvert<List<Integer>>() {};
        List<Integer> list = Arrays.asList(1, 2);
        assertEquals(list, convert.convertToEntityProperty(convert.convertToDatabaseValue(list)));
        assertNull(convert.convertToDatabaseValue(null));
        assertNull(convert.convertToEntityProperty(null));
    }
}
