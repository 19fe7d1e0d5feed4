/*
 * Runs the proxy against its own server: a request for /a matches no handler pattern, is forwarded
 * to the same port with "/up" prefixed, and that second pass matches this class. Its handler
 * records the URI, query and Host in a Seen header.
 */
package io.github.jalriza.rproxy;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.server.Server;
import org.junit.Test;

import java.net.URL;

import static org.junit.Assert.assertEquals;

@ProxyPath("/up/**")
public class ProxyServletTest implements HttpRequestHandler, Injector {
	public RequestStatus handle(HttpServletRequest request, HttpServletResponse response) {
		response.setHeader("Seen", request.getRequestURI() + "?" + request.getQueryString() + " " + request.getHeader("Host"));
		return RequestStatus.COMPLETED;
	}

	public <T> T getInstance(Class<T> cls) {
		// Returning itself works because this class is the only handler class registered.
		return cls.cast(this);
	}

	@Test(timeout = 20000)
	public void forwardsToHandlerUpstream() throws Exception {
		var server = new Server(0);
		var context = new ServletContextHandler();
		server.setHandler(context);
		server.start();
		int port = server.getURI().getPort();
		var proxy = new ProxyServlet("localhost", port, this, ProxyServletTest.class);
		proxy.requestHeaderModifier = header -> new HttpRequestHeader(header.method(), "/up" + header.uri(), header.version(), header.headers());
		// Replaces the body with the Seen value; the lowercase lookup works because HttpHeaders
		// ignores case.
		proxy.responseContentModifier = (headers, content) -> headers.get("seen").get(0).getBytes();
		context.addServlet(proxy, "/*");
		assertEquals("/up/a?b=1 localhost:" + port, new String(new URL("http://127.0.0.1:" + port + "/a?b=1").openStream().readAllBytes()));
		server.stop();
	}
}
