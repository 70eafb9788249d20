/*
 * Turns one pair of stacked nodes into vertical snap candidates, taking both boxes from the scene.
 * Each candidate carries a y position, a horizontal line span covering both boxes plus the
 * context's margin, and a key for the node or pair it belongs to. Gap snaps and center guides are
 * each added only when the context enables them. Segment snaps go into both collections and every
 * other candidate goes only into fixedNodeSnapLines.
 */
package app.diagram;

import java.util.Collection;

import x.geom.Point2;
import app.reflect.TreeNode;
import x.util.KeyFactory;

class VerticalSnapper extends SnapPairVisitor
{
  private final Scene scene;
  private final Collection fixedNodeSnapLines;
  private final Collection fixedSegmentSnapLines;
  private final SnapContext snapContext;
  
  VerticalSnapper(final SnapContext snapContext, final Scene scene, final Collection fixedNodeSnapLines, final Collection fixedSegmentSnapLines)
  {
  this.snapContext = snapContext;
    this.scene = scene;
    this.fixedNodeSnapLines = fixedNodeSnapLines;
    this.fixedSegmentSnapLines = fixedSegmentSnapLines;
  }
  
  /**
   * The flag goes into every key, so the same pair yields different keys for true and for false.
   */
  protected void visit(final TreeNode first, final TreeNode second, final boolean flag, final double from, final double to)
  {
    final boolean opaque = Rect.opaque;
    
    // A pair whose to minus from is under 10 produces nothing; for example, from 0 and to 9.5
    // returns at once.
    if (to - from < 10.0D) {
      return;
    }
    
    final Rect firstBounds = scene.boundsOf(first);
    final double firstTop = firstBounds.getY();
    final double firstBottom = firstTop + firstBounds.getHeight();
    final double firstCenter = (firstTop + firstBottom) * 0.5D;
    final Rect secondBounds = scene.boundsOf(second);
    final double secondTop = secondBounds.getY();
    final double secondBottom = secondTop + secondBounds.getHeight();
    // The guide line runs from the leftmost left edge of the two boxes to the rightmost right
    // edge, widened by the snap margin at both ends.
    final double minX = Math.min(firstBounds.getX(), secondBounds.getX());
    final double maxX = Math.max(firstBounds.getX() + firstBounds.getWidth(), secondBounds.getX() + secondBounds.getWidth());
    final double lineStart = minX - SnapContext.snapLineMargin(snapContext);
    final double lineEnd = maxX + SnapContext.snapLineMargin(snapContext);
    // These values bound the shared horizontal range of the two boxes. For example, boxes at x
    // 0..30 and 10..50 give 10..30, so centerX is 20. When the boxes do not overlap horizontally,
    // the midpoint still falls between them.
    final double overlapStart = Math.max(firstBounds.getX(), secondBounds.getX());
    final double overlapEnd = Math.min(firstBounds.getX() + firstBounds.getWidth(), secondBounds.getX() + secondBounds.getWidth());
    final Object firstKey = KeyFactory.create(first, flag ? Boolean.TRUE : Boolean.FALSE);
    final Object secondKey = KeyFactory.create(second, flag ? Boolean.TRUE : Boolean.FALSE);
    Object pairKey;
    // Ordering the pair by index() gives one pair key for either argument order.
    if (first.index() < second.index()) {
      pairKey = KeyFactory.create(first, second, flag ? Boolean.TRUE : Boolean.FALSE);
      
      if (opaque) {
        pairKey = KeyFactory.create(second, first, flag ? Boolean.TRUE : Boolean.FALSE);
      }
    }
    else {
      pairKey = KeyFactory.create(second, first, flag ? Boolean.TRUE : Boolean.FALSE);
    }
    
    final double centerX = (overlapStart + overlapEnd) * 0.5D;
    
    // first lies above second
    if (firstBottom < secondTop) {
      // Take first at y 0..40 and second at 60..100, so the gap is 20. The segment snap sits at y
      // 50 and spans 40 to 60. The node snaps mark y 120 below second and y -20 above first, each
      // one gap away from an outer edge.
      if (SnapContext.snapsToGaps(snapContext)) {
        final SegmentSnap segmentSnap = new SegmentSnap((byte)0, (byte)16, new Point2(centerX, (firstBottom + secondTop) * 0.5D), lineStart, lineEnd, pairKey, 1.0D, firstBottom, secondTop);
        
        fixedNodeSnapLines.add(segmentSnap);
        fixedSegmentSnapLines.add(segmentSnap);
        fixedNodeSnapLines.add(new NodeSnap((byte)0, (byte)1, new Point2(centerX, secondBottom + (secondTop - firstBottom)), lineStart, lineEnd, secondKey, 0.5D, secondTop, firstBottom, secondBottom));
        
        fixedNodeSnapLines.add(new NodeSnap((byte)0, (byte)2, new Point2(centerX, firstTop - (secondTop - firstBottom)), lineStart, lineEnd, firstKey, 0.5D, secondTop, firstBottom, firstTop));
      }
      
      if (!SnapContext.snapsToCenters(snapContext)) {
        return;
      }
      
      // With the same boxes the centers are 20 and 80. Guides go at 140 (second's center mirrored
      // away from first), at -40 (first's center mirrored away from second) and at 50 (midway
      // between the centers).
      final double secondCenter = (secondTop + secondBottom) * 0.5D;
      
      fixedNodeSnapLines.add(new GuideSnap((byte)0, (byte)16, new Point2(centerX, secondCenter + secondCenter - firstCenter), lineStart, lineEnd, secondKey, 0.1D));
      
      fixedNodeSnapLines.add(new GuideSnap((byte)0, (byte)16, new Point2(centerX, firstCenter - (secondCenter - firstCenter)), lineStart, lineEnd, firstKey, 0.1D));
      
      fixedNodeSnapLines.add(new GuideSnap((byte)0, (byte)16, new Point2(centerX, (firstCenter + secondCenter) * 0.5D), lineStart, lineEnd, pairKey, 0.25D));
      
      if (!opaque) {
        return;
      }
    }
    
    // second lies above first
    if (secondBottom < firstTop) {
      // Mirrors the branch above with the roles swapped. Boxes whose y ranges touch or overlap
      // reach neither branch and add nothing.
      if (SnapContext.snapsToGaps(snapContext)) {
        final SegmentSnap segmentSnap = new SegmentSnap((byte)0, (byte)16, new Point2(centerX, (secondBottom + firstTop) * 0.5D), lineStart, lineEnd, pairKey, 1.0D, secondBottom, firstTop);
        
        fixedNodeSnapLines.add(segmentSnap);
        fixedSegmentSnapLines.add(segmentSnap);
        fixedNodeSnapLines.add(new NodeSnap((byte)0, (byte)1, new Point2(centerX, firstBottom + (firstTop - secondBottom)), lineStart, lineEnd, firstKey, 0.5D, firstTop, secondBottom, firstBottom));
        
        fixedNodeSnapLines.add(new NodeSnap((byte)0, (byte)2, new Point2(centerX, secondTop - (firstTop - secondBottom)), lineStart, lineEnd, secondKey, 0.5D, firstTop, secondBottom, secondTop));
      }
      
      if (SnapContext.snapsToCenters(snapContext)) {
        final double secondCenter = (secondTop + secondBottom) * 0.5D;
        
        fixedNodeSnapLines.add(new GuideSnap((byte)0, (byte)16, new Point2(centerX, firstCenter + firstCenter - secondCenter), lineStart, lineEnd, firstKey, 0.1D));
        
        fixedNodeSnapLines.add(new GuideSnap((byte)0, (byte)16, new Point2(centerX, secondCenter - (firstCenter - secondCenter)), lineStart, lineEnd, secondKey, 0.1D));
        
        fixedNodeSnapLines.add(new GuideSnap((byte)0, (byte)16, new Point2(centerX, (firstCenter + secondCenter) * 0.5D), lineStart, lineEnd, pairKey, 0.25D));
      }
    }
  }
}
