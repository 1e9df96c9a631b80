package ru.tehkode.permissions;

/** Replacement for PermissionsEx, the permissions plugin: a user and their chat prefix. */
public class PermissionUser {
	private String prefix;

	public String getPrefix() {
		return prefix;
	}

	// A null prefix clears it; the world is not told apart here
	public void setPrefix(String prefix, String worldName) {
		this.prefix = prefix;
	}
}
