/*
 * A blur controller whose blur operations do nothing, which also implements several unrelated
 * callback, factory and clock interfaces, plus a companion of standalone helpers. The classId
 * given at construction drives toString and construct, so one class can act as different
 * collaborators. Instance methods return fixed results or apply small changes, such as trimming a
 * stack trace or rewrapping components. The companion holds a byte-level binary search, buffer
 * sizing, tab indicator geometry and class-name parsing, and updateIndicatorForOffset builds on
 * the indicator geometry.
 */
package eightbitlab.com.blurview

import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import com.google.firebase.database.core.`Context$$ExternalSyntheticLambda0` as NamedComponentFactory
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.database.core.utilities.Clock
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import io.grpc.okhttp.OkHttpWritableBuffer
import io.reactivex.exceptions.OnErrorNotImplementedException
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind
import kotlin.reflect.jvm.internal.impl.name.FqName
import okhttp3.internal.onError
import okio.Buffer
import org.xbill.DNS.Address

/**
 * The only constructor takes a classId, so every instance needs one.
 */
open class NoOpController : BlurController, StackTraceTrimmingStrategy, SuccessContinuation<Void?, Boolean>, ObjectConstructor<Any>, TokenProvider.TokenChangeListener, io.reactivex.functions.Action, io.reactivex.functions.Consumer<Throwable>, Clock {

    override fun updateBlurViewSize() {
        //no-op
    }

    override fun destroy() {
        //no-op
    }

    /**
     * Leaves the canvas untouched and always reports true.
     */
    override fun draw(canvas: Canvas): Boolean {
        //no-op
        return true
    }

    /**
     * Ignores the flag and returns the same instance so calls can chain.
     */
    override fun setBlurAutoUpdate(enabled: Boolean): BlurController {
        //no-op
        return this
    }

    /**
     * Arrays of up to 1024 entries come back as the same array. Longer ones keep the first and
     * last 512 entries: for 2000 entries, indices 0–511 and 1488–1999 fill the result.
     */
    override fun getTrimmedStackTrace(stacktrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        if (stacktrace.size <= 1024) {
            return stacktrace
        }
        // only include the first and last 512 elements
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(stacktrace, 0, trimmed, 0, 512)
        System.arraycopy(stacktrace, stacktrace.size - 512, trimmed, 512, 512)
        return trimmed
    }

    /**
     * Wall-clock time, so it can jump when the device clock is changed.
     */
    override fun millis(): Long = System.currentTimeMillis()

    val classId: Int

    constructor(classId: Int) {
        this.classId = classId
    }

    /**
     * Ignores the incoming result and returns an already completed task holding true.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    /**
     * Only classId 20 has a custom name; other ids use the default representation.
     */
    override fun toString(): String {
        return when (classId) {
            20 -> "EmptyAction"
            else -> super.toString()
        }
    }

    /**
     * Keeps the registrar's order. A named component is rebuilt with every field copied except its
     * factory, which becomes a NamedComponentFactory built from the name, 29 and the original. An
     * unnamed component is added unchanged.
     */
    fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        val components = mutableListOf<Component<*>>()
        for (component in registrar.components) {
            val name = component.name
            val wrapped = if (name != null) {
                Component(
                    name, component.providedInterfaces,
                    component.dependencies,
                    component.instantiation, component.type,
                    NamedComponentFactory(name, 29, component),
                    component.publishedEvents
                )
            } else component
            components.add(wrapped)
        }
        return components
    }

    /**
     * Returns a new empty container on each call: 13 gives a ConcurrentHashMap, 12 an ArrayDeque,
     * and any other id a LinkedTreeMap.
     */
    override fun construct(): Any {
        when (classId) {
            13 -> {
                return ConcurrentHashMap<Any, Any>()
            }

            12 -> {
                return ArrayDeque<Any>()
            }

            else -> return LinkedTreeMap<Any, Any>(true)
        }
    }

    companion object {

        /**
         * Treats bytes as lines ending in '\n', ordered by unsigned byte value, and looks for the
         * line equal to the labels from labelIndex onward, joined by dots. Each step takes the
         * line around the midpoint of [low, high) and narrows the window to before or after that
         * line.
         */
        @JvmStatic
        fun binarySearch(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            var low = 0
            var high = bytes.size
            while (low < high) {
                // Back up to the start of the line that holds the midpoint
                var mid = (low + high) / 2
                // Stops on the preceding newline, or at -1 for the first line, so start is the
                // line's first byte either way.
                while (mid > -1 && bytes[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val start = mid + 1

                // Scan forward to the end of that line
                var entryLength = 1
                while (bytes[start + entryLength] != '\n'.code.toByte()) {
                    entryLength++
                }
                val end = start + entryLength

                // Compare the labels, joined by dots, with the line
                var currentLabel = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var entryByteIndex = 0
                var compareResult: Int
                // Stops at the first differing byte, when the line runs out, or when the last
                // label runs out.
                while (true) {
                    val labelByte = if (expectDot) {
                        expectDot = false
                        '.'.code
                    } else {
                        // Masking makes bytes above 0x7F compare as unsigned rather than negative.
                        labels[currentLabel][labelByteIndex].toInt() and 0xff
                    }
                    val entryByte = bytes[start + entryByteIndex].toInt() and 0xff
                    compareResult = labelByte - entryByte
                    if (compareResult != 0) break
                    entryByteIndex++
                    labelByteIndex++
                    if (entryByteIndex == entryLength) break
                    // When a label is used up, a dot comes next. Setting -1 lets the increment
                    // after the dot bring labelByteIndex back to 0.
                    if (labels[currentLabel].size == labelByteIndex) {
                        if (currentLabel == labels.size - 1) break
                        currentLabel++
                        expectDot = true
                        labelByteIndex = -1
                    }
                }

                when {
                    // A negative result searches before this line; a positive one searches after
                    // its closing newline.
                    compareResult < 0 -> high = mid
                    compareResult > 0 -> low = end + 1
                    else -> {
                        // Equal prefix: the shorter side sorts first
                        val entryBytesLeft = entryLength - entryByteIndex
                        var labelBytesLeft = labels[currentLabel].size - labelByteIndex
                        for (i in currentLabel + 1 until labels.size) {
                            labelBytesLeft += labels[i].size
                        }
                        when {
                            labelBytesLeft < entryBytesLeft -> high = mid
                            labelBytesLeft > entryBytesLeft -> low = end + 1
                            else -> return String(bytes, start, entryLength, Charsets.UTF_8)
                        }
                    }
                }
            }
            // Reached when no line matches, including for an empty byte array.
            return null
        }

        @JvmStatic
        fun getDefaultTranslation(view: View): Float {
            val displayMetrics = view.resources.displayMetrics
            // Uses Address.dpToPxF on 10 with this view's display metrics.
            return Address.dpToPxF(10, displayMetrics)
        }

        @JvmStatic
        fun allocate(maxInitialCapacity: Int): OkHttpWritableBuffer {
            // Clamps to [4096, 1048576]: 100 becomes 4096, 8192 stays the same, and 2,000,000
            // becomes 1048576.
            val initialCapacity = Math.min(1048576, maxInitialCapacity.coerceAtLeast(4096))
            return OkHttpWritableBuffer(Buffer(), initialCapacity)
        }

        @JvmStatic
        fun calculateIndicatorWidthForTab(tab: TabLayout, view: View?): RectF {
            // A null view gives an all-zero rectangle.
            if (view == null) {
                return RectF()
            }
            // Only a TabView in a layout without a full-width indicator gets a content-sized box;
            // any other view uses its own bounds.
            if (!tab.tabIndicatorFullWidth && view is TabLayout.TabView) {
                val tabView = view
                val contentWidth = tabView.contentWidth
                val contentHeight = tabView.contentHeight
                val minTabWidth =
                    ViewUtils.dpToPx(tabView.context, 24)
                        .toInt()
                val widthForTabContent =
                    if (contentWidth < minTabWidth) minTabWidth else contentWidth
                // The box is centered with integer halving. A tab spanning 100 to 200 with a 48 px
                // width gives left 126 and right 174.
                val centerX = (tabView.left + tabView.right) / 2
                val centerY = (tabView.top + tabView.bottom) / 2
                return RectF(
                    (centerX - widthForTabContent / 2).toFloat(),
                    (centerY - contentHeight / 2).toFloat(),
                    (centerX + widthForTabContent / 2).toFloat(),
                    (centerY + contentHeight / 2).toFloat()
                )
            }
            return RectF(
                view.left.toFloat(),
                view.top.toFloat(),
                view.right.toFloat(),
                view.bottom.toFloat()
            )
        }


        @JvmStatic
        fun parseClassName(
            className: String,
            packageFqName: FqName
        ): FunctionClassKind.Companion.KindWithArity? {
            // Picks the first kind whose package matches and whose prefix starts the name.
            val kind = FunctionClassKind.values()
                .find { it.packageFqName == packageFqName && className.startsWith(it.classNamePrefix) }
                ?: return null

            // The rest of the name must be a plain run of decimal digits
            val digits = className.substring(kind.classNamePrefix.length)
            // A bare prefix with no digits is rejected.
            if (digits.isEmpty()) return null
            var arity = 0
            for (c in digits) {
                val digit = c - '0'
                // Any non-digit rejects the name. Digits build up in base 10, so a suffix of "12"
                // gives arity 12.
                if (digit < 0 || digit >= 10) return null
                arity = arity * 10 + digit
            }

            return FunctionClassKind.Companion.KindWithArity(kind, arity)
        }


    }

    override fun accept(error: Throwable) {
        // Wraps the error before passing it to onError.
        onError(OnErrorNotImplementedException(error))
    }

    override fun run() {}

    /**
     * Sets the indicator's left and right from AnimationUtils.lerp over offset and the two titles'
     * boxes, truncated to Int. The top and bottom keep the drawable's current bounds.
     */
    fun updateIndicatorForOffset(
        tabLayout: TabLayout,
        startTitle: View?,
        endTitle: View?,
        offset: Float,
        indicator: Drawable
    ) {
        val left = AnimationUtils.lerp(
            offset,
            calculateIndicatorWidthForTab(tabLayout, startTitle).left
                .toInt(),
            calculateIndicatorWidthForTab(tabLayout, endTitle).left
                .toInt())
        val right = AnimationUtils.lerp(
            offset,
            calculateIndicatorWidthForTab(tabLayout, startTitle).right
                .toInt(),
            calculateIndicatorWidthForTab(tabLayout, endTitle).right
                .toInt())
        indicator.setBounds(left, indicator.bounds.top, right, indicator.bounds.bottom)
    }
}
