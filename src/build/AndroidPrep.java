/*
 * Build step run by Maven (maven-antrun-plugin, as a Java single-file program) in place of the Android
 * Gradle plugin: unpacks the AARs onto the class path (jetifying pre-AndroidX ones), merges the app's and
 * the libraries' resources with one aapt run that also writes the app's R, writes an R class for each
 * library package, and points Robolectric at the result (test_config.properties).
 * Arguments are key=value pairs; see the pom.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Runs four steps in a fixed order: unpack AARs, run aapt, write the library R classes, write the
 * Robolectric config. Each later step reads files the earlier ones left under work and gen.
 */
public class AndroidPrep {
    /**
     * Parsed command-line options, filled once by main and also read by writeLibraryR for the app
     * manifest; a key given twice keeps its last value.
     */
    static final Map<String, String> arg = new LinkedHashMap<>();
    /**
     * Matches JVM internal class names such as android/support/v4/app/Fragment, the slash form
     * that class files store.
     */
    static final Pattern SUPPORT_REF = Pattern.compile("android/support/[A-Za-z0-9_/$]+");

    public static void main(String[] args) throws Exception {
        // Splits at the first '=', so a value may itself contain '='; a=b=c gives key a and value
        // b=c. An argument with no '=' throws StringIndexOutOfBoundsException.
        for (String a : args) arg.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        Path work = Path.of(arg.get("work"));
        List<Path> libs = new ArrayList<>();
        // Main AAR directories are kept for the aapt step; test AARs only add classes to the test
        // class path, and their resources are never merged.
        for (String aar : list(arg.get("aars"))) libs.add(unpack(Path.of(aar), work, Path.of(arg.get("classes"))));
        for (String aar : list(arg.get("testAars"))) unpack(Path.of(aar), work, Path.of(arg.get("testClasses")));

        Path gen = Path.of(arg.get("gen"));
        Files.createDirectories(gen);
        // -m writes R.java under package directories in gen, and -F writes the packaged resources.
        // --output-text-symbols writes R.txt into work, which writeLibraryR reads next. The app's
        // res is the first -S, so aapt gives its resources precedence over the library ones added
        // after it, and --auto-add-overlay lets those libraries add resources the app lacks.
        List<String> cmd = new ArrayList<>(List.of(arg.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--min-sdk-version", arg.get("minSdk"), "--target-sdk-version", arg.get("targetSdk"),
                "-M", arg.get("manifest"), "-I", arg.get("framework"), "-J", gen.toString(),
                "-F", work.resolve("resources.ap_").toString(), "--output-text-symbols", work.toString(),
                "-S", arg.get("res")));
        for (Path lib : libs) if (Files.isDirectory(lib.resolve("res"))) { cmd.add("-S"); cmd.add(lib.resolve("res").toString()); }
        if (Files.isDirectory(Path.of(arg.get("assets")))) { cmd.add("-A"); cmd.add(arg.get("assets")); }
        for (Path lib : libs) if (Files.isDirectory(lib.resolve("assets"))) { cmd.add("-A"); cmd.add(lib.resolve("assets").toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build, and the message carries the whole command so it can be
        // rerun by hand.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

        writeLibraryR(work.resolve("R.txt"), libs, gen);

        // Written among the test classes so Robolectric finds it on the class path; absolute paths
        // resolve whatever the test working directory is.
        Path config = Path.of(arg.get("testClasses"), "com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + Path.of(arg.get("manifest")).toAbsolutePath() + "\n"
                + "android_resource_apk=" + work.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + manifestPackage(Path.of(arg.get("manifest"))) + "\n");
    }

    /**
     * Reads a file holding paths joined by the platform path separator; a missing or blank file
     * gives an empty list. On Unix, "a.aar:b.aar" gives two entries.
     */
    static List<String> list(String file) throws IOException {
        Path f = Path.of(file);
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        return s.isEmpty() ? List.of() : List.of(s.split(java.io.File.pathSeparator));
    }

    /** Extracts an AAR once (resources patched for aapt v1), then unzips its classes into the given directory. */
    static Path unpack(Path aar, Path work, Path classes) throws Exception {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = work.resolve("aar").resolve(name);
        // The .done marker is created only after unzipping, patching and jetifying all finish, so
        // an interrupted run repeats them and a finished one reuses the patched files.
        if (!Files.exists(dir.resolve(".done"))) {
            unzip(aar, dir);
            if (Files.isDirectory(dir.resolve("res"))) patchResources(dir.resolve("res"));
            if (Files.exists(dir.resolve("classes.jar")) && needsJetifier(dir.resolve("classes.jar"))) {
                Path out = dir.resolve("classes-jetified.jar");
                Processor processor = Processor.Companion.createProcessor3(
                        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
                // Jetifier writes to a separate jar, which then replaces classes.jar so the later
                // steps see only rewritten classes.
                processor.transform2(Set.of(new FileMapping(dir.resolve("classes.jar").toFile(), out.toFile())), true, false);
                Files.move(out, dir.resolve("classes.jar"), StandardCopyOption.REPLACE_EXISTING);
            }
            Files.createFile(dir.resolve(".done"));
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
            s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
        }
        // Classes are copied out on every run, even for a cached AAR, and a later jar overwrites
        // entries of the same name from an earlier one.
        for (Path jar : jars) unzip(jar, classes);
        return dir;
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                // Entries whose normalized path falls outside the target, such as ../x, are
                // skipped rather than written.
                Path target = to.resolve(e.getName()).normalize();
                if (!target.startsWith(to)) continue;
                if (e.isDirectory()) { Files.createDirectories(target); continue; }
                Files.createDirectories(target.getParent());
                try (InputStream in = z.getInputStream(e)) { Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING); }
            }
        }
    }

    /** A jar needs Jetifier when it refers to android.support classes that it does not define itself. */
    static boolean needsJetifier(Path jar) throws IOException {
        Set<String> defined = new HashSet<>(), used = new HashSet<>();
        try (ZipFile z = new ZipFile(jar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                if (!e.getName().endsWith(".class")) continue;
                defined.add(e.getName().replaceAll("\\.class$", ""));
                try (InputStream in = z.getInputStream(e)) {
                    // ISO-8859-1 maps each byte to exactly one char, so the binary class file can
                    // be scanned as text without decoding errors.
                    Matcher m = SUPPORT_REF.matcher(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
                    while (m.find()) used.add(m.group());
                }
            }
        }
        // A support library's own jar that refers only to classes it defines is left alone; one
        // reference to an undefined support class is enough to jetify.
        used.removeAll(defined);
        return !used.isEmpty();
    }

    /** Rewrites the aapt2-only forms in a library's resources into what aapt v1 reads. */
    static void patchResources(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".xml"))::iterator) {
                // The kind of resource comes from the immediate parent directory, so
                // res/values-v21/styles.xml counts as values.
                String dir = f.getParent().getFileName().toString(), text = Files.readString(f), out = text;
                if (dir.startsWith("values")) {
                    // <attr name="android:textColor" format="color"/> becomes <attr
                    // name="android:textColor"/>, with both attribute orders handled, and <id
                    // name=...> becomes an <item type="id"> declaration.
                    out = out.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                            .replaceAll("<id name=", "<item type=\"id\" name=");
                } else {
                    // Outside values, each @id/ reference becomes @+id/, so an id that is
                    // referenced but not declared elsewhere gets created.
                    out = out.replace("\"@id/", "\"@+id/");
                }
                if (!out.equals(text)) Files.writeString(f, out);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." in the raw text without parsing the XML, and returns null
        // when there is none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** One R class per library package, holding the symbols of the library's R.txt with the app's final values. */
    static void writeLibraryR(Path appRTxt, List<Path> libs, Path gen) throws IOException {
        Map<String, String> values = new TreeMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            // R.txt lines hold type, class, name and value separated by spaces. The limit of 4
            // keeps an array value such as { 1, 2 } whole in the last field; "int id title 5"
            // gives key "id title".
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], line);
        }
        String app = manifestPackage(Path.of(arg.get("manifest")));
        Map<String, Set<String>> symbols = new TreeMap<>();
        for (Path lib : libs) {
            Path rTxt = lib.resolve("R.txt");
            if (!Files.exists(rTxt) || !Files.exists(lib.resolve("AndroidManifest.xml"))) continue;
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            // A library sharing the app's package is skipped because aapt already wrote that R.
            // Libraries with the same package merge into one set.
            if (pkg == null || pkg.equals(app)) continue;
            for (String line : Files.readAllLines(rTxt)) {
                String[] f = line.split(" ", 4);
                // Only symbols that also appear in the app's R.txt are kept, so every emitted
                // field has a final value.
                if (f.length == 4 && values.containsKey(f[1] + " " + f[2])) symbols.computeIfAbsent(pkg, k -> new java.util.TreeSet<>()).add(f[1] + " " + f[2]);
            }
        }
        for (Map.Entry<String, Set<String>> e : symbols.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String[] f = values.get(key).split(" ", 4);
                // An int[] value is copied as written, braces and all, as the array initializer;
                // an int value is trimmed.
                String value = f[0].equals("int[]") ? f[3] : f[3].trim();
                // Types and names come out sorted, since both maps are TreeMaps and the set keys
                // start with the type.
                types.computeIfAbsent(f[1], k -> new StringBuilder())
                        .append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            src.append("}\n");
            // The package becomes the directory path, so a.b.lib gives gen/a/b/lib/R.java next to
            // the app's R from aapt.
            Path file = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.toString());
        }
    }
}
