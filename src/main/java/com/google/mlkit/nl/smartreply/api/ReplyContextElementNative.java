/*
 * Immutable message holder read by the native predictor, exposing only its text and user id.
 */
package com.google.mlkit.nl.smartreply.api;

import androidx.annotation.RecentlyNonNull;

public class ReplyContextElementNative {
    private final String text;
    private final int userId;

    // The timestamp is accepted but not stored.
    ReplyContextElementNative(
            String text,
            long timestampMs,
            int userId) {
        this.text = text;
        this.userId = userId;
    }

    /**
     * Returns whatever the builder held, which is null if setText was never called.
     */
    @RecentlyNonNull
    public String getText() {
        return this.text;
    }

    public int getUserId() {
        return this.userId;
    }
}
