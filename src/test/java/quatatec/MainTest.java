/*
 * Drives the program end to end through Swing: each test starts Main either as a desktop program
 * through main or as an applet in a frame it builds, then finds buttons by their text and clicks
 * them on the event thread. The tests read Main's fields currentMS, frmMain, cThread, inMenu and
 * bufimg directly, so they must stay in package quatatec. After every test, close destroys the
 * applet, leaves full-screen mode and disposes every window, so the next test starts with none
 * showing.
 */
package quatatec;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import quatatec.GUI.Button;
import quatatec.GUI.mainMenu;
import quatatec.GUI.optMenu;

class MainTest {

    /**
     * Set by startDesktop or by the applet test. close checks it for null because it stays unset
     * if startup fails first.
     */
    Main mn;

    //Starts the program through main and finds the applet in its window.
    void startDesktop() throws Exception {
        Main.main(new String[0]);
        // An empty task run with invokeAndWait returns only after every event queued before it has
        // been handled, so any window that main asked the event thread to show is showing before
        // the search.
        SwingUtilities.invokeAndWait(() -> { });
        // The applet is taken as the first component of the content pane of a showing window,
        // which is cast to JFrame. If several windows show, the last one wins.
        for (Window w : Window.getWindows())
            if (w.isShowing())
                mn = (Main) ((JFrame) w).getContentPane().getComponent(0);
        assertNotNull(mn, "no window is showing");
    }

    //The button or box with this text, anywhere inside c.
    static AbstractButton find(Container c, String text) {
        // Depth-first: each child is tested, then searched inside, before its next sibling, and
        // null comes back only when nothing in the whole tree matches.
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
                return (AbstractButton) child;
            AbstractButton inside = child instanceof Container ? find((Container) child, text) : null;
            if (inside != null)
                return inside;
        }
        return null;
    }

    @AfterEach
    void close() throws Exception {
        if (mn != null)
            mn.destroy();
        // Runs on the event thread. Clearing the full-screen window first hands the display back
        // before the windows are disposed.
        SwingUtilities.invokeAndWait(() -> {
            GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().setFullScreenWindow(null);
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    @Test
    void desktopStartShowsMainMenuAndRunsTheLoop() throws Exception {
        startDesktop();
        assertTrue(mn.isShowing());
        assertTrue(mn.currentMS instanceof mainMenu);
        for (String text : new String[] {"Single Player", "Multi Player", "Options"})
            assertTrue(find(mn.currentMS, text) instanceof Button, text);
        assertEquals("DejaVu Sans", Button.tfFont.getFamily());
        assertNotNull(mn.frmMain.getIconImage());
        assertTrue(mn.cThread.isAlive());
    }

    @Test
    void desktopStartWithoutFullScreenSupportIsA600x450Window() throws Exception {
        // Java reports no full-screen support when the fullScreenExclusive permission is refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission p) {
                if (p.getName().equals("fullScreenExclusive"))
                    throw new SecurityException();
            }
        });
        // The security manager is removed in finally, so a failed start cannot leave full screen
        // refused for the tests that follow.
        try {
            startDesktop();
        } finally {
            System.setSecurityManager(null);
        }
        // With full screen refused, the frame must be exactly Main's width and height.
        assertEquals(new Dimension(Main.width, Main.height), mn.frmMain.getSize());
    }

    @Test
    void appletStartShowsMainMenuAtItsSizeAndOptionsDisablesFullScreen() throws Exception {
        // As a browser does: the applet placed in the page at its size, then init and start.
        JFrame page = new JFrame();
        mn = new Main();
        mn.setPreferredSize(new Dimension(Main.width, Main.height));
        page.add(mn);
        page.pack();
        page.setVisible(true);
        // Like AppletPage, init and start are called on the test thread after the page is showing.
        mn.init();
        mn.start();
        assertTrue(mn.currentMS instanceof mainMenu);
        assertEquals(new Dimension(Main.width, Main.height), mn.currentMS.getSize());
        assertTrue(mn.cThread.isAlive());

        // invokeAndWait returns after the click has been handled, so currentMS has already changed
        // when the next line reads it.
        SwingUtilities.invokeAndWait(() -> find(mn.currentMS, "Options").doClick());
        assertTrue(mn.currentMS instanceof optMenu);
        AbstractButton box = find(mn.currentMS, "Full screen");
        assertFalse(box.isEnabled());
        assertEquals("Full screen not enabled when in an applet", box.getToolTipText());
    }

    @Test
    void singlePlayerHandsTheDisplayToActiveRendering() throws Exception {
        startDesktop();
        SwingUtilities.invokeAndWait(() -> find(mn.currentMS, "Single Player").doClick());
        assertFalse(mn.inMenu);
        // Gives the running loop time to draw into bufimg. The scan then looks for any pure green
        // pixel, and the 0xFFFFFF mask ignores alpha.
        Thread.sleep(200);
        boolean green = false;
        for (int x = 0; x < Main.width; x++)
            for (int y = 0; y < Main.height; y++)
                green |= (mn.bufimg.getRGB(x, y) & 0xFFFFFF) == 0x00FF00;
        assertTrue(green, "the green text is drawn");
    }

    @Test
    void fullScreenBoxMovesTheGameBetweenWindowsEachTime() throws Exception {
        startDesktop();
        // Read before any toggling, because the full-screen window is expected to match this
        // mode's size.
        DisplayMode mode = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDisplayMode();
        SwingUtilities.invokeAndWait(() -> find(mn.currentMS, "Options").doClick());
        // The program starts full screen, so the box goes untick, tick, untick.
        for (boolean full : new boolean[] {false, true, false}) {
            // Every toggle must leave exactly one window showing, the one holding the applet,
            // sized to the display mode when full and to Main's width and height otherwise.
            SwingUtilities.invokeAndWait(() -> find(mn.currentMS, "Full screen").doClick());
            List<Window> showing = new ArrayList<>();
            for (Window w : Window.getWindows())
                if (w.isShowing())
                    showing.add(w);
            assertEquals(List.of(SwingUtilities.getWindowAncestor(mn)), showing);
            assertEquals(full ? new Dimension(mode.getWidth(), mode.getHeight()) : new Dimension(Main.width, Main.height),
                    showing.get(0).getSize());
            // At each size the menu screen must match the applet, and the Back button must lie
            // wholly within the screen's bounds.
            assertEquals(mn.getSize(), mn.currentMS.getSize());
            assertTrue(new Rectangle(mn.currentMS.getSize()).contains(find(mn.currentMS, "Back").getBounds()));
        }
    }
}
