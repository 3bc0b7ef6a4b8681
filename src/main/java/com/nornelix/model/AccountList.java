/*
 * Wraps one page of order rows in listData. The getter hands back the same list the setter stored,
 * so edits made through either side show in both. A page that was never filled reads null, not an
 * empty list.
 */
package com.nornelix.model;

import java.util.List;

/**
 * One page of the doctor's account orders, newest first.
 */
public class AccountList {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One account order row.
     */
    public static class ListDataBean {
        private String orderId;
        private String createTimestamp;
        private String method;
        private String amount;
        /**
         * Kept as a raw int code that reads 0 until set. The amount beside it stays a String, so
         * any sum needs parsing first.
         */
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCreateTimestamp() {
            return createTimestamp;
        }

        public void setCreateTimestamp(String createTimestamp) {
            this.createTimestamp = createTimestamp;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
