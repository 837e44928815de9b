// Stand-in for the Squire client's API (stubs/): the group a config's settings are stored under.
package net.runelite.client.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigGroup
{
	String value();
}
