/*
 * Paints a 16×16 plus box: a white 14×14 square inset by one pixel, a black border, and black
 * strokes crossing at x+8, y+8. The previous Graphics color is restored afterward.
 */
package graph.hierarchy.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class PlusIcon implements Icon {

    public void paintIcon(Component c, Graphics g, int x, int y) {
        Color color = g.getColor();
        g.setColor(Color.white);
        g.fillRect(x + 1, y + 1, 14, 14);
        g.setColor(Color.black);
        g.drawLine(x + 1 + 7, y + 4, x + 1 + 7, y + 1 + 11);
        g.drawLine(x + 4, y + 1 + 7, x + 1 + 11, y + 1 + 7);
        g.drawRect(x + 1,y + 1, 14, 14);
        g.setColor(color);
    }

    public int getIconWidth() {
        return 16;
    }

    public int getIconHeight() {
        return 16;
    }
    
}
