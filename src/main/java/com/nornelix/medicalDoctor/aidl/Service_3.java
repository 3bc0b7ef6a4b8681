/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.nornelix.medicalDoctor.aidl;

public class Service_3
{
}
