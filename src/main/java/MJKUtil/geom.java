/*
 * Centres a string using its font metrics: x halves the spare width, and y halves the spare line
 * height then adds the ascent, because drawString places text by its baseline.
 */
package MJKUtil;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

//Geometry helpers for drawing.
public class geom {

    //Draws the text, in the graphics' font and colour, centred in a width x height area.
    public static void drawCenteredText(String text, Graphics2D g, int width, int height) {
        FontMetrics fm = g.getFontMetrics();
        g.drawString(text, (width - fm.stringWidth(text)) / 2, (height - fm.getHeight()) / 2 + fm.getAscent());
    }
}
