// Stand-in for the Squire client's API (stubs/): a panel's title.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class TitleComponent
{
	private final Color color;
	private final String text;
}
