/*
 * Splits a raw HTTP response into its header block and a case-insensitive multimap of header
 * values; the head's byte length tells callers where the body begins.
 */
package io.github.jalriza.rproxy;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Header values by case-insensitive name.
 */
public class HttpHeaders extends TreeMap<String, List<String>> {
	public HttpHeaders() {
		super(String.CASE_INSENSITIVE_ORDER);
	}

	public static HttpHeadersParseResult parse(byte[] message) {
		// ISO-8859-1 maps each byte to one char, so the head's char length equals its byte length.
		String text = new String(message, StandardCharsets.ISO_8859_1);
		String head = text.substring(0, text.indexOf("\r\n\r\n") + 4);
		HttpHeaders headers = new HttpHeaders();
		// Skips the status line; split drops the trailing empty strings left by the blank line, so
		// "HTTP/1.0 200 OK\r\nA: 1\r\n\r\n" yields only "A: 1".
		for (String line : head.substring(head.indexOf("\r\n") + 2).split("\r\n")) {
			int colon = line.indexOf(':');
			headers.computeIfAbsent(line.substring(0, colon), name -> new ArrayList<>()).add(line.substring(colon + 1).trim());
		}
		return new HttpHeadersParseResult(headers, head.getBytes(StandardCharsets.ISO_8859_1));
	}
}
