// Stand-in for the RuneLite API (stubs/): where an overlay is drawn.
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
	TOP_LEFT,
	BOTTOM_LEFT
}
