/*
 * Offers each request to the handler classes whose path patterns match its URI, then, unless one
 * completes it, relays it over a fresh socket to a fixed upstream and copies the answer back.
 * Handler instances are fetched from the injector for each match. The modifier fields let callers
 * rewrite the outgoing request head, then the response headers, then the response body.
 */
package io.github.jalriza.rproxy;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.net.Socket;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the matching handlers, then forwards the request upstream unless one completed it.
 */
public class ProxyServlet extends HttpServlet {
	public RequestHeaderModifier requestHeaderModifier;
	public ResponseHeaderModifier responseHeaderModifier = headers -> headers;
	public ResponseContentModifier responseContentModifier = (headers, content) -> content;
	private final String host;
	private final int port;
	private final Injector injector;
	private final List<Handler> handlers = new ArrayList<>();

	public ProxyServlet(String host, int port, Injector injector, Class<? extends HttpRequestHandler>... handlerClasses) {
		this.host = host;
		this.port = port;
		this.injector = injector;
		for (var handlerCls : handlerClasses) {
			for (var proxyPath : handlerCls.getAnnotationsByType(ProxyPath.class)) {
				var matcher = FileSystems.getDefault().getPathMatcher(proxyPath.type().name().toLowerCase() + ":" + proxyPath.value());
				handlers.add(new Handler(path -> matcher.matches(Path.of(path)), handlerCls));
			}
		}
	}

	protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
		for (Handler handler : handlers) {
			// Handlers run in constructor order; one that does not return COMPLETED lets later
			// handlers and the forward still run.
			if (handler.matcher().test(request.getRequestURI()) && injector.getInstance(handler.handlerCls()).handle(request, response) == RequestStatus.COMPLETED) {
				return;
			}
		}
		byte[] answer;
		try (Socket socket = new Socket(host, port)) {
			socket.getOutputStream().write(RequestHeaderModifier.fromRequest(request, host, port, requestHeaderModifier).toBytes());
			request.getInputStream().transferTo(socket.getOutputStream());
			// Reads until the upstream closes the connection.
			answer = socket.getInputStream().readAllBytes();
		}
		var parsed = HttpHeaders.parse(answer);
		// A limit of 3 keeps spaces in the reason phrase: "HTTP/1.0 404 Not Found" gives status
		// 404 and reason "Not Found".
		var statusLine = new String(parsed.bytes()).split("\r\n")[0].split(" ", 3);
		var versionStatus = new VersionStatus(statusLine[0], Integer.parseInt(statusLine[1]), statusLine[2]);
		HttpHeaders headers = responseHeaderModifier.apply(parsed.headers());
		// The body starts right after the head's byte length.
		byte[] body = responseContentModifier.apply(headers, Arrays.copyOfRange(answer, parsed.bytes().length, answer.length));
		response.setStatus(versionStatus.statusCode());
		headers.forEach((name, values) -> values.forEach(value -> response.addHeader(name, value)));
		// Taken from the modified body, since the content modifier may change its size.
		response.setContentLength(body.length);
		response.getOutputStream().write(body);
	}
}
