/*
 * A Swing panel that gathers optional parameter settings: each named option is a checkbox paired
 * with a text field or a fixed-choice combo box, placed at fixed coordinates inside a titled panel
 * on a desktop pane. getAsMap reads the current state into an ordered map from parameter name to
 * value, and the names are the label texts of the checkboxes and radio buttons. The Next button
 * asks the ApplicationForm for its main panel and swaps in the second panel in place of this one.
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
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

public class Weibull1Panel extends JPanel {
	private static final long serialVersionUID = -2283381498748427046L;
	private JCheckBox nrecmaxCheckBox;
	private JTextField nrecmaxTextField;
	private JTextField ndimaxTextField;
	private JCheckBox ndimaxCheckBox;
	private JCheckBox nefmaxCheckBox;
	private JTextField nefmaxTextField;
	private JCheckBox nstramaxCheckBox;
	private JTextField nstramaxTextField;
	private JCheckBox ntimmaxCheckBox;
	private JTextField ntimmaxTextField;
	private JCheckBox nstimaxCheckBox;
	private JTextField nstimaxTextField;
	private JCheckBox nlevoutCheckBox;
	private JTextField nlevoutTextField;
	private JCheckBox niterGaussCheckBox;
	private JTextField niterGaussTextField;
	private JCheckBox logfileCheckBox;
	private JTextField logfileTextField;
	private JCheckBox npgaussCheckBox;
	private JComboBox npgaussComboBox;
	private JCheckBox nvecBfCheckBox;
	private JComboBox nvecBfComboBox;
	private JCheckBox noLogarithmCheckBox;
	private JComboBox noLogarithmComboBox;
	private JCheckBox withMgdCheckBox;
	private JRadioButton noHessianRadioButton;
	private JRadioButton nzeHessianRadioButton;
	/**
	 * Makes the two hessian radio buttons exclusive; neither is selected at first, so getAsMap may
	 * emit neither of them.
	 */
	private final ButtonGroup hessianButtonGroup = new ButtonGroup();
	private JPanel panel;
	private JTextField nzeHessianTextField;

	/**
	 * Create the panel.
	 */
	public Weibull1Panel(final ApplicationForm appForm) {
		// BorderLayout lets the desktop pane, added at CENTER, fill the whole panel.
		setLayout(new BorderLayout(0, 0));

		// A JDesktopPane has no layout manager, so its children (the parameters panel and the Next
		// button) appear only where their setBounds calls put them.
		JDesktopPane desktopPane = new JDesktopPane();
		desktopPane.setBackground(UIManager.getColor("Button.background"));
		add(desktopPane, BorderLayout.CENTER);
		
		panel = new JPanel();
		panel.setBorder(new TitledBorder(null, "Parameters", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		panel.setBounds(160, 30, 261, 479);
		desktopPane.add(panel);
		// With the null layout, every component added below needs its own setBounds; one added
		// without it stays zero-sized and invisible.
		panel.setLayout(null);
		
		// The label text also serves as the map key in getAsMap, so renaming a label changes the
		// parameter name that is emitted.
		nrecmaxCheckBox = new JCheckBox("nrecmax");
		nrecmaxCheckBox.setBounds(8, 22, 67, 23);
		panel.add(nrecmaxCheckBox);
		
		nrecmaxTextField = new JTextField();
		nrecmaxTextField.setBounds(102, 24, 145, 19);
		panel.add(nrecmaxTextField);
		nrecmaxTextField.setColumns(10);
		
		ndimaxCheckBox = new JCheckBox("ndimax");
		ndimaxCheckBox.setBounds(8, 51, 67, 23);
		panel.add(ndimaxCheckBox);
		
		ndimaxTextField = new JTextField();
		ndimaxTextField.setBounds(102, 53, 145, 19);
		panel.add(ndimaxTextField);
		ndimaxTextField.setColumns(10);
		
		nefmaxCheckBox = new JCheckBox("nefmax");
		nefmaxCheckBox.setBounds(8, 80, 67, 23);
		panel.add(nefmaxCheckBox);
		
		nefmaxTextField = new JTextField();
		nefmaxTextField.setBounds(102, 82, 145, 19);
		panel.add(nefmaxTextField);
		nefmaxTextField.setColumns(10);
		
		nstramaxCheckBox = new JCheckBox("nstramax");
		nstramaxCheckBox.setBounds(8, 109, 88, 23);
		panel.add(nstramaxCheckBox);
		
		nstramaxTextField = new JTextField();
		nstramaxTextField.setBounds(102, 111, 145, 19);
		panel.add(nstramaxTextField);
		nstramaxTextField.setColumns(10);
		
		ntimmaxCheckBox = new JCheckBox("ntimmax");
		ntimmaxCheckBox.setBounds(8, 138, 67, 23);
		panel.add(ntimmaxCheckBox);
		
		ntimmaxTextField = new JTextField();
		ntimmaxTextField.setBounds(102, 140, 145, 19);
		panel.add(ntimmaxTextField);
		ntimmaxTextField.setColumns(10);
		
		nstimaxCheckBox = new JCheckBox("nstimax");
		nstimaxCheckBox.setBounds(8, 167, 67, 23);
		panel.add(nstimaxCheckBox);
		
		nstimaxTextField = new JTextField();
		nstimaxTextField.setBounds(102, 169, 145, 19);
		panel.add(nstimaxTextField);
		nstimaxTextField.setColumns(10);
		
		nlevoutCheckBox = new JCheckBox("nlevout");
		nlevoutCheckBox.setBounds(8, 196, 67, 23);
		panel.add(nlevoutCheckBox);
		
		nlevoutTextField = new JTextField();
		nlevoutTextField.setBounds(102, 198, 145, 19);
		panel.add(nlevoutTextField);
		nlevoutTextField.setColumns(10);
		
		// niter_gauss is built before npgauss but sits below it (y 257 against 225); screen
		// position comes only from the bounds, not from the order of construction.
		niterGaussCheckBox = new JCheckBox("niter_gauss");
		niterGaussCheckBox.setBounds(8, 257, 88, 23);
		panel.add(niterGaussCheckBox);
		
		niterGaussTextField = new JTextField();
		niterGaussTextField.setBounds(102, 259, 145, 19);
		panel.add(niterGaussTextField);
		niterGaussTextField.setColumns(10);
		
		logfileCheckBox = new JCheckBox("logfile");
		logfileCheckBox.setBounds(8, 445, 67, 23);
		panel.add(logfileCheckBox);
		
		logfileTextField = new JTextField();
		logfileTextField.setBounds(102, 447, 145, 19);
		panel.add(logfileTextField);
		logfileTextField.setColumns(10);
		
		npgaussCheckBox = new JCheckBox("npgauss");
		npgaussCheckBox.setBounds(8, 225, 67, 23);
		panel.add(npgaussCheckBox);
		
		npgaussComboBox = new JComboBox();
		npgaussComboBox.setBounds(102, 223, 36, 22);
		// The combo models hold Strings because getAsMap casts the selected item to String. A
		// non-empty DefaultComboBoxModel selects its first item, so there is always a selection.
		npgaussComboBox.setModel(new DefaultComboBoxModel(new String[] {"3", "4", "5"}));
		panel.add(npgaussComboBox);
		
		nvecBfCheckBox = new JCheckBox("nvec_bf");
		nvecBfCheckBox.setBounds(8, 286, 67, 23);
		panel.add(nvecBfCheckBox);
		
		nvecBfComboBox = new JComboBox();
		nvecBfComboBox.setBounds(102, 284, 36, 22);
		// Offers every whole number from 3 to 20 as text.
		nvecBfComboBox.setModel(new DefaultComboBoxModel(new String[] {"3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"}));
		panel.add(nvecBfComboBox);
		
		noLogarithmCheckBox = new JCheckBox("no_logarithm");
		noLogarithmCheckBox.setBounds(8, 317, 88, 23);
		panel.add(noLogarithmCheckBox);
		
		noLogarithmComboBox = new JComboBox();
		noLogarithmComboBox.setBounds(102, 317, 36, 22);
		noLogarithmComboBox.setModel(new DefaultComboBoxModel(new String[] {"0", "1"}));
		panel.add(noLogarithmComboBox);
		
		withMgdCheckBox = new JCheckBox("with_mgd");
		withMgdCheckBox.setBounds(8, 416, 97, 23);
		panel.add(withMgdCheckBox);
		
		// no_hessian is a bare flag; getAsMap gives it an empty-string value.
		noHessianRadioButton = new JRadioButton("no_hessian");
		noHessianRadioButton.setBounds(8, 346, 109, 23);
		panel.add(noHessianRadioButton);
		hessianButtonGroup.add(noHessianRadioButton);
		
		nzeHessianRadioButton = new JRadioButton("nze_hessian");
		nzeHessianRadioButton.setBounds(8, 375, 88, 23);
		panel.add(nzeHessianRadioButton);
		hessianButtonGroup.add(nzeHessianRadioButton);
		
		// This field is read only when the nze_hessian radio button is selected; otherwise its
		// text is ignored.
		nzeHessianTextField = new JTextField();
		nzeHessianTextField.setBounds(102, 375, 145, 19);
		panel.add(nzeHessianTextField);
		nzeHessianTextField.setColumns(10);
		
		JButton weibull1PanelNextButton = new JButton("Next");
		weibull1PanelNextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The main panel's CENTER slot holds one component, so this panel is removed
				// before the second panel is added. revalidate then recomputes the layout and
				// repaint redraws the frame. The swap relies on getWeibull1Panel returning the
				// panel that is currently shown.
				appForm.getWeibullMainPanel().remove(appForm.getWeibull1Panel());
				appForm.getWeibullMainPanel().add(appForm.getWeibull2Panel(), BorderLayout.CENTER);
				appForm.getWeibullMainPanel().revalidate();
				appForm.getFrame().repaint();
			}
		});
		// Placed on the desktop pane outside the bounds of the Parameters panel, so it does not
		// scroll or move with that panel.
		weibull1PanelNextButton.setBounds(501, 567, 89, 23);
		desktopPane.add(weibull1PanelNextButton);
	}

	/**
	 * Builds a new map on each call, adding an entry only for each ticked option, in the order of
	 * the if blocks below, which LinkedHashMap keeps. For example, with only nrecmax ticked
	 * holding "100" and nvec_bf ticked with "5" chosen, the result is {nrecmax=100, nvec_bf=5}.
	 * Text is copied as typed, with no validation, so an empty field gives an empty string.
	 */
	public Map<String, String> getAsMap() {
		Map<String, String> result = new LinkedHashMap<String, String>();
		if (nrecmaxCheckBox.isSelected()) {
			result.put(nrecmaxCheckBox.getText(), nrecmaxTextField.getText());
		}
		if (ndimaxCheckBox.isSelected()) {
			result.put(ndimaxCheckBox.getText(), ndimaxTextField.getText());
		}
		if (nefmaxCheckBox.isSelected()) {
			result.put(nefmaxCheckBox.getText(), nefmaxTextField.getText());
		}
		if (nstramaxCheckBox.isSelected()) {
			result.put(nstramaxCheckBox.getText(), nstramaxTextField.getText());
		}
		if (ntimmaxCheckBox.isSelected()) {
			result.put(ntimmaxCheckBox.getText(), ntimmaxTextField.getText());
		}
		if (nstimaxCheckBox.isSelected()) {
			result.put(nstimaxCheckBox.getText(), nstimaxTextField.getText());
		}
		if (nlevoutCheckBox.isSelected()) {
			result.put(nlevoutCheckBox.getText(), nlevoutTextField.getText());
		}
		if (npgaussCheckBox.isSelected()) {
			// The cast cannot fail, because the model holds only Strings and always has a selected
			// item.
			result.put(npgaussCheckBox.getText(), (String)npgaussComboBox.getSelectedItem());
		}
		if (niterGaussCheckBox.isSelected()) {
			result.put(niterGaussCheckBox.getText(), niterGaussTextField.getText());
		}
		if (nvecBfCheckBox.isSelected()) {
			result.put(nvecBfCheckBox.getText(), (String)nvecBfComboBox.getSelectedItem());
		}
		if (noLogarithmCheckBox.isSelected()) {
			result.put(noLogarithmCheckBox.getText(), (String)noLogarithmComboBox.getSelectedItem());
		}
		// The else-if adds at most one hessian entry, which matches the button group. If neither
		// button is chosen, no hessian key is added.
		if (noHessianRadioButton.isSelected()) {
			result.put(noHessianRadioButton.getText(), "");
		} else if (nzeHessianRadioButton.isSelected()) {
			result.put(nzeHessianRadioButton.getText(), nzeHessianTextField.getText());
		}
		// with_mgd has no input field, so a ticked box is recorded with an empty value.
		if (withMgdCheckBox.isSelected()) {
			result.put(withMgdCheckBox.getText(), "");
		}
		// The logfile entry comes last in the map even though it is not the last row built in the
		// constructor.
		if (logfileCheckBox.isSelected()) {
			result.put(logfileCheckBox.getText(), logfileTextField.getText());
		}
	
		return result;
	}
}
