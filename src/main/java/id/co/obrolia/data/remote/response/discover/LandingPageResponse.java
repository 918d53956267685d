/*
 * Extends BaseResponse with an id, type and title, and nests a SLIDER type whose list holds pairs
 * of image URL and title; none of these define getters.
 */
package id.co.obrolia.data.remote.response.discover;

import id.co.obrolia.data.remote.response.BaseResponse;

import java.util.List;

public class LandingPageResponse extends BaseResponse {
    private int id;
    private String type;
    private String title;

    public static class SLIDER {
        private List<DATA> sliders;

        public static class DATA {
            private String imageUrl;
            private String title;
        }
    }
}
