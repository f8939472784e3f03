package com.zenvetec.milan999.model;

/** The server's answer to a bid. */
public class GameResultResponse {
    /**
     * Gson leaves this false when the answer has no status field.
     */
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
