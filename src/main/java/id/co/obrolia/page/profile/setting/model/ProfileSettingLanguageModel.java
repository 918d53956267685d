/*
 * Serializable entry for one language choice: a code string, two int values for image and name,
 * and a selected flag, all fixed by the constructor because the class has no setters.
 */
package id.co.obrolia.page.profile.setting.model;

import java.io.Serializable;

public class ProfileSettingLanguageModel implements Serializable {
    private String code;
    private int image;
    private int languageName;
    private boolean selected;

    public ProfileSettingLanguageModel(String code, int image, int languageName, boolean selected) {
        this.code = code;
        this.image = image;
        this.languageName = languageName;
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public int getImage() {
        return image;
    }

    public int getLanguageName() {
        return languageName;
    }

    public boolean getSelected() {
        return selected;
    }
}
