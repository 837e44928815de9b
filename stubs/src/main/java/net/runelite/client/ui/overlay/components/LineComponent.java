// Stand-in for the Squire client's API (stubs/): a line of a panel, text on the left and on the right.
package net.runelite.client.ui.overlay.components;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class LineComponent
{
	private final String left;
	private final String right;
}
