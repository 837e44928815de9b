// Stand-in for the Squire client's API (stubs/): an attack style and the skills it trains.
package gg.normetro.api.combat;

import gg.normetro.client.SceneClient;

import net.runelite.api.Skill;

public enum CombatOption
{
	ACCURATE(Skill.ATTACK),
	AGGRESSIVE(Skill.STRENGTH),
	DEFENSIVE(Skill.DEFENCE),
	CONTROLLED(Skill.ATTACK, Skill.STRENGTH, Skill.DEFENCE);

	private final Skill[] combatXP;

	CombatOption(Skill... combatXP)
	{
		this.combatXP = combatXP;
	}

	public Skill[] getCombatXP()
	{
		return combatXP.clone();
	}

	public void select()
	{
		SceneClient.get().set("attack.style", name());
		SceneClient.get().act("style " + name());
	}
}
