/*
 * Lists the two outcomes a request handler can return: CONTINUE or COMPLETED.
 */
package io.github.jalriza.rproxy;

public enum RequestStatus {
	CONTINUE, COMPLETED;
}
