package app.diagram;

/**
 * A Controller that works after a profile of the shared ProfileManager.
 */
public class GraphController extends Controller {

    /**
     * One manager shared by every controller.
     */
    private static final ProfileManager profileManager = new ProfileManager();

    private Profile profile;

    public GraphController(GraphContext view) {
        super(view);
        // Each controller starts on the default profile; setProfile replaces it.
        this.profile = profileManager.getDefaultProfile();
    }

    public static ProfileManager getProfileManager() {
        return profileManager;
    }

    static Profile getProfile(GraphController controller) {
        return controller.profile;
    }

    static void setProfile(GraphController controller, Profile profile) {
        controller.profile = profile;
    }

    /**
     * Repaints the views of the graph.
     */
    public void refresh() {
        // Needs a view with a graph.
        this.getView().getGraph().updateViews(this.getView());
    }
}
