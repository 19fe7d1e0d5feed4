/*
 * Container annotation that Java uses to hold several ProxyPath annotations repeated on one type,
 * kept at runtime so reflection can read them.
 */
package io.github.jalriza.rproxy;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ProxyPaths {
	public ProxyPath[] value();
}
