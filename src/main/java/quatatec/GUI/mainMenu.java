package quatatec.GUI;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.imageio.ImageIO;

import quatatec.Main;

//The main menu
public class mainMenu extends Screen {

    public mainMenu(Main mn) {
        this(Main.width, Main.height, mn);
    }

    public mainMenu(int w, int h, Main mn) {
        super(w, h, mn);

        //Set up our layout.
        setLayout(null);

        //We need some buttons.
        Button btn = new Button("Single Player");
        Button btn2 = new Button("Multi Player");
        Button btn3 = new Button("Options");
        
        btn.addActionListener(new actsingle());
        btn2.addActionListener(new actmulti());
        btn3.addActionListener(new actoptions());

        //Set up where the buttons should be.
        btn.setBounds(getWidth() / 4, getHeight() * 7 / 12, getWidth() / 4, getHeight() * 6 / 110);
        btn2.setBounds(getWidth() / 4, getHeight() * 8 / 12, getWidth() / 4, getHeight() * 6 / 110);
        btn3.setBounds(getWidth() / 4, getHeight() * 9 / 12, getWidth() / 4, getHeight() * 6 / 110);

        //Add Them to the panel!
        add(btn);
        add(btn2);
        add(btn3);

        //Set the background.
        try{
            // If loading fails, background stays as it was.
            background = ImageIO.read(mainMenu.class.getResource("mainmenu.jpg"));
        } catch (Exception ex)   {  }
    }

    //custom paint method
    @Override
    protected void paintComponent(Graphics g) {
        // The image is stretched to the panel's current size.
        g.drawImage(background, 0, 0, getWidth(), getHeight(), null);
    }

    //single player button - leaves the menus for the game's active rendering
    class actsingle implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            tfmain.switchMenu(null);
        }
    }

    //PLACE HOLDER CLASSES
    class actmulti implements ActionListener {
        public void actionPerformed(ActionEvent e) {
        }
    }

    //option button - click an event occurs
    class actoptions implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // The options screen takes this screen's size.
            tfmain.switchMenu(new optMenu(getWidth(), getHeight(), tfmain));
        }
    }
}
