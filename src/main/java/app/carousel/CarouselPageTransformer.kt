package app.carousel

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Page transformer that scales and fades pages as they move away from the center
 */
class CarouselPageTransformer : ViewPager2.PageTransformer {
    
    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        val pageHeight = page.height
        
        when {
            position < -1 -> {
                // Page is off-screen to the left
                page.alpha = 0f
            }
            position <= 1 -> {
                // Page is visible
                val scaleFactor = 0.85f.coerceAtLeast(1 - abs(position))
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2
                
                if (position < 0) {
                    // For a 1000x500 page at scale 0.85, horzMargin is 75 and vertMargin 37.5, so
                    // translationX is 56.25 on the left and -56.25 on the right.
                    page.translationX = horzMargin - vertMargin / 2
                } else {
                    page.translationX = -horzMargin + vertMargin / 2
                }
                
                // Scale the page down (between 0.85 and 1)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                
                // Fade the page relative to its size
                page.alpha = 0.5f + (((scaleFactor - 0.85f) / (1 - 0.85f)) * (1 - 0.5f))
            }
            else -> {
                // Page is off-screen to the right
                page.alpha = 0f
            }
        }
    }
}
