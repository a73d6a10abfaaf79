/*
 * Checks that FileExporter writes one row per map entry, each ending in ";": the key and value
 * separated by a space, the key alone when the value is empty, or the value alone when the key is
 * empty.
 */
package at.boku.survivalkit.skonstructor.export;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileExporterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesKeyValueKeyAloneAndValueAloneRows() throws Exception {
        // A LinkedHashMap keeps insertion order, so the expected rows below come out in the same
        // order as the puts.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("nrecmax", "5000");
        params.put("discrete_scale", "");
        params.put("", "only_statistics");
        File file = folder.newFile();
        new FileExporter().doExport(file, params);
        assertEquals(Arrays.asList("nrecmax 5000;", "discrete_scale;", "only_statistics;"),
                Files.readAllLines(file.toPath()));
    }
}
