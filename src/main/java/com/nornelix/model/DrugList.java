/*
 * Holds search results as a list of id-name pairs in listData. The getter returns the stored list
 * itself, and a result never set reads null rather than empty.
 */
package com.nornelix.model;

import java.util.List;

/**
 * Drug names matching a search.
 */
public class DrugList {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One drug: id and name.
     */
    public static class ListDataBean {
        /**
         * Both the id and the name are plain Strings, and both stay null until set.
         */
        private String drugId;
        private String drugName;

        public String getDrugId() {
            return drugId;
        }

        public void setDrugId(String drugId) {
            this.drugId = drugId;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }
    }
}
