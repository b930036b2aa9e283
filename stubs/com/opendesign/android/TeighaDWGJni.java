package com.opendesign.android;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Plain stand-in for the native DWG engine, which can't be had here. It keeps the open file, its
 * layouts and layers, render mode and view state, the picked points (lengths and areas are computed
 * from them) and the marks (pen strokes, text marks, clouds), which saveDwg writes beside the
 * drawing. It renders nothing. Layouts and layers are read from lines "LAYOUT name" and
 * "LAYER name state" of the file; every drawing has the layout "Model" and the layer "0".
 */
public class TeighaDWGJni {
    private static final float HIT_PX = 20f;

    /** kind P(en), T(ext) or C(loud); pts in drawing units (cloud: corner, corner, leader). */
    private static class Mark {
        char kind; String user; int color; String text = ""; List<float[]> pts = new ArrayList<>();
        float[] textPos;
    }

    private static boolean initialised;
    private static String file;
    private static final List<String> layouts = new ArrayList<>();
    private static final Map<String, Integer> layers = new LinkedHashMap<>();
    private static int layout, renderMode, layerCursor;
    private static float offX, offY, scale = 1f, rotation;
    private static String user = "";
    private static int color;
    private static final List<float[]> picked = new ArrayList<>();
    private static final List<Mark> marks = new ArrayList<>();
    private static Mark pen;
    private static float[] textAnchor;

    public static synchronized void init(String fontDir) { initialised = true; }

    public static synchronized void finit() { close(); initialised = false; }

    public static synchronized void close() {
        file = null;
        layouts.clear(); layers.clear(); marks.clear(); picked.clear();
        layout = renderMode = layerCursor = color = 0;
        user = "";
        pen = null;
        textAnchor = null;
        viewExtent();
    }

    public static synchronized boolean open(String path) {
        close();
        File f = new File(path);
        if (!initialised || !f.isFile() || !f.canRead()) return false;
        layouts.add("Model");
        layers.put("0", 1);
        try (BufferedReader in = new BufferedReader(new FileReader(f))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] w = line.trim().split("\\s+");
                if (w.length == 2 && w[0].equals("LAYOUT")) layouts.add(w[1]);
                else if (w.length == 3 && w[0].equals("LAYER")) layers.put(w[1], "0".equals(w[2]) ? 0 : 1);
            }
            marks.addAll(readMarks(path));
        } catch (IOException | RuntimeException e) { // unreadable drawing or marks file
            return false;
        }
        file = path;
        return true;
    }

    /** An encrypted drawing is opened the same way: the stand-in has no cipher. */
    public static boolean openSafe(String path) { return open(path); }

    /** Writes the marks to "<drawing>.marks"; false without an open drawing or on a write error. */
    public static synchronized boolean saveDwg() {
        if (file == null) return false;
        try (Writer out = new FileWriter(file + ".marks")) {
            for (Mark m : marks) {
                StringBuilder pts = new StringBuilder();
                for (float[] p : m.pts) pts.append(p[0]).append(',').append(p[1]).append(';');
                if (m.textPos != null) pts.append('@').append(m.textPos[0]).append(',').append(m.textPos[1]);
                out.write(m.kind + "\t" + m.user + "\t" + m.color + "\t" + m.text.replaceAll("[\t\n]", " ") + "\t" + pts + "\n");
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static List<Mark> readMarks(String path) throws IOException {
        List<Mark> list = new ArrayList<>();
        File f = new File(path + ".marks");
        if (!f.isFile()) return list;
        try (BufferedReader in = new BufferedReader(new FileReader(f))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] c = line.split("\t", -1);
                Mark m = new Mark();
                m.kind = c[0].charAt(0); m.user = c[1]; m.color = Integer.parseInt(c[2]); m.text = c[3];
                String[] pt = c[4].split("@");
                for (String p : pt[0].split(";")) if (!p.isEmpty()) m.pts.add(xy(p));
                if (pt.length > 1) m.textPos = xy(pt[1]);
                list.add(m);
            }
        }
        return list;
    }

    private static float[] xy(String s) {
        String[] v = s.split(",");
        return new float[]{Float.parseFloat(v[0]), Float.parseFloat(v[1])};
    }

    /** The texts of one user's text marks and clouds in a saved drawing, one a line. */
    public static synchronized String getAllMarkText(String path, String userName) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Mark m : readMarks(path))
                if (m.kind != 'P' && m.user.equals(userName)) sb.append(m.text).append('\n');
        } catch (IOException | RuntimeException e) {
            return "";
        }
        return sb.toString();
    }

    /** Would make a named block over the given extents in the open drawing; false without one. */
    public static synchronized boolean createBlock(String name, double[] minExtent, double[] maxExtent) {
        return file != null;
    }

    // ---- view ----
    public static synchronized String viewGetLayouts() { return String.join("|", layouts); }

    public static synchronized int viewGetCurrLayout() { return layout; }

    public static synchronized void viewSetLayout(int index) {
        if (index >= 0 && index < layouts.size()) layout = index;
    }

    public static synchronized int viewGetRenderMode() { return renderMode; }

    public static synchronized void viewSetRenderMode(int mode) { renderMode = mode; }

    /** One layer a call as "name#state"; "" after the last, and the next call starts over. */
    public static synchronized String viewGetLayer() {
        if (layerCursor >= layers.size()) { layerCursor = 0; return ""; }
        Map.Entry<String, Integer> e = new ArrayList<>(layers.entrySet()).get(layerCursor++);
        return e.getKey() + "#" + e.getValue();
    }

    public static synchronized void viewSetLayer(String name, int state) {
        if (layers.containsKey(name)) layers.put(name, state);
    }

    /** Back to the whole drawing at scale 1. */
    public static synchronized void viewExtent() { offX = offY = rotation = 0; scale = 1f; }

    /** Regenerating rebuilds only what is drawn; the stand-in draws nothing. */
    public static void viewRegen() { }

    /** Draws a frame; the stand-in draws nothing. */
    public static void renderFrame() { }

    /** Only 3D render modes (all but the first, 2D) can be rotated. */
    public static synchronized boolean viewCanRotate() { return renderMode > 0; }

    public static synchronized void viewTranslate(float dx, float dy) { offX += dx; offY += dy; }

    /** Orbiting turns the camera around a flat drawing; the stand-in keeps the plan view. */
    public static void viewOrbit(float rx, float ry) { }

    public static synchronized void viewScale(float f) { scale *= f; offX *= f; offY *= f; }

    public static synchronized void viewRotate(float radians) { rotation += radians; }

    /** Screen point to drawing units under the current pan, zoom and rotation. */
    private static float[] toDwg(float x, float y) {
        float u = (x - offX) / scale, v = (y - offY) / scale;
        double c = Math.cos(-rotation), s = Math.sin(-rotation);
        return new float[]{(float) (u * c - v * s), (float) (u * s + v * c)};
    }

    // ---- measuring ----
    public static synchronized void crossFirst(float x, float y) { picked.clear(); picked.add(toDwg(x, y)); }

    public static synchronized void crossNext(float x, float y) { picked.add(toDwg(x, y)); }

    public static synchronized void crossClosed(float x, float y) { picked.add(toDwg(x, y)); }

    public static synchronized void crossEnd() { picked.clear(); }

    /** Distance from the first picked point to (x, y). */
    public static synchronized float calcLength(float x, float y) {
        if (picked.isEmpty()) return 0;
        float[] a = picked.get(0), b = toDwg(x, y);
        return (float) Math.hypot(b[0] - a[0], b[1] - a[1]);
    }

    /** Area of the polygon through the picked points; the point given is not used. */
    public static synchronized float calcArea(float x, float y) {
        double sum = 0;
        for (int i = 0, n = picked.size(); i < n; i++) {
            float[] a = picked.get(i), b = picked.get((i + 1) % n);
            sum += a[0] * b[1] - b[0] * a[1];
        }
        return (float) Math.abs(sum / 2);
    }

    // ---- marks ----
    public static synchronized void markSetInfo(String userName, int userColor) {
        user = userName == null ? "" : userName;
        color = userColor;
    }

    /** Crosses are only drawn; the stand-in draws nothing. */
    public static void markCross(float x, float y) { }

    public static void markCrossClear() { }

    public static synchronized void penDown(float x, float y) { pen = newMark('P'); penMove(x, y); }

    public static synchronized void penMove(float x, float y) { if (pen != null) pen.pts.add(toDwg(x, y)); }

    public static synchronized void penUp(float x, float y) {
        if (pen == null) return;
        penMove(x, y);
        marks.add(pen);
        pen = null;
    }

    public static synchronized void markTextFirst(float x, float y) { textAnchor = toDwg(x, y); }

    /** A text mark at (x, y) with a leader to the first point; the screen height is not used. */
    public static synchronized void markTextSecond(String text, float x, float y, float scrHeight) {
        Mark m = newMark('T');
        m.text = text;
        if (textAnchor != null) m.pts.add(textAnchor);
        m.textPos = toDwg(x, y);
        marks.add(m);
        textAnchor = null;
    }

    /**
     * A cloud over the corners (x1,y1)-(x2,y2), its leader from (x3,y3) to the text at (tx,ty).
     * Answers the cloud as "corner|corner|text height|color|text point|leader point", points as
     * "x,y,z" in drawing units; colorIndex -1 takes the user's colour. The angle and size are not used.
     */
    public static synchronized String markCloudText(String text, float x1, float y1, float x2, float y2,
            float x3, float y3, float tx, float ty, float angle, int colorIndex, int size, float scrHeight) {
        float[] p1 = toDwg(x1, y1), p2 = toDwg(x2, y2), p3 = toDwg(x3, y3), t = toDwg(tx, ty);
        int c = colorIndex == -1 ? color : colorIndex;
        String info = pt(p1) + "|" + pt(p2) + "|" + String.format(Locale.US, "%.3f", scrHeight / 40 / scale)
                + "|" + c + "|" + pt(t) + "|" + pt(p3);
        markCloudTextByInfo(text, info, 0, (int) scrHeight);
        return info;
    }

    private static String pt(float[] p) { return String.format(Locale.US, "%.3f,%.3f,0.000", p[0], p[1]); }

    /** Adds a cloud described as markCloudText answers it; id and screen height are not used. */
    public static synchronized void markCloudTextByInfo(String text, String info, int id, int scrHeight) {
        String[] f = info.split("\\|");
        Mark m = newMark('C');
        m.text = text;
        m.color = Integer.parseInt(f[3]);
        m.pts.add(xy(f[0])); m.pts.add(xy(f[1])); m.pts.add(xy(f[5]));
        m.textPos = xy(f[4]);
        marks.add(m);
    }

    /** Deletes the newest mark within reach of (x, y) and answers its index, or -1. */
    public static synchronized int markDel(float x, float y) {
        float[] p = toDwg(x, y);
        float r = HIT_PX / scale;
        for (int i = marks.size() - 1; i >= 0; i--) {
            Mark m = marks.get(i);
            boolean hit = m.textPos != null && near(m.textPos, p, r);
            for (float[] q : m.pts) hit |= near(q, p, r);
            if (m.kind == 'C') {
                float[] a = m.pts.get(0), b = m.pts.get(1);
                hit |= p[0] >= Math.min(a[0], b[0]) - r && p[0] <= Math.max(a[0], b[0]) + r
                        && p[1] >= Math.min(a[1], b[1]) - r && p[1] <= Math.max(a[1], b[1]) + r;
            }
            if (hit) {
                marks.remove(i);
                return i;
            }
        }
        return -1;
    }

    private static boolean near(float[] a, float[] b, float r) { return Math.hypot(a[0] - b[0], a[1] - b[1]) <= r; }

    private static Mark newMark(char kind) {
        Mark m = new Mark();
        m.kind = kind; m.user = user; m.color = color;
        return m;
    }
}
