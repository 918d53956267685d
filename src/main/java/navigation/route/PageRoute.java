/*
 * Holds one NavigationType, taken from the constructor argument and kept in a private field.
 */
package navigation.route;

import id.co.obrolia.constants.NavigationType;

public class PageRoute {
    private NavigationType navigationType;

    public PageRoute(NavigationType page){
        this.navigationType = page;
    }
}
