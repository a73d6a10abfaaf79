/*
 * Writes a parameter map to a text file as one semicolon-terminated row per entry, in the map's
 * iteration order, with the platform line separator after each row. An entry with both parts
 * filled gives "key value;", and one with a blank key or a blank value gives just the other part.
 * For example ("TIME","t 1") gives "TIME t 1;" and ("convdt","") gives "convdt;". FileWriter
 * replaces any existing content of the file.
 */
package at.boku.survivalkit.skonstructor.export;

import at.boku.survivalkit.skonstructor.form.support.Utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.Map;

public class FileExporter {
    private static final String OUTPUT_ROW_FORMAT = "{0} {1};";
    private static final String OUTPUT_ROW_FORMAT_ONE_ATTR = "{0};";
    
    public void doExport(File file, Map<String, String> params) throws IOException {
        // Starts as null so the finally block closes the writer only if opening the file
        // succeeded.
        Writer output = null; 
        try {
            output = new BufferedWriter(new FileWriter(file));
            for(String key:params.keySet()) {
                String value = params.get(key);
                if(Utils.isStringEmpty(key)) {
                    output.write(MessageFormat.format(OUTPUT_ROW_FORMAT_ONE_ATTR, 
                        new Object[]{value}));
                } else {
                    if(Utils.isStringEmpty(value)) {                
                        output.write(MessageFormat.format(OUTPUT_ROW_FORMAT_ONE_ATTR, 
                            new Object[]{key}));    
                    } else {
                        output.write(MessageFormat.format(OUTPUT_ROW_FORMAT, 
                            new Object[]{key, value}));                    
                    }
                }
                output.write(Utils.getNewLineChar());
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrown after printing so the caller still learns that the export failed.
            throw e;
        } finally{
            if(output != null) {
                try {
                    // Closing also flushes the buffer; without it the last rows could stay
                    // unwritten.
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        }
    }
}
