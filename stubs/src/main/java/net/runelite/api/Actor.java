// Stand-in for the RuneLite API (stubs/): a player or an NPC.
package net.runelite.api;

public interface Actor
{
}
