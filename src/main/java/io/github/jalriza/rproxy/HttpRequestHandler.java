/*
 * Contract for handling one servlet request and response and reporting the outcome as a
 * RequestStatus.
 */
package io.github.jalriza.rproxy;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

public interface HttpRequestHandler {
	public RequestStatus handle(HttpServletRequest request, HttpServletResponse response);
}
