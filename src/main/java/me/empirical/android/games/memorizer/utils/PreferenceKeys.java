/*
 * Holds the preference key strings shared by the game; PromoFetchTask sets the entry under
 * showContentKey to true when new promotion content arrives.
 */
package me.empirical.android.games.memorizer.utils;

public final class PreferenceKeys
{
    public static String backgroundKey = "memorizer_BACKGROUND_KEY";
    public static String backCardKey = "memorizer_BACK_CARD_KEY";
    public static String frontCardKey = "memorizer_FRONT_CARD_KEY";
    public static String soundSwitcherKey = "memorizer_SOUND_SWITCHER";
    public static String showContentKey = "memorizer_SHOW_CONTENT_TO_USER";
}
