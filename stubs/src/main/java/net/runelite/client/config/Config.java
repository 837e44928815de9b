// Stand-in for the Squire client's API (stubs/): the base of a plugin's settings.
package net.runelite.client.config;

public interface Config
{
}
