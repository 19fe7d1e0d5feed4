package io.github.jalriza.rproxy;

/**
 * How a ProxyPath value is matched against a request path.
 */
public enum MatchType {
	GLOB, REGEX;
}
