/*
 * Asks the user for a target file, writes the parameter map there through FileExporter and reports
 * success or failure in a message dialog. Cancelling the chooser ends the action with no message.
 */
package at.boku.survivalkit.skonstructor.form.support;

import at.boku.survivalkit.skonstructor.export.FileExporter;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.util.Map;

public class ExportAction {
    public void exportToFile(Component comp, Map<String, String> params) {
        File file = DialogUtils.runFileChooser(comp);
        if(file != null) {
            FileExporter exporter = new FileExporter();
            try {
                // Rows follow the map's iteration order, so an ordered map gives a predictable
                // file layout.
                exporter.doExport(file, params);
                DialogUtils.displayInfoMessageDialog(comp, "Successfuly saved.");
            } catch (IOException e) {
                e.printStackTrace();
                DialogUtils.displayErrorMessageDialog(comp, "Something went wrong, check the logs.");
            }                       
        }        
    }
}
