/*
 * Method annotation kept at runtime that carries a requestCode; Utils reads it by reflection to
 * find the method for that code.
 */
package com.nornelix.commonlib.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 权限允许的的Result@REQUEST_CODE 返回注册
 */

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionSuccess {
	int requestCode();
}
