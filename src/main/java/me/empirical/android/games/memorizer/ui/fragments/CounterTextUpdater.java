package me.empirical.android.games.memorizer.ui.fragments;

final class CounterTextUpdater implements Runnable
{
	private QuickGameFragment fragment;
	private final int number;

    /**
     * Constructor.
     * @param fragment The fragment to set the text at.
     * @param number The number to set as text.
     */
	CounterTextUpdater(QuickGameFragment fragment, int number)
	{
		this.fragment = fragment;
		this.number = number;
	}

	@Override
	public final void run()
	{
		this.fragment.turnsText.setText(Integer.toString(this.number));
	}
}
