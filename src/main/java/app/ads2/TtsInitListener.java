/*
 * Sets the speech language once the text-to-speech engine is ready, using the device locale where
 * it can. It builds a US English copy of the app's resources to compare the languageStringId
 * string against; on an init error nothing is set.
 */
package app.ads2;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final Activity activity;


    public TtsInitListener(final Activity activity)
    {
        this.activity = activity;
    }


    @Override
    public final void onInit(int status) {
        final Configuration config = new Configuration(AppUtils.resources.getConfiguration());

        config.setLocale(Locale.US);

        final Resources englishResources = activity.createConfigurationContext(config).getResources();

        if(status != TextToSpeech.ERROR) {
            final Locale defaultLocale = Locale.getDefault();
            final boolean languageUnavailable = AppUtils.tts.setLanguage(defaultLocale) == TextToSpeech.LANG_NOT_SUPPORTED;
            final boolean isEnglish = defaultLocale.getLanguage().equals("en");
            final String localizedString = englishResources.getString(AppUtils.languageStringId);

            // US English is used when the device language is unsupported, or when the device is
            // not English yet the string matches the English one, e.g. a French device whose
            // resources fall back to the English text.
            if(languageUnavailable || (!isEnglish && localizedString.equals(AppUtils.resources.getString(AppUtils.languageStringId)))) {
                AppUtils.tts.setLanguage(Locale.US);
            }

            AppUtils.speak(" ", TextToSpeech.QUEUE_ADD);
        }
    }
}
