/*
 * Trims generated R.java files so each library package keeps only the resources its own R.txt
 * lists. main reads every AAR directory's manifest package and R.txt into a set of "type/name"
 * keys per package, then hands each matching R.java to trim. trim rewrites the file line by line
 * with a small state machine: it drops unlisted fields (with their annotations and any multi-line
 * array body) and keeps everything else.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * aapt 1 writes every resource of the app into the R class of every library package. This keeps in
 * each library's R only the resources its R.txt lists (the ids stay the ones aapt gave), so that the
 * compilers read a few MB of R sources instead of hundreds.
 * Usage: java tools/RTrim.java AAR_DIR R_DIR
 */
public class RTrim {
    private static final Pattern PACKAGE = Pattern.compile("\\spackage=\"([^\"]+)\"");
    private static final Pattern CLASS = Pattern.compile("^\\s*public static final class (\\w+) \\{");
    private static final Pattern FIELD = Pattern.compile("^\\s*public static final int(\\[\\])? (\\w+)\\s*=");

    public static void main(String[] args) throws IOException {
        Path aars = Path.of(args[0]);
        Path rDir = Path.of(args[1]);
        Map<String, Set<String>> keep = new HashMap<>();
        Set<String> untrimmed = new HashSet<>();
        try (Stream<Path> dirs = Files.list(aars)) {
            for (Path aar : (Iterable<Path>) dirs::iterator) {
                Path manifest = aar.resolve("AndroidManifest.xml");
                if (!Files.exists(manifest)) continue;
                Matcher m = PACKAGE.matcher(Files.readString(manifest, StandardCharsets.UTF_8));
                if (!m.find()) continue;
                String pkg = m.group(1);
                Path rTxt = aar.resolve("R.txt");
                if (!Files.exists(rTxt)) {
                    untrimmed.add(pkg);
                    continue;
                }
                Set<String> names = keep.computeIfAbsent(pkg, k -> new HashSet<>());
                for (String line : Files.readAllLines(rTxt, StandardCharsets.UTF_8)) {
                    // An R.txt line such as "int string app_name 0x7f0a0001" gives
                    // parts[1]="string" and parts[2]="app_name", stored as "string/app_name";
                    // shorter lines are ignored.
                    String[] parts = line.split(" ");
                    if (parts.length >= 3) names.add(parts[1] + "/" + parts[2]);
                }
            }
        }
        for (Map.Entry<String, Set<String>> e : keep.entrySet()) {
            // A package seen both with and without R.txt (two AARs sharing it) is left whole,
            // since its full list is unknown.
            if (untrimmed.contains(e.getKey())) continue;
            Path r = rDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            if (Files.exists(r)) trim(r, e.getValue());
        }
    }

    private static void trim(Path r, Set<String> names) throws IOException {
        List<String> out = new ArrayList<>();
        String type = null;
        boolean skipping = false;
        boolean comment = false;
        List<String> annotations = new ArrayList<>();
        for (String line : Files.readAllLines(r, StandardCharsets.UTF_8)) {
            String t = line.trim();
            // Comments inside a class are always dropped, even ahead of kept fields; those before
            // the first class survive because type is still null.
            if (comment) {
                if (t.endsWith("*/")) comment = false;
                continue;
            }
            if (type != null && t.startsWith("/*")) {
                if (!t.endsWith("*/")) comment = true;
                continue;
            }
            if (skipping) {
                if (t.endsWith("};")) skipping = false;
                continue;
            }
            // Annotations are held back until the next declaration decides whether they go out
            // with it or are discarded.
            if (type != null && t.startsWith("@")) {
                annotations.add(line);
                continue;
            }
            Matcher c = CLASS.matcher(line);
            if (c.find()) {
                type = c.group(1);
                out.add(line);
                continue;
            }
            Matcher f = FIELD.matcher(line);
            // type is the nested class name, so "string" plus field "app_name" is looked up as
            // "string/app_name".
            if (type != null && f.find() && !names.contains(type + "/" + f.group(2))) {
                // An int[] field whose initializer does not close on the same line keeps skipping
                // until the line ending in "};".
                skipping = f.group(1) != null && !t.endsWith("};");
                annotations.clear();
                continue;
            }
            out.addAll(annotations);
            annotations.clear();
            out.add(line);
        }
        Files.write(r, out, StandardCharsets.UTF_8);
    }
}
