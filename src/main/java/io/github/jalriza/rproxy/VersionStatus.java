/*
 * Holds an HTTP version string, a numeric status code and status text together.
 */
package io.github.jalriza.rproxy;

public record VersionStatus(String version, int statusCode, String status) {
}
