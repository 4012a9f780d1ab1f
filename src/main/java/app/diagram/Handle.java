package app.diagram;

/**
 * A bend of an edge, at a point of the graph.
 */
public class Handle {

    /**
     * Graph coordinates, read directly by HandleSet for its box.
     */
    double x;
    double y;

    Handle(double x, double y) {
        this.x = x;
        this.y = y;
    }

}
