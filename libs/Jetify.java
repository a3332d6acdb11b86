// Jetifies an AAR's classes that were built against the Android support library (SmartRefreshLayout's kernel):
// unpacks each class of the jar $1 into the folder $2 with its support-library class names mapped to AndroidX,
// as the Android build's jetifier does. Run as `java Jetify.java classes.jar outDir`.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.zip.*;

public class Jetify {
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };

    public static void main(String[] args) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(args[0]))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (!e.getName().endsWith(".class")) continue;
                Path out = Paths.get(args[1], e.getName());
                Files.createDirectories(out.getParent());
                Files.write(out, remap(zip.readAllBytes()));
            }
        }
    }

    static byte[] remap(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        byte[] head = new byte[8];
        in.readFully(head);
        out.write(head);
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            if (tag == 1) {
                byte[] s = new byte[in.readUnsignedShort()];
                in.readFully(s);
                String text = new String(s, StandardCharsets.ISO_8859_1);
                for (String[] m : MAP) text = text.replace(m[0], m[1]);
                s = text.getBytes(StandardCharsets.ISO_8859_1);
                out.writeShort(s.length);
                out.write(s);
                continue;
            }
            int size = tag == 5 || tag == 6 ? 8 : tag == 15 ? 3 : tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20 ? 2 : 4;
            byte[] rest = new byte[size];
            in.readFully(rest);
            out.write(rest);
            if (size == 8) i++;
        }
        in.transferTo(out);
        return bytes.toByteArray();
    }
}
