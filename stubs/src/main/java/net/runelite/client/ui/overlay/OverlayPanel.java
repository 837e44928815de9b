// Stand-in for the Squire client's API (stubs/): an overlay that draws its panel's title and lines as text.
package net.runelite.client.ui.overlay;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.PanelComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;

public abstract class OverlayPanel
{
	protected final PanelComponent panelComponent = new PanelComponent();

	@Setter
	private OverlayPosition position;

	// the texts of the last frame, in the order drawn
	@Getter
	private final List<String> drawn = new ArrayList<>();

	/**
	 * Titles are drawn in their colour and line texts always in white, with no background, where
	 * the client's panel paints a background and uses each line's colours.
	 */
	public Dimension render(Graphics2D graphics)
	{
		drawn.clear();
		Rectangle border = panelComponent.getBorder();
		int width = panelComponent.getPreferredSize().width;
		int y = border.y;
		for (Object child : panelComponent.getChildren())
		{
			y += graphics.getFontMetrics().getHeight();
			if (child instanceof TitleComponent)
			{
				TitleComponent title = (TitleComponent) child;
				draw(graphics, title.getColor(), String.valueOf(title.getText()), border.x, y);
			}
			else
			{
				LineComponent line = (LineComponent) child;
				String right = String.valueOf(line.getRight());
				draw(graphics, Color.WHITE, String.valueOf(line.getLeft()), border.x, y);
				draw(graphics, Color.WHITE, right, width - border.width - graphics.getFontMetrics().stringWidth(right), y);
			}
		}
		// every frame is built anew
		panelComponent.getChildren().clear();
		return new Dimension(width, y + border.height);
	}

	private void draw(Graphics2D graphics, Color color, String text, int x, int y)
	{
		graphics.setColor(color);
		graphics.drawString(text, x, y);
		drawn.add(text);
	}
}
