/*
 * Rewrites compiled classes in place. It walks the folder given as the first argument and reads
 * each .class file with ASM. Each file passes through a ClassRemapper whose map looks names up in
 * NAMES, and the new bytes are written back over the same file. Names with no match pass through
 * unchanged. Mapped names no longer start with an old prefix, so a second run changes nothing.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/**
 * Rewrites, in the class files under a folder, the support-library class names that the
 * pre-androidx libraries (PagerSlidingTabStrip, Picasso) use to their androidx names.
 */
public class Jetify {
    /**
     * Pairs of old and new internal names. An old name ending in "/" is a package prefix rather
     * than a single class.
     */
    static final String[][] NAMES = {
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
            {"android/support/media/ExifInterface", "androidx/exifinterface/media/ExifInterface"},
            {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] n : NAMES) {
                    // Matches the class itself, any of its nested classes, or anything under a
                    // package prefix. For example, ViewPager$SavedState keeps its "$SavedState"
                    // tail after the new ViewPager name.
                    if (name.equals(n[0]) || name.startsWith(n[0] + "$") || n[0].endsWith("/") && name.startsWith(n[0])) {
                        return n[1] + name.substring(n[0].length());
                    }
                }
                return name;
            }
        };
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                // Flag 0 keeps stack sizes and frames as read, with their names remapped, which is
                // enough because only names change.
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(Files.readAllBytes(file)).accept(new ClassRemapper(writer, remapper), 0);
                Files.write(file, writer.toByteArray());
            }
        }
    }
}
