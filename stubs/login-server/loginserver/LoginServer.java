// Stand-in for the game's login server, which can't be had here: on loopback it answers
// /nologin/login?sid=S with one JSON pair, {"url":"<the game's address for S>"}.
package loginserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class LoginServer {
	private final HttpServer server;

	/** Starts on a free loopback port. */
	public LoginServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/nologin/login", exchange -> {
			String query = exchange.getRequestURI().getRawQuery();
			String sid = query != null && query.startsWith("sid=")
					? URLDecoder.decode(query.substring(4), StandardCharsets.UTF_8) : "";
			byte[] body = ("{\"url\":\"" + gameUrl(sid).replace("/", "\\/") + "\"}")
					.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	/** The address the app asks with its session id. */
	public String loginUrl() {
		return address() + "/nologin/login";
	}

	/** The game's address for a session id. */
	public String gameUrl(String sid) {
		return address() + "/game/?sid=" + sid;
	}

	public void stop() {
		server.stop(0);
	}

	private String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}
}
