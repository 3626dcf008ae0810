import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the gateway device, which these machines lack: its management daemon (one framed
 * request per TCP connection, the reply, then close) and its web server (the home folder's files
 * and the *.php proxies). It keeps the configuration in the folder it serves, the state of each
 * line, the requests it has handled (its sessions, session log and XOT log) and the line
 * monitors, and answers from them. It grants no licence and never changes fscards.xml.
 *
 * Start: java -cp target/fsmgmt.jar FsDeviceStandIn FOLDER TCP_PORT HTTP_PORT
 * Both listen on the loopback address only.
 */
public class FsDeviceStandIn
{
    private final File folder;
    private final Map<String, String> lineStates = new HashMap<String, String>();
    private final Map<String, int[]> lineCounters = new HashMap<String, int[]>();
    private final List<String[]> sessions = new ArrayList<String[]>();
    private final StringBuilder sessionLog = new StringBuilder();
    private final StringBuilder xotLog = new StringBuilder();
    private final Set<String> monitorsRunning = new HashSet<String>();
    private final Map<String, StringBuilder> monitorText = new HashMap<String, StringBuilder>();
    private ServerSocket tcpServer;
    private ServerSocket httpServer;

    // Per-line counters: line actions, state changes, starts, stops, restarts.
    private static final int ACTIONS = 0, CHANGES = 1, STARTS = 2, STOPS = 3, RESTARTS = 4;

    public FsDeviceStandIn(File folder)
    {
        this.folder = folder;
        log(sessionLog, "Device stand-in started, serving " + folder.getAbsolutePath());
        log(xotLog, "XOT log started");
    }

    public static void main(String[] args) throws Exception
    {
        FsDeviceStandIn device = new FsDeviceStandIn(new File(args[0]));
        device.start(Integer.parseInt(args[1]), Integer.parseInt(args[2]));
        System.out.println("Device stand-in on 127.0.0.1: TCP " + device.getTcpPort() + ", HTTP " + device.getHttpPort());
        // The servers run on daemon threads; this one waits until the process is ended.
        Thread.currentThread().join();
    }

    /** Listens on the loopback address; a port of 0 takes a free one. */
    public void start(int tcpPort, int httpPort) throws IOException
    {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        tcpServer = new ServerSocket(tcpPort, 50, loopback);
        httpServer = new ServerSocket(httpPort, 50, loopback);
        acceptLoop(tcpServer, false);
        acceptLoop(httpServer, true);
    }

    public void stop() throws IOException
    {
        tcpServer.close();
        httpServer.close();
    }

    public int getTcpPort() { return tcpServer.getLocalPort(); }

    public int getHttpPort() { return httpServer.getLocalPort(); }

    /** Serves each connection on its own thread until the server socket is closed. */
    private void acceptLoop(final ServerSocket server, final boolean http)
    {
        Thread acceptor = new Thread(new Runnable() {
            public void run() {
                while (!server.isClosed()) {
                    try {
                        final Socket s = server.accept();
                        new Thread(new Runnable() {
                            public void run() { serve(s, http); }
                        }).start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void serve(Socket s, boolean http)
    {
        try {
            if (http) serveHttp(s); else serveTcp(s);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try { s.close(); } catch (IOException e) { }
        }
    }

    /** Reads "<decimal length>\0<payload>" and writes the reply; the caller closes. */
    private void serveTcp(Socket s) throws IOException
    {
        InputStream in = s.getInputStream();
        int length = 0;
        int c;
        while ((c = in.read()) > 0) length = length * 10 + (c - '0');
        byte[] payload = in.readNBytes(length);
        String reply = handle(new String(payload), "tcp " + s.getInetAddress().getHostAddress());
        s.getOutputStream().write(reply.getBytes("ISO-8859-1"));
    }

    /**
     * One HTTP/1.0-style exchange: GET of a file of the folder, or POST of strSubmitData to a
     * proxy. The console's paths start with "//", so slashes are collapsed.
     */
    private void serveHttp(Socket s) throws IOException
    {
        InputStream in = s.getInputStream();
        String[] request = readLine(in).split(" ");
        int length = 0;
        for (String header = readLine(in); !header.isEmpty(); header = readLine(in))
            if (header.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(header.substring(15).trim());
        String path = request[1].replaceAll("\\?.*", "").replaceAll("/+", "/");
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] reply;
        String status = "200 OK";
        if (request[0].equals("POST")) {
            String body = new String(in.readNBytes(length), "ISO-8859-1");
            String data = body.startsWith("strSubmitData=") ? URLDecoder.decode(body.substring(14), "ISO-8859-1") : body;
            reply = handlePhp(name, data, "http " + s.getInetAddress().getHostAddress()).getBytes("ISO-8859-1");
        } else {
            File file = new File(folder, name);
            if (name.isEmpty() || !file.isFile()) {
                status = "404 Not Found";
                reply = ("Not found: " + path).getBytes("ISO-8859-1");
            } else {
                reply = Files.readAllBytes(file.toPath());
            }
        }
        OutputStream out = s.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\nContent-Length: " + reply.length + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
        out.write(reply);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException
    {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') if (c != '\r') line.append((char) c);
        return line.toString();
    }

    synchronized String handlePhp(String proxy, String data, String source) throws IOException
    {
        if (proxy.equals("fsGetCfgsFileProxy.php")) {
            // Changes exactly when the configuration file is written.
            return Long.toString(new File(folder, "fsx25cfg.xml").lastModified());
        }
        if (proxy.equals("fsSaveUIPersistence.php")) {
            Files.write(new File(folder, "fsUI.xyz").toPath(), data.getBytes("ISO-8859-1"));
            return "0";
        }
        if (proxy.equals("fsx25MonProxy.php")) {
            return monitor(data.trim().split("\\s+"));
        }
        return handle(data, source);
    }

    /** One management request: fsmgmtmsg or statistics XML, or a log keyword. */
    synchronized String handle(String payload, String source)
    {
        String command = payload.startsWith("<?xml") ? "" : payload.trim();
        try {
            if (command.equals("ActionGetLog")) {
                record(source, "log", "session log", payload.length());
                return sessionLog.toString();
            }
            if (command.equals("ActionGetXotLog")) {
                record(source, "log", "XOT log", payload.length());
                return xotLog.toString();
            }
            Document doc = parse(payload.getBytes());
            Element header = (Element) doc.getElementsByTagName("header").item(0);
            if (doc.getDocumentElement().getTagName().equals("statistics")) {
                String cmd = header.getAttribute("command");
                record(source, "statistics", cmd, payload.length());
                return "<statistics><header type=\"reply\" command=\"" + cmd + "\" state=\"ACK\""
                        + statistics(cmd, header.getAttribute("content")) + "</statistics>\r\n";
            }
            String content = header.getAttribute("content");
            record(source, "fsmgmtmsg", content, payload.length());
            if (content.equals("config")) {
                Files.write(new File(folder, "fsx25cfg.xml").toPath(), payload.getBytes());
                log(sessionLog, "Configuration saved (" + payload.length() + " bytes)");
                return "<fsmgmtmsg><header type=\"ACK\"/></fsmgmtmsg>\r\n";
            }
            Element line = (Element) doc.getElementsByTagName("x25line").item(0);
            String key = line.getAttribute("netbAdpt") + "/" + line.getAttribute("netbLine");
            String state = lineAction(key, content);
            if (state == null) return "<fsmgmtmsg><header type=\"NAK\"/></fsmgmtmsg>\r\n";
            return "<fsmgmtmsg><header type=\"ACK\" state=\"" + state + "\"/></fsmgmtmsg>\r\n";
        } catch (Exception e) {
            log(sessionLog, "Rejected request: " + e);
            return "<fsmgmtmsg><header type=\"NAK\"/></fsmgmtmsg>\r\n";
        }
    }

    /** Keeps each line's state; a line never started is Stopped. */
    private String lineAction(String key, String action)
    {
        String before = state(key);
        String after;
        int[] counters = counters(key);
        if (action.equals("start")) { after = "Started"; counters[STARTS]++; }
        else if (action.equals("restart")) { after = "Started"; counters[RESTARTS]++; }
        else if (action.equals("stop")) { after = "Stopped"; counters[STOPS]++; }
        else if (action.equals("getState")) after = before;
        else return null;
        counters[ACTIONS]++;
        if (!after.equals(before)) counters[CHANGES]++;
        lineStates.put(key, after);
        String device = deviceOf(key);
        String text = "Line " + key + (device == null ? "" : " (" + device + ")") + ": " + action + ", " + after;
        log(sessionLog, text);
        if (device != null && device.startsWith("xot")) log(xotLog, text);
        if (device != null && monitorsRunning.contains(device)) log(monitorText(device), text);
        return after;
    }

    private String statistics(String cmd, String content) throws Exception
    {
        Map<String, String> args = contentArgs(content);
        String key = args.get("adapter") + "/" + args.get("line");
        if (cmd.equals("STA_SUM")) {
            // LinesNumber holds an adapter and a line digit per line, LinesName their names.
            String numbers = args.get("LinesNumber") == null ? "" : args.get("LinesNumber");
            String[] names = args.get("LinesName") == null ? new String[0] : args.get("LinesName").split(",");
            StringBuilder rows = new StringBuilder("/>");
            for (int i = 0; i + 1 < numbers.length(); i += 2) {
                String lineKey = numbers.charAt(i) + "/" + numbers.charAt(i + 1);
                Element line = configLine(lineKey);
                rows.append("<Line_summary name=\"").append(i / 2 < names.length ? names[i / 2] : lineKey)
                    .append("\" status=\"").append(state(lineKey))
                    .append("\" CountOfCallsSVCs=\"").append(countRoutes("SVCMap", "DestAdapter", numbers.charAt(i)))
                    .append("\" CountOfCallsPVCs=\"").append(countRoutes("PVCMap", "SrcAdapter", numbers.charAt(i)))
                    .append("\" CountOfMaxSimuCalls=\"").append(line == null ? 0 : channels(line)).append("\"/>");
            }
            return rows.toString();
        }
        if (cmd.equals("PORT_SUM") || cmd.equals("PORT_SUM_XOT")) {
            int[] c = counters(key);
            String device = deviceOf(key);
            return "/><Port_summary InterfaceName=\"" + args.get("LineName") + "\" name=\"" + (device == null ? args.get("LineName") : device)
                    + "\" status=\"" + state(key) + "\" Total_sessions=\"" + c[ACTIONS] + "\" Call_request=\"" + c[STARTS]
                    + "\" Clear_request=\"" + c[STOPS] + "\" Reset_request=\"" + c[RESTARTS] + "\" X25_data_s=\"0\" X25_data_r=\"0\"/>";
        }
        if (cmd.equals("PORT_ERROR")) {
            int[] c = counters(key);
            return "/><Port_Errors name=\"" + args.get("LineName") + "\" status=\"" + state(key) + "\" Total_sessions=\"" + c[ACTIONS]
                    + "\" Line_failures=\"0\" state_changes=\"" + c[CHANGES] + "\" debounces=\"0\" CRC_errors=\"0\"/>";
        }
        if (cmd.equals("STA_RESET")) {
            lineCounters.remove(key);
            log(xotLog, "Statistics of " + args.get("LineName") + " reset");
            return "/>";
        }
        if (cmd.equals("STA_SESSION")) return sessionPage(args);
        throw new IllegalArgumentException("unknown statistics command " + cmd);
    }

    /** The handled requests are the sessions: range lo-hi, ordered and sorted as asked. */
    private String sessionPage(Map<String, String> args)
    {
        List<String[]> list = new ArrayList<String[]>(sessions);
        final String order = String.valueOf(args.get("order"));
        final int column = order.equals("direction") ? 1 : order.equals("duration") ? 5 : order.equals("count") ? 6 : 0;
        Comparator<String[]> byColumn = (column == 0 || column == 6)
                ? Comparator.comparingLong((String[] s) -> Long.parseLong(s[column]))
                : Comparator.comparing((String[] s) -> s[column]);
        list.sort("up".equals(args.get("sort")) ? byColumn : byColumn.reversed());
        String[] range = String.valueOf(args.get("range")).split("-");
        int lo = 0, hi = 0;
        try {
            lo = Integer.parseInt(range[0]);
            hi = Integer.parseInt(range[1]);
        } catch (RuntimeException e) { }
        StringBuilder rows = new StringBuilder(" total=\"" + list.size() + "\"/>");
        for (int i = Math.max(0, lo); i <= hi && i < list.size(); i++) {
            String[] s = list.get(i);
            rows.append("<Session ID=\"").append(s[0]).append("\" Direction=\"").append(s[1]).append("\" source=\"").append(s[2])
                .append("\" destination=\"").append(s[3]).append("\" Type=\"").append(s[4]).append("\" Duration=\"").append(s[5])
                .append("\" size=\"").append(s[6]).append("\"/>");
        }
        return rows.toString();
    }

    /** fsx25MonProxy.php: ifrunning, start, stop and getcontent of a line's monitor. */
    private String monitor(String[] words)
    {
        if (words.length < 2) return "1";
        String device = words[1];
        if (words[0].equals("ifrunning")) return monitorsRunning.contains(device) ? "0" : "1";
        if (words[0].equals("start")) {
            monitorsRunning.add(device);
            log(monitorText(device), "Monitor started on " + device);
            return "0";
        }
        if (words[0].equals("stop")) {
            if (monitorsRunning.remove(device)) log(monitorText(device), "Monitor stopped on " + device);
            return "0";
        }
        if (words[0].equals("getcontent")) return monitorText(device).toString();
        return "1";
    }

    private void record(String source, String direction, String what, int size)
    {
        String id = Integer.toString(sessions.size() + 1);
        sessions.add(new String[] {id, direction, source, what, source.split(" ")[0], "00:00:00", Integer.toString(size)});
    }

    private static void log(StringBuilder log, String text)
    {
        log.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).append(' ').append(text).append('\n');
    }

    private StringBuilder monitorText(String device)
    {
        if (!monitorText.containsKey(device)) monitorText.put(device, new StringBuilder());
        return monitorText.get(device);
    }

    private String state(String key)
    {
        return lineStates.containsKey(key) ? lineStates.get(key) : "Stopped";
    }

    private int[] counters(String key)
    {
        if (!lineCounters.containsKey(key)) lineCounters.put(key, new int[5]);
        return lineCounters.get(key);
    }

    /** "a=1;b='x'" as a map, quotes taken off. */
    private static Map<String, String> contentArgs(String content)
    {
        Map<String, String> args = new HashMap<String, String>();
        Matcher m = Pattern.compile("(\\w+)='?([^';]*)'?").matcher(content);
        while (m.find()) args.put(m.group(1), m.group(2));
        return args;
    }

    private Document parse(byte[] xml) throws Exception
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
    }

    /** The elements of a file of the folder; none when the file is missing or unreadable. */
    private NodeList configElements(String file, String tag)
    {
        try {
            return parse(Files.readAllBytes(new File(folder, file).toPath())).getElementsByTagName(tag);
        } catch (Exception e) {
            return NO_ELEMENTS;
        }
    }

    private static final NodeList NO_ELEMENTS = new NodeList() {
        public Node item(int index) { return null; }
        public int getLength() { return 0; }
    };

    private Element configLine(String key)
    {
        NodeList lines = configElements("fsx25cfg.xml", "x25line");
        for (int i = 0; i < lines.getLength(); i++) {
            Element line = (Element) lines.item(i);
            if (key.equals(line.getAttribute("netbAdpt") + "/" + line.getAttribute("netbLine"))) return line;
        }
        return null;
    }

    /** The device name of a configured line: its card's prefix and the card's base number plus the port. */
    private String deviceOf(String key)
    {
        Element line = configLine(key);
        if (line == null) return null;
        NodeList cards = configElements("fscards.xml", "fscard");
        for (int i = 0; i < cards.getLength(); i++) {
            Element card = (Element) cards.item(i);
            if (card.getAttribute("serial").equals(line.getAttribute("serial"))) {
                String prefix = card.getAttribute("device").isEmpty() ? "sync" : card.getAttribute("device");
                try {
                    return prefix + (Integer.parseInt(card.getAttribute("deviceId")) + Integer.parseInt(line.getAttribute("portIdx")));
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private int countRoutes(String tag, String adapterAttribute, char adapter)
    {
        NodeList routes = configElements("fsx25cfg.xml", tag);
        int n = 0;
        for (int i = 0; i < routes.getLength(); i++)
            if (((Element) routes.item(i)).getAttribute(adapterAttribute).equals(String.valueOf(adapter))) n++;
        return n;
    }

    private static int channels(Element line)
    {
        int n = 0;
        for (String a : new String[] {"l3InChanCount", "l3OutChanCount", "l3BothwayChanCount"}) {
            try { n += Integer.parseInt(line.getAttribute(a)); } catch (NumberFormatException e) { }
        }
        return n;
    }
}
