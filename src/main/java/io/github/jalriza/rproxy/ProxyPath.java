/*
 * Runtime-visible annotation on types that carries a path pattern and a MatchType, GLOB unless
 * set; when repeated on one type, Java collects the copies into ProxyPaths.
 */
package io.github.jalriza.rproxy;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Repeatable(ProxyPaths.class)
public @interface ProxyPath {

	public String value();

	public MatchType type() default MatchType.GLOB;
}
