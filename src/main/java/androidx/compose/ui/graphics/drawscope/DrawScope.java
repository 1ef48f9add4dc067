/*
 * Declares an empty interface with no methods, constants or supertypes.
 */
package androidx.compose.ui.graphics.drawscope;

public interface DrawScope
{
}
