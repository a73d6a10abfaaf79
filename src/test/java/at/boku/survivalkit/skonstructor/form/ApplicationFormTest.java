/*
 * Exercises ApplicationForm end to end through Swing: each test gets a fresh, visible form built
 * in setUp and has every window disposed in tearDown. Private fields of the form and its step
 * panels are reached by reflection, and buttons, the file chooser and option panes are found by a
 * depth-first walk of the component tree. A button press is queued with invokeLater so that a
 * modal dialog it opens does not block the test thread. dialog() then polls for that dialog, and
 * choose() or message() answers it. Tests cover wizard navigation, mandatory-field checks, the
 * exact lines of written parameter files, and the failure and cancel paths of export.
 */
package at.boku.survivalkit.skonstructor.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the main window as a user does: buttons are pressed on the event thread, and the modal
 * file chooser and message dialogs are answered from the test thread.
 */
public class ApplicationFormTest {
    /**
     * Text the form shows when a required step-two field is left blank.
     */
    private static final String MANDATORY = "The CAPITALIZED inputs are mandatory!";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ApplicationForm form;

    @Before
    public void setUp() throws Exception {
        // invokeAndWait makes sure the frame exists and is visible before any test body runs.
        SwingUtilities.invokeAndWait(() -> {
            form = new ApplicationForm();
            form.getFrame().setVisible(true);
        });
    }

    @After
    public void tearDown() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Disposing every window, including the about frame and any dialog left open, keeps
            // dialog() in the next test from finding a stale dialog.
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    @Test
    public void mainWindowStartsOnFirstStepsAndShowsAbout() throws Exception {
        JTabbedPane tabs = find(form.getFrame(), JTabbedPane.class);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Prepare", tabs.getTitleAt(0));
        assertEquals("Cox/Weibull", tabs.getTitleAt(1));
        assertSame(form.getPrepare1Panel(), shown(form.getPrepareMainPanel()));
        assertSame(form.getWeibull1Panel(), shown(form.getWeibullMainPanel()));

        JMenuBar menuBar = form.getFrame().getJMenuBar();
        assertEquals("File", menuBar.getMenu(0).getText());
        assertEquals("Help", menuBar.getMenu(1).getText());
        AbstractButton about = menuBar.getMenu(1).getItem(0);
        // The frame is read before pressing, so the same instance is checked across closing and
        // reopening.
        Window aboutFrame = field(form, "aboutFrame");
        press(about);
        assertTrue(aboutFrame.isShowing());
        // A WINDOW_CLOSING event stands in for the title-bar close button; the frame must then
        // hide and reopen from the same menu item.
        SwingUtilities.invokeAndWait(() -> aboutFrame.dispatchEvent(new WindowEvent(aboutFrame, WindowEvent.WINDOW_CLOSING)));
        assertFalse(aboutFrame.isShowing());
        press(about);
        assertTrue(aboutFrame.isShowing());
    }

    @Test
    public void prepareStepTwoNeedsEveryCapitalizedSection() throws Exception {
        JPanel main = form.getPrepareMainPanel();
        click(main, "Next");
        assertSame(form.getPrepare2Panel(), shown(main));
        String[] sections = {"filesTextField1", "inputTextField11", "timeTextField1", "censCodeTextField1", "outputTextField11"};
        // Each pass blanks exactly one field and fills the rest with "x"; e.g. the first pass
        // leaves filesTextField1 empty and expects the warning while step two stays shown.
        for (String empty : sections) {
            fill(form.getPrepare2Panel(), sections, empty);
            click(main, "Next");
            assertEquals(empty, MANDATORY, message());
            assertSame(empty, form.getPrepare2Panel(), shown(main));
        }
        // null matches no name, so every field gets "x" and Next must now advance.
        fill(form.getPrepare2Panel(), sections, null);
        click(main, "Next");
        assertSame(form.getPrepare3Panel(), shown(main));
        click(main, "Previous");
        assertSame(form.getPrepare2Panel(), shown(main));
        click(main, "Previous");
        assertSame(form.getPrepare1Panel(), shown(main));
    }

    @Test
    public void weibullStepTwoNeedsFilesAndModel() throws Exception {
        JPanel main = form.getWeibullMainPanel();
        click(main, "Next");
        assertSame(form.getWeibull2Panel(), shown(main));
        String[] sections = {"filesTextField11", "modelTextField11"};
        for (String empty : sections) {
            fill(form.getWeibull2Panel(), sections, empty);
            click(main, "Next");
            assertEquals(empty, MANDATORY, message());
            assertSame(empty, form.getWeibull2Panel(), shown(main));
        }
        fill(form.getWeibull2Panel(), sections, null);
        click(main, "Next");
        assertSame(form.getWeibull3Panel(), shown(main));
        click(main, "Next");
        assertSame(form.getWeibull4Panel(), shown(main));
        click(main, "Previous");
        assertSame(form.getWeibull3Panel(), shown(main));
        click(main, "Previous");
        assertSame(form.getWeibull2Panel(), shown(main));
        click(main, "Previous");
        assertSame(form.getWeibull1Panel(), shown(main));
    }

    @Test
    public void preparesTheExampleParameterFile() throws Exception {
        JPanel main = form.getPrepareMainPanel();
        tick(form.getPrepare1Panel(), "nrecmaxCheckBox");
        type(form.getPrepare1Panel(), "nrecmaxTextField", "5000");
        click(main, "Next");
        type(form.getPrepare2Panel(), "filesTextField1", "data.dat");
        type(form.getPrepare2Panel(), "inputTextField11", "id");
        type(form.getPrepare2Panel(), "timeTextField1", "t");
        type(form.getPrepare2Panel(), "censCodeTextField1", "0");
        type(form.getPrepare2Panel(), "outputTextField11", "out.dat");
        click(main, "Next");
        tick(form.getPrepare3Panel(), "discreteScaleCheckBox");
        File file = new File(folder.getRoot(), "prepare.par");
        click(main, "Create parameter file");
        choose(file);
        assertEquals("Successfuly saved.", message());
        // The "id" typed into inputTextField11 is expected to come out as "INPUT id I4;", and the
        // discrete_scale flag from step three sits between CENSCODE and OUTPUT.
        assertEquals(Arrays.asList("nrecmax 5000;", "FILES data.dat;", "INPUT id I4;", "TIME t;", "CENSCODE 0;",
                "discrete_scale;", "OUTPUT out.dat;"), Files.readAllLines(file.toPath()));
    }

    @Test
    public void weibullFileFollowsTheTransformerOrder() throws Exception {
        JPanel main = form.getWeibullMainPanel();
        // Selects the Cox/Weibull tab as a user would before filling in its steps.
        SwingUtilities.invokeAndWait(() -> find(form.getFrame(), JTabbedPane.class).setSelectedIndex(1));
        tick(form.getWeibull1Panel(), "nrecmaxCheckBox");
        type(form.getWeibull1Panel(), "nrecmaxTextField", "10");
        click(main, "Next");
        type(form.getWeibull2Panel(), "filesTextField11", "data.dat");
        type(form.getWeibull2Panel(), "modelTextField11", "sire");
        tick(form.getWeibull2Panel(), "statisticsCheckBox");
        tick(form.getWeibull2Panel(), "randomCheckBox");
        type(form.getWeibull2Panel(), "randomTextField1", "g");
        tick(form.getWeibull2Panel(), "stdErrorCheckBox");
        click(main, "Next");
        tick(form.getWeibull3Panel(), "kaplanCheckBox");
        click(main, "Next");
        tick(form.getWeibull4Panel(), "strataCheckBox");
        type(form.getWeibull4Panel(), "strataTextField", "2");
        File file = new File(folder.getRoot(), "weibull.par");
        click(main, "Create parameter file");
        choose(file);
        assertEquals("Successfuly saved.", message());
        // The line order differs from the fill order: "strata 2;" from step four comes before
        // MODEL, and the random term "g" gains " loggamma".
        assertEquals(Arrays.asList("nrecmax 10;", "FILES data.dat;", "strata 2;", "MODEL sire;", "statistics;",
                "random g loggamma;", "std_error;", "kaplan;"), Files.readAllLines(file.toPath()));
    }

    @Test
    public void exportReportsAnUnwritableTargetAndCancelWritesNothing() throws Exception {
        // The button is looked up in the step-three panel itself, so it can be clicked without
        // navigating there first. Picking the temporary folder, which is a directory, as the
        // target must make the export fail with the generic error message.
        click(form.getPrepare3Panel(), "Create parameter file");
        choose(folder.getRoot());
        assertEquals("Something went wrong, check the logs.", message());

        File file = new File(folder.getRoot(), "cancelled.par");
        click(form.getPrepare3Panel(), "Create parameter file");
        JFileChooser chooser = find(dialog(), JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(file);
            chooser.cancelSelection();
        });
        // The empty task runs only after events queued ahead of it, so the form has handled the
        // cancellation before the checks below.
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(file.exists());
        // After a cancel, no success or error dialog may be left showing.
        for (Window window : Window.getWindows()) {
            assertFalse(window instanceof JDialog && window.isShowing());
        }
    }

    private static Component shown(JPanel main) {
        // The step on display is taken to be the main panel's first child, so the form must keep
        // the active step at index 0.
        return main.getComponent(0);
    }

    private static void fill(Object panel, String[] names, String empty) throws Exception {
        for (String name : names) {
            type(panel, name, name.equals(empty) ? "" : "x");
        }
    }

    /**
     * Sets the text on the event thread and waits, so later reads see it.
     */
    private static void type(Object panel, String name, String text) throws Exception {
        JTextField textField = field(panel, name);
        SwingUtilities.invokeAndWait(() -> textField.setText(text));
    }

    private static void tick(Object panel, String name) throws Exception {
        AbstractButton box = field(panel, name);
        SwingUtilities.invokeAndWait(() -> box.setSelected(true));
    }

    /** Presses the button with this text in the step now shown; a modal dialog it opens stays open. */
    private static void click(Container root, String text) throws Exception {
        JButton button = find(root, JButton.class, text);
        assertNotNull(text, button);
        press(button);
    }

    private static void press(AbstractButton button) throws Exception {
        // invokeAndWait would block until a modal dialog opened by the click closed. The empty
        // invokeAndWait after it returns once the click has run or its dialog is pumping events.
        SwingUtilities.invokeLater(button::doClick);
        SwingUtilities.invokeAndWait(() -> { });
    }

    private static void choose(File file) throws Exception {
        JFileChooser chooser = find(dialog(), JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            // Approving closes the chooser and hands the selected file back to the code that
            // opened it.
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /** Reads the showing message dialog and presses its OK. */
    private static String message() throws Exception {
        JOptionPane pane = find(dialog(), JOptionPane.class);
        // Setting a value makes the option pane close its dialog; the pane object still holds the
        // message read afterwards.
        SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
        return (String) pane.getMessage();
    }

    private static JDialog dialog() throws InterruptedException {
        // Polls up to 200 times at 50 ms, about ten seconds, and returns the first JDialog that is
        // showing.
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    return (JDialog) window;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog showed");
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField sees only fields declared on the runtime class itself, not
            // inherited ones. A reflection failure becomes an AssertionError, so the test fails
            // without the callers having to declare checked exceptions.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Component> T find(Container root, Class<T> type) {
        return find(root, type, null);
    }

    private static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component child : root.getComponents()) {
            // Depth-first, so the first match in component order wins. When text is given, the
            // match is cast to AbstractButton to compare its label.
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null means no match; click turns that into an assertion failure that names the missing
        // button.
        return null;
    }
}
