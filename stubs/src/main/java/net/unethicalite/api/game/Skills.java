// Stand-in for the Squire client's API (stubs/): the scene's skill levels.
package net.unethicalite.api.game;

import gg.normetro.client.SceneClient;

import net.runelite.api.Skill;

public final class Skills
{
	private Skills()
	{
	}

	public static int getLevel(Skill skill)
	{
		return SceneClient.get().number("level." + skill.name(), 99);
	}

	public static int getBoostedLevel(Skill skill)
	{
		return SceneClient.get().number("boosted." + skill.name(), getLevel(skill));
	}
}
