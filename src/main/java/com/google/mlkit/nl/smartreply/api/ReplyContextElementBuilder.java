/*
 * Fluent builder for one conversation message given to the native predictor; each setter returns
 * the builder so calls can be chained before build.
 */
package com.google.mlkit.nl.smartreply.api;

public final class ReplyContextElementBuilder {
    private long timestamp = 0L;
    /**
     * Stays null unless setText is called, and build passes it through as is.
     */
    private String text;
    private int userId;

    public final ReplyContextElementNative build() {
        return new ReplyContextElementNative(
                this.text,
                this.timestamp,
                this.userId);
    }

    public final ReplyContextElementBuilder setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public final ReplyContextElementBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public final ReplyContextElementBuilder setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * User id defaults to 1 and timestamp to 0 when their setters are never called.
     */
    public ReplyContextElementBuilder() {
        this.userId = 1;
    }
}
