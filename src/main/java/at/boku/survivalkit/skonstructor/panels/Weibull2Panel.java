/*
 * Builds one page of a multi-page Swing form, collecting option text and turning it into ordered
 * key/value pairs. The constructor places every control at fixed pixel positions on a desktop
 * pane. It also wires Next and Previous buttons that swap this page with neighbouring pages
 * obtained from the ApplicationForm. Next only moves on when checkMandatoryInputs finds some FILES
 * input and some MODEL input filled; otherwise an error dialog is shown. getAsMap reads the
 * controls when it is called and joins grouped fields through the private get...Value helpers, so
 * its result reflects whatever is entered at that moment.
 */
package at.boku.survivalkit.skonstructor.panels;

import at.boku.survivalkit.skonstructor.form.ApplicationForm;
import at.boku.survivalkit.skonstructor.form.support.DialogUtils;
import at.boku.survivalkit.skonstructor.form.support.Utils;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Holds every control as a field so that getAsMap and its helpers can read them after the
 * constructor returns; the panel keeps no other state.
 */
public class Weibull2Panel extends JPanel {

	private static final long serialVersionUID = 208332399553202348L;

	/**
	 * FILES inputs in two rows: the 1x fields form the first row of four and the 2x fields the
	 * second row of two. getFilesValue and checkMandatoryInputs read them in that order.
	 */
	private JTextField filesTextField11;
	private JTextField filesTextField12;
	private JTextField filesTextField13;
	private JTextField filesTextField14;
	private JTextField filesTextField21;
	private JTextField filesTextField22;
	private JTextField titleTextField;
	private JLabel modelLabel;
	/**
	 * MODEL inputs are laid out in the same way, but with four fields in each row; getModelValue
	 * joins them row by row.
	 */
	private JTextField modelTextField11;
	private JTextField modelTextField12;
	private JTextField modelTextField13;
	private JTextField modelTextField14;
	private JTextField modelTextField21;
	private JTextField modelTextField22;
	private JTextField modelTextField23;
	private JTextField modelTextField24;
	/**
	 * The statistics box has no label text, so getAsMap cannot use its label as a key the way it
	 * does for the other boxes.
	 */
	private JCheckBox statisticsCheckBox;
	private JComboBox statisticsComboBox;
	private JCheckBox randomCheckBox;
	/**
	 * The random options form two rows, suffix 1 and suffix 2. Each row has a text field, estimate
	 * and moments boxes, two lists and a trailing text field, and getRandomValue reads all of them
	 * into one string.
	 */
	private JTextField randomTextField1;
	private JCheckBox estimateCheckBox1;
	private JCheckBox momentsCheckBox1;
	private JComboBox momentsComboBox11;
	private JComboBox momentsComboBox12;
	private JTextField momentsTextField1;
	private JTextField randomTextField2;
	private JCheckBox estimateCheckBox2;
	private JCheckBox momentsCheckBox2;
	private JComboBox momentsComboBox21;
	private JComboBox momentsComboBox22;
	private JTextField momentsTextField2;
	/**
	 * integrate_out is the option that reaches the map; joint_mode, back_solve and within only
	 * shape its value through getIntegrateOutValue.
	 */
	private JCheckBox integrateOutCheckBox;
	private JCheckBox jointModeCheckBox;
	private JCheckBox backSolveCheckBox;
	private JTextField backSolveTextField;
	private JCheckBox withinCheckBox;
	private JTextField withinTextField;
	private JCheckBox stdErrorCheckBox;
	private JCheckBox convergenceCriterionCheckBox;
	private JTextField convergenceCriterionTextField;
	private JCheckBox storageCheckBox;
	private JComboBox storageComboBox;
	private JCheckBox titleCheckBox;
	
	public Weibull2Panel(final ApplicationForm appForm) {
		
		// With the desktop pane placed in CENTER, the pane fills the whole panel.
		this.setLayout(new BorderLayout(0, 0));
		
		// A JDesktopPane has no layout manager, so the setBounds calls below fix each control's
		// pixel position and size. A control added without bounds has zero size and does not show.
		JDesktopPane desktopPane = new JDesktopPane();
		desktopPane.setBackground(UIManager.getColor("Button.background"));
		add(desktopPane, BorderLayout.CENTER);
		
		JLabel filesLabel = new JLabel("FILES");
		filesLabel.setBounds(10, 12, 46, 14);
		desktopPane.add(filesLabel);
		
		// Input columns start at x 97 and step by 97 pixels, which is a 91-pixel field plus a
		// 6-pixel gap: 97, 194, 291 and 388.
		filesTextField11 = new JTextField();
		filesTextField11.setColumns(10);
		filesTextField11.setBounds(97, 10, 91, 19);
		desktopPane.add(filesTextField11);
		
		filesTextField12 = new JTextField();
		filesTextField12.setColumns(10);
		filesTextField12.setBounds(194, 10, 91, 19);
		desktopPane.add(filesTextField12);
		
		filesTextField13 = new JTextField();
		filesTextField13.setColumns(10);
		filesTextField13.setBounds(291, 10, 91, 19);
		desktopPane.add(filesTextField13);
		
		filesTextField14 = new JTextField();
		filesTextField14.setColumns(10);
		filesTextField14.setBounds(388, 10, 91, 19);
		desktopPane.add(filesTextField14);
		
		// The second FILES row sits 25 pixels lower, at y 35, and reuses the first two column
		// positions.
		filesTextField21 = new JTextField();
		filesTextField21.setColumns(10);
		filesTextField21.setBounds(97, 35, 91, 19);
		desktopPane.add(filesTextField21);
		
		filesTextField22 = new JTextField();
		filesTextField22.setColumns(10);
		filesTextField22.setBounds(194, 35, 91, 19);
		desktopPane.add(filesTextField22);
		
		// The label "title" is also the map key in getAsMap, so changing the label text changes
		// the key that is written out.
		titleCheckBox = new JCheckBox("title");
		titleCheckBox.setBounds(10, 60, 54, 23);
		desktopPane.add(titleCheckBox);
		
		titleTextField = new JTextField();
		titleTextField.setColumns(10);
		titleTextField.setBounds(97, 60, 382, 19);
		desktopPane.add(titleTextField);
		
		modelLabel = new JLabel("MODEL");
		modelLabel.setBounds(10, 91, 46, 14);
		desktopPane.add(modelLabel);
		
		// MODEL fields use the same column grid, on rows y 89 and y 114.
		modelTextField11 = new JTextField();
		modelTextField11.setColumns(10);
		modelTextField11.setBounds(97, 89, 91, 19);
		desktopPane.add(modelTextField11);
		
		modelTextField12 = new JTextField();
		modelTextField12.setColumns(10);
		modelTextField12.setBounds(194, 89, 91, 19);
		desktopPane.add(modelTextField12);
		
		modelTextField13 = new JTextField();
		modelTextField13.setColumns(10);
		modelTextField13.setBounds(291, 89, 91, 19);
		desktopPane.add(modelTextField13);
		
		modelTextField14 = new JTextField();
		modelTextField14.setColumns(10);
		modelTextField14.setBounds(388, 89, 91, 19);
		desktopPane.add(modelTextField14);
		
		modelTextField21 = new JTextField();
		modelTextField21.setColumns(10);
		modelTextField21.setBounds(97, 114, 91, 19);
		desktopPane.add(modelTextField21);
		
		modelTextField22 = new JTextField();
		modelTextField22.setColumns(10);
		modelTextField22.setBounds(194, 114, 91, 19);
		desktopPane.add(modelTextField22);
		
		modelTextField23 = new JTextField();
		modelTextField23.setColumns(10);
		modelTextField23.setBounds(291, 114, 91, 19);
		desktopPane.add(modelTextField23);
		
		modelTextField24 = new JTextField();
		modelTextField24.setColumns(10);
		modelTextField24.setBounds(388, 114, 91, 19);
		desktopPane.add(modelTextField24);
		
		statisticsCheckBox = new JCheckBox("");
		statisticsCheckBox.setBounds(10, 139, 54, 23);
		desktopPane.add(statisticsCheckBox);
		
		statisticsComboBox = new JComboBox();
		statisticsComboBox.setBounds(97, 139, 188, 22);
		// getAsMap stores the chosen word itself as the value, so these two strings are exactly
		// what is written out.
		statisticsComboBox.setModel(new DefaultComboBoxModel(new String[] {"statistics", "only_statistics"}));
		desktopPane.add(statisticsComboBox);
		
		randomCheckBox = new JCheckBox("random");
		randomCheckBox.setBounds(10, 168, 61, 23);
		desktopPane.add(randomCheckBox);
		
		randomTextField1 = new JTextField();
		randomTextField1.setBounds(97, 167, 91, 19);
		desktopPane.add(randomTextField1);
		randomTextField1.setColumns(10);
		
		estimateCheckBox1 = new JCheckBox("estimate");
		estimateCheckBox1.setBounds(188, 167, 67, 23);
		desktopPane.add(estimateCheckBox1);
		
		momentsCheckBox1 = new JCheckBox("moments");
		momentsCheckBox1.setBounds(259, 167, 74, 23);
		desktopPane.add(momentsCheckBox1);
		
		momentsComboBox11 = new JComboBox();
		momentsComboBox11.setBounds(339, 168, 85, 22);
		// Whichever word is selected is appended as-is to the random value string.
		momentsComboBox11.setModel(new DefaultComboBoxModel(new String[] {"loggamma", "normal", "multinormal"}));
		desktopPane.add(momentsComboBox11);
		
		momentsComboBox12 = new JComboBox();
		momentsComboBox12.setBounds(430, 168, 80, 22);
		// The leading empty choice is the default, so the list can be left unused; getRandomValue
		// skips an empty selection.
		momentsComboBox12.setModel(new DefaultComboBoxModel(new String[] {"", "mgs_rules", "usual_rules"}));
		desktopPane.add(momentsComboBox12);
		
		momentsTextField1 = new JTextField();
		momentsTextField1.setBounds(516, 170, 74, 19);
		desktopPane.add(momentsTextField1);
		momentsTextField1.setColumns(10);
		
		randomTextField2 = new JTextField();
		randomTextField2.setColumns(10);
		randomTextField2.setBounds(97, 197, 91, 19);
		desktopPane.add(randomTextField2);
		
		estimateCheckBox2 = new JCheckBox("estimate");
		estimateCheckBox2.setBounds(188, 197, 67, 23);
		desktopPane.add(estimateCheckBox2);
		
		momentsCheckBox2 = new JCheckBox("moments");
		momentsCheckBox2.setBounds(259, 197, 74, 23);
		desktopPane.add(momentsCheckBox2);
		
		momentsComboBox21 = new JComboBox();
		momentsComboBox21.setBounds(339, 198, 85, 22);
		momentsComboBox21.setModel(new DefaultComboBoxModel(new String[] {"loggamma", "normal", "multinormal"}));
		desktopPane.add(momentsComboBox21);
		
		momentsComboBox22 = new JComboBox();
		momentsComboBox22.setBounds(430, 195, 80, 22);
		momentsComboBox22.setModel(new DefaultComboBoxModel(new String[] {"", "mgs_rules", "usual_rules"}));
		desktopPane.add(momentsComboBox22);
		
		momentsTextField2 = new JTextField();
		momentsTextField2.setColumns(10);
		momentsTextField2.setBounds(516, 197, 74, 19);
		desktopPane.add(momentsTextField2);
		
		// integrate_out and its sub-options share the row at y 224, and each text field follows
		// the box it belongs to.
		integrateOutCheckBox = new JCheckBox("integrate_out");
		integrateOutCheckBox.setBounds(10, 224, 97, 23);
		desktopPane.add(integrateOutCheckBox);
		
		jointModeCheckBox = new JCheckBox("joint_mode");
		jointModeCheckBox.setBounds(107, 224, 80, 23);
		desktopPane.add(jointModeCheckBox);
		
		backSolveCheckBox = new JCheckBox("back_solve");
		backSolveCheckBox.setBounds(193, 224, 80, 23);
		desktopPane.add(backSolveCheckBox);
		
		backSolveTextField = new JTextField();
		backSolveTextField.setBounds(279, 224, 91, 19);
		desktopPane.add(backSolveTextField);
		backSolveTextField.setColumns(10);
		
		withinCheckBox = new JCheckBox("within");
		withinCheckBox.setBounds(376, 224, 61, 23);
		desktopPane.add(withinCheckBox);
		
		withinTextField = new JTextField();
		withinTextField.setBounds(441, 224, 91, 19);
		desktopPane.add(withinTextField);
		withinTextField.setColumns(10);
		
		stdErrorCheckBox = new JCheckBox("std_error");
		stdErrorCheckBox.setBounds(10, 251, 74, 23);
		desktopPane.add(stdErrorCheckBox);
		
		// The label is the map key, and the text field's value is written exactly as typed, with
		// no number check.
		convergenceCriterionCheckBox = new JCheckBox("convergence_criterion");
		convergenceCriterionCheckBox.setBounds(10, 280, 142, 23);
		desktopPane.add(convergenceCriterionCheckBox);
		
		convergenceCriterionTextField = new JTextField();
		convergenceCriterionTextField.setBounds(167, 282, 91, 19);
		desktopPane.add(convergenceCriterionTextField);
		convergenceCriterionTextField.setColumns(10);
		
		storageCheckBox = new JCheckBox("storage");
		storageCheckBox.setBounds(10, 309, 74, 23);
		desktopPane.add(storageCheckBox);
		
		storageComboBox = new JComboBox();
		storageComboBox.setBounds(97, 309, 64, 22);
		storageComboBox.setModel(new DefaultComboBoxModel(new String[] {"in_core", "on_disk"}));
		desktopPane.add(storageComboBox);
		
		// Next validates first, then replaces this page with the third page in the main panel.
		JButton weibull2PanelNextButton = new JButton("Next");
		weibull2PanelNextButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				
				if (checkMandatoryInputs()) {
					
					// Removing before adding keeps the old page from remaining a child of the main
					// panel, since BorderLayout only lays out the last component added to CENTER.
					appForm.getWeibullMainPanel().remove(appForm.getWeibull2Panel());
					appForm.getWeibullMainPanel().add(appForm.getWeibull3Panel(), BorderLayout.CENTER);
					// Revalidating lays out the panel that was just added, and repainting the frame shows it.
					appForm.getWeibullMainPanel().revalidate();
					appForm.getFrame().repaint();
					
				} else {
					
					// The message refers to the upper-case FILES and MODEL labels, which are the
					// only groups that checkMandatoryInputs requires.
					DialogUtils.displayErrorMessageDialog(appForm.getWeibull2Panel(), "The CAPITALIZED inputs are mandatory!");
				}
			}
		});
		// Both buttons sit at y 567, well below the last row of controls at y 309.
		weibull2PanelNextButton.setBounds(501, 567, 89, 23);
		desktopPane.add(weibull2PanelNextButton);
		
		JButton weibull2PanelPrevButton = new JButton("Previous");
		weibull2PanelPrevButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent arg0) {

				// Previous skips validation, so the user can go back while input is empty or
				// incomplete.
				appForm.getWeibullMainPanel().remove(appForm.getWeibull2Panel());
				appForm.getWeibullMainPanel().add(appForm.getWeibull1Panel(), BorderLayout.CENTER);
				appForm.getWeibullMainPanel().revalidate();
				appForm.getFrame().repaint();
				
			}
		});
		weibull2PanelPrevButton.setBounds(406, 567, 89, 23);
		desktopPane.add(weibull2PanelPrevButton);
	}
	
	
	/**
	 * A LinkedHashMap keeps insertion order, so the output lists FILES, then title, MODEL and the
	 * optional entries in the order below. FILES and MODEL are always present, even with empty
	 * text. Every other entry appears only when its box is ticked, and most keys are that box's
	 * label text.
	 */
	public Map<String, String> getAsMap() {

		Map<String, String> result = new LinkedHashMap<String, String>();

		result.put("FILES", getFilesValue());
		
		if (this.titleCheckBox.isSelected()) result.put(this.titleCheckBox.getText(), this.titleTextField.getText());
		
		result.put("MODEL", getModelValue());
		
		// Because the statistics box has an empty label, its entry uses an empty key, and the
		// chosen word, for example only_statistics, is the value.
		if (this.statisticsCheckBox.isSelected()) result.put("", (String)this.statisticsComboBox.getSelectedItem());
		if (this.randomCheckBox.isSelected()) result.put(this.randomCheckBox.getText(), getRandomValue());
		if (this.integrateOutCheckBox.isSelected()) result.put(this.integrateOutCheckBox.getText(), getIntegrateOutValue());
		// std_error carries an empty value; the key alone marks the option as set.
		if (this.stdErrorCheckBox.isSelected()) result.put(this.stdErrorCheckBox.getText(), "");
		if (this.convergenceCriterionCheckBox.isSelected()) result.put(this.convergenceCriterionCheckBox.getText(), this.convergenceCriterionTextField.getText());
		if (this.storageCheckBox.isSelected()) result.put(this.storageCheckBox.getText(), (String)this.storageComboBox.getSelectedItem());
		
		return result;
	}

	
	/**
	 * Returns an empty string unless joint_mode is ticked, and back_solve and within are ignored
	 * without it. With joint_mode ticked, back_solve ticked with "5" and within ticked with "x",
	 * the result is "joint_mode back_solve 5 within x".
	 */
	private String getIntegrateOutValue() {
		
		StringBuilder sb = new StringBuilder();
		
		if (this.jointModeCheckBox.isSelected()) {
			
			sb.append(this.jointModeCheckBox.getText());
			// A space goes before back_solve or within, and another between the two.
			if (this.backSolveCheckBox.isSelected() || this.withinCheckBox.isSelected()) sb.append(" ");
			
			if (this.backSolveCheckBox.isSelected()) {
				// Each label is followed by a space and its text field, even when that field is
				// empty.
				sb.append(this.backSolveCheckBox.getText() + " " + this.backSolveTextField.getText());
			}
			if (this.backSolveCheckBox.isSelected() && this.withinCheckBox.isSelected()) sb.append(" ");
			
			if (this.withinCheckBox.isSelected()) {
				sb.append(this.withinCheckBox.getText() + " " + this.withinTextField.getText());
			}
			
		}
		
		return sb.toString();
	}

	
	/**
	 * Builds the random value from the two rows of fields. The first text field is always added,
	 * even when empty; the second is only added when filled, and so is its row's first list. Each
	 * later part has a leading space. With "g" in the first field, estimate and moments ticked and
	 * the lists left as they are: "g estimate moments loggamma".
	 */
	private String getRandomValue() {

		StringBuilder sb = new StringBuilder();
		
		// When this field is empty, every later part still brings its own leading space, so the
		// result starts with a space.
		sb.append(this.randomTextField1.getText());
		
		if (this.estimateCheckBox1.isSelected()) {
			sb.append(" " + this.estimateCheckBox1.getText());
		}
		
		if (this.momentsCheckBox1.isSelected()) {
			sb.append(" "  + this.momentsCheckBox1.getText());
		}
		
		// The first choice of each moments list is never empty, so this list always adds a word,
		// even when the moments box is not ticked. The second row's list does so when its row is used.
		if (Utils.isStringNotEmpty(this.momentsComboBox11.getSelectedItem().toString())) {
			sb.append(" " + this.momentsComboBox11.getSelectedItem());
		}
		
		if (Utils.isStringNotEmpty(this.momentsComboBox12.getSelectedItem().toString())) {
			sb.append(" " + this.momentsComboBox12.getSelectedItem());
		}
		
		if (Utils.isStringNotEmpty(this.momentsTextField1.getText())) {
			sb.append(" " + this.momentsTextField1.getText());
		}
		
		// An empty second field is skipped here, but the second row's estimate and moments boxes
		// are still read below.
		if (Utils.isStringNotEmpty(this.randomTextField2.getText())) {
			sb.append(" " + this.randomTextField2.getText());
		}
		
		if (this.estimateCheckBox2.isSelected()) {
			sb.append(" " + this.estimateCheckBox2.getText());
		}
		
		if (this.momentsCheckBox2.isSelected()) {
			sb.append(" "  + this.momentsCheckBox2.getText());
		}
		
		// Of the second row's parts, only this first list depends on the row's text field; the
		// second list and the trailing field below do not.
		if (Utils.isStringNotEmpty(this.randomTextField2.getText()) && Utils.isStringNotEmpty(this.momentsComboBox21.getSelectedItem().toString())) {
			sb.append(" " + this.momentsComboBox21.getSelectedItem());
		}
		
		if (Utils.isStringNotEmpty(this.momentsComboBox22.getSelectedItem().toString())) {
			sb.append(" " + this.momentsComboBox22.getSelectedItem());
		}
		
		if (Utils.isStringNotEmpty(this.momentsTextField2.getText())) {
			sb.append(" " + this.momentsTextField2.getText());
		}
		
		return sb.toString();
	}

	
	/**
	 * Joins the non-empty MODEL fields with spaces, first row then second. Only the first field
	 * lacks a leading space, so with field 11 empty and field 12 holding "a" the result is " a".
	 * When every field is empty the result is "", and getAsMap still writes it out.
	 */
	private String getModelValue() {

		StringBuilder sb = new StringBuilder();
		
		if (this.modelTextField11.getText() != null && !this.modelTextField11.getText().equals("")) {
			sb.append(this.modelTextField11.getText());
		}
		
		if (this.modelTextField12.getText() != null && !this.modelTextField12.getText().equals("")) {
			sb.append(" " + this.modelTextField12.getText());
		}
		
		if (this.modelTextField13.getText() != null && !this.modelTextField13.getText().equals("")) {
			sb.append(" " + this.modelTextField13.getText());
		}
		
		if (this.modelTextField14.getText() != null && !this.modelTextField14.getText().equals("")) {
			sb.append(" " + this.modelTextField14.getText());
		}
		
		if (this.modelTextField21.getText() != null && !this.modelTextField21.getText().equals("")) {
			sb.append(" " + this.modelTextField21.getText());
		}
		
		if (this.modelTextField22.getText() != null && !this.modelTextField22.getText().equals("")) {
			sb.append(" " + this.modelTextField22.getText());
		}
		
		if (this.modelTextField23.getText() != null && !this.modelTextField23.getText().equals("")) {
			sb.append(" " + this.modelTextField23.getText());
		}
		
		if (this.modelTextField24.getText() != null && !this.modelTextField24.getText().equals("")) {
			sb.append(" " + this.modelTextField24.getText());
		}
		
		return sb.toString();
	}


	/**
	 * Uses the same joining rule as getModelValue over the six FILES fields; "d" in field 11 and
	 * "e" in field 21 give "d e".
	 */
	private String getFilesValue() {
		
		StringBuilder sb = new StringBuilder();
	
		if (this.filesTextField11.getText() != null && !this.filesTextField11.getText().equals("")) {
			sb.append(this.filesTextField11.getText());
		}
		
		if (this.filesTextField12.getText() != null && !this.filesTextField12.getText().equals("")) {
			sb.append(" " + this.filesTextField12.getText());
		}
		
		if (this.filesTextField13.getText() != null && !this.filesTextField13.getText().equals("")) {
			sb.append(" " + this.filesTextField13.getText());
		}
		
		if (this.filesTextField14.getText() != null && !this.filesTextField14.getText().equals("")) {
			sb.append(" " + this.filesTextField14.getText());
		}
		
		if (this.filesTextField21.getText() != null && !this.filesTextField21.getText().equals("")) {
			sb.append(" " + this.filesTextField21.getText());
		}
		
		if (this.filesTextField22.getText() != null && !this.filesTextField22.getText().equals("")) {
			sb.append(" " + this.filesTextField22.getText());
		}
		
		return sb.toString();
	}


	/**
	 * Returns false when every FILES field, or every MODEL field, is empty according to
	 * Utils.isStringEmpty; one filled field in each group is enough to pass. Other inputs,
	 * including the text beside ticked options, are not checked.
	 */
	private boolean checkMandatoryInputs() {
		
		if (Utils.isStringEmpty(this.filesTextField11.getText()) &&
			Utils.isStringEmpty(this.filesTextField12.getText()) &&
			Utils.isStringEmpty(this.filesTextField13.getText()) &&
			Utils.isStringEmpty(this.filesTextField14.getText()) &&
			Utils.isStringEmpty(this.filesTextField21.getText()) &&
			Utils.isStringEmpty(this.filesTextField22.getText())) {
			return false;
		}
		
		// Reached only when FILES passed; each group returns false at once on failure, so the
		// dialog does not say which group was empty.
		if (Utils.isStringEmpty(this.modelTextField11.getText()) &&
			Utils.isStringEmpty(this.modelTextField12.getText()) &&
			Utils.isStringEmpty(this.modelTextField13.getText()) &&
			Utils.isStringEmpty(this.modelTextField14.getText()) &&
			Utils.isStringEmpty(this.modelTextField21.getText()) &&
			Utils.isStringEmpty(this.modelTextField22.getText()) &&
			Utils.isStringEmpty(this.modelTextField23.getText()) &&
			Utils.isStringEmpty(this.modelTextField24.getText())) {
			return false;
		}
		
		return true;
	}
}
