import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * What the Android build's Jetifier does for a library written against the old support library:
 * rewrites the class names it references to their AndroidX names (in each class file's constant
 * pool, where every class name and descriptor is kept). Only the names in MAP are rewritten.
 * Usage: java tools/Jetify.java CLASSES_JAR...   (rewritten in place)
 */
public class Jetify {
    /**
     * Linked so that the replacements run in a fixed order. Keys match as substrings, so nested
     * classes ($...) and descriptors (L...;) are rewritten too.
     */
    private static final Map<String, String> MAP = new LinkedHashMap<>();

    static {
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter");
        MAP.put("android/support/v4/view/MotionEventCompat", "androidx/core/view/MotionEventCompat");
        MAP.put("android/support/v4/view/ViewConfigurationCompat", "androidx/core/view/ViewConfigurationCompat");
    }

    public static void main(String[] args) throws IOException {
        for (String jar : args) {
            Path in = Path.of(jar);
            // Written beside the jar and moved over it at the end, so a failure partway leaves the
            // input jar as it was.
            Path out = Files.createTempFile("jetified", ".jar");
            try (ZipFile zip = new ZipFile(in.toFile());
                 ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(out))) {
                for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                    byte[] data;
                    try (InputStream is = zip.getInputStream(e)) {
                        data = is.readAllBytes();
                    }
                    // Only class files are rewritten; every other entry is copied byte for byte.
                    if (e.getName().endsWith(".class")) data = rewrite(data);
                    // A fresh entry, because the one read from the jar carries the old sizes and
                    // CRC, which no longer match rewritten data.
                    zos.putNextEntry(new ZipEntry(e.getName()));
                    zos.write(data);
                    zos.closeEntry();
                }
            }
            Files.move(out, in, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Copies a class file, rewriting its CONSTANT_Utf8 entries. */
    private static byte[] rewrite(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(cls));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(cls.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());          // magic
        out.writeInt(in.readInt());          // minor, major
        // constant_pool_count is one more than the number of entries and index 0 is unused, hence
        // the loop from 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {                    // Utf8
                    // readUTF and writeUTF use the class file's own modified UTF-8 with a two-byte
                    // length. A string that grows past 65535 bytes makes writeUTF throw.
                    String s = in.readUTF();
                    for (Map.Entry<String, String> m : MAP.entrySet()) s = s.replace(m.getKey(), m.getValue());
                    out.writeUTF(s);
                    break;
                }
                case 7: case 8: case 16: case 19: case 20:   // Class, String, MethodType, Module, Package
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:                     // MethodHandle
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                // Integer, Float, Fieldref, Methodref, InterfaceMethodref, NameAndType, Dynamic
                // and InvokeDynamic all take four bytes.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:              // Long, Double: two slots
                    out.writeLong(in.readLong());
                    // The index after a Long or Double has no entry of its own.
                    i++;
                    break;
                default:
                    throw new IOException("unknown constant pool tag " + tag);
            }
        }
        in.transferTo(out);                  // the rest of the class file refers to the pool by index
        out.flush();
        return bytes.toByteArray();
    }
}
