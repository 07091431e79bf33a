/*
 * Stand-in for the shop backend's media files (product, banner and story images, the story Lottie
 * animation and the story clip), written from the app's callers: the stand-in shop server makes
 * every file itself, so nothing is fetched. Images are solid-colour PNGs, the Lottie file is one
 * solid square, and the clip is one second of silent WAV audio.
 */
package shopstub;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Media {
    private Media() {}

    /** A 240x240 PNG in one colour chosen from the name, so different images look different. */
    static byte[] png(String name) {
        int w = 240, h = 240, rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + w * 3];
            for (int x = 0; x < w; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) z.write(row);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** One second of silence: 8 kHz, 8-bit, mono PCM in a WAV container. */
    static byte[] wav() {
        int n = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.ISO_8859_1)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.ISO_8859_1));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.ISO_8859_1)).putInt(n);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }

    /** A two-second Lottie animation: one solid square whose colour comes from the name. */
    static byte[] lottie(String name) {
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        String colour = String.format("#%06X", rgb);
        return ("{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":200,\"h\":200,\"nm\":\"" + name + "\",\"ddd\":0,\"assets\":[],"
                + "\"layers\":[{\"ddd\":0,\"ind\":1,\"ty\":1,\"nm\":\"square\",\"sr\":1,\"ks\":{\"o\":{\"a\":0,\"k\":100},\"r\":{\"a\":0,\"k\":0},"
                + "\"p\":{\"a\":0,\"k\":[100,100,0]},\"a\":{\"a\":0,\"k\":[50,50,0]},\"s\":{\"a\":0,\"k\":[100,100,100]}},"
                + "\"ao\":0,\"sw\":100,\"sh\":100,\"sc\":\"" + colour + "\",\"ip\":0,\"op\":60,\"st\":0,\"bm\":0}]}")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** A plain HTML page with a title, an optional description and image (for link previews), and a body. */
    static byte[] page(String title, String description, String image, String body) {
        String esc = Shop.escape(title), d = Shop.escape(description);
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc + "</title>"
                + "<meta property=\"og:title\" content=\"" + esc + "\"><meta name=\"description\" content=\"" + d + "\">"
                + "<meta property=\"og:description\" content=\"" + d + "\">"
                + (image.isEmpty() ? "" : "<meta property=\"og:image\" content=\"" + Shop.escape(image) + "\">")
                + "</head><body><h1>" + esc + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
