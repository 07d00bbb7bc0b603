/*
 * Builds the options screen, a null-layout Screen over the main menu's background image. It holds
 * a titled "Options" panel, which contains a "Display" panel with a full-screen checkbox, and a
 * Back button. Every child gets absolute bounds computed as fractions of the screen's size. The
 * checkbox drives Main's full-screen toggles, and Back hands control to a new main menu through
 * Main.switchMenu.
 */
package quatatec.GUI;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import quatatec.Main;

public class optMenu extends Screen{

    JPanel Options;
    JPanel Display;
    JPanel Sound;
    Button back;

    public optMenu(Main mn) {
        this(Main.width, Main.height, mn);
    }

    public optMenu(int w, int h, Main mn) {
        super(w, h, mn);

        //Basically - to put an arbitrary element, just place a rectangle somewhere.....
        setLayout(null);

        //Background
        try{
            background = ImageIO.read(mainMenu.class.getResource("mainmenu.jpg"));
        } catch (Exception ex)   {
            
        }

        //Back button
        back = new Button();
        // At 600x450 this gives x=25, y=412, width 150, height 24, because integer division
        // truncates 412.5 and 24.5.
        back.setBounds(getWidth() / 24, getHeight() * 44 / 48, getWidth() / 4, getHeight() * 6 / 110);
        back.setText("Back");
        back.addActionListener(new actback());

        //Panel Display!
        Display = new JPanel(null);
        Display.setBorder(BorderFactory.createTitledBorder("Display"));
        // These bounds are relative to Options, which holds Display; at 600x450 they are 25, 18,
        // 500, 93.
        Display.setBounds(getWidth() / 24, getHeight() / 24, getWidth() * 20 / 24, getHeight() * 5 / 24);
        Display.setOpaque(false);
        Display.setBackground(new Color(0,0,0,0));
        JCheckBox fullscreen = new JCheckBox("Full screen");
        // In an applet the box is disabled; otherwise it starts selected only when a full-screen
        // window already exists.
        if (tfmain.isWebApplet) {
            fullscreen.setEnabled(false);
            fullscreen.setToolTipText("Full screen not enabled when in an applet");
        } else if (GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getFullScreenWindow() != null)
            fullscreen.setSelected(true);
        fullscreen.setOpaque(false);
        fullscreen.addActionListener(new actfullscreen());
        // Display's bounds must already be set, or getWidth and getHeight would be 0 here; the box
        // itself stays a fixed 85x15 pixels.
        fullscreen.setBounds(Display.getWidth()/12,Display.getHeight()*2/5,85,15);
        Display.add(fullscreen);

        //Panel Options
        Options = new JPanel(null);
        Options.setBorder(BorderFactory.createTitledBorder("Options"));
        Options.setBounds(getWidth() / 24, getHeight() / 24, getWidth() * 22 / 24, getHeight() * 20 / 24);
        Options.setOpaque(false);
        Options.setBackground(new Color(0, 0, 0, 128));



        //ADD EVERYTHING
        Options.add(Display);
        super.add(Options);
        super.add(back);
    }

    @Override
    public void validate() {
        // Lays Options, Display and Back out again for the current size. setfullscreen and
        // unsetfullscreen call this on the current screen.
        Options.setBounds(getWidth() / 24, getHeight() / 24, getWidth() * 22 / 24, getHeight() * 20 / 24);
        // Only the panels and Back are placed again; the checkbox keeps the position set in the
        // constructor.
        Display.setBounds(getWidth() / 24, getHeight() / 24, getWidth() * 20 / 24, getHeight() * 5 / 24);
        back.setBounds(getWidth() / 24, getHeight() * 44 / 48, getWidth() / 4, getHeight() * 6 / 110);
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.drawImage(background, 0, 0, getWidth(), getHeight(), null);
    }

    class actback implements ActionListener {

        public void actionPerformed(ActionEvent evt) {
            // The new menu takes this screen's current size, so after going full screen its
            // buttons are placed for the larger window.
            tfmain.switchMenu(new mainMenu(getWidth(), getHeight(), tfmain));
        }
    }

    class actfullscreen implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            // The state is read after the click, so a box that is now unselected leaves full
            // screen and a selected one enters it.
            if (!((JCheckBox)evt.getSource()).isSelected()) {
                tfmain.unsetfullscreen();
            } else {
                tfmain.setfullscreen();
            }
        }
    }
}
