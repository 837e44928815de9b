// Stand-in for the RuneLite API (stubs/): the game client.
package net.runelite.api;

public interface Client
{
	boolean isInInstancedRegion();

	int getVarbitValue(int varbit);
}
