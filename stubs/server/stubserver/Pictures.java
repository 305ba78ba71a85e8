// Stand-in for the app's backend / Baidu AI, written for this project: the pictures the stand-in server draws and computes.
package stubserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/** Image work of the stand-in server: decoding, filters, cut-outs, drawn icons, face geometry. */
final class Pictures {
    private Pictures() {}

    static final int MAX_SIDE = 1600;

    /** Decodes PNG/JPEG/GIF/BMP bytes into an ARGB image (scaled down to MAX_SIDE); null if not a picture. */
    static BufferedImage read(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return null;
        BufferedImage in;
        try { in = ImageIO.read(new ByteArrayInputStream(bytes)); } catch (IOException | RuntimeException e) { return null; }
        if (in == null || in.getWidth() <= 0 || in.getHeight() <= 0) return null;
        double scale = Math.min(1.0, (double) MAX_SIDE / Math.max(in.getWidth(), in.getHeight()));
        int w = Math.max(1, (int) Math.round(in.getWidth() * scale));
        int h = Math.max(1, (int) Math.round(in.getHeight() * scale));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(in, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    /** Content type from the first bytes of a stored file. */
    static String contentType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 7 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') return "video/mp4";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- filters for the styles

    /**
     * The "cartoon" result: one plain filter per style. kind is one of posterize, sketch, sepia, soft,
     * contrast, tint, hair, beard; amount 0..1 (strength); rgb the style's colour.
     */
    static BufferedImage filter(BufferedImage src, String kind, double amount, int rgb) {
        int w = src.getWidth(), h = src.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        int[] tint = {(rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff}, box = faceBox(w, h), lum = new int[w * h];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) lum[y * w + x] = luma(src.getRGB(x, y));
        double cx = box[0] + box[2] / 2.0, cy = box[1] + box[3] * 0.86; // the chin, for the beard
        double rx = box[2] * (0.15 + 0.3 * amount), ry = box[3] * (0.08 + 0.14 * amount);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = src.getRGB(x, y), l = lum[y * w + x];
                int[] c = {(p >> 16) & 0xff, (p >> 8) & 0xff, p & 0xff};
                int[] sepia = {(int) (l * 1.07 + 30), (int) (l * 0.92 + 12), (int) (l * 0.72)};
                for (int i = 0; i < 3; i++) {
                    int v = c[i];
                    switch (kind) {
                        case "posterize": v = band(v, 3 + (int) Math.round(amount * 3)); break; // flat colour bands
                        case "sketch": { // dark where the picture has edges, white elsewhere
                            int gx = lum[y * w + Math.min(w - 1, x + 1)] - lum[y * w + Math.max(0, x - 1)];
                            int gy = lum[Math.min(h - 1, y + 1) * w + x] - lum[Math.max(0, y - 1) * w + x];
                            v = 255 - (int) (Math.sqrt(gx * gx + gy * gy) * (1.5 + amount * 2));
                            break;
                        }
                        case "sepia": v = (int) (mix(v, sepia[i], 0.3 + 0.7 * amount) * (1 - 0.25 * amount)); break; // older
                        case "soft": v = mix(v, 255, 0.15 + 0.25 * amount); break; // brighter, "younger"
                        case "contrast": v = (int) ((v - 128) * (1.2 + 0.4 * amount) + 128); break; // "restored"
                        case "tint": v = mix(l, (int) (tint[i] * l / 160.0), 0.35 + 0.4 * amount); break; // grey, coloured
                        case "hair": if (y < box[1] + box[3] / 5) v = mix(v, tint[i], 0.2 + 0.55 * l / 255.0); break; // above the face
                        case "beard": { // a dark area on the lower face, its size from the amount
                            double dx = (x - cx) / rx, dy = (y - cy) / ry;
                            if (dx * dx + dy * dy <= 1) v = mix(v, tint[i], 0.75);
                            break;
                        }
                        default: break;
                    }
                    c[i] = clamp(v);
                }
                out.setRGB(x, y, (p & 0xff000000) | (c[0] << 16) | (c[1] << 8) | c[2]);
            }
        }
        return out;
    }

    private static int mix(int from, int to, double k) {
        return (int) Math.round(from + (to - from) * k);
    }

    /** The picture with its background made transparent: pixels close to the mean corner colour. */
    static BufferedImage cutout(BufferedImage src) {
        int w = src.getWidth(), h = src.getHeight();
        int kr = 0, kg = 0, kb = 0;
        for (int p : new int[] {src.getRGB(0, 0), src.getRGB(w - 1, 0), src.getRGB(0, h - 1), src.getRGB(w - 1, h - 1)}) {
            kr += ((p >> 16) & 0xff) / 4; kg += ((p >> 8) & 0xff) / 4; kb += (p & 0xff) / 4;
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = src.getRGB(x, y);
                int dr = ((p >> 16) & 0xff) - kr, dg = ((p >> 8) & 0xff) - kg, db = (p & 0xff) - kb;
                double d = Math.sqrt(dr * dr + dg * dg + db * db);
                int alpha = d < 48 ? 0 : d > 80 ? (p >>> 24) : (int) ((p >>> 24) * (d - 48) / 32);
                out.setRGB(x, y, (alpha << 24) | (p & 0xffffff));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- drawn pictures

    /** A colour computed from a key (stable across runs). */
    static Color color(String key, float saturation, float brightness) {
        int hash = key.hashCode() * 0x9E3779B1;
        return Color.getHSBColor(((hash >>> 8) % 360) / 360f, saturation, brightness);
    }

    /** A style or row icon: a light field with one solid shape; the shape and colours come from the key. */
    static BufferedImage icon(String key, int size) {
        BufferedImage img = canvas(size, size, color(key, 0.25f, 0.97f));
        Graphics2D g = g(img);
        g.setColor(color(key, 0.75f, 0.8f));
        double m = size * 0.2, s = size - 2 * m;
        switch (Math.abs(key.hashCode()) % 3) {
            case 0: g.fill(new Ellipse2D.Double(m, m, s, s)); break;
            case 1: g.fill(new RoundRectangle2D.Double(m, m, s, s, s / 4, s / 4)); break;
            default: {
                Path2D t = new Path2D.Double();
                t.moveTo(size / 2.0, m); t.lineTo(size - m, size - m); t.lineTo(m, size - m); t.closePath();
                g.fill(t);
            }
        }
        g.dispose();
        return img;
    }

    /** A person icon (for the gender styles and avatars): head and shoulders on a coloured field. */
    static BufferedImage person(String key, int size, boolean longHair) {
        BufferedImage img = canvas(size, size, color(key, 0.3f, 0.95f));
        Graphics2D g = g(img);
        Color c = color(key, 0.7f, 0.55f);
        g.setColor(c.darker());
        if (longHair) g.fill(new RoundRectangle2D.Double(size * 0.28, size * 0.16, size * 0.44, size * 0.5, size * 0.3, size * 0.3));
        g.setColor(c);
        g.fill(new Ellipse2D.Double(size * 0.34, size * 0.2, size * 0.32, size * 0.34));
        g.fill(new Ellipse2D.Double(size * 0.18, size * 0.6, size * 0.64, size * 0.6));
        g.dispose();
        return img;
    }

    /** A cut-out background: pattern 0 solid, 1 vertical gradient, 2 dots, 3 stripes, 4 checks. */
    static BufferedImage background(String key, int pattern, int w, int h) {
        Color a = color(key, 0.45f, 0.95f), b = color(key + "/2", 0.6f, 0.7f);
        BufferedImage img = canvas(w, h, a);
        Graphics2D g = g(img);
        int step = Math.max(8, w / 8);
        switch (pattern) {
            case 1: g.setPaint(new GradientPaint(0, 0, a, 0, h, b)); g.fillRect(0, 0, w, h); break;
            case 2: g.setColor(b);
                for (int y = step / 2; y < h; y += step) for (int x = step / 2; x < w; x += step)
                    g.fill(new Ellipse2D.Double(x - step / 5.0, y - step / 5.0, step / 2.5, step / 2.5));
                break;
            case 3: g.setColor(b); g.setStroke(new BasicStroke(step / 3f));
                for (int x = -h; x < w; x += step) g.drawLine(x, 0, x + h, h);
                break;
            case 4: g.setColor(b);
                for (int y = 0; y < h; y += step) for (int x = ((y / step) % 2) * step; x < w; x += 2 * step) g.fillRect(x, y, step, step);
                break;
            default: break;
        }
        g.dispose();
        return img;
    }

    /** The preview of a background: the background with a grey figure standing on it. */
    static BufferedImage preview(String key, int pattern, int w, int h) {
        BufferedImage img = background(key, pattern, w, h);
        Graphics2D g = g(img);
        g.setColor(new Color(90, 90, 100));
        g.fill(new Ellipse2D.Double(w * 0.38, h * 0.3, w * 0.24, w * 0.26));
        g.fill(new RoundRectangle2D.Double(w * 0.26, h * 0.3 + w * 0.3, w * 0.48, h, w * 0.2, w * 0.2));
        g.dispose();
        return img;
    }

    private static BufferedImage canvas(int w, int h, Color bg) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        g.dispose();
        return img;
    }

    private static Graphics2D g(BufferedImage img) {
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        return g;
    }

    // ---------------------------------------------------------------- face geometry

    /** The face box {left, top, width, height} of a w x h picture: centred, half the short side wide. */
    static int[] faceBox(int w, int h) {
        int fw = Math.max(1, Math.min(w, h) / 2);
        int fh = Math.max(1, Math.min(h, (int) Math.round(fw * 1.25)));
        int left = (w - fw) / 2;
        int top = Math.max(0, (h - fh) / 2 - h / 20);
        return new int[] {left, top, fw, fh};
    }

    /** The 4-point landmark of the v3 API: left eye, right eye, nose tip, mouth centre. */
    static List<Map<String, Object>> landmark4(int[] box) {
        List<Map<String, Object>> pts = new ArrayList<>();
        add(pts, box, 0.3, 0.4); add(pts, box, 0.7, 0.4); add(pts, box, 0.5, 0.62); add(pts, box, 0.5, 0.78);
        return pts;
    }

    /**
     * 72 points laid out on the box in the v3 landmark72 order: contour 0-12, left eye 13-21 (21 pupil),
     * left eyebrow 22-29, right eye 30-38 (38 pupil), right eyebrow 39-46, nose 47-57, mouth 58-71.
     */
    static List<Map<String, Object>> landmark72(int[] box) {
        List<Map<String, Object>> pts = new ArrayList<>();
        for (int i = 0; i <= 12; i++) { // jaw line from the left temple round the chin to the right temple
            double t = Math.PI * i / 12;
            add(pts, box, 0.5 - 0.5 * Math.cos(t), 0.4 + 0.6 * Math.sin(t));
        }
        eye(pts, box, 0.3);
        brow(pts, box, 0.3);
        eye(pts, box, 0.7);
        brow(pts, box, 0.7);
        double[][] nose = {{0.5, 0.42}, {0.47, 0.48}, {0.45, 0.54}, {0.42, 0.6}, {0.44, 0.63}, {0.47, 0.64},
                {0.5, 0.645}, {0.53, 0.64}, {0.56, 0.63}, {0.58, 0.6}, {0.5, 0.62}};
        for (double[] n : nose) add(pts, box, n[0], n[1]);
        for (int i = 0; i < 8; i++) { // outer lip
            double t = 2 * Math.PI * i / 8;
            add(pts, box, 0.5 - 0.16 * Math.cos(t), 0.78 + 0.05 * Math.sin(t));
        }
        for (int i = 0; i < 6; i++) { // inner lip
            double t = 2 * Math.PI * i / 6;
            add(pts, box, 0.5 - 0.1 * Math.cos(t), 0.78 + 0.02 * Math.sin(t));
        }
        return pts;
    }

    private static void eye(List<Map<String, Object>> pts, int[] box, double cx) {
        for (int i = 0; i < 8; i++) {
            double t = 2 * Math.PI * i / 8;
            add(pts, box, cx - 0.09 * Math.cos(t), 0.4 + 0.035 * Math.sin(t));
        }
        add(pts, box, cx, 0.4);
    }

    private static void brow(List<Map<String, Object>> pts, int[] box, double cx) {
        for (int i = 0; i < 4; i++) add(pts, box, cx - 0.12 + 0.08 * i, 0.3 - (i == 1 || i == 2 ? 0.02 : 0));
        for (int i = 3; i >= 0; i--) add(pts, box, cx - 0.12 + 0.08 * i, 0.33 - (i == 1 || i == 2 ? 0.02 : 0));
    }

    /** A point at a fraction of the box, as whole pixels (so an Int or a Double field can read it). */
    private static void add(List<Map<String, Object>> pts, int[] box, double fx, double fy) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("x", (int) Math.round(box[0] + fx * box[2]));
        p.put("y", (int) Math.round(box[1] + fy * box[3]));
        pts.add(p);
    }

    // ---------------------------------------------------------------- video

    /** A small file in MP4 box layout (ftyp, free with the link, mdat) whose bytes derive from the link. */
    static byte[] video(String link) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            box(out, "ftyp", "isom\0\0\2\0isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1));
            box(out, "free", ("stand-in video for " + link).getBytes(StandardCharsets.UTF_8));
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] seed = sha.digest(link.getBytes(StandardCharsets.UTF_8));
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            for (int i = 0; i < 128; i++) {
                seed = sha.digest(seed);
                data.write(seed);
            }
            box(out, "mdat", data.toByteArray());
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void box(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        int n = body.length + 8;
        out.write(new byte[] {(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        out.write(type.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
    }

    private static int luma(int p) {
        return (((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000;
    }

    private static int band(int v, int levels) {
        int step = 255 / (levels - 1);
        return clamp(Math.round((float) v / step) * step);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(255, v);
    }
}
