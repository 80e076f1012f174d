/*
 * Collects the fields Gson reads from a token response: access and request tokens, account id,
 * expiry time, a status message and a success flag. Every value except success is a String, so the
 * account id and expiry time are neither parsed nor checked here. Several setters take snake_case
 * parameter names but write the camelCase fields, whose JSON keys come from @SerializedName.
 */
package com.garlelio.series.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Token implements Serializable {

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("account_id")
    @Expose
    private String accountId;
    @SerializedName("expires_at")
    @Expose
    private String expiresAt;
    @SerializedName("request_token")
    @Expose
    private String requestToken;
    @SerializedName("status_message")
    @Expose
    private String statusMessage;
    /**
     * Boxed, so this is null when the response lacks the key; test it with Boolean.TRUE.equals
     * rather than unboxing it.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public String getRequestToken() {
        return requestToken;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setAccessToken(String access_token) {
        this.accessToken = access_token;
    }

    public void setAccountId(String account_id) {
        this.accountId = account_id;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public void setStatusMessage(String status_message) {
        this.statusMessage = status_message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
