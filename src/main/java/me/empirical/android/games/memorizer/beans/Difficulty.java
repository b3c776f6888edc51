package me.empirical.android.games.memorizer.beans;

/**
 * The quick game's difficulty; each one reports to its own leaderboards and achievement.
 */
public enum Difficulty
{
    EASY, MEDIUM, HARD
}
