// Turns the AAR dependencies of a Maven module into things Maven and aapt can use.
// Run by exec-maven-plugin as a single-file Java program (java AarPrep.java ...), with
// jetifier-processor on the class path.
//
//   java -cp <jetifier + deps> AarPrep.java <aar-dir> <unpack-dir> <classes-dir>
//
// For every *.aar in <aar-dir> (put there by dependency:copy-dependencies):
//  1. Jetifier rewrites android.support.* references to androidx.* (classes, layouts, manifest);
//     AARs that are already androidx come out unchanged.
//  2. the AAR is unpacked to <unpack-dir>/<name>/ (res/, assets/, AndroidManifest.xml, R.txt ...)
//  3. classes.jar and libs/*.jar are merged into <classes-dir> (the module's target/classes),
//     so the module's ordinary jar carries all AAR classes. Kotlin module files are renamed
//     per AAR, so that two AARs with the same META-INF/x.kotlin_module do not overwrite each other.
//  4. <unpack-dir>/aapt-libs.txt gets one line per AAR that has resources: "<package> <res dir or ->".
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarPrep {
    public static void main(String[] args) throws Exception {
        Path aarDir = Paths.get(args[0]).toAbsolutePath();
        Path unpackDir = Paths.get(args[1]).toAbsolutePath();
        Path classesDir = Paths.get(args[2]).toAbsolutePath();
        Path jetifiedDir = unpackDir.resolve("_jetified");
        Files.createDirectories(jetifiedDir);
        Files.createDirectories(classesDir);

        List<Path> aars = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aarDir, "*.aar")) {
            for (Path p : ds) aars.add(p);
        }
        Collections.sort(aars);

        // 1. Jetifier, all AARs in one pass
        long t0 = System.currentTimeMillis();
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config,
                /*reversedMode*/ false, /*rewritingSupportLib*/ false, /*useFallbackIfTypeIsMissing*/ true,
                /*allowAmbiguousPackages*/ false, /*stripSignatures*/ true, /*dataBindingVersion*/ null);
        // Only AARs that still use the old support library go through Jetifier, as the Android
        // Gradle plugin does: running it over androidx AARs damages them (androidx.core keeps a few
        // android.support.v4.* classes on purpose, and Jetifier renames them).
        Set<FileMapping> mappings = new LinkedHashSet<>();
        for (Path aar : aars) {
            if (!aar.getFileName().toString().startsWith("androidx.") && usesSupportLibrary(aar)) {
                mappings.add(new FileMapping(aar.toFile(), jetifiedDir.resolve(aar.getFileName()).toFile()));
                System.out.println("[AarPrep] jetify " + aar.getFileName());
            }
        }
        if (!mappings.isEmpty()) {
            processor.transform2(mappings, /*copyUnmodifiedLibsAlso*/ true, /*skipLibsWithAndroidXReferences*/ false);
        }
        System.out.println("[AarPrep] jetifier: " + mappings.size() + " of " + aars.size() + " AARs in " + (System.currentTimeMillis() - t0) + " ms");

        // 2-4. unpack, merge classes, list resources
        StringBuilder libs = new StringBuilder();
        Pattern pkgPattern = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");
        Set<String> written = new HashSet<>();
        for (Path original : aars) {
            Path aar = jetifiedDir.resolve(original.getFileName());
            if (!Files.exists(aar)) aar = original; // jetifier did not copy it
            String name = original.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = unpackDir.resolve(name);
            deleteTree(out);
            unzip(aar, out);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
            Path libDir = out.resolve("libs");
            if (Files.isDirectory(libDir)) {
                try (DirectoryStream<Path> ds = Files.newDirectoryStream(libDir, "*.jar")) {
                    for (Path p : ds) jars.add(p);
                }
            }
            for (Path jar : jars) mergeJar(jar, classesDir, name, written);

            Path manifest = out.resolve("AndroidManifest.xml");
            Path rtxt = out.resolve("R.txt");
            Path res = out.resolve("res");
            boolean hasRes = Files.isDirectory(res) && Files.list(res).findAny().isPresent();
            boolean hasR = Files.exists(rtxt) && Files.size(rtxt) > 0;
            if ((hasRes || hasR) && Files.exists(manifest)) {
                Matcher m = pkgPattern.matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
                if (m.find()) libs.append(m.group(1)).append(' ').append(hasRes ? res.toString() : "-").append('\n');
            }
        }
        Files.write(unpackDir.resolve("aapt-libs.txt"), libs.toString().getBytes("UTF-8"));
        System.out.println("[AarPrep] " + aars.size() + " AARs unpacked to " + unpackDir + ", classes merged into " + classesDir);
    }

    static void mergeJar(Path jar, Path classesDir, String aarName, Set<String> written) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                String upper = n.toUpperCase(Locale.ROOT);
                if (upper.equals("META-INF/MANIFEST.MF") || upper.endsWith(".SF") || upper.endsWith(".RSA") || upper.endsWith(".DSA")) continue;
                if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) {
                    n = "META-INF/" + aarName + "__" + n.substring("META-INF/".length()).replace('/', '_');
                }
                Path target = classesDir.resolve(n);
                Files.createDirectories(target.getParent());
                if (n.startsWith("META-INF/services/") && written.contains(n)) {
                    Files.write(target, readAll(zin), StandardOpenOption.APPEND); // concatenate service files
                } else if (written.add(n)) {
                    Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
                } else {
                    System.out.println("[AarPrep] duplicate entry ignored: " + n + " (from " + aarName + ")");
                }
            }
        }
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                Path target = dest.resolve(e.getName()).normalize();
                if (!target.startsWith(dest)) throw new IOException("bad entry " + e.getName());
                if (e.isDirectory()) { Files.createDirectories(target); continue; }
                Files.createDirectories(target.getParent());
                Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static final byte[] SUPPORT_CLASS = "android/support/".getBytes();
    static final byte[] SUPPORT_NAME = "android.support.".getBytes();

    /** true if any class (also in nested jars) or XML file of the AAR names an android.support type */
    static boolean usesSupportLibrary(Path aar) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
            return scan(zin);
        }
    }

    static boolean scan(ZipInputStream zin) throws IOException {
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (n.endsWith(".jar")) {
                if (scan(new ZipInputStream(new ByteArrayInputStream(readAll(zin))))) return true;
            } else if (n.endsWith(".class") || n.endsWith(".xml")) {
                byte[] b = readAll(zin);
                if (indexOf(b, SUPPORT_CLASS) >= 0 || indexOf(b, SUPPORT_NAME) >= 0) return true;
            }
        }
        return false;
    }

    static int indexOf(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= hay.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        in.transferTo(bos);
        return bos.toByteArray();
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
        }
    }
}
