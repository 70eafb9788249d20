/*
 * Adapts a GraphRenderer to LayerPainter: item paints go to renderItem and overlay paints go to
 * render, each passing the graphics and layer unchanged.
 */
package app.diagram;

import java.awt.Graphics2D;

final class RenderDelegate implements LayerPainter
{
	private final GraphRenderer renderer;

	private RenderDelegate(GraphRenderer renderer)
	{
		this.renderer = renderer;
	}

	@Override
	public void paint(Graphics2D g, int layer, GraphicItem item)
	{
		renderer.renderItem(g, layer, item);
	}

	@Override
	public void paint(Graphics2D g, int layer, Overlay overlay)
	{
		renderer.render(g, layer, overlay);
	}
}
