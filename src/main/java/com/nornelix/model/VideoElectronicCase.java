package com.nornelix.model;

/**
 * One page of a member's past inquiries, listed during a video inquiry: the same rows as the
 * member's e-cases.
 */
public class VideoElectronicCase extends ElecttonicCasemodel {
}
