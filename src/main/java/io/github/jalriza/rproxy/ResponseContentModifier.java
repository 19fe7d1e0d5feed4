/*
 * Function type taking HTTP headers and a byte array and returning a byte array.
 */
package io.github.jalriza.rproxy;

import java.util.function.BiFunction;

@FunctionalInterface
public interface ResponseContentModifier extends BiFunction<HttpHeaders, byte[], byte[]> {
}
