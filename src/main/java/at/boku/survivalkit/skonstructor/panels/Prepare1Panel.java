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

/**
 * First of the three prepare panels. It collects the optional nrecmax, nefmax and ndimax
 * parameters, and each one is exported only while its checkbox is ticked.
 */
public class Prepare1Panel extends JPanel
{
	private static final long serialVersionUID = 1065930945734412835L;
	private JTextField nrecmaxTextField;
	private JTextField nefmaxTextField;
	private JTextField ndimaxTextField;
	private JCheckBox nrecmaxCheckbox;
	private JCheckBox nefmaxCheckbox;
	private JCheckBox ndimaxCheckbox;
	
	public Prepare1Panel(final ApplicationForm appForm) 
	{
		this.setLayout(new BorderLayout(0, 0));
		// JDesktopPane has no layout manager by default, so the children are placed by the
		// absolute setBounds calls below.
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
		prepare1PanelNextButton.setBounds(501, 567, 89, 23);
		desktopPane.add(prepare1PanelNextButton);
		
		JPanel panel = new JPanel();
		panel.setBounds(160, 88, 255, 122);
		desktopPane.add(panel);
		panel.setLayout(new BorderLayout(0, 0));
		panel.setBorder(new TitledBorder(null, "Parameters", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		
		JDesktopPane desktopPane_1 = new JDesktopPane();
		desktopPane_1.setBackground(UIManager.getColor("Button.background"));
		panel.add(desktopPane_1, BorderLayout.CENTER);
		
		nrecmaxTextField = new JTextField();
		nrecmaxTextField.setBounds(84, 10, 145, 19);
		desktopPane_1.add(nrecmaxTextField);
		nrecmaxTextField.setColumns(10);
		
		nrecmaxCheckbox = new JCheckBox("nrecmax");
		nrecmaxCheckbox.setBounds(10, 10, 68, 23);
		desktopPane_1.add(nrecmaxCheckbox);
		
		nefmaxTextField = new JTextField();
		nefmaxTextField.setBounds(84, 36, 145, 19);
		desktopPane_1.add(nefmaxTextField);
		nefmaxTextField.setColumns(10);
		
		nefmaxCheckbox = new JCheckBox("nefmax");
		nefmaxCheckbox.setBounds(10, 34, 68, 23);
		desktopPane_1.add(nefmaxCheckbox);
		
		ndimaxTextField = new JTextField();
		ndimaxTextField.setBounds(85, 62, 144, 19);
		desktopPane_1.add(ndimaxTextField);
		ndimaxTextField.setColumns(10);
		
		ndimaxCheckbox = new JCheckBox("ndimax");
		ndimaxCheckbox.setBounds(10, 58, 59, 23);
		desktopPane_1.add(ndimaxCheckbox);
	}

	/**
	 * The checkbox label is used as the parameter name, so renaming a checkbox renames the
	 * exported key. A ticked parameter with an empty field is still exported with value "".
	 * Nothing ticked gives an empty map.
	 */
	public Map<String, String> getAsMap()
	{
		Map<String, String> result = new LinkedHashMap<String, String>();
		
		if (this.nrecmaxCheckbox.isSelected())
		{
			result.put(this.nrecmaxCheckbox.getText(), nrecmaxTextField.getText());
		}
		if (this.nefmaxCheckbox.isSelected())
		{
			result.put(this.nefmaxCheckbox.getText(), nefmaxTextField.getText());
		}
		if (this.ndimaxCheckbox.isSelected())
		{
			result.put(this.ndimaxCheckbox.getText(), ndimaxTextField.getText());
		}
		
		return result;
	}

}
