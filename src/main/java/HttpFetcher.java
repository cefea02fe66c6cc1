/*
 * Fetches one URL over HTTP and leaves the body in static fields that other code reads after run()
 * returns. The URL is split into host and path and sent with GET, or POST when post data is given.
 * Optionally the request goes through a gateway that gets the real host in X-Online-Host.
 * Redirects are followed by calling httpRequest again. The body is read by Content-Length or to
 * end of stream, and requested a second time when it contains a t= parameter. Because responseData
 * and failed are static, each new fetcher clears the last result.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class HttpFetcher implements Runnable {
    public String url = null;
    /**
     * Shared by all instances: set by run() to the body, or to whatever was read before a failure.
     */
    public static byte[] responseData = null;
    /**
     * Set when any exception, including a bad status code or a short body, ends the request.
     */
    public static boolean failed = false;
    public boolean useLocalHost = true;
    public byte[] postData = null;
    public String userAgent = null;
    /**
     * The gateway that useLocalHost sends requests to: the system property gateway (host or
     * host:port), else 10.0.0.172.
     */
    public static String gateway = System.getProperty("gateway") == null
            ? "10.0.0.172" : System.getProperty("gateway");

    /**
     * Resets the shared result at construction, so a reader sees null and false until this fetch
     * finishes.
     */
    public HttpFetcher(String url, boolean useLocalHost, byte[] postData, String userAgent) {
        this.url = url;
        this.useLocalHost = useLocalHost;
        this.postData = postData;
        this.userAgent = userAgent;
        responseData = null;
        failed = false;
    }

    public final void run() {
        responseData = httpRequest(this.url, this.useLocalHost, this.postData, this.userAgent);
    }

    private static byte[] httpRequest(String url, boolean useLocalHost, byte[] postData, String userAgent) {
        HttpConnection connection = null;
        byte[] data = null;
        if (url.indexOf("http://") == 0) {
            url = url.substring(7);
        }
        String host;
        String path;
        // Splits at the first slash: "abc/def/g" gives host "abc" and path "def/g"; with no slash
        // the path is empty.
        int slash = url.indexOf("/");
        if (slash >= 0) {
            host = url.substring(0, slash);
            path = url.substring(slash + 1);
        } else {
            host = url;
            path = "";
        }
        String requestUrl;
        if (useLocalHost) {
            // Goes through the gateway; the real host is sent in X-Online-Host
            requestUrl = "http://" + gateway + "/" + path;
        } else {
            requestUrl = "http://" + host + "/" + path;
        }
        InputStream in = null;
        // The pass counter limits each call to two requests. A redirect starts a new call with its
        // own two passes.
        for (int pass = 1; ; pass++) {
            try {
                if (postData != null) {
                    connection = (HttpConnection) Connector.open(requestUrl, Connector.READ_WRITE, true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                } else {
                    connection = (HttpConnection) Connector.open(requestUrl, Connector.READ, true);
                    connection.setRequestMethod("GET");
                }
                if (useLocalHost) {
                    connection.setRequestProperty("X-Online-Host", host);
                }
                connection.setRequestProperty("Connection", "close");
                connection.setRequestProperty("Accept", "*/*");
                if (userAgent != null) {
                    connection.setRequestProperty("User-Agent", userAgent);
                }
                if (postData != null) {
                    OutputStream out = connection.openOutputStream();
                    out.write(postData);
                    out.close();
                }
                // Any status other than 200 and the four redirect codes throws, and the catch
                // below turns that into failed.
                int responseCode = connection.getResponseCode();
                if (responseCode != 200) {
                    switch (responseCode) {
                        case 301:
                        case 302:
                        case 303:
                        case 307: {
                            String location = connection.getHeaderField("Location");
                            // A relative Location is rebuilt with the requested host, not the gateway's.
                            if (location != null && location.startsWith("/")) {
                                StringBuffer buffer = new StringBuffer();
                                buffer.append("http://");
                                buffer.append(host);
                                buffer.append(location);
                                location = buffer.toString();
                            }
                            // Redirects keep the method and post data. A missing or empty Location
                            // returns null without setting failed.
                            if (location != null && !location.equals("")) {
                                return httpRequest(location, useLocalHost, postData, userAgent);
                            }
                            return null;
                        }
                        default:
                            throw new IOException("HTTP response code: " + responseCode);
                    }
                }
                in = connection.openInputStream();
                // getLength() is not positive when the length is unknown, and the body is then
                // read byte by byte to end of stream.
                int length = (int) connection.getLength();
                if (length > 0) {
                    int offset = 0;
                    data = new byte[length];
                    // Reads repeatedly into the array until it is full or the stream ends. A
                    // shorter body throws, which sets failed.
                    for (int read = 0; offset != length && read != -1; read = in.read(data, offset, length - offset), offset += read) {
                    }
                    if (offset < length) {
                        throw new IOException("response length erro");
                    }
                } else {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    int read;
                    while ((read = in.read()) != -1) {
                        buffer.write(read);
                    }
                    data = buffer.toByteArray();
                }
                try {
                    if (in != null) {
                        in.close();
                        in = null;
                    }
                    if (connection != null) {
                        connection.close();
                        connection = null;
                    }
                } catch (Exception e) {
                }
            } catch (Exception e) {
                // A SecurityException skips the log output. Either way, a failure on the second
                // pass returns the first pass's body with failed set.
                if (e instanceof SecurityException) {
                    failed = true;
                    return data;
                }
                System.out.println("NETUTIL ERROR");
                e.printStackTrace();
                failed = true;
                return data;
            } finally {
                // Closes the stream and connection when an exception skipped the close above.
                try {
                    if (in != null) {
                        in.close();
                        in = null;
                    }
                    if (connection != null) {
                        connection.close();
                        connection = null;
                    }
                } catch (Exception e) {
                }
            }
            // Requests once more when the first response carries a t= parameter
            if (data != null && (pass == 2 || !hasTimeParam(new String(data)))) {
                return data;
            }
        }
    }

    /**
     * Decodes the body with the platform default charset and looks for "?t=" or ";t=" regardless
     * of case.
     */
    private static boolean hasTimeParam(String body) {
        String lcBody = body.toLowerCase();
        if (lcBody.indexOf("?t=") >= 0 || lcBody.indexOf(";t=") >= 0) {
            return true;
        }
        return false;
    }
}
