/*
 * Serves a small SOAP endpoint on localhost. The first element inside each request's SOAP Body
 * names the method, and its child elements become string parameters. answer dispatches on that
 * name against in-memory users, scores and games, and the result is wrapped in a
 * MethodResponse/MethodResult envelope. An exception thrown while parsing or answering becomes a
 * soap:Server fault with HTTP 500. handle is synchronized, so requests reach the shared
 * collections one at a time.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the game's SOAP 1.1 web service (namespace http://tempuri.org/), JDK only. It keeps
 * users, scores and games in memory and checks no key. Run alone with
 * {@code java stubs/server/gameserver/GameServer.java [port]} (default 8080); tests start it with
 * {@link #start(int)}.
 */
public class GameServer {
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    record Score(String user, int level, int score) {
    }

    record Game(int id, String createDate, List<Integer> numbers) {
    }

    private final HttpServer server;
    private final Set<String> users = new HashSet<>();
    private final List<Score> scores = new ArrayList<>();
    private final TreeMap<Integer, Game> games = new TreeMap<>();

    private GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static GameServer start(int port) throws IOException {
        return new GameServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Game server on http://localhost:" + port + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String answer;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Node body = factory.newDocumentBuilder().parse(exchange.getRequestBody())
                    .getElementsByTagNameNS(ENV, "Body").item(0);
            Element call = firstElement(body.getFirstChild());
            Map<String, String> params = new HashMap<>();
            for (Element p = firstElement(call.getFirstChild()); p != null; p = firstElement(p.getNextSibling())) {
                params.put(p.getLocalName(), p.getTextContent());
            }
            String method = call.getLocalName();
            answer = "<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>"
                    + answer(method, params) + "</" + method + "Result></" + method + "Response>";
        } catch (Exception e) {
            code = 500;
            answer = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
                    + "</faultstring></soap:Fault>";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>"
                + answer + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String method, Map<String, String> params) {
        switch (method) {
            case "SetUser":
                return users.add(params.get("username")) ? "1" : "-1";
            case "ChangeUsername":
                if (users.contains(params.get("newUsername"))) return "-1";
                users.remove(params.get("oldUsername"));
                users.add(params.get("newUsername"));
                return "1";
            case "SendScore":
                scores.add(new Score(params.get("username"), Integer.parseInt(params.get("gameLevel")),
                        Integer.parseInt(params.get("gameScore"))));
                return "1";
            case "GetScoreBoard":
                StringBuilder board = new StringBuilder();
                scores.stream().sorted(Comparator.comparingInt(Score::score).reversed()).forEach(s ->
                        board.append("<ScoreBoard><gameUser>").append(escape(s.user())).append("</gameUser><gameLevel>")
                                .append(s.level()).append("</gameLevel><gameScore>").append(s.score())
                                .append("</gameScore></ScoreBoard>"));
                return board.toString();
            case "GetGames":
                return games(Integer.parseInt(params.get("lastGameID")));
            default:
                throw new IllegalArgumentException("Unknown method " + method);
        }
    }

    /**
     * The games past lastGameID; when there are none, five new ones are made first.
     */
    private String games(int lastGameID) {
        if (games.tailMap(lastGameID, false).isEmpty()) {
            int id = lastGameID; // no game lies past it here
            for (int n = 0; n < 5; n++) {
                List<Integer> numbers = new ArrayList<>();
                for (int i = 1; i <= 49; i++) numbers.add(i);
                Collections.shuffle(numbers);
                id++;
                games.put(id, new Game(id, LocalDate.now().toString(), numbers));
            }
        }
        StringBuilder xml = new StringBuilder();
        for (Game game : games.tailMap(lastGameID, false).values()) {
            xml.append("<Games><gameID>").append(game.id()).append("</gameID><gameCreateDate>")
                    .append(game.createDate()).append("</gameCreateDate><playedGame>false</playedGame><gameNumber>")
                    .append(game.id()).append("</gameNumber>");
            for (int i = 0; i < 49; i++) {
                xml.append(String.format("<number%02d>%d</number%02d>", i, game.numbers().get(i), i));
            }
            xml.append("</Games>");
        }
        return xml.toString();
    }

    private static Element firstElement(Node node) {
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) node = node.getNextSibling();
        return (Element) node;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
