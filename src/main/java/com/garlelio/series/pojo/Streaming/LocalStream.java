/*
 * Gson reads the server's reply into an error flag and a nested Message object. The Message
 * carries the url, its id and two flags. Every value is boxed or a reference, so a key the server
 * leaves out stays null.
 */
package com.garlelio.series.pojo.Streaming;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the streaming server for one title: an error flag and a message object with the stored
 * link.
 */
public class LocalStream {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * An object here, unlike StreamingPostResponse where message is plain text. The two replies
     * therefore cannot share one class.
     */
    @SerializedName("message")
    @Expose
    private Message message;

    public Boolean getError() {
        return error;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * The key "isAvaliable" is spelled so by the server.
     */
    public static class Message {

        /**
         * Each JSON key is named explicitly in the annotation. Renaming a Java field or getter
         * leaves parsing unchanged, but only the annotation value must match the wire key.
         */
        @SerializedName("isSpider")
        @Expose
        private Boolean isSpider;
        @SerializedName("url")
        @Expose
        private String url;
        @SerializedName("isAvaliable")
        @Expose
        private Boolean isAvaliable;
        @SerializedName("id")
        @Expose
        private String id;

        public Boolean getIsSpider() {
            return isSpider;
        }

        public String getUrl() {
            return url;
        }

        public Boolean getIsAvaliable() {
            return isAvaliable;
        }

        public String getId() {
            return id;
        }
    }
}
