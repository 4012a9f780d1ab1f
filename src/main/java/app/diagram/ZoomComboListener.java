/*
 * Applies the zoom chosen in a ZoomControl's combo box. The first two entries run presets, and any
 * other text is parsed as a percentage and stored in the zoom model.
 */
package app.diagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomComboListener implements ActionListener {
    private final ZoomControl owner;

    ZoomComboListener(ZoomControl owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        if (ZoomControl.accessCombo(owner).getSelectedIndex() == 0) {
            owner.applyFirstPreset();
            if (!Controller.strict) {
                return;
            }
        }

        if (ZoomControl.accessCombo(owner).getSelectedIndex() == 1) {
            owner.applySecondPreset();
            if (!Controller.strict) {
                return;
            }
        }

        // A '%' and everything after it are cut off unless '%' is the first character. The
        // percentage then becomes permille, truncated toward zero: "125.5 %" gives 1255.
        String selStr = ZoomControl.accessCombo(owner).getSelectedItem().toString().trim();

        if (selStr.indexOf('%') > 0) {
            selStr = selStr.substring(0, selStr.indexOf('%')).trim();
        }

        try {
            double val = Double.parseDouble(selStr);
            ZoomControl.accessZoomModel(owner).setZoomPermille((int) (val * 10));
        } catch (Exception ex) {
            // the user has entered a wrong value. Reset the
            // combobox so it fits the real scaling again.
            String fitStr;
            // Rebuilds the text from the model's current value so the box shows the real zoom
            // again, e.g. 1255 becomes "125.5%".
            int permille = ZoomControl.accessZoomModel(owner).getZoomPermille();
            fitStr = String.valueOf(permille / 10) + "." + String.valueOf(permille % 10) + "%";
            ZoomControl.accessCombo(owner).setSelectedItem(fitStr);
        }
    }
}
