/*
 * Checks view-level pieces on a fresh graph, view and 16x16 RGB image per test. These are an
 * animation that zooms and pans the view, a zoom combo box that parses percent text and applies
 * presets, and a drawable that maps painter coordinates through the view center and inverse scale.
 * It also covers item, overlay and drop-target painters judged by single pixels, a page format
 * action that waits while its host is busy, and zoom icons and color gradients. Pixel checks mask
 * off alpha and compare against the black the new image starts with.
 */
package app.diagram;

import static org.junit.Assert.*;

import graph.base.Node;
import graph.hierarchy.view.HierarchyManager;
import X.core.ItemList;
import X.core.ViewContext;
import X.items.GraphItem;
import X.util.TargetPoint;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import org.junit.Test;

public class ViewTest {

    private final Graph graph = new Graph();
    private final GraphContext view = new GraphContext(this.graph, new JPanel());
    private final ArrayList calls = new ArrayList();
    /**
     * A new TYPE_INT_RGB image starts black, so 0 means unpainted.
     */
    private final BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);

    @Test
    public void zoomAnimationZoomsGeometricallyAndCallsBack() {
        // Zooms to 4 around (10,20) over 100, with a callback that records the view scale.
        ZoomAnimation zoom = new ZoomAnimation(this.view, 4, new TargetPoint(10, 20), 100, new Callback() {
            public void run() { calls.add(Double.valueOf(view.getScale())); }
        });
        zoom.initialize();
        zoom.step(0.5);
        zoom.step(1);
        // The first recorded scale, 2, is the geometric middle between 1 and 4, where a linear
        // path would give 2.5.
        assertEquals(2, ((Double)this.calls.get(0)).doubleValue(), 1e-9);
        assertEquals(4, this.view.getScale(), 1e-9);
        assertEquals(10, this.view.getCenter().getX(), 1e-9);
        // At a constant scale of 4, moving the center x from 10 to 20 is halfway, at 15, after
        // step 0.5.
        ZoomAnimation pan = new ZoomAnimation(this.view, 4, new TargetPoint(20, 20), 100, null);
        pan.initialize();
        pan.step(0.5);
        assertEquals(15, this.view.getCenter().getX(), 1e-9);
    }

    @Test
    public void zoomComboParsesPercentAndAppliesPresets() {
        ZoomOwner model = new ZoomOwner(this.view);
        JComboBox combo = new ZoomControl(model).getComboBox();
        combo.setSelectedItem("150 %");
        // "150 %" with a space is read as 150 percent and held as 1500 per mille.
        assertEquals(1500, model.getZoomPermille());
        combo.setSelectedItem("%150");
        // "%150" is also accepted, and the combo text is rewritten in the normal form "150.0%".
        assertEquals("150.0%", combo.getSelectedItem());
        assertEquals(1500, model.getZoomPermille());
        // Preset 0 is 300 percent and preset 1 is 150 percent.
        combo.setSelectedIndex(0);
        assertEquals(3000, model.getZoomPermille());
        combo.setSelectedIndex(1);
        assertEquals(1500, model.getZoomPermille());
    }

    @Test
    public void scaledDrawableUsesViewOffsetAndInverseZoomOrARegisteredTransform() {
        this.view.setScale(2);
        this.view.setCenter(10, 20);
        ScaledDrawable drawable = new ScaledDrawable(this.view, new Painter() {
            public void paint(Graphics2D g) { calls.add(g.getTransform()); }
            public Rectangle getBounds() { return new Rectangle(40, 40, 10, 10); }
        });
        // Painter bounds (40,40,10,10) scaled by 1/2 and shifted by the center (10,20) give
        // (30,40,5,5).
        assertEquals(new Rectangle(30, 40, 5, 5), drawable.getBounds());
        Graphics2D g = this.image.createGraphics();
        drawable.paint(g);
        // The transform handed to the painter is the same mapping: translate by the center, then
        // scale by 0.5.
        AffineTransform expected = AffineTransform.getTranslateInstance(10, 20);
        expected.scale(0.5, 0.5);
        assertEquals(expected, this.calls.get(0));
        // Once a RenderInfo is registered for this Graphics2D, its transform is used instead of
        // the view's.
        RenderInfoRegistry.register(g, new RenderInfo(AffineTransform.getTranslateInstance(7, 7)));
        drawable.paint(g);
        assertEquals(AffineTransform.getTranslateInstance(7, 7), this.calls.get(1));
        // Painting restores the Graphics2D transform afterwards.
        assertEquals(new AffineTransform(), g.getTransform());
    }

    @Test
    public void paintersPaintItemsOverlayAndDropTarget() {
        PaintOwner owner = new PaintOwner(this.view);
        Node filled = this.graph.createNode();
        ItemList items = new ItemList();
        // One item belongs to the filled node and the other has no node.
        items.add(new GraphItem(filled, 1, 1, 3, 3));
        items.add(new GraphItem(null, 10, 1, 4, 4));
        Rectangle overlay = new Rectangle(1, 10, 3, 3);
        owner.setOverlay(overlay, true);
        BoundedPainter painter = new BoundedPainter(owner, items, new Rectangle(0, 0, 10, 10), filled,
                new ViewContext(Color.red));
        painter.paint(this.image.createGraphics());
        // The filled item is solid red at (2,2); the other item and the overlay are red on their
        // borders, (10,3) and (1,11), but black inside, (12,3) and (2,11).
        assertEquals(0xff0000, this.image.getRGB(2, 2) & 0xffffff);
        assertEquals(0xff0000, this.image.getRGB(10, 3) & 0xffffff);
        assertEquals(0, this.image.getRGB(12, 3) & 0xffffff);
        assertEquals(0xff0000, this.image.getRGB(1, 11) & 0xffffff);
        assertEquals(0, this.image.getRGB(2, 11) & 0xffffff);
        // The bounds are the clip (0,0,10,10) joined with the shown overlay (1,10,3,3), reaching y
        // 13; hiding the overlay shrinks them back.
        assertEquals(new Rectangle(0, 0, 10, 13), painter.getBounds());
        owner.setOverlay(overlay, false);
        assertEquals(new Rectangle(0, 0, 10, 10), painter.getBounds());

        HierarchyManager manager = new HierarchyManager(this.graph);
        // A group node and a plain node moved to x 100 give one drop point over the group and one
        // away from it.
        Node group = manager.createGroupNode(this.graph);
        this.graph.getRealizer(this.graph.createNode()).getBounds().x = 100;
        DropOwner drop = new DropOwner(this.view);
        DropTargetPainter target = new DropTargetPainter(drop);
        drop.setLastPosition(5, 5);
        // Over the group the painter bounds are (-2,-2,34,34); at (105,5) they are empty.
        assertEquals(new Rectangle(-2, -2, 34, 34), target.getBounds());
        drop.setLastPosition(105, 5);
        assertTrue(target.getBounds().isEmpty());

        new DropTargetPainter(drop).paint(this.image.createGraphics());
        assertEquals(0, this.image.getRGB(8, 8) & 0xffffff);
    }

    /**
     * PrinterJob stub whose pageDialog always returns the same chosen format, so the test can
     * check by identity which format the host ends up with; every other method does nothing or
     * returns a fixed value.
     */
    static class ChosenJob extends PrinterJob {
        final PageFormat chosen = new PageFormat();
        public PageFormat pageDialog(PageFormat page) { return this.chosen; }
        public PageFormat defaultPage(PageFormat page) { return page; }
        public void setPrintable(Printable painter) {}
        public void setPrintable(Printable painter, PageFormat format) {}
        public void setPageable(Pageable document) {}
        public boolean printDialog() { return false; }
        public PageFormat validatePage(PageFormat page) { return page; }
        public void print() {}
        public void setCopies(int copies) {}
        public int getCopies() { return 1; }
        public String getUserName() { return ""; }
        public void setJobName(String jobName) {}
        public String getJobName() { return ""; }
        public void cancel() {}
        public boolean isCancelled() { return false; }
    }

    @Test
    public void pageFormatActionSetsTheChosenFormatNowOrAfterTheHostIsBusy() throws Exception {
        ChosenJob job = new ChosenJob();
        PrintHost host = new PrintHost(job);
        // An idle host gets the chosen format at once.
        new PageFormatAction(host).actionPerformed(null);
        assertSame(job.chosen, host.getPageFormat());

        PrintHost busy = new PrintHost(job);
        busy.setBusy(true);
        new PageFormatAction(busy).actionPerformed(null);
        // While the host is busy the format is not applied, even after 100 ms.
        Thread.sleep(100);
        assertNotSame(job.chosen, busy.getPageFormat());
        busy.setBusy(false);
        // After busy is cleared the format arrives later; the loop polls up to 100 times at 20 ms,
        // about two seconds, before the final check.
        for (int i = 0; i < 100 && busy.getPageFormat() != job.chosen; i++) {
            Thread.sleep(20);
        }
        assertSame(job.chosen, busy.getPageFormat());
    }

    /**
     * Paints the icon at the origin onto the shared image and returns one pixel's RGB with alpha
     * masked off; icons painted later draw over earlier ones.
     */
    private int paint(javax.swing.Icon icon, int x, int y) {
        icon.paintIcon(null, this.image.createGraphics(), 0, 0);
        return this.image.getRGB(x, y) & 0xffffff;
    }

    @Test
    public void zoomIconsAndGradient() {
        ZoomOwner owner = new ZoomOwner(this.view);
        // The two icon variants differ at (8,5), dark for true and white for false; the false icon
        // is dark at (5,8) and white at (2,2).
        assertEquals(0, paint(new ZoomIcon(owner, true), 8, 5));
        assertEquals(0xffffff, paint(new ZoomIcon(owner, false), 8, 5));
        assertEquals(0, paint(new ZoomIcon(owner, false), 5, 8));
        assertEquals(0xffffff, paint(new ZoomIcon(owner, false), 2, 2));

        // Halfway from black to white gives 127 per channel, the mean of 127.5 rounded down.
        assertEquals(new Color(127, 127, 127), new ColorGradient(Color.black, Color.white).interpolate(0.5));
        // A null end is replaced by the other color with alpha 0, and two null ends give no
        // gradient.
        assertEquals(new Color(255, 0, 0, 0), ColorGradient.createBetween(Color.red, null).interpolate(1));
        assertEquals(new Color(0, 0, 255, 0), ColorGradient.createBetween(null, Color.blue).interpolate(0));
        assertNull(ColorGradient.createBetween(null, null));
    }
}
