/*
 * Shows the third page of a Weibull options wizard and turns its choices into name/value pairs.
 * Widgets sit at fixed positions on a desktop pane. Previous and Next swap this panel for page two
 * or page four inside the application form's Weibull main panel. getAsMap reads the checkboxes and
 * the selected radio button, and builds the value of the selected radio button by joining its text
 * fields and combo boxes with spaces.
 */
package at.boku.survivalkit.skonstructor.panels;

import at.boku.survivalkit.skonstructor.form.ApplicationForm;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class Weibull3Panel extends JPanel {
	private static final long serialVersionUID = 7884266151006614140L;
	private JTextField survivalTextField11;
	private JTextField survivalTextField12;
	private JTextField survivalTextField13;
	private JTextField survivalTextField23;
	private JTextField residualTextField1;
	private JTextField residualTextField2;
	private JCheckBox baselineCheckBox;
	private JCheckBox kaplanCheckBox;
	/**
	 * The first combo box has no blank entry, so getSurvivalValue always appends one of its four
	 * choices. The second combo box starts with "", so its default adds only a space.
	 */
	private JComboBox survivalComboBox1;
	private JComboBox survivalComboBox2;
	private JRadioButton survivalRadioButton;
	private JRadioButton residualRadioButton;
	/**
	 * Groups the survival and residual radio buttons so that at most one of them is selected;
	 * neither is selected at start, so getAsMap may emit neither key.
	 */
	private final ButtonGroup buttonGroup = new ButtonGroup();

	/**
	 * Create the panel.
	 */
	public Weibull3Panel(final ApplicationForm appForm) {
		setLayout(new BorderLayout(0, 0));

		// JDesktopPane lays out children by their own bounds rather than by a layout manager, so
		// each component below needs its setBounds call to appear at all.
		JDesktopPane desktopPane = new JDesktopPane();
		desktopPane.setBackground(UIManager.getColor("Button.background"));
		add(desktopPane, BorderLayout.CENTER);

		baselineCheckBox = new JCheckBox("baseline");
		baselineCheckBox.setBounds(24, 76, 97, 23);
		desktopPane.add(baselineCheckBox);

		kaplanCheckBox = new JCheckBox("kaplan");
		kaplanCheckBox.setBounds(24, 105, 97, 23);
		desktopPane.add(kaplanCheckBox);

		survivalTextField11 = new JTextField();
		survivalTextField11.setBounds(93, 134, 91, 19);
		desktopPane.add(survivalTextField11);
		survivalTextField11.setColumns(10);

		survivalTextField12 = new JTextField();
		survivalTextField12.setBounds(190, 134, 91, 19);
		desktopPane.add(survivalTextField12);
		survivalTextField12.setColumns(10);

		survivalComboBox1 = new JComboBox();
		survivalComboBox1.setBounds(287, 134, 91, 22);
		survivalComboBox1.setModel(new DefaultComboBoxModel(new String[] { "quantiles", "all_times", "equal_space",
				"specific" }));
		desktopPane.add(survivalComboBox1);

		survivalTextField13 = new JTextField();
		survivalTextField13.setBounds(384, 134, 91, 19);
		desktopPane.add(survivalTextField13);
		survivalTextField13.setColumns(10);

		survivalComboBox2 = new JComboBox();
		survivalComboBox2.setBounds(287, 162, 91, 22);
		survivalComboBox2.setModel(new DefaultComboBoxModel(new String[] { "", "quantiles", "all_times", "equal_space",
				"specific" }));
		desktopPane.add(survivalComboBox2);

		survivalTextField23 = new JTextField();
		survivalTextField23.setColumns(10);
		survivalTextField23.setBounds(384, 164, 91, 19);
		desktopPane.add(survivalTextField23);

		residualTextField1 = new JTextField();
		residualTextField1.setBounds(93, 205, 91, 19);
		desktopPane.add(residualTextField1);
		residualTextField1.setColumns(10);

		residualTextField2 = new JTextField();
		residualTextField2.setBounds(190, 205, 91, 19);
		desktopPane.add(residualTextField2);
		residualTextField2.setColumns(10);

		JButton weibull3PanelNextButton = new JButton("Next");
		weibull3PanelNextButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Removes this page before adding page four to the same CENTER slot. revalidate
				// lays out the new child, and repainting the frame clears what the removed page
				// had drawn.
				appForm.getWeibullMainPanel().remove(appForm.getWeibull3Panel());
				appForm.getWeibullMainPanel().add(appForm.getWeibull4Panel(), BorderLayout.CENTER);
				appForm.getWeibullMainPanel().revalidate();
				appForm.getFrame().repaint();
			}
		});
		weibull3PanelNextButton.setBounds(501, 567, 89, 23);
		desktopPane.add(weibull3PanelNextButton);

		JButton weibull3PanelPrevButton = new JButton("Previous");
		weibull3PanelPrevButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Does the same swap as Next, but puts page two back in place of this page.
				appForm.getWeibullMainPanel().remove(appForm.getWeibull3Panel());
				appForm.getWeibullMainPanel().add(appForm.getWeibull2Panel(), BorderLayout.CENTER);
				appForm.getWeibullMainPanel().revalidate();
				appForm.getFrame().repaint();
			}
		});
		weibull3PanelPrevButton.setBounds(406, 567, 89, 23);
		desktopPane.add(weibull3PanelPrevButton);

		survivalRadioButton = new JRadioButton("survival");
		buttonGroup.add(survivalRadioButton);
		survivalRadioButton.setBounds(23, 132, 63, 23);
		desktopPane.add(survivalRadioButton);

		residualRadioButton = new JRadioButton("residual");
		buttonGroup.add(residualRadioButton);
		residualRadioButton.setBounds(23, 203, 63, 23);
		desktopPane.add(residualRadioButton);

		JLabel coxOnlyLabel = new JLabel("Usage only in Cox");
		coxOnlyLabel.setBounds(24, 28, 97, 14);
		desktopPane.add(coxOnlyLabel);

	}

	/**
	 * Keys are the widgets' label texts, so renaming a label changes the key written out. Ticked
	 * checkboxes map to "", which marks a flag with no value. The LinkedHashMap keeps insertion
	 * order: baseline, kaplan, then survival or residual.
	 */
	public Map<String, String> getAsMap() {
		Map<String, String> result = new LinkedHashMap<String, String>();
		if (baselineCheckBox.isSelected()) {
			result.put(baselineCheckBox.getText(), "");
		}
		if (kaplanCheckBox.isSelected()) {
			result.put(kaplanCheckBox.getText(), "");
		}
		if (survivalRadioButton.isSelected()) {
			result.put(survivalRadioButton.getText(), getSurvivalValue());
		}
		if (residualRadioButton.isSelected()) {
			result.put(residualRadioButton.getText(), getResidualValue());
		}
		return result;
	}

	/**
	 * Joins the two residual fields and skips empty ones. For example, "3" and "7" give "3 7", and
	 * an empty first field with "7" gives " 7".
	 */
	private String getResidualValue() {
		StringBuilder sb = new StringBuilder();
		if (residualTextField1.getText() != null && !residualTextField1.getText().equals("")) {
			sb.append(residualTextField1.getText());
		}
		if (residualTextField2.getText() != null && !residualTextField2.getText().equals("")) {
			sb.append(" " + residualTextField2.getText());
		}
		return sb.toString();
	}

	private String getSurvivalValue() {
		StringBuilder sb = new StringBuilder();
		if (survivalTextField11.getText() != null && !survivalTextField11.getText().equals("")) {
			sb.append(survivalTextField11.getText());
		}
		if (survivalTextField12.getText() != null && !survivalTextField12.getText().equals("")) {
			sb.append(" " + survivalTextField12.getText());
		}
		// No emptiness check here, so a combo choice is always added, even when both fields before
		// it are empty.
		sb.append(" " + survivalComboBox1.getSelectedItem());
		if (survivalTextField13.getText() != null && !survivalTextField13.getText().equals("")) {
			sb.append(" " + survivalTextField13.getText());
		}
		sb.append(" " + survivalComboBox2.getSelectedItem());
		if (survivalTextField23.getText() != null && !survivalTextField23.getText().equals("")) {
			sb.append(" " + survivalTextField23.getText());
		}
		return sb.toString();
	}
}
