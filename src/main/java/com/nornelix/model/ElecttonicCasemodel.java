package com.nornelix.model;

/**
 * One page of a member's e-cases (past inquiries): the same rows as a page of online inquiries.
 */
public class ElecttonicCasemodel extends ConsulationModel {
}
