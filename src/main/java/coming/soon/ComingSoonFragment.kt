/*
 * Shows a fragment whose entire content is the coming-soon layout resource.
 */
package coming.soon

import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment

class ComingSoonFragment : BaseFragment() {

    override fun getContentViewResource(): Int {
        return R.layout.fragment_coming_soon_v3
    }
}
