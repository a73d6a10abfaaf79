/*
 * Builds a fixed information window that shows the tool's description, authors, corresponding
 * author and contact details as static labels. The labels sit at absolute pixel positions on a
 * desktop pane nested in a panel that fills the frame. No close operation is set, so the frame
 * keeps the JFrame default of hiding on close, and the same instance can be shown again.
 */
package at.boku.survivalkit.skonstructor.form;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class AboutFrame extends JFrame {

	private static final long serialVersionUID = -7232173164303113116L;
	private JPanel contentPane;

	/**
	 * Create the frame.
	 */
	public AboutFrame() {
		setTitle("SKonstructor");
		// The window is 450 by 300 pixels. The label coordinates below assume roughly this size,
		// since nothing reflows them.
		setBounds(100, 100, 450, 300);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);
		
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout(0, 0));
		// A JDesktopPane has no layout manager, which is why every label below needs its own
		// setBounds; a label without bounds would have zero size and not appear.
		JDesktopPane desktopPane = new JDesktopPane();
		// Takes the look-and-feel's button background so the pane matches ordinary controls
		// instead of using the desktop pane's own colour.
		desktopPane.setBackground(UIManager.getColor("Button.background"));
		panel.add(desktopPane, BorderLayout.CENTER);
		
		JLabel applicationDescriptionLabel = new JLabel("SKonstructor - Parameter file constructor for the Survival Kit");
		applicationDescriptionLabel.setFont(new Font("Tahoma", Font.BOLD, 13));
		applicationDescriptionLabel.setBounds(10, 23, 412, 14);
		desktopPane.add(applicationDescriptionLabel);
		
		JLabel lblAuthors = new JLabel("Authors:");
		lblAuthors.setFont(new Font("Tahoma", Font.PLAIN, 13));
		lblAuthors.setBounds(10, 54, 56, 14);
		desktopPane.add(lblAuthors);
		
		JLabel authorsLabel = new JLabel("Dr. Jane Doe & Ing. John Doe");
		authorsLabel.setBounds(93, 55, 270, 14);
		desktopPane.add(authorsLabel);
		
		// The contact block is a column at x 93, stepping 20 pixels down from y 103, which is
		// level with the "Contact:" caption.
		JLabel institutionLabel = new JLabel("Northfield Academy");
		institutionLabel.setBounds(93, 103, 313, 14);
		desktopPane.add(institutionLabel);
		
		JLabel institutePartLabel = new JLabel("Herd Research Unit");
		institutePartLabel.setBounds(93, 123, 313, 14);
		desktopPane.add(institutePartLabel);
		
		JLabel addressLabel = new JLabel("Sample Lane 7");
		addressLabel.setBounds(93, 143, 324, 14);
		desktopPane.add(addressLabel);
		
		JLabel locationLabel = new JLabel("0000 Sampletown, Exampleland");
		locationLabel.setBounds(93, 163, 270, 14);
		desktopPane.add(locationLabel);
		
		JLabel phoneLabel = new JLabel("Tel. (office): +00 0 00000 0000");
		phoneLabel.setBounds(93, 200, 282, 14);
		desktopPane.add(phoneLabel);
		
		JLabel mailLabel = new JLabel("mail: contact@mail.example");
		mailLabel.setBounds(93, 220, 282, 14);
		desktopPane.add(mailLabel);
		
		JLabel lblContact = new JLabel("Contact:");
		lblContact.setFont(new Font("Tahoma", Font.PLAIN, 13));
		lblContact.setBounds(10, 103, 56, 14);
		desktopPane.add(lblContact);
		
		// The caption is split over two labels at y 70 and y 85. The name label at y 79 sits
		// between them so it lines up with both.
		JLabel lblCorrespondingAuthor = new JLabel("Corresponding");
		lblCorrespondingAuthor.setBounds(10, 70, 245, 14);
		desktopPane.add(lblCorrespondingAuthor);
		
		JLabel lblAuthor = new JLabel("author:");
		lblAuthor.setBounds(10, 85, 46, 14);
		desktopPane.add(lblAuthor);
		
		JLabel correspondingAuthorNameLabel = new JLabel("Dr. Jane Doe");
		correspondingAuthorNameLabel.setBounds(93, 79, 162, 14);
		desktopPane.add(correspondingAuthorNameLabel);
		
		contentPane.add(panel, BorderLayout.CENTER);
	}
}
