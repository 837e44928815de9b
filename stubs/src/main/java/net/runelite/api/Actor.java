// Stand-in for the Squire client's API (stubs/): a player or an NPC.
package net.runelite.api;

public interface Actor
{
}
