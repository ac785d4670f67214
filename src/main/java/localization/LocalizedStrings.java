/*
 * Holds a Context for string lookups and turns language tags into Locales.
 */
package localization;

import android.content.Context;

import java.util.Locale;

public class LocalizedStrings {
   public final Context context;

   public LocalizedStrings(Context context) {
      this.context = context;
   }

   // Takes "fr-CA" or "fr_CA"
   public static Locale toLocale(String languageTag) {
      // forLanguageTag reads only hyphenated tags, so underscores are replaced first.
      return Locale.forLanguageTag(languageTag.replace('_', '-'));
   }
}
