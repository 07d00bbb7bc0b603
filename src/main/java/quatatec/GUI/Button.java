/*
 * Gives every menu button a 14 point form of the shared static font, which is read in the
 * constructor, so only buttons built after the font is replaced get the new one.
 */
package quatatec.GUI;

import java.awt.Font;

import javax.swing.JButton;

//The menus' button.
public class Button extends JButton {

    //The menu font. Main.init replaces it with tfFont.TTF; this one holds if that fails.
    public static Font tfFont = new Font(Font.SANS_SERIF, Font.BOLD, 14);

    public Button() {
        this("");
    }

    public Button(String text) {
        super(text);
        // Font.createFont gives a 1 point font, so the text gets a readable size here.
        setFont(tfFont.deriveFont(14f));
    }
}
