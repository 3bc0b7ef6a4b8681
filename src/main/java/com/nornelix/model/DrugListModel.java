package com.nornelix.model;

import java.util.List;

/**
 * One page of prescription drugs matching a search.
 */
public class DrugListModel {
    /**
     * Full Drug rows, so a picked row can be passed on as a Serializable extra.
     */
    private List<Drug> listData;

    public List<Drug> getListData() {
        return listData;
    }

    public void setListData(List<Drug> listData) {
        this.listData = listData;
    }
}
