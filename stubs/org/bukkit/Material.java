// Stand-in for the server's API.
package org.bukkit;

public enum Material { AIR, DIAMOND_SWORD, STICK }
