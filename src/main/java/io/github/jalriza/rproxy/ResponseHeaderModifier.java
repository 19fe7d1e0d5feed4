/*
 * Function type that maps one HttpHeaders value to another HttpHeaders value.
 */
package io.github.jalriza.rproxy;

import java.util.function.Function;

@FunctionalInterface
public interface ResponseHeaderModifier extends Function<HttpHeaders, HttpHeaders> {
}
