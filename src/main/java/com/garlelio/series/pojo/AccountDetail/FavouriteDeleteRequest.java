/*
 * Groups a media type, a media id kept as text and a favorite flag, all set once by the
 * constructor. The fields carry no annotations, so Gson by default uses the field names as JSON
 * keys.
 */
package com.garlelio.series.pojo.AccountDetail;

import java.io.Serializable;

public class FavouriteDeleteRequest implements Serializable {
    public String media_type;
    public String media_id;
    public boolean favorite;

    public FavouriteDeleteRequest(String media_type, String media_id, boolean favorite) {
        this.media_type = media_type;
        this.media_id = media_id;
        this.favorite = favorite;
    }
}
