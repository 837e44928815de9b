// Stand-in for the Squire client's API (stubs/): keeps the overlays and draws them into a PNG.
package net.runelite.client.ui.overlay;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import lombok.Getter;

public class OverlayManager
{
	@Getter
	private final List<OverlayPanel> overlays = new ArrayList<>();

	public void add(OverlayPanel overlay)
	{
		overlays.add(overlay);
	}

	public void remove(OverlayPanel overlay)
	{
		overlays.remove(overlay);
	}

	public void draw(File png) throws IOException
	{
		BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(Color.DARK_GRAY);
		graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
		// Every overlay draws from the same origin and its position is ignored, unlike the
		// client's layout.
		for (OverlayPanel overlay : overlays)
		{
			overlay.render(graphics);
		}
		graphics.dispose();
		ImageIO.write(image, "png", png);
	}
}
