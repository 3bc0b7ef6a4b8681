/*
 * String keys for passing values between screens as Intent extras. Sender and receiver must use
 * the same constant.
 */
package com.nornelix.medicalDoctor.tools;

public class IntentKey {
    public static final String INTENT_PARAMS_SCHEDULE_DETAIL_TAG = "schedule_detail_tag";
    public static final String INTENT_PARAMS_SEALF_CARE_FRIENDID = "sealf_care_friendid";
    public static final String INTENT_PARAMS_OD_FRIENDID = "older_detail_friendid";
    public static final String INTENT_PARAMS_OB_GROUPID = "older_bank_groupid";
    public static final String INTENT_PARAMS_OB_OLDER_NAEM = "older_bank_older_name";
    public static final String INTENT_PARAMS_BS_GROUP_NAEM = "base_activity_group_name";
    public static final String INTENT_PARAMS_DOCTOR_INTRO_DES = "doctor_intro_des";


}
