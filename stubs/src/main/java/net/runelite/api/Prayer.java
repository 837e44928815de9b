// Stand-in for the Squire client's API (stubs/): the prayers the plugin uses.
package net.runelite.api;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.runelite.api.widgets.WidgetInfo;

@Getter
@RequiredArgsConstructor
public enum Prayer
{
	RAPID_HEAL(WidgetInfo.PRAYER_RAPID_HEAL),
	PROTECT_FROM_MELEE(WidgetInfo.PRAYER_PROTECT_FROM_MELEE),
	ULTIMATE_STRENGTH(WidgetInfo.PRAYER_ULTIMATE_STRENGTH),
	INCREDIBLE_REFLEXES(WidgetInfo.PRAYER_INCREDIBLE_REFLEXES),
	CHIVALRY(WidgetInfo.PRAYER_CHIVALRY),
	PIETY(WidgetInfo.PRAYER_PIETY);

	private final WidgetInfo widgetInfo;
}
