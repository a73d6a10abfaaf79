/*
 * Shows the last page of the Weibull options wizard and writes the parameter file. Each optional
 * setting has a checkbox, and most have a text field or combo box beside it. getAsMap emits only
 * the ticked settings. The create button gathers the maps of all four pages in page order, passes
 * them through Utils.weibullResultTransformer and hands the result to ExportAction for writing.
 * Previous swaps this panel back for page three inside the Weibull main panel.
 */
package at.boku.survivalkit.skonstructor.panels;

import at.boku.survivalkit.skonstructor.form.ApplicationForm;
import at.boku.survivalkit.skonstructor.form.support.ExportAction;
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
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class Weibull4Panel extends JPanel {
	private static final long serialVersionUID = -189011741858415969L;
	private JCheckBox strataCheckBox;
	private JCheckBox iteQuasiCheckBox;
	private JCheckBox originCheckBox;
	private JCheckBox rhoFixedCheckBox;
	private JCheckBox coefficientCheckBox;
	private JTextField coefficientTextField1;
	private JTextField coefficientTextField2;
	private JCheckBox animalSolutionCheckBox;
	private JTextField animalSolutionTextField;
	private JCheckBox denseHessianCheckBox;
	private JCheckBox forcePositiveCheckBox;
	private JCheckBox constraintsCheckBox;
	private JComboBox constraintsComboBox;
	private JTextField constraintsTextField;
	private JCheckBox storeSolutionsCheckBox;
	private JCheckBox readOldSolutionsCheckBox;
	private JButton weibull4PanelPrevButton;
	private JButton weibull4PanelCreateParamFileButton;
	private JTextField iteQuasiTextField;

	private JTextField strataTextField;

	private JTextField originTextField;
	private JTextField rhoFixedTextField;

	/**
	 * Create the panel.
	 */
	public Weibull4Panel(final ApplicationForm appForm) {
		setLayout(new BorderLayout(0, 0));

		// The desktop pane has no layout manager, so the setBounds calls below fix where each
		// widget appears.
		JDesktopPane desktopPane = new JDesktopPane();
		desktopPane.setBackground(UIManager.getColor("Button.background"));
		add(desktopPane, BorderLayout.CENTER);

		iteQuasiCheckBox = new JCheckBox("ite_quasi");
		iteQuasiCheckBox.setBounds(10, 48, 85, 23);
		desktopPane.add(iteQuasiCheckBox);

		strataCheckBox = new JCheckBox("strata");
		strataCheckBox.setBounds(10, 72, 85, 23);
		desktopPane.add(strataCheckBox);

		originCheckBox = new JCheckBox("origin");
		originCheckBox.setBounds(10, 101, 75, 23);
		desktopPane.add(originCheckBox);

		rhoFixedCheckBox = new JCheckBox("rho_fixed");
		rhoFixedCheckBox.setBounds(10, 130, 85, 23);
		desktopPane.add(rhoFixedCheckBox);

		coefficientCheckBox = new JCheckBox("coefficient");
		coefficientCheckBox.setBounds(10, 159, 75, 23);
		desktopPane.add(coefficientCheckBox);

		coefficientTextField1 = new JTextField();
		coefficientTextField1.setBounds(117, 159, 145, 19);
		desktopPane.add(coefficientTextField1);
		coefficientTextField1.setColumns(10);

		coefficientTextField2 = new JTextField();
		coefficientTextField2.setBounds(268, 159, 145, 19);
		desktopPane.add(coefficientTextField2);
		coefficientTextField2.setColumns(10);

		animalSolutionCheckBox = new JCheckBox("animal_solution");
		animalSolutionCheckBox.setBounds(10, 188, 101, 23);
		desktopPane.add(animalSolutionCheckBox);

		animalSolutionTextField = new JTextField();
		animalSolutionTextField.setBounds(117, 190, 145, 19);
		desktopPane.add(animalSolutionTextField);
		animalSolutionTextField.setColumns(10);

		denseHessianCheckBox = new JCheckBox("dense_hessian");
		denseHessianCheckBox.setBounds(10, 217, 97, 23);
		desktopPane.add(denseHessianCheckBox);

		forcePositiveCheckBox = new JCheckBox("force_positive");
		forcePositiveCheckBox.setBounds(10, 246, 97, 23);
		desktopPane.add(forcePositiveCheckBox);

		constraintsCheckBox = new JCheckBox("constraints");
		constraintsCheckBox.setBounds(10, 270, 85, 23);
		desktopPane.add(constraintsCheckBox);

		// The option picked here becomes the first word of the constraints value, followed by the
		// text field's contents; see getAsMap.
		constraintsComboBox = new JComboBox();
		constraintsComboBox.setBounds(117, 270, 106, 22);
		constraintsComboBox
				.setModel(new DefaultComboBoxModel(new String[] { "largest", "find", "none", "impose", "impose check" }));
		desktopPane.add(constraintsComboBox);

		constraintsTextField = new JTextField();
		constraintsTextField.setBounds(229, 272, 299, 19);
		desktopPane.add(constraintsTextField);
		constraintsTextField.setColumns(10);

		storeSolutionsCheckBox = new JCheckBox("store_solutions");
		storeSolutionsCheckBox.setBounds(10, 299, 131, 23);
		desktopPane.add(storeSolutionsCheckBox);

		readOldSolutionsCheckBox = new JCheckBox("read_old_solutions");
		readOldSolutionsCheckBox.setBounds(10, 328, 131, 23);
		desktopPane.add(readOldSolutionsCheckBox);

		weibull4PanelPrevButton = new JButton("Previous");
		weibull4PanelPrevButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {

				// Removes this page before putting page three into the same CENTER slot.
				// revalidate and the frame repaint then show the swap.
				appForm.getWeibullMainPanel().remove(appForm.getWeibull4Panel());
				appForm.getWeibullMainPanel().add(appForm.getWeibull3Panel(), BorderLayout.CENTER);
				appForm.getWeibullMainPanel().revalidate();
				appForm.getFrame().repaint();
			}
		});
		weibull4PanelPrevButton.setBounds(353, 567, 89, 23);
		desktopPane.add(weibull4PanelPrevButton);

		weibull4PanelCreateParamFileButton = new JButton("Create parameter file");
		weibull4PanelCreateParamFileButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Merges the maps from page one to page four in order. A key repeated on a later
				// page overwrites the earlier value, but the LinkedHashMap keeps the key at the
				// position where it was first inserted.
				Map<String, String> params = new LinkedHashMap<String, String>();
				params.putAll(appForm.getWeibull1Panel().getAsMap());
				params.putAll(appForm.getWeibull2Panel().getAsMap());
				params.putAll(appForm.getWeibull3Panel().getAsMap());
				params.putAll(getAsMap());

				// The transformed map, not the raw merge, is what gets exported. This panel is
				// passed to exportToFile along with the parameters.
				params = Utils.weibullResultTransformer(params);

				ExportAction exporter = new ExportAction();
				exporter.exportToFile(appForm.getWeibull4Panel(), params);
			}
		});
		weibull4PanelCreateParamFileButton.setBounds(448, 567, 142, 23);
		desktopPane.add(weibull4PanelCreateParamFileButton);

		iteQuasiTextField = new JTextField();
		iteQuasiTextField.setBounds(117, 45, 145, 19);
		desktopPane.add(iteQuasiTextField);
		iteQuasiTextField.setColumns(10);

		strataTextField = new JTextField();
		strataTextField.setBounds(117, 72, 145, 19);
		desktopPane.add(strataTextField);
		strataTextField.setColumns(10);

		originTextField = new JTextField();
		originTextField.setBounds(117, 101, 145, 19);
		desktopPane.add(originTextField);
		originTextField.setColumns(10);

		rhoFixedTextField = new JTextField();
		rhoFixedTextField.setBounds(117, 130, 145, 19);
		desktopPane.add(rhoFixedTextField);
		rhoFixedTextField.setColumns(10);
	}

	/**
	 * Each ticked checkbox adds its label as the key, so label text and output key must change
	 * together. Paired text fields are taken as they are, even when empty, so a ticked "strata"
	 * with a blank field yields strata mapped to "". Flag-only options map to "". The order of the
	 * checks below fixes the order of the keys.
	 */
	public Map<String, String> getAsMap() {
		Map<String, String> result = new LinkedHashMap<String, String>();

		if (iteQuasiCheckBox.isSelected()) {
			result.put(iteQuasiCheckBox.getText(), iteQuasiTextField.getText());
		}
		if (strataCheckBox.isSelected()) {
			result.put(strataCheckBox.getText(), strataTextField.getText());
		}
		if (originCheckBox.isSelected()) {
			result.put(originCheckBox.getText(), originTextField.getText());
		}
		if (rhoFixedCheckBox.isSelected()) {
			result.put(rhoFixedCheckBox.getText(), rhoFixedTextField.getText());
		}
		// Joins both coefficient fields with one space. For example, "1" and "2.5" give "1 2.5",
		// and an empty second field gives "1 " with a trailing space.
		if (coefficientCheckBox.isSelected()) {
			result.put(coefficientCheckBox.getText(), coefficientTextField1.getText() + " "
					+ coefficientTextField2.getText());
		}
		if (animalSolutionCheckBox.isSelected()) {
			result.put(animalSolutionCheckBox.getText(), animalSolutionTextField.getText());
		}
		if (denseHessianCheckBox.isSelected()) {
			result.put(denseHessianCheckBox.getText(), "");
		}
		if (forcePositiveCheckBox.isSelected()) {
			result.put(forcePositiveCheckBox.getText(), "");
		}
		// Joins the chosen combo entry and the field text. For example, impose with "a b" gives
		// "impose a b", and largest with an empty field gives "largest ".
		if (constraintsCheckBox.isSelected()) {
			result.put(constraintsCheckBox.getText(),
					constraintsComboBox.getSelectedItem() + " " + constraintsTextField.getText());
		}
		if (storeSolutionsCheckBox.isSelected()) {
			result.put(storeSolutionsCheckBox.getText(), "");
		}
		if (readOldSolutionsCheckBox.isSelected()) {
			result.put(readOldSolutionsCheckBox.getText(), "");
		}

		return result;
	}
}
