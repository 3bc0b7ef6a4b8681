package com.nornelix.model;

/**
 * The status of an inquiry record. The server call that returns it is not used, so it holds no
 * fields.
 */
public class InquiryRecordStatus {
}
