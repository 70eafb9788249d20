package app.diagram;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;

// A text area that grows when the caret nears the right border.
class WrappingTextArea extends JTextArea
{
	private final TextHost host;

	WrappingTextArea(TextHost host, String text)
	{
		super(text);
		this.host = host;
	}

	public Dimension getPreferredSize()
	{
		Dimension d = super.getPreferredSize();

		if (isEditable()) {

			// A caret position the view cannot map leaves the preferred size unchanged.
			try {

				Rectangle r = modelToView(getCaretPosition());

				if (r != null && d != null) {

					// Ensure enough room to display the cursor
					if (r.x + 3 > d.width) {

						// When the caret is within 3 pixels of the preferred width, the width
						// becomes caret x plus caret width plus 3. A negative caret width counts
						// as 0.
						d.width = r.x + Math.max(0, r.width) + 3;
					}
				}
			}
			catch (BadLocationException e) {
			}
		}
		return d;
	}

	// Skips painting while the font has no height
	protected void paintComponent(Graphics g)
	{
		if (g.getFontMetrics().getHeight() > 0) {
			super.paintComponent(g);
		}
	}
}
