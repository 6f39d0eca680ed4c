// Stand-in for the game's server that turns a UC sid into the account's ucid. GET /ucid?sid=S answers
// 200 with S's ucid as plain text (each new sid gets the next number from 1, the same sid the same
// one) and 404 when sid is missing or empty. Bound to loopback.
// Start: java stubs/ucidserver/UcidServer.java [port]
package ucidserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class UcidServer {
	public static final int DEFAULT_PORT = 18080;

	public static HttpServer start(int port) throws IOException {
		final Map<String, Integer> ucids = new HashMap<String, Integer>();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/ucid", exchange -> {
			String sid = "";
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				if (pair.startsWith("sid=")) {
					sid = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
				}
			}
			byte[] body;
			if (sid.isEmpty()) {
				body = "no sid".getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(404, body.length);
			} else {
				synchronized (ucids) {
					body = String.valueOf(ucids.computeIfAbsent(sid, s -> ucids.size() + 1)).getBytes(StandardCharsets.UTF_8);
				}
				exchange.sendResponseHeaders(200, body.length);
			}
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		start(port);
		System.out.println("ucid server on http://127.0.0.1:" + port + "/ucid");
	}
}
