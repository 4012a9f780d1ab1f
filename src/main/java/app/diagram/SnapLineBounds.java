/*
 * Builds the painter for a bounded snap line during a move, spanning the distance between the two
 * guides of the owning SnapLineManager.
 */
package app.diagram;

import java.awt.geom.Rectangle2D;

class SnapLineBounds extends SnapCandidate {
    private final SnapLineManager owner;
    private final SnapLine fixedSnapLine;

    SnapLineBounds(SnapLineManager owner, final double _coordinate, final Painter _painter, final boolean _vertical, final double _offset,
                   final Object _timestamp, SnapLine _fixedSnapLine) {
        super(_coordinate, _painter, _vertical, _offset, _timestamp);
        this.owner = owner;
        fixedSnapLine = _fixedSnapLine;
    }

    public Painter computeBounds(final MovableItem current, final X.geom.Point
            currentPos) {
        final double tx = currentPos.x - current.getPosition().x;
        final double ty = currentPos.y - current.getPosition().y;
        // tx and ty are the offset of the proposed position from the item's current one. The
        // result is a zero-width rectangle at the first guide's mapped x, covering the y range
        // between both guides. E.g. mapped y values 40 and 10 give y 10 and height 30.
        final double minArg = Math.min(SnapLineManager.firstGuide(owner).mapY(ty), SnapLineManager.secondGuide(owner).mapY(ty));
        final double maxArg = Math.max(SnapLineManager.firstGuide(owner).mapY(ty), SnapLineManager.secondGuide(owner).mapY(ty));
        final double bX = SnapLineManager.firstGuide(owner).mapX(tx);
        return ((BoundedSnapLine) fixedSnapLine).createPainter(
                new Rectangle2D.Double(bX,
                        minArg,
                        0, maxArg - minArg));

    }


}
