/*
 * One list of consultation rows is held in listData. The getter gives back the same list the
 * setter stored, and a list never set reads null.
 */
package com.nornelix.model;

import java.util.List;

/**
 * A list of expert consultations.
 */
public class ConsultationList {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One consultation: its id, when it was created, who started it and from which organization.
     */
    public static class ListDataBean {
        private String shcConsultationId;
        /**
         * The creation time is kept as the raw string given to the setter, with no parsing or
         * format check here. Ordering rows by it depends on that string's own format.
         */
        private String createTimestamp;
        private String initiator;
        private String organization;

        public String getShcConsultationId() {
            return shcConsultationId;
        }

        public String getCreateTimestamp() {
            return createTimestamp;
        }

        public void setCreateTimestamp(String createTimestamp) {
            this.createTimestamp = createTimestamp;
        }

        public String getInitiator() {
            return initiator;
        }

        public void setInitiator(String initiator) {
            this.initiator = initiator;
        }

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }
    }
}
