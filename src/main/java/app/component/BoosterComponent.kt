/*
 * Declares one method per screen class that receives that screen's instance, plus a nested builder
 * interface whose build() returns the component that callers then pass each screen to.
 */
package app.component

import id.co.obrolia.presentation.page.booster.BoosterLandingActivity
import id.co.obrolia.presentation.page.booster.plan.FenbeToActivity
import ui.booster.BoosterGameBottomSheet

interface BoosterComponent {

    /**
     * [BoosterLandingActivity]
     * */

    fun injectBoosterLanding(activity: BoosterLandingActivity)

    /**
     * [FenbeToActivity]
     * */

    fun injectBoosterPlan(activity: FenbeToActivity)

    /**
     * [BoosterGameBottomSheet]
     * */

    fun inject(bottomSheet: BoosterGameBottomSheet)

    interface BoosterComponentBuilder {
        fun build(): BoosterComponent
    }

}
