// Stand-in for the Squire client's API (stubs/): a plugin's name and whether it starts enabled.
package net.runelite.client.plugins;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PluginDescriptor
{
	String name();

	boolean enabledByDefault() default true;
}
