// Stand-in for the Squire client's API (stubs/): the game client.
package net.runelite.api;

public interface Client
{
	boolean isInInstancedRegion();

	int getVarbitValue(int varbit);
}
