/*
 * Replaces dalvik.system.DexFile under Robolectric. Every instance ignores its file name and
 * lists, from entries(), the class names found on the JVM class path. The constructor and close()
 * do nothing. The name list is built once, on the first entries() call, by walking each class-path
 * directory and reading each class-path jar. It is then kept in a static field shared by all
 * instances, so every DexFile lists the same names.
 */
package app.purchase.a571xz.com.myandroidframe;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * The phone's part for ARouter under Robolectric: there is no dex file, so a DexFile lists the class names on the class
 * path, as the APK's dex would list the app's classes. ARouter reads its route tables from these names.
 */
@Implements(className = "dalvik.system.DexFile", isInAndroidSdk = false)
public class ShadowDexFile {
    /**
     * Dotted class names. It stays null until the first classNames() call fills it, and is shared
     * by every shadowed DexFile.
     */
    private static List<String> classNames;

    /**
     * Nothing is opened here, so close() has nothing to release.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        // Enumerates the shared list, building it on first use; an IOException from reading a
        // class-path jar surfaces from this call.
        return Collections.enumeration(classNames());
    }

    @Implementation
    protected void close() {
    }

    /**
     * Synchronized, so concurrent first calls build the list once. The field is assigned only
     * after the loop ends, so an IOException leaves it null and the next call tries again.
     */
    private static synchronized List<String> classNames() throws IOException {
        if (classNames == null) {
            List<String> names = new ArrayList<>();
            // Each class-path element is used only if it is a directory or an existing .jar file;
            // anything else is skipped.
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                Path root = new File(entry).toPath();
                if (Files.isDirectory(root)) {
                    try (Stream<Path> files = Files.walk(root)) {
                        // Relativizing to the root turns root/a/B.class into a/B.class, which
                        // addClass makes into a.B.
                        files.map(p -> root.relativize(p).toString()).forEach(n -> addClass(names, n));
                    }
                } else if (entry.endsWith(".jar") && Files.isRegularFile(root)) {
                    try (JarFile jar = new JarFile(entry)) {
                        jar.stream().forEach(e -> addClass(names, e.getName()));
                    }
                }
            }
            classNames = names;
        }
        return classNames;
    }

    private static void addClass(List<String> names, String path) {
        if (path.endsWith(".class")) {
            // Cuts the six characters of ".class" and turns both separator kinds into dots,
            // because directory paths use the platform separator and jar names use '/':
            // a/B$C.class becomes a.B$C.
            names.add(path.substring(0, path.length() - 6).replace(File.separatorChar, '.').replace('/', '.'));
        }
    }
}
