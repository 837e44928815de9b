// Stand-in for the Squire client's API (stubs/): the kind of weapon wielded.
package com.openosrs.client.util;

public enum WeaponStyle
{
	MELEE,
	RANGE,
	MAGIC
}
