// Stand-in for the Squire client's API (stubs/): the attack styles of the weapon.
package gg.normetro.api.combat;

import gg.normetro.client.SceneClient;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.runelite.api.Skill;

public final class CombatOptions
{
	private CombatOptions()
	{
	}

	public static CombatOption getCurrent()
	{
		return CombatOption.valueOf(SceneClient.get().value("attack.style", "ACCURATE"));
	}

	// the options that train exactly these skills
	public static List<CombatOption> getByCombatXP(Skill... skills)
	{
		Set<Skill> wanted = Set.of(skills);
		return Arrays.stream(CombatOption.values())
			.filter(option -> Set.of(option.getCombatXP()).equals(wanted))
			.collect(Collectors.toList());
	}
}
