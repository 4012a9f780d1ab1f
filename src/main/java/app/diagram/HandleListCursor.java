package app.diagram;

import X.core.ListCursor;

import java.util.List;

/**
 * A cursor over the handles of one HandleSet.
 */
class HandleListCursor extends ListCursor implements HandleIterator {

    HandleListCursor(List handles) {
        super(handles);
    }

    public Handle getHandle() {
        // The cursor's list must hold only Handle objects, or this cast fails.
        return (Handle)this.getCurrentObject();
    }
}
