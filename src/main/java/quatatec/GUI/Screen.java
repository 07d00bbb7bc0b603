/*
 * Base panel for the menu screens: it keeps the owning Main and sets its own size in the
 * constructor, before any subclass constructor body runs.
 */
package quatatec.GUI;

import java.awt.Image;

import javax.swing.JPanel;

import quatatec.Main;

/**
 * The base of every menu screen. The size is set first, so a subclass can lay out its parts from
 * getWidth() and getHeight().
 */
public class Screen extends JPanel {

    //The program this screen belongs to.
    protected Main tfmain;

    //Loaded and painted by the subclasses.
    protected Image background;

    public Screen(int w, int h, Main mn) {
        tfmain = mn;
        setSize(w, h);
    }
}
