package app.diagram;

import javax.swing.JComboBox;

/**
 * A combo box for the zoom of a view. Its first two entries are presets that zoom in and out by
 * a factor of 2; the others, and any typed entry, give the zoom in percent.
 */
public class ZoomControl {

    private final JComboBox combo;
    private final ZoomOwner zoomModel;

    public ZoomControl(ZoomOwner zoomModel) {
        this.zoomModel = zoomModel;
        // Editable, so a typed entry is taken as a zoom too.
        this.combo = new JComboBox(new Object[] {"Zoom In", "Zoom Out", "50%", "100%", "200%"});
        this.combo.setEditable(true);
        this.combo.addActionListener(new ZoomComboListener(this));
    }

    public JComboBox getComboBox() {
        return this.combo;
    }

    void applyFirstPreset() {
        // Example: 1000 permille becomes 2000.
        this.zoomModel.setZoomPermille(this.zoomModel.getZoomPermille() * 2);
    }

    void applySecondPreset() {
        // Integer halving: 1 becomes 0, and a zoom of 0 stays 0 under both presets.
        this.zoomModel.setZoomPermille(this.zoomModel.getZoomPermille() / 2);
    }

    static JComboBox accessCombo(ZoomControl control) {
        return control.combo;
    }

    static ZoomOwner accessZoomModel(ZoomControl control) {
        return control.zoomModel;
    }
}
