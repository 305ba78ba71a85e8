import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.*;
import java.util.Set;

/**
 * Rewrites AARs built on the old Android Support Library (SmartRefreshLayout's kernel, uCrop) to
 * androidx in place, as AGP's Jetifier does. A marker file beside each AAR records that it was done.
 *
 * usage: java Jetify.java <aar> [<aar> ...]
 */
public class Jetify {
  public static void main(String[] args) throws Exception {
    Processor processor = Processor.Companion.createProcessor3(
        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
    for (String path : args) {
      File aar = new File(path), marker = new File(path + ".jetified"), out = new File(path + ".tmp.aar");
      if (marker.exists() && marker.lastModified() >= aar.lastModified()) continue;
      processor.transform(Set.of(new FileMapping(aar, out)), true);
      Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
      Files.writeString(marker.toPath(), "");
    }
  }
}
