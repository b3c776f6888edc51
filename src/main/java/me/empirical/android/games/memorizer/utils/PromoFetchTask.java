/*
 * Downloads promotion data in the background and stores it in the default shared preferences. The
 * caller passes a Context as the first execute argument. Each attempt checks connectivity,
 * requests an XML page keyed by the device language and the application_name_promote string, and
 * reads the promotext, promoimage and promourl tags. At most two attempts run; an offline attempt
 * waits one second, and an IOException just ends that attempt.
 */
package me.empirical.android.games.memorizer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import me.empirical.android.games.penguinmemorize.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

public final class PromoFetchTask extends AsyncTask<Object, Void, Void>
{
    /**
     * Set from the first task argument at the start of doInBackground; if that argument is null,
     * every attempt counts as offline.
     */
    private Context context;

    @Override
    protected Void doInBackground(Object... args)
    {
        this.context = (Context) args[0];

        boolean successful = false;
        // Attempts are counted whether they save data, hit an IOException or only sleep, so with
        // no network the task ends after two one-second waits.
        int countAttempts = 0;
        do
        {
            try
            {
                boolean isConnectedToInternet = false;
                if (this.context != null)
                {
                    ConnectivityManager connMgr = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                    isConnectedToInternet = networkInfo != null && networkInfo.isConnectedOrConnecting();
                }
				
                if (isConnectedToInternet)
                {
                	//Fetch ln (language) of phone
            		Locale locale = this.context.getResources().getConfiguration().locale;
            		String language = locale.getLanguage();
            		String applicationName = this.context.getResources().getString(R.string.application_name_promote);

                    URL url = new URL("http://promo.example/promoteinfo.html?type=fillpromo&ln=" + language + "&app=" + applicationName);
                    URLConnection connection = url.openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    // Connect and read each give up after 10000 ms; a timeout is an IOException,
                    // caught below, which ends this attempt without saving anything.
                    Document document = Jsoup.parse(connection.getInputStream(), "UTF-8", "test", Parser.xmlParser());
                    String promoText = document.getElementsByTag("promotext").text();
                    String promoData = document.getElementsByTag("promoimage").text();
                    String promoUrl = document.getElementsByTag("promourl").text();
                    // All three tag texts must be non-empty. Otherwise nothing is written and
                    // successful stays false, so a second attempt follows if this was the first.
                    if (promoText != null && promoText.length() > 0 && promoData != null && promoData.length() > 0 && promoUrl != null && promoUrl.length() > 0)
                    {
                        successful = true;
                    	SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.context);
                        String oldPromoUrl = settings.getString("promoUrl", "");
	                	//SAVE TIME NOW!
	                	SharedPreferences.Editor editor = settings.edit();
	                    // The fetch time is saved on every successful fetch, even when the content
	                    // below is unchanged.
	                    editor.putLong("datePromoInfo", System.currentTimeMillis());
	                    //Don't override content promote if it is the same url!
                        if (promoUrl != null && promoUrl.length() > 0)
                        {
	                        // Content is replaced only for a new URL, and then showContentKey is
	                        // set to true; fetching the same URL again keeps the stored text and
	                        // image data and leaves showContentKey at its current value.
	                        if (!oldPromoUrl.equals(promoUrl))
	                        {
                                editor.putString("promoteImageData", promoData);
                                editor.putString("promoteText", promoText);
                                editor.putString("promoUrl", promoUrl);
                                editor.putBoolean(PreferenceKeys.showContentKey, true);
	                        }
                        }
                        // The timestamp and any new content are written together in one commit.
                        editor.commit();
                    }
                }
                else
                {
                    // Wait a second for the connection
                    try
                    {
                        Thread.sleep(1000);
                    } catch (InterruptedException ex)
                    {
                        ex.getMessage();
                    }
                }
            } catch (IOException ex)
            {
                ex.getMessage();
            }
            countAttempts++;
        } while (!successful && countAttempts < 2);

        return null;
    }
}
