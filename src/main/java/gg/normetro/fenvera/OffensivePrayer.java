/*
 * Offers the four prayers the config can name for flicking, each wrapping a RuneLite Prayer read
 * through getPrayer().
 */
package gg.normetro.fenvera;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.runelite.api.Prayer;

@Getter
@RequiredArgsConstructor
public enum OffensivePrayer
{
	ULTIMATE_STRENGTH(Prayer.ULTIMATE_STRENGTH),
	INCREDIBLE_REFLEXES(Prayer.INCREDIBLE_REFLEXES),
	CHIVALRY(Prayer.CHIVALRY),
	PIETY(Prayer.PIETY);

	private final Prayer prayer;
}
