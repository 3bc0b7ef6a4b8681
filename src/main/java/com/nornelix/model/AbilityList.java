/*
 * Holds one elder's ability summary: profile fields plus a list of per-assessment rows. Each
 * getter returns the stored object itself, and each setter stores the reference it is given. A
 * list passed to setDataListMap or taken from getDataListMap is therefore shared, not copied.
 * Until set, the String and list fields are null and score reads 0, which is also a valid score.
 */
package com.nornelix.model;

import java.util.List;

/**
 * The ability assessments of one elder: the elder's image and name, the latest total score and every
 * assessment, newest first.
 */
public class AbilityList {
    private String image;
    private String name;
    /**
     * Latest total score, 0 to 37.
     */
    private int score;
    /**
     * Newest-first order holds only as the list is given; nothing here sorts it. A list never set
     * is null rather than empty, so callers must check it before iterating.
     */
    private List<DataListMapBean> dataListMap;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<DataListMapBean> getDataListMap() {
        return dataListMap;
    }

    public void setDataListMap(List<DataListMapBean> dataListMap) {
        this.dataListMap = dataListMap;
    }

    /**
     * One assessment: its id, time, total score and the result band (for example 可自理).
     */
    public static class DataListMapBean {
        private String capacityAssessId;
        private String createTimestamp;
        /**
         * Whole-number total of this one assessment; like score, it reads 0 until set, the same as
         * a real zero.
         */
        private int totalData;
        private String capacityResult;

        public String getCapacityAssessId() {
            return capacityAssessId;
        }

        public void setCapacityAssessId(String capacityAssessId) {
            this.capacityAssessId = capacityAssessId;
        }

        public String getCreateTimestamp() {
            return createTimestamp;
        }

        public void setCreateTimestamp(String createTimestamp) {
            this.createTimestamp = createTimestamp;
        }

        public int getTotalData() {
            return totalData;
        }

        public void setTotalData(int totalData) {
            this.totalData = totalData;
        }

        public String getCapacityResult() {
            return capacityResult;
        }

        public void setCapacityResult(String capacityResult) {
            this.capacityResult = capacityResult;
        }
    }
}
