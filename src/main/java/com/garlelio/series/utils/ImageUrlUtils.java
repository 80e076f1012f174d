/*
 * Chooses a size segment from the kind, passes the base through ApiClientProvider.server, and
 * appends the path.
 */
package com.garlelio.series.utils;

/**
 * Image addresses: a TMDB file path at the size its kind of view shows, or a YouTube video key
 * as the video's thumbnail.
 */
public class ImageUrlUtils {

    public static String buildImageUrl(String path, String kind) {
        String size;
        // A null kind throws NullPointerException, as switching on a null String does. Any unknown
        // kind falls to the w780 default.
        switch (kind) {
            case "youtube":
                return ApiClientProvider.server("https://img.youtube.com/vi/") + path + "/hqdefault.jpg";
            case "cast":
                size = "w300_and_h450_bestv2";
                break;
            case "poster":
                size = "w500";
                break;
            default:
                // "backdrop" and "movie-list" are wide images.
                size = "w780";
        }
        // No slash is added after the size, so the path must begin with one. For example, poster
        // with "/a.jpg" ends in "w500/a.jpg".
        return ApiClientProvider.server("https://image.tmdb.org/t/p/" + size) + path;
    }
}
