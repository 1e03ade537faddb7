/*
 * Converts every AAR in selected folders with the AndroidX Jetifier and writes each result back
 * over the original file. The first argument is the parent folder, and the second is a name prefix
 * that picks which subfolders are processed. Each processed folder gets a .jetified marker file,
 * and any folder that already has the marker is skipped on later runs. One Processor built from
 * the default config is shared by all folders and AARs.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

/**
 * Converts AARs built on the old support library to AndroidX, in place, with Jetifier.
 * Usage: java Jetify.java AAR_DIR PREFIX: each AAR in the folders AAR_DIR/PREFIX..., once (marker .jetified).
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        // listFiles returns null when args[0] is not a readable folder, and the method then exits
        // without doing anything.
        File[] dirs = new File(args[0]).listFiles(f -> f.isDirectory() && f.getName().startsWith(args[1]));
        if (dirs == null) return;
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor4(config, false, false, false, false, false, null,
                TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        for (File dir : dirs) {
            File marker = new File(dir, ".jetified");
            File[] aars = dir.listFiles(f -> f.getName().endsWith(".aar"));
            // A folder whose listing fails is skipped and gets no marker, while a folder with zero
            // AARs still gets one.
            if (marker.exists() || aars == null) continue;
            for (File aar : aars) {
                File out = new File(dir, aar.getName() + ".tmp");
                Set<FileMapping> mapping = new HashSet<>();
                mapping.add(new FileMapping(aar, out));
                // The output goes to a .tmp sibling, and it replaces the AAR only if the processor
                // actually wrote it.
                processor.transform2(mapping, false, false);
                if (out.exists()) Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // The marker is written only after every AAR in the folder has been handled, so a run
            // that throws partway redoes the whole folder next time.
            Files.createFile(marker.toPath());
            System.out.println("Jetify: " + dir.getName());
        }
    }
}
