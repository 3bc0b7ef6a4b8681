package com.nornelix.model;

/**
 * Whether a member's inquiry has a prescription yet: status 1 means not yet; otherwise
 * interrogationId names the inquiry whose prescription can be shown.
 */
public class OrderStatus {
    private int status;
    private String interrogationId;

    /**
     * Any value but 1, including the default 0, falls in the "otherwise" case. interrogationId
     * stays null if never set, so check it before use.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInterrogationId() {
        return interrogationId;
    }

    public void setInterrogationId(String interrogationId) {
        this.interrogationId = interrogationId;
    }
}
