// Stand-in for the Squire client's API (stubs/): the skills the plugin reads.
package net.runelite.api;

public enum Skill
{
	ATTACK,
	DEFENCE,
	STRENGTH,
	HITPOINTS,
	PRAYER
}
