package com.nornelix.model;

/**
 * One account order (a withdrawal or an income entry). The amount is kept as the string the server
 * sends.
 */
public class AccountDetail {
    /**
     * "提现" marks a withdrawal; any other value is income.
     */
    private String method;
    private String createTimestamp;
    /**
     * Kept as text, so the server's own form reaches the screen unchanged. Parse it before doing
     * any arithmetic.
     */
    private String amount;
    /**
     * Withdrawal: 1 待审核, 2 已成功, 3 已失败, 4 已拒绝. Income: 1 待发放, 2 已发放.
     */
    private int status;
    /**
     * Free text, null until set.
     */
    private String reason;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(String createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Read together with method: 1 means 待审核 for a withdrawal and 待发放 for income.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
