package com.nornelix.commonlib.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the server operation of an HttpRetrofit method. Every call is a POST to the base URL;
 * HttpClient/RouteHttpClient add method, version, time and sign to the form from this
 * annotation.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodSign {

    /**
     * Operation path, e.g. "/schedudoctor/login".
     */
    String method();

    /**
     * Interface version of the operation.
     */
    String version() default "1.0";
}
