/*
 * Holds parsed HTTP headers together with a byte array in one record.
 */
package io.github.jalriza.rproxy;

public record HttpHeadersParseResult(HttpHeaders headers, byte[] bytes) {
}
