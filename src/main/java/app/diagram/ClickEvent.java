package app.diagram;

/**
 * An event of a view: its type, a MouseEvent id such as MOUSE_CLICKED, its point, the click
 * count and its data, such as an EventSequence.
 */
public class ClickEvent {

    /**
     * An int, so MouseEvent ids such as MOUSE_CLICKED fit as they are.
     */
    private final int type;
    private final double x;
    private final double y;
    private final int clickCount;
    /**
     * Of any class, such as EventSequence; nothing here checks it.
     */
    private final Object data;

    public ClickEvent(int type, double x, double y, int clickCount, Object data) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.clickCount = clickCount;
        this.data = data;
    }

    public int getType() {
        return this.type;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public int getClickCount() {
        return this.clickCount;
    }

    public Object getData() {
        return this.data;
    }
}
