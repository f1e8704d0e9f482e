// Build helper, run by Maven (exec-maven-plugin) with the JDK's source launcher:
//   java tools/AndroidRes.java key=value ...
// 1. copies the res/ of every unpacked AAR under aarDir into out/res/<aar>, rewriting what
//    Debian's aapt v1 (Android 10) with the API 29 framework cannot read (see fixValues/fixXml);
// 2. runs aapt over the app's res + those copies (app first = highest priority) and writes
//    R.java for the app package and, via --extra-packages, for every AAR package with resources,
//    plus the resource apk out/resources.ap_;
// 3. writes com/android/tools/test_config.properties, which points Robolectric at them.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Static state is shared across the steps, so the order in main matters. loadFramework must fill
 * fwPublic before any copy, because badFwRef and badFwAttrName treat every name missing from it as
 * too new. collectMacros runs over all AARs before the first copyFixed, so a macro defined in one
 * library can be expanded in another. During copying, fixValues records placeholder attrs and
 * every fix bumps a counter in stats. main then writes the placeholder attrs as one more resource
 * dir, runs aapt, and builds the library R classes from aapt's R.txt.
 */
public class AndroidRes {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final int MAX_API = 29;            // API level of /usr/share/android-framework-res
  /**
   * Keys are "type/name" of each framework resource whose spec is public. It is empty until
   * loadFramework runs.
   */
  static Set<String> fwPublic = new HashSet<>(); // "attr/lStar", "color/white", ...
  /**
   * Macro name to trimmed body, gathered from every AAR in sorted order; a later definition of the
   * same name replaces an earlier one.
   */
  static Map<String, String> macros = new HashMap<>();
  /**
   * Kept sorted and without duplicates, so the generated placeholder file lists each attr once, in
   * a stable order.
   */
  static Set<String> placeholders = new TreeSet<>();
  /**
   * Fix description to occurrence count; the TreeMap prints the keys sorted in the final summary.
   */
  static Map<String, Integer> stats = new TreeMap<>();
  static boolean verbose = false;

  public static void main(String[] a) throws Exception {
    Map<String, String> o = new HashMap<>();
    // Each argument is split at its first '=', so a value may itself contain '=': "skipRes=a=b"
    // gives key skipRes and value "a=b". An argument with no '=' throws
    // StringIndexOutOfBoundsException and stops the run.
    for (String s : a) { int i = s.indexOf('='); o.put(s.substring(0, i), s.substring(i + 1)); }
    Path aarDir = Paths.get(o.get("aarDir"));
    Path out = Paths.get(o.get("out"));
    Path gen = Paths.get(o.get("gen"));
    String aapt = o.getOrDefault("aapt", "aapt");
    String fw = o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    verbose = Boolean.parseBoolean(o.getOrDefault("verbose", "false"));
    long t0 = System.currentTimeMillis();

    // 0. unpack the AAR files listed (path-separated, by dependency:build-classpath) in aarList/testAarList,
    //    and their classes.jar + libs/*.jar into classesOut/testClassesOut (Maven puts no AAR on a class path)
    int unpacked = unpackAars(o.get("aarList"), aarDir, o.get("classesOut"));
    // Test AARs go to their own directory and only when testAarDir is given (unpackAars returns 0
    // for a null dest), so they are not among the dirs listed from aarDir below.
    unpacked += unpackAars(o.get("testAarList"), o.containsKey("testAarDir") ? Paths.get(o.get("testAarDir")) : null, o.get("testClassesOut"));
    stats.put("AARs unpacked", unpacked);

    // Must come before copyFixed: with an empty fwPublic every android reference would count as
    // too new and be dropped.
    loadFramework(aapt, fw);
    // Both trees are rebuilt from scratch, so copies and R files of AARs no longer present cannot
    // reach aapt or the compiler.
    deleteTree(out.resolve("res"));
    deleteTree(gen);
    Files.createDirectories(gen);

    List<String> resDirs = new ArrayList<>();
    List<String> pkgs = new ArrayList<>();
    List<Path> aars;
    // Sorted by directory name, which fixes the order of the -S flags and decides which AAR wins
    // when two share a package.
    try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    // macros are global in aapt2 (a library may use another's); collect them first
    for (Path aar : aars) collectMacros(aar.resolve("res"));
    for (Path aar : aars) {
      Path res = aar.resolve("res");
      Path rtxt = aar.resolve("R.txt");
      // A zero-byte R.txt counts as no R.txt.
      boolean hasR = Files.isRegularFile(rtxt) && Files.size(rtxt) > 0;
      // skipRes is a regex that must match the whole directory name, because String.matches
      // anchors at both ends.
      if (Files.isDirectory(res) && !(o.containsKey("skipRes") && aar.getFileName().toString().matches(o.get("skipRes")))) {
        Path dst = out.resolve("res").resolve(aar.getFileName());
        copyFixed(res, dst);
        // copyFixed creates dst only if res has a subdirectory that is not dropped as too new, so
        // an AAR with nothing usable adds no -S.
        if (Files.isDirectory(dst)) resDirs.add(dst.toString());
      }
      if (hasR) {
        String p = manifestPackage(aar.resolve("AndroidManifest.xml"));
        if (p != null && !pkgs.contains(p)) pkgs.add(p);
      }
    }
    String appPkg = manifestPackage(Paths.get(o.get("manifest")));
    pkgs.remove(appPkg);
    // The placeholder dir is added after all AAR copies, so it comes last in the -S order. The
    // union format lets the attr accept any value, though nothing sets it.
    if (!placeholders.isEmpty()) {
      Path ph = out.resolve("res").resolve("zz-placeholders").resolve("values");
      Files.createDirectories(ph);
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String n : placeholders) sb.append("  <attr name=\"").append(n).append("\" format=\"float|integer|boolean|color|dimension|reference|string\"/>\n");
      Files.writeString(ph.resolve("placeholder_attrs.xml"), sb.append("</resources>\n").toString());
      // ph is zz-placeholders/values, so its parent is the resource root that aapt expects.
      resDirs.add(ph.getParent().toString());
    }

    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
        "-M", o.get("manifest"), "-I", fw, "-J", gen.toString(), "-F", out.resolve("resources.ap_").toString()));
    // -S order is app res first, then AAR copies in sorted order, then placeholders.
    if (Files.isDirectory(Paths.get(o.get("appRes")))) { cmd.add("-S"); cmd.add(o.get("appRes")); }
    for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
    if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) { cmd.add("-A"); cmd.add(o.get("assets")); }
    // This makes aapt write out/R.txt, which is read back below to get the final ids.
    cmd.add("--output-text-symbols"); cmd.add(out.toString());
    // Split on whitespace, so a single extra argument cannot contain a space.
    if (o.containsKey("extraArgs")) cmd.addAll(Arrays.asList(o.get("extraArgs").trim().split("\\s+")));
    Files.createDirectories(out);
    Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // The merged output is read to the end before waitFor; reading it later could leave aapt
    // blocked on a full pipe.
    String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    Files.writeString(out.resolve("aapt.log"), log);
    if (rc != 0) {
      System.err.println(log);
      System.err.println("aapt failed (rc=" + rc + "); command in " + out.resolve("aapt-command.txt"));
      // Exits with aapt's own return code, so Maven reports the build as failed.
      System.exit(rc);
    }

    // the app's own code reads the same table through more R packages than the manifest's: a copy of the app's R each
    Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    // Comma-separated; the default "" yields one empty entry, which is skipped. Only the first
    // package declaration in the copy is renamed.
    for (String pkg : o.getOrDefault("appRPackages", "").split(",")) {
      if (pkg.isEmpty()) continue;
      Path rj = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(rj.getParent());
      Files.writeString(rj, Files.readString(appR).replaceFirst("package " + Pattern.quote(appPkg) + ";", "package " + pkg + ";"));
    }

    // R classes of the libraries: only the symbols each AAR's R.txt lists, with the ids of the final table
    Map<String, String> ids = new HashMap<>();
    // Lines look like "int attr foo 0x7f010000" or "int[] styleable Bar { 0x7f010000, 0x7f010001
    // }". The limit of 4 keeps the spaced array value whole, and the map stores "attr foo" -> "int
    // 0x7f010000".
    for (String l : Files.readAllLines(out.resolve("R.txt"))) {
      String[] f = l.split(" ", 4);
      if (f.length == 4) ids.put(f[1] + " " + f[2], f[0] + " " + f[3]);
    }
    int libs = 0, missing = 0;
    for (Path aar : aars) {
      Path rtxt = aar.resolve("R.txt");
      if (!Files.isRegularFile(rtxt) || Files.size(rtxt) == 0) continue;
      String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
      if (pkg == null || pkg.equals(appPkg)) continue;
      Map<String, List<String>> byType = new TreeMap<>();
      for (String l : Files.readAllLines(rtxt)) {
        String[] f = l.split(" ", 4);
        if (f.length < 3) continue;
        String key = f[1] + " " + f[2];
        String v = ids.get(key);
        String decl;
        // substring(6) drops "int[] " and substring(4) drops "int ": "int 0x7f010000" becomes "int
        // foo = 0x7f010000".
        if (v != null) decl = v.startsWith("int[]") ? "int[] " + f[2] + " = " + v.substring(6) : "int " + f[2] + " = " + v.substring(4);
        else { missing++; decl = f[0].equals("int[]") ? "int[] " + f[2] + " = { }" : "int " + f[2] + " = 0"; }
        byType.computeIfAbsent(f[1], k -> new ArrayList<>()).add("    public static final " + decl + ";");
      }
      StringBuilder sb = new StringBuilder("/* generated by tools/AndroidRes.java from the AAR's R.txt and aapt's final ids */\npackage " + pkg + ";\n\npublic final class R {\n");
      for (Map.Entry<String, List<String>> t : byType.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n");
        // LinkedHashSet drops repeated declaration lines but keeps their first-seen order.
        for (String d : new LinkedHashSet<>(t.getValue())) sb.append(d).append("\n");
        sb.append("  }\n");
      }
      Path rj = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      // The check runs after the class is built. An existing file may be the first AAR's R for
      // that package, or an app R copy written for appRPackages; libs counts only files actually
      // written.
      if (Files.exists(rj)) continue; // two AARs with one package: first wins
      Files.createDirectories(rj.getParent());
      Files.writeString(rj, sb.append("}\n").toString());
      libs++;
    }
    stats.put("lib R symbols not in table (id 0)", missing);

    if (o.containsKey("testConfig")) {
      Path tc = Paths.get(o.get("testConfig"));
      Files.createDirectories(tc.getParent());
      Properties pr = new Properties();
      // Every path is made absolute, so the properties resolve no matter which working directory
      // reads them.
      pr.setProperty("android_merged_manifest", Paths.get(o.get("manifest")).toAbsolutePath().toString());
      pr.setProperty("android_resource_apk", out.resolve("resources.ap_").toAbsolutePath().toString());
      if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) pr.setProperty("android_merged_assets", Paths.get(o.get("assets")).toAbsolutePath().toString());
      pr.setProperty("android_custom_package", appPkg);
      try (Writer w = Files.newBufferedWriter(tc)) { pr.store(w, "written by tools/AndroidRes.java"); }
    }
 System.out.println("[AndroidRes] " + resDirs.size() + " AAR res dirs, R for " + appPkg + " + " + libs
        + " library packages, fixes " + stats + ", " + (System.currentTimeMillis() - t0) + " ms");
  }

  // ---------- AARs ----------
  static int unpackAars(String list, Path dest, String classesOut) throws IOException {
    // A missing list or destination means nothing to unpack, and the method returns 0 without
    // touching any directory.
    if (list == null || dest == null) return 0;
    Files.createDirectories(dest);
    List<Path> aarFiles = new ArrayList<>();
    // If the list file does not exist, aarFiles stays empty, and the cleanup below then deletes
    // every directory already in dest.
    if (Files.isRegularFile(Paths.get(list)))
      for (String s : Files.readString(Paths.get(list)).trim().split(File.pathSeparator))
        if (s.endsWith(".aar")) aarFiles.add(Paths.get(s));
    Set<String> names = new HashSet<>();
    for (Path f : aarFiles) {
      String name = f.getFileName().toString().replaceAll("\\.aar$", "");
      // Equal file names from different directories get suffixes: a second "foo.aar" unpacks to
      // foo~2, a third to foo~3.
      for (int i = 2; names.contains(name); i++) name = f.getFileName().toString().replaceAll("\\.aar$", "") + "~" + i;
      names.add(name);
      Path d = dest.resolve(name);
      Path marker = d.resolve(".unpacked");
      // The AAR is skipped when its marker is not older than the AAR file. The marker is written
      // only after unzip finishes, so an interrupted unpack is redone next run.
      if (Files.exists(marker) && Files.getLastModifiedTime(marker).compareTo(Files.getLastModifiedTime(f)) >= 0) continue;
      deleteTree(d);
      unzip(f, d, null);
      Files.writeString(marker, f.toString());
    }
    // drop dirs of AARs no longer in the dependency list
    try (Stream<Path> s = Files.list(dest)) {
      // Any directory not named in this run is removed, including ones left by an earlier run with
      // more AARs.
      for (Path d : s.collect(Collectors.toList())) if (!names.contains(d.getFileName().toString())) deleteTree(d);
    }
    if (classesOut != null) {
      Path co = Paths.get(classesOut);
      Files.createDirectories(co);
      for (String name : new TreeSet<>(names)) {
        Path d = dest.resolve(name);
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
        if (Files.isDirectory(d.resolve("libs")))
          try (Stream<Path> s = Files.list(d.resolve("libs"))) { s.filter(j -> j.toString().endsWith(".jar")).sorted().forEach(jars::add); }
        // Multi-release version folders and module-info.class are left out of the merged class
        // tree.
        for (Path j : jars) unzip(j, co, e -> !e.startsWith("META-INF/versions/") && !e.endsWith("module-info.class"));
      }
    }
    // Counts every listed AAR, including those skipped because they were already unpacked.
    return aarFiles.size();
  }

  static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (keep != null && !keep.test(e.getName())) continue;
        // An entry that normalizes outside dest, such as "../x", throws instead of being written.
        Path t = dest.resolve(e.getName()).normalize();
        if (!t.startsWith(dest)) throw new IOException("bad entry " + e.getName() + " in " + zip);
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        // Files.copy reads the ZipInputStream only to the end of the current entry.
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // ---------- framework ----------
  static void loadFramework(String aapt, String fw) throws Exception {
    Process p = new ProcessBuilder(aapt, "dump", "resources", fw).redirectErrorStream(true).start();
    // Matches lines such as "spec resource 0x01010000 android:attr/theme: flags=0x40000000" and
    // captures "attr/theme" plus the flag bits.
    Pattern sp = Pattern.compile("spec resource 0x[0-9a-f]+ android:([\\w-]+/[\\w.]+): flags=0x([0-9a-f]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      String l;
      while ((l = r.readLine()) != null) {
        Matcher m = sp.matcher(l);
        // 0x40000000 is the spec flag that marks a framework resource as public; resources without
        // it are left out, just like missing ones.
        if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) fwPublic.add(m.group(1));
      }
    }
    // An empty set is treated as failure, since it would make every android reference look too
    // new.
    if (p.waitFor() != 0 || fwPublic.isEmpty()) throw new IllegalStateException("cannot read " + fw);
  }

  static void count(String k) { stats.merge(k, 1, Integer::sum); }

  // true if a value refers to a framework resource/attr that API 29 lacks (or keeps private)
  static final Pattern FW_REF = Pattern.compile("^[@?](?:\\*)?android:(?:([\\w-]+)/)?([\\w.]+)$");
  static boolean badFwRef(String v) {
    if (v == null) return false;
    Matcher m = FW_REF.matcher(v.trim());
    if (!m.matches()) return false;
    // With no type part, as in "?android:textColorPrimary", the name is looked up as an attr.
    String type = m.group(1) == null ? "attr" : m.group(1);
    if (v.trim().startsWith("?") && m.group(1) == null) type = "attr";
    // Only public names pass, so a private "@*android:" reference also counts as bad.
    return !fwPublic.contains(type + "/" + m.group(2));
  }
  static boolean badFwAttrName(String name) { // "android:lStar"
    // substring(8) removes the "android:" prefix before the lookup; names without that prefix are
    // never bad.
    return name != null && name.startsWith("android:") && !fwPublic.contains("attr/" + name.substring(8));
  }

  // ---------- copying ----------
  static void copyFixed(Path src, Path dst) throws Exception {
    try (Stream<Path> s = Files.list(src)) {
      // Only subdirectories such as values-de or drawable are processed; files lying directly in
      // res are ignored.
      for (Path dir : s.sorted().collect(Collectors.toList())) {
        if (!Files.isDirectory(dir)) continue;
        String name = dir.getFileName().toString();
        if (tooNew(name)) { count("dropped -v" + ">" + MAX_API + " dirs"); continue; }
        Path d = dst.resolve(name);
        Files.createDirectories(d);
        try (Stream<Path> fs = Files.list(dir)) {
          for (Path f : fs.collect(Collectors.toList())) {
            Path t = d.resolve(f.getFileName());
            // Any non-XML file is copied byte for byte. XML is fixed either as values or as other
            // XML, depending on the qualified directory name.
            if (f.toString().endsWith(".xml")) fixFile(f, t, name.equals("values") || name.startsWith("values-"));
            else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
  }

  static boolean tooNew(String dirName) {
    // "values-v31" is dropped (31 > 29), while "drawable-night-v26" is kept. Only a qualifier that
    // is 'v' followed by digits counts.
    for (String q : dirName.split("-")) if (q.matches("v\\d+") && Integer.parseInt(q.substring(1)) > MAX_API) return true;
    return false;
  }

  static DocumentBuilder db() throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed so that fixXml can test getNamespaceURI and getLocalName on
    // attributes.
    f.setNamespaceAware(true);
    return f.newDocumentBuilder();
  }

  static void collectMacros(Path res) throws Exception {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.walk(res)) {
      // Only XML whose parent directory starts with "values" can define macros. A file without
      // "<macro" is skipped unparsed.
      for (Path f : s.filter(x -> x.getParent().getFileName().toString().startsWith("values") && x.toString().endsWith(".xml"))
          .collect(Collectors.toList())) {
        if (!Files.readString(f).contains("<macro")) continue;
        Document doc = db().parse(f.toFile());
        NodeList nl = doc.getDocumentElement().getElementsByTagName("macro");
        for (int i = 0; i < nl.getLength(); i++) {
          Element e = (Element) nl.item(i);
          macros.put(e.getAttribute("name"), e.getTextContent().trim());
        }
      }
    }
  }

  static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
  static String expandMacros(String v) {
    // Up to 10 passes resolve macros that use other macros: a -> "@macro/b" and b -> "@color/x"
    // gives "@macro/b", then "@color/x". An unknown name stays in place, so such a value stops
    // after 10 passes.
    for (int depth = 0; depth < 10 && v != null && v.contains("@macro/"); depth++) {
      Matcher m = MACRO_REF.matcher(v);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String r = macros.get(m.group(1));
        // quoteReplacement makes '$' and '\' in a macro body literal rather than group references.
        m.appendReplacement(sb, Matcher.quoteReplacement(r == null ? m.group(0) : r));
      }
      m.appendTail(sb);
      v = sb.toString();
    }
    return v;
  }

  static void fixFile(Path src, Path dst, boolean values) throws Exception {
    String text = Files.readString(src);
    // Fast path: a file containing none of these markers cannot need a fix, so it is copied
    // without parsing. '%' matters only for values, where it marks a fraction dimen.
    if (!text.contains("android:") && !text.contains("<macro") && !text.contains("@macro/") && !text.contains("<id ")
        && !text.contains("declare-styleable") && !text.contains("\"@id/") && !(values && text.contains("%"))) {
      Files.copy(src, dst, StandardCopyOption.REPLACE_EXISTING);
      return;
    }
    Document doc = db().parse(src.toFile());
    boolean changed = values ? fixValues(doc) : fixXml(doc.getDocumentElement());
    // An unchanged file is copied as is, which keeps its formatting. Only changed files are
    // re-serialized by the Transformer.
    if (!changed) { Files.copy(src, dst, StandardCopyOption.REPLACE_EXISTING); return; }
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    try (OutputStream os = Files.newOutputStream(dst)) { t.transform(new DOMSource(doc), new StreamResult(os)); }
  }

  static List<Element> children(Element e) {
    List<Element> r = new ArrayList<>();
    // A snapshot list, so callers can remove or replace children while looping without skipping
    // any, as a live NodeList would.
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
    return r;
  }

  // values/*.xml
  static boolean fixValues(Document doc) {
    boolean ch = false;
    Element root = doc.getDocumentElement();
    for (Element e : children(root)) {
      String tag = e.getTagName();
      // The definition is removed, since its uses are inlined by expandMacros wherever they occur.
      if (tag.equals("macro")) { root.removeChild(e); count("macro inlined"); ch = true; continue; }
      if (tag.equals("id")) { // aapt2 shorthand <id name=".."/>, aapt v1 wants <item type="id" .../>
        Element it = doc.createElement("item");
        it.setAttribute("type", "id");
        it.setAttribute("name", e.getAttribute("name"));
        root.replaceChild(it, e); count("<id> rewritten"); ch = true; continue;
      }
      // A top-level attr definition named after a framework attr that API 29 lacks is removed
      // entirely.
      if (tag.equals("attr") && badFwAttrName(e.getAttribute("name"))) { root.removeChild(e); count("android attr > API " + MAX_API); ch = true; continue; }
      if (tag.equals("declare-styleable")) {
        Set<String> seen = new HashSet<>();
        for (Element at : children(e)) {
          String n = at.getAttribute("name");
          // Within one styleable, the second and later attrs of the same name are removed.
          if (!seen.add(n)) { e.removeChild(at); count("duplicate styleable attr"); ch = true; }
          else if (badFwAttrName(n)) {
            // keep the R field (e.g. ColorStateListItem_android_lStar, read by androidx.core) by pointing it
            // at a local attr "android_lStar" that nothing sets: hasValue() is false, as on an old device
            String local = "android_" + n.substring(8);
            at.setAttribute("name", local);
            at.removeAttribute("format");
            while (at.hasChildNodes()) at.removeChild(at.getFirstChild());
            placeholders.add(local); count("styleable android attr > API " + MAX_API + " -> placeholder"); ch = true;
          }
          else if (n.startsWith("android:") && (at.hasAttribute("format") || at.hasChildNodes())) {
            // aapt v1 takes <attr name="android:x" format=".."/> as a redefinition
            at.removeAttribute("format");
            while (at.hasChildNodes()) at.removeChild(at.getFirstChild());
            count("format on android attr"); ch = true;
          }
        }
        continue;
      }
      if (tag.equals("style") || tag.equals("array") || tag.equals("string-array") || tag.equals("integer-array")
          || tag.equals("plurals")) {
        // Children are style items or array entries. An item whose name is an unknown android attr
        // is removed before its value is looked at.
        for (Element it : children(e)) {
          if (badFwAttrName(it.getAttribute("name"))) { e.removeChild(it); count("android attr > API " + MAX_API); ch = true; continue; }
          String v = it.getTextContent();
          String x = expandMacros(v);
          // Text is rewritten only when the item has at most one child node, because
          // setTextContent would flatten child elements such as markup spans.
          if (!Objects.equals(v, x) && it.getChildNodes().getLength() <= 1) { it.setTextContent(x); ch = true; v = x; }
          if (badFwRef(v)) { e.removeChild(it); count("ref to res > API " + MAX_API); ch = true; }
        }
        String parent = e.getAttribute("parent");
        // The parent is cleared to an empty string rather than removed; an empty value never
        // matches FW_REF.
        if (badFwRef(parent)) { e.setAttribute("parent", ""); count("style parent > API " + MAX_API); ch = true; }
        continue;
      }
      // For example, <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
      // format="fraction">50%</item>.
      if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) { // aapt v1: "Fraction types not allowed"
        Element it = doc.createElement("item");
        it.setAttribute("name", e.getAttribute("name"));
        it.setAttribute("type", "dimen");
        it.setAttribute("format", "fraction");
        it.setTextContent(e.getTextContent().trim());
        root.replaceChild(it, e); count("fraction dimen"); ch = true; continue;
      }
      // simple values: <color>, <dimen>, <item>, <string>, <bool>, <integer> ...
      if (e.getChildNodes().getLength() <= 1) {
        String v = e.getTextContent();
        String x = expandMacros(v);
        if (!Objects.equals(v, x)) { e.setTextContent(x); ch = true; v = x; }
        // The whole value is removed when it only points to a framework resource that API 29 lacks
        // or keeps private.
        if (badFwRef(v)) { root.removeChild(e); count("ref to res > API " + MAX_API); ch = true; }
      }
    }
    return ch;
  }

  // layouts, drawables, colors, anim, xml, menu, font ...: drop android:* attributes that API 29 lacks
  // and attributes whose value names a framework resource that API 29 lacks; inline macros
  static boolean fixXml(Element e) {
    boolean ch = false;
    NamedNodeMap am = e.getAttributes();
    List<Attr> drop = new ArrayList<>();
    for (int i = 0; i < am.getLength(); i++) {
      Attr at = (Attr) am.item(i);
      // Android-namespace attributes unknown to API 29 are only collected here; removing them
      // mid-loop would shift the NamedNodeMap indices.
      if (ANDROID_NS.equals(at.getNamespaceURI()) && !fwPublic.contains("attr/" + at.getLocalName())) { drop.add(at); count("android attr > API " + MAX_API); continue; }
      String v = at.getValue();
      String x = expandMacros(v);
      if (!v.equals(x)) { at.setValue(x); ch = true; count("macro ref inlined"); }
      if (x.startsWith("@id/")) { // aapt v1 rejects forward references to ids declared later in the file
        x = "@+id/" + x.substring(4); at.setValue(x); ch = true; count("@id -> @+id");
      }
      // The check uses the value after macro expansion and the @+id rewrite.
      if (badFwRef(x)) { drop.add(at); count("ref to res > API " + MAX_API); }
    }
    for (Attr at : drop) { e.removeAttributeNode(at); ch = true; }
    // |= has no short-circuit, so every child subtree is visited even after a change was found.
    for (Element c : children(e)) ch |= fixXml(c);
    return ch;
  }

  static String manifestPackage(Path manifest) throws Exception {
    if (!Files.isRegularFile(manifest)) return null;
    // Takes the first package="..." anywhere in the text; returns null when the file is absent or
    // no match is found.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts children before their parents, so each directory is empty by the time
      // it is deleted.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
