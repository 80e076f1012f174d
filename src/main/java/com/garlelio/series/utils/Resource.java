/*
 * Wraps one load outcome as an immutable value: a status, an optional payload and an optional
 * message. Instances are built only through the static factories, so each status comes with the
 * right fields; success and loading never carry a message.
 */
package com.garlelio.series.utils;

/**
 * A loader's result as published through LiveData: its status, the data and a message.
 */
public class Resource<T> {

    public enum Status {SUCCESS, ERROR, LOADING, SERVER_ERROR, INTERNET_ERROR, NO_RESULT}

    public final Status status;
    public final T data;
    public final String message;

    /**
     * Private, so every instance comes from one of the factories below.
     */
    private Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public static <T> Resource<T> noResult(String message, T data) {
        return new Resource<>(Status.NO_RESULT, data, message);
    }

    /**
     * The device could not reach the server.
     */
    public static <T> Resource<T> networkError(String message, T data) {
        return new Resource<>(Status.INTERNET_ERROR, data, message);
    }

    public static <T> Resource<T> timeoutError(String message, T data) {
        // Produces the same SERVER_ERROR status as serverError, so only the message tells a
        // timeout apart from other server failures.
        return new Resource<>(Status.SERVER_ERROR, data, message);
    }

    public static <T> Resource<T> serverError(String message, T data) {
        return new Resource<>(Status.SERVER_ERROR, data, message);
    }
}
