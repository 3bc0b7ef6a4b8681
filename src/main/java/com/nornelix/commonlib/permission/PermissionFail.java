/*
 * Method annotation kept at runtime that carries a requestCode, which
 * Utils.findMethodWithRequestCode matches when looking up the failure handler.
 */
package com.nornelix.commonlib.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionFail {
	int requestCode();
}
