// Stands in for the browser: no browser with an applet plug-in runs here, so this opens a 600x450
// window for the page, places the applet in it at the page's size, and calls init() then start().
import java.awt.Dimension;

import javax.swing.JFrame;

import quatatec.Main;

public class AppletPage {
    public static void main(String[] args) {
        JFrame page = new JFrame("Applet page");
        Main applet = new Main();
        applet.setPreferredSize(new Dimension(Main.width, Main.height));
        page.add(applet);
        page.pack();
        page.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        page.setVisible(true);
        applet.init();
        applet.start();
    }
}
