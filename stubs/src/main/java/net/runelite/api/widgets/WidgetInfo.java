// Stand-in for the Squire client's API (stubs/): named widgets, one a prayer.
package net.runelite.api.widgets;

public enum WidgetInfo
{
	PRAYER_RAPID_HEAL,
	PRAYER_PROTECT_FROM_MELEE,
	PRAYER_ULTIMATE_STRENGTH,
	PRAYER_INCREDIBLE_REFLEXES,
	PRAYER_CHIVALRY,
	PRAYER_PIETY
}
