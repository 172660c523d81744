/*
 * Pairs a native status code with the array of suggested replies.
 */
package com.google.mlkit.nl.smartreply.api;

import androidx.annotation.RecentlyNullable;

public final class SmartReplyResultNative {
    private final int status;
    private final SmartReplyNative[] replies;

    /**
     * Status 3 with an empty array; the Hobbes predictor returns this when it is not loaded or the
     * native call yields null.
     */
    public SmartReplyResultNative() {
        this(3, new SmartReplyNative[0]);
    }

    public SmartReplyResultNative(int status, SmartReplyNative[] replies) {
        this.status = status;
        this.replies = replies;
    }

    public final int getStatus() {
        return status;
    }

    /**
     * May be null: the sensitive-topic result is built with a null array.
     */
    @RecentlyNullable
    public final SmartReplyNative[] getReplies() {
        return replies;
    }
}
