/*
 * Builds the first of three pages that collect run parameters, each page swapped in and out of the
 * application form's shared prepare panel. Three check box and text field pairs sit at fixed pixel
 * positions. The Next button replaces this page with the second page. getAsMap turns the ticked
 * pairs into label-to-value entries, which the third page merges with the other pages' maps when
 * it writes the parameter file.
 */
package at.boku.survivalkit.skonstructor.panels;

import at.boku.survivalkit.skonstructor.form.ApplicationForm;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDesktopPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

public class Prepare1Panel extends JPanel
{
	private static final long serialVersionUID = 1065930945734412835L;
	/**
	 * Each text field holds the value for the check box beside it. The value counts only while
	 * that box is ticked, and the box's label text becomes the map key.
	 */
	private JTextField nrecmaxTextField;
	private JTextField nefmaxTextField;
	private JTextField ndimaxTextField;
	private JCheckBox nrecmaxCheckBox;
	private JCheckBox nefmaxCheckBox;
	private JCheckBox ndimaxCheckBox;
	
	public Prepare1Panel(final ApplicationForm appForm) 
	{
		// BorderLayout CENTER stretches the desktop pane over the whole page. JDesktopPane has no
		// layout manager, so every child below appears only at the bounds set on it.
		this.setLayout(new BorderLayout(0, 0));
		JDesktopPane desktopPane = new JDesktopPane();
		desktopPane.setBackground(UIManager.getColor("Button.background"));
		this.add(desktopPane, BorderLayout.CENTER);
				
		JButton prepare1PanelNextButton = new JButton("Next");
		prepare1PanelNextButton.addActionListener(new ActionListener() 
		{
			// switch to the second prepare panel when pushing the Next button
			public void actionPerformed(ActionEvent e) 
			{
				// Next swaps this panel out for the second prepare panel inside the shared main
				// panel. Revalidating lays the new panel out and the repaint shows the swap.
				appForm.getPrepareMainPanel().remove(appForm.getPrepare1Panel());
				appForm.getPrepareMainPanel().add(appForm.getPrepare2Panel(), BorderLayout.CENTER);
				appForm.getPrepareMainPanel().revalidate();
				appForm.getFrame().repaint();
			}
		});
		// Absolute pixel bounds in the null-layout pane put the button near the bottom right of
		// the page, where the third page also places its own buttons.
		prepare1PanelNextButton.setBounds(501, 567, 89, 23);
		desktopPane.add(prepare1PanelNextButton);
		
		JPanel panel = new JPanel();
		panel.setBounds(160, 88, 255, 122);
		desktopPane.add(panel);
		panel.setLayout(new BorderLayout(0, 0));
		// The titled border frames the three parameter rows. The inner desktop pane, again with no
		// layout manager, holds them at fixed offsets inside that frame.
		panel.setBorder(new TitledBorder(null, "Parameters", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		
		JDesktopPane parametersDesktopPane = new JDesktopPane();
		parametersDesktopPane.setBackground(UIManager.getColor("Button.background"));
		panel.add(parametersDesktopPane, BorderLayout.CENTER);
		
		nrecmaxTextField = new JTextField();
		nrecmaxTextField.setBounds(84, 10, 145, 19);
		parametersDesktopPane.add(nrecmaxTextField);
		nrecmaxTextField.setColumns(10);
		
		nrecmaxCheckBox = new JCheckBox("nrecmax");
		nrecmaxCheckBox.setBounds(10, 10, 68, 23);
		parametersDesktopPane.add(nrecmaxCheckBox);
		
		nefmaxTextField = new JTextField();
		nefmaxTextField.setBounds(84, 36, 145, 19);
		parametersDesktopPane.add(nefmaxTextField);
		nefmaxTextField.setColumns(10);
		
		nefmaxCheckBox = new JCheckBox("nefmax");
		nefmaxCheckBox.setBounds(10, 34, 68, 23);
		parametersDesktopPane.add(nefmaxCheckBox);
		
		ndimaxTextField = new JTextField();
		ndimaxTextField.setBounds(85, 62, 144, 19);
		parametersDesktopPane.add(ndimaxTextField);
		ndimaxTextField.setColumns(10);
		
		ndimaxCheckBox = new JCheckBox("ndimax");
		ndimaxCheckBox.setBounds(10, 58, 59, 23);
		parametersDesktopPane.add(ndimaxCheckBox);
	}

	/**
	 * Builds the entries from the ticked boxes in a fixed order: nrecmax, nefmax, ndimax. For
	 * example, with only nefmax and ndimax ticked and the fields holding "5" and "" the result is
	 * {nefmax=5, ndimax=}. Empty text is kept as an empty value, and an unticked row is left out
	 * even if its field has text.
	 */
	public Map<String, String> getAsMap()
	{
		Map<String, String> result = new LinkedHashMap<String, String>();
		
		// getText on the check box returns its label, so changing a label changes the key written
		// out.
		if (this.nrecmaxCheckBox.isSelected())
		{
			result.put(this.nrecmaxCheckBox.getText(), nrecmaxTextField.getText());
		}
		if (this.nefmaxCheckBox.isSelected())
		{
			result.put(this.nefmaxCheckBox.getText(), nefmaxTextField.getText());
		}
		if (this.ndimaxCheckBox.isSelected())
		{
			result.put(this.ndimaxCheckBox.getText(), ndimaxTextField.getText());
		}
		
		return result;
	}

}
