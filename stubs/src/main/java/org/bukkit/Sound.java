// Stand-in for the Bukkit API: a sound that a player can hear.
package org.bukkit;

public enum Sound {
	ENTITY_EXPERIENCE_ORB_PICKUP
}
