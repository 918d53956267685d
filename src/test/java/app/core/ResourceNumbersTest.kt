package app.core

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.garvono.DrawableRes2
import app.garvono.StringResources
import id.co.obrolia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import res.ids.DimenIds

/** The resource numbers that code writes as constants name the same resources as R. */
@RunWith(RobolectricTestRunner::class)
class ResourceNumbersTest {

    @Test
    fun numbersWrittenInCodeResolveToTheirNamedResources() {
        val context = RuntimeEnvironment.getApplication() as Context
        val resources = context.resources

        assertEquals(R.id.action_bar, ViewIds.action_bar)
        assertEquals("action_bar", resources.getResourceEntryName(ViewIds.action_bar))
        assertEquals(context.getString(R.string.app_name), context.getString(StringResources.app_name))
        assertEquals("abc_ab_share_pack_mtrl_alpha",
            resources.getResourceEntryName(DrawableRes2.abc_ab_share_pack_mtrl_alpha))
        assertEquals(resources.getDimension(R.dimen.abc_action_bar_content_inset_material),
            resources.getDimension(DimenIds.abc_action_bar_content_inset_material), 0f)
    }
}
