// Stand-in for the app's backend / Baidu AI, written for this project: one parsed HTTP request.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request with its parameters merged from the query string, a form body, a JSON object body and the
 * text parts of a multipart body (later sources win), plus the file parts of a multipart body.
 */
final class Req {
    static final class Part { String name, filename, contentType; byte[] data; }

    final String method;
    final String path;
    final String rawQuery;
    final HttpExchange exchange;
    final byte[] body;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, Part> parts = new LinkedHashMap<>();
    JsonElement json;

    Req(HttpExchange ex) throws IOException {
        exchange = ex;
        method = ex.getRequestMethod();
        String p = ex.getRequestURI().getRawPath();
        p = decode(p == null ? "/" : p).replaceAll("/{2,}", "/");
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        path = p.startsWith("/") ? p : "/" + p;
        rawQuery = ex.getRequestURI().getRawQuery();
        body = ex.getRequestBody().readAllBytes();
        parseForm(rawQuery);
        String type = header("Content-Type").toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(type.contains("boundary=") ? header("Content-Type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1") : "");
        } else if (type.contains("x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.ISO_8859_1));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try { json = JsonParser.parseString(text); } catch (RuntimeException e) { json = null; }
                if (json != null && json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        params.put(e.getKey(), text(e.getValue()));
                    }
                }
            }
        }
    }

    /** A parameter, "" when absent. */
    String p(String key) { return params.getOrDefault(key, ""); }

    int intParam(String key, int dflt) { return (int) longParam(key, dflt); }

    long longParam(String key, long dflt) {
        try { return new java.math.BigDecimal(p(key).trim()).longValue(); } catch (NumberFormatException e) { return dflt; }
    }

    String header(String name) {
        String v = exchange.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** The device id the app sends with every API request. */
    String udid() { return header("u_udid"); }

    /** A JSON value as parameter text: strings as they are, whole numbers without ".0", arrays joined by ','. */
    static String text(JsonElement v) {
        if (v == null || v.isJsonNull()) return "";
        if (v.isJsonArray()) {
            StringBuilder sb = new StringBuilder();
            for (JsonElement e : (JsonArray) v) sb.append(sb.length() == 0 ? "" : ",").append(text(e));
            return sb.toString();
        }
        if (v.isJsonObject()) return v.toString();
        if (v.getAsJsonPrimitive().isNumber()) {
            java.math.BigDecimal d = v.getAsBigDecimal();
            return d.stripTrailingZeros().scale() <= 0 ? d.toBigInteger().toString() : d.toPlainString();
        }
        return v.getAsString();
    }

    /** URL-decodes once; text that is not valid %-encoding is kept as it is. */
    static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    /** URL-decodes until the text no longer changes (for values the caller encoded more than once). */
    static String decodeFully(String s) {
        for (int i = 0; i < 5; i++) {
            if (s.indexOf('%') < 0 && s.indexOf('+') < 0) break;
            String d = decode(s);
            if (d.equals(s)) break;
            s = d;
        }
        return s;
    }

    private void parseForm(String q) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            params.put(k, i < 0 ? "" : decode(pair.substring(i + 1)));
        }
    }

    private void parseMultipart(String boundary) {
        if (boundary.isEmpty()) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd + 4);
            if (next < 0) break;
            Part part = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attr(line, "name");
                    part.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            part.data = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            if (part.name != null) {
                if (part.filename == null) params.put(part.name, new String(part.data, StandardCharsets.UTF_8));
                else parts.put(part.name, part);
            }
            pos = next + 2;
        }
    }

    private static String attr(String line, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + name + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
