// Stand-in for the RuneLite API (stubs/): posted when a setting changes.
package net.runelite.client.events;

public class ConfigChanged
{
}
