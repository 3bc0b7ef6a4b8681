/*
 * Reflection helpers that find, among a class's own declared methods, the one tagged with a
 * permission annotation whose requestCode matches the given code.
 */
package com.nornelix.commonlib.permission;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public class Utils {

	public static boolean isEqualRequestCodeFromAnntation(Method method,
	                                                      Class anntation, int requestCode) {
		// Only the two permission annotations are recognised; any other annotation class yields
		// false.
		if (anntation.equals(PermissionFail.class)) {
			return requestCode == method.getAnnotation(PermissionFail.class).requestCode();
		} else if (anntation.equals(PermissionSuccess.class)) {
			return requestCode == method.getAnnotation(PermissionSuccess.class).requestCode();
		}

		return false;
	}

	public static <A extends Annotation> Method findMethodWithRequestCode(Class<?> clazz,
	                                                                      Class<A> annotation, int reqeustCode) {

		// getDeclaredMethods leaves out inherited methods. The first match in the returned array
		// is returned, or null when none matches.
		for (Method method : clazz.getDeclaredMethods()) {
			if (method.isAnnotationPresent(annotation) && isEqualRequestCodeFromAnntation(method, annotation, reqeustCode)) {
				return method;
			}
		}
		return null;
	}
}
