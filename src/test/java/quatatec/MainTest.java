package quatatec;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import quatatec.GUI.Button;
import quatatec.GUI.mainMenu;

class MainTest {

    Main mn;

    //Starts the program through main and finds the applet in its window.
    Main startDesktop() throws Exception {
        Main.main(new String[0]);
        SwingUtilities.invokeAndWait(() -> { });
        for (Window w : Window.getWindows())
            if (w.isShowing())
                return mn = (Main) ((JFrame) w).getContentPane().getComponent(0);
        throw new AssertionError("no window is showing");
    }

    static List<String> buttons(Component screen) {
        List<String> texts = new ArrayList<>();
        for (Component c : ((java.awt.Container) screen).getComponents())
            if (c instanceof Button)
                texts.add(((Button) c).getText());
        return texts;
    }

    @AfterEach
    void close() throws Exception {
        if (mn != null)
            mn.stopped = true;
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
        assertEquals(List.of("Single Player", "Multi Player", "Options"), buttons(mn.currentMS));
        assertEquals("DejaVu Sans", Button.tfFont.getFamily());
        assertNotNull(mn.frmMain.getIconImage());
        assertTrue(mn.cThread.isAlive());
    }
}
