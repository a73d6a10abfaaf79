/*
 * Builds the third and last parameter page and writes the combined parameter file from it. Check
 * boxes decide which parameters are included, and one or more text fields, plus a type choice or
 * flag in places, supply each value. getAsMap walks the boxes in a fixed order, and the private
 * get…Value helpers join multi-field values with spaces and "=", "-" or "+" separators. The Create
 * parameter file button merges the first, second and this page's maps, passes the result through
 * Utils.prepareResultTransformer and hands it to ExportAction. The Previous button swaps the
 * second page back into the form's shared prepare panel.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class Prepare3Panel extends JPanel 
{
	private static final long serialVersionUID = -3279349398559193849L;
	/**
	 * Field names follow the row they sit in. A suffix like 12 means row one, column two of a
	 * two-row parameter, and the labels hold the separators the value builders insert between
	 * those columns.
	 */
	private JCheckBox discreteScaleCheckBox;
	private JTextField truncateTextField;
	private JCheckBox timecovCheckBox;
	private JTextField timecovTextField1;
	private JTextField timecovTextField2;
	/**
	 * Raw JComboBox with a DefaultComboBoxModel of four strings. getTimecovValue writes whichever
	 * item is selected, and the first item is selected by default.
	 */
	private JComboBox timecovComboBox1;
	private JCheckBox truncateCheckBox;
	private JCheckBox convdtCheckBox;
	private JTextField convdtTextField11;
	private JLabel convdtEqualsLabel1;
	private JTextField convdtTextField12;
	private JLabel convdtMinusLabel1;
	private JTextField convdtTextField13;
	private JTextField convdtTextField21;
	private JLabel convdtEqualsLabel2;
	private JTextField convdtTextField22;
	private JLabel convdtMinusLabel2;
	private JTextField convdtTextField23;
	private JCheckBox joincodeCheckBox;
	private JTextField joincodeTextField1;
	private JTextField joincodeTextField2;
	private JCheckBox combineCheckBox;
	private JTextField combineTextField11;
	private JLabel combineEqualsLabel1;
	private JTextField combineTextField12;
	private JLabel combinePlusLabel1;
	private JTextField combineTextField13;
	private JTextField combineTextField21;
	private JLabel combineEqualsLabel2;
	private JTextField combineTextField22;
	private JLabel combinePlusLabel2;
	private JTextField combineTextField23;
	private JCheckBox futureCheckBox;
	private JTextField futureTextField1;
	private JTextField futureTextField2;
	private JCheckBox pedigreeCheckBox;
	private JTextField pedigreeTextField1;
	private JTextField pedigreeTextField2;
	private JTextField pedigreeTextField3;
	private JTextField pedigreeTextField4;
	private JCheckBox withMgdCheckBox;
	private JCheckBox formoutCheckBox;
	private JTextField formoutTextField;

	public Prepare3Panel(final ApplicationForm appForm) 
	{
		this.setLayout(new BorderLayout(0, 0));
		
		// add the parameter list
		JDesktopPane desktopPane = new JDesktopPane();
		desktopPane.setBackground(UIManager.getColor("Button.background"));
		this.add(desktopPane, BorderLayout.CENTER);
		
		this.discreteScaleCheckBox = new JCheckBox("discrete_scale");
		this.discreteScaleCheckBox.setBounds(10, 10, 97, 23);
		desktopPane.add(this.discreteScaleCheckBox);
		
		this.truncateCheckBox = new JCheckBox("truncate");
		this.truncateCheckBox.setBounds(10, 39, 79, 23);
		desktopPane.add(this.truncateCheckBox);
		
		this.truncateTextField = new JTextField();
		this.truncateTextField.setBounds(96, 39, 91, 19);
		desktopPane.add(this.truncateTextField);
		this.truncateTextField.setColumns(10);
		
		this.timecovCheckBox = new JCheckBox("timecov");
		this.timecovCheckBox.setBounds(10, 68, 79, 23);
		desktopPane.add(this.timecovCheckBox);
		
		this.timecovTextField1 = new JTextField();
		this.timecovTextField1.setColumns(10);
		this.timecovTextField1.setBounds(96, 66, 91, 19);
		desktopPane.add(this.timecovTextField1);
		
		this.timecovComboBox1 = new JComboBox();
		this.timecovComboBox1.setBounds(193, 64, 46, 22);
		// The selected entry is written right after timecov's first text field, separated by a
		// space.
		this.timecovComboBox1.setModel(new DefaultComboBoxModel(new String[] {"I4", "R4", "D6", "D8"}));
		desktopPane.add(this.timecovComboBox1);
		
		this.timecovTextField2 = new JTextField();
		this.timecovTextField2.setColumns(10);
		this.timecovTextField2.setBounds(245, 66, 91, 19);
		desktopPane.add(this.timecovTextField2);
		
		this.convdtCheckBox = new JCheckBox("convdt");
		this.convdtCheckBox.setBounds(10, 118, 79, 23);
		desktopPane.add(this.convdtCheckBox);
		
		// convdt has two rows of three fields (11–13 and 21–23). The "=" and "-" labels between
		// them match the characters getConvdtValue puts between the texts.
		this.convdtTextField11 = new JTextField();
		this.convdtTextField11.setBounds(96, 118, 91, 19);
		desktopPane.add(this.convdtTextField11);
		this.convdtTextField11.setColumns(10);
		
		this.convdtEqualsLabel1 = new JLabel("=");
		this.convdtEqualsLabel1.setBounds(203, 119, 14, 14);
		desktopPane.add(this.convdtEqualsLabel1);
		
		this.convdtTextField12 = new JTextField();
		this.convdtTextField12.setBounds(238, 118, 91, 19);
		desktopPane.add(this.convdtTextField12);
		this.convdtTextField12.setColumns(10);
		
		this.convdtMinusLabel1 = new JLabel("-");
		this.convdtMinusLabel1.setBounds(345, 119, 14, 14);
		desktopPane.add(this.convdtMinusLabel1);
		
		this.convdtTextField13 = new JTextField();
		this.convdtTextField13.setBounds(387, 118, 91, 19);
		desktopPane.add(this.convdtTextField13);
		this.convdtTextField13.setColumns(10);
		
		this.convdtTextField21 = new JTextField();
		this.convdtTextField21.setColumns(10);
		this.convdtTextField21.setBounds(96, 143, 91, 19);
		desktopPane.add(this.convdtTextField21);
		
		this.convdtEqualsLabel2 = new JLabel("=");
		this.convdtEqualsLabel2.setBounds(203, 144, 14, 14);
		desktopPane.add(this.convdtEqualsLabel2);
		
		this.convdtTextField22 = new JTextField();
		this.convdtTextField22.setColumns(10);
		this.convdtTextField22.setBounds(238, 143, 91, 19);
		desktopPane.add(this.convdtTextField22);
		
		this.convdtMinusLabel2 = new JLabel("-");
		this.convdtMinusLabel2.setBounds(345, 144, 14, 14);
		desktopPane.add(this.convdtMinusLabel2);
		
		this.convdtTextField23 = new JTextField();
		this.convdtTextField23.setColumns(10);
		this.convdtTextField23.setBounds(387, 143, 91, 19);
		desktopPane.add(this.convdtTextField23);
		
		this.joincodeCheckBox = new JCheckBox("joincode");
		this.joincodeCheckBox.setBounds(10, 168, 65, 23);
		desktopPane.add(this.joincodeCheckBox);
		
		this.joincodeTextField1 = new JTextField();
		this.joincodeTextField1.setBounds(96, 168, 91, 19);
		desktopPane.add(this.joincodeTextField1);
		this.joincodeTextField1.setColumns(10);
		
		this.joincodeTextField2 = new JTextField();
		this.joincodeTextField2.setBounds(193, 168, 91, 19);
		desktopPane.add(this.joincodeTextField2);
		this.joincodeTextField2.setColumns(10);
		
		this.combineCheckBox = new JCheckBox("combine");
		this.combineCheckBox.setBounds(10, 197, 84, 23);
		desktopPane.add(this.combineCheckBox);
		
		// combine repeats the convdt two-row layout, with "+" in place of "-", matching
		// getCombineValue.
		this.combineTextField11 = new JTextField();
		this.combineTextField11.setColumns(10);
		this.combineTextField11.setBounds(96, 193, 91, 19);
		desktopPane.add(this.combineTextField11);
		
		this.combineEqualsLabel1 = new JLabel("=");
		this.combineEqualsLabel1.setBounds(203, 194, 14, 14);
		desktopPane.add(this.combineEqualsLabel1);
		
		this.combineTextField12 = new JTextField();
		this.combineTextField12.setColumns(10);
		this.combineTextField12.setBounds(238, 193, 91, 19);
		desktopPane.add(this.combineTextField12);
		
		this.combinePlusLabel1 = new JLabel("+");
		this.combinePlusLabel1.setBounds(345, 194, 14, 14);
		desktopPane.add(this.combinePlusLabel1);
		
		this.combineTextField13 = new JTextField();
		this.combineTextField13.setColumns(10);
		this.combineTextField13.setBounds(387, 193, 91, 19);
		desktopPane.add(this.combineTextField13);
		
		this.combineTextField21 = new JTextField();
		this.combineTextField21.setColumns(10);
		this.combineTextField21.setBounds(96, 218, 91, 19);
		desktopPane.add(this.combineTextField21);
		
		this.combineEqualsLabel2 = new JLabel("=");
		this.combineEqualsLabel2.setBounds(203, 219, 14, 14);
		desktopPane.add(this.combineEqualsLabel2);
		
		this.combineTextField22 = new JTextField();
		this.combineTextField22.setColumns(10);
		this.combineTextField22.setBounds(238, 218, 91, 19);
		desktopPane.add(this.combineTextField22);
		
		this.combinePlusLabel2 = new JLabel("+");
		this.combinePlusLabel2.setBounds(345, 219, 14, 14);
		desktopPane.add(this.combinePlusLabel2);
		
		this.combineTextField23 = new JTextField();
		this.combineTextField23.setColumns(10);
		this.combineTextField23.setBounds(387, 218, 91, 19);
		desktopPane.add(this.combineTextField23);
		
		this.futureCheckBox = new JCheckBox("future");
		this.futureCheckBox.setBounds(10, 243, 65, 23);
		desktopPane.add(this.futureCheckBox);
		
		this.futureTextField1 = new JTextField();
		this.futureTextField1.setColumns(10);
		this.futureTextField1.setBounds(96, 243, 91, 19);
		desktopPane.add(this.futureTextField1);
		
		this.futureTextField2 = new JTextField();
		this.futureTextField2.setColumns(10);
		this.futureTextField2.setBounds(193, 243, 91, 19);
		desktopPane.add(this.futureTextField2);
		
		this.pedigreeCheckBox = new JCheckBox("pedigree");
		this.pedigreeCheckBox.setBounds(10, 272, 79, 23);
		desktopPane.add(this.pedigreeCheckBox);
		
		// The four pedigree fields are read left to right by getPedigreeValue, and empty ones are
		// skipped.
		this.pedigreeTextField1 = new JTextField();
		this.pedigreeTextField1.setColumns(10);
		this.pedigreeTextField1.setBounds(96, 272, 91, 19);
		desktopPane.add(this.pedigreeTextField1);
		
		this.pedigreeTextField2 = new JTextField();
		this.pedigreeTextField2.setColumns(10);
		this.pedigreeTextField2.setBounds(193, 272, 91, 19);
		desktopPane.add(this.pedigreeTextField2);
		
		this.pedigreeTextField3 = new JTextField();
		this.pedigreeTextField3.setBounds(290, 272, 91, 19);
		desktopPane.add(this.pedigreeTextField3);
		this.pedigreeTextField3.setColumns(10);
		
		this.pedigreeTextField4 = new JTextField();
		this.pedigreeTextField4.setBounds(387, 272, 91, 19);
		desktopPane.add(this.pedigreeTextField4);
		this.pedigreeTextField4.setColumns(10);

		// with_mgd is never a key of its own. Its label is appended to the pedigree value, so it
		// reaches the output only when pedigree is ticked.
		this.withMgdCheckBox = new JCheckBox("with_mgd");
		this.withMgdCheckBox.setBounds(485, 272, 97, 23);
		desktopPane.add(this.withMgdCheckBox);

		this.formoutCheckBox = new JCheckBox("formout");
		this.formoutCheckBox.setBounds(10, 301, 65, 23);
		desktopPane.add(this.formoutCheckBox);
		
		this.formoutTextField = new JTextField();
		this.formoutTextField.setColumns(10);
		this.formoutTextField.setBounds(96, 301, 91, 19);
		desktopPane.add(this.formoutTextField);
		
		// add the prepare parameter file button
		JButton prepare3PanelCreateParamFileButton = new JButton("Create parameter file");
		prepare3PanelCreateParamFileButton.addActionListener(new ActionListener() 
		{
			// The pages are merged in order: page one, page two, then this page. If two pages
			// yield the same key, the later value wins, but LinkedHashMap keeps the key at the
			// position of its first insertion.
			public void actionPerformed(ActionEvent e) 
			{
				// create a result map with the parameters and values from all panels
				Map<String, String> params = new LinkedHashMap<String, String>();
				params.putAll(appForm.getPrepare1Panel().getAsMap());
				params.putAll(appForm.getPrepare2Panel().getAsMap());
				// getAsMap here is this panel's own method, called through the enclosing instance
				// from the anonymous listener.
				params.putAll(getAsMap());
				
				// transform the Result Map so it can be written to a File
				params = Utils.prepareResultTransformer(params);

				// open export dialog and export
            	ExportAction exporter = new ExportAction();
            	// The third panel, fetched from the form, is passed along with the transformed
            	// map.
            	exporter.exportToFile(appForm.getPrepare3Panel(), params);
			}
		});
		prepare3PanelCreateParamFileButton.setBounds(440, 567, 142, 23);
		desktopPane.add(prepare3PanelCreateParamFileButton);
		
		// add previous button
		JButton prepare3PanelPrevButton = new JButton("Previous");
		prepare3PanelPrevButton.addActionListener(new ActionListener() 
		{
			// go back to the second prepare panel when pushing the Previous button
			public void actionPerformed(ActionEvent e) 
			{
				// The current page is removed before the second page is added, so the main panel
				// never holds both at once. Revalidate then lays out the new child and the frame
				// repaint shows it.
				appForm.getPrepareMainPanel().remove(appForm.getPrepare3Panel());
				appForm.getPrepareMainPanel().add(appForm.getPrepare2Panel(), BorderLayout.CENTER);
				appForm.getPrepareMainPanel().revalidate();
				appForm.getFrame().repaint();
			}
		});
		prepare3PanelPrevButton.setBounds(345, 567, 89, 23);
		desktopPane.add(prepare3PanelPrevButton);
	}
	
	
	/**
	 * Walks the rows in a fixed order, and each ticked row adds one entry keyed by the check box
	 * label. discrete_scale is a bare flag stored with an empty value. truncate and formout copy
	 * one field as typed, and the other rows delegate or join fields. Example: truncate ticked
	 * with "3" and future ticked with "a" and "b" gives {truncate=3, future=a b}.
	 */
	public Map<String, String> getAsMap()
	{
		Map<String, String> result = new LinkedHashMap<String, String>();

		if (this.discreteScaleCheckBox.isSelected())
		{
			result.put(this.discreteScaleCheckBox.getText(), "");
		}
		
		if (this.truncateCheckBox.isSelected())
		{
			result.put(this.truncateCheckBox.getText(), this.truncateTextField.getText());
		}
		
		if (this.timecovCheckBox.isSelected())
		{
			result.put(this.timecovCheckBox.getText(), this.getTimecovValue());
		}

		if (this.convdtCheckBox.isSelected())
		{
			result.put(this.convdtCheckBox.getText(), this.getConvdtValue());
		}

		if (this.joincodeCheckBox.isSelected())
		{
			// Both fields are joined with one space even if either is empty, so "x" and "" give "x
			// ".
			result.put(this.joincodeCheckBox.getText(), this.joincodeTextField1.getText() + " " + this.joincodeTextField2.getText());
		}
		
		if (this.combineCheckBox.isSelected())
		{
			result.put(this.combineCheckBox.getText(), this.getCombineValue());
		}
		
		if (this.futureCheckBox.isSelected())
		{
			// Same joining as joincode: both fields always appear around a single space.
			result.put(this.futureCheckBox.getText(), this.futureTextField1.getText() + " " + this.futureTextField2.getText());
		}

		if (this.pedigreeCheckBox.isSelected())
		{
			result.put(this.pedigreeCheckBox.getText(), this.getPedigreeValue());
		}
		
		if (this.formoutCheckBox.isSelected())
		{
			result.put(this.formoutCheckBox.getText(), this.formoutTextField.getText());
		}
		
		return result;
	}


	/**
	 * Joins the non-empty pedigree fields with single spaces, then adds " with_mgd" if that box is
	 * ticked. Example: fields "a", "", "c", "d" with with_mgd ticked give "a c d with_mgd". The
	 * first field is written without a leading space, so if it is empty the result starts with a
	 * space, e.g. " b".
	 */
	private String getPedigreeValue() 
	{
		StringBuilder sb = new StringBuilder();
		
		if (this.pedigreeTextField1.getText() != null && ! this.pedigreeTextField1.getText().equals("")) 
		{
			sb.append(this.pedigreeTextField1.getText());
		}
		
		if (this.pedigreeTextField2.getText() != null && ! this.pedigreeTextField2.getText().equals("")) 
		{
			sb.append(" " + this.pedigreeTextField2.getText());
		}
		
		if (this.pedigreeTextField3.getText() != null && ! this.pedigreeTextField3.getText().equals("")) 
		{
			sb.append(" " + this.pedigreeTextField3.getText());
		}
		
		if (this.pedigreeTextField4.getText() != null && ! this.pedigreeTextField4.getText().equals("")) 
		{
			sb.append(" " + this.pedigreeTextField4.getText());
		}

		if (this.withMgdCheckBox.isSelected())
		{
			sb.append(" " + this.withMgdCheckBox.getText());
		}
		
		return sb.toString();
	}


	/**
	 * Builds up to two "name=left+right" terms separated by a space. A row is written only if its
	 * first field has text, and the "=…+…" part is added only if the second field has text; the
	 * third field is not checked. Examples: row one "t", "u", "v" gives "t=u+v". Row one "t", "",
	 * "v" gives just "t". Row one "t", "u", "" gives "t=u+".
	 */
	private String getCombineValue() 
	{
		StringBuilder sb = new StringBuilder();
		
		if (this.combineTextField11.getText() != null && ! this.combineTextField11.getText().equals("")) 
		{
			sb.append(this.combineTextField11.getText());
			if (this.combineTextField12.getText() != null && ! this.combineTextField12.getText().equals("")) 
			{
				sb.append("=" + this.combineTextField12.getText() + "+" + this.combineTextField13.getText());
			}
		}
		
		// The space before the second row is added even when row one wrote nothing, so only row
		// two "s", "p", "q" gives " s=p+q".
		if (this.combineTextField21.getText() != null && ! this.combineTextField21.getText().equals("")) 
		{
			sb.append(" ");
			sb.append(this.combineTextField21.getText());
			if (this.combineTextField22.getText() != null && ! this.combineTextField22.getText().equals("")) 
			{
				sb.append("=" + this.combineTextField22.getText() + "+" + this.combineTextField23.getText());
			}
		}
		
		return sb.toString();
	}


	/**
	 * Same rule as getCombineValue with "-" as the right-hand separator. Example: "d", "x", "y" in
	 * row one and nothing in row two give "d=x-y". An empty second field drops the "=x-y" part,
	 * leaving "d".
	 */
	private String getConvdtValue() 
	{
		StringBuilder sb = new StringBuilder();
		
		if (this.convdtTextField11.getText() != null && ! this.convdtTextField11.getText().equals("")) 
		{
			sb.append(this.convdtTextField11.getText());
			if (this.convdtTextField12.getText() != null && ! this.convdtTextField12.getText().equals("")) 
			{
				sb.append("=" + this.convdtTextField12.getText() + "-" + this.convdtTextField13.getText());
			}
		}
		
		if (this.convdtTextField21.getText() != null && ! this.convdtTextField21.getText().equals("")) 
		{
			sb.append(" ");
			sb.append(this.convdtTextField21.getText());
			if (this.convdtTextField22.getText() != null && ! this.convdtTextField22.getText().equals("")) 
			{
				sb.append("=" + this.convdtTextField22.getText() + "-" + this.convdtTextField23.getText());
			}
		}
		
		return sb.toString();
	}


	/**
	 * The type choice is written only together with the first field, and the second field follows
	 * after a space. Examples: "t", I4, "u" give "t I4 u". An empty first field with second field
	 * "u" gives " u", and then the combo box selection is not used.
	 */
	private String getTimecovValue() 
	{
		StringBuilder sb = new StringBuilder();
		
		if (this.timecovTextField1.getText() != null && ! this.timecovTextField1.getText().equals("")) 
		{
			sb.append(this.timecovTextField1.getText() + " " + this.timecovComboBox1.getSelectedItem());
		}
		
		if (this.timecovTextField2.getText() != null && ! this.timecovTextField2.getText().equals("")) 
		{
			sb.append(" " + this.timecovTextField2.getText());
		}
		
		return sb.toString();
	}
	
	
}
