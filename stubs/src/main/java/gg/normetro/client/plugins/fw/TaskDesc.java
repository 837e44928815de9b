// Stand-in for the Squire client's API (stubs/): a task's name, priority and whether acting ends the cycle.
package gg.normetro.client.plugins.fw;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TaskDesc
{
	String name();

	int priority();

	boolean blocking() default false;
}
