// The Android part of the Maven build, run by exec-maven-plugin with the JDK's java launcher:
// unpacks the classes of the AARs that copy-dependencies left in target/aars onto the class path,
// links the app's resources with the libraries' ones through Debian's aapt (R.java, R.txt and the
// resource package Robolectric reads), and writes each library's R class with the app's values.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Rebuilds the aar-res and generated R folders from scratch on each run. It walks the main AARs
 * before the test ones, so a library found in both scopes is unpacked once, into target/classes.
 * unpackAar fills two maps keyed by AAR name, one for res folders and one for R packages; later
 * steps read both in sorted order. Every @+id/ name is gathered into one generated values file,
 * aapt links everything, and writeLibraryRClasses turns aapt's R.txt into library R classes. The
 * config file that points tests at the linked package is written last.
 */
public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] is the project root holding src/main, and args[1] is the build output folder.
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = Paths.get(args[1]).toAbsolutePath();
        Path libRes = target.resolve("aar-res");
        Path genR = target.resolve("generated-sources/r");
        // Clearing both trees first stops files from AARs that left the dependency list from being
        // linked or compiled again.
        deleteTree(libRes);
        deleteTree(genR);
        Files.createDirectories(genR);

        // TreeMaps fix the order of the -S flags given to aapt, so runs are repeatable.
        Map<String, Path> libs = new TreeMap<>();   // AAR name -> its unpacked res folder
        Map<String, String> packages = new TreeMap<>(); // AAR name -> its R package
        Set<String> mainAars = new HashSet<>();
        for (String scope : new String[]{"main", "test"}) {
            Path dir = target.resolve("aars").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            try (Stream<Path> s = Files.list(dir)) {
                for (Path aar : s.sorted().collect(Collectors.toList())) {
                    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                    // A name already unpacked from main is skipped here, so its classes are not
                    // copied into test-classes as well.
                    if (scope.equals("test") && mainAars.contains(name)) continue;
                    if (scope.equals("main")) mainAars.add(name);
                    unpackAar(aar, classes, libRes.resolve(name), libs, packages, name);
                }
            }
        }

        // aapt v1 reads resources compiled for aapt2 after three rewrites; it also wants every
        // @+id/ declared before an @id/ refers to it, so all of them go into one values file.
        Set<String> ids = new TreeSet<>();
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(base.resolve("src/main/res"));
        resDirs.addAll(libs.values());
        for (Path res : resDirs) {
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.walk(res)) {
                // Every .xml is scanned, layouts as well as values. For example,
                // android:id="@+id/title" in two layouts adds "title" once, because the TreeSet
                // drops duplicates.
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String text = Files.readString(f, StandardCharsets.UTF_8);
                    Matcher m = plusId.matcher(text);
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        // The _ids folder is not put in libs, so it gets its own -S flag below and never gets an R
        // class.
        Path idsRes = libRes.resolve("_ids/res/values");
        Files.createDirectories(idsRes);
        StringBuilder idsXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) idsXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsRes.resolve("ids.xml"), idsXml.append("</resources>\n"));

        // -m creates package folders under genR for R.java. --output-text-symbols writes
        // target/R.txt, which the R class step reads. -I lets android: references resolve against
        // the framework package.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", genR.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString()));
        cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString());
        cmd.add("-S"); cmd.add(libRes.resolve("_ids/res").toString());
        for (Path res : libs.values()) { cmd.add("-S"); cmd.add(res.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's messages to the build log. A nonzero exit stops the run before
        // any library R class is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        writeLibraryRClasses(target.resolve("R.txt"), target, packages, genR);

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n");
    }

    /**
     * Jars go into classes, res entries into resOut/res, R.txt into resOut, and the manifest's
     * package attribute into packages under name.
     */
    static void unpackAar(Path aar, Path classes, Path resOut, Map<String, Path> libs,
                          Map<String, String> packages, String name) throws IOException {
        boolean hasRes = false;
        String rTxt = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and every jar under libs/ are merged into one folder, so a later
                // entry with the same path overwrites an earlier one.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unpackJar(zip.getInputStream(e), classes);
                } else if (n.startsWith("res/")) {
                    Path out = resOut.resolve(n);
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Only files under res/values are rewritten; layouts and drawables are copied
                    // byte for byte.
                    if (n.endsWith(".xml") && n.startsWith("res/values")) data = rewriteValues(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    Files.write(out, data);
                    hasRes = true;
                } else if (n.equals("R.txt")) {
                    rTxt = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                } else if (n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) packages.put(name, m.group(1));
                }
            }
        }
        // An AAR without res entries gets no -S flag, but it can still get an R class if it has an
        // R.txt.
        if (hasRes) libs.put(name, resOut.resolve("res"));
        // The removal runs after the entry loop, so it works wherever the manifest sits in the
        // zip. Only AARs with a non-blank R.txt keep a package and get an R class.
        if (rTxt != null && !rTxt.isBlank()) { Files.createDirectories(resOut); Files.writeString(resOut.resolve("R.txt"), rTxt); }
        else packages.remove(name);
    }

    /**
     * Both forms of <id name="x"> become <item type="id" name="x"/>. Inside each
     * declare-styleable, format is dropped from android: attrs whether it comes before or after
     * name; for example, <attr format="color" name="android:textColor"/> becomes <attr
     * name="android:textColor"/>.
     */
    static String rewriteValues(String xml) {
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>[^<]*</id>", "<item type=\"id\" name=\"$1\"/>");
        // DOTALL lets the match span lines, and the lazy .*? stops at the first closing tag, so
        // each styleable is handled alone.
        Matcher m = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL).matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String block = m.group().replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            // quoteReplacement keeps any $ or \ in the block literal instead of reading it as a
            // group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(block));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void unpackJar(InputStream in, Path classes) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                String n = e.getName();
                // && binds tighter than ||, so this skips directories plus META-INF entries other
                // than service files and .kotlin_module files.
                if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module")) continue;
                Path out = classes.resolve(e.getName());
                Files.createDirectories(out.getParent());
                // Files.copy reads only the current entry's bytes, leaving the stream ready for
                // getNextEntry. REPLACE_EXISTING lets a later jar overwrite the same class.
                Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // Each library's R class holds the names of that library's R.txt with the values that the
    // app's link gave them; a name the link dropped is left out.
    static void writeLibraryRClasses(Path appRTxt, Path target, Map<String, String> packages, Path genR) throws IOException {
        // Lines look like "int id title 0x7f0b0001" and are keyed by type and name, such as "id
        // title", with the whole line kept. The limit of 4 keeps a styleable array value like "{
        // 0x1, 0x2 }" in one part.
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) values.put(parts[1] + " " + parts[2], line);
        }
        // AARs that share a package merge into one type map, and the TreeSet drops a line that
        // both list.
        Map<String, Map<String, TreeSet<String>>> byPackage = new TreeMap<>();
        for (Map.Entry<String, String> e : packages.entrySet()) {
            if (e.getValue().equals("dou.yin.one")) continue;
            Path rTxt = target.resolve("aar-res").resolve(e.getKey()).resolve("R.txt");
            Map<String, TreeSet<String>> types = byPackage.computeIfAbsent(e.getValue(), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rTxt)) {
                // No limit is needed here because only the type and name are read, even on array
                // lines.
                String[] parts = line.split(" ");
                if (parts.length < 3) continue;
                String app = values.get(parts[1] + " " + parts[2]);
                if (app != null) types.computeIfAbsent(parts[1], k -> new TreeSet<>()).add(app);
            }
        }
        for (Map.Entry<String, Map<String, TreeSet<String>>> e : byPackage.entrySet()) {
            // Lines sort as whole strings, so "int ..." comes before "int[] ...", since a space
            // sorts before '['.
            StringBuilder java = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> type : e.getValue().entrySet()) {
                java.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String line : type.getValue()) {
                    String[] parts = line.split(" ", 4);
                    // For example, "int[] styleable Foo { 0x1, 0x2 }" gives "public static final
                    // int[] Foo = { 0x1, 0x2 };".
                    java.append("    public static final ").append(parts[0]).append(' ').append(parts[2])
                        .append(" = ").append(parts[3]).append(";\n");
                }
                java.append("  }\n");
            }
            Path out = genR.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java.append("}\n"));
        }
    }

    /**
     * Reverse path order puts children before their parents, so each folder is already empty when
     * it is deleted.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
