/*
 * Static getters and setters over the private SharedPreferences file "UserData", each call
 * fetching it through Main.ApplicationContext, so MainActivity must have set that first. apply
 * updates the in-memory values at once and writes to disk later, so a read right after a write
 * sees the new value.
 */
package com.evravo.fs5pk;

import android.content.Context;
import android.content.SharedPreferences;

/** The player's saved state. A new player has 8000 credits, WandL 0 and no login date. */
public class UserData {
    private static SharedPreferences prefs() {
        return Main.ApplicationContext.getSharedPreferences("UserData", Context.MODE_PRIVATE);
    }

    public static long getMoney() {
        return prefs().getLong("money", 8000);
    }

    public static void setMoney(long money) {
        prefs().edit().putLong("money", money).apply();
    }

    /** Credits won less credits bet: what the house has given away. */
    public static long getWandL() {
        return prefs().getLong("WandL", 0);
    }

    public static void setWandL(long wandL) {
        prefs().edit().putLong("WandL", wandL).apply();
    }

    /** The limit of WandL; a new player gets one from Main.rundMaxL(). */
    public static long getMaxL() {
        // Draws and saves a limit on the first read, so later reads return the same value.
        if (!prefs().contains("MaxL")) Main.rundMaxL();
        return prefs().getLong("MaxL", 0);
    }

    public static void setMaxL(long maxL) {
        prefs().edit().putLong("MaxL", maxL).apply();
    }

    public static String getLoginDate() {
        return prefs().getString("LoginDate", "");
    }

    public static void setLoginDate(String date) {
        prefs().edit().putString("LoginDate", date).apply();
    }
}
