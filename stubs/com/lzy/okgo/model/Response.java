package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Response (com.lzy.okgo.model), which the registry does not serve: what a callback
 * gets, the converted body on success (null on error).
 */
public final class Response<T> {
    private final T body;

    private Response(T body) {
        this.body = body;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body);
    }

    /**
     * Carries no cause, unlike the library's error response.
     */
    public static <T> Response<T> error() {
        return new Response<>(null);
    }

    public T body() {
        return body;
    }
}
