// Stands in for the BlurView library's view (eightbitlab.com.blurview.BlurView), which is not
// served here: a plain FrameLayout that draws its children without blurring what lies behind it.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The paywall's panel (fragment_paywall.xml); inflated from XML, so only the XML constructors. */
class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
