package app.diagram;

import java.awt.event.MouseEvent;

/**
 * An item that takes mouse events; the library's caller implements it on a HitItem.
 */
public interface MouseAwareItem {
    /**
     * On a HitItem this is already met by HitItem.isEnabled.
     */
    boolean isEnabled();
    void mousePressed(MouseEvent e);
    void mouseDragged(MouseEvent e);
    void mouseReleased(MouseEvent e);
    void mouseClicked(MouseEvent e);
}
