import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Rewrites the res/ folders of unpacked AARs so that Debian's aapt (aapt1, framework-res API 29)
 * accepts them. Run with the JDK's single-file launcher: java FixAarRes.java DIR [MAX_API]
 * where DIR holds one folder per AAR (DIR/x/res). Idempotent: a second run changes nothing.
 *
 *  1. drops resource folders qualified -vNN with NN > MAX_API (default 29): they reference
 *     framework resources/attrs aapt1 can't see (android:lStar, @android:color/system_*).
 *  2. <id name="x"/>  ->  <item type="id" name="x"/>   (aapt2-only short form)
 *  3. <attr format=".." name="android:x"/> inside declare-styleable -> format dropped
 *     (aapt1: "Attribute android:x has already been defined")
 *  4. <attr name="android:lStar"/> -> <attr name="android_lStar" format="float"/>
 *     keeps the field R.styleable.X_android_lStar that androidx.core reads at run time.
 *  5. <macro name="m">v</macro> (aapt2-only): definitions removed, every @macro/m replaced by v.
 *  6. ="@id/x" -> ="@+id/x" outside values*: aapt2 accepts references to ids that are only
 *     declared (@+id) further down or in another file, aapt1 doesn't.
 *  7. <dimen name="x">30%</dimen> -> <item type="dimen" format="fraction" name="x">30%</item>
 *     (aapt1: "Fraction types not allowed")
 */
public class FixAarRes {
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id(\\s+name=\"[^\"]+\"\\s*)(/>|>\\s*</id>)");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern ANDROID_ATTR_FORMAT_1 = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
    static final Pattern ANDROID_ATTR_FORMAT_2 = Pattern.compile("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");

    public static void main(String[] args) throws IOException {
        Path root = Path.of(args[0]);
        int maxApi = args.length > 1 ? Integer.parseInt(args[1]) : 29;

        List<Path> resDirs;
        try (Stream<Path> s = Files.list(root)) {
            resDirs = s.map(p -> p.resolve("res")).filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
        int dropped = 0;
        for (Path res : resDirs) {
            try (Stream<Path> s = Files.list(res)) {
                for (Path dir : s.collect(Collectors.toList())) {
                    Matcher m = VERSION_QUALIFIER.matcher(dir.getFileName().toString());
                    if (m.find() && Integer.parseInt(m.group(1)) > maxApi) {
                        deleteTree(dir);
                        dropped++;
                    }
                }
            }
        }

        List<Path> xmls;
        try (Stream<Path> s = resDirs.stream().flatMap(FixAarRes::walk)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        Map<Path, String> texts = new HashMap<>();
        for (Path x : xmls) {
            String t = Files.readString(x, StandardCharsets.UTF_8);
            if (t.contains("<macro")) {
                Matcher m = MACRO.matcher(t);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                t = MACRO.matcher(t).replaceAll("");
            }
            texts.put(x, t);
        }
        // macros may refer to macros
        for (int i = 0; i < 5; i++) {
            for (Map.Entry<String, String> e : macros.entrySet()) e.setValue(expand(e.getValue(), macros));
        }
        int changed = 0;
        for (Map.Entry<Path, String> e : texts.entrySet()) {
            String t = e.getValue();
            String o = Files.readString(e.getKey(), StandardCharsets.UTF_8);
            if (t.contains("@macro/")) t = expand(t, macros);
            if (t.contains("\"@id/") && !e.getKey().getParent().getFileName().toString().startsWith("values")) {
                t = t.replace("\"@id/", "\"@+id/");
            }
            if (t.contains("%</dimen>") || t.contains("%p</dimen>")) {
                t = FRACTION_DIMEN.matcher(t).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            }
            if (t.contains("<id")) t = ID_TAG.matcher(t).replaceAll("<item type=\"id\"$1/>");
            if (t.contains("name=\"android:")) {
                t = t.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                t = ANDROID_ATTR_FORMAT_1.matcher(t).replaceAll("<attr name=\"$1\"");
                t = ANDROID_ATTR_FORMAT_2.matcher(t).replaceAll("<attr name=\"$1\"");
            }
            if (!t.equals(o)) {
                Files.writeString(e.getKey(), t, StandardCharsets.UTF_8);
                changed++;
            }
        }
        System.out.println("FixAarRes: " + resDirs.size() + " res dirs, dropped " + dropped + " -vNN>" + maxApi
                + " folders, expanded " + macros.size() + " macros, rewrote " + changed + " files");
    }

    static String expand(String t, Map<String, String> macros) {
        Matcher m = MACRO_REF.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String v = macros.get(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static Stream<Path> walk(Path p) {
        try {
            return Files.walk(p).filter(Files::isRegularFile).collect(Collectors.toList()).stream();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
