/*
 * Turns one pair of side-by-side nodes into horizontal snap candidates, taking both boxes from the
 * scene. Each candidate carries an x position, a vertical line span covering both boxes plus the
 * context's margin, and a key for the node or pair it belongs to. Gap snaps and center guides are
 * each added only when the context enables them. Segment snaps go into both collections and every
 * other candidate goes only into fixedNodeSnapLines.
 */
package app.diagram;

import java.util.Collection;

import x.geom.Point2;
import app.reflect.TreeNode;
import x.util.KeyFactory;

class HorizontalSnapper extends SnapPairVisitor
{
  private final Scene scene;
  private final Collection fixedNodeSnapLines;
  private final Collection fixedSegmentSnapLines;
  private final SnapContext snapContext;
  
  HorizontalSnapper(final SnapContext snapContext, final Scene scene, final Collection fixedNodeSnapLines, final Collection fixedSegmentSnapLines)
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
    
    // A pair whose to minus from is under 10 produces nothing; for example, from 3 and to 12
    // returns at once.
    if (to - from < 10.0D) {
      return;
    }
    
    final Rect firstBounds = scene.boundsOf(first);
    final double firstLeft = firstBounds.getX();
    final double firstRight = firstLeft + firstBounds.getWidth();
    final double firstCenter = (firstLeft + firstRight) * 0.5D;
    final Rect secondBounds = scene.boundsOf(second);
    final double secondLeft = secondBounds.getX();
    final double secondRight = secondLeft + secondBounds.getWidth();
    // The guide line runs from the higher top of the two boxes to the lower bottom, widened by the
    // snap margin at both ends.
    final double minY = Math.min(firstBounds.getY(), secondBounds.getY());
    final double maxY = Math.max(firstBounds.getY() + firstBounds.getHeight(), secondBounds.getY() + secondBounds.getHeight());
    final double lineStart = minY - SnapContext.snapLineMargin(snapContext);
    final double lineEnd = maxY + SnapContext.snapLineMargin(snapContext);
    // These values bound the shared vertical range of the two boxes. For example, boxes at y 0..30
    // and 10..50 give 10..30, so centerY is 20. When the boxes do not overlap vertically, the
    // midpoint still falls between them.
    final double overlapStart = Math.max(firstBounds.getY(), secondBounds.getY());
    final double overlapEnd = Math.min(firstBounds.getY() + firstBounds.getHeight(), secondBounds.getY() + secondBounds.getHeight());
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
    
    final double centerY = (overlapStart + overlapEnd) * 0.5D;
    
    // first lies left of second
    if (firstRight < secondLeft) {
      // Take first at x 0..40 and second at 60..100, so the gap is 20. The segment snap sits at x
      // 50 and spans 40 to 60. The node snaps mark x 120 and x -20, each 20 beyond an outer edge,
      // which repeats the gap.
      if (SnapContext.snapsToGaps(snapContext)) {
        final SegmentSnap segmentSnap = new SegmentSnap((byte)1, (byte)16, new Point2((firstRight + secondLeft) * 0.5D, centerY), lineStart, lineEnd, pairKey, 1.0D, firstRight, secondLeft);
        
        fixedNodeSnapLines.add(segmentSnap);
        fixedSegmentSnapLines.add(segmentSnap);
        fixedNodeSnapLines.add(new NodeSnap((byte)1, (byte)4, new Point2(secondRight + (secondLeft - firstRight), centerY), lineStart, lineEnd, secondKey, 0.5D, secondLeft, firstRight, secondRight));
        
        fixedNodeSnapLines.add(new NodeSnap((byte)1, (byte)8, new Point2(firstLeft - (secondLeft - firstRight), centerY), lineStart, lineEnd, firstKey, 0.5D, secondLeft, firstRight, firstLeft));
      }
      
      if (!SnapContext.snapsToCenters(snapContext)) {
        return;
      }
      
      // With the same boxes the centers are 20 and 80. Guides go at 140 (second's center mirrored
      // away from first), at -40 (first's center mirrored away from second) and at 50 (midway
      // between the centers).
      final double secondCenter = (secondLeft + secondRight) * 0.5D;
      
      fixedNodeSnapLines.add(new GuideSnap((byte)1, (byte)16, new Point2(secondCenter + secondCenter - firstCenter, centerY), lineStart, lineEnd, secondKey, 0.1D));
      
      fixedNodeSnapLines.add(new GuideSnap((byte)1, (byte)16, new Point2(firstCenter - (secondCenter - firstCenter), centerY), lineStart, lineEnd, firstKey, 0.1D));
      
      fixedNodeSnapLines.add(new GuideSnap((byte)1, (byte)16, new Point2((firstCenter + secondCenter) * 0.5D, centerY), lineStart, lineEnd, pairKey, 0.25D));
      
      if (!opaque) {
        return;
      }
    }
    
    // second lies left of first
    if (secondRight < firstLeft) {
      // Mirrors the branch above with the roles swapped. Boxes whose x ranges touch or overlap
      // reach neither branch and add nothing.
      if (SnapContext.snapsToGaps(snapContext)) {
        final SegmentSnap segmentSnap = new SegmentSnap((byte)1, (byte)16, new Point2((secondRight + firstLeft) * 0.5D, centerY), lineStart, lineEnd, pairKey, 1.0D, secondRight, firstLeft);
        
        fixedNodeSnapLines.add(segmentSnap);
        fixedSegmentSnapLines.add(segmentSnap);
        fixedNodeSnapLines.add(new NodeSnap((byte)1, (byte)4, new Point2(firstRight + (firstLeft - secondRight), centerY), lineStart, lineEnd, firstKey, 0.5D, firstLeft, secondRight, firstRight));
        
        fixedNodeSnapLines.add(new NodeSnap((byte)1, (byte)8, new Point2(secondLeft - (firstLeft - secondRight), centerY), lineStart, lineEnd, secondKey, 0.5D, firstLeft, secondRight, secondLeft));
      }
      
      if (SnapContext.snapsToCenters(snapContext)) {
        final double secondCenter = (secondLeft + secondRight) * 0.5D;
        
        fixedNodeSnapLines.add(new GuideSnap((byte)1, (byte)16, new Point2(firstCenter + firstCenter - secondCenter, centerY), lineStart, lineEnd, firstKey, 0.1D));
        
        fixedNodeSnapLines.add(new GuideSnap((byte)1, (byte)16, new Point2(secondCenter - (firstCenter - secondCenter), centerY), lineStart, lineEnd, secondKey, 0.1D));
        
        fixedNodeSnapLines.add(new GuideSnap((byte)1, (byte)16, new Point2((firstCenter + secondCenter) * 0.5D, centerY), lineStart, lineEnd, pairKey, 0.25D));
      }
    }
  }
}
