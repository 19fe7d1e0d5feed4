/*
 * Declares a lookup that returns an instance typed by the requested class.
 */
package io.github.jalriza.rproxy;

public interface Injector {
	public <T> T getInstance(Class<T> cls);
}
