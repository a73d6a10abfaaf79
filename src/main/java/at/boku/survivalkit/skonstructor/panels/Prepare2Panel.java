/*
 * A Swing form step that lays out fixed-position text fields and type pickers on a desktop pane,
 * grouped into the FILES, INPUT, TIME, CENSCODE and OUTPUT sections plus the check-box-controlled
 * idrec, class and timedep sections. The constructor builds every component and stores it in a
 * field. The getters read those same fields when getAsMap assembles one space-joined string per
 * section. The Next button runs checkMandatoryInputs and, only when that passes, swaps this panel
 * for the third step inside the ApplicationForm's prepare main panel. Previous swaps back to the
 * first step with no check.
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
 * A panel holding one step of the prepare sequence; all state lives in the component fields below,
 * which getAsMap reads on demand rather than caching.
 */
public class Prepare2Panel extends JPanel {

	private static final long serialVersionUID = -6331603345654291651L;
	/**
	 * The four FILES slots, filled left to right in one row and joined in order 1 to 4 by
	 * getFilesValue.
	 */
	private JTextField filesTextField1;
	private JTextField filesTextField2;
	private JTextField filesTextField3;
	private JTextField filesTextField4;
	/**
	 * INPUT text fields form a grid named by row then column (four rows of three), and each pairs
	 * with the inputComboBox of the same two-digit suffix that sits to its right.
	 */
	private JTextField inputTextField11;
	private JTextField inputTextField12;
	private JTextField inputTextField13;
	private JTextField inputTextField21;
	private JTextField inputTextField22;
	private JTextField inputTextField23;
	private JTextField inputTextField31;
	private JTextField inputTextField32;
	private JTextField inputTextField33;
	private JTextField inputTextField41;
	private JTextField inputTextField42;
	private JTextField inputTextField43;
	/**
	 * Type pickers for the INPUT grid; their selected item is only read when the text field with
	 * the matching suffix is filled.
	 */
	private JComboBox inputComboBox11;
	private JComboBox inputComboBox12;
	private JComboBox inputComboBox13;
	private JComboBox inputComboBox21;
	private JComboBox inputComboBox22;
	private JComboBox inputComboBox23;
	private JComboBox inputComboBox31;
	private JComboBox inputComboBox32;
	private JComboBox inputComboBox33;
	private JComboBox inputComboBox41;
	private JComboBox inputComboBox42;
	private JComboBox inputComboBox43;
	/**
	 * The three TIME slots, joined in order by getTimeValue.
	 */
	private JTextField timeTextField1;
	private JTextField timeTextField2;
	private JTextField timeTextField3;
	/**
	 * Its text is reported only while idrecCheckBox is selected, and it is passed through
	 * unchanged, even when empty.
	 */
	private JTextField idrecTextField;
	/**
	 * The check box label text "idrec" doubles as the map key in getAsMap, so changing the label
	 * changes the key.
	 */
	private JCheckBox idrecCheckBox;
	/**
	 * Gates the whole class grid; when unselected, getAsMap leaves out the class key entirely, and
	 * its fields are ignored even if filled.
	 */
	private JCheckBox classCheckBox;
	/**
	 * The class grid is three rows of four fields, read row by row by getClassValue.
	 */
	private JTextField classTextField11;
	private JTextField classTextField12;
	private JTextField classTextField13;
	private JTextField classTextField14;
	private JTextField classTextField21;
	private JTextField classTextField22;
	private JTextField classTextField23;
	private JTextField classTextField24;
	private JTextField classTextField31;
	private JTextField classTextField32;
	private JTextField classTextField33;
	private JTextField classTextField34;
	/**
	 * Gates the timedep grid the same way classCheckBox gates the class grid, and its label
	 * "timedep" is likewise the map key.
	 */
	private JCheckBox timedepCheckBox;
	/**
	 * Timedep text fields and combo boxes alternate in three rows of three pairs, and pair up by
	 * suffix just like the INPUT grid.
	 */
	private JTextField timedepTextField11;
	private JComboBox timedepComboBox11;
	private JTextField timedepTextField12;
	private JComboBox timedepComboBox12;
	private JTextField timedepTextField13;
	private JComboBox timedepComboBox13;
	private JTextField timedepTextField21;
	private JComboBox timedepComboBox21;
	private JTextField timedepTextField22;
	private JComboBox timedepComboBox22;
	private JTextField timedepTextField23;
	private JComboBox timedepComboBox23;
	private JTextField timedepTextField31;
	private JComboBox timedepComboBox31;
	private JTextField timedepTextField32;
	private JComboBox timedepComboBox32;
	private JTextField timedepTextField33;
	private JComboBox timedepComboBox33;
	/**
	 * The OUTPUT grid has three rows of four fields, read row by row by getOutputValue.
	 */
	private JTextField outputTextField11;
	private JTextField outputTextField12;
	private JTextField outputTextField13;
	private JTextField outputTextField14;
	private JTextField outputTextField21;
	private JTextField outputTextField22;
	private JTextField outputTextField23;
	private JTextField outputTextField24;
	private JTextField outputTextField31;
	private JTextField outputTextField32;
	private JTextField outputTextField33;
	private JTextField outputTextField34;
	/**
	 * The two CENSCODE slots; at least one must be filled for checkMandatoryInputs to pass.
	 */
	private JTextField censCodeTextField1;
	private JTextField censCodeTextField2;

	/**
	 * Create the panel.
	 */
	public Prepare2Panel(final ApplicationForm appForm) {
		// BorderLayout lets the desktop pane in CENTER stretch over the whole panel.
		setLayout(new BorderLayout(0, 0));
		
		// JDesktopPane, as a JLayeredPane, has no layout manager, so each child below needs
		// explicit setBounds or it would have zero size and not show.
		JDesktopPane desktopPane = new JDesktopPane();
		// Takes the look-and-feel's button background so the pane blends with the surrounding
		// controls instead of using the desktop pane's own default color.
		desktopPane.setBackground(UIManager.getColor("Button.background"));
		add(desktopPane, BorderLayout.CENTER);
		
		// Capitalized labels mark the mandatory sections, matching the wording of the error shown
		// by the Next button.
		JLabel filesLabel = new JLabel("FILES");
		filesLabel.setBounds(29, 37, 46, 14);
		desktopPane.add(filesLabel);
		
		// Plain slots sit at x = 108, 205, 302, 399: each field is 91 wide with a 6-pixel gap, so
		// 108 + 91 + 6 = 205.
		filesTextField1 = new JTextField();
		filesTextField1.setBounds(108, 35, 91, 19);
		desktopPane.add(filesTextField1);
		filesTextField1.setColumns(10);
		
		filesTextField2 = new JTextField();
		filesTextField2.setBounds(205, 35, 91, 19);
		desktopPane.add(filesTextField2);
		filesTextField2.setColumns(10);
		
		filesTextField3 = new JTextField();
		filesTextField3.setBounds(302, 35, 91, 19);
		desktopPane.add(filesTextField3);
		filesTextField3.setColumns(10);
		
		filesTextField4 = new JTextField();
		filesTextField4.setBounds(399, 35, 91, 19);
		desktopPane.add(filesTextField4);
		filesTextField4.setColumns(10);
		
		JLabel inputLabel = new JLabel("INPUT");
		inputLabel.setBounds(29, 62, 46, 14);
		desktopPane.add(inputLabel);
		
		// In paired rows a text field (91 wide) is followed by a 46-wide combo and a 6 gap, so the
		// pair step is 149: text at 108, combo at 205, next text at 205 + 46 + 6 = 257.
		inputTextField11 = new JTextField();
		inputTextField11.setBounds(108, 60, 91, 19);
		desktopPane.add(inputTextField11);
		inputTextField11.setColumns(10);
		
		inputComboBox11 = new JComboBox();
		inputComboBox11.setBounds(205, 56, 46, 22);
		// DefaultComboBoxModel built from a non-empty array selects its first element, so an
		// untouched picker reports "I4". Each combo gets its own model instance; a shared model
		// would tie all selections together.
		inputComboBox11.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(inputComboBox11);
		
		inputTextField12 = new JTextField();
		inputTextField12.setBounds(257, 58, 91, 19);
		desktopPane.add(inputTextField12);
		inputTextField12.setColumns(10);
		
		inputComboBox12 = new JComboBox();
		inputComboBox12.setBounds(354, 56, 46, 22);
		inputComboBox12.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(inputComboBox12);
		
		inputTextField13 = new JTextField();
		inputTextField13.setBounds(406, 58, 91, 19);
		desktopPane.add(inputTextField13);
		inputTextField13.setColumns(10);
		
		inputComboBox13 = new JComboBox();
		inputComboBox13.setBounds(503, 56, 46, 22);
		inputComboBox13.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(inputComboBox13);
		
		// Rows of the INPUT grid are spaced about 27 pixels apart (60, 87, 114, 141); the small y
		// differences between a field and its combo only shift them vertically.
		inputTextField21 = new JTextField();
		inputTextField21.setColumns(10);
		inputTextField21.setBounds(108, 87, 91, 19);
		desktopPane.add(inputTextField21);
		
		inputComboBox21 = new JComboBox();
		inputComboBox21.setBounds(205, 83, 46, 22);
		inputComboBox21.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(inputComboBox21);
		
		inputTextField22 = new JTextField();
		inputTextField22.setColumns(10);
		inputTextField22.setBounds(257, 85, 91, 19);
		desktopPane.add(inputTextField22);
		
		inputComboBox22 = new JComboBox();
		inputComboBox22.setBounds(354, 82, 46, 22);
		inputComboBox22.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(inputComboBox22);
		
		inputTextField23 = new JTextField();
		inputTextField23.setColumns(10);
		inputTextField23.setBounds(406, 85, 91, 19);
		desktopPane.add(inputTextField23);
		
		inputComboBox23 = new JComboBox();
		inputComboBox23.setBounds(503, 83, 46, 22);
		inputComboBox23.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(inputComboBox23);
		
		inputTextField31 = new JTextField();
		inputTextField31.setColumns(10);
		inputTextField31.setBounds(108, 114, 91, 19);
		desktopPane.add(inputTextField31);
		
		inputComboBox31 = new JComboBox();
		inputComboBox31.setBounds(205, 110, 46, 22);
		inputComboBox31.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(inputComboBox31);
		
		inputTextField32 = new JTextField();
		inputTextField32.setColumns(10);
		inputTextField32.setBounds(257, 112, 91, 19);
		desktopPane.add(inputTextField32);
		
		inputComboBox32 = new JComboBox();
		inputComboBox32.setBounds(354, 109, 46, 22);
		inputComboBox32.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(inputComboBox32);
		
		inputTextField33 = new JTextField();
		inputTextField33.setColumns(10);
		inputTextField33.setBounds(406, 112, 91, 19);
		desktopPane.add(inputTextField33);
		
		inputComboBox33 = new JComboBox();
		inputComboBox33.setBounds(503, 110, 46, 22);
		inputComboBox33.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(inputComboBox33);
		
		inputTextField41 = new JTextField();
		inputTextField41.setColumns(10);
		inputTextField41.setBounds(108, 141, 91, 19);
		desktopPane.add(inputTextField41);
		
		inputComboBox41 = new JComboBox();
		inputComboBox41.setBounds(205, 138, 46, 22);
		inputComboBox41.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(inputComboBox41);
		
		inputTextField42 = new JTextField();
		inputTextField42.setColumns(10);
		inputTextField42.setBounds(257, 139, 91, 19);
		desktopPane.add(inputTextField42);
		
		inputComboBox42 = new JComboBox();
		inputComboBox42.setBounds(354, 136, 46, 22);
		inputComboBox42.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(inputComboBox42);
		
		inputTextField43 = new JTextField();
		inputTextField43.setColumns(10);
		inputTextField43.setBounds(406, 139, 91, 19);
		desktopPane.add(inputTextField43);
		
		inputComboBox43 = new JComboBox();
		inputComboBox43.setBounds(503, 137, 46, 22);
		inputComboBox43.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(inputComboBox43);
		
		// The TIME row sits below the fourth INPUT row at y 166.
		JLabel timeLabel = new JLabel("TIME");
		timeLabel.setBounds(29, 169, 46, 14);
		desktopPane.add(timeLabel);
		
		timeTextField1 = new JTextField();
		timeTextField1.setBounds(108, 166, 91, 19);
		desktopPane.add(timeTextField1);
		timeTextField1.setColumns(10);
		
		timeTextField2 = new JTextField();
		timeTextField2.setBounds(205, 167, 91, 19);
		desktopPane.add(timeTextField2);
		timeTextField2.setColumns(10);
		
		timeTextField3 = new JTextField();
		timeTextField3.setBounds(302, 166, 91, 19);
		desktopPane.add(timeTextField3);
		timeTextField3.setColumns(10);
		
		// The idrec, class and timedep sections are introduced by check boxes instead of labels,
		// because their inclusion in getAsMap depends on the box state.
		idrecCheckBox = new JCheckBox("idrec");
		idrecCheckBox.setBounds(29, 214, 56, 23);
		desktopPane.add(idrecCheckBox);
		
		idrecTextField = new JTextField();
		idrecTextField.setBounds(108, 216, 91, 19);
		desktopPane.add(idrecTextField);
		idrecTextField.setColumns(10);
		
		// The class rows start at y 241 and step by 25.
		classCheckBox = new JCheckBox("class");
		classCheckBox.setBounds(29, 243, 56, 23);
		desktopPane.add(classCheckBox);
		
		classTextField11 = new JTextField();
		classTextField11.setColumns(10);
		classTextField11.setBounds(108, 241, 91, 19);
		desktopPane.add(classTextField11);
		
		classTextField12 = new JTextField();
		classTextField12.setColumns(10);
		classTextField12.setBounds(205, 241, 91, 19);
		desktopPane.add(classTextField12);
		
		classTextField13 = new JTextField();
		classTextField13.setColumns(10);
		classTextField13.setBounds(302, 241, 91, 19);
		desktopPane.add(classTextField13);
		
		classTextField14 = new JTextField();
		classTextField14.setColumns(10);
		classTextField14.setBounds(399, 241, 91, 19);
		desktopPane.add(classTextField14);
		
		classTextField21 = new JTextField();
		classTextField21.setColumns(10);
		classTextField21.setBounds(108, 266, 91, 19);
		desktopPane.add(classTextField21);
		
		classTextField22 = new JTextField();
		classTextField22.setColumns(10);
		classTextField22.setBounds(205, 266, 91, 19);
		desktopPane.add(classTextField22);
		
		classTextField23 = new JTextField();
		classTextField23.setColumns(10);
		classTextField23.setBounds(302, 266, 91, 19);
		desktopPane.add(classTextField23);
		
		classTextField24 = new JTextField();
		classTextField24.setColumns(10);
		classTextField24.setBounds(399, 266, 91, 19);
		desktopPane.add(classTextField24);
		
		classTextField31 = new JTextField();
		classTextField31.setColumns(10);
		classTextField31.setBounds(108, 291, 91, 19);
		desktopPane.add(classTextField31);
		
		classTextField32 = new JTextField();
		classTextField32.setColumns(10);
		classTextField32.setBounds(205, 291, 91, 19);
		desktopPane.add(classTextField32);
		
		classTextField33 = new JTextField();
		classTextField33.setColumns(10);
		classTextField33.setBounds(302, 291, 91, 19);
		desktopPane.add(classTextField33);
		
		classTextField34 = new JTextField();
		classTextField34.setColumns(10);
		classTextField34.setBounds(399, 291, 91, 19);
		desktopPane.add(classTextField34);
		
		// Wider bounds (73) than the other check boxes so the longer label fits.
		timedepCheckBox = new JCheckBox("timedep");
		timedepCheckBox.setBounds(29, 316, 73, 23);
		desktopPane.add(timedepCheckBox);
		
		timedepTextField11 = new JTextField();
		timedepTextField11.setColumns(10);
		timedepTextField11.setBounds(108, 318, 91, 19);
		desktopPane.add(timedepTextField11);
		
		timedepComboBox11 = new JComboBox();
		timedepComboBox11.setBounds(205, 315, 46, 22);
		timedepComboBox11.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(timedepComboBox11);
		
		timedepTextField12 = new JTextField();
		timedepTextField12.setColumns(10);
		timedepTextField12.setBounds(257, 318, 91, 19);
		desktopPane.add(timedepTextField12);
		
		timedepComboBox12 = new JComboBox();
		timedepComboBox12.setBounds(354, 315, 46, 22);
		timedepComboBox12.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(timedepComboBox12);
		
		timedepTextField13 = new JTextField();
		timedepTextField13.setColumns(10);
		timedepTextField13.setBounds(406, 317, 91, 19);
		desktopPane.add(timedepTextField13);
		
		timedepComboBox13 = new JComboBox();
		timedepComboBox13.setBounds(503, 315, 46, 22);
		timedepComboBox13.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(timedepComboBox13);
		
		timedepTextField21 = new JTextField();
		timedepTextField21.setColumns(10);
		timedepTextField21.setBounds(108, 347, 91, 19);
		desktopPane.add(timedepTextField21);
		
		timedepComboBox21 = new JComboBox();
		timedepComboBox21.setBounds(205, 344, 46, 22);
		timedepComboBox21.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(timedepComboBox21);
		
		timedepTextField22 = new JTextField();
		timedepTextField22.setColumns(10);
		timedepTextField22.setBounds(257, 346, 91, 19);
		desktopPane.add(timedepTextField22);
		
		timedepComboBox22 = new JComboBox();
		timedepComboBox22.setBounds(354, 344, 46, 22);
		timedepComboBox22.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(timedepComboBox22);
		
		timedepTextField23 = new JTextField();
		timedepTextField23.setColumns(10);
		timedepTextField23.setBounds(406, 346, 91, 19);
		desktopPane.add(timedepTextField23);
		
		timedepComboBox23 = new JComboBox();
		timedepComboBox23.setBounds(503, 344, 46, 22);
		timedepComboBox23.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(timedepComboBox23);
		
		timedepTextField31 = new JTextField();
		timedepTextField31.setColumns(10);
		timedepTextField31.setBounds(108, 374, 91, 19);
		desktopPane.add(timedepTextField31);
		
		timedepComboBox31 = new JComboBox();
		timedepComboBox31.setBounds(205, 371, 46, 22);
		timedepComboBox31.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(timedepComboBox31);
		
		timedepTextField32 = new JTextField();
		timedepTextField32.setColumns(10);
		timedepTextField32.setBounds(257, 373, 91, 19);
		desktopPane.add(timedepTextField32);
		
		timedepComboBox32 = new JComboBox();
		timedepComboBox32.setBounds(354, 371, 46, 22);
		timedepComboBox32.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(timedepComboBox32);
		
		timedepTextField33 = new JTextField();
		timedepTextField33.setColumns(10);
		timedepTextField33.setBounds(406, 373, 91, 19);
		desktopPane.add(timedepTextField33);
		
		timedepComboBox33 = new JComboBox();
		timedepComboBox33.setBounds(503, 371, 46, 22);
		timedepComboBox33.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(timedepComboBox33);
		
		// Output rows at y 399, 424 and 449 follow the timedep rows and step by 25 like the class
		// grid.
		JLabel outputLabel = new JLabel("OUTPUT");
		outputLabel.setBounds(29, 401, 46, 14);
		desktopPane.add(outputLabel);
		
		outputTextField11 = new JTextField();
		outputTextField11.setColumns(10);
		outputTextField11.setBounds(108, 399, 91, 19);
		desktopPane.add(outputTextField11);
		
		outputTextField12 = new JTextField();
		outputTextField12.setColumns(10);
		outputTextField12.setBounds(205, 399, 91, 19);
		desktopPane.add(outputTextField12);
		
		outputTextField13 = new JTextField();
		outputTextField13.setColumns(10);
		outputTextField13.setBounds(302, 399, 91, 19);
		desktopPane.add(outputTextField13);
		
		outputTextField14 = new JTextField();
		outputTextField14.setColumns(10);
		outputTextField14.setBounds(399, 399, 91, 19);
		desktopPane.add(outputTextField14);
		
		outputTextField21 = new JTextField();
		outputTextField21.setColumns(10);
		outputTextField21.setBounds(108, 424, 91, 19);
		desktopPane.add(outputTextField21);
		
		outputTextField22 = new JTextField();
		outputTextField22.setColumns(10);
		outputTextField22.setBounds(205, 424, 91, 19);
		desktopPane.add(outputTextField22);
		
		outputTextField23 = new JTextField();
		outputTextField23.setColumns(10);
		outputTextField23.setBounds(302, 424, 91, 19);
		desktopPane.add(outputTextField23);
		
		outputTextField24 = new JTextField();
		outputTextField24.setColumns(10);
		outputTextField24.setBounds(399, 424, 91, 19);
		desktopPane.add(outputTextField24);
		
		outputTextField31 = new JTextField();
		outputTextField31.setColumns(10);
		outputTextField31.setBounds(108, 449, 91, 19);
		desktopPane.add(outputTextField31);
		
		outputTextField32 = new JTextField();
		outputTextField32.setColumns(10);
		outputTextField32.setBounds(205, 449, 91, 19);
		desktopPane.add(outputTextField32);
		
		outputTextField33 = new JTextField();
		outputTextField33.setColumns(10);
		outputTextField33.setBounds(302, 449, 91, 19);
		desktopPane.add(outputTextField33);
		
		outputTextField34 = new JTextField();
		outputTextField34.setColumns(10);
		outputTextField34.setBounds(399, 449, 91, 19);
		desktopPane.add(outputTextField34);
		
		// Next advances only after checkMandatoryInputs passes; otherwise the panel stays in place
		// and an error dialog explains why.
		JButton prepare2PanelNextButton = new JButton("Next");
		prepare2PanelNextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if(checkMandatoryInputs()) {
					// The current step is removed before the next one goes into CENTER, so the
					// main panel never holds both. Revalidating and repainting then show the swap.
					appForm.getPrepareMainPanel().remove(appForm.getPrepare2Panel()); 
					appForm.getPrepareMainPanel().add(appForm.getPrepare3Panel(), BorderLayout.CENTER);
					appForm.getPrepareMainPanel().revalidate();
					appForm.getFrame().repaint();
				}
				else {
					// The dialog is parented on the panel that the form's getter returns, so it
					// centers over this step.
					DialogUtils.displayErrorMessageDialog(appForm.getPrepare2Panel(), "The CAPITALIZED inputs are mandatory!");
				}
			}
		});
		// Next and Previous share a row at y 567, with Previous to the left at x 406.
		prepare2PanelNextButton.setBounds(501, 567, 89, 23);
		desktopPane.add(prepare2PanelNextButton);
		
		// Going back does not validate and does not clear any field, so whatever was typed is
		// still in this panel's components.
		JButton prepare2PanelPrevButton = new JButton("Previous");
		prepare2PanelPrevButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Same remove, add, revalidate and repaint sequence as Next, but targeting the
				// first step.
				appForm.getPrepareMainPanel().remove(appForm.getPrepare2Panel());
				appForm.getPrepareMainPanel().add(appForm.getPrepare1Panel(), BorderLayout.CENTER);
				appForm.getPrepareMainPanel().revalidate();
				appForm.getFrame().repaint();
			}
		});
		prepare2PanelPrevButton.setBounds(406, 567, 89, 23);
		desktopPane.add(prepare2PanelPrevButton);
		
		// Created last but positioned at y 194, between the TIME row and the idrec row; with
		// absolute bounds the creation order does not affect placement.
		JLabel censcodeLabel = new JLabel("CENSCODE");
		censcodeLabel.setBounds(29, 194, 73, 14);
		desktopPane.add(censcodeLabel);
		
		censCodeTextField1 = new JTextField();
		censCodeTextField1.setBounds(108, 191, 91, 19);
		desktopPane.add(censCodeTextField1);
		censCodeTextField1.setColumns(10);
		
		censCodeTextField2 = new JTextField();
		censCodeTextField2.setBounds(205, 192, 91, 19);
		desktopPane.add(censCodeTextField2);
		censCodeTextField2.setColumns(10);

	}
	
	/**
	 * Returns one entry per section in insertion order, thanks to LinkedHashMap: FILES, INPUT,
	 * TIME, CENSCODE, then idrec, class and timedep when selected, then OUTPUT. The method does
	 * not validate itself, so the mandatory keys are present even when their value is the empty
	 * string.
	 */
	public Map<String, String> getAsMap() {
		Map<String, String> result = new LinkedHashMap<String, String>();
		result.put("FILES", getFilesValue());
		result.put("INPUT", getInputValue());
		result.put("TIME", getTimeValue());
		result.put("CENSCODE", getCensCodeValue());
		// Optional sections are keyed by their check box label. An unchecked box drops the key
		// entirely rather than mapping it to an empty value.
		if(idrecCheckBox.isSelected()) {
			result.put(idrecCheckBox.getText(), idrecTextField.getText());
		}
		if(classCheckBox.isSelected()) {
			result.put(classCheckBox.getText(), getClassValue());
		}
		if(timedepCheckBox.isSelected()) {
			result.put(timedepCheckBox.getText(), getTimedepValue());
		}
		// OUTPUT is put last, so it follows any optional section in iteration order.
		result.put("OUTPUT", getOutputValue());
		
		return result;		
	}

	/**
	 * Appends the first slot as-is and the second with a leading space. If only the second is
	 * filled, for example "7", the result is " 7", starting with the separator.
	 */
	private String getCensCodeValue() {
		StringBuilder sb = new StringBuilder();
		if(Utils.isStringNotEmpty(censCodeTextField1.getText())) {
			sb.append(censCodeTextField1.getText());}
		if(Utils.isStringNotEmpty(censCodeTextField2.getText())) {
			sb.append(" " + censCodeTextField2.getText());}
		return sb.toString();
	}

	/**
	 * Joins filled TIME slots with single spaces in slot order; empty slots are skipped, not
	 * padded. For example, "0", "" and "100" give "0 100".
	 */
	private String getTimeValue() {
		StringBuilder sb = new StringBuilder();
		
		if(Utils.isStringNotEmpty(timeTextField1.getText())) {
			sb.append(timeTextField1.getText());}
		
		if(Utils.isStringNotEmpty(timeTextField2.getText())) {
			sb.append(" " + timeTextField2.getText());}
		
		if(Utils.isStringNotEmpty(timeTextField3.getText())) {
			sb.append(" " + timeTextField3.getText());}

		return sb.toString();
	}

	/**
	 * Filled means non-null and not exactly "", so a field holding only spaces counts as filled
	 * and its spaces are copied. Every field after the first is prefixed by a space, so an empty
	 * outputTextField11 makes the result start with a space.
	 */
	private String getOutputValue() {
		StringBuilder sb = new StringBuilder();
		if(outputTextField11.getText() != null && !outputTextField11.getText().equals("")) {
			sb.append(outputTextField11.getText());}
		if(outputTextField12.getText() != null && !outputTextField12.getText().equals("")) {
			sb.append(" " + outputTextField12.getText());}
		if(outputTextField13.getText() != null && !outputTextField13.getText().equals("")) {
			sb.append(" " + outputTextField13.getText());}
		if(outputTextField14.getText() != null && !outputTextField14.getText().equals("")) {
			sb.append(" " + outputTextField14.getText());}
		if(outputTextField21.getText() != null && !outputTextField21.getText().equals("")) {
			sb.append(" " + outputTextField21.getText());}
		if(outputTextField22.getText() != null && !outputTextField22.getText().equals("")) {
			sb.append(" " + outputTextField22.getText());}
		if(outputTextField23.getText() != null && !outputTextField23.getText().equals("")) {
			sb.append(" " + outputTextField23.getText());}
		if(outputTextField24.getText() != null && !outputTextField24.getText().equals("")) {
			sb.append(" " + outputTextField24.getText());}
		if(outputTextField31.getText() != null && !outputTextField31.getText().equals("")) {
			sb.append(" " + outputTextField31.getText());}
		if(outputTextField32.getText() != null && !outputTextField32.getText().equals("")) {
			sb.append(" " + outputTextField32.getText());}
		if(outputTextField33.getText() != null && !outputTextField33.getText().equals("")) {
			sb.append(" " + outputTextField33.getText());}
		if(outputTextField34.getText() != null && !outputTextField34.getText().equals("")) {
			sb.append(" " + outputTextField34.getText());}
		return sb.toString();
	}

	/**
	 * Each filled text field contributes its text followed by its paired combo's selection. For
	 * example, "t1" with R4 and "t2" with I4 give "t1 R4 t2 I4". A combo whose text field is empty
	 * is skipped whatever it shows.
	 */
	private String getTimedepValue() {
		StringBuilder sb = new StringBuilder();
		if(timedepTextField11.getText() != null && !timedepTextField11.getText().equals("")) {
			// getSelectedItem returns an Object, which string concatenation turns into its text,
			// for example "D8".
			sb.append(timedepTextField11.getText() + " " + timedepComboBox11.getSelectedItem());}
		if(timedepTextField12.getText() != null && !timedepTextField12.getText().equals("")) {
			sb.append(" " + timedepTextField12.getText() + " " + timedepComboBox12.getSelectedItem());}
		if(timedepTextField13.getText() != null && !timedepTextField13.getText().equals("")) {
			sb.append(" " + timedepTextField13.getText() + " " + timedepComboBox13.getSelectedItem());}
		if(timedepTextField21.getText() != null && !timedepTextField21.getText().equals("")) {
			sb.append(" " + timedepTextField21.getText() + " " + timedepComboBox21.getSelectedItem());}
		if(timedepTextField22.getText() != null && !timedepTextField22.getText().equals("")) {
			sb.append(" " + timedepTextField22.getText() + " " + timedepComboBox22.getSelectedItem());}
		if(timedepTextField23.getText() != null && !timedepTextField23.getText().equals("")) {
			sb.append(" " + timedepTextField23.getText() + " " + timedepComboBox23.getSelectedItem());}
		if(timedepTextField31.getText() != null && !timedepTextField31.getText().equals("")) {
			sb.append(" " + timedepTextField31.getText() + " " + timedepComboBox31.getSelectedItem());}
		if(timedepTextField32.getText() != null && !timedepTextField32.getText().equals("")) {
			sb.append(" " + timedepTextField32.getText() + " " + timedepComboBox32.getSelectedItem());}
		if(timedepTextField33.getText() != null && !timedepTextField33.getText().equals("")) {
			sb.append(" " + timedepTextField33.getText() + " " + timedepComboBox33.getSelectedItem());}
		return sb.toString();
	}

	/**
	 * Same joining rule as getOutputValue over the three-by-four class grid, read row by row from
	 * 11 to 34.
	 */
	private String getClassValue() {
		StringBuilder sb = new StringBuilder();
		if(classTextField11.getText() != null && !classTextField11.getText().equals("")) {
			sb.append(classTextField11.getText());	}
		if(classTextField12.getText() != null && !classTextField12.getText().equals("")) {
			sb.append(" "+classTextField12.getText()); }
		if(classTextField13.getText() != null && !classTextField13.getText().equals("")) {
			sb.append(" "+classTextField13.getText()); }
		if(classTextField14.getText() != null && !classTextField14.getText().equals("")) {
			sb.append(" "+classTextField14.getText()); }
		if(classTextField21.getText() != null && !classTextField21.getText().equals("")) {
			sb.append(" "+classTextField21.getText()); }
		if(classTextField22.getText() != null && !classTextField22.getText().equals("")) {
			sb.append(" "+classTextField22.getText()); }
		if(classTextField23.getText() != null && !classTextField23.getText().equals("")) {
			sb.append(" "+classTextField23.getText()); }
		if(classTextField24.getText() != null && !classTextField24.getText().equals("")) {
			sb.append(" "+classTextField24.getText()); }
		if(classTextField31.getText() != null && !classTextField31.getText().equals("")) {
			sb.append(" "+classTextField31.getText()); }
		if(classTextField32.getText() != null && !classTextField32.getText().equals("")) {
			sb.append(" "+classTextField32.getText()); }
		if(classTextField33.getText() != null && !classTextField33.getText().equals("")) {
			sb.append(" "+classTextField33.getText()); }
		if(classTextField34.getText() != null && !classTextField34.getText().equals("")) {
			sb.append(" "+classTextField34.getText()); }

		return sb.toString();
	}

	/**
	 * Builds name-and-type pairs in row-major order. For example, field11 "age" with R4, field12
	 * empty and field21 "id" with the default I4 give "age R4 id I4".
	 */
	private String getInputValue() {
		StringBuilder sb = new StringBuilder();
		if(inputTextField11.getText() != null && !inputTextField11.getText().equals("")) {
			sb.append(inputTextField11.getText() + " " + inputComboBox11.getSelectedItem());	
		}
		if(inputTextField12.getText() != null && !inputTextField12.getText().equals("")) {
			sb.append(" " + inputTextField12.getText() + " " + inputComboBox12.getSelectedItem());	
		}
		if(inputTextField13.getText() != null && !inputTextField13.getText().equals("")) {
			sb.append(" " + inputTextField13.getText() + " " + inputComboBox13.getSelectedItem());	
		}
		if(inputTextField21.getText() != null && !inputTextField21.getText().equals("")) {
			sb.append(" " + inputTextField21.getText() + " " + inputComboBox21.getSelectedItem());	
		}
		if(inputTextField22.getText() != null && !inputTextField22.getText().equals("")) {
			sb.append(" " + inputTextField22.getText() + " " + inputComboBox22.getSelectedItem());	
		}
		if(inputTextField23.getText() != null && !inputTextField23.getText().equals("")) {
			sb.append(" " + inputTextField23.getText() + " " + inputComboBox23.getSelectedItem());	
		}
		if(inputTextField31.getText() != null && !inputTextField31.getText().equals("")) {
			sb.append(" " + inputTextField31.getText() + " " + inputComboBox31.getSelectedItem());	
		}
		if(inputTextField32.getText() != null && !inputTextField32.getText().equals("")) {
			sb.append(" " + inputTextField32.getText() + " " + inputComboBox32.getSelectedItem());	
		}
		if(inputTextField33.getText() != null && !inputTextField33.getText().equals("")) {
			sb.append(" " + inputTextField33.getText() + " " + inputComboBox33.getSelectedItem());	
		}
		if(inputTextField41.getText() != null && !inputTextField41.getText().equals("")) {
			sb.append(" " + inputTextField41.getText() + " " + inputComboBox41.getSelectedItem());	
		}
		if(inputTextField42.getText() != null && !inputTextField42.getText().equals("")) {
			sb.append(" " + inputTextField42.getText() + " " + inputComboBox42.getSelectedItem());	
		}
		if(inputTextField43.getText() != null && !inputTextField43.getText().equals("")) {
			sb.append(" " + inputTextField43.getText() + " " + inputComboBox43.getSelectedItem());	
		}
		return sb.toString();
	}

	/**
	 * Joins the four FILES slots with single spaces, skipping empty ones. For example, "a.dat",
	 * "", "b.dat" and "" give "a.dat b.dat".
	 */
	private String getFilesValue() {
		StringBuilder sb = new StringBuilder();
		if(filesTextField1.getText() != null && !filesTextField1.getText().equals("")) { // if filled
			sb.append(filesTextField1.getText());	
		}
		if(filesTextField2.getText() != null && !filesTextField2.getText().equals("")) { // if filled
			sb.append(" " + filesTextField2.getText());	
		}
		if(filesTextField3.getText() != null && !filesTextField3.getText().equals("")) { // if filled
			sb.append(" " + filesTextField3.getText());	
		}
		if(filesTextField4.getText() != null && !filesTextField4.getText().equals("")) { // if filled
			sb.append(" " + filesTextField4.getText());	
		}
		return sb.toString();
	}
	
	/**
	 * Requires at least one filled field in each of FILES, INPUT, TIME, CENSCODE and OUTPUT, using
	 * Utils.isStringEmpty on each field. The idrec, class and timedep sections are never checked,
	 * whatever their check boxes show.
	 */
	private boolean checkMandatoryInputs() {
		// FILES
		if(	Utils.isStringEmpty(filesTextField1.getText()) &&
			Utils.isStringEmpty(filesTextField2.getText()) &&
			Utils.isStringEmpty(filesTextField3.getText()) &&
			Utils.isStringEmpty(filesTextField4.getText())) {
			// The first section whose fields are all empty ends the check; later sections are not
			// examined.
			return false;
		}
		// INPUT
		if(	Utils.isStringEmpty(inputTextField11.getText()) &&
			Utils.isStringEmpty(inputTextField12.getText()) &&
			Utils.isStringEmpty(inputTextField13.getText()) &&
			Utils.isStringEmpty(inputTextField21.getText()) &&
			Utils.isStringEmpty(inputTextField22.getText()) &&
			Utils.isStringEmpty(inputTextField23.getText()) &&
			Utils.isStringEmpty(inputTextField31.getText()) &&
			Utils.isStringEmpty(inputTextField32.getText()) &&
			Utils.isStringEmpty(inputTextField33.getText()) &&
			Utils.isStringEmpty(inputTextField41.getText()) &&
			Utils.isStringEmpty(inputTextField42.getText()) &&
			Utils.isStringEmpty(inputTextField43.getText())) {
			// Only the INPUT text fields are tested; the combos always hold a selection, so they
			// cannot make this section fail.
			return false;
		}
		// TIME
		if(	Utils.isStringEmpty(timeTextField1.getText()) &&
			Utils.isStringEmpty(timeTextField2.getText()) &&
			Utils.isStringEmpty(timeTextField3.getText())) {
			// A single filled TIME slot, in any position, is enough.
			return false;
		}
		// CENSCODE
		if(	Utils.isStringEmpty(censCodeTextField1.getText()) &&
			Utils.isStringEmpty(censCodeTextField2.getText())) {
			// Either CENSCODE slot satisfies the rule.
			return false;
		}
		// OUTPUT
		if(	Utils.isStringEmpty(outputTextField11.getText()) &&
			Utils.isStringEmpty(outputTextField12.getText()) &&
			Utils.isStringEmpty(outputTextField13.getText()) &&
			Utils.isStringEmpty(outputTextField14.getText()) &&
			Utils.isStringEmpty(outputTextField21.getText()) &&
			Utils.isStringEmpty(outputTextField22.getText()) &&
			Utils.isStringEmpty(outputTextField23.getText()) &&
			Utils.isStringEmpty(outputTextField24.getText()) &&
			Utils.isStringEmpty(outputTextField31.getText()) &&
			Utils.isStringEmpty(outputTextField32.getText()) &&
			Utils.isStringEmpty(outputTextField33.getText()) &&
			Utils.isStringEmpty(outputTextField34.getText())) {
			// Any one of the twelve OUTPUT fields is enough, regardless of row.
			return false;
		}
		
		// Reached only when all five mandatory sections have at least one filled field.
		return true;
	}
}
