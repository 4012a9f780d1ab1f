package app.diagram;

/**
 * Constants for the four orthogonal directions.
 */
public interface Direction {
    /**
     * Values run clockwise from NORTH, 0 to 3.
     */
    public static final int NORTH = 0;
    public static final int EAST = 1;
    public static final int SOUTH = 2;
    public static final int WEST = 3;
}
