package app.diagram;

import java.awt.Graphics2D;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The RenderInfo registered for a Graphics2D, such as a printer's.
 */
public class RenderInfoRegistry {

    /**
     * Weak keys: an entry goes away once its Graphics2D is no longer referenced. Not synchronized.
     */
    private static final Map infos = new WeakHashMap();

    public static void register(Graphics2D graphics, RenderInfo info) {
        infos.put(graphics, info);
    }

    public static RenderInfo lookup(Graphics2D graphics) {
        return (RenderInfo)infos.get(graphics);
    }
}
