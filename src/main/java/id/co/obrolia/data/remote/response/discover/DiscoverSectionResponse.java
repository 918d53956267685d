/*
 * Groups section models into six named slots: the second and fifth hold lists and the other four
 * hold a single SectionModel. No getters are defined.
 */
package id.co.obrolia.data.remote.response.discover;

import id.co.obrolia.data.remote.response.general.SectionModel;

import java.io.Serializable;
import java.util.List;

public class DiscoverSectionResponse implements Serializable {
    private SectionModel section1;
    private List<SectionModel> section2;
    private SectionModel section3;
    private SectionModel section4;
    private List<SectionModel> section5;
    private SectionModel section6;
}
