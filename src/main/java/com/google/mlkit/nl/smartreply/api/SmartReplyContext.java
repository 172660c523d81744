package com.google.mlkit.nl.smartreply.api;

/**
 * What a suggestion call asks of the model: the number of replies wanted.
 */
public final class SmartReplyContext {
    private final int replyCount;

    private SmartReplyContext(int replyCount) {
        this.replyCount = replyCount;
    }

    /**
     * Any int is accepted; the count is stored as given.
     */
    public static SmartReplyContext create(int replyCount) {
        return new SmartReplyContext(replyCount);
    }
}
