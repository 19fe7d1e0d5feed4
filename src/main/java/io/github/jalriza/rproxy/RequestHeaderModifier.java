/*
 * Functional interface that rewrites an HttpRequestHeader; its static helper builds a header from
 * a servlet request, host and port, then applies the given modifier.
 */
package io.github.jalriza.rproxy;

import jakarta.servlet.http.HttpServletRequest;

import java.util.function.Function;

@FunctionalInterface
public interface RequestHeaderModifier extends Function<HttpRequestHeader, HttpRequestHeader> {
	public static HttpRequestHeader fromRequest(HttpServletRequest request, String host, int port, RequestHeaderModifier requestHeaderModifier) {
		HttpRequestHeader requestHeader = HttpRequestHeader.fromRequest(request, host, port);
		// A null modifier leaves the built header unchanged.
		return (requestHeaderModifier != null) ? requestHeaderModifier.apply(requestHeader) : requestHeader;
	}
}
