// Stand-in for the PermissionsEx plug-in, not the real one.
package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

/** Hands out one PermissionUser for each player. */
public class PermissionsEx {

	private static final Map<Player, PermissionUser> users = new HashMap<>();

	public static PermissionUser getUser(Player player) {
		return users.computeIfAbsent(player, PermissionUser::new);
	}
}
