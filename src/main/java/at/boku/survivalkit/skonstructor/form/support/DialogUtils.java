/*
 * Static helpers that show modal Swing dialogs relative to the given component: a file chooser,
 * and information or error message boxes.
 */
package at.boku.survivalkit.skonstructor.form.support;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class DialogUtils {

    /**
     * Returns the chosen file, or null when the user cancels or the dialog fails. A fresh chooser
     * on each call starts in the default directory rather than the last one used.
     */
    public static File runFileChooser(Component component) {
        JFileChooser fc = new JFileChooser();
        if(fc.showOpenDialog(component) == JFileChooser.APPROVE_OPTION) {
            return fc.getSelectedFile();
        }
        
        return null;
    } 
    
    public static void displayInfoMessageDialog(Component component, String text) {
        JOptionPane.showMessageDialog(component,
                text,
                "Information",
                JOptionPane.INFORMATION_MESSAGE);
    }
    
    public static void displayErrorMessageDialog(Component component, String text) {
        JOptionPane.showMessageDialog(component,
                text,
                "Error",
                JOptionPane.ERROR_MESSAGE);
    }
}
