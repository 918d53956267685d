/*
 * Holds the four strings shown on one onboarding page: title, subtitle, icon URL and image URL.
 * Values are set in the constructor and read through getters, and Gson fills the same private
 * fields when OnBoardingFragment parses its arguments.
 */
package id.co.obrolia.page.main.model;

public class OnBoardingModel {

    private String onBoardingTitle;
    private String onBoardingSubtitle;
    private String iconUrl;
    private String imageUrl;

    public OnBoardingModel(String onBoardingTitle, String onBoardingSubtitle, String iconUrl, String imageUrl) {
        this.onBoardingTitle = onBoardingTitle;
        this.onBoardingSubtitle = onBoardingSubtitle;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOnBoardingSubtitle() {
        return onBoardingSubtitle;
    }

    public String getOnBoardingTitle() {
        return onBoardingTitle;
    }
}
