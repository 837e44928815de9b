// Stand-in for the Squire client's API (stubs/): one setting of a config.
package net.runelite.client.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigItem
{
	String keyName();

	String name();

	String description() default "";
}
