/*
 * Pairs a String predicate with an HttpRequestHandler implementation class in one record.
 */
package io.github.jalriza.rproxy;

import java.util.function.Predicate;

public record Handler(Predicate<String> matcher, Class<? extends HttpRequestHandler> handlerCls) {
}
