// Stand-in for the Squire client's API (stubs/): posted when a setting changes.
package net.runelite.client.events;

public class ConfigChanged
{
}
