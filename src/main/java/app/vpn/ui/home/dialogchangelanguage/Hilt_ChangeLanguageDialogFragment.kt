package app.vpn.ui.home.dialogchangelanguage

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts

/**
 * What Hilt would generate for [ChangeLanguageDialogFragment]: on attach it builds the fragment component from the
 * activity's, injects the fragment once, wraps its context and inflater for Hilt, and hands
 * `by viewModels()` Hilt's view model factory.
 */
abstract class Hilt_ChangeLanguageDialogFragment : DialogFragment(),
    GeneratedComponentManagerHolder {
    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) return null
        initializeComponentContext()
        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    protected fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ChangeLanguageDialogFragment_GeneratedInjector).injectChangeLanguageDialogFragment(UnsafeCasts.unsafeCast(this))
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
