import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Android resource/AAR step of the Maven build (run by exec-maven-plugin in generate-sources
 * as a single-file Java program: no compile step, no extra tools but Debian's aapt).
 *
 *  0. empties target/classes and target/test-classes (see the comment in main: kapt/Hilt), and
 *     copies src/main/java less the files that left-out.txt names to target/sources;
 *  1. unpacks every AAR on the compile classpath (list written by dependency:build-classpath,
 *     in declaration order) into target/aars/NAME/ (once per AAR file: rewriting the few
 *     aapt2-only constructs in their res/, see sanitizeRes, and fitting it to the framework
 *     table, see fitToFramework), and copies its classes.jar + libs/*.jar into target/classes;
 *     test-only AARs go to target/test-classes;
 *  2. merges the library manifests into target/merged-manifest/AndroidManifest.xml;
 *  3. runs aapt (v1) over the app's res/ plus every AAR's res/ (app first = highest priority),
 *     writing target/generated-sources/r/PKG/R.java, target/R.txt and target/resources.ap_;
 *  4. writes an R.java for every library package, holding only that library's symbols
 *     (from its R.txt) with the final IDs from the app's R.txt, as AGP does.
 *
 * args: basedir buildDir mainAarList allAarList frameworkResDirOrApk aaptExecutable [extraRPackages]
 * (extraRPackages: colon-separated packages of the app's own libraries that get an R class too)
 */
public class AndroidPrep {
    static Path base, build;

    public static void main(String[] a) throws Exception {
        long t0 = System.currentTimeMillis();
        base = Paths.get(a[0]).toAbsolutePath();
        build = Paths.get(a[1]).toAbsolutePath();
        List<Path> mainAars = readAarList(Paths.get(a[2]));
        List<Path> testAars = readAarList(Paths.get(a[3]));
        testAars.removeAll(mainAars);
        Path framework = Paths.get(a[4]);
        String aapt = a[5];

        readFramework(aapt, framework);

        Path aarsDir = build.resolve("aars");
        Path classes = build.resolve("classes");
        Path testClasses = build.resolve("test-classes");
        // kapt sees target/classes and target/test-classes on its classpath (the AAR classes live
        // there), so classes from an earlier build must not be there: Hilt would find its own
        // processed-root sentinels and aggregated deps from the last run and skip generating the
        // components. Start both from nothing on every build (kotlinc and javac rebuild anyway).
        deleteTree(classes);
        deleteTree(testClasses);
        copySources(base.resolve("src/main/java"), build.resolve("sources"), base.resolve("left-out.txt"));
        List<Path> mainDirs = new ArrayList<>();
        Set<String> used = new HashSet<>();
        for (Path aar : mainAars) mainDirs.add(unpackAar(aar, aarsDir, classes, used));
        for (Path aar : testAars) unpackAar(aar, aarsDir, testClasses, used);

        // ---- assets: app assets + library assets (app wins)
        Path assets = build.resolve("merged-assets");
        deleteTree(assets);
        Files.createDirectories(assets);
        List<Path> assetSrc = new ArrayList<>();
        assetSrc.add(base.resolve("src/main/assets"));
        for (Path d : mainDirs) assetSrc.add(d.resolve("assets"));
        for (Path src : assetSrc) copyTreeNoOverwrite(src, assets);

        // ---- aapt
        Path gen = build.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path manifest = mergeManifests(base.resolve("src/main/AndroidManifest.xml"), mainDirs,
                build.resolve("merged-manifest/AndroidManifest.xml"));
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework.toString(),
                "-J", gen.toString(), "-F", build.resolve("resources.ap_").toString(),
                "--output-text-symbols", build.toString(), "-A", assets.toString()));
        if (a.length > 6) cmd.addAll(List.of("--extra-packages", a[6]));
        List<Path> resDirs = new ArrayList<>();
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        for (Path d : mainDirs) if (Files.isDirectory(d.resolve("res"))) resDirs.add(d.resolve("res"));
        // aapt v1 only knows an @+id once it has compiled the file declaring it, so a layout that
        // uses @id/x before x's own file fails; declare every @+id up front, as aapt2 effectively does
        Path idsRes = build.resolve("generated-res/ids");
        deleteTree(idsRes);
        Files.createDirectories(idsRes.resolve("values"));
        TreeSet<String> idNames = new TreeSet<>();
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path r : resDirs) try (var s = Files.walk(r)) {
            for (Path x : (Iterable<Path>) s.filter(y -> y.toString().endsWith(".xml"))::iterator) {
                Matcher m = plusId.matcher(Files.readString(x));
                while (m.find()) idNames.add(m.group(1));
            }
        }
        StringBuilder idXml = new StringBuilder("<resources>\n");
        for (String id : idNames) idXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsRes.resolve("values/ids.xml"), idXml.append("</resources>\n"));
        resDirs.add(idsRes);
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Files.write(build.resolve("aapt-command.txt"), List.of(String.join(" ", cmd)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new RuntimeException("aapt failed (command in target/aapt-command.txt)");

        // ---- library R classes
        String appPkg = manifestPackage(base.resolve("src/main/AndroidManifest.xml"));
        Map<String, String> ids = new HashMap<>();          // "type name" -> value
        for (String line : Files.readAllLines(build.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], f[3]);
        }
        Map<String, TreeMap<String, TreeMap<String, String>>> byPkg = new TreeMap<>();
        for (Path d : mainDirs) {
            Path rtxt = d.resolve("R.txt");
            if (!Files.exists(rtxt) || !Files.exists(d.resolve("AndroidManifest.xml"))) continue;
            String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
            if (pkg == null || pkg.equals(appPkg)) continue;
            TreeMap<String, TreeMap<String, String>> types = byPkg.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 3) continue;
                String v = ids.get(f[1] + " " + f[2]);
                if (v == null) continue;   // not in the final table (should not happen)
                types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], (f[0].equals("int[]") ? "int[]" : "int") + " " + v);
            }
        }
        for (var e : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("/* generated by tools/AndroidPrep.java */\npackage ")
                    .append(e.getKey()).append(";\n\npublic final class R {\n");
            for (var t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (var f : t.getValue().entrySet()) {
                    String[] tv = f.getValue().split(" ", 2);
                    sb.append("    public static ").append(tv[0]).append(' ').append(f.getKey()).append(" = ")
                      .append(tv[0].equals("int[]") ? tv[1].replace("{", "{ ").trim() : tv[1]).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb);
        }
        Files.write(build.resolve("framework-fit.txt"), fwLog);
        if (!fwLog.isEmpty())
            System.out.printf("[android-prep] framework API %d (%d public names): %d library resource changes, see target/framework-fit.txt%n",
                    fwApi, fwNames.size(), fwLog.size());
        System.out.printf("[android-prep] %d main AARs, %d test AARs, %d library R classes, %d ms%n",
                mainDirs.size(), testAars.size(), byPkg.size(), System.currentTimeMillis() - t0);
    }

    static List<Path> readAarList(Path f) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(f)) return out;
        for (String s : Files.readString(f).trim().split(File.pathSeparator)) {
            if (s.endsWith(".aar")) out.add(Paths.get(s));
        }
        return out;
    }

    /** Unpack an AAR (once per file version) and copy its classes into classesDir. */
    static Path unpackAar(Path aar, Path aarsDir, Path classesDir, Set<String> used) throws Exception {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        String n = name; int i = 2;
        while (!used.add(n)) n = name + "_" + i++;
        Path dir = aarsDir.resolve(n);
        Path stamp = dir.resolve(".stamp");
        String key = aar + " " + Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis() + " " + fwKey;
        if (!Files.exists(stamp) || !Files.readString(stamp).equals(key)) {
            deleteTree(dir);
            unzip(Files.newInputStream(aar), dir, s -> true);
            int before = fwLog.size();
            if (Files.isDirectory(dir.resolve("res"))) {
                sanitizeRes(dir.resolve("res"));
                fitToFramework(dir.resolve("res"));
            }
            Files.write(dir.resolve(".framework-fit"), fwLog.subList(before, fwLog.size()));
            Files.writeString(stamp, key);
        } else if (Files.exists(dir.resolve(".framework-fit"))) {   // unpacked by an earlier build
            fwLog.addAll(Files.readAllLines(dir.resolve(".framework-fit")));
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (var s = Files.list(dir.resolve("libs"))) { s.filter(x -> x.toString().endsWith(".jar")).forEach(jars::add); }
        for (Path j : jars)
            unzip(Files.newInputStream(j), classesDir,
                  s -> !s.equals("META-INF/MANIFEST.MF") && !s.endsWith("module-info.class"));
        return dir;
    }

    /**
     * Rewrites the aapt2-only constructs that AGP puts into AARs so that aapt v1 accepts them:
     *  - {@code <id name="x"/>}            becomes {@code <item type="id" name="x"/>}
     *  - {@code <macro name="m">v</macro>}  is removed and every {@code @macro/m} replaced by v
     *  - {@code <dimen>30%</dimen>}         becomes {@code <item type="dimen" format="fraction">}
     *  - an attr listed twice in one declare-styleable is listed once; android:attrs lose their format
     */
    static void sanitizeRes(Path res) throws Exception {
        List<Path> xmls;
        try (var s = Files.walk(res)) { xmls = s.filter(x -> x.toString().endsWith(".xml")).toList(); }
        Map<String, String> macros = new HashMap<>();
        var dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        var tf = javax.xml.transform.TransformerFactory.newInstance();
        Map<Path, String> rewritten = new HashMap<>();
        for (Path x : xmls) {
            if (!x.getParent().getFileName().toString().startsWith("values")) continue;
            String text = Files.readString(x);
            if (!text.contains("<id ") && !text.contains("<macro") && !text.contains("declare-styleable")
                    && !text.contains("%</dimen>")) continue;
            var doc = dbf.newDocumentBuilder().parse(x.toFile());
            var root = doc.getDocumentElement();
            boolean changed = false;
            for (org.w3c.dom.Node n = root.getFirstChild(); n != null; ) {
                org.w3c.dom.Node next = n.getNextSibling();
                if (n instanceof org.w3c.dom.Element e) {
                    switch (e.getTagName()) {
                        case "id" -> {
                            var item = doc.createElement("item");
                            item.setAttribute("type", "id");
                            item.setAttribute("name", e.getAttribute("name"));
                            root.replaceChild(item, e); changed = true;
                        }
                        case "dimen" -> {
                            String v = e.getTextContent().trim();
                            if (v.endsWith("%")) {   // aapt2 allows a fraction in <dimen>, aapt v1 wants <item format>
                                var item = doc.createElement("item");
                                item.setAttribute("type", "dimen");
                                item.setAttribute("format", "fraction");
                                item.setAttribute("name", e.getAttribute("name"));
                                item.setTextContent(v);
                                root.replaceChild(item, e); changed = true;
                            }
                        }
                        case "macro" -> {
                            macros.put(e.getAttribute("name"), e.getTextContent().trim());
                            root.removeChild(e); changed = true;
                        }
                        case "declare-styleable" -> {
                            Set<String> seen = new HashSet<>();
                            for (org.w3c.dom.Node c = e.getFirstChild(); c != null; ) {
                                org.w3c.dom.Node cn = c.getNextSibling();
                                if (c instanceof org.w3c.dom.Element ce && ce.getTagName().equals("attr")) {
                                    String an = ce.getAttribute("name");
                                    if (!seen.add(an)) { e.removeChild(ce); changed = true; }
                                    else if (an.startsWith("android:") && (ce.hasAttribute("format") || ce.hasChildNodes())) {
                                        // a framework attr is only referenced: aapt v1 rejects a format here
                                        ce.removeAttribute("format");
                                        while (ce.getFirstChild() != null) ce.removeChild(ce.getFirstChild());
                                        changed = true;
                                    }
                                }
                                c = cn;
                            }
                        }
                        default -> { }
                    }
                }
                n = next;
            }
            if (changed) {
                var w = new StringWriter();
                tf.newTransformer().transform(new javax.xml.transform.dom.DOMSource(doc),
                        new javax.xml.transform.stream.StreamResult(w));
                rewritten.put(x, w.toString());
            }
        }
        for (var e : rewritten.entrySet()) Files.writeString(e.getKey(), e.getValue());
        if (macros.isEmpty()) return;
        Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path x : xmls) {
            String text = Files.readString(x);
            if (!text.contains("@macro/")) continue;
            for (int i = 0; i < 5 && text.contains("@macro/"); i++)   // macros may refer to macros
                text = ref.matcher(text).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            Files.writeString(x, text);
        }
    }

    // ---- fitting library resources to an older framework table (e.g. Debian's API 29 framework-res.apk)

    static Set<String> fwNames = new HashSet<>();   // "type/name" of every public framework resource
    static int fwApi = Integer.MAX_VALUE;           // the framework's API level
    static String fwKey = "";
    static final List<String> fwLog = new ArrayList<>();

    /** Reads the public resource names and API level of the framework table aapt compiles against. */
    static void readFramework(String aapt, Path framework) throws Exception {
        Pattern spec = Pattern.compile("spec resource 0x\\p{XDigit}+ android:([a-z]+/[^:]+): flags=0x(\\p{XDigit}+)");
        for (String line : run(aapt, "dump", "resources", framework.toString())) {
            Matcher m = spec.matcher(line);
            if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) fwNames.add(m.group(1));  // SPEC_PUBLIC
        }
        for (String line : run(aapt, "dump", "badging", framework.toString()))   // no manifest: no folder is left out
            if (line.startsWith("sdkVersion:'")) fwApi = Integer.parseInt(line.replaceAll("\\D", ""));
        if (fwNames.isEmpty()) throw new RuntimeException("`aapt dump resources " + framework + "` lists no public resources");
        // part of each unpacked AAR's stamp: its res/ is rewritten for this framework (and this tool)
        fwKey = "fw-api" + fwApi + "-" + fwNames.size() + " " + Files.getLastModifiedTime(base.resolve("tools/AndroidPrep.java"));
    }

    static List<String> run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        List<String> out = new String(p.getInputStream().readAllBytes()).lines().toList();
        p.waitFor();
        return out;
    }

    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");
    static final Pattern FW_NAME = Pattern.compile("android:([a-z]+/)?([A-Za-z_][A-Za-z0-9_.]*)");

    static boolean known(String typeSlash, String name) {
        return fwNames.contains((typeSlash == null ? "attr/" : typeSlash) + name);
    }

    /**
     * Makes a library's res/ compile against the framework table in use: folders for a newer API
     * level than the table's (values-v31, color-v31, ...) are left out, and in the rest every
     * android: attribute, style item, declare-styleable attr or @android:/?android: reference to a
     * name the table does not define is removed (with the element holding the reference).
     */
    static void fitToFramework(Path res) throws Exception {
        String lib = res.getParent().getFileName().toString();
        try (var s = Files.list(res)) {
            for (Path d : (Iterable<Path>) s::iterator) {
                Matcher m = VERSION_QUALIFIER.matcher(d.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > fwApi) {
                    try (var f = Files.list(d)) { fwLog.add(lib + "/res/" + d.getFileName() + "/ (" + f.count() + " files): folder left out"); }
                    deleteTree(d);
                }
            }
        }
        List<Path> xmls;
        try (var s = Files.walk(res)) { xmls = s.filter(x -> x.toString().endsWith(".xml")).toList(); }
        var dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        for (Path x : xmls) {
            Matcher m = FW_NAME.matcher(Files.readString(x));
            boolean suspect = false;
            while (!suspect && m.find()) suspect = !known(m.group(1), m.group(2));
            if (!suspect) continue;
            var doc = dbf.newDocumentBuilder().parse(x.toFile());
            String where = lib + "/res/" + res.relativize(x);
            int before = fwLog.size();
            if (dropUnknown(doc.getDocumentElement(), where)) {
                Files.delete(x);
                fwLog.add(where + ": file removed");
                continue;
            }
            if (fwLog.size() == before) continue;   // e.g. only parent="android:Theme..." matched
            var w = new StringWriter();
            javax.xml.transform.TransformerFactory.newInstance().newTransformer().transform(
                    new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(w));
            Files.writeString(x, w.toString());
        }
    }

    /** Removes unknown framework names below e; returns true if e itself has to go. */
    static boolean dropUnknown(org.w3c.dom.Element e, String where) {
        String tag = e.getTagName();
        String name = e.getAttribute("name");
        if ((tag.equals("item") || tag.equals("attr")) && name.startsWith("android:") && !known(null, name.substring(8))) {
            var parent = (org.w3c.dom.Element) e.getParentNode();
            fwLog.add(where + ": <" + tag + " name=\"" + name + "\"> in <" + parent.getTagName()
                    + " name=\"" + parent.getAttribute("name") + "\">");
            if (!parent.getTagName().equals("declare-styleable")) return true;
            // the library's compiled code still reads R.styleable.<Styleable>_android_X (NoSuchFieldError
            // if dropped): keep that index with a private placeholder attr of the same field name, never set
            e.setAttribute("name", "android_" + name.substring(8));
            e.setAttribute("format", "reference|string|integer|boolean|color|float|dimension|fraction");
        }
        var attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            var a = (org.w3c.dom.Attr) attrs.item(i);
            if (ANDROID.equals(a.getNamespaceURI()) && !known(null, a.getLocalName())) {
                fwLog.add(where + ": attribute android:" + a.getLocalName() + " on <" + tag + ">");
                e.removeAttributeNode(a);
            } else if (!knownRefs(a.getValue())) {
                fwLog.add(where + ": <" + tag + "> referring to " + a.getValue());
                return true;
            }
        }
        for (var n = e.getFirstChild(); n != null; ) {
            var next = n.getNextSibling();
            if (n instanceof org.w3c.dom.Element c) { if (dropUnknown(c, where)) e.removeChild(c); }
            else if (n instanceof org.w3c.dom.Text t && !knownRefs(t.getData())) {
                fwLog.add(where + ": <" + tag + (name.isEmpty() ? "" : " name=\"" + name + "\"") + "> = " + t.getData().trim());
                return true;
            }
            n = next;
        }
        return false;
    }

    static final Pattern FW_REF = Pattern.compile("[@?]android:([a-z]+/)?([A-Za-z_][A-Za-z0-9_.]*)");

    static boolean knownRefs(String v) {
        Matcher m = FW_REF.matcher(v);
        while (m.find()) if (!known(m.group(1), m.group(2))) return false;
        return true;
    }

    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String TOOLS = "http://schemas.android.com/tools";

    /**
     * A small manifest merger (the part of AGP's that Robolectric needs): the app's manifest plus
     * every library's permissions and application components (providers such as
     * androidx.startup's InitializationProvider get their meta-data merged), ${applicationId}
     * replaced, relative class names made absolute, tools: attributes dropped.
     * App elements marked tools:node="remove" keep the library's element out.
     */
    /** Copies the sources the build compiles: all of src, less each glob (relative to src) in the list. */
    static void copySources(Path src, Path out, Path list) throws IOException {
        List<PathMatcher> left = new ArrayList<>();
        if (Files.exists(list))
            for (String l : Files.readAllLines(list)) {
                l = l.strip();
                if (!l.isEmpty() && !l.startsWith("#")) left.add(FileSystems.getDefault().getPathMatcher("glob:" + l));
            }
        deleteTree(out);
        try (var files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path rel = src.relativize(f);
                if (left.stream().anyMatch(m -> m.matches(rel))) continue;
                Files.createDirectories(out.resolve(rel).getParent());
                Files.copy(f, out.resolve(rel));
            }
        }
    }

    static Path mergeManifests(Path appManifest, List<Path> libDirs, Path out) throws Exception {
        var dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        var doc = dbf.newDocumentBuilder().parse(appManifest.toFile());
        var root = doc.getDocumentElement();
        String appPkg = root.getAttribute("package");
        var app = firstChild(root, "application");
        if (app == null) { app = doc.createElement("application"); root.appendChild(app); }
        Set<String> removed = new HashSet<>();
        for (var e : elements(root)) if ("remove".equals(e.getAttributeNS(TOOLS, "node"))) removed.add(key(e));
        for (var e : elements(app)) if ("remove".equals(e.getAttributeNS(TOOLS, "node"))) removed.add(key(e));
        for (Path d : libDirs) {
            Path m = d.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            var lib = dbf.newDocumentBuilder().parse(m.toFile()).getDocumentElement();
            String libPkg = lib.getAttribute("package");
            for (var e : elements(lib)) {
                switch (e.getTagName()) {
                    case "uses-permission", "uses-permission-sdk-23", "permission", "uses-feature" ->
                            mergeInto(doc, root, e, libPkg, removed);
                    case "application" -> { for (var c : elements(e)) mergeInto(doc, app, c, libPkg, removed); }
                    default -> { }
                }
            }
        }
        for (var e : elements(app)) if ("remove".equals(e.getAttributeNS(TOOLS, "node"))) app.removeChild(e);
        for (var e : elements(app)) for (var c : elements(e)) if ("remove".equals(c.getAttributeNS(TOOLS, "node"))) e.removeChild(c);
        for (var e : elements(root)) if ("remove".equals(e.getAttributeNS(TOOLS, "node"))) root.removeChild(e);
        cleanup(root, appPkg);
        Files.createDirectories(out.getParent());
        var t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
        t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out.toFile()));
        return out;
    }

    static String key(org.w3c.dom.Element e) { return e.getTagName() + "|" + e.getAttributeNS(ANDROID, "name"); }

    static void mergeInto(org.w3c.dom.Document doc, org.w3c.dom.Element parent, org.w3c.dom.Element libEl,
                          String libPkg, Set<String> removed) {
        var imported = (org.w3c.dom.Element) doc.importNode(libEl, true);
        String name = imported.getAttributeNS(ANDROID, "name");
        if (!name.isEmpty() && Set.of("activity", "activity-alias", "service", "receiver", "provider")
                .contains(imported.getTagName())) {
            if (name.startsWith(".")) name = libPkg + name;
            else if (!name.contains(".")) name = libPkg + "." + name;
            imported.setAttributeNS(ANDROID, "android:name", name);
        }
        if (removed.contains(key(imported))) return;
        for (var existing : elements(parent)) {
            if (key(existing).equals(key(imported)) && !name.isEmpty()) {
                for (var c : elements(imported)) {   // e.g. one more startup initializer <meta-data>
                    boolean dup = false;
                    for (var ec : elements(existing)) dup |= key(ec).equals(key(c)) && !c.getAttributeNS(ANDROID, "name").isEmpty();
                    if (!dup) existing.appendChild(c);
                }
                return;
            }
        }
        parent.appendChild(imported);
    }

    static void cleanup(org.w3c.dom.Element e, String appPkg) {
        var attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            var a = (org.w3c.dom.Attr) attrs.item(i);
            if (TOOLS.equals(a.getNamespaceURI()) || "xmlns:tools".equals(a.getName())) e.removeAttributeNode(a);
            else if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", appPkg));
        }
        for (var c : elements(e)) cleanup(c, appPkg);
    }

    static org.w3c.dom.Element firstChild(org.w3c.dom.Element e, String tag) {
        for (var c : elements(e)) if (c.getTagName().equals(tag)) return c;
        return null;
    }

    static List<org.w3c.dom.Element> elements(org.w3c.dom.Element e) {
        List<org.w3c.dom.Element> out = new ArrayList<>();
        for (var n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof org.w3c.dom.Element c) out.add(c);
        return out;
    }

    interface Filter { boolean ok(String name); }

    static void unzip(InputStream in, Path dest, Filter f) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !f.ok(e.getName())) continue;
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
                .matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void copyTreeNoOverwrite(Path src, Path dst) throws IOException {
        if (!Files.isDirectory(src)) return;
        try (var s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path t = dst.resolve(src.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else if (!Files.exists(t)) Files.copy(p, t);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
        }
    }
}
