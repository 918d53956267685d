/*
 * Holds a notification's text in two languages, parsed by Gson from the "languages" JSON object.
 * getIndonesian returns the entry under the key "id" and getEnglish the entry under "en".
 */
package id.co.obrolia.page.other.model;

import java.io.Serializable;

public class FirebaseNotificationTranslationModel implements Serializable {

    // Field names match the JSON keys read by Gson
    private Translation id, en;

    public Translation getEnglish() {
        return en;
    }

    public Translation getIndonesian() {
        return id;
    }

    /**
     * Each language entry carries category, title, actionLabel and body strings, and a key missing
     * from the JSON leaves its field null.
     */
    public class Translation implements Serializable {
        private String category;
        private String title;
        private String actionLabel;
        private String body;

        public String getBody() {
            return body;
        }

        public String getTitle() {
            return title;
        }
    }
}
