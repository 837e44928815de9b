// Stand-in for the Squire client's API (stubs/): marks a method that takes events of its parameter's type.
package net.runelite.client.eventbus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe
{
}
