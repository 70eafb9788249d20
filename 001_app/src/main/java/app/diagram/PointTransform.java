package app.diagram;

import app.geom.Offset;

final class PointTransform implements Owned
{
	private final ElementHandle owner;
	private final double originX;
	private final double originY;
	private final double dirX;
	private final double dirY;
	double currentX;
	double currentY;

	/**
	 * The current point starts at the origin, which is the same as moveTo(1, 0).
	 */
	PointTransform(ElementHandle owner, Offset origin, Offset direction)
	{
		this.owner = owner;
		originX = origin.getX();
		originY = origin.getY();
		currentX = originX;
		currentY = originY;
		dirX = direction.getX();
		dirY = direction.getY();
	}

	@Override
	public Element getOwner()
	{
		return owner;
	}

	// Sets the current point to the linear combination of both vectors
	void moveTo(double originWeight, double directionWeight)
	{
		// For example, weights 1 and 0 yield the origin, and weights 0 and 1 yield the direction.
		currentX = originWeight * originX + directionWeight * dirX;
		currentY = originWeight * originY + directionWeight * dirY;
	}
}
