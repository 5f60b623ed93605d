/*
 * Stand-in for Roku players (a device is not rebuilt): one or more pretend Rokus on loopback for
 * runs and tests. It answers SSDP M-SEARCH (ST roku:ecp or ssdp:all) on one UDP address with a
 * reply per device, and each device serves on its own HTTP port (127.0.0.1, ephemeral):
 * GET query/device-info, GET query/apps (from channels.txt beside this class), GET query/icon/<id>
 * (a PNG in the channel's colour), POST keypress/<Key> and POST launch/<id>; the last two are
 * printed to stdout and kept ("keypress/Up", "launch/12").
 *
 * Alone: java -cp <classes> roku.standin.RokuDeviceStandIn [devices] [ssdp-address]
 * (defaults: 1 device, the system property roku.ssdp.address or else 127.0.0.1:19000).
 */
package roku.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class RokuDeviceStandIn {

    /** Error answers carry a body: Volley's HurlStack reads an empty error answer as no answer. */
    private static final byte[] NOT_FOUND = "Not found\n".getBytes(StandardCharsets.US_ASCII);

    private final DatagramSocket ssdpSocket;
    private Thread ssdpThread;
    private final List<HttpServer> servers = new ArrayList<>();
    private final List<String> locations = new ArrayList<>();
    private final List<String> received = Collections.synchronizedList(new ArrayList<String>());
    /** Channel id -> its line's fields: id, type, version, name, colour. */
    private final Map<String, String[]> channels = new LinkedHashMap<>();
    private final Map<String, byte[]> icons = new LinkedHashMap<>();

    private RokuDeviceStandIn(String ssdpAddress, int devices) throws IOException {
        loadChannels();
        int colon = ssdpAddress.lastIndexOf(':');
        ssdpSocket = new DatagramSocket(new InetSocketAddress(ssdpAddress.substring(0, colon),
                Integer.parseInt(ssdpAddress.substring(colon + 1))));
        try {
            for (int device = 1; device <= devices; device++) {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                final String modelName = "Stand-in Roku " + device;
                final String serial = "STANDIN" + device;
                server.createContext("/", exchange -> handle(exchange, modelName, serial));
                server.start();
                servers.add(server);
                locations.add("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            }
        } catch (IOException | RuntimeException e) {
            stop();
            throw e;
        }
        ssdpThread = new Thread(this::answerSearches, "roku-standin-ssdp");
        ssdpThread.setDaemon(true);
        ssdpThread.start();
    }

    /** Starts the given number of devices (at least 1), answering M-SEARCH on ssdpAddress (host:port). */
    public static RokuDeviceStandIn start(String ssdpAddress, int devices) throws IOException {
        return new RokuDeviceStandIn(ssdpAddress, Math.max(1, devices));
    }

    /** Closes the SSDP socket and every device's HTTP port; the address can be used again at once. */
    public void stop() {
        ssdpSocket.close();
        for (HttpServer server : servers) {
            server.stop(0);
        }
        // A receive still blocked in the SSDP thread keeps the port bound until that thread ends.
        try {
            if (ssdpThread != null) {
                ssdpThread.join();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A copy of the key presses and launches received so far, oldest first. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void clearReceived() {
        received.clear();
    }

    public static void main(String[] args) throws IOException {
        int devices = args.length > 0 ? Integer.parseInt(args[0]) : 1;
        String address = args.length > 1 ? args[1] : System.getProperty("roku.ssdp.address", "127.0.0.1:19000");
        RokuDeviceStandIn standIn = start(address, devices);
        System.out.println("Roku stand-in answering SSDP on " + address + ", devices:");
        for (int i = 0; i < standIn.locations.size(); i++) {
            System.out.println("  Stand-in Roku " + (i + 1) + " at " + standIn.locations.get(i));
        }
    }

    private void answerSearches() {
        byte[] buffer = new byte[2048];
        while (!ssdpSocket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                ssdpSocket.receive(packet);
                String search = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                if (search.startsWith("M-SEARCH") && (search.contains("roku:ecp") || search.contains("ssdp:all"))) {
                    for (int i = 0; i < locations.size(); i++) {
                        byte[] reply = ("HTTP/1.1 200 OK\r\n"
                                + "Cache-Control: max-age=3600\r\n"
                                + "ST: roku:ecp\r\n"
                                + "LOCATION: " + locations.get(i) + "\r\n"
                                + "USN: uuid:roku:ecp:STANDIN" + (i + 1) + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
                        ssdpSocket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                    }
                }
            } catch (SocketException e) {
                return; // closed by stop()
            } catch (IOException e) {
                System.err.println("Roku stand-in: SSDP: " + e);
            }
        }
    }

    private void handle(HttpExchange exchange, String modelName, String serial) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        boolean post = exchange.getRequestMethod().equals("POST");
        if (!post && path.equals("query/device-info")) {
            respond(exchange, 200, "text/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<device-info>\n"
                    + "  <serial-number>" + serial + "</serial-number>\n"
                    + "  <vendor-name>Stand-in</vendor-name>\n"
                    + "  <model-name>" + modelName + "</model-name>\n</device-info>\n").getBytes(StandardCharsets.UTF_8));
        } else if (!post && path.equals("query/apps")) {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<apps>\n");
            for (String[] channel : channels.values()) {
                xml.append("  <app id=\"").append(escape(channel[0])).append("\" type=\"").append(escape(channel[1]))
                        .append("\" version=\"").append(escape(channel[2])).append("\">").append(escape(channel[3])).append("</app>\n");
            }
            respond(exchange, 200, "text/xml", xml.append("</apps>\n").toString().getBytes(StandardCharsets.UTF_8));
        } else if (!post && path.startsWith("query/icon/") && icons.containsKey(path.substring(11))) {
            respond(exchange, 200, "image/png", icons.get(path.substring(11)));
        } else if (post && (path.startsWith("keypress/") || path.startsWith("launch/"))) {
            received.add(path);
            System.out.println(modelName + ": " + path);
            if (path.startsWith("keypress/") || channels.containsKey(path.substring(7))) {
                respond(exchange, 200, null, null);
            } else {
                respond(exchange, 404, "text/plain", NOT_FOUND);
            }
        } else {
            respond(exchange, 404, "text/plain", NOT_FOUND);
        }
    }

    private static void respond(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getRequestBody().close();
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Reads channels.txt from the class path, or from the source tree when it was not copied there. */
    private void loadChannels() throws IOException {
        InputStream in = RokuDeviceStandIn.class.getResourceAsStream("channels.txt");
        if (in == null) {
            in = new FileInputStream("stubs/roku/standin/channels.txt");
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] fields = line.split("\\|");
                if (!line.startsWith("#") && fields.length == 5) {
                    channels.put(fields[0], fields);
                    BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                    for (int x = 0; x < 64; x++) {
                        for (int y = 0; y < 64; y++) {
                            image.setRGB(x, y, Integer.parseInt(fields[4], 16));
                        }
                    }
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(image, "png", png);
                    icons.put(fields[0], png.toByteArray());
                }
            }
        }
    }
}
