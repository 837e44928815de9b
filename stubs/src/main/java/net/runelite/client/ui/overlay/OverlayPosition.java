// Stand-in for the Squire client's API (stubs/): where an overlay is drawn.
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
	BOTTOM_LEFT
}
