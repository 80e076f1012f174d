package com.garlelio.series.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ImageUrlUtilsTest {

    @Test
    public void eachKindGetsItsAddress() {
        assertEquals("https://image.tmdb.org/t/p/w500/p.jpg", ImageUrlUtils.buildImageUrl("/p.jpg", "poster"));
        assertEquals("https://image.tmdb.org/t/p/w780/b.jpg", ImageUrlUtils.buildImageUrl("/b.jpg", "backdrop"));
        assertEquals("https://image.tmdb.org/t/p/w300_and_h450_bestv2/c.jpg", ImageUrlUtils.buildImageUrl("/c.jpg", "cast"));
        assertEquals("https://img.youtube.com/vi/abc123/hqdefault.jpg", ImageUrlUtils.buildImageUrl("abc123", "youtube"));
    }
}
