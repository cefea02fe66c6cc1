/*
 * Tests HttpFetcher against a local server whose paths each answer differently: by default it
 * echoes method, path and request body, and other paths fix or leave open the length, echo a
 * header, redirect, fail with 404 or count repeated asks. Each fetch runs a fetcher on its own
 * thread and joins it, then reads the static responseData and failed, so fetches must not overlap.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class HttpFetcherTest {
    private static HttpServer server;
    private static String base;
    private static int asked = 0;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", (HttpExchange e) -> {
            String path = e.getRequestURI().getPath();
            InputStream in = e.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1;)
                body.write(b);
            String answer = e.getRequestMethod() + " " + path + " " + body;
            int code = 200;
            // -1 here means the body's own length; 0 passed to sendResponseHeaders sends a body of
            // unknown length.
            long length = -1;
            if (path.equals("/known")) {
                answer = "hello";
                length = 5;
            } else if (path.equals("/unknown")) {
                length = 0;
            } else if (path.equals("/post")) {
                answer += " " + e.getRequestHeaders().getFirst("Content-Type");
            } else if (path.equals("/gateway")) {
                // Answers with the host the request names in its X-Online-Host header.
                answer = e.getRequestHeaders().getFirst("X-Online-Host");
            } else if (path.equals("/redirect")) {
                // A relative Location: the query becomes the path, so redirect?known leads to
                // /known.
                e.getResponseHeaders().set("Location", "/" + e.getRequestURI().getQuery());
                code = 302;
            } else if (path.equals("/again")) {
                // Each ask counts, and the answer carries t=.
                answer = "next?t=" + ++asked;
            } else {
                code = 404;
            }
            byte[] data = answer.getBytes();
            e.sendResponseHeaders(code, length == -1 ? data.length : length);
            e.getResponseBody().write(data);
            e.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static String fetch(String url, boolean useLocalHost, String post) throws Exception {
        // Joining the thread makes sure the fetch is over before the static results are read.
        Thread t = new Thread(new HttpFetcher(url, useLocalHost, post == null ? null : post.getBytes(), "test"));
        t.start();
        t.join();
        return HttpFetcher.responseData == null ? null : new String(HttpFetcher.responseData);
    }

    @Test
    public void fetchesABodyOfKnownOrUnknownLength() throws Exception {
        assertEquals("hello", fetch(base + "/known", false, null));
        assertFalse(HttpFetcher.failed);
        assertEquals("GET /unknown ", fetch(base + "/unknown", false, null));
    }

    @Test
    public void postsAFormBody() throws Exception {
        assertEquals("POST /post a=1&b=2 application/x-www-form-urlencoded", fetch(base + "/post", false, "a=1&b=2"));
    }

    @Test
    public void theGatewayGetsTheRequestAndTheHostInAHeader() throws Exception {
        HttpFetcher.gateway = base.substring(7);
        assertEquals("example.org", fetch("http://example.org/gateway", true, null));
        // A redirect through the gateway keeps the named host.
        assertEquals("example.org", fetch("http://example.org/redirect?gateway", true, null));
    }

    @Test
    public void followsARelativeRedirect() throws Exception {
        assertEquals("hello", fetch(base + "/redirect?known", false, null));
    }

    @Test
    public void anAnswerOtherThan200Fails() throws Exception {
        assertNull(fetch(base + "/missing", false, null));
        assertTrue(HttpFetcher.failed);
    }

    @Test(timeout = 10000)
    public void anAnswerCarryingTIsAskedForOnceMore() throws Exception {
        assertEquals("next?t=2", fetch(base + "/again", false, null));
        // The first answer is asked for once more and not a third time; the timeout stops a fetch
        // that keeps asking.
        assertEquals(2, asked);
    }
}
