package quatatec;

import MJKUtil.ThreadTimmer;
import MJKUtil.geom;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.UIManager;

import quatatec.GUI.Button;
import quatatec.GUI.Screen;
import quatatec.GUI.mainMenu;

/**
 * Runs as a browser applet or, through main, as its own window. One thread repeats update, render
 * and paint until stopped is set.
 */
public class Main extends JApplet implements Runnable {
    long lastUpdate;

    //Dimensions of the applet/window
    public static final int width = 600;
    public static final int height = 450;

    //for rendering
    BufferedImage bufimg;
    Graphics2D grph2d;

    //Our currently used menu.
    Screen currentMS;

    //Thread for the program to run on.
    Thread cThread;

    //Frame
    JFrame frmMain;

    // A boolean to indicate stopping the applet.
    public boolean stopped;

    //if we're in the menu.. important for rendering.
    public boolean inMenu;

    //indicates whether the program is in an applet
    public boolean isWebApplet;

    /**
     * A failed look-and-feel change is ignored and the default stays. isWebApplet starts true
     * because a browser never calls main.
     */
    public Main() {
        //A more native look and feel, if applicable.
        try {
            UIManager.setLookAndFeel(
                UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            
        }

        //Assume an applet until main says otherwise
        isWebApplet = true;
    }

    //main method if opened as an application
    public static void main(String[] args){

        // Nothing calls init outside a browser, so main calls it last, once the window is shown,
        // so that init lays the menu out at the applet's size.
        Main mn = new Main();
        
        //not in an applet, so change this var.
        mn.isWebApplet = false;

        //put everything together
        mn.frmMain = new JFrame("Transformer RTS");
        mn.frmMain.add(mn);
        // Full screen is used when the device supports it. Otherwise the window is fixed at
        // 600x450.
        if (GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().isFullScreenSupported()) {
            mn.setfullscreen();
        }
        else
        {
            mn.frmMain.pack();
            mn.frmMain.setSize(width, height);
        }
        try {
            // Math.rint(Math.random()) is 0.0 or 1.0, so each icon is picked about half the time.
            // If loading fails, the default icon stays.
            if (Math.rint(Math.random()) % 2 == 0) {
                mn.frmMain.setIconImage(ImageIO.read(Button.class.getResource("autobotIcon20x20.png")));
            } else {
                mn.frmMain.setIconImage(ImageIO.read(Button.class.getResource("decepticonIcon20x20.png")));
            }
        } catch (Exception e){  }

        mn.frmMain.setVisible(true);
        mn.frmMain.setIgnoreRepaint(true);
        mn.frmMain.setResizable(false);
        mn.frmMain.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        mn.init();
    }

    /*  setfullscreen
     *  resizes and replaces the window to full-screen without decorations...etc.
     */
    public void setfullscreen(){
        if (GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().isFullScreenSupported()) {
            // The window takes the display mode size. Decoration can only be changed while the
            // frame is not displayable, so a shown frame is disposed first.
            frmMain.dispose();
            frmMain.setSize(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDisplayMode().getWidth(), GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDisplayMode().getHeight());
            frmMain.setUndecorated(true);
            frmMain.setResizable(false);
            frmMain.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().setFullScreenWindow(frmMain);
            // currentMS is null when main calls this, because init has not run yet.
            if (currentMS != null)
            {
                currentMS.validate();
            }
        }
    }

    public void unsetfullscreen() {
        // This only acts when a full-screen window exists. That window is disposed and a new
        // decorated 600x450 frame, from then on frmMain, takes this applet.
        if (GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getFullScreenWindow() != null) {
            GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getFullScreenWindow().dispose();
            JFrame jf = frmMain = new JFrame("Transformer RTS");
            jf.add(this);
            jf.pack();
            jf.setSize(width, height);
            // The current screen is shrunk to match the new window, then laid out again once shown.
            currentMS.setBounds(0,0,width,height);
            try {
            if (Math.rint(Math.random()) % 2 == 0) {
                jf.setIconImage(ImageIO.read(Button.class.getResource("autobotIcon20x20.png")));
            } else {
                jf.setIconImage(ImageIO.read(Button.class.getResource("decepticonIcon20x20.png")));
            }
            } catch (Exception ex)
            { }
            jf.setVisible(true);
            jf.setIgnoreRepaint(true);
            jf.setResizable(false);
            jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            currentMS.validate();
        }
    }
    
    @Override
    public void init() {

        //load the font.
        try (InputStream in = Button.class.getResource("tfFont.TTF").openStream()) {
            // If the font fails to load, Button.tfFont keeps its previous value.
            Button.tfFont = Font.createFont(Font.TRUETYPE_FONT, in);
            GraphicsEnvironment.getLocalGraphicsEnvironment().registerFont(Button.tfFont);
        } catch (Exception ex){    }

        //add the first menu, the main menu.
        currentMS = new mainMenu(getWidth(), getHeight(), this);
        add(currentMS);
        validate();
        repaint();

        //start the thread going off.
        cThread = new Thread(this);
        // The flags are set before start so the first cycle sees them.
        stopped = false;
        inMenu = true;
        cThread.start();
    }

    // A browser calls destroy when it drops the applet, which ends the loop thread.
    @Override
    public void destroy() {
        stopped = true;
    }

    //Construct running...
    public void run() {
        
        //Use this handy class to keep timings "perfect"
        ThreadTimmer timmer = new ThreadTimmer(25);
        timmer.start();
        //This is a normal running loop, while it's not stopped...
        while(!stopped)
        {
            //Mark the start of a new cycle
            timmer.newCycle();

            //Do everything
            updateGame(System.nanoTime());
            renderGame();
            paintGame();

            //sleep for the rest of the cycle
            try
            {
                // Interrupts are ignored. The loop ends only when stopped becomes true.
                Thread.sleep(timmer.sleepTimeMLS());
            }catch(Exception e){}
        }
    }

    //Get all our stuffs right.
    public void updateGame(long lngTime){
        lastUpdate = lngTime;
    }

    //Render the active graphics in a proper buffer.
    public void renderGame(){
        // This draws only after switchMenu(null). In the menu, Swing paints the Screen.
        if (!inMenu) {
            // The buffer is made once at 600x450 and reused every cycle.
            if (bufimg == null) {
                bufimg = (BufferedImage)createImage(width, height);
                grph2d = bufimg.createGraphics();
                grph2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            }

            grph2d.setColor(Color.black);
            grph2d.fillRect(0, 0, width, height);


            grph2d.setColor(Color.GREEN);
            geom.drawCenteredText("Hello from active rendering", grph2d, getWidth(), getHeight());

            // getMousePosition is null when the pointer is outside. The exception is swallowed, so
            // that cycle has no circle.
            try {
                int size = 30;
                // Green at 50% alpha. With size 30, the circle spans 15 pixels either side of the
                // pointer.
                grph2d.setColor(new Color(0, 1f, 0, 0.5f));
                grph2d.fillOval(getMousePosition().x - size / 2, getMousePosition().y - size / 2, size, size);
            } catch (Exception e){}
        }
    }

    //Paint the graphics
    public void paintGame(){
        // getGraphics is null until the applet is displayable. Each cycle's context is disposed.
        Graphics g = getGraphics();
        if (g != null) {
            g.drawImage(bufimg, 0,0, null);
            g.dispose();
        }
    }

    /**
     * A non-null screen replaces the current one. Null leaves the menus and hands the display to
     * active rendering.
     */
    public void switchMenu(Screen sc) {
        if (sc != null) {
            remove(currentMS);
            add(sc);
            currentMS = sc;
            repaint();
        }
        else {
            inMenu = false;
            remove(currentMS);
            setIgnoreRepaint(true);
        }
    }
}
