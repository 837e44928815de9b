// Stand-in for the RuneLite API (stubs/): the base of a plugin's settings.
package net.runelite.client.config;

public interface Config
{
}
