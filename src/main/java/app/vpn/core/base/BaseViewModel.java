/*
 * Abstract ViewModel subclass adding no members; subclasses inherit only ViewModel behaviour.
 */
package app.vpn.core.base;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
}
