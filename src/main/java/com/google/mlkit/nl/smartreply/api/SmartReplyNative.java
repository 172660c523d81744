/*
 * Holds one suggested reply from the predictor: its text and its score.
 */
package com.google.mlkit.nl.smartreply.api;

import androidx.annotation.RecentlyNonNull;

public class SmartReplyNative {
    private final String text;
    private final float score;

    public SmartReplyNative(@RecentlyNonNull String text, float score) {
        this.text = text;
        this.score = score;
    }

    public final float getScore() {
        return score;
    }

    @RecentlyNonNull
    public final String getText() {
        return text;
    }

    @RecentlyNonNull
    @Override
    public final String toString() {
        // Only the text appears, wrapped in braces; the score is left out, so text ok prints as
        // {ok}.
        return String.format("{%s}", this.text);
    }
}
