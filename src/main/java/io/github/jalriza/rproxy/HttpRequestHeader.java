/*
 * Builds the request head sent upstream from a servlet request, then serializes it as request
 * line, header lines and a closing blank line.
 */
package io.github.jalriza.rproxy;

import jakarta.servlet.http.HttpServletRequest;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * Request line and headers sent upstream, as HTTP/1.0 so the answer ends with the stream.
 */
public record HttpRequestHeader(String method, String uri, String version, HttpHeaders headers) {
	public static HttpRequestHeader fromRequest(HttpServletRequest request, String host, int port) {
		HttpHeaders headers = new HttpHeaders();
		for (String name : Collections.list(request.getHeaderNames())) {
			headers.put(name, Collections.list(request.getHeaders(name)));
		}
		// Because the map ignores case, this replaces the client's Host under any casing, pointing
		// it at the upstream host and port.
		headers.put("Host", List.of(host + ":" + port));
		// Also removed whatever its casing, so no client Connection header is sent upstream.
		headers.remove("Connection");
		String query = request.getQueryString();
		return new HttpRequestHeader(request.getMethod(), request.getRequestURI() + (query != null ? "?" + query : ""), "HTTP/1.0", headers);
	}

	public byte[] toBytes() {
		var text = new StringBuilder(method + " " + uri + " " + version + "\r\n");
		// Each value of a repeated header becomes its own line, and names come out in
		// case-insensitive sorted order.
		headers.forEach((name, values) -> values.forEach(value -> text.append(name + ": " + value + "\r\n")));
		return (text + "\r\n").getBytes(StandardCharsets.ISO_8859_1);
	}
}
