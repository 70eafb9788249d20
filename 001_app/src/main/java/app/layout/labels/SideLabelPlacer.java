/*
 * Places edge labels and edge connection points around the four sides of one node. placeGroup
 * sorts a group of edges, treated as leaving (outgoing) or entering the node, into four shared
 * sets. Fixed edges go to aboveSet or belowSet. Flexible ones go to rightSet when outgoing or
 * leftSet when incoming, and any overflow moves into the above/below sets or has labels hidden by
 * weight. stackLeft and stackRight lay out leftSet and rightSet along the node's top and bottom,
 * while distributeAbove and distributeBelow, reached through placeAbove and placeBelow, lay out
 * aboveSet and belowSet down its left and right sides. The sets only grow until clearAll, and
 * updateBounds should run for a node before its labels are positioned, since labelPadding reads
 * the padding it stores.
 */
package app.layout.labels;

import app.geom.Point;
import app.geom.Region;
import app.graph.DoubleMap;
import app.graph.EdgeMap;
import app.reflect.GraphEdge;
import app.graph.GraphEdgeCursor;
import app.reflect.GraphSink;
import app.graph.LabelList;
import app.graph.NodeCursor;
import app.graph.NodeMap;
import app.reflect.TreeNode;
import app.layout.Bounds;
import app.layout.Box;
import app.layout.EdgeBlock;
import app.layout.GraphLayout;
import app.layout.LayoutKeys;
import app.layout.Padding;
import app.layout.Placement;
import app.layout.hierarchy.LabelUtil;
import app.util.Maps;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Holds working state for one node at a time; the sets and the padding are not reset automatically
 * between nodes.
 */
class SideLabelPlacer
{
	/**
	 * Passed to the LabelPlacer static helpers for sizes, gaps, margins, spacing and the blocked
	 * edge set.
	 */
	private final LabelPlacer owner;
	private final GraphLayout layout;
	/**
	 * Resolves EdgeInfo and NodeInfo for edges and nodes; every placement decision reads from it.
	 */
	private final LabelLookup context;
	/**
	 * Receives one Placement per positioned edge end, keyed by edge and a start/end flag.
	 */
	private final PlacementRecorder placements;
	/**
	 * Edges whose connectors are spread down the node's left side by distributeAbove, each
	 * recorded with Placement 8.
	 */
	private final GraphSink aboveSet = new GraphSink();
	/**
	 * Edges whose connectors are spread down the node's right side (left plus span) by
	 * distributeBelow, recorded with Placement 4.
	 */
	private final GraphSink belowSet = new GraphSink();
	/**
	 * Edges stacked along the node's top by stackLeft, with labels above it, recorded with
	 * Placement 1.
	 */
	private final GraphSink leftSet = new GraphSink();
	/**
	 * Edges stacked along the node's bottom by stackRight, with labels below it, recorded with
	 * Placement 2.
	 */
	private final GraphSink rightSet = new GraphSink();
	/**
	 * Both maps are read once here and may be null; updateBounds checks for that before use.
	 */
	private final NodeMap labelMap;
	private final NodeMap boxMap;
	/**
	 * Padding of the current node, set by updateBounds and read by labelPadding.
	 */
	private Padding bounds = Padding.ZERO;

	private SideLabelPlacer( final LabelPlacer owner, final GraphLayout layout, final LabelLookup context,
			final PlacementRecorder placements )
	{
		this.owner = owner;
		this.layout = layout;
		this.context = context;
		this.placements = placements;
		labelMap = layout.getMap( Padding.LABEL_KEY );
		boxMap = layout.getMap( LayoutKeys.BOXES );
	}


	/**
	 * Empties only the four sets; bounds keeps the last node's padding until updateBounds runs
	 * again.
	 */
	void clearAll()
	{
		aboveSet.clear();
		belowSet.clear();
		leftSet.clear();
		rightSet.clear();
	}


	/**
	 * Uses the layout argument, not the field, for the node's bounds; it starts from the node's
	 * stored label padding or ZERO.
	 */
	void updateBounds( final GraphLayout layout, final TreeNode node )
	{
		if( labelMap != null && labelMap.get( node ) != null )
		{
			bounds = (Padding)labelMap.get( node );
		}
		else
		{
			bounds = Padding.ZERO;
		}

		if( boxMap != null )
		{
			// Box coordinates are shifted by half the node size, so a box is read relative to the
			// node centre. For a 40×20 node, a 10×10 box at (-25,-5) lands at (-5,5) and adds 5 to
			// left only.
			final Box[] boxes = (Box[])boxMap.get( node );
			if( boxes != null )
			{
				double left = 0;
				double top = 0;
				double right = 0;
				double bottom = 0;

				final Bounds ownBounds = layout.getBounds( node );
				Region grossBounds;

				// widen the padding by the parts of the boxes that stick out of the node
				for( final Box box : boxes )
				{
					grossBounds = new Region(
							box.getX() + ownBounds.getWidth() * 0.5,
							box.getY() + ownBounds.getHeight() * 0.5,
							box.getWidth(), box.getHeight() );
					// The value kept as right is how far a box reaches below the node's height,
					// and top how far above. labelPadding uses right for side 2 labels, under the
					// node.
					right = Math.max( right, Math.max( 0, grossBounds.getMinY() + grossBounds.getHeight() - ownBounds.getHeight() ) );
					top = Math.max( top, grossBounds.getMinY() < 0 ? Math.abs( grossBounds.getMinY() ) : 0 );
					// The value kept as bottom is how far a box reaches past the node's width, and
					// left how far before it; labelPadding uses bottom for side 1 labels, on the
					// right.
					bottom = Math.max( bottom, Math.max( 0, grossBounds.getMinX() + grossBounds.getWidth() - ownBounds.getWidth() ) );
					left = Math.max( left, grossBounds.getMinX() < 0 ? Math.abs( grossBounds.getMinX() ) : 0 );
				}

				// Each side keeps the larger of the stored padding and the box overflow, so boxes
				// can only widen the padding.
				bounds = Padding.of( Math.max( bounds.top, top ),
						Math.max( bounds.left, left ),
						Math.max( bounds.right, right ),
						Math.max( bounds.bottom, bottom ) );
			}
		}
	}


	/**
	 * Returns false only when, after hiding low-weight labels, the remaining flexible labels still
	 * exceed the node span. An empty group, and every other outcome, gives true. Edges already in
	 * assigned are left untouched.
	 */
	boolean placeGroup( final GraphSink group, final TreeNode node, final NodeMap map,
			final EdgeMap assigned, final boolean outgoing )
	{
		if( group.isEmpty() )
		{
			return true;
		}

		final GraphSink flexible = new GraphSink();
		final GraphSink fixedStart = new GraphSink();
		final GraphSink fixedEnd = new GraphSink();
		Label label;
		Placement placement;

		// sort the edges without an assignment into fixed start, fixed end and flexible ones
		final GraphEdgeCursor it = group.edges();
		while( it.hasNext() )
		{
			final GraphEdge edge = it.next();
			// Edges that already have an assignment are skipped, but the cursor still advances
			// below.
			if( assigned.get( edge ) == null )
			{
				final EdgeInfo einfo = context.find( edge );
				placement = outgoing ? einfo.startPlacement() : einfo.endPlacement();

				sortEdge:
					{
						// Without a placement, the side follows the rank order within the same
						// layer (see isBlockedLeft and isBlockedRight with allSpacing true).
						// Otherwise the edge is flexible.
						if( placement == null )
						{
							if( isBlockedLeft( edge, node, true ) )
							{
								fixedStart.add( edge );
								break sortEdge;
							}
							if( isBlockedRight( edge, node, true ) )
							{
								fixedEnd.append( edge );
								break sortEdge;
							}
							flexible.add( edge );
							break sortEdge;
						}

						// A fixed placement goes to the start group when strict, to the end group
						// when loose, and is otherwise treated as flexible.
						if( !placement.isFlexible() )
						{
							if( placement.isStrict() )
							{
								fixedStart.add( edge );
								break sortEdge;
							}
							if( placement.isLoose() )
							{
								fixedEnd.append( edge );
							}
							else
							{
								flexible.add( edge );
							}
						}
					}
			}
			it.advance();
		}

		// Start-fixed edges join aboveSet. Outgoing ones go in through addAll, incoming ones are
		// appended one at a time in cursor order.
		if( !fixedStart.isEmpty() )
		{
			if( outgoing )
			{
				aboveSet.addAll( fixedStart );
			}
			else
			{
				GraphEdgeCursor edges = fixedStart.edges();
				while( edges.hasNext() )
				{
					aboveSet.append( edges.next() );
					edges.advance();
				}
			}
		}
		if( !fixedEnd.isEmpty() )
		{
			if( outgoing )
			{
				belowSet.addAll( fixedEnd );
			}
			else
			{
				GraphEdgeCursor edges = fixedEnd.edges();
				while( edges.hasNext() )
				{
					belowSet.append( edges.next() );
					edges.advance();
				}
			}
		}

		// nsize is the node's span, the length available along the top or bottom side for the
		// flexible labels.
		if( !flexible.isEmpty() )
		{
			final double nsize = layout.getSpan( node );
			// A single flexible edge is always stacked, even when its label is longer than nsize.
			if( flexible.size() == 1 || nsize >= LabelPlacer.sizeOf( owner, flexible, map, context ) )
			{
				// all flexible labels fit along the node side
				if( outgoing )
				{
					rightSet.addAll( flexible );
					stackRight( node, map );
				}
				else
				{
					leftSet.addAll( flexible );
					stackLeft( node, map );
				}
				return true;
			}

			final GraphEdge[] edges = flexible.toEdgeArray();
			// nodeSize is the node's vertical size, the budget for what is moved onto the left and
			// right sides.
			final double nodeSize = layout.getSize( node );

			// pick as many labels from both ends of the flexible group whose assembly
			// size still fits into the size of the corresponding undetermined side
			double aboveSum = nodeSize + LabelPlacer.sizeOf( owner, aboveSet, map, context, outgoing, true );
			// The left budget starts as nodeSize plus the size already in aboveSet. Edges are
			// taken from the front of the flexible group only while isBlockedLeft(..., false)
			// holds and the budget stays strictly positive; the first miss ends seeding. For
			// nodeSize 40, an empty aboveSet, GAP 5 and sizes 15 then 20: 40-15=25 is kept, but
			// 25-25=0 stops.
			int left = 0;
			while( aboveSum > 0 && left < edges.length )    // seed left
			{
				final GraphEdge edge = edges[ left ];
				final double esize = LabelPlacer.sizeOf( owner, edge, map, context, outgoing, true ) +
						( aboveSet.isEmpty() ? 0 : LabelPlacer.GAP );
				if( aboveSum - esize > 0 && isBlockedLeft( edge, node, false ) )
				{
					aboveSum -= esize;
					aboveSet.append( edge );
					flexible.removeFirst();
					left++;
				}
				else
				{
					break;
				}
			}
			// Seeds from the back in the same way, stopping at index left so that no edge is taken
			// by both sides.
			double belowSum = nodeSize + LabelPlacer.sizeOf( owner, belowSet, map, context, outgoing, false );
			int right = edges.length - 1;
			while( belowSum > 0 && right >= left )    // seed right
			{
				final GraphEdge edge = edges[ right ];
				final double esize = LabelPlacer.sizeOf( owner, edge, map, context, outgoing, false ) +
						( belowSet.isEmpty() ? 0 : LabelPlacer.GAP );
				if( belowSum - esize > 0 && isBlockedRight( edge, node, false ) )
				{
					belowSum -= esize;
					belowSet.append( edge );
					flexible.removeLast();
					right--;
				}
				else
				{
					break;
				}
			}

			// lenFlexible is recomputed after every move, so the loop ends as soon as the
			// remaining labels fit nsize.
			double lenFlexible = LabelPlacer.sizeOf( owner, flexible, map, context );
			// A side stays open only if seeding left it a positive budget. Balancing starts on the
			// left when the left side is open, otherwise on the right.
			boolean leftBusy = aboveSum > 0;
			boolean rightBusy = belowSum > 0;
			boolean onLeft = leftBusy;    // start with left
			while( lenFlexible > nsize && flexible.size() > 1 && ( leftBusy || rightBusy ) && left <= right )
			{
				final GraphEdge edge = edges[ onLeft ? left : right ];
				final double esize = LabelPlacer.sizeOf( owner, edge, map, context, outgoing, onLeft );
				if( onLeft )    // place one label more on left
				{
					// The cost is subtracted even when the edge is then rejected, and the
					// rejection closes this side for good.
					aboveSum -= esize + ( aboveSet.isEmpty() ? 0 : LabelPlacer.GAP );
					// Bit 8 is checked for the left side and bit 4 for the right, matching the
					// Placement codes that placeOnSide and the distribute methods record for those
					// sides.
					if( aboveSum >= 0 && hasOpenLink( edge, context, outgoing, 8 ) )
					{
						aboveSet.append( edge );
						flexible.removeFirst();
						lenFlexible = LabelPlacer.sizeOf( owner, flexible, map, context );
						left++;
					}
					else
					{
						leftBusy = false;    // do not allow more on left
					}
				}
				else                          // place one label more on right
				{
					belowSum -= esize + ( belowSet.isEmpty() ? 0 : LabelPlacer.GAP );
					if( belowSum >= 0 && hasOpenLink( edge, context, outgoing, 4 ) )
					{
						belowSet.append( edge );
						flexible.removeLast();
						lenFlexible = LabelPlacer.sizeOf( owner, flexible, map, context );
						right--;
					}
					else
					{
						rightBusy = false;    // do not allow more on right
					}
				}
				// While both sides are open, picks alternate left, right, left and so on. Once one
				// side closes, every further pick comes from the other.
				if( !leftBusy )    // decide on which side labels get added next
				{
					onLeft = false;
				}
				else if( !rightBusy )
				{
					onLeft = true;
				}
				else
				{
					onLeft = !onLeft;
				}
			}

			// What is left is stacked when it is a single edge or now fits nsize.
			if( flexible.size() == 1 || lenFlexible <= nsize )
			{
				if( outgoing )
				{
					rightSet.addAll( flexible );
					stackRight( node, map );
				}
				else
				{
					leftSet.addAll( flexible );
					stackLeft( node, map );
				}
			}
			else
			{
				// Otherwise the labels are ranked by weight per unit width, and selectFitting gets
				// the space nsize minus a GAP between each pair minus the group's labelExtent. For
				// nsize 100 and three edges that is 100 - 2·GAP - labelExtent.
				final LabelList accepted = new LabelList( );
				final DoubleMap weight = Maps.newDoubleMap( );
				final DoubleMap span = Maps.newDoubleMap( );

				final GraphEdgeCursor flexibleEdges = flexible.edges();
				while( flexibleEdges.hasNext() )
				{
					label = LabelPlacer.labelOf( flexibleEdges.next(), context, map );
					if( label != null )
					{
						accepted.add( label );
						weight.put( label, label.getWeight() / label.getWidth() );
						double v = label.getWidth();
						// The first flexible edge's label is not charged its extent and the last
						// one's not its span, and every label is charged net of its edge's
						// labelExtent.
						if( label.getNode() == flexible.first() )
						{
							v -= label.getExtent();
						}
						else if( label.getNode() == flexible.last() )
						{
							v -= label.getSpan();
						}
						span.put( label, v - LabelPlacer.labelExtent( label.getNode(), context ) );
					}
					flexibleEdges.advance();
				}

				// select labels by their weight ratio until the available space is used up
				final HashSet fitting = selectFitting( accepted, weight, span,
						nsize - ( flexible.size() - 1 ) *
						LabelPlacer.GAP - LabelPlacer.labelExtent( flexible, context ) );

				// Labels that selectFitting did not choose are hidden; the size is then measured
				// again.
				final NodeCursor nodes = accepted.cursor();
				while( nodes.hasNext() )
				{
					label = (Label)nodes.next();
					if( !fitting.contains( label ) )
					{
						label.hide();
					}
					nodes.advance();
				}

				// The flexible edges join no set here, but edges already moved into aboveSet or
				// belowSet stay there.
				if( LabelPlacer.sizeOf( owner, flexible, map, context ) > nsize )
				{
					// not enough space on this side of the node
					return false;
				}
				if( outgoing )
				{
					rightSet.addAll( flexible );
					stackRight( node, map );
				}
				else
				{
					leftSet.addAll( flexible );
					stackLeft( node, map );
				}
			}
		}

		return true;
	}


	/**
	 * spacing is a bit mask tested against each link block's mask (placeGroup passes 8 or 4), and
	 * start chooses between the start links and the end links.
	 */
	boolean hasOpenLink( final GraphEdge edge,
			final LabelLookup lookup, final boolean start, final int spacing )
	{
		// An edge in the owner's blocked set never has an open link.
		if( LabelPlacer.blockedEdges( owner ).contains( edge ) )
		{
			return false;
		}
		final EdgeInfo info = lookup.find( edge );
		final Collection infos = start ? info.startLinks() : info.endLinks();
		if( infos == null )
		{
			return false;
		}
		final Iterator it = infos.iterator();
		while( it.hasNext() )
		{
			final EdgeBlock block = (EdgeBlock)it.next();
			final int mask = block.getBlockMask( LabelPlacer.getSpacing( owner ) );
			// Returns true at the first link block that is not blocked and whose mask, taken at
			// the owner's spacing, shares a bit with spacing. A null link collection gives false.
			if( !block.isBlocked() && ( mask & spacing ) != 0 )
			{
				return true;
			}
		}
		return false;
	}


	/**
	 * Centres one label on the node. With above=true the connector is the bottom midpoint and the
	 * label hangs below it (side 2, Placement 2). Otherwise the connector is the top midpoint and
	 * the label sits above it (side 0, Placement 1). Without a label, or when the info is not
	 * placeable, nothing is set.
	 */
	void placeSingle( final TreeNode node, final GraphEdge edge, final NodeMap map, final boolean above )
	{
		final Label label = LabelPlacer.labelOf( edge, context, map );
		if( label != null )
		{
			final EdgeInfo info = context.find( edge );
			if( LabelPlacer.isPlaceable( info, above ) )
			{
				final Bounds bounds = layout.getBounds( node );
				final double centerX = bounds.getX() + bounds.getWidth() * 0.5;
				label.setMargin( LabelPlacer.marginOf( owner, edge, context ) );

				if( above )
				{
					label.setSide( (byte)2 );
					final Point point = new Point( centerX, bounds.getY() + bounds.getHeight() );
					layout.setAbove( edge, point );
					placements.record( edge, true, Placement.of( (byte)2, true ) );
					// The label's extent lies left of the connector, so the connector falls inside
					// the label at distance extent from its left end.
					label.setPosition(
							centerX - label.getExtent(),
							point.getY() + labelPadding( label ) );
					label.setLocation( point );
				}
				else
				{
					label.setSide( (byte)0 );
					final Point point = new Point( centerX, bounds.getY() );
					layout.setBelow( edge, point );
					placements.record( edge, false, Placement.of( (byte)1, true ) );
					// The label ends labelPadding above the node's top, at least one unit.
					label.setPosition(
							centerX - label.getExtent(),
							point.getY() - label.getHeight() - labelPadding( label ) );
					label.setLocation( point );
				}
				label.setSpacing( LabelPlacer.getSpacingOf( owner ) );
			}
		}
	}


	/**
	 * Puts a connector at the middle of the node's left side (Placement 8) or right side
	 * (Placement 4), even when the edge has no label. The distribute methods pass the outgoing
	 * flag as above, which picks setAbove or setBelow and the recorded end.
	 */
	private void placeOnSide( final TreeNode node, final GraphEdge edge,
			final NodeMap map, final boolean above, final boolean left )
	{
		final Label label = LabelPlacer.labelOf( edge, context, map );
		final Bounds bounds = layout.getBounds( node );

		if( label != null )
		{
			label.setMargin( LabelPlacer.marginOf( owner, edge, context, above, left ) );
			label.setSide( left ? (byte)3 : (byte)1 );
		}

		Point coord;
		Placement placement;

		if( left )
		{
			coord = new Point( bounds.getX(), bounds.getY() + bounds.getHeight() * 0.5 );
			placement = Placement.of( (byte)8, true );
		}
		else
		{
			coord = new Point( bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight() * 0.5 );
			placement = Placement.of( (byte)4, true );
		}

		if( above )
		{
			layout.setAbove( edge, coord );
		}
		else
		{
			layout.setBelow( edge, coord );
		}
		placements.record( edge, above, placement );

		if( label != null )
		{
			// The label sits labelPadding outside the node side and is shifted up by its extent,
			// so the connector meets it at extent from its top.
			label.setPosition( ( left ? coord.getX() - label.getWidth() - labelPadding( label ) :
					coord.getX() + labelPadding( label )
			), coord.getY() - label.getExtent() );
			label.setLocation( coord );
			label.setSpacing( LabelPlacer.getSpacingOf( owner ) );
		}
	}


	/**
	 * Side 0 uses top, 1 bottom, 2 right and 3 left of the stored padding; zero padding or an
	 * unknown side still gives 1.
	 */
	private double labelPadding( final Label label )
	{
		double p = 0;
		switch( label.getSide() )
		{
			case 0:
				p += bounds.top;
				break;
			case 1:
				p += bounds.bottom;
				break;
			case 2:
				p += bounds.right;
				break;
			case 3:
				p += bounds.left;
				break;
			default:
				break;
		}
		return Math.max( p, 1 );    // at least one unit of distance
	}


	/**
	 * Sorts with LabelComparator over weight and then accepts greedily. A label that does not fit
	 * is skipped, not a stop, so later smaller ones can still enter. With space 50 and spans 30,
	 * 25, 15 it keeps 30 and 15.
	 */
	private HashSet selectFitting( final LabelList labels, final DoubleMap weight,
			final DoubleMap span, final double space )
	{
		labels.sort( new LabelComparator( this, weight ) );
		final HashSet accepted = new HashSet();
		double available = space;
		final NodeCursor nodes = labels.cursor();
		while( nodes.hasNext() )
		{
			final Object node = nodes.next();
			final double size = span.getDouble( node );
			if( size <= available )
			{
				available -= size;
				accepted.add( node );
			}
			nodes.advance();
		}
		return accepted;
	}


	/**
	 * Spreads aboveSet down the node's left side with labels to its left (side 3). Nothing is
	 * placed if the labels still exceed nodeSize after hiding.
	 */
	private void distributeAbove( final TreeNode node, final EdgeMap sourceLabels, final EdgeMap targetLabels )
	{
		if( aboveSet.isEmpty() )
		{
			return;
		}

		final double nodeSize = layout.getSize( node );
		double labelsSize = LabelPlacer.sizeOf( owner, node, aboveSet, sourceLabels, targetLabels, context, true );

		Label label;
		boolean outgoing;
		// One edge whose label has both span and extent within half the node size, or has no
		// label, is centred through placeOnSide.
		if( aboveSet.size() == 1 )
		{
			final GraphEdge edge = aboveSet.first();
			outgoing = edge.getSource() == node;
			label = LabelPlacer.labelOf( edge, context, outgoing ? sourceLabels : targetLabels );
			final double nodeHalf = nodeSize * 0.5;
			if( label == null || label.getSpan() <= nodeHalf && label.getExtent() <= nodeHalf )
			{
				placeOnSide( node, edge, outgoing ? sourceLabels : targetLabels, outgoing, true );
				return;
			}
			// A lone label that is too large and does not fit the node gets no connector at all.
			if( labelsSize > nodeSize )
			{
				return;
			}
		}

		if( labelsSize > nodeSize )    // not enough space ?
		{
			final LabelList accepted = new LabelList( );
			final DoubleMap weight = Maps.newDoubleMap( );
			final DoubleMap span = Maps.newDoubleMap( );

			final GraphEdgeCursor edges = aboveSet.edges();
			while( edges.hasNext() )
			{
				final GraphEdge edge = edges.next();
				outgoing = edge.getSource() == node;
				label = LabelPlacer.labelOf( edge, context, outgoing ? sourceLabels : targetLabels );
				if( label != null )
				{
					accepted.add( label );
					weight.put( label, label.getWeight() / label.getWidth() );
					// Here a label is charged its height, net of its edge's labelExtent, since
					// labels stack vertically.
					span.put( label, label.getHeight() - LabelPlacer.labelExtent( label.getNode(), context ) );
				}
				edges.advance();
			}

			final HashSet fitting = selectFitting( accepted, weight, span,
					nodeSize - ( aboveSet.size() - 1 ) * LabelPlacer.GAP -
					LabelPlacer.labelExtent( aboveSet, context ) );

			final NodeCursor nodes = accepted.cursor();
			while( nodes.hasNext() )
			{
				label = (Label)nodes.next();
				if( !fitting.contains( label ) )
				{
					label.hide();
				}
				nodes.advance();
			}

			labelsSize = LabelPlacer.sizeOf( owner, node, aboveSet, sourceLabels, targetLabels, context, true );
			if( labelsSize > nodeSize )
			{
				return;
			}
		}

		double padding = LabelPlacer.gapOf( owner, context, node, 3 );
		// The free length is shared by size-1 gaps between edges plus padding gaps at each end.
		// For nodeSize 100, labels 70, four edges and padding 1: 30/(3+2)=6, and the first label
		// starts 6 below the top.
		double offset = ( nodeSize - labelsSize ) / ( aboveSet.size() - 1 + 2 * padding );

		final double startX = layout.getLeft( node );
		double currentY = layout.getTop( node ) + offset * padding;

		final GraphEdgeCursor edges = aboveSet.edges();
		while( edges.hasNext() )
		{
			final GraphEdge edge = edges.next();
			outgoing = edge.getSource() == node;
			label = LabelPlacer.labelOf( edge, context, outgoing ? sourceLabels : targetLabels );
			boolean hasLabel = label != null;
			// The connector meets a label at its extent below the label's top, and the next item
			// starts after the label's height.
			double connectorY = currentY;
			if( hasLabel )
			{
				label.setMargin( LabelPlacer.marginOf( owner, edge, context, outgoing, true ) );
				label.setSide( (byte)3 );
				label.setPosition( startX - label.getWidth() - labelPadding( label ), currentY );
				currentY = currentY + label.getHeight();
				connectorY = connectorY + label.getExtent();
				label.setSpacing( LabelPlacer.getSpacingOf( owner ) );
			}
			// An edge without a label gets half its labelExtent before and after its connector.
			final double space = LabelPlacer.labelExtent( edge, context ) * 0.5;
			if( !hasLabel )
			{
				connectorY = connectorY + space;
			}
			final Point point = new Point( startX, connectorY );
			if( outgoing )
			{
				layout.setAbove( edge, point );
			}
			else
			{
				layout.setBelow( edge, point );
			}
			double next = currentY + LabelPlacer.GAP;
			if( !hasLabel )
			{
				next = next + space;
			}
			placements.record( edge, outgoing, Placement.of( (byte)8, true ) );
			if( label != null )
			{
				label.setLocation( point );
			}
			// Each step advances by the label height or labelExtent, plus GAP, plus the shared
			// offset.
			currentY = next + offset;
			edges.advance();
		}
	}


	/**
	 * Mirrors distributeAbove on the node's right side: connectors at left plus span, labels to
	 * the right (side 1), gap taken for side 1 and Placement 4 recorded.
	 */
	private void distributeBelow( final TreeNode node, final EdgeMap sourceLabels, final EdgeMap targetLabels )
	{
		if( belowSet.isEmpty() )
		{
			return;
		}

		final double nodeSize = layout.getSize( node );
		double labelsSize = LabelPlacer.sizeOf( owner, node, belowSet, sourceLabels, targetLabels, context, false );

		Label label;
		boolean outgoing;
		if( belowSet.size() == 1 )
		{
			final GraphEdge edge = belowSet.first();
			outgoing = edge.getSource() == node;
			label = LabelPlacer.labelOf( edge, context, outgoing ? sourceLabels : targetLabels );
			final double nodeHalf = nodeSize * 0.5;
			if( label == null || label.getSpan() <= nodeHalf && label.getExtent() <= nodeHalf )
			{
				placeOnSide( node, edge, outgoing ? sourceLabels : targetLabels, outgoing, false );
				return;
			}
			if( labelsSize > nodeSize )
			{
				return;
			}
		}

		if( labelsSize > nodeSize )    // not enough space ?
		{
			final LabelList accepted = new LabelList( );
			final DoubleMap weight = Maps.newDoubleMap( );
			final DoubleMap span = Maps.newDoubleMap( );

			final GraphEdgeCursor edges = belowSet.edges();
			while( edges.hasNext() )
			{
				final GraphEdge edge = edges.next();
				outgoing = edge.getSource() == node;
				label = LabelPlacer.labelOf( edge, context, outgoing ? sourceLabels : targetLabels );
				if( label != null )
				{
					accepted.add( label );
					weight.put( label, label.getWeight() / label.getWidth() );
					span.put( label, label.getHeight() - LabelPlacer.labelExtent( label.getNode(), context ) );
				}
				edges.advance();
			}
			final HashSet fitting = selectFitting( accepted, weight, span,
					nodeSize - ( belowSet.size() - 1 ) * LabelPlacer.GAP -
					LabelPlacer.labelExtent( belowSet, context ) );

			final NodeCursor nodes = accepted.cursor();
			while( nodes.hasNext() )
			{
				label = (Label)nodes.next();
				if( !fitting.contains( label ) )
				{
					label.hide();
				}
				nodes.advance();
			}

			labelsSize = LabelPlacer.sizeOf( owner, node, belowSet, sourceLabels, targetLabels, context, false );
			if( labelsSize > nodeSize )
			{
				return;
			}
		}

		double padding = LabelPlacer.gapOf( owner, context, node, 1 );
		double offset = ( nodeSize - labelsSize ) / ( belowSet.size() - 1 + 2 * padding );

		// The right side is found as the node's left plus its span.
		final double startX = layout.getLeft( node ) + layout.getSpan( node );
		double currentY = layout.getTop( node ) + offset * padding;

		final GraphEdgeCursor edges = belowSet.edges();
		while( edges.hasNext() )
		{
			final GraphEdge edge = edges.next();
			outgoing = edge.getSource() == node;
			label = LabelPlacer.labelOf( edge, context, outgoing ? sourceLabels : targetLabels );
			boolean hasLabel = label != null;
			double connectorY = currentY;
			if( hasLabel )
			{
				label.setMargin( LabelPlacer.marginOf( owner, edge, context, outgoing, false ) );
				label.setSide( (byte)1 );
				label.setPosition( startX + labelPadding( label ), currentY );
				currentY = currentY + label.getHeight();
				connectorY = connectorY + label.getExtent();
				label.setSpacing( LabelPlacer.getSpacingOf( owner ) );
			}
			final double space = LabelPlacer.labelExtent( edge, context ) * 0.5;
			if( !hasLabel )
			{
				connectorY = connectorY + space;
			}
			final Point point = new Point( startX, connectorY );
			if( outgoing )
			{
				layout.setAbove( edge, point );
			}
			else
			{
				layout.setBelow( edge, point );
			}
			double next = currentY + LabelPlacer.GAP;
			if( !hasLabel )
			{
				next = next + space;
			}
			placements.record( edge, outgoing, Placement.of( (byte)4, true ) );
			if( label != null )
			{
				label.setLocation( point );
			}
			currentY = next + offset;
			edges.advance();
		}
	}


	/**
	 * Spreads leftSet along the node's top with labels above it (side 0), and one edge is handed
	 * to placeSingle. The offset splits the free span like the distribute methods: span 100,
	 * labels 60, three edges, padding 1 gives 40/4=10.
	 */
	private void stackLeft( final TreeNode node, final NodeMap map )
	{
		if( leftSet.isEmpty() )
		{
			return;
		}

		if( leftSet.size() == 1 )
		{
			placeSingle( node, leftSet.first(), map, false );
			return;
		}

		final double labelsSize = LabelPlacer.sizeOf( owner, leftSet, map, context );
		final double nodeSize = layout.getSpan( node );
		final double padding = LabelPlacer.gapOf( owner, context, node, 0 );
		final double offset = ( nodeSize - labelsSize ) / ( leftSet.size() - 1 + 2 * padding );

		final double startY = layout.getTop( node );
		double newX = layout.getLeft( node ) + offset * padding;

		double x, sp;
		Label label;

		final GraphEdgeCursor edges = leftSet.edges();
		while( edges.hasNext() )
		{
			final GraphEdge edge = edges.next();
			// Edges whose info is not placeable get no connector and do not advance newX.
			if( LabelPlacer.isPlaceable( context.find( edge ), false ) )
			{
				label = LabelPlacer.labelOf( edge, context, map );
				if( label != null )
				{
					label.setMargin( LabelPlacer.marginOf( owner, edge, context ) );
					label.setSide( (byte)0 );
					label.setSpacing( LabelPlacer.getSpacingOf( owner ) );

					// The first label hangs left of its connector by its extent. Each later one
					// starts at newX, with its connector extent further right.
					if( edge == leftSet.first() )
					{
						label.setPosition( newX - label.getExtent(), startY - label.getHeight() - labelPadding( label ) );
						x = newX;
					}
					else
					{
						label.setPosition( newX, startY - label.getHeight() - labelPadding( label ) );
						x = newX + label.getExtent();
					}
					sp = label.getSpan();
				}
				else
				{
					sp = LabelPlacer.labelExtent( edge, context ) * 0.5;
					x = newX + sp;
				}

				final Point point = new Point( x, startY );
				layout.setBelow( edge, point );
				placements.record( edge, false, Placement.of( (byte)1, true ) );
				// The next label starts after this one's span, the offset and one GAP; an
				// unlabelled edge uses half its labelExtent on each side.
				newX = x + sp + offset + LabelPlacer.GAP;

				if( label != null )
				{
					label.setLocation( point );
				}
			}
			edges.advance();
		}
	}


	/**
	 * Mirrors stackLeft along the node's bottom (top plus size), with labels below it (side 2),
	 * setAbove and Placement 2.
	 */
	private void stackRight( final TreeNode node, final NodeMap map )
	{
		if( rightSet.isEmpty() )
		{
			return;
		}

		if( rightSet.size() == 1 )
		{
			placeSingle( node, rightSet.first(), map, true );
			return;
		}

		final double labelsSize = LabelPlacer.sizeOf( owner, rightSet, map, context );
		final double nodeSize = layout.getSpan( node );
		final double padding = LabelPlacer.gapOf( owner, context, node, 2 );
		final double offset = ( nodeSize - labelsSize ) / ( rightSet.size() - 1 + 2 * padding );

		final double startY = layout.getTop( node ) + layout.getSize( node );
		double newX = layout.getLeft( node ) + offset * padding;

		double x, sp;
		Label label;

		final GraphEdgeCursor edges = rightSet.edges();
		while( edges.hasNext() )
		{
			final GraphEdge edge = edges.next();
			if( LabelPlacer.isPlaceable( context.find( edge ), true ) )
			{
				label = LabelPlacer.labelOf( edge, context, map );
				if( label != null )
				{
					label.setMargin( LabelPlacer.marginOf( owner, edge, context ) );
					label.setSide( (byte)2 );
					label.setSpacing( LabelPlacer.getSpacingOf( owner ) );

					if( edge == rightSet.first() )
					{
						label.setPosition( newX - label.getExtent(), startY + labelPadding( label ) );
						x = newX;
					}
					else
					{
						label.setPosition( newX, startY + labelPadding( label ) );
						x = newX + label.getExtent();
					}
					sp = label.getSpan();
				}
				else
				{
					sp = LabelPlacer.labelExtent( edge, context ) * 0.5;
					x = newX + sp;
				}

				final Point point = new Point( x, startY );
				layout.setAbove( edge, point );
				placements.record( edge, true, Placement.of( (byte)2, true ) );
				newX = x + sp + offset + LabelPlacer.GAP;

				if( label != null )
				{
					label.setLocation( point );
				}
			}
			edges.advance();
		}
	}


	/**
	 * True only for edges whose resolved ends share a layer and whose far end has the lower rank.
	 * With allSpacing the placement must be strict, or the ranks must be adjacent with a null or
	 * final placement. Without it, null, final or strict is enough.
	 */
	private boolean isBlockedLeft( final GraphEdge candidate, final TreeNode node, final boolean allSpacing )
	{
		// The layers and ranks come from the resolved edge, while the placement is read from the
		// candidate's own start or end.
		final GraphEdge edge = LabelUtil.resolve( candidate, context );
		final NodeInfo sourceInfo = context.find( edge.getSource() );
		final NodeInfo targetInfo = context.find( edge.getTarget() );
		if( sourceInfo.getLayer() == targetInfo.getLayer() )
		{
			final boolean fromStart = edge.getSource() == node;
			EdgeInfo einfo;
			Placement placement;
			einfo = context.find( candidate );
			placement = candidate.getSource() == node ? einfo.startPlacement() : einfo.endPlacement();
			if( ( fromStart && sourceInfo.getRank() > targetInfo.getRank() ) ||
					( !fromStart && targetInfo.getRank() > sourceInfo.getRank() ) )
			{
				if( allSpacing )
				{
					// && binds tighter than ||, so the rank-adjacency test applies only with a
					// null or final placement.
					return placement != null && placement.isStrict()
							|| Math.abs( sourceInfo.getRank() - targetInfo.getRank() ) == 1
							&& ( placement == null || placement.isFinal() );
				}
				else
				{
					return placement == null || placement.isFinal() || placement.isStrict();
				}
			}
		}
		return false;
	}


	/**
	 * Mirror of isBlockedLeft for a far end with the higher rank, with loose in place of strict.
	 */
	private boolean isBlockedRight( final GraphEdge candidate, final TreeNode node, final boolean allSpacing )
	{
		final GraphEdge edge = LabelUtil.resolve( candidate, context );
		final NodeInfo sourceInfo = context.find( edge.getSource() );
		final NodeInfo targetInfo = context.find( edge.getTarget() );
		if( sourceInfo.getLayer() == targetInfo.getLayer() )
		{
			final boolean fromStart = edge.getSource() == node;
			EdgeInfo einfo;
			Placement placement;
			einfo = context.find( candidate );
			placement = candidate.getSource() == node ? einfo.startPlacement() : einfo.endPlacement();
			if( ( fromStart && sourceInfo.getRank() < targetInfo.getRank() ) ||
					( !fromStart && targetInfo.getRank() < sourceInfo.getRank() ) )
			{
				if( allSpacing )
				{
					return placement != null && placement.isLoose()
							|| Math.abs( sourceInfo.getRank() - targetInfo.getRank() ) == 1
							&& ( placement == null || placement.isFinal() );
				}
				else
				{
					return placement == null || placement.isFinal() || placement.isLoose();
				}
			}
		}
		return false;
	}


	/**
	 * Package entry point: the new placer starts with four empty sets and ZERO padding.
	 */
	SideLabelPlacer( final LabelPlacer owner, final GraphLayout layout, final LabelLookup context,
			final PlacementRecorder placements, final LabelComparator marker )
	{
		this( owner, layout, context, placements );
	}


	/**
	 * Static bridge so callers can run distributeAbove for a node after its groups are sorted.
	 */
	static void placeAbove( final SideLabelPlacer placer, final TreeNode node, final EdgeMap sourceLabels, final EdgeMap targetLabels )
	{
		placer.distributeAbove( node, sourceLabels, targetLabels );
	}


	static void placeBelow( final SideLabelPlacer placer, final TreeNode node, final EdgeMap sourceLabels, final EdgeMap targetLabels )
	{
		placer.distributeBelow( node, sourceLabels, targetLabels );
	}


	/**
	 * Each accessor returns the placer's own set object, so changes made through it affect later
	 * stacking and distribution.
	 */
	static GraphSink getLeftSet( final SideLabelPlacer placer )
	{
		return placer.leftSet;
	}


	static GraphSink getRightSet( final SideLabelPlacer placer )
	{
		return placer.rightSet;
	}


	static GraphSink getAboveSet( final SideLabelPlacer placer )
	{
		return placer.aboveSet;
	}


	static GraphSink getBelowSet( final SideLabelPlacer placer )
	{
		return placer.belowSet;
	}

}
